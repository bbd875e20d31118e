/*
 * Binds the message RecyclerView and the SmartRefreshLayout of MessageListActivity to their layout
 * views and nulls both again on unbind. The one-argument constructor searches the window's decor
 * view.
 */
package com.valvidex.hiwork.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MessageListActivity target;

  public MessageListActivity_ViewBinding(MessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRcyMessageList = Utils.findRequiredViewAsType(source, R.id.rcy_message_list, "field 'mRcyMessageList'", RecyclerView.class);
    // Both lookups throw if the view is missing or of another type, so the activity can register
    // its refresh listeners without null checks.
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.mSmart, "field 'mSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageListActivity target = this.target;
    // After the first unbind, target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcyMessageList = null;
    target.mSmart = null;

    super.unbind();
  }
}
