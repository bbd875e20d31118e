/*
 * Binds the views of TwoNewYearReportFragment. After the base binding runs, the constructor finds
 * three TextViews and two ImageViews in the source view by id and stores them in the fragment's
 * fields. unbind clears those fields and then hands off to the base unbind, so the fragment must
 * not touch them after that.
 */
package com.valvidex.hiwork.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment_ViewBinding;

public class TwoNewYearReportFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TwoNewYearReportFragment target;

  public TwoNewYearReportFragment_ViewBinding(TwoNewYearReportFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvJoineYear = Utils.findRequiredViewAsType(source, R.id.tvJoineYear, "field 'tvJoineYear'", TextView.class);
    target.tvJoineTime = Utils.findRequiredViewAsType(source, R.id.tvJoineTime, "field 'tvJoineTime'", TextView.class);
    target.tvJoineDate = Utils.findRequiredViewAsType(source, R.id.tvJoineDate, "field 'tvJoineDate'", TextView.class);
    target.ivUpArrow = Utils.findRequiredViewAsType(source, R.id.ivUpArrow, "field 'ivUpArrow'", ImageView.class);
    target.ivDownArrow = Utils.findRequiredViewAsType(source, R.id.ivDownArrow, "field 'ivDownArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    TwoNewYearReportFragment target = this.target;
    // The target field doubles as the bound flag: a second unbind finds it null and throws rather
    // than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJoineYear = null;
    target.tvJoineTime = null;
    target.tvJoineDate = null;
    target.ivUpArrow = null;
    target.ivDownArrow = null;

    super.unbind();
  }
}
