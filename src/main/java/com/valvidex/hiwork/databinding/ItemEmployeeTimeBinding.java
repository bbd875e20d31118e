package com.valvidex.hiwork.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding for item_employee_time, one entry of an employee's time line: when and what.
 */
public abstract class ItemEmployeeTimeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvTime;
    @Bindable
    protected com.valvidex.hiwork.knowledgeMap.bean.EmployeeTimeBean mData;

    /**
     * The view parameters come in the order of the fields above (by name); the subclass passes
     * them positionally.
     */
    protected ItemEmployeeTimeBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView tvContent
        , android.widget.TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvTime = tvTime;
    }

    /**
     * Stores the value, marks it dirty and schedules a rebind (variable id 13).
     */
    public abstract void setData(@Nullable com.valvidex.hiwork.knowledgeMap.bean.EmployeeTimeBean data);

    @Nullable
    public com.valvidex.hiwork.knowledgeMap.bean.EmployeeTimeBean getData() {
        return mData;
    }

    @NonNull
    public static ItemEmployeeTimeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEmployeeTimeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ItemEmployeeTimeBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_employee_time, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEmployeeTimeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEmployeeTimeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent the root element's layout_ attributes are not applied.
        return androidx.databinding.ViewDataBinding.<ItemEmployeeTimeBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_employee_time, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_employee_time layout.
     */
    public static ItemEmployeeTimeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEmployeeTimeBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ItemEmployeeTimeBinding) bind(component, view, com.valvidex.hiwork.R.layout.item_employee_time);
    }
}
