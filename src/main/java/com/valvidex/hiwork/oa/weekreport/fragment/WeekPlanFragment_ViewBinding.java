/*
 * Binds WeekPlanFragment's RecyclerView and SmartRefreshLayout from the inflated layout and clears
 * them on unbind. After unbind mSmart is null, which is why the fragment's onFinish checks it.
 */
package com.valvidex.hiwork.oa.weekreport.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WeekPlanFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WeekPlanFragment target;

  public WeekPlanFragment_ViewBinding(WeekPlanFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type.
    target.rvNextWeek = Utils.findRequiredViewAsType(source, R.id.rvNextWeek, "field 'rvNextWeek'", RecyclerView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.mSmart, "field 'mSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WeekPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNextWeek = null;
    target.mSmart = null;

    super.unbind();
  }
}
