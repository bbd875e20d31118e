/*
 * Shows a PkData's name in the item's first TextView, which is kept as mboundView1 rather than
 * exposed in the base class. The two progress bars and the two value texts are only looked up.
 * Changes are tracked in a long of dirty bits under this object's lock: setPkDdata sets 0x1,
 * invalidateAll sets 0x2, and both request a rebind. executeBindings swaps the word to zero and,
 * if either bit was set, reads the name and calls setText once.
 */
package com.valvidex.hiwork.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvidex.hiwork.R;

public class ItemPkDataBindingImpl extends ItemPkDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These four views have ids but no expressions, so they are mapped by id into slots 2 to
        // 5; slot 0 is the root and slot 1 is the name text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvValue1, 2);
        sViewsWithIds.put(R.id.pbScore1, 3);
        sViewsWithIds.put(R.id.pbScore2, 4);
        sViewsWithIds.put(R.id.tvValue2, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemPkDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root, the name text and the four views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPkDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Kept private because only executeBindings writes it; its layout tag is removed in the
        // same way as the root's.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Construction leaves only bit 0x2 set, so the first pass writes the name, which is empty
        // while no data is set.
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
        // Only this variable id is accepted, and the cast throws ClassCastException if a non-null
        // object is not a PkData.
        if (23 == variableId) {
            setPkDdata((com.valvidex.hiwork.knowledgeMap.bean.PkDataBean.PkData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPkDdata(@Nullable com.valvidex.hiwork.knowledgeMap.bean.PkDataBean.PkData PkDdata) {
        // Storing the data before raising the flag means the queued pass reads this value; several
        // calls before that pass produce one setText with the last name.
        this.mPkDdata = PkDdata;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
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
        java.lang.String pkDdataName = null;
        com.valvidex.hiwork.knowledgeMap.bean.PkDataBean.PkData pkDdata = mPkDdata;

        // Example: setPkDdata(null) sets 0x1, the pass sees 0x1 & 0x3 = 1, skips the getter and
        // sets null text, which empties the label.
        if ((dirtyFlags & 0x3L) != 0) {



                if (pkDdata != null) {
                    // read pkDdata.name
                    pkDdataName = pkDdata.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, pkDdataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pkDdata
        flag 1 (0x2L): null
    flag mapping end*/
}
