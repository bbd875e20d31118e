/*
 * Two-level tree adapter for picking users: ContactsBean nodes use the title provider and
 * UsersBean nodes the content provider. Both providers receive the same checked-user list and
 * multi-select flag; only the content provider gets the click callback. setmAllUserList hands one
 * full contacts list to both providers, so they work on the same data.
 */
package com.valvidex.hiwork.clouddisk.adapter.tree;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.valvidex.hiwork.clouddisk.adapter.tree.provider.UserSelectContentProvider;
import com.valvidex.hiwork.clouddisk.adapter.tree.provider.UserSelectTitleProvider;
import com.valvidex.hiwork.clouddisk.bean.UserAndDeptsBean;

import java.util.List;

public class UserAndDeptsSelectAdapter extends BaseNodeAdapter {

    public static final int EXPAND_COLLAPSE_PAYLOAD = 110;

    private UserSelectTitleProvider mTitleProvider;
    private UserSelectContentProvider mContentProvider;

    public UserAndDeptsSelectAdapter(List<UserAndDeptsBean.ContactsBean.UsersBean> checkUserList, boolean isMultiple, UserSelectContentProvider.Click mClick) {
        super();
        mTitleProvider = new UserSelectTitleProvider(checkUserList, isMultiple);
        mContentProvider = new UserSelectContentProvider(checkUserList, isMultiple, mClick);
        addNodeProvider(mTitleProvider);
        addNodeProvider(mContentProvider);
    }

    /**
     * Held only to forward to the providers; it stays null until setmAllUserList is called.
     */
    private List<UserAndDeptsBean.ContactsBean> mAllUserList;

    /**
     * ContactsBean maps to 1 and UsersBean to 2, the type UserSelectContentProvider reports; any
     * other node gets -1.
     */
    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof UserAndDeptsBean.ContactsBean) {
            return 1;
        } else if (node instanceof UserAndDeptsBean.ContactsBean.UsersBean) {
            return 2;
        }
        return -1;
    }

    /**
     * Passes the same list reference to both providers, so a later change to that list is seen by
     * both.
     */
    public void setmAllUserList(List<UserAndDeptsBean.ContactsBean> mAllUserList) {
        this.mAllUserList = mAllUserList;
        mTitleProvider.setmAllUserList(this.mAllUserList);
        mContentProvider.setmAllUserList(this.mAllUserList);
    }
}
