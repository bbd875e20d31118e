/*
 * Binds the four view fields of SelectChainNodeExpandableListActivity by id and clears them again
 * on unbind. The base class binding is set up first and released last.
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
 * [功能说明] 工作链-选择工作链节点-可展开列表视图绑定
 */
public class SelectChainNodeExpandableListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectChainNodeExpandableListActivity target;

  @UiThread
  public SelectChainNodeExpandableListActivity_ViewBinding(SelectChainNodeExpandableListActivity target) {
    // The one-argument form looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectChainNodeExpandableListActivity_ViewBinding(SelectChainNodeExpandableListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife's findRequiredViewAsType fails if the id is missing or the view has another
    // type, and its message names the field.
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", ClearEditText.class);
    target.mSearchRight = Utils.findRequiredViewAsType(source, R.id.search_right, "field 'mSearchRight'", ImageButton.class);
    target.mRcySelectPlanTask = Utils.findRequiredViewAsType(source, R.id.rcy_select_plan_task, "field 'mRcySelectPlanTask'", RecyclerView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'mSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelectChainNodeExpandableListActivity target = this.target;
    // A second unbind throws, because the target reference is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtSearch = null;
    target.mSearchRight = null;
    target.mRcySelectPlanTask = null;
    target.mSmart = null;

    super.unbind();
  }
}
