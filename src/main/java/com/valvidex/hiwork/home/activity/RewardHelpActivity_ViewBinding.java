/*
 * Connects RewardHelpActivity's annotated fields to views in its layout and routes taps on three
 * of them to onViewClicked. Each required lookup runs in the constructor and fails at once if the
 * layout lacks the id or the view has another type. The three stored view fields exist so unbind
 * can remove the listeners again. unbind clears every activity field it set, and a second call
 * throws because target is already null.
 */
package com.valvidex.hiwork.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RewardHelpActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RewardHelpActivity target;

  private View view7f09025a;

  private View view7f090170;

  private View view7f090160;

  public RewardHelpActivity_ViewBinding(RewardHelpActivity target) {
    // Searches the window's decor view, so the activity's layout has to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public RewardHelpActivity_ViewBinding(final RewardHelpActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fields that are not click targets are only looked up and cast; they get no listener.
    target.rvRewardHelpList = Utils.findRequiredViewAsType(source, R.id.rvRewardHelpList, "field 'rvRewardHelpList'", RecyclerView.class);
    target.srRewardRefresh = Utils.findRequiredViewAsType(source, R.id.srRewardRefresh, "field 'srRewardRefresh'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_right, flTypeLayout and flClassLayout are both fields and click targets: each is looked
    // up once, cast for the field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view7f09025a = view;
    // Debounced listener that passes the view itself, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.ivTypeArrow = Utils.findRequiredViewAsType(source, R.id.ivTypeArrow, "field 'ivTypeArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.flTypeLayout, "field 'flTypeLayout' and method 'onViewClicked'");
    target.flTypeLayout = Utils.castView(view, R.id.flTypeLayout, "field 'flTypeLayout'", FrameLayout.class);
    view7f090170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
    target.ivClassArrow = Utils.findRequiredViewAsType(source, R.id.ivClassArrow, "field 'ivClassArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.flClassLayout, "field 'flClassLayout' and method 'onViewClicked'");
    target.flClassLayout = Utils.castView(view, R.id.flClassLayout, "field 'flClassLayout'", FrameLayout.class);
    view7f090160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llSelectorLayout anchors and sizes the filter popups, and as a required lookup it must be
    // present in the layout.
    target.llSelectorLayout = Utils.findRequiredViewAsType(source, R.id.llSelectorLayout, "field 'llSelectorLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RewardHelpActivity target = this.target;
    // target is set to null right after this check, which is what makes a repeat call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRewardHelpList = null;
    target.srRewardRefresh = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvType = null;
    target.ivTypeArrow = null;
    target.flTypeLayout = null;
    target.tvClass = null;
    target.ivClassArrow = null;
    target.flClassLayout = null;
    target.llSelectorLayout = null;

    // Removing the listeners drops their captured references to the activity.
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
    view7f090170.setOnClickListener(null);
    view7f090170 = null;
    view7f090160.setOnClickListener(null);
    view7f090160 = null;

    // Base-class bindings are released after this class's own.
    super.unbind();
  }
}
