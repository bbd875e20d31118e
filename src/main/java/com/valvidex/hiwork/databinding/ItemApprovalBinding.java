/*
 * Declares the typed view holder for the item_approval layout. It holds seven public view
 * references, one bindable approvalBean, and static inflate and bind factories that create the
 * concrete binding from the layout id through the data binding library. Callers give it a row bean
 * with setApprovalBean; the subclass fills the name, creator and date views from that bean.
 */
package com.valvidex.hiwork.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemApprovalBinding extends androidx.databinding.ViewDataBinding {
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
    protected com.valvidex.hiwork.bean.ApprovalAssignBean.DataListBean mApprovalBean;

    /**
     * Stores each passed view in its final field after the base class has received the root and
     * the field count.
     */
    protected ItemApprovalBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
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
     * The implementation sets the field, sets a dirty bit and schedules a rebind, so the texts
     * update later on the binding pass.
     */
    public abstract void setApprovalBean(@Nullable com.valvidex.hiwork.bean.ApprovalAssignBean.DataListBean approvalBean);
    @Nullable
    public com.valvidex.hiwork.bean.ApprovalAssignBean.DataListBean getApprovalBean() {
        return mApprovalBean;
    }
    @NonNull
    public static ItemApprovalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component; attachToRoot
        // controls whether root receives the inflated row.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemApprovalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // Deprecated overload taking an explicit component. It always inflates item_approval, so
        // the result has exactly these seven views.
        return androidx.databinding.ViewDataBinding.<ItemApprovalBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_approval, root, attachToRoot, component);
    }
    @NonNull
    public static ItemApprovalBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the row is inflated unattached and without parent layout params.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemApprovalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ItemApprovalBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_approval, null, false, component);
    }
    public static ItemApprovalBinding bind(@NonNull android.view.View view) {
        // Binds an existing view tree with the default component rather than inflating one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemApprovalBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast holds only for views inflated from item_approval, whose layout id the base bind
        // uses to pick the binding.
        return (ItemApprovalBinding)bind(component, view, com.valvidex.hiwork.R.layout.item_approval);
    }
}
