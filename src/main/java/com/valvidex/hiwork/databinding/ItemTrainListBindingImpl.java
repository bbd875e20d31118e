/*
 * Implements the train list row binding. It locates the root FrameLayout and tvState in the
 * inflated layout and stores a UserScoreBean record handed in through setVariable or
 * setUserScoreBean. executeBindings only clears the dirty mask and writes nothing to the views, so
 * the stored record does not change what is shown and tvState is left for other code to fill.
 */
package com.valvidex.hiwork.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.oa.monthevaluation.bean.UserScoreBean;

public class ItemTrainListBindingImpl extends ItemTrainListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvState is found by its id at slot 1, and slot 0 is the root, so mapBindings below needs
        // 2 slots.
        sViewsWithIds.put(R.id.tvState, 1);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemTrainListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTrainListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so the local field count is 0 and onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, and since executeBindings never tests bits, any nonzero
                // mask just marks pending work.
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
        // 32 is the id for userScoreBean, and any other id returns false.
        if (32 == variableId) {
            setUserScoreBean((UserScoreBean.RecordsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserScoreBean(@Nullable UserScoreBean.RecordsBean UserScoreBean) {
        // No dirty bit is set and no rebind is requested after the assignment.
        this.mUserScoreBean = UserScoreBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the mask under the lock makes hasPendingBindings report false after this
            // call.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userScoreBean
        flag 1 (0x2L): null
    flag mapping end*/
}
