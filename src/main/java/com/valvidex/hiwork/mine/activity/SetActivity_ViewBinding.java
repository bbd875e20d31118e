/*
 * Binds SetActivity's views from a root view: tvVersion is looked up as a TextView, and the
 * lyt_function_info and lyt_check_update rows both send debounced clicks to target.onViewClicked,
 * which tells them apart by view id. unbind() may run once; it nulls the bound field, detaches
 * both click listeners and then lets the base binding release its own views.
 */
package com.valvidex.hiwork.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;

public class SetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetActivity target;

  private View view7f0802c5;

  private View view7f0802c6;

  public SetActivity_ViewBinding(SetActivity target) {
    // The one-argument form binds against the activity's decor view, so the layout must already be
    // set on the window or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lyt_function_info, "method 'onViewClicked'");
    view7f0802c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_check_update, "method 'onViewClicked'");
    view7f0802c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind() fail at the check above instead of touching
    // the already-cleared listeners.
    this.target = null;

    target.tvVersion = null;

    view7f0802c5.setOnClickListener(null);
    view7f0802c5 = null;
    view7f0802c6.setOnClickListener(null);
    view7f0802c6 = null;

    super.unbind();
  }
}
