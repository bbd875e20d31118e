/*
 * Shows a FileDocBean's fileName in the TextView at binding slot 1. The RelativeLayout root at
 * slot 0 is kept here, and the checkbox and file icon go to the base class. setFileDocBean sets
 * bit 0x1 of a dirty mask and invalidateAll sets 0x2, both under synchronized(this).
 * executeBindings clears the mask and rewrites the text when either bit is set. The constructor
 * ends with invalidateAll, so the first pass always runs.
 */
package com.valvidex.hiwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chad.library.R;

public class ItemAnnexFileListBindingImpl extends ItemAnnexFileListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only slots 2 and 3 are found by id here; slots 0 and 1 have no entry in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 2);
        sViewsWithIds.put(com.valvidex.hiwork.R.id.iv_file, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    private long mDirtyFlags = -1;
    public ItemAnnexFileListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size, for slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAnnexFileListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Tags on the bound views are cleared after mapping, and setRootTag then ties the root to
        // this binding.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, dropping any pending 0x1; the text is still reread because
                // 0x2 & 0x3 is nonzero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask means executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the binding id of fileDocBean
        if (19 == variableId) {
            setFileDocBean((com.valvidex.hiwork.saleTriangle.bean.FileDocBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFileDocBean(@Nullable com.valvidex.hiwork.saleTriangle.bean.FileDocBean FileDocBean) {
        // Storing the bean before flagging it ensures the requested pass reads the new value.
        this.mFileDocBean = FileDocBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 19 is the same id that setVariable accepts.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock; a later setter sets 0x1 again and causes another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fileDocBeanFileName = null;
        com.valvidex.hiwork.saleTriangle.bean.FileDocBean fileDocBean = mFileDocBean;

        // Example: a mask of 0x3 (setter plus invalidate) gives 0x3 & 0x3 = 0x3, so fileName is
        // read once; a mask of 0 skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves fileName null, and setText still receives that null.
                if (fileDocBean != null) {
                    // read fileDocBean.fileName
                    fileDocBeanFileName = fileDocBean.getFileName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, fileDocBeanFileName);
        }
    }

}
