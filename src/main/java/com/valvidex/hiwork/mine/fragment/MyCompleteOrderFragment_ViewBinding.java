/*
 * Fills MyCompleteOrderFragment's list and refresh-layout fields from the inflated view by id, and
 * a lookup fails immediately if the layout lacks either id. unbind clears both fields, which is
 * why the fragment's finish handler tests mSmart for null, and calling it a second time throws.
 */
package com.valvidex.hiwork.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCompleteOrderFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyCompleteOrderFragment target;

  public MyCompleteOrderFragment_ViewBinding(MyCompleteOrderFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mRcyMyOrder = Utils.findRequiredViewAsType(source, R.id.rcy_my_order, "field 'mRcyMyOrder'", RecyclerView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'mSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCompleteOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcyMyOrder = null;
    target.mSmart = null;

    super.unbind();
  }
}
