package com.valvidex.hiwork.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding for item_employee, one employee found by ability search. The name and ability are
 * bound; EmployeeAdapter sets the avatar (picture or initial), the posts and the rank badge.
 */
public abstract class ItemEmployeeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.TextView tvHead;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvPost;
    @Bindable
    protected com.valvidex.hiwork.knowledgeMap.bean.SearchEmployeeBean mEmployeeData;

    /**
     * The view parameters come in the order of the fields above (by name); the subclass passes
     * them positionally.
     */
    protected ItemEmployeeBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView ivHead
        , android.widget.TextView tvHead
        , android.widget.TextView tvName
        , android.widget.TextView tvNum
        , android.widget.TextView tvPost
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.tvHead = tvHead;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvPost = tvPost;
    }

    /**
     * Stores the value, marks it dirty and schedules a rebind (variable id 15).
     */
    public abstract void setEmployeeData(@Nullable com.valvidex.hiwork.knowledgeMap.bean.SearchEmployeeBean employeeData);

    @Nullable
    public com.valvidex.hiwork.knowledgeMap.bean.SearchEmployeeBean getEmployeeData() {
        return mEmployeeData;
    }

    @NonNull
    public static ItemEmployeeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEmployeeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ItemEmployeeBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_employee, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEmployeeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEmployeeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent the root element's layout_ attributes are not applied.
        return androidx.databinding.ViewDataBinding.<ItemEmployeeBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_employee, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_employee layout.
     */
    public static ItemEmployeeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEmployeeBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ItemEmployeeBinding) bind(component, view, com.valvidex.hiwork.R.layout.item_employee);
    }
}
