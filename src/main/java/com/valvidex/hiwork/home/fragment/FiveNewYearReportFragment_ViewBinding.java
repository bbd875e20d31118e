/*
 * ButterKnife binding for FiveNewYearReportFragment. The constructor looks up four score text
 * views and two arrow images by id and assigns them to the fragment's fields. unbind nulls them
 * again. findRequiredViewAsType throws if any id is missing from the layout or maps to a view of
 * another type, so the layout and these ids must stay in sync.
 */
package com.valvidex.hiwork.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment_ViewBinding;

public class FiveNewYearReportFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FiveNewYearReportFragment target;

  public FiveNewYearReportFragment_ViewBinding(FiveNewYearReportFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvhighestMonthAssessScore = Utils.findRequiredViewAsType(source, R.id.tvhighestMonthAssessScore, "field 'tvhighestMonthAssessScore'", TextView.class);
    target.tvlowestMonthAssessScore = Utils.findRequiredViewAsType(source, R.id.tvlowestMonthAssessScore, "field 'tvlowestMonthAssessScore'", TextView.class);
    target.tvavgMonthAssessScore = Utils.findRequiredViewAsType(source, R.id.tvavgMonthAssessScore, "field 'tvavgMonthAssessScore'", TextView.class);
    target.tvmonthAssessScoreRate = Utils.findRequiredViewAsType(source, R.id.tvmonthAssessScoreRate, "field 'tvmonthAssessScoreRate'", TextView.class);
    target.ivUpArrow = Utils.findRequiredViewAsType(source, R.id.ivUpArrow, "field 'ivUpArrow'", ImageView.class);
    target.ivDownArrow = Utils.findRequiredViewAsType(source, R.id.ivDownArrow, "field 'ivDownArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    FiveNewYearReportFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvhighestMonthAssessScore = null;
    target.tvlowestMonthAssessScore = null;
    target.tvavgMonthAssessScore = null;
    target.tvmonthAssessScoreRate = null;
    target.ivUpArrow = null;
    target.ivDownArrow = null;

    // Subclass fields are cleared first, then the base binding releases the views it bound.
    super.unbind();
  }
}
