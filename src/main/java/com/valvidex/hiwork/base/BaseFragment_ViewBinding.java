/*
 * Fragment version of the view binding. The constructor fills BaseFragment's spacer and container
 * fields from the given root, and either may be missing. unbind() clears them once and throws if
 * it is called again.
 */
package com.valvidex.hiwork.base;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  public BaseFragment_ViewBinding(BaseFragment target, View root) {
    this.target = target;

    target.mainPositionView = root.findViewById(R.id.main_position_view);
    target.mViewGroup = Utils.findOptionalViewAsType(root, R.id.view_parent, "field 'mViewGroup'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainPositionView = null;
    target.mViewGroup = null;

    this.target = null;
  }
}
