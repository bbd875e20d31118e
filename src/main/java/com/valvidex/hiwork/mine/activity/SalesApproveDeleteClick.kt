/*
 * Deletes one sales attachment approver from RoleAssignActivity once the user confirms. delete
 * checks that the activity has an approver role id, then writes the role id, the user id, type 1
 * and the role code into the activity's shared fields. It then shows a confirm dialog whose
 * DeleteConfirm callback calls submitdeleteRole.
 */
package com.valvidex.hiwork.mine.activity

import android.text.TextUtils
import com.valvidex.hiwork.bean.RoleAssignBean
import com.valvidex.hiwork.mine.adapter.RoleAssignAdapter
import com.valvidex.hiwork.utils.DialogUtils
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback

class SalesApproveDeleteClick(private val activity: RoleAssignActivity) : RoleAssignAdapter.OnRoleAssignClick {
    override fun delete(item: RoleAssignBean.RoleCheckInfoBean.DataBean.UserRoleBean) {
        // TextUtils.isEmpty is also true for null, so a missing id only shows a toast, changes no
        // field and opens no dialog.
        if (TextUtils.isEmpty(activity.mApproveRoleId)) {
            activity.showToast("获取角色信息失败，请退出重试", false)
        } else {
            // Clearing the list first leaves exactly this one user id in it.
            activity.mUserId.clear()
            activity.mRoleID = activity.mApproveRoleId
            activity.mUserId.add(item.user_id.toString())
            activity.mType = 1
            activity.mRole = "SALES_ATTACHMENT_APPROVE"
            DialogUtils.getDialogWithMyConfirmCallBack(
                "确定要删除附件审批人" + item.user_name + "吗？",
                DeleteConfirm(this@SalesApproveDeleteClick)
            ).show(activity.supportFragmentManager, "deleteAddRole()")
        }
    }

    private class DeleteConfirm(
        private val click: SalesApproveDeleteClick
    ) : FreeUI_CommonCallback {
        override fun onSuccess() {
            click.activity.submitdeleteRole()
        }
    }

}
