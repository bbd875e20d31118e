/*
 * Gives typed access to the two ProgressBars and two value TextViews of the item_pk_data layout
 * and holds one PkDataBean.PkData for it. Every static inflate and bind overload ends in
 * ViewDataBinding with that layout id, and the overloads without a component pass
 * DataBindingUtil's default one. ItemPkDataBindingImpl implements setPkDdata, and getPkDdata
 * returns whatever was last stored.
 */
package com.valvidex.hiwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.knowledgeMap.bean.PkDataBean;

public abstract class ItemPkDataBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbScore1;

  @NonNull
  public final ProgressBar pbScore2;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  /**
   * Null until setPkDdata runs; the subclass reads only the name from it, so the binding never
   * writes the bars or the value texts.
   */
  @Bindable
  protected PkDataBean.PkData mPkDdata;

  /**
   * The view arguments must all come from the same inflated item_pk_data tree; the subclass
   * supplies them from its mapped array.
   */
  protected ItemPkDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbScore1, ProgressBar pbScore2, TextView tvValue1, TextView tvValue2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbScore1 = pbScore1;
    this.pbScore2 = pbScore2;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
  }

  public abstract void setPkDdata(@Nullable PkDataBean.PkData pkDdata);

  @Nullable
  public PkDataBean.PkData getPkDdata() {
    return mPkDdata;
  }

  /**
   * attachToRoot true adds the new root to root; false uses root only to size the new root's
   * layout params.
   */
  @NonNull
  public static ItemPkDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPkDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPkDataBinding>inflateInternal(inflater, R.layout.item_pk_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPkDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPkDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach returns a detached root that has no parent layout params.
    return ViewDataBinding.<ItemPkDataBinding>inflateInternal(inflater, R.layout.item_pk_data, null, false, component);
  }

  public static ItemPkDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPkDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPkDataBinding)bind(component, view, R.layout.item_pk_data);
  }
}
