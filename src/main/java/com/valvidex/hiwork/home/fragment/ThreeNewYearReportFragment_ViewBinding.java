/*
 * Assigns the six views of ThreeNewYearReportFragment's layout to its fields, four texts and two
 * arrows, and sets no listeners; unbind nulls the same six fields.
 */
package com.valvidex.hiwork.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment_ViewBinding;

public class ThreeNewYearReportFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared by unbind, so the guard at the start of unbind rejects a second call.
   */
  private ThreeNewYearReportFragment target;

  public ThreeNewYearReportFragment_ViewBinding(ThreeNewYearReportFragment target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // is not the requested type, so a layout that lacks one of these six ids fails during binding.
    target.tvjoinedProjectCount = Utils.findRequiredViewAsType(source, R.id.tvjoinedProjectCount, "field 'tvjoinedProjectCount'", TextView.class);
    target.tvtakeUpTime = Utils.findRequiredViewAsType(source, R.id.tvtakeUpTime, "field 'tvtakeUpTime'", TextView.class);
    target.tvlongestTakeUpTimeProject = Utils.findRequiredViewAsType(source, R.id.tvlongestTakeUpTimeProject, "field 'tvlongestTakeUpTimeProject'", TextView.class);
    target.tvlongestTakeUpTime = Utils.findRequiredViewAsType(source, R.id.tvlongestTakeUpTime, "field 'tvlongestTakeUpTime'", TextView.class);
    target.ivUpArrow = Utils.findRequiredViewAsType(source, R.id.ivUpArrow, "field 'ivUpArrow'", ImageView.class);
    target.ivDownArrow = Utils.findRequiredViewAsType(source, R.id.ivDownArrow, "field 'ivDownArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThreeNewYearReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvjoinedProjectCount = null;
    target.tvtakeUpTime = null;
    target.tvlongestTakeUpTimeProject = null;
    target.tvlongestTakeUpTime = null;
    target.ivUpArrow = null;
    target.ivDownArrow = null;

    // Base cleanup follows the fragment's own fields.
    super.unbind();
  }
}
