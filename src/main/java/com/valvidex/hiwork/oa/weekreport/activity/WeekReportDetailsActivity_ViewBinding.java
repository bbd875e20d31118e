/*
 * Binds the activity's tab layout, pager, right title text and submit text to its fields by view
 * id, and routes clicks on the title text, the submit text and the other view to onViewClicked
 * through debouncing listeners. unbind reverses this by clearing the fields and listeners, and it
 * can run only once.
 */
package com.valvidex.hiwork.oa.weekreport.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;

public class WeekReportDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WeekReportDetailsActivity target;

  private View viewTitleRight;

  private View viewTvSubmit;

  private View viewOther;

  @UiThread
  public WeekReportDetailsActivity_ViewBinding(WeekReportDetailsActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeekReportDetailsActivity_ViewBinding(final WeekReportDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.titleRight, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.titleRight, "field 'titleRight'", TextView.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The other view is looked up only for its click listener; no field receives it.
    view = Utils.findRequiredView(source, R.id.other, "method 'onViewClicked'");
    viewOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeekReportDetailsActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.titleRight = null;
    target.tvSubmit = null;

    // Listeners are removed from the kept view references so the views no longer reach the
    // activity, then the references are dropped.
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewOther.setOnClickListener(null);
    viewOther = null;

    super.unbind();
  }
}
