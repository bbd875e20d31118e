/*
 * ButterKnife binding for GesturePasswordModifyActivity. The constructor finds each bound view in
 * source, assigns it to the activity's fields, and routes clicks on the forget link and tvCancel
 * to onViewClicked, which tells them apart by view id. unbind nulls those fields, detaches both
 * listeners and then calls the base unbind.
 */
package com.valvidex.hiwork.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;

public class GesturePasswordModifyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; a null here means the binding was already released.
   */
  private GesturePasswordModifyActivity target;

  /**
   * Kept so unbind can detach the listeners even after the activity's own fields are nulled.
   */
  private View textForgetGestureView;
  private View tvCancelView;

  public GesturePasswordModifyActivity_ViewBinding(GesturePasswordModifyActivity target) {
    // With no source given, the decor view is used, so the ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public GesturePasswordModifyActivity_ViewBinding(final GesturePasswordModifyActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // A required lookup fails if the id is missing or the view is another type, so the layout must
    // keep these ids and widget types.
    target.textTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'textTip'", TextView.class);
    target.gestureContainer = Utils.findRequiredViewAsType(source, R.id.gesture_container, "field 'gestureContainer'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_forget_gesture, "field 'textForgetGesture' and method 'onViewClicked'");
    target.textForgetGesture = Utils.castView(view, R.id.text_forget_gesture, "field 'textForgetGesture'", TextView.class);
    textForgetGestureView = view;
    // The debouncing listener ignores quick repeat taps, so a double tap on the forget link
    // reaches onViewClicked once.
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
    GesturePasswordModifyActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTip = null;
    target.gestureContainer = null;
    target.textForgetGesture = null;
    target.tvShu = null;
    target.tvCancel = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the activity.
    textForgetGestureView.setOnClickListener(null);
    textForgetGestureView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    // The base binding is released after this class's own bindings.
    super.unbind();
  }
}
