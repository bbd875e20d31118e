/*
 * Binds WorkPlanActivity's layout views and click handlers using Butter Knife. The constructor
 * finds each required view by ID, casts it and stores it in the activity's fields. The five
 * clickable views get debouncing listeners that all forward to the activity's single onClick,
 * which switches on the view ID. The clickable views are also held here so unbind can detach their
 * listeners. unbind clears the fields and listeners and can run only once.
 */
package com.valvidex.hiwork.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.valvidex.hiwork.widget.ClearEditText;

public class WorkPlanActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * unbind sets this to null, and a null value means the bindings are already cleared.
   */
  private WorkPlanActivity target;

  private View mBtnFavouriteView;
  private View mBtnCreateView;
  private View mBtnAboutView;
  private View view2131296824;
  private View view2131296858;

  @UiThread
  public WorkPlanActivity_ViewBinding(WorkPlanActivity target) {
    // Searches the activity's whole decor view, so any view in the window can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkPlanActivity_ViewBinding(final WorkPlanActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the ID is absent from the
    // source or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iLayout = Utils.findRequiredViewAsType(source, R.id.iLayout, "field 'iLayout'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", ClearEditText.class);
    target.searchRight = Utils.findRequiredViewAsType(source, R.id.searchRight, "field 'searchRight'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.btn_favourite, "field 'mBtnFavourite' and method 'onClick'");
    target.mBtnFavourite = Utils.castView(view, R.id.btn_favourite, "field 'mBtnFavourite'", Button.class);
    mBtnFavouriteView = view;
    // The debouncing listener forwards to the activity's onClick, which picks the action by view
    // ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'mBtnCreate' and method 'onClick'");
    target.mBtnCreate = Utils.castView(view, R.id.btn_create, "field 'mBtnCreate'", Button.class);
    mBtnCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_about, "field 'mBtnAbout' and method 'onClick'");
    target.mBtnAbout = Utils.castView(view, R.id.btn_about, "field 'mBtnAbout'", Button.class);
    mBtnAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and add views are bound only for clicks and have no activity field, so they are
    // kept here just for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkPlanActivity target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.iLayout = null;
    target.edtSearch = null;
    target.searchRight = null;
    target.mBtnFavourite = null;
    target.mBtnCreate = null;
    target.mBtnAbout = null;

    // Listeners are detached so the views no longer hold the activity through these callbacks.
    mBtnFavouriteView.setOnClickListener(null);
    mBtnFavouriteView = null;
    mBtnCreateView.setOnClickListener(null);
    mBtnCreateView = null;
    mBtnAboutView.setOnClickListener(null);
    mBtnAboutView = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;

    // The base class's bindings are released last.
    super.unbind();
  }
}
