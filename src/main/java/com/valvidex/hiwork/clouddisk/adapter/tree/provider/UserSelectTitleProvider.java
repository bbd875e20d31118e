/*
 * Binds the department header rows of a two-level user picker tree. Each row shows the department
 * name and an arrow for its expand state, and in multi-select mode it also shows a checkbox. The
 * checkbox state is recomputed on every bind from the same-named department in the list given to
 * setmAllUserList. Toggling it pushes the new state down to that department's users and redraws
 * the whole list. Clicking a row expands or collapses it with payload 110, which comes back
 * through the payload convert to animate the arrow instead of doing a full rebind.
 */
package com.valvidex.hiwork.clouddisk.adapter.tree.provider;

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
import com.valvidex.hiwork.clouddisk.bean.UserAndDeptsBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserSelectTitleProvider extends BaseNodeProvider {

    /**
     * When the constructor gets a non-null list, this holds the caller's list itself, so removals
     * made by delCheckContact show in the caller's list; otherwise it is a private empty list.
     */
    private List<UserAndDeptsBean.ContactsBean.UsersBean> checkUserList=new ArrayList<>();
    /**
     * Until setmAllUserList is called this list is empty, and isAllContains then reports every
     * department as fully selected.
     */
    private List<UserAndDeptsBean.ContactsBean> mAllUserList=new ArrayList<>();
    private boolean isMultiple;
    public UserSelectTitleProvider(List<UserAndDeptsBean.ContactsBean.UsersBean> checkUserList,
                                   boolean isMultiple) {
        if(checkUserList!=null)
            this.checkUserList=checkUserList;
        this.isMultiple=isMultiple;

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
    public void convert(final BaseViewHolder holder, BaseNode data) {
        final UserAndDeptsBean.ContactsBean entity = (UserAndDeptsBean.ContactsBean) data;
        holder.setText(R.id.tvDept,entity.getDeptName());
        final CheckBox view = holder.getView(com.chad.library.R.id.checkbox);
        if(isMultiple){
            view.setVisibility(View.VISIBLE);
            // The listener is cleared before setChecked because a recycled holder still carries
            // the listener bound to an earlier department, which would otherwise fire and cascade
            // onto that department.
            view.setOnCheckedChangeListener(null);
            // A department already added is shown checked and disabled, with no listener attached,
            // so it cannot be toggled.
            if(entity.isAdd()){
                view.setButtonDrawable(R.drawable.selector_uncheck);
                view.setChecked(true);
                view.setEnabled(false);
            }else{
                // Header state is derived, not stored: it is true only when every user of the
                // same-named department in mAllUserList is selected or added.
                entity.setSelect(isAllContains(entity));
                view.setChecked(entity.isSelect());
                view.setEnabled(true);
                view.setButtonDrawable(R.drawable.selector_blue_check);
                view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        entity.setSelect(isChecked);
                        // Users already added keep their state here; only the others follow the
                        // checkbox.
                        for(UserAndDeptsBean.ContactsBean.UsersBean bean : entity.getUsers()) {
                            if(!bean.isAdd())
                            bean.setSelect(isChecked);
                        }
                        // The same-named department in mAllUserList may hold different user
                        // objects, and there only the added users are set, so unchecking the
                        // header also clears selection on those added users.
                        for(UserAndDeptsBean.ContactsBean bean : mAllUserList){
                            if(!bean.getDeptName().equals(entity.getDeptName())) continue;
                            for(UserAndDeptsBean.ContactsBean.UsersBean usersBean1:bean.getUsers()){
                                //添加的用户
                                if(usersBean1.isAdd())
                                    usersBean1.setSelect(isChecked);
                            }
                            // Only the first department with a matching name is updated.
                            break;
                        }
                        // A full refresh rebinds the user rows and this header so they show the
                        // changed flags.
                        getAdapter().notifyDataSetChanged();
                    }
                });
            }

        }else{
            // In single-select mode the header carries no checkbox, so rows can only be expanded
            // or collapsed.
            view.setVisibility(View.GONE);
        }
        holder.setImageResource(R.id.ivArrow, R.drawable.down_arrow);
        // The arrow snaps rather than animates, since a full bind must match the current expand
        // state at once.
        setArrowSpin(holder, data, false);

    }

    /**
     *是否所有子项都拿到了
     * @param entity
     * @return
     */
    private boolean isAllContains(UserAndDeptsBean.ContactsBean entity) {
        // Example: a department whose users are A, selected, and B, added, gives true; adding user
        // C with neither flag gives false at C. With no department of that name, or one with no
        // users, nothing fails the check and the result is true.
        for(UserAndDeptsBean.ContactsBean bean : mAllUserList){
            if(!bean.getDeptName().equals(entity.getDeptName())) continue;
            for(UserAndDeptsBean.ContactsBean.UsersBean usersBean1:bean.getUsers()){
                boolean hasPer=usersBean1.isSelect()||usersBean1.isAdd();
                if(!hasPer)
                    return false;
            }
            break;
        }

        return true;
    }

    /**
     * 删除已选人列表中数据
     * @param entity
     */
    private void delCheckContact(UserAndDeptsBean.ContactsBean entity) {
        // Removes every entry whose employee name equals the name of any user in the department;
        // matching is by name only, not by object identity or ID.
        Iterator<UserAndDeptsBean.ContactsBean.UsersBean> iterator = checkUserList.iterator();
        while (iterator.hasNext()) {
            UserAndDeptsBean.ContactsBean.UsersBean next = iterator.next();
            for(UserAndDeptsBean.ContactsBean.UsersBean usersBean:entity.getUsers()){
                if(next.getEmployeeName().equals(usersBean.getEmployeeName())){
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Expanded rows point the arrow at 0 degrees and collapsed rows at 180; the animated form
     * rotates toward the same targets over 200 ms with deceleration.
     */
    private void setArrowSpin(BaseViewHolder holder, BaseNode data, boolean isAnimate) {
        UserAndDeptsBean.ContactsBean entity = (UserAndDeptsBean.ContactsBean) data;
        ImageView imageView = holder.getView(R.id.ivArrow);
        if (entity.isExpanded()) {
            if (isAnimate) {
                ViewCompat.animate(imageView)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(0f)
                        .start();
            } else {
                imageView.setRotation(0f);
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(imageView)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(180f)
                        .start();
            } else {
                imageView.setRotation(180f);
            }
        }
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data, List<?> payloads) {
        // Payloads other than the Integer 110 are ignored, so any other partial refresh leaves the
        // row unchanged.
        for (Object payload : payloads) {
            if (payload instanceof Integer && (int) payload == 110) {
                setArrowSpin(helper, data, true);
            }
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // Passes 110 as the payload for this header's own refresh, which the payload convert turns
        // into the animated arrow turn.
        getAdapter().expandOrCollapse(position, true, true, 110);
    }
    /**
     * Stores the list by reference, so later edits by the caller are seen on the next bind or
     * toggle.
     */
    public void setmAllUserList(List<UserAndDeptsBean.ContactsBean> mAllUserList) {
        this.mAllUserList = mAllUserList;
    }
}
