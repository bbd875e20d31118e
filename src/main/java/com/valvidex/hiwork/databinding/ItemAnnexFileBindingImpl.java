/*
 * Copies three strings from an ExtFilesBean into text views: fileName goes to tvContent,
 * createdByName to tvName and created to tvTime. The constructor maps the views once, handing
 * fifteen to the base-class fields and keeping the FrameLayout root here. A dirty mask guarded by
 * synchronized(this) records bean changes (0x1) and full invalidation (0x2). executeBindings takes
 * and clears the mask and rewrites all three texts whenever either bit is set.
 */
package com.valvidex.hiwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvidex.hiwork.R;

public class ItemAnnexFileBindingImpl extends ItemAnnexFileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 15 come from this id map; slots 0 to 3 (root, tvName, tvContent, tvTime) have
        // no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivHead, 4);
        sViewsWithIds.put(R.id.tvHead, 5);
        sViewsWithIds.put(2131297733, 6);
        sViewsWithIds.put(R.id.tvReason, 7);
        sViewsWithIds.put(R.id.lytLike, 8);
        sViewsWithIds.put(R.id.ivLike, 9);
        sViewsWithIds.put(R.id.tvLike, 10);
        sViewsWithIds.put(R.id.lyt_comment, 11);
        sViewsWithIds.put(R.id.ivComment, 12);
        sViewsWithIds.put(R.id.tvComment, 13);
        sViewsWithIds.put(R.id.tvState, 14);
        sViewsWithIds.put(R.id.ivArrow, 15);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Every bit is set at first, but the constructor's invalidateAll overwrites it with 0x2.
     */
    private long mDirtyFlags = -1;
    public ItemAnnexFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size, covering slots 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemAnnexFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example tvName comes
        // from slot 1 and ivArrow from slot 15.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the three views that receive text get their tags cleared.
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, which discards a pending 0x1; the next pass still reads
                // all three strings because 0x2 & 0x3 is nonzero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the binding id of extFiles
        if (17 == variableId) {
            setExtFiles((com.valvidex.hiwork.saleTriangle.bean.SaleChanceDetailsBean.DataOneBean.ExtFilesBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExtFiles(@Nullable com.valvidex.hiwork.saleTriangle.bean.SaleChanceDetailsBean.DataOneBean.ExtFilesBean ExtFiles) {
        // The field is stored before the flag, so the pass requested below sees the new bean.
        this.mExtFiles = ExtFiles;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 17 matches the id that setVariable accepts.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable field is watched, so this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is snapshotted and zeroed under the lock; a setter racing after this sets 0x1
        // again and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String extFilesCreatedByName = null;
        java.lang.String extFilesCreated = null;
        com.valvidex.hiwork.saleTriangle.bean.SaleChanceDetailsBean.DataOneBean.ExtFilesBean extFiles = mExtFiles;
        java.lang.String extFilesFileName = null;

        // Example: after setExtFiles the mask is 0x1, and 0x1 & 0x3 = 0x1, so all three getters
        // run together; no single text is refreshed on its own.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all three strings stay null and are still passed to setText.
                if (extFiles != null) {
                    // read extFiles.createdByName
                    extFilesCreatedByName = extFiles.getCreatedByName();
                    // read extFiles.created
                    extFilesCreated = extFiles.getCreated();
                    // read extFiles.fileName
                    extFilesFileName = extFiles.getFileName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, extFilesFileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, extFilesCreatedByName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, extFilesCreated);
        }
    }

}
