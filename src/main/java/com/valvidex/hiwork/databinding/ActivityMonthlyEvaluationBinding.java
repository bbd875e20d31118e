/*
 * Gives typed, final access to the ten views with ids in activity_monthly_evaluation, plus the
 * static ways to get a binding. Each inflate overload ends in inflateInternal with this layout id,
 * and each bind overload wraps an already inflated root using the same id. Overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the deprecated
 * overload that takes one, so both routes share one path. The class is abstract; the instance
 * returned is a subclass that the binding library picks for this layout.
 */
package com.valvidex.hiwork.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for activity_monthly_evaluation, the monthly evaluation screen. It declares no
 * variables: MonthlyEvaluationActivity fills every view itself.
 */
public abstract class ActivityMonthlyEvaluationBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so a reference read from it
     * stays the same view for the binding's lifetime.
     */
    @NonNull
    public final android.widget.ImageView ivLastYear;
    @NonNull
    public final android.widget.ImageView ivNextYear;
    @NonNull
    public final android.widget.ImageView ivRight;
    /**
     * A SmartRefreshLayout, the pull-to-refresh container from the scwang library.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout mSmart;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvEvaluation;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMonth;
    @NonNull
    public final android.widget.TextView tvLeaveTotal;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTotal;
    @NonNull
    public final android.widget.TextView tvYear;

    /**
     * The view parameters come in the order of the fields above (by name); the subclass passes
     * them positionally.
     */
    protected ActivityMonthlyEvaluationBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView ivLastYear
        , android.widget.ImageView ivNextYear
        , android.widget.ImageView ivRight
        , com.scwang.smartrefresh.layout.SmartRefreshLayout mSmart
        , androidx.recyclerview.widget.RecyclerView rvEvaluation
        , androidx.recyclerview.widget.RecyclerView rvMonth
        , android.widget.TextView tvLeaveTotal
        , android.widget.TextView tvTitle
        , android.widget.TextView tvTotal
        , android.widget.TextView tvYear
    ) {
        // _localFieldCount is the number of observable fields the base class tracks for change
        // callbacks; it is passed straight through.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLastYear = ivLastYear;
        this.ivNextYear = ivNextYear;
        this.ivRight = ivRight;
        this.mSmart = mSmart;
        this.rvEvaluation = rvEvaluation;
        this.rvMonth = rvMonth;
        this.tvLeaveTotal = tvLeaveTotal;
        this.tvTitle = tvTitle;
        this.tvTotal = tvTotal;
        this.tvYear = tvYear;
    }

    @NonNull
    public static ActivityMonthlyEvaluationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil.setDefaultComponent last set, or null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMonthlyEvaluationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // When attachToRoot is true the inflated tree is added to root; when it is false, root
        // only supplies layout parameters.
        return androidx.databinding.ViewDataBinding.<ActivityMonthlyEvaluationBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.activity_monthly_evaluation, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMonthlyEvaluationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMonthlyEvaluationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent the root element's layout_ attributes are not applied.
        return androidx.databinding.ViewDataBinding.<ActivityMonthlyEvaluationBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.activity_monthly_evaluation, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_monthly_evaluation layout.
     */
    public static ActivityMonthlyEvaluationBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMonthlyEvaluationBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The layout id lets the library build the binding class registered for this layout, which
        // is what makes the cast hold.
        return (ActivityMonthlyEvaluationBinding) bind(component, view, com.valvidex.hiwork.R.layout.activity_monthly_evaluation);
    }
}
