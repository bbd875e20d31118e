/*
 * Fills one sale-chance list row from a SaleChanceBean.DataListBean. The constructor takes the 21
 * views that mapBindings finds under the root and passes most of them to the superclass. It then
 * clears their tags and calls invalidateAll to schedule a first bind. setSaleChanceBean stores the
 * bean and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings reads and clears
 * mDirtyFlags under the instance lock and, when either bit is set, rereads every bean getter and
 * writes thirteen TextViews. The setter only schedules binding through requestRebind; it never
 * writes views itself.
 */
package com.valvidex.hiwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvidex.hiwork.R;

public class ItemSaleChanceListBindingImpl extends ItemSaleChanceListBinding {

    /**
     * There are no included layouts, so mapBindings locates only the tagged views and the ids
     * listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Views that have an id but no binding
     * expression land in slots 14 to 20, after the tagged root and text views in slots 0 to 13.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivState, 14);
        sViewsWithIds.put(R.id.ivArrow, 15);
        sViewsWithIds.put(R.id.tvTimeOut, 16);
        sViewsWithIds.put(R.id.tvPreSale, 17);
        sViewsWithIds.put(R.id.ivPhone, 18);
        sViewsWithIds.put(R.id.tv_delete, 19);
        sViewsWithIds.put(R.id.tv_edit, 20);
    }
    /**
     * The root FrameLayout in slot 0; this class uses it only to clear its tag.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * An unnamed TextView in slot 12 that shows the value score followed by R.string.branch.
     */
    @NonNull
    private final android.widget.TextView mboundView12;

