/*
 * Maps the sixteen identified views of the monthly score layout into ActivityMonthlyScoreBinding's
 * fields and runs the data-binding lifecycle with nothing to bind. mapBindings fills a 17-slot
 * array from the root using the static id table. The private constructor casts each slot to the
 * parent's parameter type, in the parent's parameter order. mDirtyFlags, guarded by the instance
 * lock, links invalidateAll, hasPendingBindings and executeBindings: bit 0 is set at construction
 * and cleared by the first binding pass.
 */
package com.valvidex.hiwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvidex.hiwork.R;

/**
 * Holds the views of activity_monthly_score. With no variables there is nothing to bind; the
 * dirty-flag bookkeeping only tracks the initial pass.
 */
public class ActivityMonthlyScoreBindingImpl extends ActivityMonthlyScoreBinding {

    /**
     * Null because no included layouts are tracked for this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view id to slot index in the array mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root. The views found by id follow.
        sViewsWithIds = new android.util.SparseIntArray();
        // The id has an underscore while the field is tvTitle. This slot reaches the parent as its
        // fifteenth view argument.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ivRight, 2);
        sViewsWithIds.put(R.id.ivLastYear, 3);
        sViewsWithIds.put(R.id.tvYear, 4);
        sViewsWithIds.put(R.id.ivNextYear, 5);
        sViewsWithIds.put(R.id.rvMonth, 6);
        sViewsWithIds.put(R.id.etSearch, 7);
        sViewsWithIds.put(R.id.tvSearch, 8);
        sViewsWithIds.put(R.id.ivCalc, 9);
        sViewsWithIds.put(R.id.rdGroup, 10);
        sViewsWithIds.put(R.id.rdbAll, 11);
        sViewsWithIds.put(R.id.rdbAssessed, 12);
        sViewsWithIds.put(R.id.rdbAssessing, 13);
        sViewsWithIds.put(R.id.rdbNoAssess, 14);
        sViewsWithIds.put(R.id.mSmart, 15);
        sViewsWithIds.put(R.id.rvUserScore, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMonthlyScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: one more than the highest index (16).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Example: the first argument is slot 7 (etSearch, a ClearEditText) and the last is slot 4
     * (tvYear). A cast to a widget type that does not match the layout throws ClassCastException
     * here.
     */
    private ActivityMonthlyScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valvidex.hiwork.widget.ClearEditText) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[15]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read from the root, once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the scheduled pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 0, the only flag this binding has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, or from invalidateAll, until executeBindings clears the
            // flags.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Only resets the flags; there are no views to set.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
