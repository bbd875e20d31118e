/*
 * Gives typed access to the seven views of the activity_reset_password layout: the phone, code and
 * two password inputs, the close icon, the get-code text and the reset button. The data binding
 * library builds the concrete subclass from the static inflate and bind methods and passes the
 * located views to the protected constructor, which keeps them as public final fields. Only the
 * four-argument inflate and the two-argument bind carry the layout id; the remaining overloads add
 * the default component and forward. With no variables, the fields can be used right after
 * inflation.
 */
package com.valvidex.hiwork.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for activity_reset_password, the password reset form. It declares no variables:
 * ResetPwd2Activity reads the inputs itself.
 */
public abstract class ActivityResetPasswordBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button btnReset;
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
    public final android.widget.TextView tvGetCode;

    /**
     * The view parameters come in the order of the fields above (by name); the subclass passes
     * them positionally.
     */
    protected ActivityResetPasswordBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button btnReset
        , com.valvidex.hiwork.widget.ClearEditText etCode
        , com.valvidex.hiwork.widget.PasswordEditText etConfirmPassWord
        , com.valvidex.hiwork.widget.PasswordEditText etPassWord
        , com.valvidex.hiwork.widget.ClearEditText etPhone
        , android.widget.ImageView ivClose
        , android.widget.TextView tvGetCode
    ) {
        // _localFieldCount sizes the base class's tracking of observable objects; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReset = btnReset;
        this.etCode = etCode;
        this.etConfirmPassWord = etConfirmPassWord;
        this.etPassWord = etPassWord;
        this.etPhone = etPhone;
        this.ivClose = ivClose;
        this.tvGetCode = tvGetCode;
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityResetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // A non-null root with attachToRoot false only supplies layout parameters. With
        // attachToRoot true the view is also added to root.
        return androidx.databinding.ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.activity_reset_password, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false).
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityResetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent the root element's layout_ attributes are not applied.
        return androidx.databinding.ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, com.valvidex.hiwork.R.layout.activity_reset_password, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_reset_password layout.
     */
    public static ActivityResetPasswordBinding bind(@NonNull android.view.View view) {
        // Used on a view tree that is already inflated, where no new inflation should happen.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityResetPasswordBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The layout id picks the concrete binding the library constructs over the given views.
        return (ActivityResetPasswordBinding) bind(component, view, com.valvidex.hiwork.R.layout.activity_reset_password);
    }
}
