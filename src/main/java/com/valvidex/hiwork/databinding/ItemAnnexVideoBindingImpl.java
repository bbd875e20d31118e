/*
 * Binds one video attachment row. It maps the layout's thirteen slots to views, keeps a nullable
 * extFiles bean, and writes its creator name and creation time into tvName and tvTime. setExtFiles
 * and invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings takes the bits, clears them, and updates the texts only when a bit within 0x3
 * was set. The constructor calls invalidateAll, so the first pass always runs.
 */
package com.valvidex.hiwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvidex.hiwork.R;

public class ItemAnnexVideoBindingImpl extends ItemAnnexVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id-tagged view its slot, from 3 to 12. Slots 0 to 2 (the root frame, tvName
        // and tvTime) are found by mapBindings through binding tags instead of ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivHead, 3);
        sViewsWithIds.put(R.id.tvHead, 4);
        sViewsWithIds.put(R.id.lytVideo, 5);
        sViewsWithIds.put(R.id.iv_advertisement, 6);
        sViewsWithIds.put(R.id.lytLike, 7);
        sViewsWithIds.put(R.id.ivLike, 8);
        sViewsWithIds.put(R.id.tvLike, 9);
        sViewsWithIds.put(R.id.lytComment, 10);
        sViewsWithIds.put(R.id.ivComment, 11);
        sViewsWithIds.put(R.id.tvComment, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public ItemAnnexVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indices 0 to 12, one more than the image row, because lytVideo and
        // iv_advertisement take slots 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemAnnexVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means there are no observed fields. The order of the casts must match the
        // parameter order in ItemAnnexVideoBinding; for example, ivAdvertisement is slot 6 and
        // lytVideo is slot 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.tvName.setTag(null);
        // Removes the binding tags from the bound views once they are captured; the root tag is
        // then set through setRootTag.
        this.tvTime.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first pass writes texts even while extFiles is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment, not an OR. Any pending 0x1 bit is replaced, but 0x2 still
                // satisfies the 0x3 test, so all the bound texts are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true whenever any bit is set, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17, extFiles, is accepted. Other ids return false and leave the state
        // as it was.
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
        // Tells property listeners about the change, then schedules a rebind through the base
        // class.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means that a setExtFiles call racing with this
            // pass sets a new bit rather than being swallowed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valvidex.hiwork.saleTriangle.bean.SaleChanceDetailsBean.DataOneBean.ExtFilesBean extFiles = mExtFiles;
        java.lang.String extFilesCreated = null;
        java.lang.String extFilesCreatedByName = null;

        // Example: flags of 0x1 (only the bean changed) or 0x2 (a full invalidate) both pass this
        // test. A value of 0 skips both blocks and leaves the views untouched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean skips both getters, so both texts are set to null.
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
