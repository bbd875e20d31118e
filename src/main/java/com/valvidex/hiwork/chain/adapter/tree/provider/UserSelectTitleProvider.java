/*
 * Draws the department rows of the user picker, each with a name, an expand arrow and, in multiple
 * mode, a checkbox that selects or clears all users of that department. The box shows checked only
 * when every user's select flag is set. Toggling it writes every flag, updates the shared list and
 * refreshes the adapter so user rows re-read their state. Tapping the row expands or collapses it
 * with payload 110, which the payload bind turns into a 200 ms arrow rotation.
 */
package com.valvidex.hiwork.chain.adapter.tree.provider;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.DeptsAndUsersBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserSelectTitleProvider extends BaseNodeProvider {
    /**
     * Holds the caller's list when one is passed. The adapter also hands that list to the user row
     * provider, so both edit one selection.
     */
    private List<DeptsAndUsersBean.Depts.Users> checkUserList = new ArrayList<>();
    private boolean isMultiple;

    /**
     * Returns the live list, not a copy, so later ticks still show up in it.
     */
    public List<DeptsAndUsersBean.Depts.Users> getCheckList() {
        return checkUserList;
    }

    public UserSelectTitleProvider(List<DeptsAndUsersBean.Depts.Users> userList, boolean isMultiple) {
        if (userList != null) {
            checkUserList = userList;
        }
        this.isMultiple = isMultiple;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_expand_user_title;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        DeptsAndUsersBean.Depts depts = (DeptsAndUsersBean.Depts) item;
        helper.setText(R.id.tvDept, depts.getDeptName());
        CheckBox mCheckBox = helper.getView(com.chad.library.R.id.checkbox);
        if (isMultiple) {
            mCheckBox.setVisibility(View.VISIBLE);
            // Clearing the listener first stops the setChecked below from running the previous
            // row's select-all logic on a recycled view.
            mCheckBox.setOnCheckedChangeListener(null);
            mCheckBox.setChecked(isAllContains(depts));
            mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    for (DeptsAndUsersBean.Depts.Users v : depts.getUsers()) {
                        v.setSelect(b);
                    }
                    if (b) {// 选中
                        // addAll appends every user of the department, including any already in
                        // the list.
                        checkUserList.addAll(depts.getUsers());
                    } else {// 取消
                        delCheckContact(depts);
                    }
                    getAdapter().notifyDataSetChanged();
                }
            });
        } else {
            mCheckBox.setVisibility(View.GONE);
        }
        helper.setImageResource(R.id.ivArrow, R.drawable.down_arrow);
        setArrowSpin(helper, item, false);
    }

    /**
     * Judges by the users' flags rather than the list. With 2 of 3 users flagged the box stays
     * unchecked, and a department with no users counts as all selected.
     */
    private boolean isAllContains(DeptsAndUsersBean.Depts depts) {
        boolean all = true;
        for (DeptsAndUsersBean.Depts.Users users : depts.getUsers()) {
            if (!users.isSelect()) {
                all = false;
            }
        }
        return all;
    }

    /**
     * For each list entry, the department's users are searched by name. The break is needed
     * because the iterator allows only one remove per next, and it also moves on once an entry is
     * gone.
     */
    private void delCheckContact(DeptsAndUsersBean.Depts depts) {
        for (Iterator<DeptsAndUsersBean.Depts.Users> listIt = checkUserList.iterator(); listIt.hasNext(); ) {
            DeptsAndUsersBean.Depts.Users contact = listIt.next();
            for (DeptsAndUsersBean.Depts.Users users : depts.getUsers()) {
                if (contact.getEmployeeName().equals(users.getEmployeeName())) {
                    listIt.remove();
                    break;
                }
            }
        }
    }

    /**
     * Sets 0 degrees for expanded and 180 for collapsed, animated only when called from the
     * payload bind.
     */
    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        DeptsAndUsersBean.Depts depts = (DeptsAndUsersBean.Depts) data;
        ImageView imageView = helper.getView(R.id.ivArrow);
        if (depts.isExpanded()) {
            if (isAnimate) {
                ViewCompat.animate(imageView)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(0f)
                        .start();
            } else {
                imageView.setRotation(0);
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(imageView)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(180f)
                        .start();
            } else {
                imageView.setRotation(180);
            }
        }
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item, List<?> payloads) {
        for (Object payload : payloads) {
            // 110 is the expand/collapse payload
            if (payload instanceof Integer && (int) payload == 110) {
                setArrowSpin(helper, item, true);
            }
        }
    }

    /**
     * Only payload 110 rotates the arrow, and any other payload is ignored.
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // The true flags request animation and notification, and 110 is the payload checked in the
        // bind above.
        getAdapter().expandOrCollapse(position, true, true, 110);
    }

}
