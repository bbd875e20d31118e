/*
 * Binds one image attachment row: it finds the row's views, holds a nullable extFiles bean, and
 * copies that bean's creator name and creation time into tvName and tvTime. Setters set a dirty
 * bit under the object lock and ask for a rebind. executeBindings later takes and clears those
 * bits, then writes the texts. The constructor ends with invalidateAll, so the first pass writes
 * both fields even before any bean is set.
 */
package com.valvidex.hiwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvidex.hiwork.R;

public class ItemAnnexImageBindingImpl extends ItemAnnexImageBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 (the root, tvName and
        // tvTime) are not listed here; mapBindings finds them through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivHead, 3);
        sViewsWithIds.put(R.id.tvHead, 4);
        sViewsWithIds.put(R.id.rvImages, 5);
        sViewsWithIds.put(R.id.lytLike, 6);
        sViewsWithIds.put(R.id.ivLike, 7);
        sViewsWithIds.put(R.id.tvLike, 8);
        sViewsWithIds.put(R.id.lytComment, 9);
        sViewsWithIds.put(R.id.ivComment, 10);
        sViewsWithIds.put(R.id.tvComment, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public ItemAnnexImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size, slots 0 to 11, which fits the highest slot in the id table, 11 for
        // tvComment.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemAnnexImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed local fields, which is why onFieldChange has nothing
        // to track. Each cast takes the slot the id table gave that view; for example, ivComment
        // comes from slot 10 and tvName from tag slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that were read during mapping, now that the views are held in fields.
        this.rootFrame.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so that the first executeBindings pass fills both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. Bit 0x2 alone still
                // passes the 0x3 mask in executeBindings, so the pass rewrites every bound view
                // anyway.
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
        // 17 is the id this layout uses for extFiles. Any other id changes nothing and returns
        // false, so the caller knows the variable was not taken.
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
        this.mExtFiles = ExtFiles;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that extFiles changed before the rebind is requested.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under the same lock. A setter that runs during
            // this pass therefore leaves a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valvidex.hiwork.saleTriangle.bean.SaleChanceDetailsBean.DataOneBean.ExtFilesBean extFiles = mExtFiles;
        java.lang.String extFilesCreated = null;
        java.lang.String extFilesCreatedByName = null;

        // Example: after the constructor the flags are 0x2, and after setExtFiles they are 0x3.
        // Both give a non-zero result with 0x3, so the bean is read. With flags 0, nothing is read
        // or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean both strings stay null, and null is what reaches the two text
                // views.
                if (extFiles != null) {
                    // read extFiles.created
                    extFilesCreated = extFiles.getCreated();
                    // read extFiles.createdByName
                    extFilesCreatedByName = extFiles.getCreatedByName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, extFilesCreatedByName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, extFilesCreated);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): extFiles
        flag 1 (0x2L): null
    flag mapping end*/
}
