/*
 * Binds one approval list row. It maps nine slots to views, holds a nullable approvalBean, and
 * copies its name, creator name and creation date into tvName, tvCreator and tvCreateDate.
 * setApprovalBean and invalidateAll set dirty bits under the object lock and request a rebind.
 * executeBindings then reads and clears the bits and writes the three texts. The constructor calls
 * invalidateAll, so the first pass fills the row even with no bean set.
 */
package com.valvidex.hiwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvidex.hiwork.R;

public class ItemApprovalBindingImpl extends ItemApprovalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 8 come from view ids. Slots 0 to 4 (the root, itemLayout, tvName, tvCreator
        // and tvCreateDate) are found by mapBindings from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytItem, 5);
        sViewsWithIds.put(R.id.ivArrow, 6);
        sViewsWithIds.put(R.id.iv_edit, 7);
        sViewsWithIds.put(R.id.tv_delete, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * The inner layout at slot 1. It has no public field in the base class and is kept here only
     * to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout itemLayout;

    public ItemApprovalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length, slots 0 to 8, where 8 is the highest slot in the id table
        // (tv_delete).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemApprovalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The casts follow the base constructor's parameter order, so tvName
        // is slot 2, tvCreator slot 3 and tvCreateDate slot 4, while ivEdit and tvDelete come from
        // id slots 7 and 8.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[1];
        // Clears the tags read during mapping for each tag-found view except the root, which is
        // handled by setRootTag.
        this.itemLayout.setTag(null);
        this.tvCreateDate.setTag(null);
        this.tvCreator.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit, which forces the first pass to write all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit, but 0x2 on its own still passes the 0x3 mask.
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
        // Variable id 4 maps to approvalBean. Any other id returns false and changes nothing.
        if (4 == variableId) {
            setApprovalBean((com.valvidex.hiwork.bean.ApprovalAssignBean.DataListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApprovalBean(@Nullable com.valvidex.hiwork.bean.ApprovalAssignBean.DataListBean ApprovalBean) {
        this.mApprovalBean = ApprovalBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of the approvalBean property first, then asks for the rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen in one locked step, so a bean set during the pass
            // leaves a bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valvidex.hiwork.bean.ApprovalAssignBean.DataListBean approvalBean = mApprovalBean;
        java.lang.String approvalBeanCreated = null;
        java.lang.String approvalBeanName = null;
        java.lang.String approvalBeanCreatedByName = null;

        // Example: flags 0x3 & 0x3 gives 3, which is non-zero, so all three getters run. Flags of
        // 0 skip reading and writing alike.
        if ((dirtyFlags & 0x3L) != 0) {



                // If approvalBean is null, the three strings remain null, and null is passed to
                // each text view.
                if (approvalBean != null) {
                    // read approvalBean.created
                    approvalBeanCreated = approvalBean.getCreated();
                    // read approvalBean.name
                    approvalBeanName = approvalBean.getName();
                    // read approvalBean.createdByName
                    approvalBeanCreatedByName = approvalBean.getCreatedByName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateDate, approvalBeanCreated);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreator, approvalBeanCreatedByName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, approvalBeanName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): approvalBean
        flag 1 (0x2L): null
    flag mapping end*/
}
