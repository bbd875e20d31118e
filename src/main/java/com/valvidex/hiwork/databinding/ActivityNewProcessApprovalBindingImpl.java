package com.valvidex.hiwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvidex.hiwork.R;

/**
 * Fills the approval-step form from an ApproveFlowsBean: name, owner name and description.
 * The activity reads the inputs back itself when saving.
 */
public class ActivityNewProcessApprovalBindingImpl extends ActivityNewProcessApprovalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, slots 1 to 3 hold the bound views. The views found by id follow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_right, 6);
        sViewsWithIds.put(R.id.flUser, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNewProcessApprovalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: one more than the highest index (7).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityNewProcessApprovalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etApprovalName.setTag(null);
        this.etDescribe.setTag(null);
        this.tvUserName.setTag(null);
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
        // Variable ids from DataBinderMapperImpl.InnerBrLookup: 7 is approveFlowsBean.
        if (7 == variableId) {
            setApproveFlowsBean((com.valvidex.hiwork.bean.ApprovalProcessBean.DataOneBean.ApproveFlowsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApproveFlowsBean(@Nullable com.valvidex.hiwork.bean.ApprovalProcessBean.DataOneBean.ApproveFlowsBean ApproveFlowsBean) {
        // The field is written before the dirty bit is set, so the rebind reads the new value.
        this.mApproveFlowsBean = ApproveFlowsBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
        com.valvidex.hiwork.bean.ApprovalProcessBean.DataOneBean.ApproveFlowsBean approveFlowsBean = mApproveFlowsBean;
        java.lang.String approveFlowsBeanEtApprovalNameText = null;
        java.lang.String approveFlowsBeanTvUserNameText = null;
        java.lang.String approveFlowsBeanEtDescribeText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null approveFlowsBean leaves these values at their defaults, which clears the views.
                if (approveFlowsBean != null) {
                    approveFlowsBeanEtApprovalNameText = approveFlowsBean.getName();
                    approveFlowsBeanTvUserNameText = approveFlowsBean.getBlamerName();
                    approveFlowsBeanEtDescribeText = approveFlowsBean.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etApprovalName, approveFlowsBeanEtApprovalNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, approveFlowsBeanTvUserNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDescribe, approveFlowsBeanEtDescribeText);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): approveFlowsBean
        flag 1 (0x2L): null
    flag mapping end*/
}
