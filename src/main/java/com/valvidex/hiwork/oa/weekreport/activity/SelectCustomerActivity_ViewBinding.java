/*
 * Binds three views of SelectCustomerActivity (the search box, the right-hand search button and
 * the task list) by looking each id up under a root view, and clears them again in unbind. The
 * base binding runs first when binding and last when unbinding.
 */
package com.valvidex.hiwork.oa.weekreport.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.valvidex.hiwork.widget.ClearEditText;

public class SelectCustomerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectCustomerActivity target;

  @UiThread
  public SelectCustomerActivity_ViewBinding(SelectCustomerActivity target) {
    // With no explicit root, the ids are searched under the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCustomerActivity_ViewBinding(SelectCustomerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", ClearEditText.class);
    target.mSearchRight = Utils.findRequiredViewAsType(source, R.id.search_right, "field 'mSearchRight'", ImageButton.class);
    target.mRcySelectPlanTask = Utils.findRequiredViewAsType(source, R.id.rcy_select_plan_task, "field 'mRcySelectPlanTask'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectCustomerActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtSearch = null;
    target.mSearchRight = null;
    target.mRcySelectPlanTask = null;

    super.unbind();
  }
}
