package com.valvidex.hiwork.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding for item_personnel, one person who can be assigned to a sale chance. Name and user
 * code are bound; PersonnelAdapter sets the initial, the assigned flag, the state and the labels
 * in flyLable.
 */
public abstract class ItemPersonnelBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.valvidex.hiwork.widget.FlowLayout flyLable;
    @NonNull
    public final android.widget.TextView tvFaceName;
    @NonNull
    public final android.widget.TextView tvFlag;
    @NonNull
    public final android.widget.TextView tvState;
    @Bindable
    protected com.valvidex.hiwork.saleTriangle.bean.PersonneBean.PersonneData mPersonneData;

    /**
     * The view parameters come in the order of the fields above (by name); the subclass passes
     * them positionally.
     */
    protected ItemPersonnelBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.valvidex.hiwork.widget.FlowLayout flyLable
        , android.widget.TextView tvFaceName
        , android.widget.TextView tvFlag
        , android.widget.TextView tvState
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flyLable = flyLable;
        this.tvFaceName = tvFaceName;
        this.tvFlag = tvFlag;
        this.tvState = tvState;
    }

    /**
     * Stores the value, marks it dirty and schedules a rebind (variable id 22).
     */
    public abstract void setPersonneData(@Nullable com.valvidex.hiwork.saleTriangle.bean.PersonneBean.PersonneData personneData);

    @Nullable
    public com.valvidex.hiwork.saleTriangle.bean.PersonneBean.PersonneData getPersonneData() {
        return mPersonneData;
    }

    @NonNull
    public static ItemPersonnelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPersonnelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ItemPersonnelBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_personnel, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPersonnelBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPersonnelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent the root element's layout_ attributes are not applied.
        return androidx.databinding.ViewDataBinding.<ItemPersonnelBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_personnel, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_personnel layout.
     */
    public static ItemPersonnelBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPersonnelBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ItemPersonnelBinding) bind(component, view, com.valvidex.hiwork.R.layout.item_personnel);
    }
}
