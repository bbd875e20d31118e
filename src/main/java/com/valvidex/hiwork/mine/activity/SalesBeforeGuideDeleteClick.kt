/*
 * Removes a pre-sales guide assignment after confirmation. delete checks mSaleBeforeGRoleId on
 * RoleAssignActivity and copies the role id, the user id, type 1 and the role code into activity
 * fields. The dialog's onSuccess then triggers submitdeleteRole.
 */
package com.valvidex.hiwork.mine.activity

import android.text.TextUtils
import com.valvidex.hiwork.bean.RoleAssignBean
import com.valvidex.hiwork.mine.adapter.RoleAssignAdapter
import com.valvidex.hiwork.utils.DialogUtils
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback

class SalesBeforeGuideDeleteClick(private val activity: RoleAssignActivity) : RoleAssignAdapter.OnRoleAssignClick {
    override fun delete(item: RoleAssignBean.RoleCheckInfoBean.DataBean.UserRoleBean) {
        if (TextUtils.isEmpty(activity.mSaleBeforeGRoleId)) {
            activity.showToast("获取角色信息失败，请退出重试", false)
        } else {
            // These fields are written before the dialog appears, so they are already in place
            // when onSuccess runs. If the dialog is dismissed, they stay set.
            activity.mUserId.clear()
            activity.mRoleID = activity.mSaleBeforeGRoleId
            activity.mUserId.add(item.user_id.toString())
            activity.mType = 1
            activity.mRole = "SALES_BEFORE_PERSON_GUIDE"
            DialogUtils.getDialogWithMyConfirmCallBack(
                "确定要删除售前指导人" + item.user_name + "吗？",
                DeleteConfirm(this@SalesBeforeGuideDeleteClick)
            ).show(activity.supportFragmentManager, "deleteAddRole()")
        }
    }

    /**
     * A nested, non-inner class has no outer instance, so it keeps the handler and reaches the
     * activity through it.
     */
    private class DeleteConfirm(
        private val click: SalesBeforeGuideDeleteClick
    ) : FreeUI_CommonCallback {
        override fun onSuccess() {
            click.activity.submitdeleteRole()
        }
    }

}
