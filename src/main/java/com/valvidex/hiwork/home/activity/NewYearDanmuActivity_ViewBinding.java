/*
 * Binds NewYearDanmuActivity's danmaku view, message field, submit and refresh views to its fields
 * and sends clicks on submit, refresh and back to its onViewClicked. The back view is bound for
 * its click alone and is not assigned to any activity field. unbind can run once: it nulls the
 * four fields, removes the three listeners, then runs the base cleanup.
 */
package com.valvidex.hiwork.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;

import master.flame.danmaku.ui.widget.DanmakuView;

public class NewYearDanmuActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewYearDanmuActivity target;

  /**
   * This and the next two fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131297638;

  private View view2131296791;

  private View view2131296717;

  /**
   * The window's decor view is the root, so the layout must already be set.
   */
  public NewYearDanmuActivity_ViewBinding(NewYearDanmuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewYearDanmuActivity_ViewBinding(final NewYearDanmuActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.dmView = Utils.findRequiredViewAsType(source, R.id.danmuViewMessage, "field 'dmView'", DanmakuView.class);
    target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edtMessage, "field 'edtMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    view2131297638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRefresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no field on the activity, so this binding's own field is the only
    // reference that lets unbind remove its listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewYearDanmuActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dmView = null;
    target.edtMessage = null;
    target.tvSubmit = null;
    target.ivRefresh = null;

    // Detaching the listeners drops their references to the activity.
    view2131297638.setOnClickListener(null);
    view2131297638 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;

    // The base cleanup runs after this class's own fields are cleared.
    super.unbind();
  }
}
