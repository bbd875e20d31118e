/*
 * Keeps final references to the login screen views (phone and password inputs, agreement checkbox,
 * login button, close icon and three text links) and provides static inflate and bind entry points
 * for the activity_login2 layout. No bindable variable is declared. The overloads without a
 * component argument fetch DataBindingUtil's default component and delegate to the overloads that
 * take one, ending in inflateInternal or bind.
 */
package com.valvidex.hiwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.widget.ClearEditText;
import com.valvidex.hiwork.widget.PasswordEditText;

public abstract class ActivityLogin2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final PasswordEditText etPassWord;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvForgetPsd;

  @NonNull
  public final TextView tvRegister;

  /**
   * Each view argument is stored in its same-named final field, so callers must pass views already
   * found in the inflated layout.
   */
  protected ActivityLogin2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, CheckBox cbAgree, PasswordEditText etPassWord, ClearEditText etPhone,
      ImageView ivClose, TextView tvAgreement, TextView tvForgetPsd, TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cbAgree = cbAgree;
    this.etPassWord = etPassWord;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.tvAgreement = tvAgreement;
    this.tvForgetPsd = tvForgetPsd;
    this.tvRegister = tvRegister;
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<ActivityLogin2Binding>inflateInternal(inflater, R.layout.activity_login2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the view detached, so the caller must add
    // getRoot() to a parent.
    return ViewDataBinding.<ActivityLogin2Binding>inflateInternal(inflater, R.layout.activity_login2, null, false, component);
  }

  public static ActivityLogin2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogin2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_login2 layout, because the base bind result is cast
    // to this type.
    return (ActivityLogin2Binding)bind(component, view, R.layout.activity_login2);
  }
}
