/*
 * Declares the typed view holder for the item_annex_video layout. It holds twelve public view
 * references fixed at construction, one bindable extFiles bean, and static inflate and bind
 * factories. The factories pass the layout id to the data binding library, which builds the
 * concrete binding. Callers then set the bean through setExtFiles and read it back with
 * getExtFiles, while the subclass turns the bean into text on the views.
 */
package com.valvidex.hiwork.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemAnnexVideoBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivAdvertisement;
    @NonNull
    public final android.widget.ImageView ivComment;
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.ImageView ivLike;
    @NonNull
    public final android.widget.LinearLayout lytComment;
    @NonNull
    public final android.widget.LinearLayout lytLike;
    @NonNull
    public final android.widget.RelativeLayout lytVideo;
    @NonNull
    public final android.widget.TextView tvComment;
    @NonNull
    public final android.widget.TextView tvHead;
    @NonNull
    public final android.widget.TextView tvLike;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTime;
    @Bindable
    protected com.valvidex.hiwork.saleTriangle.bean.SaleChanceDetailsBean.DataOneBean.ExtFilesBean mExtFiles;

    /**
     * _localFieldCount goes straight to the base class; ItemAnnexVideoBindingImpl passes 0,
     * because it observes no fields. The view arguments arrive already cast from the mapped
     * bindings array.
     */
    protected ItemAnnexVideoBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView ivAdvertisement
        , android.widget.ImageView ivComment
        , android.widget.ImageView ivHead
        , android.widget.ImageView ivLike
        , android.widget.LinearLayout lytComment
        , android.widget.LinearLayout lytLike
        , android.widget.RelativeLayout lytVideo
        , android.widget.TextView tvComment
        , android.widget.TextView tvHead
        , android.widget.TextView tvLike
        , android.widget.TextView tvName
        , android.widget.TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAdvertisement = ivAdvertisement;
        this.ivComment = ivComment;
        this.ivHead = ivHead;
        this.ivLike = ivLike;
        this.lytComment = lytComment;
        this.lytLike = lytLike;
        this.lytVideo = lytVideo;
        this.tvComment = tvComment;
        this.tvHead = tvHead;
        this.tvLike = tvLike;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }
    /**
     * The implementation stores the bean, sets a dirty bit and requests a rebind. The views change
     * on the next binding pass, not inside this call.
     */
    public abstract void setExtFiles(@Nullable com.valvidex.hiwork.saleTriangle.bean.SaleChanceDetailsBean.DataOneBean.ExtFilesBean extFiles);
    @Nullable
    public com.valvidex.hiwork.saleTriangle.bean.SaleChanceDetailsBean.DataOneBean.ExtFilesBean getExtFiles() {
        return mExtFiles;
    }
    @NonNull
    public static ItemAnnexVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. attachToRoot decides whether the inflated row is
        // added to root or only sized against it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAnnexVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // This overload also takes a caller-chosen component. The layout is always
        // item_annex_video, so the returned binding always has this class's set of views.
        return androidx.databinding.ViewDataBinding.<ItemAnnexVideoBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_annex_video, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAnnexVideoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent view. The row is not attached, and no parent's layout params are
        // applied to it.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAnnexVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ItemAnnexVideoBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_annex_video, null, false, component);
    }
    public static ItemAnnexVideoBinding bind(@NonNull android.view.View view) {
        // Wraps a view that has already been inflated instead of inflating a new one, using the
        // default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAnnexVideoBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast relies on the view coming from item_annex_video, since the base bind looks up
        // the binding for that layout id.
        return (ItemAnnexVideoBinding)bind(component, view, com.valvidex.hiwork.R.layout.item_annex_video);
    }
}
