/*
 * Typed holder for activity_authority_assignment: it exposes a check box, a frame with an image
 * and a text view, a title view typed only as View, a list and a second text view, plus two
 * bindable values, an AuthorityBean and an Integer type. The getters return the stored fields,
 * while the abstract setters leave storage, dirty-marking and rebind scheduling to a subclass.
 * Static factories inflate the layout or bind an existing view, and overloads without a component
 * pass DataBindingUtil's default component to their deprecated variants.
 */
package com.valvidex.hiwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.user.bean.AuthorityBean;

public abstract class ActivityAuthorityAssignmentBinding extends ViewDataBinding {
    @Bindable
    protected AuthorityBean mAuthorityData;
    /**
     * Boxed, so it stays null until setType is called.
     */
    @Bindable
    protected Integer mType;
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final FrameLayout flVisitor;

    @NonNull
    public final ImageView ivVisitor;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View llTitleLayout;

    @NonNull
    public final RecyclerView rvEmployeeList;

    @NonNull
    public final TextView tvAuthority;

    @NonNull
    public final TextView tvVisitor;

    /**
     * The views come already resolved from the subclass; this constructor only stores them.
     */
    protected ActivityAuthorityAssignmentBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkbox, FrameLayout flVisitor, ImageView ivVisitor, View llTitleLayout, RecyclerView rvEmployeeList, TextView tvAuthority, TextView tvVisitor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.flVisitor = flVisitor;
        this.ivVisitor = ivVisitor;
        this.llTitleLayout = llTitleLayout;
        this.rvEmployeeList = rvEmployeeList;
        this.tvAuthority = tvAuthority;
        this.tvVisitor = tvVisitor;
    }

    /**
     * Returns the last value passed to setAuthorityData, or null before the first call.
     */
    public AuthorityBean getAuthorityData() {
        return this.mAuthorityData;
    }

    /**
     * Returns null until setType has been called.
     */
    public Integer getType() {
        return this.mType;
    }

    public static ActivityAuthorityAssignmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAuthorityAssignmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; the cast relies on
        // activity_authority_assignment producing this binding type.
        return (ActivityAuthorityAssignmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_authority_assignment, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAuthorityAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAuthorityAssignmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned view.
        return (ActivityAuthorityAssignmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_authority_assignment, null, false, component);
    }

    public static ActivityAuthorityAssignmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAuthorityAssignmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind locates or creates the binding for a view already inflated from
        // activity_authority_assignment.
        return (ActivityAuthorityAssignmentBinding) bind(component, view, R.layout.activity_authority_assignment);
    }

    /**
     * An implementation must store the bean and request a rebind for bound views to reflect it.
     */
    public abstract void setAuthorityData(AuthorityBean authorityData);

    /**
     * Same contract as setAuthorityData; a null value is a valid argument for the boxed type.
     */
    public abstract void setType(Integer type);
}
