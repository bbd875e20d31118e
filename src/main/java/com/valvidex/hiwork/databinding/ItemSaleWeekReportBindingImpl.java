/*
 * Binds one weekly-report row from a SaleWeekReportBean.OpportunitiesBean. The constructor finds
 * eight views via mapBindings, passes seven TextViews to ItemSaleWeekReportBinding, clears tags
 * and calls invalidateAll. setSaleBean stores the bean and sets dirty bit 0x1, and invalidateAll
 * sets 0x2. executeBindings takes and clears those flags under the lock. When either bit was set,
 * it reads six bean getters and writes six TextViews; tvSeq is left untouched.
 */
package com.valvidex.hiwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvidex.hiwork.R;

public class ItemSaleWeekReportBindingImpl extends ItemSaleWeekReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tvSeq is found by id and placed in slot 7, following the tagged root and six text views
        // in slots 0 to 6.
        sViewsWithIds.put(R.id.tvSeq, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSaleWeekReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 covers slots 0 to 7; it must stay one above the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSaleWeekReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the parent constructor: tvChance 3, tvCustomer 2, tvName 1,
        // tvNewStatus 4, tvNextPlan 5, tvPlanHour 6, tvSeq 7.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags once the tagged views are located; tvSeq was found by id and is
        // not in this list.
        this.mboundView0.setTag(null);
        this.tvChance.setTag(null);
        this.tvCustomer.setTag(null);
        this.tvName.setTag(null);
        this.tvNewStatus.setTag(null);
        this.tvNextPlan.setTag(null);
        this.tvPlanHour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 in place of any earlier value. That bit passes the 0x3 mask, so the
                // next bind rereads every getter.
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
        // Only variable id 24 is handled; any other id returns false without touching the bean.
        if (24 == variableId) {
            setSaleBean((com.valvidex.hiwork.oa.weekreport.bean.SaleWeekReportBean.OpportunitiesBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSaleBean(@Nullable com.valvidex.hiwork.oa.weekreport.bean.SaleWeekReportBean.OpportunitiesBean SaleBean) {
        this.mSaleBean = SaleBean;
        synchronized(this) {
            // The flag update is locked, but the bean field above is assigned before taking the
            // lock.
            mDirtyFlags |= 0x1L;
        }
        // Notifies id 24 listeners, then schedules a rebind instead of writing views here.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked; the parent received a count of
        // 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and resets them in one step, so a setSaleBean that
            // runs while binding marks the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSummary = null;
        java.lang.String modelPlantimeSum = null;
        java.lang.String modelCustomer = null;
        com.valvidex.hiwork.oa.weekreport.bean.SaleWeekReportBean.OpportunitiesBean SaleBean = mSaleBean;
        java.lang.String modelOpportunity = null;
        java.lang.String modelEname = null;
        java.lang.String modelPlan = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the bean is null, all six values stay null and each TextView is given null.
                if (SaleBean != null) {
                    // read model.summary
                    modelSummary = SaleBean.getSummary();
                    // read model.plantimeSum
                    modelPlantimeSum = SaleBean.getPlantimeSum();
                    // read model.customer
                    modelCustomer = SaleBean.getCustomer();
                    // read model.opportunity
                    modelOpportunity = SaleBean.getOpportunity();
                    // read model.ename
                    modelEname = SaleBean.getEname();
                    // read model.plan
                    modelPlan = SaleBean.getPlan();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // tvName shows ename, tvNewStatus shows summary and tvPlanHour shows plantimeSum; e.g.
            // a plantimeSum of 8 appears as 8 with no unit text added.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChance, modelOpportunity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomer, modelCustomer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelEname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewStatus, modelSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNextPlan, modelPlan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanHour, modelPlantimeSum);
        }
    }
    /**
     * Begins with all bits set so hasPendingBindings is true before the first bind; invalidateAll
     * then leaves only 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SaleBean
        flag 1 (0x2L): null
    flag mapping end*/
}
