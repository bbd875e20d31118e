package com.valvidex.hiwork.chain.adapter.tree;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.valvidex.hiwork.bean.ProjTaskVer2Bean;
import com.valvidex.hiwork.chain.adapter.tree.provider.PlanTaskContentProvider;
import com.valvidex.hiwork.chain.adapter.tree.provider.PlanTaskTitleProvider;

import java.util.List;

/**
 * Two-level project plan tree. Plans bind through the title provider (type 1), their tasks
 * through the content provider (type 2), which reports a tapped task through Click.
 */
public class PlanTaskNodeAdapter extends BaseNodeAdapter {
    /**
     * Must equal the literal 110 the title provider passes to expandOrCollapse and tests for in
     * its payload convert.
     */
    public static final int EXPAND_COLLAPSE_PAYLOAD = 110;

    public PlanTaskNodeAdapter(PlanTaskContentProvider.Click click) {
        addNodeProvider(new PlanTaskTitleProvider());
        addNodeProvider(new PlanTaskContentProvider(click));
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // Types 1 and 2 must match each provider's getItemViewType.
        BaseNode node = data.get(position);
        if (node instanceof ProjTaskVer2Bean.ProjPlans) {
            return 1;
        } else if (node instanceof ProjTaskVer2Bean.ProjPlans.ProjTasks) {
            return 2;
        }
        // No provider is registered for -1, so a node of any other class has no view to bind to.
        return -1;
    }
}
