/*
 * Keeps final references to the views of the activity_enterprise_create layout (text inputs,
 * selector frames with their text and icon, a logo area and the root) and provides static inflate
 * and bind entry points for that layout. No bindable variable is declared, so the class serves
 * only as a typed view holder. The overloads without a component argument fetch DataBindingUtil's
 * default component and delegate to the overloads that take one, so every path ends in
 * inflateInternal or bind with R.layout.activity_enterprise_create.
 */
package com.valvidex.hiwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.widget.ClearEditText;

public abstract class ActivityEnterpriseCreateBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText edtCompanyContact;

  @NonNull
  public final ClearEditText edtCompanyContactTel;

  @NonNull
  public final ClearEditText edtCompanyLegalPerson;

  @NonNull
  public final ClearEditText edtCompanyName;

  @NonNull
  public final ClearEditText edtCompanySimpleName;

  @NonNull
  public final FrameLayout flCompanyDimensions;

  @NonNull
  public final FrameLayout flCompanyPromoterType;

  @NonNull
  public final FrameLayout flCompanyType;

  @NonNull
  public final ImageView ivCompanyDimensions;

  @NonNull
  public final ImageView ivCompanyPromoterType;

  @NonNull
  public final ImageView ivCompanyType;

  @NonNull
  public final LinearLayout llCompanyLogo;

  /**
   * The root view of the layout; the subclass fills it from slot 0 of its bindings array.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvCompanyDimensions;

  @NonNull
  public final TextView tvCompanyPromoterType;

  @NonNull
  public final TextView tvCompanyType;

  /**
   * Each view argument is stored in its same-named final field, so callers must pass views already
   * located in the inflated layout.
   */
  protected ActivityEnterpriseCreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText edtCompanyContact, ClearEditText edtCompanyContactTel,
      ClearEditText edtCompanyLegalPerson, ClearEditText edtCompanyName,
      ClearEditText edtCompanySimpleName, FrameLayout flCompanyDimensions,
      FrameLayout flCompanyPromoterType, FrameLayout flCompanyType,
      ImageView ivCompanyDimensions, ImageView ivCompanyPromoterType, ImageView ivCompanyType,
      LinearLayout llCompanyLogo, LinearLayout llMain, TextView tvCompanyDimensions,
      TextView tvCompanyPromoterType, TextView tvCompanyType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtCompanyContact = edtCompanyContact;
    this.edtCompanyContactTel = edtCompanyContactTel;
    this.edtCompanyLegalPerson = edtCompanyLegalPerson;
    this.edtCompanyName = edtCompanyName;
    this.edtCompanySimpleName = edtCompanySimpleName;
    this.flCompanyDimensions = flCompanyDimensions;
    this.flCompanyPromoterType = flCompanyPromoterType;
    this.flCompanyType = flCompanyType;
    this.ivCompanyDimensions = ivCompanyDimensions;
    this.ivCompanyPromoterType = ivCompanyPromoterType;
    this.ivCompanyType = ivCompanyType;
    this.llCompanyLogo = llCompanyLogo;
    this.llMain = llMain;
    this.tvCompanyDimensions = tvCompanyDimensions;
    this.tvCompanyPromoterType = tvCompanyPromoterType;
    this.tvCompanyType = tvCompanyType;
  }

  @NonNull
  public static ActivityEnterpriseCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnterpriseCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<ActivityEnterpriseCreateBinding>inflateInternal(inflater, R.layout.activity_enterprise_create, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEnterpriseCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnterpriseCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the view detached, so the caller adds getRoot()
    // to a parent itself.
    return ViewDataBinding.<ActivityEnterpriseCreateBinding>inflateInternal(inflater, R.layout.activity_enterprise_create, null, false, component);
  }

  public static ActivityEnterpriseCreateBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of an activity_enterprise_create
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEnterpriseCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so a view from another layout cannot be bound
    // here.
    return (ActivityEnterpriseCreateBinding)bind(component, view, R.layout.activity_enterprise_create);
  }
}
