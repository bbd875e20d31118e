/*
 * Keeps direct references to the views of the activity_department_level layout and one bindable
 * DepartmentTreeBean, and provides the static inflate and bind entry points that build an instance
 * for that layout. Views arrive once through the constructor and are never reassigned. The
 * department data changes only through the abstract setter, which a subclass implements. The
 * overloads without a component argument fetch DataBindingUtil's default component and pass it on,
 * so every path ends in inflateInternal or bind with R.layout.activity_department_level.
 */
package com.valvidex.hiwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.user.bean.DepartmentTreeBean;
import com.valvidex.hiwork.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityDepartmentLevelBinding extends ViewDataBinding {
  @NonNull
  public final View errorView;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final LinearLayout llDepartmentLayout;

  @NonNull
  public final View llTitleLayout;

  @NonNull
  public final LinearLayout lytDate;

  @NonNull
  public final LinearLayout lytName;

  @NonNull
  public final RecyclerView rvDepartmentList;

  @NonNull
  public final RecyclerView rvEmployeeDataList;

  @NonNull
  public final SmartRefreshLayout smart;

  @Bindable
  protected DepartmentTreeBean mDepartmentData;

  /**
   * Each view argument is stored in the final field of the same name, so callers must pass views
   * already found in the inflated layout; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityDepartmentLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View errorView, ClearEditText etSearch, ImageView ivDate, ImageView ivName,
      LinearLayout llDepartmentLayout, View llTitleLayout, LinearLayout lytDate,
      LinearLayout lytName, RecyclerView rvDepartmentList, RecyclerView rvEmployeeDataList,
      SmartRefreshLayout smart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.etSearch = etSearch;
    this.ivDate = ivDate;
    this.ivName = ivName;
    this.llDepartmentLayout = llDepartmentLayout;
    this.llTitleLayout = llTitleLayout;
    this.lytDate = lytDate;
    this.lytName = lytName;
    this.rvDepartmentList = rvDepartmentList;
    this.rvEmployeeDataList = rvEmployeeDataList;
    this.smart = smart;
  }

  /**
   * The subclass stores the bean and requests a rebind, so the bound text views update on the next
   * binding pass.
   */
  public abstract void setDepartmentData(@Nullable DepartmentTreeBean departmentData);

  @Nullable
  public DepartmentTreeBean getDepartmentData() {
    return mDepartmentData;
  }

  @NonNull
  public static ActivityDepartmentLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepartmentLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<ActivityDepartmentLevelBinding>inflateInternal(inflater, R.layout.activity_department_level, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDepartmentLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepartmentLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the view detached, so the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<ActivityDepartmentLevelBinding>inflateInternal(inflater, R.layout.activity_department_level, null, false, component);
  }

  public static ActivityDepartmentLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDepartmentLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_department_level layout, because the base bind
    // result is cast to this type.
    return (ActivityDepartmentLevelBinding)bind(component, view, R.layout.activity_department_level);
  }
}
