/*
 * Holds typed references to the views of the item_ability_details layout and one bindable
 * AbilityDetailBean, and offers static inflate and bind entry points. Each entry point ends in a
 * ViewDataBinding call keyed by R.layout.item_ability_details. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the overloads that take one. The class is
 * abstract, so any instance those calls return is a subclass that implements setAbilityBean and
 * refreshes the views.
 */
package com.valvidex.hiwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.knowledgeMap.bean.AbilityDetailBean;
import com.valvidex.hiwork.widget.StarBar;

/**
 * The view fields are final and assigned once in the constructor, so they point at the same views
 * for the life of the binding.
 */
public abstract class ItemAbilityDetailsBinding extends ViewDataBinding {
  @NonNull
  public final StarBar rbStar;

  @NonNull
  public final RelativeLayout starLayout;

  @NonNull
  public final TextView tvAbilityValue;

  @NonNull
  public final TextView tvValue;

  /**
   * Holds the last value given to setAbilityBean; it stays null until a setter call, and
   * getAbilityBean returns it unchanged.
   */
  @Bindable
  protected AbilityDetailBean mAbilityBean;

  /**
   * Receives views the subclass has already located, and passes the local field count straight to
   * ViewDataBinding.
   */
  protected ItemAbilityDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StarBar rbStar, RelativeLayout starLayout, TextView tvAbilityValue, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbStar = rbStar;
    this.starLayout = starLayout;
    this.tvAbilityValue = tvAbilityValue;
    this.tvValue = tvValue;
  }

  /**
   * Implementations store the bean, flag it dirty and ask for a rebind; null is accepted.
   */
  public abstract void setAbilityBean(@Nullable AbilityDetailBean abilityBean);

  @Nullable
  public AbilityDetailBean getAbilityBean() {
    return mAbilityBean;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new root view is not
   * added to it.
   */
  @NonNull
  public static ItemAbilityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_ability_details, root, attachToRoot, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static ItemAbilityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAbilityDetailsBinding>inflateInternal(inflater, R.layout.item_ability_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters and stays detached.
   */
  @NonNull
  public static ItemAbilityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_ability_details, null, false, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static ItemAbilityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAbilityDetailsBinding>inflateInternal(inflater, R.layout.item_ability_details, null, false, component);
  }

  /**
   * Binds a view that was already inflated from item_ability_details rather than inflating a new
   * tree.
   */
  public static ItemAbilityDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static ItemAbilityDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.item_ability_details and casts the result to this type.
    return (ItemAbilityDetailsBinding)bind(component, view, R.layout.item_ability_details);
  }
}
