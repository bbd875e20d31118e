/*
 * Binds RankListFragment's RecyclerView field to the view with the rcy_rank_list id under the
 * given root and clears it again in unbind; a second unbind throws because target is already null.
 */
package com.valvidex.hiwork.home.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment_ViewBinding;

public class RankListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RankListFragment target;

  @UiThread
  public RankListFragment_ViewBinding(RankListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.mRcyRankList = Utils.findRequiredViewAsType(source, R.id.rcy_rank_list, "field 'mRcyRankList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RankListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcyRankList = null;

    super.unbind();
  }
}
