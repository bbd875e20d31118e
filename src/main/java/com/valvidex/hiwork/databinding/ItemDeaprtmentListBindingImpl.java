package com.valvidex.hiwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvidex.hiwork.R;

/**
 * Binds a DepartmentTreeBean to item_deaprtment_list: name and owner.
 */
public class ItemDeaprtmentListBindingImpl extends ItemDeaprtmentListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, slots 1 to 2 hold the bound views. The views found by id follow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvDesc, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemDeaprtmentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: one more than the highest index (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDeaprtmentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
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
        // Variable ids from DataBinderMapperImpl.InnerBrLookup: 14 is departmentData.
        if (14 == variableId) {
            setDepartmentData((com.valvidex.hiwork.user.bean.DepartmentTreeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDepartmentData(@Nullable com.valvidex.hiwork.user.bean.DepartmentTreeBean DepartmentData) {
        // The field is written before the dirty bit is set, so the rebind reads the new value.
        this.mDepartmentData = DepartmentData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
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
        com.valvidex.hiwork.user.bean.DepartmentTreeBean departmentData = mDepartmentData;
        java.lang.String departmentDataTvNameText = null;
        java.lang.String departmentDataMboundView2Text = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null departmentData leaves these values at their defaults, which clears the views.
                if (departmentData != null) {
                    departmentDataTvNameText = departmentData.getName();
                    departmentDataMboundView2Text = departmentData.getOwner();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, departmentDataTvNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, departmentDataMboundView2Text);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): departmentData
        flag 1 (0x2L): null
    flag mapping end*/
}
