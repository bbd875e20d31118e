/*
 * Holds typed references to the views of the item_annex_image layout, including a RecyclerView,
 * plus one bindable ExtFilesBean. Instances come from the static inflate and bind methods. Each
 * calls into ViewDataBinding with R.layout.item_annex_image, and the shorter overloads supply
 * DataBindingUtil.getDefaultComponent(). Because the class is abstract, whatever those calls
 * return is a subclass that implements setExtFiles and decides which bean values reach which
 * views.
 */
package com.valvidex.hiwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceDetailsBean;

public abstract class ItemAnnexImageBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor from views the subclass
   * supplies.
   */
  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout lytComment;

  @NonNull
  public final LinearLayout lytLike;

  /**
   * Only the RecyclerView reference is held here; nothing in this class gives it an adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView rcyIcon;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Last bean given to setExtFiles; it stays null until then, and getExtFiles returns it
   * unchanged.
   */
  @Bindable
  protected SaleChanceDetailsBean.DataOneBean.ExtFilesBean mExtFiles;

  /**
   * The parameter order fixes how a subclass must pass the eleven views, after the component, root
   * and local field count.
   */
  protected ItemAnnexImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivComment, ImageView ivHead, ImageView ivLike, LinearLayout lytComment,
      LinearLayout lytLike, RecyclerView rcyIcon, TextView tvComment, TextView tvHead,
      TextView tvLike, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivComment = ivComment;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.lytComment = lytComment;
    this.lytLike = lytLike;
    this.rcyIcon = rcyIcon;
    this.tvComment = tvComment;
    this.tvHead = tvHead;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * Implementations store the bean, flag it dirty and ask for a rebind; null is accepted.
   */
  public abstract void setExtFiles(@Nullable SaleChanceDetailsBean.DataOneBean.ExtFilesBean extFiles);

  @Nullable
  public SaleChanceDetailsBean.DataOneBean.ExtFilesBean getExtFiles() {
    return mExtFiles;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not attached
   * to it.
   */
  @NonNull
  public static ItemAnnexImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_annex_image, root, attachToRoot, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static ItemAnnexImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAnnexImageBinding>inflateInternal(inflater, R.layout.item_annex_image, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is detached and gets no parent layout parameters.
   */
  @NonNull
  public static ItemAnnexImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_annex_image, null, false, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static ItemAnnexImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAnnexImageBinding>inflateInternal(inflater, R.layout.item_annex_image, null, false, component);
  }

  /**
   * Binds a view that was already inflated from item_annex_image rather than creating a new tree.
   */
  public static ItemAnnexImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static ItemAnnexImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.item_annex_image and casts the result to this type.
    return (ItemAnnexImageBinding)bind(component, view, R.layout.item_annex_image);
  }
}
