/*
 * Binds the activity's single content text view from its layout. There are no click listeners, so
 * unbind only nulls that field before the base cleanup, and it throws if called a second time.
 */
package com.valvidex.hiwork.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;

public class ServiceAndPrivacyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ServiceAndPrivacyActivity target;

  public ServiceAndPrivacyActivity_ViewBinding(ServiceAndPrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceAndPrivacyActivity_ViewBinding(ServiceAndPrivacyActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if tv_content is absent or is not a TextView.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceAndPrivacyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;

    super.unbind();
  }
}
