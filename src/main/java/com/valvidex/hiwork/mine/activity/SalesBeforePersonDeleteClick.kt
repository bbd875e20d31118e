/*
 * Deletes one pre-sales person role holder on confirmation. delete checks mSaleBeforeRoleId on
 * RoleAssignActivity and puts the role id, this user's id, type 1 and the role code into the
 * activity's fields. It then opens a confirm dialog, and confirming it calls submitdeleteRole.
 */
package com.valvidex.hiwork.mine.activity

import android.text.TextUtils
import com.valvidex.hiwork.bean.RoleAssignBean
import com.valvidex.hiwork.mine.adapter.RoleAssignAdapter
import com.valvidex.hiwork.utils.DialogUtils
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback

class SalesBeforePersonDeleteClick(private val activity: RoleAssignActivity) : RoleAssignAdapter.OnRoleAssignClick {
    override fun delete(item: RoleAssignBean.RoleCheckInfoBean.DataBean.UserRoleBean) {
        // A null or empty role id ends here with a toast, leaving the activity's delete fields as
        // they were.
        if (TextUtils.isEmpty(activity.mSaleBeforeRoleId)) {
            activity.showToast("获取角色信息失败，请退出重试", false)
        } else {
            activity.mUserId.clear()
            activity.mRoleID = activity.mSaleBeforeRoleId
            activity.mUserId.add(item.user_id.toString())
            activity.mType = 1
            activity.mRole = "SALES_PERSON_BEFORE"
            DialogUtils.getDialogWithMyConfirmCallBack(
                "确定要删除售前" + item.user_name + "吗？",
                DeleteConfirm(this@SalesBeforePersonDeleteClick)
            ).show(activity.supportFragmentManager, "deleteAddRole()")
        }
    }

    /**
     * Only onSuccess is handled, so dismissing the dialog submits nothing.
     */
    private class DeleteConfirm(
        private val click: SalesBeforePersonDeleteClick
    ) : FreeUI_CommonCallback {
        override fun onSuccess() {
            click.activity.submitdeleteRole()
        }
    }

}
