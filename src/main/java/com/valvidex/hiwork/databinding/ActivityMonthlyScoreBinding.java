/*
 * Declares the typed view fields of the monthly score layout and the static factories that produce
 * them. The inflate overloads without a component argument pass DataBindingUtil's default
 * component on to the deprecated overloads. Those call inflateInternal with
 * R.layout.activity_monthly_score. bind follows the same two-step path for a view that is already
 * inflated. The concrete subclass calls the protected constructor with views it has mapped from
 * the inflated tree.
 */
package com.valvidex.hiwork.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for activity_monthly_score, the monthly score list. It declares no variables:
 * MonthlyScoreActivity fills every view itself.
 */
public abstract class ActivityMonthlyScoreBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Each field is final and set once in the constructor, so a view cannot be replaced after
     * binding.
     */
    @NonNull
    public final com.valvidex.hiwork.widget.ClearEditText etSearch;
    @NonNull
    public final android.widget.ImageView ivCalc;
    @NonNull
    public final android.widget.ImageView ivLastYear;
    @NonNull
    public final android.widget.ImageView ivNextYear;
    @NonNull
    public final android.widget.ImageView ivRight;
    /**
     * Pull-to-refresh container from the SmartRefreshLayout library.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout mSmart;
    @NonNull
    public final android.widget.RadioGroup rdGroup;
    @NonNull
    public final android.widget.RadioButton rdbAll;
    @NonNull
    public final android.widget.RadioButton rdbAssessed;
    @NonNull
    public final android.widget.RadioButton rdbAssessing;
    @NonNull
    public final android.widget.RadioButton rdbNoAssess;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMonth;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvUserScore;
    @NonNull
    public final android.widget.TextView tvSearch;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvYear;

    /**
     * The view parameters come in the order of the fields above (by name); the subclass passes
     * them positionally.
     */
    protected ActivityMonthlyScoreBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.valvidex.hiwork.widget.ClearEditText etSearch
        , android.widget.ImageView ivCalc
        , android.widget.ImageView ivLastYear
        , android.widget.ImageView ivNextYear
        , android.widget.ImageView ivRight
        , com.scwang.smartrefresh.layout.SmartRefreshLayout mSmart
        , android.widget.RadioGroup rdGroup
        , android.widget.RadioButton rdbAll
        , android.widget.RadioButton rdbAssessed
        , android.widget.RadioButton rdbAssessing
        , android.widget.RadioButton rdbNoAssess
        , androidx.recyclerview.widget.RecyclerView rvMonth
        , androidx.recyclerview.widget.RecyclerView rvUserScore
        , android.widget.TextView tvSearch
        , android.widget.TextView tvTitle
        , android.widget.TextView tvYear
    ) {
        // _localFieldCount sizes the base class's tracking of observable fields. The subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // A view passed in the wrong position still compiles when the types match. For example,
        // swapping ivLastYear and ivNextYear would silently exchange the two arrows.
        this.etSearch = etSearch;
        this.ivCalc = ivCalc;
        this.ivLastYear = ivLastYear;
        this.ivNextYear = ivNextYear;
        this.ivRight = ivRight;
        this.mSmart = mSmart;
        this.rdGroup = rdGroup;
        this.rdbAll = rdbAll;
        this.rdbAssessed = rdbAssessed;
        this.rdbAssessing = rdbAssessing;
        this.rdbNoAssess = rdbNoAssess;
        this.rvMonth = rvMonth;
        this.rvUserScore = rvUserScore;
        this.tvSearch = tvSearch;
        this.tvTitle = tvTitle;
        this.tvYear = tvYear;
    }

    @NonNull
    public static ActivityMonthlyScoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMonthlyScoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // inflateInternal inflates the layout id and returns the binding created for it, cast to
        // this type.
        return androidx.databinding.ViewDataBinding.<ActivityMonthlyScoreBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.activity_monthly_score, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMonthlyScoreBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates like the three-argument overload, but to the parentless path below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMonthlyScoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent the root element's layout_ attributes are not applied.
        return androidx.databinding.ViewDataBinding.<ActivityMonthlyScoreBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.activity_monthly_score, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_monthly_score layout.
     */
    public static ActivityMonthlyScoreBinding bind(@NonNull android.view.View view) {
        // Binds a view already inflated from this layout, without inflating anything.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMonthlyScoreBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast assumes the binding looked up for this layout id is an
        // ActivityMonthlyScoreBinding.
        return (ActivityMonthlyScoreBinding) bind(component, view, com.valvidex.hiwork.R.layout.activity_monthly_score);
    }
}
