/*
 * Binds MySendOrderFragment's RecyclerView and SmartRefreshLayout fields to the views with those
 * IDs in the source view. The constructor runs the base binding first and then fills both fields.
 * unbind throws if called a second time; otherwise it nulls both fields and then lets the base
 * class unbind.
 */
package com.valvidex.hiwork.mine.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MySendOrderFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MySendOrderFragment target;

  @UiThread
  public MySendOrderFragment_ViewBinding(MySendOrderFragment target, View source) {
    super(target, source);

    this.target = target;

    // If either view is missing or has the wrong type, binding fails here instead of leaving a
    // null field.
    target.mRcyMyOrder = Utils.findRequiredViewAsType(source, R.id.rcy_my_order, "field 'mRcyMyOrder'", RecyclerView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'mSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MySendOrderFragment target = this.target;
    // target is cleared before the fields, so any later unbind call throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcyMyOrder = null;
    target.mSmart = null;

    super.unbind();
  }
}
