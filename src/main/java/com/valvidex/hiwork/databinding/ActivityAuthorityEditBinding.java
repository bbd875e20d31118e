package com.valvidex.hiwork.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding for activity_authority_edit: the form of one authority (type 0) or authority group
 * (type 1). The title bar is an include, so it is typed View; the group's list and its add
 * button are filled by the activity.
 */
public abstract class ActivityAuthorityEditBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAuthorityList;
    @NonNull
    public final android.view.View titleLayout;
    @NonNull
    public final android.widget.TextView tvAdd;
    /**
     * The edited bean. The name, description, code, API url and page route inputs write back
     * into it as the user types (two-way binding), so the activity reads the bean to submit.
     */
    @Bindable
    protected com.valvidex.hiwork.user.bean.AuthorityBean mAuthorityData;
    /**
     * 0 for a single authority, 1 for a group. Null counts as 0 for the group list and hides
     * the single-authority inputs.
     */
    @Bindable
    protected java.lang.Integer mAuthorityType;

    /**
     * The view parameters come in the order of the fields above (by name); the subclass passes
     * them positionally.
     */
    protected ActivityAuthorityEditBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvAuthorityList
        , android.view.View titleLayout
        , android.widget.TextView tvAdd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvAuthorityList = rvAuthorityList;
        this.titleLayout = titleLayout;
        this.tvAdd = tvAdd;
    }

    /**
     * Stores the value, marks it dirty and schedules a rebind (variable id 8).
     */
    public abstract void setAuthorityData(@Nullable com.valvidex.hiwork.user.bean.AuthorityBean authorityData);

    @Nullable
    public com.valvidex.hiwork.user.bean.AuthorityBean getAuthorityData() {
        return mAuthorityData;
    }

    /**
     * Stores the value, marks it dirty and schedules a rebind (variable id 9).
     */
    public abstract void setAuthorityType(@Nullable java.lang.Integer authorityType);

    @Nullable
    public java.lang.Integer getAuthorityType() {
        return mAuthorityType;
    }

    @NonNull
    public static ActivityAuthorityEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAuthorityEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityAuthorityEditBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.activity_authority_edit, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAuthorityEditBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAuthorityEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent the root element's layout_ attributes are not applied.
        return androidx.databinding.ViewDataBinding.<ActivityAuthorityEditBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.activity_authority_edit, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_authority_edit layout.
     */
    public static ActivityAuthorityEditBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAuthorityEditBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ActivityAuthorityEditBinding) bind(component, view, com.valvidex.hiwork.R.layout.activity_authority_edit);
    }
}
