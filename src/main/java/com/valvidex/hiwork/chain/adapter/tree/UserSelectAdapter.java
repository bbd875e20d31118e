/*
 * Builds a two-level picker of departments and their users, optionally with checkboxes for several
 * users. Department rows go to the title provider and user rows to the content provider. When the
 * given list is non-null, both providers hold that same list as the selection, so ticks made at
 * either level are seen by the other.
 */
package com.valvidex.hiwork.chain.adapter.tree;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.valvidex.hiwork.bean.DeptsAndUsersBean;
import com.valvidex.hiwork.chain.adapter.tree.provider.UserSelectContentProvider;
import com.valvidex.hiwork.chain.adapter.tree.provider.UserSelectTitleProvider;

import java.util.List;

public class UserSelectAdapter extends BaseNodeAdapter {
    public static final int EXPAND_COLLAPSE_PAYLOAD = 110;
    UserSelectTitleProvider mProvider;

    public UserSelectAdapter(List<DeptsAndUsersBean.Depts.Users> list, boolean isMultiple, UserSelectContentProvider.Click click) {
        addNodeProvider(new UserSelectTitleProvider(list, isMultiple));
        addNodeProvider(new UserSelectContentProvider(list, isMultiple, click));
    }

    /**
     * Types 1 and 2 match the getItemViewType values of the title and content providers; any other
     * node gets -1.
     */
    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof DeptsAndUsersBean.Depts) {
            return 1;
        } else if (node instanceof DeptsAndUsersBean.Depts.Users) {
            return 2;
        }
        return -1;
    }


}
