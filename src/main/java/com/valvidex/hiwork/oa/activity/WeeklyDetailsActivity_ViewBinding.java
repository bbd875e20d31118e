/*
 * Connects WeeklyDetailsActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up each view by ID, checks its type and assigns it into the activity's
 * field. For the nine clickable views it also installs a debouncing listener that forwards to
 * onViewClicked, and it keeps a reference to each of them. unbind reverses this: it nulls the
 * activity's fields, detaches and drops each stored listener, then lets the base binding clear its
 * own part. A second unbind is rejected.
 */
package com.valvidex.hiwork.oa.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WeeklyDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private WeeklyDetailsActivity target;

  /**
   * References to the nine clickable views, kept only so unbind can detach their click listeners.
   */
  private View btnMondayView;
  private View btnTuesdayView;
  private View btnWednesdayView;
  private View btnThursdayView;
  private View btnFridayView;
  private View btnStaurdayView;
  private View btnSundayView;
  private View tvRedView;
  private View tvBlueView;

  public WeeklyDetailsActivity_ViewBinding(WeeklyDetailsActivity target) {
    // Binds against the activity window's decor view, so the content layout has to be attached
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WeeklyDetailsActivity_ViewBinding(final WeeklyDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent from the layout, naming the field and method in
    // its message, so every ID used here must exist in the activity's layout.
    view = Utils.findRequiredView(source, R.id.btn_monday, "field 'mBtnMonday' and method 'onViewClicked'");
    // castView checks that the found view is a Button before assigning it into the activity's
    // package-private field.
    target.mBtnMonday = Utils.castView(view, R.id.btn_monday, "field 'mBtnMonday'", Button.class);
    btnMondayView = view;
    // The debouncing listener filters rapid repeat taps and then forwards the clicked view to
    // onViewClicked, which branches on its ID. The other eight clickable views get the same
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tuesday, "field 'mBtnTuesday' and method 'onViewClicked'");
    target.mBtnTuesday = Utils.castView(view, R.id.btn_tuesday, "field 'mBtnTuesday'", Button.class);
    btnTuesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wednesday, "field 'mBtnWednesday' and method 'onViewClicked'");
    target.mBtnWednesday = Utils.castView(view, R.id.btn_wednesday, "field 'mBtnWednesday'", Button.class);
    btnWednesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_thursday, "field 'mBtnThursday' and method 'onViewClicked'");
    target.mBtnThursday = Utils.castView(view, R.id.btn_thursday, "field 'mBtnThursday'", Button.class);
    btnThursdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_friday, "field 'mBtnFriday' and method 'onViewClicked'");
    target.mBtnFriday = Utils.castView(view, R.id.btn_friday, "field 'mBtnFriday'", Button.class);
    btnFridayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_staurday, "field 'mBtnStaurday' and method 'onViewClicked'");
    target.mBtnStaurday = Utils.castView(view, R.id.btn_staurday, "field 'mBtnStaurday'", Button.class);
    btnStaurdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sunday, "field 'mBtnSunday' and method 'onViewClicked'");
    target.mBtnSunday = Utils.castView(view, R.id.btn_sunday, "field 'mBtnSunday'", Button.class);
    btnSundayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views take no clicks, so they are only looked up and type-checked, with no
    // listener and no stored reference.
    target.mRcyDetails = Utils.findRequiredViewAsType(source, R.id.rcy_details, "field 'mRcyDetails'", RecyclerView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'mSmart'", SmartRefreshLayout.class);
    target.mLytBech = Utils.findRequiredViewAsType(source, R.id.lyt_bech, "field 'mLytBech'", LinearLayout.class);
    // The red and blue labels are bound as TextViews but get the same forwarding click listener as
    // the day buttons.
    view = Utils.findRequiredView(source, R.id.tv_red, "field 'mTvRed' and method 'onViewClicked'");
    target.mTvRed = Utils.castView(view, R.id.tv_red, "field 'mTvRed'", TextView.class);
    tvRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_blue, "field 'mTvBlue' and method 'onViewClicked'");
    target.mTvBlue = Utils.castView(view, R.id.tv_blue, "field 'mTvBlue'", TextView.class);
    tvBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeeklyDetailsActivity target = this.target;
    // The first call sets target to null, so any later call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it stops holding views from the unbound layout.
    target.mBtnMonday = null;
    target.mBtnTuesday = null;
    target.mBtnWednesday = null;
    target.mBtnThursday = null;
    target.mBtnFriday = null;
    target.mBtnStaurday = null;
    target.mBtnSunday = null;
    target.mRcyDetails = null;
    target.mSmart = null;
    target.mLytBech = null;
    target.mTvRed = null;
    target.mTvBlue = null;

    // Each listener is detached before its reference is dropped, since the anonymous listeners
    // capture the activity.
    btnMondayView.setOnClickListener(null);
    btnMondayView = null;
    btnTuesdayView.setOnClickListener(null);
    btnTuesdayView = null;
    btnWednesdayView.setOnClickListener(null);
    btnWednesdayView = null;
    btnThursdayView.setOnClickListener(null);
    btnThursdayView = null;
    btnFridayView.setOnClickListener(null);
    btnFridayView = null;
    btnStaurdayView.setOnClickListener(null);
    btnStaurdayView = null;
    btnSundayView.setOnClickListener(null);
    btnSundayView = null;
    tvRedView.setOnClickListener(null);
    tvRedView = null;
    tvBlueView.setOnClickListener(null);
    tvBlueView = null;

    // Runs last so the base binding clears its own fields after this class has finished.
    super.unbind();
  }
}
