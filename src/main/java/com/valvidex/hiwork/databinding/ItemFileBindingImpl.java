/*
 * Shows one cloud-disk document in a list row: the name, author, creation date and the like,
 * comment and download counts all come from a FolderDetailBean.Document. setFile or setVariable
 * stores the document, sets a dirty bit under the object lock and requests a rebind.
 * executeBindings then snapshots and clears the bits and writes all six texts. The file icon, the
 * top button and the like row and icon are only looked up by id and are not written here.
 */
package com.valvidex.hiwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvidex.hiwork.R;

/**
 * Binds a FolderDetailBean.Document to item_file: name, author, creation date and the like,
 * comment and download counts.
 */
public class ItemFileBindingImpl extends ItemFileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No other layouts are included here, so only the views with ids need slots after the
        // bound ones.
        sIncludes = null;
        // Slot 0 is the root, slots 1 to 6 hold the bound views. The views found by id follow.
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon, top button, like row and like icon have ids but no bound text, so they sit
        // after the six bound slots, at 7 to 10.
        sViewsWithIds.put(R.id.ivFile, 7);
        sViewsWithIds.put(R.id.ivTop, 8);
        sViewsWithIds.put(R.id.lytLike, 9);
        sViewsWithIds.put(R.id.ivLike, 10);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Slots 2 and 3 hold the author and the creation date and are not exposed as public fields.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: one more than the highest index (10).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field-name order, not slot order. lytFile is
        // slot 0, the root itself; tvName is 1, tvLike 4, tvComment 5 and tvDownload 6. Swapping
        // an index would show a count in the wrong view or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // lytFile is the root, so its binding tag is cleared here along with the bound text views.
        this.lytFile.setTag(null);
        this.tvComment.setTag(null);
        this.tvDownload.setTag(null);
        this.tvLike.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Scheduling a full pass now means every text starts cleared until a document is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks every expression dirty. A later setFile ORs in 0x1, giving 0x3, and
                // that still leads to a single pass.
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

    /**
     * Only id 18 is accepted and any other id returns false. A value that is not a Document,
     * passed with id 18, fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids from DataBinderMapperImpl.InnerBrLookup: 18 is file.
        if (18 == variableId) {
            setFile((com.valvidex.hiwork.clouddisk.bean.FolderDetailBean.Document) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFile(@Nullable com.valvidex.hiwork.clouddisk.bean.FolderDetailBean.Document File) {
        // The field is written before the dirty bit is set, so the rebind reads the new value.
        this.mFile = File;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear that variable 18 changed before the rebind is scheduled.
        notifyPropertyChanged(18);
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
            // Copying and zeroing the bits in one lock lets a setFile call during this pass set a
            // new bit and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of the field keeps all six texts from the same document.
        com.valvidex.hiwork.clouddisk.bean.FolderDetailBean.Document file = mFile;
        java.lang.String fileTvNameText = null;
        java.lang.String fileMboundView2Text = null;
        java.lang.String fileMboundView3Text = null;
        java.lang.String fileTvLikeText = null;
        java.lang.String fileTvCommentText = null;
        java.lang.String fileTvDownloadText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null file leaves these values at their defaults, which clears the views.
                if (file != null) {
                    fileTvNameText = file.getName();
                    fileMboundView2Text = file.getCreatedByName();
                    fileMboundView3Text = file.getCreated();
                    // The counts are turned into text with String.valueOf, so a like count of 12
                    // shows as "12".
                    fileTvLikeText = java.lang.String.valueOf(file.getLikeCount());
                    fileTvCommentText = java.lang.String.valueOf(file.getCommentCount());
                    fileTvDownloadText = java.lang.String.valueOf(file.getDownloadCount());
                }
        }
        // Both the setter bit (0x1) and the invalidate bit (0x2) fall inside mask 0x3, so any
        // pending change rewrites all six views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, fileTvNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, fileMboundView2Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, fileMboundView3Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLike, fileTvLikeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, fileTvCommentText);
            // Each setText call leaves a view alone when its text is already equal, so binding the
            // same document again changes nothing on screen.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDownload, fileTvDownloadText);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): file
        flag 1 (0x2L): null
    flag mapping end*/
}
