/*
 * Draws the user rows of the department picker and keeps a list of chosen users. In single mode
 * the checkbox is hidden, and a tap reports the user's machine ID through the callback. In
 * multiple mode a tap flips the checkbox; its listener sets the user's flag, adds to or removes
 * from the list, and refreshes the whole adapter so department boxes are recomputed. Membership is
 * judged by employee name, not object identity.
 */
package com.valvidex.hiwork.chain.adapter.tree.provider;

import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.bean.DeptsAndUsersBean;
import com.lanletix.platform.ui.ui_pdaplatform.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

public class UserSelectContentProvider extends BaseNodeProvider {
    /**
     * Replaced by the caller's list when one is given, so additions and removals land in that
     * list.
     */
    private List<DeptsAndUsersBean.Depts.Users> checkUserList = new ArrayList<>();
    private boolean isMultiple;
    private Click mClick;

    public interface Click {
        void select(String machineId);
    }

    public UserSelectContentProvider(List<DeptsAndUsersBean.Depts.Users> usersList, boolean isMultiple, Click click) {
        if (usersList != null) {
            checkUserList = usersList;
        }
        this.isMultiple = isMultiple;
        mClick = click;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return com.valvidex.hiwork.R.layout.item_expand_user_content;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        DeptsAndUsersBean.Depts.Users users = (DeptsAndUsersBean.Depts.Users) item;
        helper.setText(R.id.tvName, users.getEmployeeName());
        CheckBox mCheckBox = helper.getView(com.chad.library.R.id.checkbox);
        if (isMultiple) {
            mCheckBox.setVisibility(View.VISIBLE);
            // The listener is cleared before setChecked so a recycled view does not fire the
            // previous row's listener and change the list while binding.
            mCheckBox.setOnCheckedChangeListener(null);
            // The flag is taken from the list on every bind, so the list, not the flag, decides
            // what is shown.
            users.setSelect(isContains(users));
            mCheckBox.setChecked(users.isSelect());
            mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    users.setSelect(b);
                    // 选中
                    if (b) {
                        checkUserList.add(users);
                    } else {
                        // 取消
                        delCheckContact(users);
                    }
                    // A full refresh is needed because the department row's box depends on the
                    // flags of all its users.
                    getAdapter().notifyDataSetChanged();
                }
            });
        } else {
            mCheckBox.setVisibility(View.GONE);
        }
    }

    private boolean isContains(DeptsAndUsersBean.Depts.Users bean) {
        // An AtomicBoolean is used because the anonymous Consumer cannot assign a local variable.
        // Both branches scan the whole list with no early exit, and the API 24 check guards
        // List.forEach.
        AtomicBoolean contains = new AtomicBoolean(false);
        if (Build.VERSION.SDK_INT >= 24) {
            checkUserList.forEach(new Consumer<DeptsAndUsersBean.Depts.Users>() {
                @Override
                public void accept(DeptsAndUsersBean.Depts.Users users) {
                    if (users.getEmployeeName().equals(bean.getEmployeeName())) {
                        contains.set(true);
                    }
                }
            });
        } else {
            for (DeptsAndUsersBean.Depts.Users users : checkUserList) {
                if (users.getEmployeeName().equals(bean.getEmployeeName())) {
                    contains.set(true);
                }
            }
        }

        return contains.get();
    }

    private void delCheckContact(DeptsAndUsersBean.Depts.Users bean) {
        // Removing through the iterator avoids a ConcurrentModificationException. Every entry with
        // a matching name is removed, so repeated entries are all cleared.
        for (Iterator<DeptsAndUsersBean.Depts.Users> listIt = checkUserList.iterator(); listIt.hasNext(); ) {
            DeptsAndUsersBean.Depts.Users users = listIt.next();
            if (users.getEmployeeName().equals(bean.getEmployeeName())) {
                listIt.remove();
            }
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        if (isMultiple) {
            CheckBox mCheckBox = helper.getView(com.chad.library.R.id.checkbox);
            // Flipping the box fires its listener, so a row tap updates the list the same way as a
            // direct checkbox click.
            mCheckBox.setChecked(!mCheckBox.isChecked());
        } else {
            if (mClick != null) {
                mClick.select(((DeptsAndUsersBean.Depts.Users) data).getMachineID());
            }
        }
    }

}
