/*
 * Wraps the item_sale_analysis layout as a typed binding holding one nullable SaleAnalysisBean in
 * mSaleBean. The static inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, and bind wraps a tree that was already inflated. Both return
 * the concrete subclass, which writes the bean into the row's texts. setSaleBean replaces the bean
 * and getSaleBean returns the last one stored, and the views change on a later rebind.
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
import com.valvidex.hiwork.saleTriangle.bean.SaleAnalysisListBean;

public abstract class ItemSaleAnalysisBinding extends ViewDataBinding {

  /**
   * The concrete subclass passes zero here, because it watches no observable fields of the bean.
   */
  protected ItemSaleAnalysisBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the bean, marks it dirty and schedules a rebind rather than writing the
   * views at once.
   */
  public abstract void setSaleBean(@Nullable SaleAnalysisListBean.DataMap.SaleAnalysisBean saleBean);

  @Nullable
  public SaleAnalysisListBean.DataMap.SaleAnalysisBean getSaleBean() {
    return mSaleBean;
  }

  /**
   * Bindable, so setting it can notify property-change listeners; null shows empty id and name
   * texts and "0" in the three counts.
   */
  @Bindable
  @Nullable
  protected SaleAnalysisListBean.DataMap.SaleAnalysisBean mSaleBean;

  @NonNull
  public static ItemSaleAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSaleAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ItemSaleAnalysisBinding>inflateInternal(inflater, R.layout.item_sale_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSaleAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params on the layout's root element are not
    // resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSaleAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSaleAnalysisBinding>inflateInternal(inflater, R.layout.item_sale_analysis, null, false, component);
  }

  /**
   * Meant for a view inflated from item_sale_analysis; the overload below looks the binding up by
   * that layout id.
   */
  public static ItemSaleAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemSaleAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is made for R.layout.item_sale_analysis.
    return (ItemSaleAnalysisBinding)bind(component, view, R.layout.item_sale_analysis);
  }
}
