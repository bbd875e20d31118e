/*
 * Connects MyWorkChainFragment to its layout. The constructor looks up the list view and the
 * refresh view by id, and unbind clears both before calling the parent's unbind.
 */
package com.valvidex.hiwork.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWorkChainFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyWorkChainFragment target;

  public MyWorkChainFragment_ViewBinding(MyWorkChainFragment target, View source) {
    super(target, source);

    this.target = target;

    // Fails if the id is missing or the view has a different type; the string names the field in
    // that error.
    target.mRcyMyWorkChain = Utils.findRequiredViewAsType(source, R.id.rcy_my_work_chain, "field 'mRcyMyWorkChain'", RecyclerView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'mSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyWorkChainFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcyMyWorkChain = null;
    target.mSmart = null;

    super.unbind();
  }
}
