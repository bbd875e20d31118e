/*
 * ButterKnife binding for FourNewYearReportFragment. The constructor finds the trip city,
 * duration, tip and cities text views plus the two arrow images by id and stores them in the
 * fragment's fields. unbind releases them. Each lookup throws if its id is missing from the layout
 * or the view has a different type.
 */
package com.valvidex.hiwork.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment_ViewBinding;

public class FourNewYearReportFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FourNewYearReportFragment target;

  public FourNewYearReportFragment_ViewBinding(FourNewYearReportFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvtripLongestCity = Utils.findRequiredViewAsType(source, R.id.tvtripLongestCity, "field 'tvtripLongestCity'", TextView.class);
    target.tvtripLongestTime = Utils.findRequiredViewAsType(source, R.id.tvtripLongestTime, "field 'tvtripLongestTime'", TextView.class);
    target.tvCityTips = Utils.findRequiredViewAsType(source, R.id.tvCityTips, "field 'tvCityTips'", TextView.class);
    target.tvtripCities = Utils.findRequiredViewAsType(source, R.id.tvtripCities, "field 'tvtripCities'", TextView.class);
    target.ivUpArrow = Utils.findRequiredViewAsType(source, R.id.ivUpArrow, "field 'ivUpArrow'", ImageView.class);
    target.ivDownArrow = Utils.findRequiredViewAsType(source, R.id.ivDownArrow, "field 'ivDownArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    FourNewYearReportFragment target = this.target;
    // A repeated unbind throws, because the first call already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvtripLongestCity = null;
    target.tvtripLongestTime = null;
    target.tvCityTips = null;
    target.tvtripCities = null;
    target.ivUpArrow = null;
    target.ivDownArrow = null;

    // The base binding is released after this class's fields have been nulled.
    super.unbind();
  }
}
