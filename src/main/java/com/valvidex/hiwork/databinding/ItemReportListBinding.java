/*
 * Wraps the item_report_list layout as a typed binding holding one nullable PersonPlanBean in
 * mData. The static inflate overloads build a new view tree through
 * ViewDataBinding.inflateInternal, and bind wraps a tree that already exists. Either way the
 * caller gets the concrete subclass, which writes the bean into the views. setData replaces the
 * bean and getData returns the last one stored. The views change on a later rebind pass, not at
 * the moment of the call.
 */
package com.valvidex.hiwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.pms.bean.PersonPlanListBean;

public abstract class ItemReportListBinding extends ViewDataBinding {

  /**
   * The count says how many observable fields the subclass watches; the concrete subclass passes
   * zero.
   */
  protected ItemReportListBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value in mData, marks it dirty and schedules a rebind.
   */
  public abstract void setData(@Nullable PersonPlanListBean.PersonPlanBean data);

  @Nullable
  public PersonPlanListBean.PersonPlanBean getData() {
    return mData;
  }

  /**
   * Bindable, so replacing it through setData can notify property-change listeners; null is
   * allowed and leaves the bound texts empty, or "0" for the count.
   */
  @Bindable
  @Nullable
  protected PersonPlanListBean.PersonPlanBean mData;

  @NonNull
  public static ItemReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which stays null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot true the new tree is added to root, and with
    // false root only supplies layout params.
    return ViewDataBinding.<ItemReportListBinding>inflateInternal(inflater, R.layout.item_report_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReportListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params declared on the layout's root element are not resolved
    // here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemReportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemReportListBinding>inflateInternal(inflater, R.layout.item_report_list, null, false, component);
  }

  /**
   * Meant for a view inflated from item_report_list; the layout id passed below ties the lookup to
   * that layout.
   */
  public static ItemReportListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemReportListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is looked up for R.layout.item_report_list.
    return (ItemReportListBinding)bind(component, view, R.layout.item_report_list);
  }
}
