/*
 * Typed holder for activity_audit_data: it exposes fourteen views (a frame, an image, several
 * linear layouts, a list and text views) plus a bindable ExtFilesBean whose file name,
 * description, flow name and reason the subclass writes into four of those text views. Static
 * factories inflate the layout or bind an existing view; overloads without a component pass
 * DataBindingUtil's default component to their deprecated variants. setAnnexFile is abstract, so
 * storing the bean and scheduling the refresh belong to the subclass.
 */
package com.valvidex.hiwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceDetailsBean;

public abstract class ActivityAuditDataBinding extends ViewDataBinding {
    /**
     * May be null; the subclass then sets the four bound text views to null text.
     */
    @Bindable
    protected SaleChanceDetailsBean.DataOneBean.ExtFilesBean mAnnexFile;
    @NonNull
    public final FrameLayout flDataType;

    @NonNull
    public final ImageView ivDataAdd;
    @NonNull
    public final LinearLayout lytBech;
    @NonNull
    public final LinearLayout lytData;
    @NonNull
    public final LinearLayout lytRefuseDesc;
    @NonNull
    public final LinearLayout lytSpeed;
    @NonNull
    public final RecyclerView rcySpeed;
    @NonNull
    public final TextView tvAdopt;
    @NonNull
    public final TextView tvData;

    @NonNull
    public final TextView tvDataDesc;

    @NonNull
    public final TextView tvDataName;

    @NonNull
    public final TextView tvDataType;
    @NonNull
    public final TextView tvRefuse;

    @NonNull
    public final TextView tvRefuseDefc;

    /**
     * The views are stored exactly as the subclass passes them; the order of parameters must match
     * the order in which the subclass reads them from its bindings array.
     */
    protected ActivityAuditDataBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flDataType, ImageView ivDataAdd, LinearLayout lytBech, LinearLayout lytData, LinearLayout lytRefuseDesc, LinearLayout lytSpeed, RecyclerView rcySpeed, TextView tvAdopt, TextView tvData, TextView tvDataDesc, TextView tvDataName, TextView tvDataType, TextView tvRefuse, TextView tvRefuseDefc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flDataType = flDataType;
        this.ivDataAdd = ivDataAdd;
        this.lytBech = lytBech;
        this.lytData = lytData;
        this.lytRefuseDesc = lytRefuseDesc;
        this.lytSpeed = lytSpeed;
        this.rcySpeed = rcySpeed;
        this.tvAdopt = tvAdopt;
        this.tvData = tvData;
        this.tvDataDesc = tvDataDesc;
        this.tvDataName = tvDataName;
        this.tvDataType = tvDataType;
        this.tvRefuse = tvRefuse;
        this.tvRefuseDefc = tvRefuseDefc;
    }

    /**
     * Returns the last value given to setAnnexFile, or null before the first call.
     */
    public SaleChanceDetailsBean.DataOneBean.ExtFilesBean getAnnexFile() {
        return this.mAnnexFile;
    }

    /**
     * Uses DataBindingUtil's default component; callers needing a specific one use the deprecated
     * four-argument form.
     */
    public static ActivityAuditDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAuditDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; the cast relies on
        // activity_audit_data producing this binding type.
        return (ActivityAuditDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_audit_data, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAuditDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAuditDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, leaving the root unattached for the caller to place.
        return (ActivityAuditDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_audit_data, null, false, component);
    }

    public static ActivityAuditDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAuditDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind locates or creates the binding for a view already inflated from
        // activity_audit_data.
        return (ActivityAuditDataBinding) bind(component, view, R.layout.activity_audit_data);
    }

    /**
     * An implementation must store the bean and request a rebind so the four text views pick up
     * its values.
     */
    public abstract void setAnnexFile(SaleChanceDetailsBean.DataOneBean.ExtFilesBean annexFile);
}
