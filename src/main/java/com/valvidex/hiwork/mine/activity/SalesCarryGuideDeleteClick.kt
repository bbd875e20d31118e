/*
 * Removes an implementation guide assignment after the user confirms. delete checks mCarryGRoleId
 * on RoleAssignActivity, copies the role id, user id, type 1 and role code into its shared fields,
 * and shows a dialog. The dialog's DeleteConfirm calls submitdeleteRole.
 */
package com.valvidex.hiwork.mine.activity

import android.text.TextUtils
import com.valvidex.hiwork.bean.RoleAssignBean
import com.valvidex.hiwork.mine.adapter.RoleAssignAdapter
import com.valvidex.hiwork.utils.DialogUtils
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback

class SalesCarryGuideDeleteClick(private val activity: RoleAssignActivity) : RoleAssignAdapter.OnRoleAssignClick {
    override fun delete(item: RoleAssignBean.RoleCheckInfoBean.DataBean.UserRoleBean) {
        if (TextUtils.isEmpty(activity.mCarryGRoleId)) {
            activity.showToast("获取角色信息失败，请退出重试", false)
        } else {
            // Reset before adding, so a user id from an earlier tap is never carried along with
            // this one.
            activity.mUserId.clear()
            activity.mRoleID = activity.mCarryGRoleId
            activity.mUserId.add(item.user_id.toString())
            activity.mType = 1
            activity.mRole = "SALES_CARRY_PERSON_GUIDE"
            // The other role delete handlers in this package use this same fragment tag for their
            // dialogs.
            DialogUtils.getDialogWithMyConfirmCallBack(
                "确定要删除实施指导人" + item.user_name + "吗？",
                DeleteConfirm(this@SalesCarryGuideDeleteClick)
            ).show(activity.supportFragmentManager, "deleteAddRole()")
        }
    }

    private class DeleteConfirm(
        private val click: SalesCarryGuideDeleteClick
    ) : FreeUI_CommonCallback {
        override fun onSuccess() {
            click.activity.submitdeleteRole()
        }
    }

}
