/*
 * Wraps the item_role_assign layout as a typed binding holding one nullable UserRoleBean in
 * mUserRole. It also exposes the ivDelete image as a public field. The static inflate overloads
 * create the view tree through ViewDataBinding.inflateInternal, and bind wraps an existing tree;
 * both return the concrete subclass, which writes the role into the views. setUserRole stores a
 * bean and getUserRole returns the one last stored, and the views show it after the next rebind.
 */
package com.valvidex.hiwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.RoleAssignBean;

public abstract class ItemRoleAssignBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the view the subclass mapped for the ivDelete id, so it
     * names the same ImageView for the life of this binding.
     */
    @NonNull
    public final ImageView ivDelete;

  /**
   * The subclass passes a field count of zero and the ImageView it found in slot 2 of its bindings
   * array.
   */
  protected ItemRoleAssignBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
  }

  /**
   * The subclass stores the bean, marks it dirty and schedules a rebind, so the change shows on a
   * later frame.
   */
  public abstract void setUserRole(@Nullable RoleAssignBean.RoleCheckInfoBean.DataBean.UserRoleBean userRole);

  @Nullable
  public RoleAssignBean.RoleCheckInfoBean.DataBean.UserRoleBean getUserRole() {
    return mUserRole;
  }

  /**
   * Bindable, so replacing it can notify property-change listeners; null leaves the name text
   * empty.
   */
  @Bindable
  @Nullable
  protected RoleAssignBean.RoleCheckInfoBean.DataBean.UserRoleBean mUserRole;

  @NonNull
  public static ItemRoleAssignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemRoleAssignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only lends layout
    // params.
    return ViewDataBinding.<ItemRoleAssignBinding>inflateInternal(inflater, R.layout.item_role_assign, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRoleAssignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemRoleAssignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout params of the layout's root element are not resolved here.
    return ViewDataBinding.<ItemRoleAssignBinding>inflateInternal(inflater, R.layout.item_role_assign, null, false, component);
  }

  /**
   * Meant for a view inflated from item_role_assign; the overload below looks it up by that layout
   * id.
   */
  public static ItemRoleAssignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemRoleAssignBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is made for R.layout.item_role_assign.
    return (ItemRoleAssignBinding)bind(component, view, R.layout.item_role_assign);
  }
}
