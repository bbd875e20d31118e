/*
 * Draws the user rows of the selection tree (view type 2), each with the employee name. In
 * multi-select mode each row has a checkbox. Users already marked as added are shown checked and
 * disabled, while the others reflect isSelect and write every toggle back into the bean, then
 * redraw the adapter. In single-select mode the checkbox is hidden and a click reports the user's
 * machine ID through Click. The helpers that search and remove entries in the checked-user list
 * match users by employee name, not by identity.
 */
package com.valvidex.hiwork.clouddisk.adapter.tree.provider;

import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.clouddisk.bean.UserAndDeptsBean;
import com.lanletix.platform.ui.ui_pdaplatform.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

public class UserSelectContentProvider extends BaseNodeProvider {

    private List<UserAndDeptsBean.ContactsBean.UsersBean> checkUserList = new ArrayList<>();
    /**
     * Replaced by reference through setmAllUserList.
     */
    private List<UserAndDeptsBean.ContactsBean> mAllUserList = new ArrayList<>();
    private boolean isMultiple;
    private Click mClick;

    public UserSelectContentProvider(List<UserAndDeptsBean.ContactsBean.UsersBean> checkUserList, boolean isMultiple, Click click) {
        if (checkUserList != null) {
            this.checkUserList = checkUserList;
        }
        this.isMultiple = isMultiple;
        mClick = click;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        UserAndDeptsBean.ContactsBean.UsersBean entity = (UserAndDeptsBean.ContactsBean.UsersBean) item;
        helper.setText(R.id.tvName, entity.getEmployeeName());

        CheckBox checkBox = helper.getView(com.chad.library.R.id.checkbox);
        if (isMultiple) {
            checkBox.setVisibility(View.VISIBLE);
            // Clears any listener left from this recycled holder's earlier bean before setChecked
            // runs, so restoring the state cannot write into the wrong user.
            checkBox.setOnCheckedChangeListener(null);
            if (entity.isAdd()) {
                // Added users are fixed: shown checked, disabled and given no listener, so they
                // cannot be toggled.
                checkBox.setButtonDrawable(com.valvidex.hiwork.R.drawable.selector_uncheck);
                checkBox.setChecked(true);
                checkBox.setEnabled(false);
            } else {
                checkBox.setButtonDrawable(com.valvidex.hiwork.R.drawable.selector_blue_check);
                checkBox.setEnabled(true);
                checkBox.setChecked(entity.isSelect());
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        entity.setSelect(isChecked);
                        // The new state lives in the bean, and the full refresh rebinds every row
                        // from the beans.
                        getAdapter().notifyDataSetChanged();
                    }
                });
            }
        } else {
            checkBox.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true if any checked entry has the same employee name as the user, so two users with
     * the same name count as one. The scan does not stop at the first match. On API 24 and later
     * it uses List.forEach, otherwise a plain loop; both give the same result. AtomicBoolean is
     * used because the anonymous Consumer cannot assign to a local variable.
     */
    private boolean isContains(UserAndDeptsBean.ContactsBean.UsersBean user) {
        AtomicBoolean isContain = new AtomicBoolean(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            checkUserList.forEach(new Consumer<UserAndDeptsBean.ContactsBean.UsersBean>() {
                @Override
                public void accept(UserAndDeptsBean.ContactsBean.UsersBean usersBean) {

                    if (usersBean.getEmployeeName().equals(user.getEmployeeName())) {
                        isContain.set(true);
                    }
                }
            });
        } else {
            for (UserAndDeptsBean.ContactsBean.UsersBean usersBean : checkUserList) {

                if (usersBean.getEmployeeName().equals(user.getEmployeeName())) {
                    isContain.set(true);
                }
            }
        }

        return isContain.get();
    }

    /**
     * Removes every checked entry whose employee name equals the bean's, through the iterator so
     * the list can change during the loop without a ConcurrentModificationException.
     */
    private void delCheckContact(UserAndDeptsBean.ContactsBean.UsersBean bean) {

        Iterator<UserAndDeptsBean.ContactsBean.UsersBean> iterator = checkUserList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getEmployeeName().equals(bean.getEmployeeName())) {
                iterator.remove();
            }

        }
    }

    /**
     * In multi-select mode selection goes through the checkbox, so row clicks are reported only in
     * single-select mode, as the user's machine ID.
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode item, int position) {

        if (!isMultiple) {
            if (mClick != null) {
                mClick.select(((UserAndDeptsBean.ContactsBean.UsersBean) item).getMachineID());
            }
        }

    }

    /**
     * Stores the caller's list itself.
     */
    public void setmAllUserList(List<UserAndDeptsBean.ContactsBean> mAllUserList) {
        this.mAllUserList = mAllUserList;
    }

    /**
     * Must stay equal to the 2 that UserAndDeptsSelectAdapter.getItemType returns for UsersBean.
     */
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return com.valvidex.hiwork.R.layout.item_expand_user_content;
    }


    /**
     * Receives the machine ID of the clicked user in single-select mode.
     */
    public interface Click {
        void select(String menuItem);

    }
}
