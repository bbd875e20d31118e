/*
 * ButterKnife binding for GesturePasswordEditActivity. The constructor looks up each bound view in
 * source, assigns it to the activity's fields, and routes clicks on tvReset and tvCancel to
 * onViewClicked. unbind reverses this: it nulls the activity fields, detaches both click listeners
 * and then calls the base unbind.
 */
package com.valvidex.hiwork.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;

public class GesturePasswordEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind, and unbind uses it to detect a second call.
   */
  private GesturePasswordEditActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View tvResetView;
  private View tvCancelView;

  public GesturePasswordEditActivity_ViewBinding(GesturePasswordEditActivity target) {
    // Uses the window's decor view as source, so the ids are looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public GesturePasswordEditActivity_ViewBinding(final GesturePasswordEditActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails if the id is missing or the view has another type, so the layout
    // must keep these ids and types.
    target.textTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'textTip'", TextView.class);
    target.gestureContainer = Utils.findRequiredViewAsType(source, R.id.gesture_container, "field 'gestureContainer'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShu = Utils.findRequiredViewAsType(source, R.id.tvShu, "field 'tvShu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GesturePasswordEditActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTip = null;
    target.gestureContainer = null;
    target.tvReset = null;
    target.tvShu = null;
    target.tvCancel = null;

    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}
