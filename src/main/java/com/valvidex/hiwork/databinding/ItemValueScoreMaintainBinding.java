package com.valvidex.hiwork.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding for item_value_score_maintain, one value-score rule. Score and description are bound;
 * ValueScoreMainTainAdapter fills the label rows by rule type and wires edit and delete.
 */
public abstract class ItemValueScoreMaintainBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layout;
    @NonNull
    public final android.widget.TextView tvDelete;
    @NonNull
    public final android.widget.TextView tvEdit;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTItme2;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTitle2;
    @Bindable
    protected com.valvidex.hiwork.bean.ValueScoreMainTainBean.Data mValueScore;

    /**
     * The view parameters come in the order of the fields above (by name); the subclass passes
     * them positionally.
     */
    protected ItemValueScoreMaintainBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout layout
        , android.widget.TextView tvDelete
        , android.widget.TextView tvEdit
        , android.widget.TextView tvName
        , android.widget.TextView tvTItme2
        , android.widget.TextView tvTitle
        , android.widget.TextView tvTitle2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvName = tvName;
        this.tvTItme2 = tvTItme2;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
    }

    /**
     * Stores the value, marks it dirty and schedules a rebind (variable id 33).
     */
    public abstract void setValueScore(@Nullable com.valvidex.hiwork.bean.ValueScoreMainTainBean.Data valueScore);

    @Nullable
    public com.valvidex.hiwork.bean.ValueScoreMainTainBean.Data getValueScore() {
        return mValueScore;
    }

    @NonNull
    public static ItemValueScoreMaintainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemValueScoreMaintainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ItemValueScoreMaintainBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_value_score_maintain, root, attachToRoot, component);
    }

    @NonNull
    public static ItemValueScoreMaintainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemValueScoreMaintainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent the root element's layout_ attributes are not applied.
        return androidx.databinding.ViewDataBinding.<ItemValueScoreMaintainBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_value_score_maintain, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_value_score_maintain layout.
     */
    public static ItemValueScoreMaintainBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemValueScoreMaintainBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ItemValueScoreMaintainBinding) bind(component, view, com.valvidex.hiwork.R.layout.item_value_score_maintain);
    }
}
