/*
 * Holds the six TextViews of one item_other_project_comment row and the DataScore shown in it. The
 * constructor is protected, so callers get an instance only through the static inflate and bind
 * factories. Those factories pass the layout id to ViewDataBinding.inflateInternal or bind, using
 * DataBindingUtil's default component when none is given. The concrete
 * ItemOtherProjectCommentBindingImpl fills the view fields from its binding array and implements
 * setScore.
 */
package com.valvidex.hiwork.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding for item_other_project_comment, one score given by another user: name and role are
 * bound, OtherProjectCommentAdapter writes the initial and the three scores.
 */
public abstract class ItemOtherProjectCommentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvFaceName;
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
    /**
     * Written only through setScore in the subclass. Stays null until that call, because neither
     * constructor sets it.
     */
    @Bindable
    protected com.valvidex.hiwork.saleTriangle.bean.AllSaleScoreListBean.Data.DataScore mScore;

    /**
     * The view parameters come in the order of the fields above (by name); the subclass passes
     * them positionally.
     */
    protected ItemOtherProjectCommentBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView tvFaceName
        , android.widget.TextView tvInitiative
        , android.widget.TextView tvName
        , android.widget.TextView tvPunctuality
        , android.widget.TextView tvRole
        , android.widget.TextView tvTechnicality
    ) {
        // _localFieldCount is the number of observable fields the binding watches; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // All six parameters are TextViews. If the subclass passed them in the wrong positional
        // order, the code would still compile and the fields would silently point at the wrong
        // views.
        this.tvFaceName = tvFaceName;
        this.tvInitiative = tvInitiative;
        this.tvName = tvName;
        this.tvPunctuality = tvPunctuality;
        this.tvRole = tvRole;
        this.tvTechnicality = tvTechnicality;
    }

    /**
     * Stores the value, marks it dirty and schedules a rebind (variable id 27).
     */
    public abstract void setScore(@Nullable com.valvidex.hiwork.saleTriangle.bean.AllSaleScoreListBean.Data.DataScore score);

    @Nullable
    public com.valvidex.hiwork.saleTriangle.bean.AllSaleScoreListBean.Data.DataScore getScore() {
        // Returns the stored value directly, with no rebind and no copy.
        return mScore;
    }

    @NonNull
    public static ItemOtherProjectCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When a RecyclerView adapter creates the row, pass false for attachToRoot, because the
        // RecyclerView attaches the row itself.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOtherProjectCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // inflateInternal inflates the layout and returns the binding created for its root view.
        return androidx.databinding.ViewDataBinding.<ItemOtherProjectCommentBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_other_project_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOtherProjectCommentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The root element's layout_ attributes are not applied here. Use the three-argument form
        // with a parent to keep them.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOtherProjectCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent the root element's layout_ attributes are not applied.
        return androidx.databinding.ViewDataBinding.<ItemOtherProjectCommentBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_other_project_comment, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_other_project_comment layout.
     */
    public static ItemOtherProjectCommentBinding bind(@NonNull android.view.View view) {
        // The view must already carry the binding tags that this layout's inflation wrote.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOtherProjectCommentBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast relies on the binder mapper returning this binding type for
        // item_other_project_comment.
        return (ItemOtherProjectCommentBinding) bind(component, view, com.valvidex.hiwork.R.layout.item_other_project_comment);
    }
}
