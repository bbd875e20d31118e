package com.valvidex.hiwork.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding for item_last_project_comment, one final scorer with the scores given to them
 * (rlView, filled by LastProjectCommentAdapter with a nested list).
 */
public abstract class ItemLastProjectCommentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rlView;
    @NonNull
    public final android.widget.TextView tvFaceName;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvRole;
    @Bindable
    protected com.valvidex.hiwork.saleTriangle.bean.AllSaleScoreListBean.Data mScore;

    /**
     * The view parameters come in the order of the fields above (by name); the subclass passes
     * them positionally.
     */
    protected ItemLastProjectCommentBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rlView
        , android.widget.TextView tvFaceName
        , android.widget.TextView tvName
        , android.widget.TextView tvRole
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlView = rlView;
        this.tvFaceName = tvFaceName;
        this.tvName = tvName;
        this.tvRole = tvRole;
    }

    /**
     * Stores the value, marks it dirty and schedules a rebind (variable id 27).
     */
    public abstract void setScore(@Nullable com.valvidex.hiwork.saleTriangle.bean.AllSaleScoreListBean.Data score);

    @Nullable
    public com.valvidex.hiwork.saleTriangle.bean.AllSaleScoreListBean.Data getScore() {
        return mScore;
    }

    @NonNull
    public static ItemLastProjectCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLastProjectCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ItemLastProjectCommentBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_last_project_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLastProjectCommentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLastProjectCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent the root element's layout_ attributes are not applied.
        return androidx.databinding.ViewDataBinding.<ItemLastProjectCommentBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_last_project_comment, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_last_project_comment layout.
     */
    public static ItemLastProjectCommentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLastProjectCommentBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ItemLastProjectCommentBinding) bind(component, view, com.valvidex.hiwork.R.layout.item_last_project_comment);
    }
}
