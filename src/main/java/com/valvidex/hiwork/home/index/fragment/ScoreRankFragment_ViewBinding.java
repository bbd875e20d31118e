/*
 * Binds and releases the views of ScoreRankFragment for ButterKnife. The constructor looks up each
 * annotated view in the given root by id and assigns it, typed, to the matching fragment field,
 * and unbind sets those fields back to null. The base class binding runs first on bind and last on
 * unbind.
 */
package com.valvidex.hiwork.home.index.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment_ViewBinding;

public class ScoreRankFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ScoreRankFragment target;

  public ScoreRankFragment_ViewBinding(ScoreRankFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.rvRankList = Utils.findRequiredViewAsType(source, R.id.rvRankList, "field 'rvRankList'", RecyclerView.class);
    target.tvTwoIcon = Utils.findRequiredViewAsType(source, R.id.tvTwoIcon, "field 'tvTwoIcon'", TextView.class);
    target.tvTwoName = Utils.findRequiredViewAsType(source, R.id.tvTwoName, "field 'tvTwoName'", TextView.class);
    target.tvTwoScore = Utils.findRequiredViewAsType(source, R.id.tvTwoScore, "field 'tvTwoScore'", TextView.class);
    target.tvOneIcon = Utils.findRequiredViewAsType(source, R.id.tvOneIcon, "field 'tvOneIcon'", TextView.class);
    target.tvOneName = Utils.findRequiredViewAsType(source, R.id.tvOneName, "field 'tvOneName'", TextView.class);
    target.tvOneScore = Utils.findRequiredViewAsType(source, R.id.tvOneScore, "field 'tvOneScore'", TextView.class);
    target.tvThreeIcon = Utils.findRequiredViewAsType(source, R.id.tvThreeIcon, "field 'tvThreeIcon'", TextView.class);
    target.tvThreeName = Utils.findRequiredViewAsType(source, R.id.tvThreeName, "field 'tvThreeName'", TextView.class);
    target.tvThreeScore = Utils.findRequiredViewAsType(source, R.id.tvThreeScore, "field 'tvThreeScore'", TextView.class);
    target.tvTwoDept = Utils.findRequiredViewAsType(source, R.id.tvTwoDept, "field 'tvTwoDept'", TextView.class);
    target.tvOneDept = Utils.findRequiredViewAsType(source, R.id.tvOneDept, "field 'tvOneDept'", TextView.class);
    target.tvThreeDept = Utils.findRequiredViewAsType(source, R.id.tvThreeDept, "field 'tvThreeDept'", TextView.class);
  }

  @Override
  public void unbind() {
    ScoreRankFragment target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds references to its views after
    // unbinding.
    target.rvRankList = null;
    target.tvTwoIcon = null;
    target.tvTwoName = null;
    target.tvTwoScore = null;
    target.tvOneIcon = null;
    target.tvOneName = null;
    target.tvOneScore = null;
    target.tvThreeIcon = null;
    target.tvThreeName = null;
    target.tvThreeScore = null;
    target.tvTwoDept = null;
    target.tvOneDept = null;
    target.tvThreeDept = null;

    super.unbind();
  }
}
