package com.valvidex.hiwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvidex.hiwork.R;

/**
 * Binds one WrmodelBean to item_bar_report: the name, the score as text and the score as the
 * bar's progress (0 to 100).
 */
public class ItemBarReportBindingImpl extends ItemBarReportBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view the binding holds carries a tag, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemBarReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: one more than the highest index (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBarReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbScore.setTag(null);
        this.tvName.setTag(null);
        this.tvScore.setTag(null);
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
        // Variable ids from DataBinderMapperImpl.InnerBrLookup: 10 is barReportBean.
        if (10 == variableId) {
            setBarReportBean((com.valvidex.hiwork.oa.score.bean.ScoreBean.WrmodelBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBarReportBean(@Nullable com.valvidex.hiwork.oa.score.bean.ScoreBean.WrmodelBean BarReportBean) {
        // The field is written before the dirty bit is set, so the rebind reads the new value.
        this.mBarReportBean = BarReportBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
            mDirtyFlags = 0;
        }
        com.valvidex.hiwork.oa.score.bean.ScoreBean.WrmodelBean barReportBean = mBarReportBean;
        java.lang.String barReportBeanTvNameText = null;
        int barReportBeanPbScoreProgress = 0;
        java.lang.String barReportBeanTvScoreText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null barReportBean leaves these values at their defaults, which clears the views.
                if (barReportBean != null) {
                    barReportBeanTvNameText = barReportBean.getName();
                    // The score is a string such as "86.5"; the bar shows its whole part, and null or text that is not a number shows an empty bar.
                    barReportBeanPbScoreProgress = barReportBean.getScore() == null ? 0 : (int) parse(barReportBean.getScore(), 0f);
                    barReportBeanTvScoreText = barReportBean.getScore();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, barReportBeanTvNameText);
            this.pbScore.setProgress(barReportBeanPbScoreProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScore, barReportBeanTvScoreText);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): barReportBean
        flag 1 (0x2L): null
    flag mapping end*/
}
