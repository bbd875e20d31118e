/*
 * Binds the activity's view fields to views found by ID and routes clicks on btn_right to
 * onViewClicked through a debouncing listener. unbind reverses this by clearing every field and
 * the listener. A second call to unbind throws.
 */
package com.valvidex.hiwork.home.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.valvidex.hiwork.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectCityActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null, which makes a repeat call detectable.
   */
  private SelectCityActivity target;

  private View view7f09025a;

  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // With no view given, IDs are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing ID or wrong view type fails here, when binding, not at
    // first use.
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", ClearEditText.class);
    target.mSearchRight = Utils.findRequiredViewAsType(source, R.id.ib_right, "field 'mSearchRight'", ImageButton.class);
    target.mRcyProjectCode = Utils.findRequiredViewAsType(source, R.id.rcy_project_code, "field 'mRcyProjectCode'", RecyclerView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'mSmart'", SmartRefreshLayout.class);
    target.rvAlwaysUse = Utils.findRequiredViewAsType(source, R.id.rvAlwaysUse, "field 'rvAlwaysUse'", RecyclerView.class);
    target.llAlwaysUse = Utils.findRequiredViewAsType(source, R.id.llAlwaysUse, "field 'llAlwaysUse'", LinearLayout.class);
    view7f09025a = Utils.findRequiredView(source, R.id.btn_right, "method 'onViewClicked'");
    // The debouncing listener collapses rapid repeat taps, so onViewClicked is not run twice by a
    // double tap.
    view7f09025a.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtSearch = null;
    target.mSearchRight = null;
    target.mRcyProjectCode = null;
    target.mSmart = null;
    target.rvAlwaysUse = null;
    target.llAlwaysUse = null;

    // The listener is removed so the view no longer holds a reference to the activity.
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;

    super.unbind();
  }
}
