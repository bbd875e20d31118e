/*
 * Binds the activity's search field, search button, list and right-hand image to views found under
 * a root view, and sends taps on that image to the activity's onViewClicked through a debouncing
 * listener. The constructor must run before the activity uses those fields. unbind clears each
 * bound field, detaches the click listener and then lets the base binding release its own views.
 */
package com.valvidex.hiwork.chain.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.valvidex.hiwork.widget.ClearEditText;

public class SelectUserExpandableListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectUserExpandableListActivity target;

  /**
   * Keeps the clicked image view so unbind can detach its listener after the activity's own field
   * has been cleared.
   */
  private View view2131296858;

  public SelectUserExpandableListActivity_ViewBinding(SelectUserExpandableListActivity target) {
    // With no root given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectUserExpandableListActivity_ViewBinding(final SelectUserExpandableListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", ClearEditText.class);
    target.mSearchRight = Utils.findRequiredViewAsType(source, R.id.search_right, "field 'mSearchRight'", ImageButton.class);
    target.mRcySelectPlanTask = Utils.findRequiredViewAsType(source, R.id.rcy_select_plan_task, "field 'mRcySelectPlanTask'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectUserExpandableListActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtSearch = null;
    target.mSearchRight = null;
    target.mRcySelectPlanTask = null;
    target.ivRight = null;

    view2131296858.setOnClickListener(null);
    view2131296858 = null;

    super.unbind();
  }
}
