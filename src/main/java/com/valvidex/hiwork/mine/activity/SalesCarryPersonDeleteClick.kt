/*
 * Deletes one implementation person role holder on confirmation. delete checks mCarryRoleId on
 * RoleAssignActivity and loads the activity's role id, user id list, type and role code fields. A
 * confirm dialog then calls submitdeleteRole through DeleteConfirm.
 */
package com.valvidex.hiwork.mine.activity

import android.text.TextUtils
import com.valvidex.hiwork.bean.RoleAssignBean
import com.valvidex.hiwork.mine.adapter.RoleAssignAdapter
import com.valvidex.hiwork.utils.DialogUtils
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback

class SalesCarryPersonDeleteClick(private val activity: RoleAssignActivity) : RoleAssignAdapter.OnRoleAssignClick {
    override fun delete(item: RoleAssignBean.RoleCheckInfoBean.DataBean.UserRoleBean) {
        // isEmpty treats null like an empty string, so either value shows the toast and skips the
        // dialog.
        if (TextUtils.isEmpty(activity.mCarryRoleId)) {
            activity.showToast("获取角色信息失败，请退出重试", false)
        } else {
            activity.mUserId.clear()
            activity.mRoleID = activity.mCarryRoleId
            activity.mUserId.add(item.user_id.toString())
            activity.mType = 1
            activity.mRole = "SALES_CARRY_PERSON"
            DialogUtils.getDialogWithMyConfirmCallBack(
                "确定要删除实施" + item.user_name + "吗？",
                DeleteConfirm(this@SalesCarryPersonDeleteClick)
            ).show(activity.supportFragmentManager, "deleteAddRole()")
        }
    }

    /**
     * It is private and non-inner, so the activity is reached through the stored handler.
     */
    private class DeleteConfirm(
        private val click: SalesCarryPersonDeleteClick
    ) : FreeUI_CommonCallback {
        override fun onSuccess() {
            click.activity.submitdeleteRole()
        }
    }

}
