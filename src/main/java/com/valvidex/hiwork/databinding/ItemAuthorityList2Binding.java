/*
 * Declares the views and the two bindable variables of the item_authority_list2 layout, and offers
 * static ways to inflate or bind it. Subclasses fill the four view fields through the protected
 * constructor and implement the two setters; the getters return whatever those setters last
 * stored. The inflate and bind overloads that lack a component argument forward DataBindingUtil's
 * default component to the ones that take one. Those overloads then call ViewDataBinding with the
 * item_authority_list2 layout id.
 */
package com.valvidex.hiwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.user.bean.AuthorityBean;

public abstract class ItemAuthorityList2Binding extends ViewDataBinding {

    /**
     * Item shown by the row; it is null until setAuthorityData is called.
     */
    @Bindable
    protected AuthorityBean mAuthorityData;
    /**
     * Boxed, so it can be null; nothing in this class reads it.
     */
    @Bindable
    protected Integer mType;
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final CheckBox cbCheck;
    @NonNull
    public final TextView tvDesc;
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
     * _localFieldCount tells the base class how many observable fields the subclass tracks; the
     * views are stored in the order given.
     */
    protected ItemAuthorityList2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnDelete
        , CheckBox cbCheck
        , TextView tvDesc
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.cbCheck = cbCheck;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
    }
    /**
     * root may supply layout parameters; the row is added to it only when attachToRoot is true.
     */
    public static ItemAuthorityList2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAuthorityList2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemAuthorityList2Binding>inflateInternal(inflater, R.layout.item_authority_list2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAuthorityList2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAuthorityList2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is passed, so the returned row is detached and gets no layout parameters from
        // a container.
        return ViewDataBinding.<ItemAuthorityList2Binding>inflateInternal(inflater, R.layout.item_authority_list2, null, false, bindingComponent);
    }
    @NonNull
    public static ItemAuthorityList2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAuthorityList2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an inflated item_authority_list2 layout; the result is cast to
        // this type.
        return (ItemAuthorityList2Binding) bind(bindingComponent, view, R.layout.item_authority_list2);
    }
}
