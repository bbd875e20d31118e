/*
 * Binds WorkChainActionActivity's views from a root view into the activity's fields, and sends
 * clicks on the right-hand icon and the send-comment text to the activity's onClick through
 * debounced listeners. The constructor looks up each required view and keeps the two clickable
 * views in fields. unbind clears the activity fields, detaches those two listeners and then lets
 * the base binding release its own views. unbind may run only once per instance.
 */
package com.valvidex.hiwork.chain.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.valvidex.hiwork.chain.custom.CustomEdittext;
import com.valvidex.hiwork.chain.custom.MyLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkChainActionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call and
   * throw.
   */
  private WorkChainActionActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view; the next field does the
   * same for the send-comment view.
   */
  private View view7f09025a;

  private View view7f090610;

  public WorkChainActionActivity_ViewBinding(WorkChainActionActivity target) {
    // The window's decor view is the root, so every ID is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public WorkChainActionActivity_ViewBinding(final WorkChainActionActivity target, View source) {
    // The base class binds its own views first, from the same root.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the ID is missing under the root or the view has
    // another type, so a layout mismatch fails here at bind time and not later.
    target.nodeActionRv = Utils.findRequiredViewAsType(source, R.id.nodeAction_Rv, "field 'nodeActionRv'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", CustomEdittext.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.llScroll = Utils.findRequiredViewAsType(source, R.id.ll_scroll, "field 'llScroll'", MyLinearLayout.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.mSmart, "field 'mSmart'", SmartRefreshLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view7f09025a = view;
    // The debouncing listener drops clicks that follow an accepted click too closely, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_comment, "field 'tvSendComment' and method 'onClick'");
    target.tvSendComment = Utils.castView(view, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
    view7f090610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkChainActionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the exception above.
    this.target = null;

    target.nodeActionRv = null;
    target.tvTitle = null;
    target.etComment = null;
    target.llComment = null;
    target.llScroll = null;
    target.mSmart = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvSendComment = null;

    // Removing the listeners drops the views' references to the activity.
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
    view7f090610.setOnClickListener(null);
    view7f090610 = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}
