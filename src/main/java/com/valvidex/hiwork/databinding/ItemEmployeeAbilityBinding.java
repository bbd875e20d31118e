package com.valvidex.hiwork.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding for item_employee_ability, one employee with an ability value: name, ability
 * description and value.
 */
public abstract class ItemEmployeeAbilityBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvAbility;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvValue;
    @Bindable
    protected com.valvidex.hiwork.knowledgeMap.bean.SearchEmployeeBean mEmployeeData;

    /**
     * The view parameters come in the order of the fields above (by name); the subclass passes
     * them positionally.
     */
    protected ItemEmployeeAbilityBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView tvAbility
        , android.widget.TextView tvName
        , android.widget.TextView tvValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAbility = tvAbility;
        this.tvName = tvName;
        this.tvValue = tvValue;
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
    public static ItemEmployeeAbilityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEmployeeAbilityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ItemEmployeeAbilityBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_employee_ability, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEmployeeAbilityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEmployeeAbilityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent the root element's layout_ attributes are not applied.
        return androidx.databinding.ViewDataBinding.<ItemEmployeeAbilityBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_employee_ability, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_employee_ability layout.
     */
    public static ItemEmployeeAbilityBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEmployeeAbilityBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ItemEmployeeAbilityBinding) bind(component, view, com.valvidex.hiwork.R.layout.item_employee_ability);
    }
}
