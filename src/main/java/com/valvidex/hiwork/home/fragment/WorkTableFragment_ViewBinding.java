/*
 * Binds WorkTableFragment's RecyclerView. After the base binding runs, the constructor finds the
 * view by id in the source view, and unbind nulls it before the base unbind.
 */
package com.valvidex.hiwork.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment_ViewBinding;

public class WorkTableFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WorkTableFragment target;

  public WorkTableFragment_ViewBinding(WorkTableFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvWorkTable = Utils.findRequiredViewAsType(source, R.id.rvWorkTable, "field 'rvWorkTable'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkTableFragment target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWorkTable = null;

    super.unbind();
  }
}
