package com.valvidex.hiwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvidex.hiwork.R;

/**
 * Binds an EmployeeBean to item_employee_list: name and employee id.
 */
public class ItemEmployeeListBindingImpl extends ItemEmployeeListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, slots 1 to 2 hold the bound views. The views found by id follow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvHead, 3);
        sViewsWithIds.put(R.id.tvPost, 4);
        sViewsWithIds.put(R.id.ivMenu, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemEmployeeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: one more than the highest index (5).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemEmployeeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.llEmployeeLayout.setTag(null);
        this.tvName.setTag(null);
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
            setEmployeeData((com.valvidex.hiwork.user.bean.EmployeeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmployeeData(@Nullable com.valvidex.hiwork.user.bean.EmployeeBean EmployeeData) {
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
        com.valvidex.hiwork.user.bean.EmployeeBean employeeData = mEmployeeData;
        java.lang.String employeeDataTvNameText = null;
        java.lang.String employeeDataMboundView2Text = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null employeeData leaves these values at their defaults, which clears the views.
                if (employeeData != null) {
                    employeeDataTvNameText = employeeData.getName();
                    employeeDataMboundView2Text = employeeData.getEmpId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, employeeDataTvNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, employeeDataMboundView2Text);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): employeeData
        flag 1 (0x2L): null
    flag mapping end*/
}
