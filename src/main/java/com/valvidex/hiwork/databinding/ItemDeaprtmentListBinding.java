package com.valvidex.hiwork.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding for item_deaprtment_list, one department row. The department's name and owner are
 * bound; DepartmentListAdapter writes the head count and level into tvDesc.
 */
public abstract class ItemDeaprtmentListBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final android.widget.TextView tvName;
    @Bindable
    protected com.valvidex.hiwork.user.bean.DepartmentTreeBean mDepartmentData;

    /**
     * The view parameters come in the order of the fields above (by name); the subclass passes
     * them positionally.
     */
    protected ItemDeaprtmentListBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView tvDesc
        , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDesc = tvDesc;
        this.tvName = tvName;
    }

    /**
     * Stores the value, marks it dirty and schedules a rebind (variable id 14).
     */
    public abstract void setDepartmentData(@Nullable com.valvidex.hiwork.user.bean.DepartmentTreeBean departmentData);

    @Nullable
    public com.valvidex.hiwork.user.bean.DepartmentTreeBean getDepartmentData() {
        return mDepartmentData;
    }

    @NonNull
    public static ItemDeaprtmentListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDeaprtmentListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ItemDeaprtmentListBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_deaprtment_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDeaprtmentListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDeaprtmentListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent the root element's layout_ attributes are not applied.
        return androidx.databinding.ViewDataBinding.<ItemDeaprtmentListBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_deaprtment_list, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_deaprtment_list layout.
     */
    public static ItemDeaprtmentListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDeaprtmentListBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ItemDeaprtmentListBinding) bind(component, view, com.valvidex.hiwork.R.layout.item_deaprtment_list);
    }
}
