/*
 * Binds one value-score rule row: the bean's value and description go into two untagged TextViews.
 * The constructor maps the layout's ten views into an array, passes seven of them to the
 * superclass fields, and keeps the root and the two bound TextViews itself. setValueScore and
 * invalidateAll set bits in mDirtyFlags and request a rebind. The framework later runs
 * executeBindings, which takes and clears those bits under the lock and then writes the texts. The
 * lock guards only the flag word.
 */
package com.valvidex.hiwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvidex.hiwork.R;

/**
 * Binds a ValueScoreMainTainBean.Data to item_value_score_maintain: its score and description.
 */
public class ItemValueScoreMaintainBindingImpl extends ItemValueScoreMaintainBinding {

    /**
     * Null because the layout has no include tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, slots 1 to 2 hold the bound views. The views found by id follow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.layout, 5);
        sViewsWithIds.put(R.id.tvTitle2, 6);
        sViewsWithIds.put(R.id.tvTItme2, 7);
        // The snake-case ids tv_edit and tv_delete end up in the fields tvEdit and tvDelete
        // through slots 8 and 9.
        sViewsWithIds.put(R.id.tv_edit, 8);
        sViewsWithIds.put(R.id.tv_delete, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows getValue().
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows getDescription().
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemValueScoreMaintainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: one more than the highest index (9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemValueScoreMaintainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views in field-name order: layout slot 5, tvDelete 9, tvEdit 8,
        // tvName 4, tvTItme2 7, tvTitle 3, tvTitle2 6.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings found these views through their binding tags. The tags are cleared once the
        // views are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Links the root view to this binding so later lookups on the same view return it.
        setRootTag(root);
        // Guarantees that the first executeBindings fills both TextViews, even before
        // setValueScore is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of ORing them. That is enough, because
                // executeBindings tests 0x3: a pending 0x1 becomes 0x2, and 0x2 & 0x3 = 2, which
                // is nonzero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between a setter or invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids from DataBinderMapperImpl.InnerBrLookup: 33 is valueScore.
        if (33 == variableId) {
            setValueScore((com.valvidex.hiwork.bean.ValueScoreMainTainBean.Data) variable);
        }
        else {
            // Returns false for any other id, so a caller that sets variables generically can tell
            // that this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValueScore(@Nullable com.valvidex.hiwork.bean.ValueScoreMainTainBean.Data ValueScore) {
        // The field is written before the dirty bit is set, so the rebind reads the new value.
        this.mValueScore = ValueScore;
        synchronized(this) {
            // Uses OR so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        // This schedules the pass instead of running it, so several changes in one frame lead to a
        // single executeBindings.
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one lock means a setter that runs after this point sets
            // fresh bits and schedules another pass.
            mDirtyFlags = 0;
        }
        com.valvidex.hiwork.bean.ValueScoreMainTainBean.Data valueScore = mValueScore;
        java.lang.String valueScoreMboundView1Text = null;
        java.lang.String valueScoreMboundView2Text = null;

        // With 0x1 after setValueScore or 0x2 after invalidateAll, the mask 0x3 gives a nonzero
        // result either way.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null valueScore leaves these values at their defaults, which clears the views.
                if (valueScore != null) {
                    valueScoreMboundView1Text = valueScore.getValue();
                    valueScoreMboundView2Text = valueScore.getDescription();
                }
        }
        // Same mask as above, so the views are written exactly when the texts were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, valueScoreMboundView1Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, valueScoreMboundView2Text);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): valueScore
        flag 1 (0x2L): null
    flag mapping end*/
}
