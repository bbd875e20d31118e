/*
 * Connects HiWorkSelectCityActivity to its layout in the Butter Knife pattern. The constructor
 * looks up six required views by ID and stores them in the activity's fields, then wires
 * confirm_btn to onViewClicked. unbind clears those fields and the click listener so the views can
 * be released. The one-argument constructor uses the window's decor view as the search root.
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

public class HiWorkSelectCityActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HiWorkSelectCityActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View viewClicked;

  public HiWorkSelectCityActivity_ViewBinding(HiWorkSelectCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HiWorkSelectCityActivity_ViewBinding(final HiWorkSelectCityActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", ClearEditText.class);
    target.mSearchRight = Utils.findRequiredViewAsType(source, R.id.search_right, "field 'mSearchRight'", ImageButton.class);
    target.mRcyProjectCode = Utils.findRequiredViewAsType(source, R.id.rcy_project_code, "field 'mRcyProjectCode'", RecyclerView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'mSmart'", SmartRefreshLayout.class);
    target.rvAlwaysUse = Utils.findRequiredViewAsType(source, R.id.rvAlwaysUse, "field 'rvAlwaysUse'", RecyclerView.class);
    target.llAlwaysUse = Utils.findRequiredViewAsType(source, R.id.llAlwaysUse, "field 'llAlwaysUse'", LinearLayout.class);
    viewClicked = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
    // Butter Knife's debouncing listener ignores further clicks until the one being handled
    // finishes, so a double tap calls onViewClicked once.
    viewClicked.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HiWorkSelectCityActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtSearch = null;
    target.mSearchRight = null;
    target.mRcyProjectCode = null;
    target.mSmart = null;
    target.rvAlwaysUse = null;
    target.llAlwaysUse = null;

    viewClicked.setOnClickListener(null);
    viewClicked = null;

    super.unbind();
  }
}
