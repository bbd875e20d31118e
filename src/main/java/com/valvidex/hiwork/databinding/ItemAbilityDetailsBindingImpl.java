/*
 * Shows the bean's abilityDetailName in the TextView at binding slot 1, the only value this layout
 * binds. A 64-bit dirty mask links the calls and is guarded by synchronized(this). setAbilityBean
 * sets bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the mask, then
 * rewrites the text when either bit is set. The constructor maps the views once and ends with
 * invalidateAll, so the first pass always fills the text.
 */
package com.valvidex.hiwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvidex.hiwork.R;

public class ItemAbilityDetailsBindingImpl extends ItemAbilityDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; slots 2 to 5 feed the public fields, while
        // slots 0 and 1 have no id entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.starLayout, 2);
        sViewsWithIds.put(R.id.rbStar, 3);
        sViewsWithIds.put(R.id.tvAbilityValue, 4);
        sViewsWithIds.put(R.id.tvValue, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any pass runs.
     */
    private long mDirtyFlags = -1;
    public ItemAbilityDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot for each index from 0 to 5 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAbilityDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valvidex.hiwork.widget.StarBar) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags of the bound views after mapping; setRootTag then tags the root with
        // this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone still passes the
                // 0x3 test and rereads the bean.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask (0x1, 0x2 or 0x3) means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the binding id of abilityBean
        if (2 == variableId) {
            setAbilityBean((com.valvidex.hiwork.knowledgeMap.bean.AbilityDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAbilityBean(@Nullable com.valvidex.hiwork.knowledgeMap.bean.AbilityDetailBean AbilityBean) {
        // The field is written before the flag is set, so the pass requested below reads the new
        // bean.
        this.mAbilityBean = AbilityBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with id 2, the same id setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock; a setter that runs after this sets its bit
        // again and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String abilityBeanAbilityDetailName = null;
        com.valvidex.hiwork.knowledgeMap.bean.AbilityDetailBean abilityBean = mAbilityBean;

        // Example: after invalidateAll the mask is 0x2, and 0x2 & 0x3 = 0x2, so the name is read;
        // a mask of 0 skips both blocks and the text keeps its old value.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the name null, and that null is still passed to setText.
                if (abilityBean != null) {
                    // read abilityBean.abilityDetailName
                    abilityBeanAbilityDetailName = abilityBean.getAbilityDetailName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, abilityBeanAbilityDetailName);
        }
    }

}
