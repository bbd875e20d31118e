package com.valvidex.hiwork.chain.adapter.tree;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.valvidex.hiwork.bean.ChainNodeVer2Bean;
import com.valvidex.hiwork.chain.adapter.tree.provider.ChainNodeContentProvider;
import com.valvidex.hiwork.chain.adapter.tree.provider.ChainNodeTitleProvider;

import java.util.List;

/**
 * Two-level work chain tree. Chains bind through the title provider (type 1), their nodes
 * through the content provider (type 2), which reports a tapped node through Click.
 */
public class ChainNodeAdapter extends BaseNodeAdapter {
    /**
     * Must equal the literal 110 the title provider passes to expandOrCollapse and tests for in
     * its payload convert.
     */
    public static final int EXPAND_COLLAPSE_PAYLOAD = 110;

    public ChainNodeAdapter(ChainNodeContentProvider.Click click) {
        addNodeProvider(new ChainNodeTitleProvider());
        addNodeProvider(new ChainNodeContentProvider(click));
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // Types 1 and 2 must match each provider's getItemViewType.
        BaseNode node = data.get(position);
        if (node instanceof ChainNodeVer2Bean.WorkChains) {
            return 1;
        } else if (node instanceof ChainNodeVer2Bean.WorkChains.Nodes) {
            return 2;
        }
        // No provider is registered for -1, so a node of any other class has no view to bind to.
        return -1;
    }
}
