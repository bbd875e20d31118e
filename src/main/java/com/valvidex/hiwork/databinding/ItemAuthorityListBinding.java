/*
 * Declares the seven views and two bindable variables of the item_authority_list layout, together
 * with the static helpers that inflate or bind it. The protected constructor stores the views
 * handed over by a subclass, which also implements the two setters; the getters return the last
 * stored values. Inflate and bind overloads without a component argument delegate to the ones that
 * take one, passing DataBindingUtil's default component. Those overloads call ViewDataBinding with
 * the item_authority_list layout id.
 */
package com.valvidex.hiwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.user.bean.AuthorityBean;

public abstract class ItemAuthorityListBinding extends ViewDataBinding {

    /**
     * Item displayed by the row; null until setAuthorityData runs.
     */
    @Bindable
    protected AuthorityBean mAuthorityData;
    /**
     * Boxed, so it may be null; the subclass decides how a null is treated.
     */
    @Bindable
    protected Integer mType;
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final CheckBox cbCheck;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final LinearLayout llAuthorityLayout;
    @NonNull
    public final TextView tvDesc;
    /**
     * Typed as ImageView, so only image and view calls apply to it.
     */
    @NonNull
    public final ImageView tvEdit;
    @NonNull
    public final TextView tvName;

    public abstract void setAuthorityData(@Nullable AuthorityBean AuthorityData);
    public abstract void setType(@Nullable Integer Type);

    public AuthorityBean getAuthorityData() {
        return mAuthorityData;
    }
    public Integer getType() {
        return mType;
    }

    /**
     * The view arguments are stored in the order given; _localFieldCount goes to the base class as
     * the number of observable fields tracked.
     */
    protected ItemAuthorityListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnDelete
        , CheckBox cbCheck
        , ImageView ivHead
        , LinearLayout llAuthorityLayout
        , TextView tvDesc
        , ImageView tvEdit
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.cbCheck = cbCheck;
        this.ivHead = ivHead;
        this.llAuthorityLayout = llAuthorityLayout;
        this.tvDesc = tvDesc;
        this.tvEdit = tvEdit;
        this.tvName = tvName;
    }
    /**
     * root may supply layout parameters; the view is added to it only when attachToRoot is true.
     */
    public static ItemAuthorityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAuthorityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemAuthorityListBinding>inflateInternal(inflater, R.layout.item_authority_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAuthorityListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAuthorityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and false, so the view is returned detached.
        return ViewDataBinding.<ItemAuthorityListBinding>inflateInternal(inflater, R.layout.item_authority_list, null, false, bindingComponent);
    }
    @NonNull
    public static ItemAuthorityListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAuthorityListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an inflated item_authority_list layout; the result is cast to
        // this type.
        return (ItemAuthorityListBinding) bind(bindingComponent, view, R.layout.item_authority_list);
    }
}
