/*
 * Wraps the item_annex_file_list layout, exposing a CheckBox and an ImageView as typed fields and
 * holding one bindable FileDocBean. The static inflate and bind methods each end in a
 * ViewDataBinding call with R.layout.item_annex_file_list. The overloads without a component add
 * DataBindingUtil.getDefaultComponent(). Setting the bean goes through the abstract
 * setFileDocBean, which the concrete subclass implements.
 */
package com.valvidex.hiwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.saleTriangle.bean.FileDocBean;

public abstract class ItemAnnexFileListBinding extends ViewDataBinding {
  /**
   * Both view fields are final and set once in the constructor.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivFile;

  /**
   * Holds the last value given to setFileDocBean; it stays null until then and is returned
   * unchanged by getFileDocBean.
   */
  @Bindable
  protected FileDocBean mFileDocBean;

  /**
   * The subclass passes the views it already located, plus its local field count for
   * ViewDataBinding.
   */
  protected ItemAnnexFileListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, ImageView ivFile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.ivFile = ivFile;
  }

  /**
   * Implementations store the bean, flag it dirty and request a rebind; null is accepted.
   */
  public abstract void setFileDocBean(@Nullable FileDocBean fileDocBean);

  @Nullable
  public FileDocBean getFileDocBean() {
    return mFileDocBean;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ItemAnnexFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_annex_file_list, root, attachToRoot, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static ItemAnnexFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAnnexFileListBinding>inflateInternal(inflater, R.layout.item_annex_file_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the root view detached.
   */
  @NonNull
  public static ItemAnnexFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_annex_file_list, null, false, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static ItemAnnexFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAnnexFileListBinding>inflateInternal(inflater, R.layout.item_annex_file_list, null, false, component);
  }

  /**
   * Binds a view already inflated from item_annex_file_list instead of inflating a new one.
   */
  public static ItemAnnexFileListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static ItemAnnexFileListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.item_annex_file_list and casts it to this type.
    return (ItemAnnexFileListBinding)bind(component, view, R.layout.item_annex_file_list);
  }
}
