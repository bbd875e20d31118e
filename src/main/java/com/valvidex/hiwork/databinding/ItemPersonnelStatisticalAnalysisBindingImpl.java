/*
 * Fills the personnel statistics item from a PersonStatisiccalAnalysisiBean: the title and two
 * content strings go to three TextViews, while the icon is only located and never written. A
 * dirty-flag word, guarded by this object's monitor, records what changed. setBean or
 * invalidateAll set a bit and ask for a rebind; executeBindings later takes and clears the bits,
 * reads the bean once and pushes the texts. Bit 0x1 marks a new bean and 0x2 a full refresh, and
 * either bit leads to the same three setText calls.
 */
package com.valvidex.hiwork.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.oa.score.bean.PersonStatisiccalAnalysisiBean;

public class ItemPersonnelStatisticalAnalysisBindingImpl extends ItemPersonnelStatisticalAnalysisBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the icon is looked up by id, because the other views are found through the binding
        // tags in the layout; this is why ivIcon lands at slot 4, after the root and the three
        // text slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPersonnelStatisticalAnalysisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of 5 views: index 0 is the
        // root layout, 1 to 3 are the title and two content texts, and 4 is the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPersonnelStatisticalAnalysisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers set in the layout, and setRootTag then
        // ties the root to this binding so DataBindingUtil.getBinding can find it from the root
        // view.
        this.mboundView0.setTag(null);
        this.tvOneContent.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTwoContent.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the texts are written even if setBean is never called.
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
        // Only this one variable id is handled; any other id returns false and leaves the state
        // untouched.
        if (11 == variableId) {
            setBean((PersonStatisiccalAnalysisiBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable PersonStatisiccalAnalysisiBean Bean) {
        // The bean is stored before the flag is raised, so the pending pass reads the newest
        // value; several calls before that pass merge into one rebind.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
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
            // Copying and resetting under the lock means a setter that runs during this pass
            // raises a bit again and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String beanOneContent = null;
        String beanTitle = null;
        com.valvidex.hiwork.oa.score.bean.PersonStatisiccalAnalysisiBean bean = mBean;
        String beanTwoContent = null;

        // Example: after setBean(b) the word is 0x1, and 0x1 & 0x3 is nonzero, so the getters run;
        // with a null bean all three strings stay null and the views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.oneContent
                    beanOneContent = bean.getOneContent();
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.twoContent
                    beanTwoContent = bean.getTwoContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOneContent, beanOneContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTwoContent, beanTwoContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
