/*
 * Two-level tree adapter for the member list: VisitorsBean nodes are drawn by the title provider
 * and Employees nodes by the content provider. Both providers receive the same checked-user list,
 * multi-select flag and their own click callback. getItemType maps each node class to the view
 * type the matching provider reports.
 */
package com.valvidex.hiwork.clouddisk.adapter.tree;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.valvidex.hiwork.clouddisk.adapter.tree.provider.AllMemberContentProvider;
import com.valvidex.hiwork.clouddisk.adapter.tree.provider.AllMemberTitleProvider;
import com.valvidex.hiwork.clouddisk.bean.VisitorsBean;

import java.util.List;

public class AllMemberAdapter extends BaseNodeAdapter {

    /**
     * Passed by the title provider to expandOrCollapse and recognised in its payload convert, so
     * only the arrow animates.
     */
    public static final int EXPAND_COLLAPSE_PAYLOAD = 110;

    private AllMemberTitleProvider mTitleProvider;
    private AllMemberContentProvider mContentProvider;

    public AllMemberAdapter(List<VisitorsBean.Employees> checkUserList, boolean isMultiple, AllMemberContentProvider.Click mContentClick, AllMemberTitleProvider.Click mClick) {
        super();
        mTitleProvider = new AllMemberTitleProvider(checkUserList, isMultiple, mClick);
        mContentProvider = new AllMemberContentProvider(checkUserList, isMultiple, mContentClick);
        addNodeProvider(mTitleProvider);
        addNodeProvider(mContentProvider);
    }

    /**
     * Returns 1 for a VisitorsBean and 2 for an Employees node, matching the providers'
     * getItemViewType; any other node gets -1, which has no registered provider.
     */
    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof VisitorsBean) {
            return 1;
        } else if (node instanceof VisitorsBean.Employees) {
            return 2;
        }
        return -1;
    }
}
