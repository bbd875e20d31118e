/*
 * Exposes the state icon and the name TextView of the item_presale_state layout and holds one
 * StateBean for them. The inflate and bind overloads differ only in how they handle the parent and
 * the component. Each hands the layout id to ViewDataBinding, and the forms without a component
 * use DataBindingUtil's default. ItemPresaleStateBindingImpl stores the bean through setStateBean
 * and later copies its name into tvName.
 */
package com.valvidex.hiwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.saleTriangle.bean.StateBean;

public abstract class ItemPresaleStateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvName;

  /**
   * Null until setStateBean is called; only its name is shown, and the binding never sets the
   * ImageView.
   */
  @Bindable
  protected StateBean mStateBean;

  /**
   * Both views come from one item_presale_state tree and are passed in by the subclass
   * constructor.
   */
  protected ItemPresaleStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivState, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivState = ivState;
    this.tvName = tvName;
  }

  public abstract void setStateBean(@Nullable StateBean stateBean);

  @Nullable
  public StateBean getStateBean() {
    return mStateBean;
  }

  @NonNull
  public static ItemPresaleStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new root is added to root or only takes its layout params
    // from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPresaleStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPresaleStateBinding>inflateInternal(inflater, R.layout.item_presale_state, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPresaleStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPresaleStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPresaleStateBinding>inflateInternal(inflater, R.layout.item_presale_state, null, false, component);
  }

  public static ItemPresaleStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects view to be the root of an item_presale_state layout.
   */
  @Deprecated
  public static ItemPresaleStateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPresaleStateBinding)bind(component, view, R.layout.item_presale_state);
  }
}
