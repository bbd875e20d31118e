/*
 * Deletes one salesperson role holder on confirmation. delete checks mSaleRoleId on
 * RoleAssignActivity, puts the role id, the user id, type 1 and the role code into the activity's
 * fields, and opens a dialog. The dialog's callback calls submitdeleteRole.
 */
package com.valvidex.hiwork.mine.activity

import android.text.TextUtils
import com.valvidex.hiwork.bean.RoleAssignBean
import com.valvidex.hiwork.mine.adapter.RoleAssignAdapter
import com.valvidex.hiwork.utils.DialogUtils
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback

class SalesPersonDeleteClick(private val activity: RoleAssignActivity) : RoleAssignAdapter.OnRoleAssignClick {
    override fun delete(item: RoleAssignBean.RoleCheckInfoBean.DataBean.UserRoleBean) {
        // A null or empty mSaleRoleId only shows a toast and opens no dialog.
        if (TextUtils.isEmpty(activity.mSaleRoleId)) {
            activity.showToast("获取角色信息失败，请退出重试", false)
        } else {
            activity.mUserId.clear()
            activity.mRoleID = activity.mSaleRoleId
            activity.mUserId.add(item.user_id.toString())
            activity.mType = 1
            // The role code differs for each handler in this package, and it is set alongside the
            // matching role id.
            activity.mRole = "SALES_PERSON"
            DialogUtils.getDialogWithMyConfirmCallBack(
                "确定要删除销售" + item.user_name + "吗？",
                DeleteConfirm(this@SalesPersonDeleteClick)
            ).show(activity.supportFragmentManager, "deleteAddRole()")
        }
    }

    private class DeleteConfirm(
        private val click: SalesPersonDeleteClick
    ) : FreeUI_CommonCallback {
        override fun onSuccess() {
            click.activity.submitdeleteRole()
        }
    }

}
