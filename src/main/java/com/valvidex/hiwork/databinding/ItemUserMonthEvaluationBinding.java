/*
 * Declares the binding type for the item_user_month_evaluation row, which holds one
 * AssessEmployeeInfoListBean record. It exposes each view the layout names, including two
 * LastInputEditText score inputs, six lettered groups A to F each with a LinearLayout, a
 * ProgressBar and a TextView, and several labels. Instances come from the static inflate and bind
 * methods, and a subclass supplies setUserEvaluationBean.
 */
package com.valvidex.hiwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.oa.monthevaluation.bean.UserEvaluationBean;

public abstract class ItemUserMonthEvaluationBinding extends ViewDataBinding {

    @NonNull
    public final com.valvidex.hiwork.widget.LastInputEditText etAdminScore;
    @NonNull
    public final com.valvidex.hiwork.widget.LastInputEditText etScore;
    @NonNull
    public final android.widget.ImageView ivDownMore;
    /**
     * llA to llF, pbA to pbF and tvA to tvF are kept as separate fields rather than arrays, so
     * code that handles one letter must pick the three matching fields by name.
     */
    @NonNull
    public final android.widget.LinearLayout llA;
    @NonNull
    public final android.widget.LinearLayout llB;
    @NonNull
    public final android.widget.LinearLayout llC;
    @NonNull
    public final android.widget.LinearLayout llD;
    @NonNull
    public final android.widget.LinearLayout llE;
    @NonNull
    public final android.widget.LinearLayout llF;
    @NonNull
    public final android.widget.LinearLayout llScore;
    @NonNull
    public final android.widget.LinearLayout llTimeContent;
    @NonNull
    public final android.widget.ProgressBar pbA;
    @NonNull
    public final android.widget.ProgressBar pbB;
    @NonNull
    public final android.widget.ProgressBar pbC;
    @NonNull
    public final android.widget.ProgressBar pbD;
    @NonNull
    public final android.widget.ProgressBar pbE;
    @NonNull
    public final android.widget.ProgressBar pbF;
    @NonNull
    public final android.widget.TextView tvA;
    @NonNull
    public final android.widget.TextView tvAdminScore;
    @NonNull
    public final android.widget.TextView tvB;
    @NonNull
    public final android.widget.TextView tvC;
    @NonNull
    public final android.widget.TextView tvD;
    @NonNull
    public final android.widget.TextView tvE;
    @NonNull
    public final android.widget.TextView tvEvaluate;
    @NonNull
    public final android.widget.TextView tvF;
    @NonNull
    public final android.widget.TextView tvHead;
    @NonNull
    public final android.widget.TextView tvScore;
    @NonNull
    public final android.widget.TextView tvState;
    /**
     * Holds the last record given to setUserEvaluationBean, and stays null until one is set.
     */
    @Bindable
    protected UserEvaluationBean.AssessEmployeeInfoListBean mUserEvaluationBean;

    /**
     * Views arrive in alphabetical order of their names, and because many share a type, swapping
     * two arguments of the same type compiles and wires the wrong view without any error.
     */
    protected ItemUserMonthEvaluationBinding(Object _bindingComponent, View _root,
        int _localFieldCount, com.valvidex.hiwork.widget.LastInputEditText etAdminScore,
        com.valvidex.hiwork.widget.LastInputEditText etScore, android.widget.ImageView ivDownMore,
        android.widget.LinearLayout llA, android.widget.LinearLayout llB,
        android.widget.LinearLayout llC, android.widget.LinearLayout llD,
        android.widget.LinearLayout llE, android.widget.LinearLayout llF,
        android.widget.LinearLayout llScore, android.widget.LinearLayout llTimeContent,
        android.widget.ProgressBar pbA, android.widget.ProgressBar pbB,
        android.widget.ProgressBar pbC, android.widget.ProgressBar pbD,
        android.widget.ProgressBar pbE, android.widget.ProgressBar pbF,
        android.widget.TextView tvA, android.widget.TextView tvAdminScore,
        android.widget.TextView tvB, android.widget.TextView tvC, android.widget.TextView tvD,
        android.widget.TextView tvE, android.widget.TextView tvEvaluate,
        android.widget.TextView tvF, android.widget.TextView tvHead,
        android.widget.TextView tvScore, android.widget.TextView tvState) {
        // The local field count goes straight to ViewDataBinding, which uses it as the number of
        // observable fields it can watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.etAdminScore = etAdminScore;
        this.etScore = etScore;
        this.ivDownMore = ivDownMore;
        this.llA = llA;
        this.llB = llB;
        this.llC = llC;
        this.llD = llD;
        this.llE = llE;
        this.llF = llF;
        this.llScore = llScore;
        this.llTimeContent = llTimeContent;
        this.pbA = pbA;
        this.pbB = pbB;
        this.pbC = pbC;
        this.pbD = pbD;
        this.pbE = pbE;
        this.pbF = pbF;
        this.tvA = tvA;
        this.tvAdminScore = tvAdminScore;
        this.tvB = tvB;
        this.tvC = tvC;
        this.tvD = tvD;
        this.tvE = tvE;
        this.tvEvaluate = tvEvaluate;
        this.tvF = tvF;
        this.tvHead = tvHead;
        this.tvScore = tvScore;
        this.tvState = tvState;
    }

    /**
     * The subclass decides whether setting a record also marks bindings dirty and requests a
     * rebind.
     */
    public abstract void setUserEvaluationBean(@Nullable UserEvaluationBean.AssessEmployeeInfoListBean UserEvaluationBean);

    @Nullable
    public UserEvaluationBean.AssessEmployeeInfoListBean getUserEvaluationBean() {
        return mUserEvaluationBean;
    }

    @NonNull
    public static ItemUserMonthEvaluationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemUserMonthEvaluationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_user_month_evaluation and returns the binding made for it,
        // and with attachToRoot false the row is not added to root, which then only supplies
        // layout parameters.
        return ViewDataBinding.<ItemUserMonthEvaluationBinding>inflateInternal(inflater, R.layout.item_user_month_evaluation, root, attachToRoot, component);
    }
    @NonNull
    public static ItemUserMonthEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemUserMonthEvaluationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the root view has no parent layout parameters until it is
        // added to a container.
        return ViewDataBinding.<ItemUserMonthEvaluationBinding>inflateInternal(inflater, R.layout.item_user_month_evaluation, null, false, component);
    }
    public static ItemUserMonthEvaluationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemUserMonthEvaluationBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Expects a view already inflated from item_user_month_evaluation, since the result is
        // cast to this type.
        return (ItemUserMonthEvaluationBinding)bind(component, view, R.layout.item_user_month_evaluation);
    }
}
