package com.valvidex.hiwork.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding for item_value_score_title, one value-score rule type: its label and code.
 */
public abstract class ItemValueScoreTitleBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTitle;
    @Bindable
    protected com.valvidex.hiwork.bean.ValueScoreTitleBean.Data mValueScore;

    /**
     * The view parameters come in the order of the fields above (by name); the subclass passes
     * them positionally.
     */
    protected ItemValueScoreTitleBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    /**
     * Stores the value, marks it dirty and schedules a rebind (variable id 33).
     */
    public abstract void setValueScore(@Nullable com.valvidex.hiwork.bean.ValueScoreTitleBean.Data valueScore);

    @Nullable
    public com.valvidex.hiwork.bean.ValueScoreTitleBean.Data getValueScore() {
        return mValueScore;
    }

    @NonNull
    public static ItemValueScoreTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemValueScoreTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ItemValueScoreTitleBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_value_score_title, root, attachToRoot, component);
    }

    @NonNull
    public static ItemValueScoreTitleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemValueScoreTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent the root element's layout_ attributes are not applied.
        return androidx.databinding.ViewDataBinding.<ItemValueScoreTitleBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_value_score_title, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_value_score_title layout.
     */
    public static ItemValueScoreTitleBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemValueScoreTitleBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ItemValueScoreTitleBinding) bind(component, view, com.valvidex.hiwork.R.layout.item_value_score_title);
    }
}
