/*
 * Draws the leaf rows of a two-level chain-and-node list, showing a node's subject and creation
 * time, and hands a tapped node to the Click callback given at construction.
 */
package com.valvidex.hiwork.chain.adapter.tree.provider;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.ChainNodeVer2Bean;

public class ChainNodeContentProvider extends BaseNodeProvider {
    private Click mClick;

    public interface Click {
        void select(ChainNodeVer2Bean.WorkChains.Nodes nodes);
    }

    public ChainNodeContentProvider(Click click) {
        mClick = click;
    }

    /**
     * Rows whose item type is 2 are routed to this provider.
     */
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_expand_plan_task_content;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        ChainNodeVer2Bean.WorkChains.Nodes nodes = (ChainNodeVer2Bean.WorkChains.Nodes) item;
        helper.setText(R.id.tvTitle, "节点名称：" + nodes.getNodeSubject());
        helper.setText(R.id.tvTime, "创建时间：" + nodes.getNodeAddedDttm());
        // The layout is shared with plan task rows, but a node has no state text to show, so that
        // view is hidden.
        helper.setGone(R.id.tvState, true);

    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // With no callback, taps are ignored.
        if (mClick != null) {
            mClick.select((ChainNodeVer2Bean.WorkChains.Nodes) data);
        }
    }
}
