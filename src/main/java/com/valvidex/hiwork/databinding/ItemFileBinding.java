package com.valvidex.hiwork.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding for item_file, one document of a cloud-disk folder: name, author, date and the like,
 * comment and download counts. The row (lytFile), the like button (lytLike) and the top/menu
 * button (ivTop) are left to the adapter's listeners.
 */
public abstract class ItemFileBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivFile;
    @NonNull
    public final android.widget.ImageView ivLike;
    @NonNull
    public final android.widget.ImageView ivTop;
    @NonNull
    public final android.widget.LinearLayout lytFile;
    @NonNull
    public final android.widget.LinearLayout lytLike;
    @NonNull
    public final android.widget.TextView tvComment;
    @NonNull
    public final android.widget.TextView tvDownload;
    @NonNull
    public final android.widget.TextView tvLike;
    @NonNull
    public final android.widget.TextView tvName;
    @Bindable
    protected com.valvidex.hiwork.clouddisk.bean.FolderDetailBean.Document mFile;

    /**
     * The view parameters come in the order of the fields above (by name); the subclass passes
     * them positionally.
     */
    protected ItemFileBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView ivFile
        , android.widget.ImageView ivLike
        , android.widget.ImageView ivTop
        , android.widget.LinearLayout lytFile
        , android.widget.LinearLayout lytLike
        , android.widget.TextView tvComment
        , android.widget.TextView tvDownload
        , android.widget.TextView tvLike
        , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFile = ivFile;
        this.ivLike = ivLike;
        this.ivTop = ivTop;
        this.lytFile = lytFile;
        this.lytLike = lytLike;
        this.tvComment = tvComment;
        this.tvDownload = tvDownload;
        this.tvLike = tvLike;
        this.tvName = tvName;
    }

    /**
     * Stores the value, marks it dirty and schedules a rebind (variable id 18).
     */
    public abstract void setFile(@Nullable com.valvidex.hiwork.clouddisk.bean.FolderDetailBean.Document file);

    @Nullable
    public com.valvidex.hiwork.clouddisk.bean.FolderDetailBean.Document getFile() {
        return mFile;
    }

    @NonNull
    public static ItemFileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ItemFileBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_file, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent the root element's layout_ attributes are not applied.
        return androidx.databinding.ViewDataBinding.<ItemFileBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_file, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_file layout.
     */
    public static ItemFileBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFileBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ItemFileBinding) bind(component, view, com.valvidex.hiwork.R.layout.item_file);
    }
}
