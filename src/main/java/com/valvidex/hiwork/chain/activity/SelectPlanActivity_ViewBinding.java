/*
 * Binds the four view fields of SelectPlanActivity by id and sets them to null on unbind. The base
 * binding is set up first and released last.
 */
package com.valvidex.hiwork.chain.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.valvidex.hiwork.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * [功能说明] 选择计划视图绑定
 */
public class SelectPlanActivity_ViewBinding extends BaseActivity_ViewBinding {

  private SelectPlanActivity target;

  @UiThread
  public SelectPlanActivity_ViewBinding(SelectPlanActivity target) {
    // Without an explicit root, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPlanActivity_ViewBinding(SelectPlanActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if the id is absent or the view is not the expected type, and the error
    // names the field.
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", ClearEditText.class);
    target.mSearchRight = Utils.findRequiredViewAsType(source, R.id.search_right, "field 'mSearchRight'", ImageButton.class);
    target.mRcySelectPlanTask = Utils.findRequiredViewAsType(source, R.id.rcy_select_plan_task, "field 'mRcySelectPlanTask'", RecyclerView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'mSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelectPlanActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtSearch = null;
    target.mSearchRight = null;
    target.mRcySelectPlanTask = null;
    target.mSmart = null;

    super.unbind();
  }
}
