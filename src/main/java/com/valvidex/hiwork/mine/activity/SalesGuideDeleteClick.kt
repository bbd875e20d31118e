/*
 * Removes a sales guide assignment once the user confirms. delete checks mSaleGRoleId on
 * RoleAssignActivity, fills the activity's role id, single user id, type 1 and role code, and
 * opens a dialog. Confirming the dialog calls submitdeleteRole.
 */
package com.valvidex.hiwork.mine.activity

import android.text.TextUtils
import com.valvidex.hiwork.bean.RoleAssignBean
import com.valvidex.hiwork.mine.adapter.RoleAssignAdapter
import com.valvidex.hiwork.utils.DialogUtils
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback

class SalesGuideDeleteClick(private val activity: RoleAssignActivity) : RoleAssignAdapter.OnRoleAssignClick {
    override fun delete(item: RoleAssignBean.RoleCheckInfoBean.DataBean.UserRoleBean) {
        if (TextUtils.isEmpty(activity.mSaleGRoleId)) {
            activity.showToast("获取角色信息失败，请退出重试", false)
        } else {
            // These fields stay written even if the dialog is cancelled; a later tap on any role
            // handler overwrites them.
            activity.mUserId.clear()
            activity.mRoleID = activity.mSaleGRoleId
            activity.mUserId.add(item.user_id.toString())
            activity.mType = 1
            activity.mRole = "SALES_PERSON_GUIDE"
            DialogUtils.getDialogWithMyConfirmCallBack(
                "确定要删除销售指导人" + item.user_name + "吗？",
                DeleteConfirm(this@SalesGuideDeleteClick)
            ).show(activity.supportFragmentManager, "deleteAddRole()")
        }
    }

    private class DeleteConfirm(
        private val click: SalesGuideDeleteClick
    ) : FreeUI_CommonCallback {
        /**
         * Runs only on confirm, and at that point the activity holds the values written by delete.
         */
        override fun onSuccess() {
            click.activity.submitdeleteRole()
        }
    }

}