    public ItemSaleChanceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 21 is one above the highest slot used, 20 for tv_edit; a smaller size
        // would make the casts in the private constructor fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemSaleChanceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order, since each slot is a
        // fixed view. The leading 0 is the count of observable local fields, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag on each view that carries an expression, after mapBindings has
        // used that tag to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.tvCustomer.setTag(null);
        this.tvIndustry.setTag(null);
        this.tvKeepDay.setTag(null);
        this.tvKeyWord.setTag(null);
        this.tvMoney.setTag(null);
        this.tvPlace.setTag(null);
        this.tvSaleName.setTag(null);
        this.tvState.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        this.tvValueScore.setTag(null);
        this.tvWorkDay.setTag(null);
        // Stores this binding on the root, so a later bind of the same view finds this instance
        // instead of creating a new one.
        setRootTag(root);
        // Runs last, so the first bind is scheduled only after every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. 0x2 alone still passes the 0x3 mask
                // in executeBindings, so every view is rewritten from the current bean even when
                // no setter ran.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 25 is known. Any other id leaves the binding untouched and returns
        // false, so the caller can tell that this layout has no such variable.
        if (25 == variableId) {
            setSaleChanceBean((com.valvidex.hiwork.saleTriangle.bean.SaleChanceBean.DataListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSaleChanceBean(@Nullable com.valvidex.hiwork.saleTriangle.bean.SaleChanceBean.DataListBean SaleChanceBean) {
        // The bean field is written outside the lock; the lock guards only the flag word.
        this.mSaleChanceBean = SaleChanceBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on id 25, the same id setVariable accepts, then schedules
        // executeBindings instead of binding at once.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields; the superclass constructor
        // received a count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter that runs during this bind
            // therefore sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvTimeViewBindingUtilsToStringCreated = null;
        java.lang.String SaleChanceBeanWinPercentTvValueScoreResourcesGetStringPercent = null;
        java.lang.String modelCreated = null;
        java.lang.String SaleChanceBeanValueScoreMboundView12ResourcesGetStringBranch = null;
        com.valvidex.hiwork.saleTriangle.bean.SaleChanceBean.DataListBean SaleChanceBean = mSaleChanceBean;
        java.lang.String modelCustomer = null;
        java.lang.String modelDepartmentName = null;
        java.lang.String modelKeepDay = null;
        java.lang.String modelLabel1 = null;
        java.lang.String SaleChanceBeanKeepDayTvKeepDayResourcesGetStringDay = null;
        java.lang.String modelOppName = null;
        java.lang.String modelMoney = null;
        java.lang.String tvPlaceAndroidStringNoValueTvPlaceLabel = null;
        java.lang.String modelCreatedByName = null;
        java.lang.String modelWinPercent = null;
        java.lang.String modelWorkDay = null;
        boolean modelPlaceNull = false;
        java.lang.String tvPlacePlaceNull = null;
        java.lang.String SaleChanceBeanPlace = null;
        java.lang.String modelValueScore = null;
        java.lang.String SaleChanceBeanStateName = null;

        // Both the setter bit 0x1 and the invalidate bit 0x2 lead to the same full reread of the
        // bean.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every getter result stays null, but the resource strings are
                // still read and concatenated. Java turns a null operand into the text null, so
                // keep day shows null followed by R.string.day; a keep day of 3 shows 3 followed
                // by that string.
                if (SaleChanceBean != null) {
                    // read modelCreated
                    modelCreated = SaleChanceBean.getCreated();
                    // read modelKeepDay
                    modelKeepDay = SaleChanceBean.getKeep_day();
                    // read modelMoney
                    modelMoney = SaleChanceBean.getMoney();
                    // read modelDepartmentName
                    modelDepartmentName = SaleChanceBean.getDepartment_name();
                    // read modelLabel
                    modelLabel1 = SaleChanceBean.getLabel();
                    // read modelCreatedByName
                    modelCreatedByName = SaleChanceBean.getCreated_by_name();
                    // read modelOppName
                    modelOppName = SaleChanceBean.getOpp_name();
                    // read modelCustomer
                    modelCustomer = SaleChanceBean.getCustomer();
                    // read modelWorkDay
                    modelWorkDay = SaleChanceBean.getWork_day();
                    // read modelPlace
                    SaleChanceBeanPlace = SaleChanceBean.getPlace();
                    // read modelValueScore
                    modelValueScore = SaleChanceBean.getValue_score();
                    // read modelWinPercent
                    modelWinPercent = SaleChanceBean.getWin_percent();
                    // read modelStateName
                    SaleChanceBeanStateName = SaleChanceBean.getState_name();
                }


                // read tvKeepDay.getResources().getString(R.string.day)
                SaleChanceBeanKeepDayTvKeepDayResourcesGetStringDay = tvKeepDay.getResources().getString(R.string.day);
                // read model.place == null
                modelPlaceNull = (SaleChanceBeanPlace) == (null);
                // read model.winPercent + tvValueScore.getResources().getString(R.string.percent)
                SaleChanceBeanWinPercentTvValueScoreResourcesGetStringPercent = modelWinPercent + tvValueScore.getResources().getString(R.string.percent);
                // read model.valueScore + (mboundView12.getResources().getString(R.string.branch))
                SaleChanceBeanValueScoreMboundView12ResourcesGetStringBranch = modelValueScore + (mboundView12.getResources().getString(R.string.branch));
            // Records the place branch only in the local copy of the flags: bit 0x8 when place is
            // null and 0x4 otherwise, matching the flag mapping at the end of the class.
            // mDirtyFlags itself is not changed.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelPlaceNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read (model.keepDay) + (TvKeepDayResourcesGetStringDay)
                tvTimeViewBindingUtilsToStringCreated = (modelKeepDay) + (SaleChanceBeanKeepDayTvKeepDayResourcesGetStringDay);
        }

        // Picks the place text. A null place, including the one left by a null bean, shows
        // R.string.no_value; any other value, even an empty string, is shown as is.
        if ((dirtyFlags & 0x3L) != 0) {

            if (modelPlaceNull) {
                // read tvPlace.getResources().getString(R.string.no_value)
                tvPlaceAndroidStringNoValueTvPlaceLabel = tvPlace.getResources().getString(R.string.no_value);
            }

            if (modelPlaceNull) {
                // read tvPlace.getResources().getString(R.string.no_value)
                tvPlacePlaceNull = tvPlaceAndroidStringNoValueTvPlaceLabel;
            }
            else {
                // read model.place
                tvPlacePlaceNull = SaleChanceBeanPlace;
            }
        }
        // Writes all thirteen TextViews in one pass. mboundView12 gets the value score plus
        // R.string.branch, while tvValueScore gets the win percent plus R.string.percent; for
        // example, a win percent of 60 shows as 60 followed by the percent text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, SaleChanceBeanValueScoreMboundView12ResourcesGetStringBranch);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomer, modelCustomer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIndustry, modelDepartmentName);
            // tvKeepDay shows the keep day plus R.string.day, while tvTime shows the created value
            // on its own.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKeepDay, tvTimeViewBindingUtilsToStringCreated);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKeyWord, modelLabel1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, modelMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlace, tvPlacePlaceNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSaleName, modelCreatedByName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, SaleChanceBeanStateName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, modelCreated);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelOppName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueScore, SaleChanceBeanWinPercentTvValueScoreResourcesGetStringPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWorkDay, modelWorkDay);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first bind; the
     * constructor's invalidateAll then narrows the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): saleChanceBean
        flag 1 (0x2L): null
        flag 2 (0x4L): model.place != null
        flag 3 (0x8L): model.place == null
    flag mapping end*/
}
