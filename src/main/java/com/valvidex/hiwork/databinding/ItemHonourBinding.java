package com.valvidex.hiwork.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding for item_honour, one honour of an employee: its name and date.
 */
public abstract class ItemHonourBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected com.valvidex.hiwork.knowledgeMap.bean.HonourBean mHonourData;

    /**
     * The view parameters come in the order of the fields above (by name); the subclass passes
     * them positionally.
     */
    protected ItemHonourBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Stores the value, marks it dirty and schedules a rebind (variable id 21).
     */
    public abstract void setHonourData(@Nullable com.valvidex.hiwork.knowledgeMap.bean.HonourBean honourData);

    @Nullable
    public com.valvidex.hiwork.knowledgeMap.bean.HonourBean getHonourData() {
        return mHonourData;
    }

    @NonNull
    public static ItemHonourBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHonourBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ItemHonourBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_honour, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHonourBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHonourBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent the root element's layout_ attributes are not applied.
        return androidx.databinding.ViewDataBinding.<ItemHonourBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_honour, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_honour layout.
     */
    public static ItemHonourBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHonourBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ItemHonourBinding) bind(component, view, com.valvidex.hiwork.R.layout.item_honour);
    }
}
