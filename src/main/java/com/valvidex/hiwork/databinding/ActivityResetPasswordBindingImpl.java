/*
 * Finds the views of activity_reset_password and hands them to the base constructor. mapBindings
 * walks the root and fills an eight-slot array: the root goes in slot 0 and the views whose ids
 * are in sViewsWithIds go in slots 1 to 7. The private constructor casts each slot to its field's
 * type. No variables exist, so mDirtyFlags only tracks a pending invalidation, and executeBindings
 * clears it.
 */
package com.valvidex.hiwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvidex.hiwork.R;

/**
 * Holds the views of activity_reset_password. With no variables there is nothing to bind.
 */
public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root. The views found by id follow.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must equal the index read in the private constructor; for example,
        // ivClose is put in slot 1 and cast to ImageView.
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.etPhone, 2);
        sViewsWithIds.put(R.id.etCode, 3);
        sViewsWithIds.put(R.id.tvGetCode, 4);
        sViewsWithIds.put(R.id.etPassWord, 5);
        sViewsWithIds.put(R.id.etConfirmPassWord, 6);
        sViewsWithIds.put(R.id.btnReset, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The views are mapped before the private constructor runs, because the array is an argument
     * to this(...).
     */
    public ActivityResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: one more than the highest index (7).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base parameter order, so btnReset is slot 7 but the first view
        // argument. A mismatched view type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (com.valvidex.hiwork.widget.ClearEditText) bindings[3]
            , (com.valvidex.hiwork.widget.PasswordEditText) bindings[6]
            , (com.valvidex.hiwork.widget.PasswordEditText) bindings[5]
            , (com.valvidex.hiwork.widget.ClearEditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Keeps this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Leaves one pending bit and requests a rebind; hasPendingBindings reports true until that
        // rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so the flag holds exactly the single pending bit
                // after an invalidation.
                mDirtyFlags = 0x1L;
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
        // This layout declares no variables, so no id is accepted.
        variableSet = false;
            // Every id is refused, because the layout declares no variable.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under one lock, so a request made during the rebind keeps its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
