/*
 * Binds a WorkChainSelectActivity to its views. The constructor fills the activity's search box,
 * search-delete button, list and refresh layout fields from the window, and sends clicks on the
 * top-right button to the activity's no-argument onClick. unbind clears those fields and the
 * listener, and throws on a second call because it clears target first.
 */
package com.valvidex.hiwork.chain.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.valvidex.hiwork.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkChainSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WorkChainSelectActivity target;

  private View clickView;

  public WorkChainSelectActivity_ViewBinding(WorkChainSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a layout lacking any of these ids, or holding another view type
   * under one, fails here before the activity uses the fields.
   */
  public WorkChainSelectActivity_ViewBinding(final WorkChainSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_market_search, "field 'edtSearch'", ClearEditText.class);
    target.searchRight = Utils.findRequiredViewAsType(source, R.id.market_search_delete, "field 'searchRight'", ImageButton.class);
    target.workChainRv = Utils.findRequiredViewAsType(source, R.id.workChain_Rv, "field 'workChainRv'", RecyclerView.class);
    target.refreshLy = Utils.findRequiredViewAsType(source, R.id.refreshLy, "field 'refreshLy'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.basey1_top_right, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's handler takes no argument; it only
        // returns the selection and finishes.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WorkChainSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.searchRight = null;
    target.workChainRv = null;
    target.refreshLy = null;

    // Detaching the listener stops the button from keeping a reference to the activity after
    // unbinding.
    clickView.setOnClickListener(null);
    clickView = null;

    super.unbind();
  }
}
