/*
 * Declares the typed view holder for the activity_app_manger layout, exposing its RecyclerView and
 * offering static factories that either inflate that layout or attach to a view already inflated
 * from it. Each overload without a component argument passes DataBindingUtil's default component
 * to its deprecated counterpart, which does the work through ViewDataBinding.
 */
package com.valvidex.hiwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.R;

public abstract class ActivityAppMangerBinding extends ViewDataBinding {

    /**
     * The only view exposed by reference; the subclass constructor supplies it after the layout's
     * views have been located.
     */
    @NonNull
    public final RecyclerView rvWorkTable;

    /**
     * _localFieldCount is passed straight to the base class, which uses it to size its
     * observed-field tracking.
     */
    protected ActivityAppMangerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvWorkTable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvWorkTable = rvWorkTable;
    }

    @NonNull
    public static ActivityAppMangerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAppMangerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_app_manger and returns the binding created
        // for it, so the cast holds only while that layout maps to this type; with attachToRoot
        // true the new view is added to root.
        return (ActivityAppMangerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_manger, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAppMangerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAppMangerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the inflated view is left detached and gets no layout parameters from
        // a parent.
        return (ActivityAppMangerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_manger, null, false, component);
    }

    public static ActivityAppMangerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAppMangerBinding bind(@NonNull View view, @Nullable Object component) {
        // This resolves to the inherited bind(Object, View, int), not to this method, because the
        // argument order differs.
        return (ActivityAppMangerBinding) bind(component, view, R.layout.activity_app_manger);
    }
}
