/*
 * Looks up the fragment's RecyclerView and refresh layout in the inflated view and assigns them to
 * its fields, then clears them again on unbind.
 */
package com.valvidex.hiwork.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FeedBackSuggestFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FeedBackSuggestFragment target;

  public FeedBackSuggestFragment_ViewBinding(FeedBackSuggestFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the ID is missing or has another type, and the message names the
    // field.
    target.mRcyFeedBackSuggest = Utils.findRequiredViewAsType(source, R.id.rcy_feedback_suggest, "field 'mRcyFeedBackSuggest'", RecyclerView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.smartrefrengLayout, "field 'mSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FeedBackSuggestFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcyFeedBackSuggest = null;
    target.mSmart = null;

    super.unbind();
  }
}
