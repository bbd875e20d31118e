/*
 * Binds MyRewardFragment's RecyclerView field to the view with ID rcy_my_work_chain in the source
 * view. unbind throws if called a second time; otherwise it nulls the field and then lets the base
 * class unbind.
 */
package com.valvidex.hiwork.mine.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment_ViewBinding;

public class MyRewardFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyRewardFragment target;

  @UiThread
  public MyRewardFragment_ViewBinding(MyRewardFragment target, View source) {
    super(target, source);

    this.target = target;

    // Fails at once if the layout has no RecyclerView with this ID.
    target.mRcyMyWorkChain = Utils.findRequiredViewAsType(source, R.id.rcy_my_work_chain, "field 'mRcyMyWorkChain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyRewardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcyMyWorkChain = null;

    super.unbind();
  }
}
