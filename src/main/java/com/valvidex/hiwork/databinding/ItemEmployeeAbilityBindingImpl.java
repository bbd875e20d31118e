package com.valvidex.hiwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvidex.hiwork.R;

/**
 * Binds a SearchEmployeeBean to item_employee_ability: name, ability description and value.
 */
public class ItemEmployeeAbilityBindingImpl extends ItemEmployeeAbilityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view the binding holds carries a tag, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemEmployeeAbilityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: one more than the highest index (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEmployeeAbilityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAbility.setTag(null);
        this.tvName.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids from DataBinderMapperImpl.InnerBrLookup: 15 is employeeData.
        if (15 == variableId) {
            setEmployeeData((com.valvidex.hiwork.knowledgeMap.bean.SearchEmployeeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmployeeData(@Nullable com.valvidex.hiwork.knowledgeMap.bean.SearchEmployeeBean EmployeeData) {
        // The field is written before the dirty bit is set, so the rebind reads the new value.
        this.mEmployeeData = EmployeeData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valvidex.hiwork.knowledgeMap.bean.SearchEmployeeBean employeeData = mEmployeeData;
        java.lang.String employeeDataTvNameText = null;
        java.lang.String employeeDataTvAbilityText = null;
        java.lang.String employeeDataTvValueText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null employeeData leaves these values at their defaults, which clears the views.
                if (employeeData != null) {
                    employeeDataTvNameText = employeeData.getName();
                    employeeDataTvAbilityText = employeeData.getAbilityDetailName();
                    employeeDataTvValueText = java.lang.String.valueOf(employeeData.getAbilityNumber());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, employeeDataTvNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAbility, employeeDataTvAbilityText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, employeeDataTvValueText);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): employeeData
        flag 1 (0x2L): null
    flag mapping end*/
}
