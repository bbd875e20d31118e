package com.valvidex.hiwork.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding for item_his_comment, one comment in a sale chance's history: "author: content" and
 * the time.
 */
public abstract class ItemHisCommentBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected com.valvidex.hiwork.saleTriangle.bean.CommentBean.DataListBean mComment;

    /**
     * The view parameters come in the order of the fields above (by name); the subclass passes
     * them positionally.
     */
    protected ItemHisCommentBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Stores the value, marks it dirty and schedules a rebind (variable id 12).
     */
    public abstract void setComment(@Nullable com.valvidex.hiwork.saleTriangle.bean.CommentBean.DataListBean comment);

    @Nullable
    public com.valvidex.hiwork.saleTriangle.bean.CommentBean.DataListBean getComment() {
        return mComment;
    }

    @NonNull
    public static ItemHisCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHisCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ItemHisCommentBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_his_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHisCommentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHisCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent the root element's layout_ attributes are not applied.
        return androidx.databinding.ViewDataBinding.<ItemHisCommentBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_his_comment, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_his_comment layout.
     */
    public static ItemHisCommentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHisCommentBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ItemHisCommentBinding) bind(component, view, com.valvidex.hiwork.R.layout.item_his_comment);
    }
}
