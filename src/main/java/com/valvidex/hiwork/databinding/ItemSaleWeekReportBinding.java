/*
 * Declares the view handles and the bound OpportunitiesBean for the item_sale_week_report layout,
 * plus static factories that inflate the layout or bind an existing view. The overloads without a
 * component argument forward DataBindingUtil's default component to the deprecated overloads.
 * Those call ViewDataBinding.inflateInternal or bind with R.layout.item_sale_week_report. The
 * protected constructor receives seven TextViews, and subclasses supply setSaleBean to store the
 * bean and refresh them.
 */
package com.valvidex.hiwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.oa.weekreport.bean.SaleWeekReportBean;

public abstract class ItemSaleWeekReportBinding extends ViewDataBinding {

    /**
     * Written only by a subclass's setSaleBean; getSaleBean returns this field directly and gives
     * null before any bean is set.
     */
    @Bindable
    protected SaleWeekReportBean.OpportunitiesBean mSaleBean;

    public final TextView tvChance;
    public final TextView tvCustomer;
    public final TextView tvName;
    public final TextView tvNewStatus;
    public final TextView tvNextPlan;
    public final TextView tvPlanHour;
    public final TextView tvSeq;
    /**
     * The seven TextView arguments are stored in the order given; a subclass must pass its views
     * in this same order.
     */
    protected ItemSaleWeekReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvChance, TextView tvCustomer, TextView tvName, TextView tvNewStatus,
        TextView tvNextPlan, TextView tvPlanHour, TextView tvSeq) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvChance = tvChance;
        this.tvCustomer = tvCustomer;
        this.tvName = tvName;
        this.tvNewStatus = tvNewStatus;
        this.tvNextPlan = tvNextPlan;
        this.tvPlanHour = tvPlanHour;
        this.tvSeq = tvSeq;
    }
    public abstract void setSaleBean(@Nullable SaleWeekReportBean.OpportunitiesBean record);
    public SaleWeekReportBean.OpportunitiesBean getSaleBean() {
        return mSaleBean;
    }
    @NonNull
    public static ItemSaleWeekReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSaleWeekReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.<ItemSaleWeekReportBinding>inflateInternal(inflater, R.layout.item_sale_week_report, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSaleWeekReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSaleWeekReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root view is detached until the caller adds it
        // somewhere.
        return ViewDataBinding.<ItemSaleWeekReportBinding>inflateInternal(inflater, R.layout.item_sale_week_report, null, false, component);
    }
    public static ItemSaleWeekReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSaleWeekReportBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from item_sale_week_report; the result of bind is cast to this
        // type.
        return (ItemSaleWeekReportBinding)bind(component, view, R.layout.item_sale_week_report);
    }
}
