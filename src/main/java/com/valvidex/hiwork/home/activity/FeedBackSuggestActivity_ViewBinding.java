/*
 * Fills FeedBackSuggestActivity's tab layout and pager fields by id and sends clicks on the
 * feed_back_add view to its onViewClicked method. The clicked view is kept so unbind can detach
 * its listener. Unbind then nulls the fields and hands off to the base class.
 */
package com.valvidex.hiwork.home.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;

public class FeedBackSuggestActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedBackSuggestActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View view7f09025a;

  @UiThread
  public FeedBackSuggestActivity_ViewBinding(FeedBackSuggestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackSuggestActivity_ViewBinding(final FeedBackSuggestActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_11, "field 'mTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.feed_back_add, "method 'onViewClicked'");
    view7f09025a = view;
    // DebouncingOnClickListener drops rapid repeat clicks and passes the rest, with the clicked
    // view, to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackSuggestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listener drops its reference to target, so the view no longer keeps the
    // activity alive after unbind.
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;

    super.unbind();
  }
}
