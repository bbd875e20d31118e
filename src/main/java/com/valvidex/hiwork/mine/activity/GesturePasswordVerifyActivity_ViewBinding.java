/*
 * ButterKnife binding for GesturePasswordVerifyActivity. The constructor finds each bound view in
 * source, assigns it to the activity's fields, and routes clicks on tvCancel, tvChangeUser and
 * tvChangeFinger to onViewClicked, which tells them apart by view id. Views such as tvShu are
 * bound but get no listener. unbind nulls the fields, detaches the three listeners and then calls
 * the base unbind.
 */
package com.valvidex.hiwork.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;

public class GesturePasswordVerifyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; a null here marks the binding as released.
   */
  private GesturePasswordVerifyActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View tvCancelView;
  private View tvChangeUserView;
  private View tvChangeFingerView;

  public GesturePasswordVerifyActivity_ViewBinding(GesturePasswordVerifyActivity target) {
    // Defaults the source to the window's decor view, so every id is looked up in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public GesturePasswordVerifyActivity_ViewBinding(final GesturePasswordVerifyActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails if the id is missing or of another type, so the layout must keep
    // these ids, including the hidden ones.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.gestureContainer = Utils.findRequiredViewAsType(source, R.id.gesture_container, "field 'gestureContainer'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener ignores rapid repeat taps on the same button, so one burst reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChangeUser, "field 'tvChangeUser' and method 'onViewClicked'");
    target.tvChangeUser = Utils.castView(view, R.id.tvChangeUser, "field 'tvChangeUser'", TextView.class);
    tvChangeUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvShu is only bound, with no click listener, because the activity only toggles its
    // visibility.
    target.tvShu = Utils.findRequiredViewAsType(source, R.id.tvShu, "field 'tvShu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvChangeFinger, "field 'tvChangeFinger' and method 'onViewClicked'");
    target.tvChangeFinger = Utils.castView(view, R.id.tvChangeFinger, "field 'tvChangeFinger'", TextView.class);
    tvChangeFingerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GesturePasswordVerifyActivity target = this.target;
    // A second unbind throws here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.gestureContainer = null;
    target.tvCancel = null;
    target.tvChangeUser = null;
    target.tvShu = null;
    target.tvChangeFinger = null;

    // Listeners are detached so the views stop calling into the released activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvChangeUserView.setOnClickListener(null);
    tvChangeUserView = null;
    tvChangeFingerView.setOnClickListener(null);
    tvChangeFingerView = null;

    // The base binding is released after this class's own bindings.
    super.unbind();
  }
}
