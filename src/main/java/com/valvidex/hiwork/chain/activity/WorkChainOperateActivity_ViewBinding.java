/*
 * Binds a WorkChainOperateActivity to its layout. The constructor finds the title text, the list
 * and the refresh layout and stores them in the activity's fields. It then attaches click
 * listeners to three views, all forwarding to the activity's onClick(View). unbind undoes both
 * steps and can succeed only once, because it clears target first.
 */
package com.valvidex.hiwork.chain.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkChainOperateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WorkChainOperateActivity target;

  private View tvBrowseView;

  private View clickView2;

  private View clickView3;

  /**
   * Uses the window's decor view as the search root, so each id must exist somewhere in the
   * activity's window.
   */
  public WorkChainOperateActivity_ViewBinding(WorkChainOperateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkChainOperateActivity_ViewBinding(final WorkChainOperateActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvTitle'", TextView.class);
    target.wChainOpRv = Utils.findRequiredViewAsType(source, R.id.wChainOp_Rv, "field 'wChainOpRv'", RecyclerView.class);
    target.wChainOpRLy = Utils.findRequiredViewAsType(source, R.id.wChainOp_rLy, "field 'wChainOpRLy'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvBrowse, "method 'onClick'");
    tvBrowseView = view;
    // All three listeners pass the clicked view on unchanged, so the activity's onClick must tell
    // the buttons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is found by a numeric resource id rather than an R constant; it is kept in
    // clickView2 so unbind can detach its listener.
    view = Utils.findRequiredView(source, 2131296824, "method 'onClick'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basey1_top_right, "method 'onClick'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkChainOperateActivity target = this.target;
    // A second unbind throws rather than doing nothing, since the first call has already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.wChainOpRv = null;
    target.wChainOpRLy = null;

    // Each listener captures the activity, so it is removed from its view before the view
    // reference is dropped.
    tvBrowseView.setOnClickListener(null);
    tvBrowseView = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;

    // Runs after this class's own cleanup so the base class clears the bindings made by its
    // constructor.
    super.unbind();
  }
}
