/*
 * Gives typed access to the ten views of the activity_register layout: the phone, code and two
 * password fields, the agreement checkbox, and the register, close, code and login controls. The
 * static inflate and bind methods build the concrete subclass through the data binding library.
 * The library collects the views by id and passes them to the protected constructor, which keeps
 * them as public final fields. Only the four-argument inflate and the two-argument bind name the
 * layout resource; the other overloads forward to them with the default component. There are no
 * variables, so the fields can be used as soon as inflation returns.
 */
package com.valvidex.hiwork.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for activity_register, the sign-up form. It declares no variables: RegisterActivity
 * reads the inputs and enables the buttons itself.
 */
public abstract class ActivityRegisterBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button btnRegister;
    @NonNull
    public final android.widget.CheckBox cbAgree;
    @NonNull
    public final com.valvidex.hiwork.widget.ClearEditText etCode;
    @NonNull
    public final com.valvidex.hiwork.widget.PasswordEditText etConfirmPassWord;
    @NonNull
    public final com.valvidex.hiwork.widget.PasswordEditText etPassWord;
    @NonNull
    public final com.valvidex.hiwork.widget.ClearEditText etPhone;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.TextView tvAgreement;
    @NonNull
    public final android.widget.TextView tvGetCode;
    @NonNull
    public final android.widget.TextView tvLogin;

    /**
     * The view parameters come in the order of the fields above (by name); the subclass passes
     * them positionally.
     */
    protected ActivityRegisterBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button btnRegister
        , android.widget.CheckBox cbAgree
        , com.valvidex.hiwork.widget.ClearEditText etCode
        , com.valvidex.hiwork.widget.PasswordEditText etConfirmPassWord
        , com.valvidex.hiwork.widget.PasswordEditText etPassWord
        , com.valvidex.hiwork.widget.ClearEditText etPhone
        , android.widget.ImageView ivClose
        , android.widget.TextView tvAgreement
        , android.widget.TextView tvGetCode
        , android.widget.TextView tvLogin
    ) {
        // The count of observable objects the base class watches; the subclass passes 0 because
        // nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.cbAgree = cbAgree;
        this.etCode = etCode;
        this.etConfirmPassWord = etConfirmPassWord;
        this.etPassWord = etPassWord;
        this.etPhone = etPhone;
        this.ivClose = ivClose;
        this.tvAgreement = tvAgreement;
        this.tvGetCode = tvGetCode;
        this.tvLogin = tvLogin;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When root is given, the new view takes root's layout parameters, and attachToRoot
        // decides whether it is also added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The library constructs the class registered for activity_register and returns it as this
        // type; component may be null.
        return androidx.databinding.ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.activity_register, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Gives the same result as inflate(inflater, null, false), so the root element's layout_
        // attributes are dropped.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent the root element's layout_ attributes are not applied.
        return androidx.databinding.ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.activity_register, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_register layout.
     */
    public static ActivityRegisterBinding bind(@NonNull android.view.View view) {
        // Works on a view tree inflated elsewhere, such as one already set as an activity's
        // content, instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The layout id lets the library choose which concrete binding to build over the given
        // views.
        return (ActivityRegisterBinding) bind(component, view, com.valvidex.hiwork.R.layout.activity_register);
    }
}
