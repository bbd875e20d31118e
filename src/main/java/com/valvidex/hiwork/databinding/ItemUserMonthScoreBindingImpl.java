/*
 * Fills one user's monthly score row from a RecordsBean: name, id, two rate lines, five scores
 * with a minute suffix, and a status memo shown in two views. setUserScoreBean or invalidateAll
 * sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes those bits, reads
 * the getters once and writes the formatted strings into the views. No listener writes view text
 * back to the bean, so data flows only from the bean to the views.
 */
package com.valvidex.hiwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvidex.hiwork.R;

public class ItemUserMonthScoreBindingImpl extends ItemUserMonthScoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no bound expression take slots 12 to 14, after tagged slots 0 to 11,
     * which gives the array size of 15 passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lineView, 12);
        sViewsWithIds.put(R.id.llScore, 13);
        sViewsWithIds.put(R.id.lytRater, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 1 shows the employee name; each mboundViewN field holds bindings slot N.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Slot 10 shows the total score followed by the minute resource.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Slot 2 shows the number resource followed directly by the employee id.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Slots 3 and 4 show the accessor rate and the administration rate, each placed between its
     * label resource and the percent resource.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Slots 5 to 8 show the accessor, accessor administration, report discipline and leave
     * discipline scores, each followed by the minute resource.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Slot 9 shows the status memo unchanged, the same text that goes to tvState.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * 0x1 marks a new bean and 0x2 a full rebind; -1L starts with every bit set, so the first pass
     * writes all views.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 15-slot array from the tags and from sViewsWithIds before the private
     * constructor casts each slot.
     */
    public ItemUserMonthScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemUserMonthScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, then slots 13, 14, 12 and 11 as the base class's four public
        // views.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // tvState sits in tagged slot 11 because it has a bound expression, so its binding tag is
        // cleared like those of the private views.
        this.tvState.setTag(null);
        setRootTag(root);
        // Only schedules the first pass; values reach the views when executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which still passes the 0x3 mask, so every view
                // is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidate call until the scheduled pass clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 32 through the typed setter. Other ids return false and change
     * nothing; a value of another type under id 32 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setUserScoreBean((com.valvidex.hiwork.oa.monthevaluation.bean.UserScoreBean.RecordsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x1 and rebinds even for the same bean or for null.
     */
    @Override
    public void setUserScoreBean(@Nullable com.valvidex.hiwork.oa.monthevaluation.bean.UserScoreBean.RecordsBean UserScoreBean) {
        this.mUserScoreBean = UserScoreBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding know that property 32 changed.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * No observed fields exist, so every call returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock in one step, so a setter call during the view
        // writes causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userScoreBeanStatusMemo = null;
        // The numeric defaults are 0, so with no bean each number appears as 0.0 before or after
        // its resource, while the name, id and memo stay null.
        double userScoreBeanAccessorRate = 0;
        double userScoreBeanTotalScore = 0;
        double userScoreBeanAdministrationRate = 0;
        double userScoreBeanLeaveDisciplineScore = 0;
        double userScoreBeanAccessorScore = 0;
        double userScoreBeanAccessorAdministrationScore = 0;
        // Reads the field once so that all values in this pass come from one bean.
        com.valvidex.hiwork.oa.monthevaluation.bean.UserScoreBean.RecordsBean userScoreBean = mUserScoreBean;
        double userScoreBeanReportDisciplineScore = 0;
        java.lang.String userScoreBeanEmpName = null;
        java.lang.String userScoreBeanEmpId = null;
        java.lang.String scorePercentUserScoreBeanAccessorRate = null;
        java.lang.String scorePercentUserScoreBeanAccessorRatePercent = null;
        java.lang.String userScoreBeanAccessorAdministrationScoreMinute = null;
        java.lang.String userScoreBeanReportDisciplineScoreMinute = null;
        java.lang.String userScoreBeanAccessorScoreMinute = null;
        java.lang.String numberUserScoreBeanEmpId = null;
        java.lang.String userScoreBeanTotalScoreMinute = null;
        java.lang.String adminScorePercentUserScoreBeanAdministrationRate = null;
        java.lang.String adminScorePercentUserScoreBeanAdministrationRatePercent = null;
        java.lang.String userScoreBeanLeaveDisciplineScoreMinute = null;

        // Runs on 0x1 or 0x2; for example, invalidateAll's 0x2 gives 0x2 & 0x3 = 0x2, which is
        // nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // Doubles are concatenated with Java's default formatting, so an accessorRate of
                // 60.0 gives the score_percent resource, then 60.0 rather than 60, then the
                // percent resource; the rate lines are built in those two steps.
                if (userScoreBean != null) {
                    // read userScoreBean.accessorRate
                    userScoreBeanAccessorRate = userScoreBean.getAccessorRate();
                    // read userScoreBean.statusMemo
                    userScoreBeanStatusMemo = userScoreBean.getStatusMemo();
                    // read userScoreBean.accessorAdministrationScore
                    userScoreBeanAccessorAdministrationScore = userScoreBean.getAccessorAdministrationScore();
                    // read userScoreBean.reportDisciplineScore
                    userScoreBeanReportDisciplineScore = userScoreBean.getReportDisciplineScore();
                    // read userScoreBean.accessorScore
                    userScoreBeanAccessorScore = userScoreBean.getAccessorScore();
                    // read userScoreBean.empName
                    userScoreBeanEmpName = userScoreBean.getEmpName();
                    // read userScoreBean.empId
                    userScoreBeanEmpId = userScoreBean.getEmpId();
                    // read userScoreBean.totalScore
                    userScoreBeanTotalScore = userScoreBean.getTotalScore();
                    // read userScoreBean.administrationRate
                    userScoreBeanAdministrationRate = userScoreBean.getAdministrationRate();
                    // read userScoreBean.leaveDisciplineScore
                    userScoreBeanLeaveDisciplineScore = userScoreBean.getLeaveDisciplineScore();
                }


                // read @string/score_percent + userScoreBean.accessorRate
                scorePercentUserScoreBeanAccessorRate = (this.mboundView3.getResources().getString(R.string.score_percent)) + (userScoreBeanAccessorRate);
                // read userScoreBean.accessorAdministrationScore + @string/minute
                userScoreBeanAccessorAdministrationScoreMinute = (userScoreBeanAccessorAdministrationScore) + (this.mboundView6.getResources().getString(R.string.minute));
                // read userScoreBean.reportDisciplineScore + @string/minute
                userScoreBeanReportDisciplineScoreMinute = (userScoreBeanReportDisciplineScore) + (this.mboundView7.getResources().getString(R.string.minute));
                // read userScoreBean.accessorScore + @string/minute
                userScoreBeanAccessorScoreMinute = (userScoreBeanAccessorScore) + (this.mboundView5.getResources().getString(R.string.minute));
                // read @string/number + userScoreBean.empId
                numberUserScoreBeanEmpId = (this.mboundView2.getResources().getString(R.string.number)) + (userScoreBeanEmpId);
                // read userScoreBean.totalScore + @string/minute
                userScoreBeanTotalScoreMinute = (userScoreBeanTotalScore) + (this.mboundView10.getResources().getString(R.string.minute));
                // read @string/admin_score_percent + userScoreBean.administrationRate
                adminScorePercentUserScoreBeanAdministrationRate = (this.mboundView4.getResources().getString(R.string.admin_score_percent)) + (userScoreBeanAdministrationRate);
                // read userScoreBean.leaveDisciplineScore + @string/minute
                userScoreBeanLeaveDisciplineScoreMinute = (userScoreBeanLeaveDisciplineScore) + (this.mboundView8.getResources().getString(R.string.minute));
                // read @string/score_percent + userScoreBean.accessorRate + @string/percent
                scorePercentUserScoreBeanAccessorRatePercent = (scorePercentUserScoreBeanAccessorRate) + (this.mboundView3.getResources().getString(R.string.percent));
                // read @string/admin_score_percent + userScoreBean.administrationRate + @string/percent
                adminScorePercentUserScoreBeanAdministrationRatePercent = (adminScorePercentUserScoreBeanAdministrationRate) + (this.mboundView4.getResources().getString(R.string.percent));
        }
        // Writes the views only in the pass that just computed the strings, using the same mask as
        // the read block.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userScoreBeanEmpName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, userScoreBeanTotalScoreMinute);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, numberUserScoreBeanEmpId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, scorePercentUserScoreBeanAccessorRatePercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, adminScorePercentUserScoreBeanAdministrationRatePercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, userScoreBeanAccessorScoreMinute);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, userScoreBeanAccessorAdministrationScoreMinute);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, userScoreBeanReportDisciplineScoreMinute);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, userScoreBeanLeaveDisciplineScoreMinute);
            // The memo goes to both mboundView9 and tvState in every pass, so the two views always
            // show the same text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, userScoreBeanStatusMemo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, userScoreBeanStatusMemo);
        }
    }
}
