/*
 * Wraps the item_sale_chance_list layout as a typed binding around one nullable
 * SaleChanceBean.DataListBean, stored in mSaleChanceBean. The layout's views are exposed as public
 * final fields, two ImageViews and seventeen TextViews, all supplied by the subclass through the
 * constructor. The static inflate overloads create the tree through
 * ViewDataBinding.inflateInternal, and bind wraps one already inflated. setSaleChanceBean stores
 * the bean for a later rebind, and getSaleChanceBean returns the last one stored.
 */
package com.valvidex.hiwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceBean;

public abstract class ItemSaleChanceListBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once in the constructor, so each one refers to the same
     * view for the life of the binding.
     */
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivState;
    @NonNull
    public final TextView tvCustomer;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvImplementation;
    @NonNull
    public final TextView tvIndustry;
    @NonNull
    public final TextView tvKeepDay;
    @NonNull
    public final TextView tvKeyWord;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvPlace;
    @NonNull
    public final TextView tvPreSale;
    @NonNull
    public final TextView tvSaleName;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTimeOut;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvValueScore;
    @NonNull
    public final TextView tvWorkDay;

  /**
   * Takes the field count and then the nineteen views, in the same order as the fields; a subclass
   * must pass them in this order or the fields get the wrong views.
   */
  protected ItemSaleChanceListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivArrow, ImageView ivState, TextView tvCustomer,
        TextView tvDelete, TextView tvEdit, TextView tvImplementation, TextView tvIndustry,
        TextView tvKeepDay, TextView tvKeyWord, TextView tvMoney, TextView tvPlace,
        TextView tvPreSale, TextView tvSaleName, TextView tvState, TextView tvTime,
        TextView tvTimeOut, TextView tvTitle, TextView tvValueScore, TextView tvWorkDay) {
    // The base constructor must run before any field is assigned, as Java requires for a super
    // call.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivState = ivState;
    this.tvCustomer = tvCustomer;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvImplementation = tvImplementation;
    this.tvIndustry = tvIndustry;
    this.tvKeepDay = tvKeepDay;
    this.tvKeyWord = tvKeyWord;
    this.tvMoney = tvMoney;
    this.tvPlace = tvPlace;
    this.tvPreSale = tvPreSale;
    this.tvSaleName = tvSaleName;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTimeOut = tvTimeOut;
    this.tvTitle = tvTitle;
    this.tvValueScore = tvValueScore;
    this.tvWorkDay = tvWorkDay;
  }

  /**
   * The subclass stores the bean in mSaleChanceBean and schedules a rebind, so the views change
   * later, not during this call.
   */
  public abstract void setSaleChanceBean(@Nullable SaleChanceBean.DataListBean saleChanceBean);

  /**
   * This returns whatever was last stored, which can be null before any bean is set.
   */
  @Nullable
  public SaleChanceBean.DataListBean getSaleChanceBean() {
    return mSaleChanceBean;
  }

  /**
   * Bindable, so replacing the bean can notify property-change listeners; null is allowed.
   */
  @Bindable
  @Nullable
  protected SaleChanceBean.DataListBean mSaleChanceBean;

  @NonNull
  public static ItemSaleChanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSaleChanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only provides layout
    // params.
    return ViewDataBinding.<ItemSaleChanceListBinding>inflateInternal(inflater, R.layout.item_sale_chance_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSaleChanceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params of the layout's root element are not
    // resolved here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSaleChanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false for attachToRoot return a tree not yet placed in any parent.
    return ViewDataBinding.<ItemSaleChanceListBinding>inflateInternal(inflater, R.layout.item_sale_chance_list, null, false, component);
  }

  /**
   * Meant for a view inflated from item_sale_chance_list; the overload below looks the binding up
   * by that layout id.
   */
  public static ItemSaleChanceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemSaleChanceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is made for R.layout.item_sale_chance_list.
    return (ItemSaleChanceListBinding)bind(component, view, R.layout.item_sale_chance_list);
  }
}
