/*
 * Finds the five views of SixNewYearReportFragment's layout and assigns them to its fields; this
 * includes the danmu button, whose click listener the fragment sets itself.
 */
package com.valvidex.hiwork.home.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment_ViewBinding;

public class SixNewYearReportFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind reads it into a local and nulls it
   * before touching the fragment.
   */
  private SixNewYearReportFragment target;

  public SixNewYearReportFragment_ViewBinding(SixNewYearReportFragment target, View source) {
    super(target, source);
    this.target = target;

    target.tvjoinedSale3Teams = Utils.findRequiredViewAsType(source, R.id.tvjoinedSale3Teams, "field 'tvjoinedSale3Teams'", TextView.class);
    target.tvwinSale3Teams = Utils.findRequiredViewAsType(source, R.id.tvwinSale3Teams, "field 'tvwinSale3Teams'", TextView.class);
    target.tvfailedSale3Teams = Utils.findRequiredViewAsType(source, R.id.tvfailedSale3Teams, "field 'tvfailedSale3Teams'", TextView.class);
    target.ivUpArrow = Utils.findRequiredViewAsType(source, R.id.ivUpArrow, "field 'ivUpArrow'", ImageView.class);
    // No listener is attached here, so unbind has no click listener to remove for this button.
    target.btnGoDanMu = Utils.findRequiredViewAsType(source, R.id.btnGoDanMu, "field 'btnGoDanMu'", Button.class);
  }

  @Override
  public void unbind() {
    SixNewYearReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvjoinedSale3Teams = null;
    target.tvwinSale3Teams = null;
    target.tvfailedSale3Teams = null;
    target.ivUpArrow = null;
    target.btnGoDanMu = null;

    // Runs the base binding's cleanup after these fields are nulled.
    super.unbind();
  }
}
