/*
 * Binds five views of SelectOaProjectCodeActivity under a root view: the search box, the search
 * button, the project-code list, the recent-codes list and its container. unbind nulls those
 * fields and then defers to the base binding.
 */
package com.valvidex.hiwork.oa.weekreport.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.valvidex.hiwork.widget.ClearEditText;

public class SelectOaProjectCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectOaProjectCodeActivity target;

  @UiThread
  public SelectOaProjectCodeActivity_ViewBinding(SelectOaProjectCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectOaProjectCodeActivity_ViewBinding(SelectOaProjectCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent or the view
    // has another type.
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", ClearEditText.class);
    target.mSearchRight = Utils.findRequiredViewAsType(source, R.id.search_right, "field 'mSearchRight'", ImageButton.class);
    target.mRcyProjectCode = Utils.findRequiredViewAsType(source, R.id.rcy_project_code, "field 'mRcyProjectCode'", RecyclerView.class);
    target.rvAlwaysUse = Utils.findRequiredViewAsType(source, R.id.rvAlwaysUse, "field 'rvAlwaysUse'", RecyclerView.class);
    target.llAlwaysUse = Utils.findRequiredViewAsType(source, R.id.llAlwaysUse, "field 'llAlwaysUse'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectOaProjectCodeActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtSearch = null;
    target.mSearchRight = null;
    target.mRcyProjectCode = null;
    target.rvAlwaysUse = null;
    target.llAlwaysUse = null;

    super.unbind();
  }
}
