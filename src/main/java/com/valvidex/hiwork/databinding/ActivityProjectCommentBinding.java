/*
 * Gives typed access to the views of the activity_project_comment layout. The static inflate and
 * bind methods build the concrete subclass through the data binding library. The library collects
 * the layout's views and passes them to the protected constructor, which stores them as public
 * final fields. Only the four-argument inflate and the two-argument bind name the layout resource;
 * every other overload forwards to one of them with the default component. Nothing has to be set
 * before use, so callers read the fields straight after inflation.
 */
package com.valvidex.hiwork.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for activity_project_comment, the list of evaluations of a sale chance. It declares
 * no variables; ProjectCommentActivity fills the views.
 */
public abstract class ActivityProjectCommentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivRight;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcyScore;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smart;
    @NonNull
    public final android.widget.TextView tvMyComment;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The view parameters come in the order of the fields above (by name); the subclass passes
     * them positionally.
     */
    protected ActivityProjectCommentBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivRight
        , androidx.recyclerview.widget.RecyclerView rcyScore
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smart
        , android.widget.TextView tvMyComment
        , android.widget.TextView tvTitle
    ) {
        // _localFieldCount is the number of observable objects the base class watches; the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivRight = ivRight;
        this.rcyScore = rcyScore;
        this.smart = smart;
        this.tvMyComment = tvMyComment;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityProjectCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with whatever component DataBindingUtil holds as its default, which may be
        // null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProjectCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters and
        // the new view stays detached. The library constructs the class registered for this layout
        // id, and the result is returned as this type.
        return androidx.databinding.ViewDataBinding.<ActivityProjectCommentBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.activity_project_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProjectCommentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same result as inflate(inflater, null, false).
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProjectCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent the root element's layout_ attributes are not applied.
        return androidx.databinding.ViewDataBinding.<ActivityProjectCommentBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.activity_project_comment, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_project_comment layout.
     */
    public static ActivityProjectCommentBinding bind(@NonNull android.view.View view) {
        // Wraps a view tree that already exists instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProjectCommentBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The layout id tells the library which concrete binding to construct over the given
        // views.
        return (ActivityProjectCommentBinding) bind(component, view, com.valvidex.hiwork.R.layout.activity_project_comment);
    }
}
