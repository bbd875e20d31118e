package com.valvidex.hiwork.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding for item_file_comment, one comment on a cloud-disk file. Author, time and content are
 * bound; FileCommentsAdapter shows or hides lytReply and writes the reply count into tvReply.
 */
public abstract class ItemFileCommentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout lytReply;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvReply;
    @NonNull
    public final android.widget.TextView tvTime;
    @Bindable
    protected com.valvidex.hiwork.clouddisk.bean.FileCommentBean.RecordsBean mComment;

    /**
     * The view parameters come in the order of the fields above (by name); the subclass passes
     * them positionally.
     */
    protected ItemFileCommentBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout lytReply
        , android.widget.TextView tvContent
        , android.widget.TextView tvName
        , android.widget.TextView tvReply
        , android.widget.TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytReply = lytReply;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvReply = tvReply;
        this.tvTime = tvTime;
    }

    /**
     * Stores the value, marks it dirty and schedules a rebind (variable id 12).
     */
    public abstract void setComment(@Nullable com.valvidex.hiwork.clouddisk.bean.FileCommentBean.RecordsBean comment);

    @Nullable
    public com.valvidex.hiwork.clouddisk.bean.FileCommentBean.RecordsBean getComment() {
        return mComment;
    }

    @NonNull
    public static ItemFileCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFileCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ItemFileCommentBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_file_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFileCommentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFileCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent the root element's layout_ attributes are not applied.
        return androidx.databinding.ViewDataBinding.<ItemFileCommentBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_file_comment, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_file_comment layout.
     */
    public static ItemFileCommentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFileCommentBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ItemFileCommentBinding) bind(component, view, com.valvidex.hiwork.R.layout.item_file_comment);
    }
}
