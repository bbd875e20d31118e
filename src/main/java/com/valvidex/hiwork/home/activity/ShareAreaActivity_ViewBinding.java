/*
 * Binds ShareAreaActivity's views into its fields and sends clicks on the send-comment and publish
 * views to onViewClicked. unbind reverses every step and may run only once.
 */
package com.valvidex.hiwork.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.valvidex.hiwork.chain.custom.CustomEdittext;
import com.valvidex.hiwork.chain.custom.MyLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareAreaActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShareAreaActivity target;

  /**
   * Clicked views are kept so that unbind can detach their listeners.
   */
  private View view7f090610;

  private View view7f09025a;

  @UiThread
  public ShareAreaActivity_ViewBinding(ShareAreaActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareAreaActivity_ViewBinding(final ShareAreaActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the view is missing or has the wrong type.
    target.llScroll = Utils.findRequiredViewAsType(source, R.id.ll_scroll, "field 'llScroll'", MyLinearLayout.class);
    target.mRcyShareArea = Utils.findRequiredViewAsType(source, R.id.rcy_share_area, "field 'mRcyShareArea'", RecyclerView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'mSmart'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", CustomEdittext.class);
    view = Utils.findRequiredView(source, R.id.tv_send_comment, "field 'tvSendComment' and method 'onViewClicked'");
    target.tvSendComment = Utils.castView(view, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
    view7f090610 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_publish_share_area, "method 'onViewClicked'");
    view7f09025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareAreaActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llScroll = null;
    target.mRcyShareArea = null;
    target.mSmart = null;
    target.tvTitle = null;
    target.llComment = null;
    target.etComment = null;
    target.tvSendComment = null;

    // Listeners are removed so the views no longer refer to the activity.
    view7f090610.setOnClickListener(null);
    view7f090610 = null;
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;

    super.unbind();
  }
}
