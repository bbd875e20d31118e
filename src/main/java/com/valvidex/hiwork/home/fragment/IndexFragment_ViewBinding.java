/*
 * Binds IndexFragment's views into its fields and routes clicks from nine views to its one
 * onViewClicked method, then reverses all of this on unbind. The constructor first lets the base
 * binding run, then assigns ten looked-up views to the fragment. It attaches a debouncing click
 * listener to nine views and keeps each of those views in a field of its own. unbind nulls the
 * fragment's fields, detaches each stored listener and finally calls the base unbind; calling it
 * twice throws.
 */
package com.valvidex.hiwork.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment_ViewBinding;
import com.valvidex.hiwork.widget.SlidShowView;

public class IndexFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and nulled first in unbind; its null state is what marks the bindings
   * as already cleared.
   */
  private IndexFragment target;

  /**
   * The nine View fields exist only so unbind can find each clicked view again and detach its
   * listener.
   */
  private View tvRankListView;

  private View llNoticeView;

  private View lytSignInView;

  private View ivMessageView;

  private View tvRewardForHelpView;

  private View tvContactView;

  private View tvShareAreaView;

  private View tvWorkPlanView;

  private View llSearchView;

  public IndexFragment_ViewBinding(IndexFragment target, View source) {
    // The base binding runs first, so base-class fields are ready before any of this class's are
    // set.
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes findRequiredViewAsType throw
    // IllegalStateException, with the quoted field name in the message. Layout edits therefore
    // surface as a crash at bind time rather than a null later.
    target.mSlidshow = Utils.findRequiredViewAsType(source, R.id.slidshow, "field 'mSlidshow'", SlidShowView.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.topBgView = Utils.findRequiredViewAsType(source, R.id.topBgView, "field 'topBgView'", LinearLayout.class);
    target.mIvRed = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'mIvRed'", ImageView.class);
    target.tvPoem = Utils.findRequiredViewAsType(source, R.id.tvPoem, "field 'tvPoem'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    // This id serves as both field and click target, so one lookup supplies the cast field, the
    // listener and the stored reference.
    view = Utils.findRequiredView(source, R.id.tv_rank_list, "field 'tvRank' and method 'onViewClicked'");
    target.tvRank = Utils.castView(view, R.id.tv_rank_list, "field 'tvRank'", TextView.class);
    tvRankListView = view;
    // Clicks that arrive before the previous click has been handled are dropped, which keeps a
    // fast double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call this same method; the fragment decides what to do from the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    target.vfSearch = Utils.findRequiredViewAsType(source, R.id.vfSearch, "field 'vfSearch'", ViewFlipper.class);
    // The remaining views are click-only: no cast and no fragment field, just the stored reference
    // and the listener.
    view = Utils.findRequiredView(source, R.id.llNotice, "method 'onViewClicked'");
    llNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_sign_in, "method 'onViewClicked'");
    lytSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reward_for_help, "method 'onViewClicked'");
    tvRewardForHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onViewClicked'");
    tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_area, "method 'onViewClicked'");
    tvShareAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_plan, "method 'onViewClicked'");
    tvWorkPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSearch, "method 'onViewClicked'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    // Guards against a repeated unbind; the first call leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the old view tree be collected while the fragment
    // instance lives on.
    target.mSlidshow = null;
    target.mTvYear = null;
    target.mTvMonth = null;
    target.mTvDay = null;
    target.topBgView = null;
    target.mIvRed = null;
    target.tvPoem = null;
    target.tvNotice = null;
    target.tvRank = null;
    target.vfSearch = null;

    // Each anonymous listener holds target, so setting the listener to null breaks that link
    // before the stored view reference is dropped.
    tvRankListView.setOnClickListener(null);
    tvRankListView = null;
    llNoticeView.setOnClickListener(null);
    llNoticeView = null;
    lytSignInView.setOnClickListener(null);
    lytSignInView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    tvRewardForHelpView.setOnClickListener(null);
    tvRewardForHelpView = null;
    tvContactView.setOnClickListener(null);
    tvContactView = null;
    tvShareAreaView.setOnClickListener(null);
    tvShareAreaView = null;
    tvWorkPlanView.setOnClickListener(null);
    tvWorkPlanView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;

    // The base binding is cleared only after this class has released everything it set.
    super.unbind();
  }
}
