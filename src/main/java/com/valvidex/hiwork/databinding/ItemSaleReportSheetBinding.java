/*
 * Declares the view handles and the bound OpportunitiesBean for the item_sale_report_sheet layout,
 * plus static inflate and bind factories that build or look up a binding for it. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads. Those
 * call ViewDataBinding.inflateInternal or bind with R.layout.item_sale_report_sheet. Subclasses
 * fill the five final TextView fields through the protected constructor and must implement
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

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.oa.weekreport.bean.SaleWeekReportBean;

public abstract class ItemSaleReportSheetBinding extends ViewDataBinding {

    /**
     * Set only through a subclass's setSaleBean; getSaleBean returns it and gives null until a
     * bean has been set.
     */
    @Bindable
    protected SaleWeekReportBean.OpportunitiesBean mSaleBean;

    public final TextView tvChance;
    public final TextView tvCustomer;
    public final TextView tvNewStatus;
    public final TextView tvNextPlan;
    public final TextView tvSeq;
    /**
     * _localFieldCount is passed straight to ViewDataBinding and tells it how many observable
     * fields the subclass tracks.
     */
    protected ItemSaleReportSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvChance, TextView tvCustomer, TextView tvNewStatus, TextView tvNextPlan,
        TextView tvSeq) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvChance = tvChance;
        this.tvCustomer = tvCustomer;
        this.tvNewStatus = tvNewStatus;
        this.tvNextPlan = tvNextPlan;
        this.tvSeq = tvSeq;
    }
    public abstract void setSaleBean(@Nullable SaleWeekReportBean.OpportunitiesBean record);
    public SaleWeekReportBean.OpportunitiesBean getSaleBean() {
        return mSaleBean;
    }
    @NonNull
    public static ItemSaleReportSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSaleReportSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root only when attachToRoot is true; root may be null.
        return ViewDataBinding.<ItemSaleReportSheetBinding>inflateInternal(inflater, R.layout.item_sale_report_sheet, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSaleReportSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSaleReportSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
        // view tree itself.
        return ViewDataBinding.<ItemSaleReportSheetBinding>inflateInternal(inflater, R.layout.item_sale_report_sheet, null, false, component);
    }
    public static ItemSaleReportSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSaleReportSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from this layout; the cast assumes the binding found or
        // created is one for item_sale_report_sheet.
        return (ItemSaleReportSheetBinding)bind(component, view, R.layout.item_sale_report_sheet);
    }
}
