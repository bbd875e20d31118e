/*
 * Generated view binding for the home activity: the constructor finds the tab layout by id in the
 * source view and assigns it to the target, and unbind clears it again.
 */
package com.lanletix.platform.ui.ui_pdaplatform.dark_gold_theme.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanletix.platform.ui.ui_pdaplatform.R;
import com.flyco.tablayout.CommonTabLayout;

public class FreeUI_HomeActivity_ViewBinding<T extends FreeUI_HomeActivity> implements Unbinder {
  protected T target;

  public FreeUI_HomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws, because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;

    this.target = null;
  }
}
