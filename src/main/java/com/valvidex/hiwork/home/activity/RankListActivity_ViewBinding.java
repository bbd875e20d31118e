/*
 * Connects RankListActivity's annotated fields and back-icon click to views found under a root
 * view, and undoes that wiring in unbind. The one-argument constructor searches the window's decor
 * view, and the two-argument one accepts any root. unbind clears the fields and the click listener
 * and may run only once.
 */
package com.valvidex.hiwork.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;

public class RankListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RankListActivity target;

  /**
   * Held so that unbind can remove the listener it attached to the back icon.
   */
  private View view7f09014c;

  @UiThread
  public RankListActivity_ViewBinding(RankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankListActivity_ViewBinding(final RankListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the error message
    // names the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTabRankList = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabRankList'", CommonTabLayout.class);
    target.mVpRankList = Utils.findRequiredViewAsType(source, R.id.vp_rank_list, "field 'mVpRankList'", ViewPager.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09014c = view;
    // The debouncing listener ignores rapid repeat clicks and forwards a click to the activity's
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RankListActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTabRankList = null;
    target.mVpRankList = null;
    target.ivRight = null;

    view7f09014c.setOnClickListener(null);
    view7f09014c = null;

    // Parent bindings are released after this class's own fields.
    super.unbind();
  }
}
