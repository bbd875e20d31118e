/*
 * Builds the activity_enterprise_create binding by finding every view once with mapBindings and
 * handing the typed views to the base class. It also keeps eight LinearLayout rows reached without
 * ids. With no variables, the dirty-flag cycle stays minimal: invalidateAll sets bit 0x1 and
 * requests a rebind, and executeBindings only clears the flags, so hasPendingBindings turns false
 * after the first pass.
 */
package com.valvidex.hiwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvidex.hiwork.R;

public class ActivityEnterpriseCreateBindingImpl extends ActivityEnterpriseCreateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Ids occupy slots 9 to 23, while slot 0
     * is the root llMain and slots 1 to 8 are the eight lytItem rows.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.edtCompanyName, 9);
        sViewsWithIds.put(R.id.edtCompanySimpleName, 10);
        sViewsWithIds.put(R.id.flCompanyDimensions, 11);
        sViewsWithIds.put(R.id.tvCompanyDimensions, 12);
        sViewsWithIds.put(R.id.ivCompanyDimensions, 13);
        sViewsWithIds.put(R.id.flCompanyPromoterType, 14);
        sViewsWithIds.put(R.id.tvCompanyPromoterType, 15);
        sViewsWithIds.put(R.id.ivCompanyPromoterType, 16);
        sViewsWithIds.put(R.id.flCompanyType, 17);
        sViewsWithIds.put(R.id.tvCompanyType, 18);
        sViewsWithIds.put(R.id.ivCompanyType, 19);
        sViewsWithIds.put(R.id.llCompanyLogo, 20);
        sViewsWithIds.put(R.id.edtCompanyLegalPerson, 21);
        sViewsWithIds.put(R.id.edtCompanyContact, 22);
        sViewsWithIds.put(R.id.edtCompanyContactTel, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout lytItem1;
    @NonNull
    private final android.widget.LinearLayout lytItem2;
    @NonNull
    private final android.widget.LinearLayout lytItem3;
    @NonNull
    private final android.widget.LinearLayout lytItem4;
    @NonNull
    private final android.widget.LinearLayout lytItem5;
    @NonNull
    private final android.widget.LinearLayout lytItem6;
    @NonNull
    private final android.widget.LinearLayout lytItem7;
    @NonNull
    private final android.widget.LinearLayout lytItem8;

    public ActivityEnterpriseCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size, covering slots 0 to 23, the highest slot listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityEnterpriseCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to the base class as llMain, so the root is reachable through the public
        // field rather than a private one.
        super(bindingComponent, root, 0
            , (com.valvidex.hiwork.widget.ClearEditText) bindings[22]
            , (com.valvidex.hiwork.widget.ClearEditText) bindings[23]
            , (com.valvidex.hiwork.widget.ClearEditText) bindings[21]
            , (com.valvidex.hiwork.widget.ClearEditText) bindings[9]
            , (com.valvidex.hiwork.widget.ClearEditText) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            );
        // llMain is assigned by the super call, so its tag can be cleared before the private rows
        // are read.
        this.llMain.setTag(null);
        // The rows are fetched from slots 1 to 8 in order, and each tag is cleared because it was
        // needed only to locate the view during mapping.
        this.lytItem1 = (android.widget.LinearLayout) bindings[1];
        this.lytItem1.setTag(null);
        this.lytItem2 = (android.widget.LinearLayout) bindings[2];
        this.lytItem2.setTag(null);
        this.lytItem3 = (android.widget.LinearLayout) bindings[3];
        this.lytItem3.setTag(null);
        this.lytItem4 = (android.widget.LinearLayout) bindings[4];
        this.lytItem4.setTag(null);
        this.lytItem5 = (android.widget.LinearLayout) bindings[5];
        this.lytItem5.setTag(null);
        this.lytItem6 = (android.widget.LinearLayout) bindings[6];
        this.lytItem6.setTag(null);
        this.lytItem7 = (android.widget.LinearLayout) bindings[7];
        this.lytItem7.setTag(null);
        this.lytItem8 = (android.widget.LinearLayout) bindings[8];
        this.lytItem8.setTag(null);
        // setRootTag lets DataBindingUtil.getBinding(root) return this instance, and invalidateAll
        // schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used here, so it serves as the invalidate-all marker.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero, including the all-ones start value, means a pass has not yet run since the last
        // invalidation.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and the method returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock matches how invalidateAll writes the flags, so a concurrent
        // invalidation is either seen here or leaves a fresh bit for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
