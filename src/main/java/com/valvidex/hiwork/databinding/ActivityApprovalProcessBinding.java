/*
 * Typed holder for activity_approval_process: it exposes a container layout, a list and three text
 * views, and holds a bindable ApprovalProcessBean.DataOneBean whose creation date, creator name
 * and name the subclass writes into those text views. Static factories inflate the layout or bind
 * an existing view; overloads without a component delegate to their deprecated variants with
 * DataBindingUtil's default component. setApprovalProcess is abstract, so storing the bean,
 * marking it dirty and scheduling the rebind happen in the subclass.
 */
package com.valvidex.hiwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.ApprovalProcessBean;

public abstract class ActivityApprovalProcessBinding extends ViewDataBinding {
    /**
     * Read by the subclass's executeBindings; when null, the three text views are set to null
     * text.
     */
    @Bindable
    protected ApprovalProcessBean.DataOneBean mApprovalProcess;
    @NonNull
    public final LinearLayout lytItem;

    @NonNull
    public final RecyclerView rcyProcess;

    @NonNull
    public final TextView tvCreateDate;

    @NonNull
    public final TextView tvCreator;

    @NonNull
    public final TextView tvName;

    /**
     * The views arrive already resolved from the subclass's bindings array; this constructor only
     * stores them.
     */
    protected ActivityApprovalProcessBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout lytItem, RecyclerView rcyProcess, TextView tvCreateDate, TextView tvCreator, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytItem = lytItem;
        this.rcyProcess = rcyProcess;
        this.tvCreateDate = tvCreateDate;
        this.tvCreator = tvCreator;
        this.tvName = tvName;
    }

    /**
     * Returns the last value passed to setApprovalProcess, or null before the first call.
     */
    public ApprovalProcessBean.DataOneBean getApprovalProcess() {
        return this.mApprovalProcess;
    }

    public static ActivityApprovalProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityApprovalProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root; the cast relies on
        // activity_approval_process producing this binding type.
        return (ActivityApprovalProcessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_approval_process, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityApprovalProcessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityApprovalProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root view itself.
        return (ActivityApprovalProcessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_approval_process, null, false, component);
    }

    public static ActivityApprovalProcessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityApprovalProcessBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited three-argument bind looks up or creates the binding for a view already
        // inflated from activity_approval_process.
        return (ActivityApprovalProcessBinding) bind(component, view, R.layout.activity_approval_process);
    }

    /**
     * An implementation must store the bean and request a rebind, or the text views keep their old
     * values.
     */
    public abstract void setApprovalProcess(ApprovalProcessBean.DataOneBean approvalProcess);
}
