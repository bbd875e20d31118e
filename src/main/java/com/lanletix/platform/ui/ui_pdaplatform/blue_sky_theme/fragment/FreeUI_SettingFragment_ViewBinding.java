/*
 * Binds and releases the two views of FreeUI_SettingFragment. The constructor looks them up by id
 * in the given view and stores them in the fragment's fields, and unbind sets those fields back to
 * null.
 */
package com.lanletix.platform.ui.ui_pdaplatform.blue_sky_theme.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanletix.platform.ui.ui_pdaplatform.R;

public class FreeUI_SettingFragment_ViewBinding<T extends FreeUI_SettingFragment> implements Unbinder {
  protected T target;

  public FreeUI_SettingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or the view has another
    // type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.llTitle = null;

    // Clearing target makes a second unbind hit the exception above.
    this.target = null;
  }
}
