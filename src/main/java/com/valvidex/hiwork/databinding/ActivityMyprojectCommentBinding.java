/*
 * Declares the typed view fields of the my-project comment layout and the static factories that
 * create or attach them. Both inflate paths end in inflateInternal with
 * R.layout.activity_myproject_comment. The overloads without a component first fetch
 * DataBindingUtil's default component. bind does the same for a view that is already inflated.
 * Fields are filled once by the protected constructor, which the concrete subclass calls with
 * views mapped from the tree.
 */
package com.valvidex.hiwork.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for activity_myproject_comment ("对我的评价"): the final scorer's block and the list of
 * scorers. It declares no variables; MyProjectCommentActivity fills the views.
 */
public abstract class ActivityMyprojectCommentBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Every field is final and assigned only in the constructor.
     */
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivRight;
    /**
     * The one list in this layout; every other view is a single image or text.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcyScore;
    @NonNull
    public final android.widget.TextView tvHead;
    @NonNull
    public final android.widget.TextView tvInitiative;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPunctuality;
    @NonNull
    public final android.widget.TextView tvRole;
    @NonNull
    public final android.widget.TextView tvTechnicality;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The view parameters come in the order of the fields above (by name); the subclass passes
     * them positionally.
     */
    protected ActivityMyprojectCommentBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivRight
        , androidx.recyclerview.widget.RecyclerView rcyScore
        , android.widget.TextView tvHead
        , android.widget.TextView tvInitiative
        , android.widget.TextView tvName
        , android.widget.TextView tvPunctuality
        , android.widget.TextView tvRole
        , android.widget.TextView tvTechnicality
        , android.widget.TextView tvTitle
    ) {
        // The subclass passes 0 here, as it tracks no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        // The subclass passes slot 1 (iv_back) first and slot 2 (tv_title) last, matching this
        // parameter order.
        this.ivBack = ivBack;
        this.ivRight = ivRight;
        this.rcyScore = rcyScore;
        this.tvHead = tvHead;
        this.tvInitiative = tvInitiative;
        this.tvName = tvName;
        this.tvPunctuality = tvPunctuality;
        this.tvRole = tvRole;
        this.tvTechnicality = tvTechnicality;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityMyprojectCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyprojectCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // inflateInternal inflates the layout id and returns the binding created for it, cast to
        // this type.
        return androidx.databinding.ViewDataBinding.<ActivityMyprojectCommentBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.activity_myproject_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyprojectCommentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates to the parentless overload below, with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyprojectCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent the root element's layout_ attributes are not applied.
        return androidx.databinding.ViewDataBinding.<ActivityMyprojectCommentBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.activity_myproject_comment, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_myproject_comment layout.
     */
    public static ActivityMyprojectCommentBinding bind(@NonNull android.view.View view) {
        // Binds a view already inflated from this layout, without inflating anything.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyprojectCommentBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast assumes the binding looked up for this layout id is an
        // ActivityMyprojectCommentBinding.
        return (ActivityMyprojectCommentBinding) bind(component, view, com.valvidex.hiwork.R.layout.activity_myproject_comment);
    }
}
