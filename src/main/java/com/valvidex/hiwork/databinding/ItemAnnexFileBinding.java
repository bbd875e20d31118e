/*
 * Exposes the views of the item_annex_file layout as final typed fields and holds one bindable
 * ExtFilesBean. Callers get an instance through the static inflate or bind methods. Each resolves
 * to a ViewDataBinding call with R.layout.item_annex_file, and the forms without a component fill
 * in DataBindingUtil.getDefaultComponent(). The class is abstract, so the returned instance is a
 * subclass that implements setExtFiles and copies bean values into some of these views.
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

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceDetailsBean;

public abstract class ItemAnnexFileBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once, in the constructor, from views the subclass found in its
   * bindings array.
   */
  @NonNull
  public final ImageView ivArrow;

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

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDefName;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  /**
   * Last bean passed to setExtFiles; it is null until then, and getExtFiles returns it unchanged.
   */
  @Bindable
  protected SaleChanceDetailsBean.DataOneBean.ExtFilesBean mExtFiles;

  /**
   * The parameter order here fixes the order in which subclasses must pass the fifteen views.
   */
  protected ItemAnnexFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, ImageView ivComment, ImageView ivHead, ImageView ivLike,
      LinearLayout lytComment, LinearLayout lytLike, TextView tvComment, TextView tvContent,
      TextView tvDefName, TextView tvHead, TextView tvLike, TextView tvName, TextView tvReason,
      TextView tvState, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivComment = ivComment;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.lytComment = lytComment;
    this.lytLike = lytLike;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvDefName = tvDefName;
    this.tvHead = tvHead;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  /**
   * Implementations store the bean, mark it dirty and ask for a rebind; null is accepted.
   */
  public abstract void setExtFiles(@Nullable SaleChanceDetailsBean.DataOneBean.ExtFilesBean extFiles);

  @Nullable
  public SaleChanceDetailsBean.DataOneBean.ExtFilesBean getExtFiles() {
    return mExtFiles;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ItemAnnexFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_annex_file, root, attachToRoot, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static ItemAnnexFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAnnexFileBinding>inflateInternal(inflater, R.layout.item_annex_file, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is detached and gets no parent layout parameters.
   */
  @NonNull
  public static ItemAnnexFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_annex_file, null, false, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static ItemAnnexFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAnnexFileBinding>inflateInternal(inflater, R.layout.item_annex_file, null, false, component);
  }

  /**
   * Binds an existing view inflated from item_annex_file instead of creating a new tree.
   */
  public static ItemAnnexFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static ItemAnnexFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.item_annex_file and casts the result to this type.
    return (ItemAnnexFileBinding)bind(component, view, R.layout.item_annex_file);
  }
}
