/*
 * Declares the public view fields and the bindable bean for one user's monthly score row. It also
 * provides static factories that inflate the item_user_month_score layout or bind an existing view
 * from it, using the default component when none is given. A concrete subclass implements
 * setUserScoreBean and fills the views from the bean.
 */
package com.valvidex.hiwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.oa.monthevaluation.bean.UserScoreBean;

public abstract class ItemUserMonthScoreBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout lytRater;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvState;

  /**
   * Holds the bean shown in the row; it is null until the subclass setter stores one, and
   * getUserScoreBean reads it back.
   */
  @Bindable
  protected UserScoreBean.RecordsBean mUserScoreBean;

  /**
   * Receives views the subclass has already located in the layout; _localFieldCount is the number
   * of observable fields the subclass tracks.
   */
  protected ItemUserMonthScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llScore, LinearLayout lytRater, TextView tvHead, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llScore = llScore;
    this.lytRater = lytRater;
    this.tvHead = tvHead;
    this.tvState = tvState;
  }

  public abstract void setUserScoreBean(@Nullable UserScoreBean.RecordsBean userScoreBean);

  @Nullable
  public UserScoreBean.RecordsBean getUserScoreBean() {
    return mUserScoreBean;
  }

  @NonNull
  public static ItemUserMonthScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set as the DataBindingUtil default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserMonthScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<ItemUserMonthScoreBinding>inflateInternal(inflater, R.layout.item_user_month_score, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserMonthScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserMonthScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent's layout params are applied to
    // the root.
    return ViewDataBinding.<ItemUserMonthScoreBinding>inflateInternal(inflater, R.layout.item_user_month_score, null, false, component);
  }

  /**
   * For a view that was already inflated from item_user_month_score, using the default component.
   */
  public static ItemUserMonthScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserMonthScoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUserMonthScoreBinding)bind(component, view, R.layout.item_user_month_score);
  }
}
