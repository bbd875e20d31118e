/*
 * Binds MyPlaceOrderFragment's RecyclerView and SmartRefreshLayout fields to the views with those
 * IDs in the source view, and clears them again on unbind. The constructor runs the base binding
 * first and then fills both fields. unbind fails if called a second time; otherwise it nulls the
 * fields and then lets the base class unbind.
 */
package com.valvidex.hiwork.mine.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPlaceOrderFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyPlaceOrderFragment target;

  @UiThread
  public MyPlaceOrderFragment_ViewBinding(MyPlaceOrderFragment target, View source) {
    super(target, source);

    this.target = target;

    // A missing view, or one of the wrong type, makes the lookup fail here instead of leaving the
    // field null.
    target.mRcyMyOrder = Utils.findRequiredViewAsType(source, R.id.rcy_my_order, "field 'mRcyMyOrder'", RecyclerView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'mSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyPlaceOrderFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcyMyOrder = null;
    target.mSmart = null;

    super.unbind();
  }
}
