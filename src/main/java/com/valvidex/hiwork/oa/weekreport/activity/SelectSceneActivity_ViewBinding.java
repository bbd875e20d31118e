/*
 * Binds the scene-selection activity's search field, hidden right button and scene list by view
 * id, and nulls those fields on unbind. unbind may be called only once.
 */
package com.valvidex.hiwork.oa.weekreport.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.valvidex.hiwork.widget.ClearEditText;

public class SelectSceneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectSceneActivity target;

  public SelectSceneActivity_ViewBinding(SelectSceneActivity target) {
    // With no root view given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectSceneActivity_ViewBinding(SelectSceneActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", ClearEditText.class);
    target.mSearchRight = Utils.findRequiredViewAsType(source, R.id.ib_search_right, "field 'mSearchRight'", ImageButton.class);
    target.mRcySelectPlanTask = Utils.findRequiredViewAsType(source, R.id.rcy_select_plan_task, "field 'mRcySelectPlanTask'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectSceneActivity target = this.target;
    // target doubles as a flag, so a repeated unbind fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtSearch = null;
    target.mSearchRight = null;
    target.mRcySelectPlanTask = null;

    // The superclass unbind runs last, after this class's three fields are cleared.
    super.unbind();
  }
}
