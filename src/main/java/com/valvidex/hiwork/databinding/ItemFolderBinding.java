package com.valvidex.hiwork.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding for item_folder, one cloud-disk folder. The name is bound; FolderAdapter picks the
 * icon, fills the used and remaining space and wires the menu.
 */
public abstract class ItemFolderBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivFolder;
    @NonNull
    public final android.widget.ImageView ivMenu;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvSurplus;
    @NonNull
    public final android.widget.TextView tvUse;
    @Bindable
    protected com.valvidex.hiwork.clouddisk.bean.FolderDetailBean.Children mFolder;

    /**
     * The view parameters come in the order of the fields above (by name); the subclass passes
     * them positionally.
     */
    protected ItemFolderBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView ivFolder
        , android.widget.ImageView ivMenu
        , android.widget.TextView tvName
        , android.widget.TextView tvSurplus
        , android.widget.TextView tvUse
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFolder = ivFolder;
        this.ivMenu = ivMenu;
        this.tvName = tvName;
        this.tvSurplus = tvSurplus;
        this.tvUse = tvUse;
    }

    /**
     * Stores the value, marks it dirty and schedules a rebind (variable id 20).
     */
    public abstract void setFolder(@Nullable com.valvidex.hiwork.clouddisk.bean.FolderDetailBean.Children folder);

    @Nullable
    public com.valvidex.hiwork.clouddisk.bean.FolderDetailBean.Children getFolder() {
        return mFolder;
    }

    @NonNull
    public static ItemFolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ItemFolderBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_folder, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFolderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent the root element's layout_ attributes are not applied.
        return androidx.databinding.ViewDataBinding.<ItemFolderBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.item_folder, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_folder layout.
     */
    public static ItemFolderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFolderBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ItemFolderBinding) bind(component, view, com.valvidex.hiwork.R.layout.item_folder);
    }
}
