/*
 * Declares the typed view holder for the item_approval_process layout. It has the same seven view
 * references as the approval row, but its bindable is an approvalProcessBean, typed as a single
 * approve flow entry. Static inflate and bind factories let the data binding library build the
 * concrete binding from the layout id. Callers set the entry with setApprovalProcessBean, and a
 * subclass turns it into view content on a later binding pass.
 */
package com.valvidex.hiwork.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemApprovalProcessBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    public final android.widget.TextView ivEdit;
    @NonNull
    public final android.widget.LinearLayout lytItem;
    @NonNull
    public final android.widget.TextView tvCreateDate;
    @NonNull
    public final android.widget.TextView tvCreator;
    @NonNull
    public final android.widget.TextView tvDelete;
    @NonNull
    public final android.widget.TextView tvName;
    @Bindable
    protected com.valvidex.hiwork.bean.ApprovalProcessBean.DataOneBean.ApproveFlowsBean mApprovalProcessBean;

    /**
     * The base class receives the root view and the count of observed fields before the seven
     * views are stored.
     */
    protected ItemApprovalProcessBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView ivArrow
        , android.widget.TextView ivEdit
        , android.widget.LinearLayout lytItem
        , android.widget.TextView tvCreateDate
        , android.widget.TextView tvCreator
        , android.widget.TextView tvDelete
        , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.ivEdit = ivEdit;
        this.lytItem = lytItem;
        this.tvCreateDate = tvCreateDate;
        this.tvCreator = tvCreator;
        this.tvDelete = tvDelete;
        this.tvName = tvName;
    }
    /**
     * A subclass decides how the entry is stored and when the views change; this class only
     * declares the contract.
     */
    public abstract void setApprovalProcessBean(@Nullable com.valvidex.hiwork.bean.ApprovalProcessBean.DataOneBean.ApproveFlowsBean approvalProcessBean);
    @Nullable
    public com.valvidex.hiwork.bean.ApprovalProcessBean.DataOneBean.ApproveFlowsBean getApprovalProcessBean() {
        return mApprovalProcessBean;
    }
    @NonNull
    public static ItemApprovalProcessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. If attachToRoot is true, the row is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemApprovalProcessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // Deprecated overload with an explicit component. The layout is always
        // item_approval_process, which fixes the set of views.
        return androidx.databinding.ViewDataBinding.<ItemApprovalProcessBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_approval_process, root, attachToRoot, component);
    }
    @NonNull
    public static ItemApprovalProcessBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with a null parent, so the row is not attached and takes no parent layout
        // params.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemApprovalProcessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ItemApprovalProcessBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_approval_process, null, false, component);
    }
    public static ItemApprovalProcessBinding bind(@NonNull android.view.View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemApprovalProcessBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast is valid only when the view was inflated from item_approval_process, since that
        // layout id selects which binding the base bind returns.
        return (ItemApprovalProcessBinding)bind(component, view, com.valvidex.hiwork.R.layout.item_approval_process);
    }
}
