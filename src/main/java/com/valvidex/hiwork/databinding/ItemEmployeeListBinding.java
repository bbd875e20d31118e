package com.valvidex.hiwork.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding for item_employee_list, one employee of the staff list. The root row (llEmployeeLayout)
 * and the menu button are clickable; EmployeeListAdapter sets the initial and the posts.
 */
public abstract class ItemEmployeeListBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivMenu;
    @NonNull
    public final android.widget.LinearLayout llEmployeeLayout;
    @NonNull
    public final android.widget.TextView tvHead;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPost;
    @Bindable
    protected com.valvidex.hiwork.user.bean.EmployeeBean mEmployeeData;

    /**
     * The view parameters come in the order of the fields above (by name); the subclass passes
     * them positionally.
     */
    protected ItemEmployeeListBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView ivMenu
        , android.widget.LinearLayout llEmployeeLayout
        , android.widget.TextView tvHead
        , android.widget.TextView tvName
        , android.widget.TextView tvPost
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMenu = ivMenu;
        this.llEmployeeLayout = llEmployeeLayout;
        this.tvHead = tvHead;
        this.tvName = tvName;
        this.tvPost = tvPost;
    }

    /**
     * Stores the value, marks it dirty and schedules a rebind (variable id 15).
     */
    public abstract void setEmployeeData(@Nullable com.valvidex.hiwork.user.bean.EmployeeBean employeeData);

    @Nullable
    public com.valvidex.hiwork.user.bean.EmployeeBean getEmployeeData() {
        return mEmployeeData;
    }

    @NonNull
    public static ItemEmployeeListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEmployeeListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ItemEmployeeListBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_employee_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEmployeeListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEmployeeListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent the root element's layout_ attributes are not applied.
        return androidx.databinding.ViewDataBinding.<ItemEmployeeListBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_employee_list, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_employee_list layout.
     */
    public static ItemEmployeeListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEmployeeListBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ItemEmployeeListBinding) bind(component, view, com.valvidex.hiwork.R.layout.item_employee_list);
    }
}
