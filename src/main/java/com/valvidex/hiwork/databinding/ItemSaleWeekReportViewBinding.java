/*
 * Declares the view handles and the bound SaleWeekReportViewBean.RecordsBean for the
 * item_sale_week_report_view layout, plus static inflate and bind factories for it. The
 * non-deprecated overloads pass DataBindingUtil's default component on to the deprecated ones.
 * Those call ViewDataBinding.inflateInternal or bind with R.layout.item_sale_week_report_view. The
 * protected constructor stores a RecyclerView and two TextViews, and subclasses implement
 * setSaleBean.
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
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.oa.weekreport.bean.SaleWeekReportViewBean;

public abstract class ItemSaleWeekReportViewBinding extends ViewDataBinding {

    /**
     * Set only via a subclass's setSaleBean and returned as is by getSaleBean; it is null before
     * any record is set.
     */
    @Bindable
    protected SaleWeekReportViewBean.RecordsBean mSaleBean;

    /**
     * Only the view handle is kept here; nothing in this class sets an adapter or layout manager
     * on rvSheetReport.
     */
    public final RecyclerView rvSheetReport;
    public final TextView tvHead;
    public final TextView tvName;
    protected ItemSaleWeekReportViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvSheetReport, TextView tvHead, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSheetReport = rvSheetReport;
        this.tvHead = tvHead;
        this.tvName = tvName;
    }
    /**
     * Takes a RecordsBean, unlike the row bindings that take an OpportunitiesBean; null is
     * allowed.
     */
    public abstract void setSaleBean(@Nullable SaleWeekReportViewBean.RecordsBean record);
    public SaleWeekReportViewBean.RecordsBean getSaleBean() {
        return mSaleBean;
    }
    @NonNull
    public static ItemSaleWeekReportViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSaleWeekReportViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; when attachToRoot is true, the inflated view is added to root.
        return ViewDataBinding.<ItemSaleWeekReportViewBinding>inflateInternal(inflater, R.layout.item_sale_week_report_view, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSaleWeekReportViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSaleWeekReportViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached from any parent, so the caller must attach getRoot() itself.
        return ViewDataBinding.<ItemSaleWeekReportViewBinding>inflateInternal(inflater, R.layout.item_sale_week_report_view, null, false, component);
    }
    public static ItemSaleWeekReportViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSaleWeekReportViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found or created for the view; the view must come from
        // item_sale_week_report_view.
        return (ItemSaleWeekReportViewBinding)bind(component, view, R.layout.item_sale_week_report_view);
    }
}
