/*
 * Connects EvectionListActivity to its layout. The constructor finds each required view by id and
 * stores it in the activity's matching field. The date text, the four filter buttons and the add
 * button get debouncing click listeners that all call onViewClicked. The six clicked views are
 * also kept here so unbind can detach their listeners after nulling the activity's fields. unbind
 * may run only once; a second call throws.
 */
package com.valvidex.hiwork.oa.weekreport.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.valvidex.hiwork.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvectionListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared first in unbind; null means the bindings are gone.
   */
  private EvectionListActivity target;

  /**
   * Clicked views, one per listener, held only so unbind can remove the listeners.
   */
  private View view2131296858;

  private View view2131297729;

  private View view2131296424;

  private View view2131296425;

  private View view2131296411;

  private View view2131296412;

  public EvectionListActivity_ViewBinding(EvectionListActivity target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EvectionListActivity_ViewBinding(final EvectionListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw, with the field name in the message, if the id is missing or the view
    // has another type.
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", ClearEditText.class);
    target.mSearchRight = Utils.findRequiredViewAsType(source, R.id.search_right, "field 'mSearchRight'", ImageButton.class);
    // Views that are both fields and click targets are found once, cast into the field, kept, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onViewClicked'");
    target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
    view2131297729 = view;
    // Debouncing ignores rapid repeat taps, so onViewClicked runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_no, "field 'mBtnSubmitNo' and method 'onViewClicked'");
    target.mBtnSubmitNo = Utils.castView(view, R.id.btn_submit_no, "field 'mBtnSubmitNo'", Button.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_yes, "field 'mBtnSubmitYes' and method 'onViewClicked'");
    target.mBtnSubmitYes = Utils.castView(view, R.id.btn_submit_yes, "field 'mBtnSubmitYes'", Button.class);
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_approval_no, "field 'mBtnApprovalNo' and method 'onViewClicked'");
    target.mBtnApprovalNo = Utils.castView(view, R.id.btn_approval_no, "field 'mBtnApprovalNo'", Button.class);
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_approval_yes, "field 'mBtnApprovalYes' and method 'onViewClicked'");
    target.mBtnApprovalYes = Utils.castView(view, R.id.btn_approval_yes, "field 'mBtnApprovalYes'", Button.class);
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRcyEvectionList = Utils.findRequiredViewAsType(source, R.id.rcy_evection_list, "field 'mRcyEvectionList'", RecyclerView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'mSmart'", SmartRefreshLayout.class);
    // The add button has no field in the activity, so it is kept only here, for unbind.
    view = Utils.findRequiredView(source, R.id.btn_newly, "method 'onViewClicked'");
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvectionListActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtSearch = null;
    target.mSearchRight = null;
    target.mTvDate = null;
    target.mBtnSubmitNo = null;
    target.mBtnSubmitYes = null;
    target.mBtnApprovalNo = null;
    target.mBtnApprovalYes = null;
    target.mRcyEvectionList = null;
    target.mSmart = null;

    // Removing the listeners drops the views' references to the activity.
    view2131297729.setOnClickListener(null);
    view2131297729 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
