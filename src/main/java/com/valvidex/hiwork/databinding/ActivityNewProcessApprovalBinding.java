package com.valvidex.hiwork.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding for activity_new_process_approval, the form of one approval step: its name, owner
 * (picked through flUser) and description.
 */
public abstract class ActivityNewProcessApprovalBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.EditText etApprovalName;
    @NonNull
    public final android.widget.EditText etDescribe;
    @NonNull
    public final android.widget.FrameLayout flUser;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivRight;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvUserName;
    /**
     * The step being edited, or null for a new step. NewProcessApprovalActivity sets it
     * through setVariable(7, ...), and the form starts from its values.
     */
    @Bindable
    protected com.valvidex.hiwork.bean.ApprovalProcessBean.DataOneBean.ApproveFlowsBean mApproveFlowsBean;

    /**
     * The view parameters come in the order of the fields above (by name); the subclass passes
     * them positionally.
     */
    protected ActivityNewProcessApprovalBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.EditText etApprovalName
        , android.widget.EditText etDescribe
        , android.widget.FrameLayout flUser
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivRight
        , android.widget.TextView tvTitle
        , android.widget.TextView tvUserName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etApprovalName = etApprovalName;
        this.etDescribe = etDescribe;
        this.flUser = flUser;
        this.ivBack = ivBack;
        this.ivRight = ivRight;
        this.tvTitle = tvTitle;
        this.tvUserName = tvUserName;
    }

    /**
     * Stores the value, marks it dirty and schedules a rebind (variable id 7).
     */
    public abstract void setApproveFlowsBean(@Nullable com.valvidex.hiwork.bean.ApprovalProcessBean.DataOneBean.ApproveFlowsBean approveFlowsBean);

    @Nullable
    public com.valvidex.hiwork.bean.ApprovalProcessBean.DataOneBean.ApproveFlowsBean getApproveFlowsBean() {
        return mApproveFlowsBean;
    }

    @NonNull
    public static ActivityNewProcessApprovalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewProcessApprovalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityNewProcessApprovalBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.activity_new_process_approval, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNewProcessApprovalBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewProcessApprovalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent the root element's layout_ attributes are not applied.
        return androidx.databinding.ViewDataBinding.<ActivityNewProcessApprovalBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.activity_new_process_approval, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_new_process_approval layout.
     */
    public static ActivityNewProcessApprovalBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewProcessApprovalBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ActivityNewProcessApprovalBinding) bind(component, view, com.valvidex.hiwork.R.layout.activity_new_process_approval);
    }
}
