/*
 * Binds NodeAndActionActivity's two RecyclerViews and its SmartRefreshLayout by id on the given
 * root, which is the window's decor view in the one-argument form. A lookup throws when an id is
 * missing or the view has the wrong type. unbind nulls these fields and then clears the base
 * class's bindings.
 */
package com.valvidex.hiwork.chain.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NodeAndActionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NodeAndActionActivity target;

  public NodeAndActionActivity_ViewBinding(NodeAndActionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NodeAndActionActivity_ViewBinding(NodeAndActionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.nodeRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_recycle1, "field 'nodeRecyclerView'", RecyclerView.class);
    target.actionRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_recycle2, "field 'actionRecyclerView'", RecyclerView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.mSmart, "field 'mSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NodeAndActionActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nodeRecyclerView = null;
    target.actionRecyclerView = null;
    target.mSmart = null;

    super.unbind();
  }
}
