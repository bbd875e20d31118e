/*
 * Binds ResetPwdActivity's account and email ClearEditText fields and routes debounced clicks on
 * iv_right to the activity's no-argument onViewClicked. unbind clears the fields and the listener
 * before the base unbind.
 */
package com.valvidex.hiwork.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.valvidex.hiwork.widget.ClearEditText;

public class ResetPwdActivity_ViewBinding extends BaseActivity_ViewBinding {

  private ResetPwdActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View submitView;

  public ResetPwdActivity_ViewBinding(ResetPwdActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public ResetPwdActivity_ViewBinding(ResetPwdActivity target, View view) {
    super(target, view);

    this.target = target;

    target.mEdtNumber = Utils.findRequiredViewAsType(view, R.id.edt_number, "field 'mEdtNumber'", ClearEditText.class);
    target.mEdtEmail = Utils.findRequiredViewAsType(view, R.id.edt_email, "field 'mEdtEmail'", ClearEditText.class);

    submitView = Utils.findRequiredView(view, R.id.iv_right, "method 'onViewClicked'");
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because onViewClicked takes no argument and iv_right is its
        // only source.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPwdActivity target = this.target;
    // The first unbind nulls target, so a second one throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEdtNumber = null;
    target.mEdtEmail = null;

    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
