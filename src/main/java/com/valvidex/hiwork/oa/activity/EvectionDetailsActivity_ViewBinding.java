/*
 * Connects EvectionDetailsActivity's fields to views under a root and sends clicks on the red and
 * blue text views to one onViewClicked method. The clicked view is passed along so the activity
 * can switch on its id. unbind nulls the fields, removes both listeners and may run only once.
 */
package com.valvidex.hiwork.oa.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvectionDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EvectionDetailsActivity target;

  /**
   * Kept for unbind, which removes the listener set on the red text view.
   */
  private View view7f090345;

  /**
   * Kept for unbind, which removes the listener set on the blue text view.
   */
  private View view7f090300;

  @UiThread
  public EvectionDetailsActivity_ViewBinding(EvectionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvectionDetailsActivity_ViewBinding(final EvectionDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRcyEvectionDetails = Utils.findRequiredViewAsType(source, R.id.rcy_evection_details, "field 'mRcyEvectionDetails'", RecyclerView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'mSmart'", SmartRefreshLayout.class);
    target.mLytBech = Utils.findRequiredViewAsType(source, R.id.lyt_bech, "field 'mLytBech'", LinearLayout.class);
    // The red view is both a field and a click source, so it is found once as a plain View and
    // then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_red, "field 'mTvRed' and method 'onViewClicked'");
    target.mTvRed = Utils.castView(view, R.id.tv_red, "field 'mTvRed'", TextView.class);
    view7f090345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which lets onViewClicked tell red from blue by id.
        target.onViewClicked(p0);
      }
    });
    // The local view is reused for the blue text view once the red one's reference is saved in its
    // own field.
    view = Utils.findRequiredView(source, R.id.tv_blue, "field 'mTvBlue' and method 'onViewClicked'");
    target.mTvBlue = Utils.castView(view, R.id.tv_blue, "field 'mTvBlue'", TextView.class);
    view7f090300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvectionDetailsActivity target = this.target;
    // Throws on a second call, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcyEvectionDetails = null;
    target.mSmart = null;
    target.mLytBech = null;
    target.mTvRed = null;
    target.mTvBlue = null;

    // Both listeners capture the activity, so removing them drops the views' reference to it.
    view7f090345.setOnClickListener(null);
    view7f090345 = null;
    view7f090300.setOnClickListener(null);
    view7f090300 = null;

    super.unbind();
  }
}
