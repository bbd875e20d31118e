/*
 * Declares the binding type for the item_train_list layout. It holds the tvState view and a
 * UserScoreBean record, and its static inflate and bind methods create or attach an instance that
 * a subclass completes. The overloads without a component pass DataBindingUtil's default component
 * to the ones that take it.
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
import com.valvidex.hiwork.oa.monthevaluation.bean.UserScoreBean;

public abstract class ItemTrainListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvState;
    /**
     * Set only through setUserScoreBean in a subclass, so it stays null until then.
     */
    @Bindable
    protected UserScoreBean.RecordsBean mUserScoreBean;

    protected ItemTrainListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView tvState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvState = tvState;
    }

    /**
     * Each subclass decides whether storing a record also schedules a rebind.
     */
    public abstract void setUserScoreBean(@Nullable UserScoreBean.RecordsBean UserScoreBean);

    @Nullable
    public UserScoreBean.RecordsBean getUserScoreBean() {
        return mUserScoreBean;
    }

    @NonNull
    public static ItemTrainListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root, while false only uses root for layout
        // parameters, the usual choice inside list adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTrainListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTrainListBinding>inflateInternal(inflater, R.layout.item_train_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemTrainListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTrainListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the row is inflated detached and without parent layout parameters.
        return ViewDataBinding.<ItemTrainListBinding>inflateInternal(inflater, R.layout.item_train_list, null, false, component);
    }
    public static ItemTrainListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTrainListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_train_list layout, since the result is cast to this
        // type.
        return (ItemTrainListBinding)bind(component, view, R.layout.item_train_list);
    }
}
