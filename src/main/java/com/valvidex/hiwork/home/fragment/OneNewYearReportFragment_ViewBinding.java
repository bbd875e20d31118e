/*
 * Finds the two views of OneNewYearReportFragment's layout and stores them in its fields; unbind
 * nulls them once, and a second call throws IllegalStateException.
 */
package com.valvidex.hiwork.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valvidex.hiwork.base.BaseFragment_ViewBinding;
import com.lanletix.platform.ui.ui_pdaplatform.R;

public class OneNewYearReportFragment_ViewBinding extends BaseFragment_ViewBinding {
  private OneNewYearReportFragment target;

  public OneNewYearReportFragment_ViewBinding(OneNewYearReportFragment target, View source) {
    super(target, source);
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // The default R import here is the platform library's, so the arrow's id is qualified with the
    // app's own R, matching the two resource classes used in the fragment's annotations.
    target.ivDownArrow = Utils.findRequiredViewAsType(source, com.valvidex.hiwork.R.id.ivDownArrow, "field 'ivDownArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    OneNewYearReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivDownArrow = null;

    super.unbind();
  }
}
