/*
 * Wires LoginActivity's views. The two text fields and the checkbox are looked up into its fields.
 * Four clickable views all forward to onViewClicked with the clicked view, whose id the activity
 * switches on. unbind undoes this: fields are nulled, listeners removed, then the base class
 * unbinds.
 */
package com.valvidex.hiwork.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {

  private LoginActivity target;

  /**
   * Kept so unbind can remove each view's click listener.
   */
  private View closeView;
  private View loginView;
  private View bandPhoneView;
  private View resetPasswordView;

  public LoginActivity_ViewBinding(LoginActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View view) {
    super(target, view);

    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing from the layout or has the
    // wrong type, instead of leaving a null field.
    target.mEdtNumber = Utils.findRequiredViewAsType(view, R.id.edt_number, "field 'mEdtNumber'", EditText.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(view, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
    target.mCbAgree = Utils.findRequiredViewAsType(view, R.id.cb_agree, "field 'mCbAgree'", CheckBox.class);

    closeView = Utils.findRequiredView(view, R.id.iv_close, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap on btn_login sends a single login request.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    loginView = Utils.findRequiredView(view, R.id.btn_login, "method 'onViewClicked'");
    loginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    bandPhoneView = Utils.findRequiredView(view, R.id.iv_band_phone, "method 'onViewClicked'");
    bandPhoneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    resetPasswordView = Utils.findRequiredView(view, R.id.reset_password, "method 'onViewClicked'");
    resetPasswordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared on the first unbind, so calling unbind twice throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEdtNumber = null;
    target.mEdtPassword = null;
    target.mCbAgree = null;

    closeView.setOnClickListener(null);
    closeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    bandPhoneView.setOnClickListener(null);
    bandPhoneView = null;
    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;

    super.unbind();
  }
}
