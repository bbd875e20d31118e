/*
 * Puts a StateBean's name into tvName, the one view with an expression in the item_presale_state
 * layout; ivState is only found by id. setStateBean and invalidateAll each set a dirty bit under
 * this object's lock and request a rebind. executeBindings takes and clears the bits and, if 0x1
 * or 0x2 was set, reads the name once and writes it.
 */
package com.valvidex.hiwork.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvidex.hiwork.R;

public class ItemPresaleStateBindingImpl extends ItemPresaleStateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // ivState has no expression, so it is placed by id at slot 2, after the root at 0 and
        // tvName at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivState, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPresaleStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, tvName and ivState.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPresaleStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only views that carry expressions had a layout tag to remove, so ivState is left as it
        // is.
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false, so the caller knows nothing was set.
        if (28 == variableId) {
            setStateBean((com.valvidex.hiwork.saleTriangle.bean.StateBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStateBean(@Nullable com.valvidex.hiwork.saleTriangle.bean.StateBean StateBean) {
        // Storing the bean before raising the flag means the queued pass sees this bean; repeated
        // calls before that pass lead to a single setText with the last name.
        this.mStateBean = StateBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateBeanName = null;
        com.valvidex.hiwork.saleTriangle.bean.StateBean stateBean = mStateBean;

        // With no bean and only the 0x2 bit from construction, stateBeanName stays null and tvName
        // is shown empty.
        if ((dirtyFlags & 0x3L) != 0) {



                if (stateBean != null) {
                    // read stateBean.name
                    stateBeanName = stateBean.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, stateBeanName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stateBean
        flag 1 (0x2L): null
    flag mapping end*/
}
