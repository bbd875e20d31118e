/*
 * Handles the reply to an approval request from the sale chance details screen. On success it
 * shows a pass or refusal toast and reloads the activity's data. On error it passes the exception
 * to the activity's error handler, tagged "approve".
 */
package com.valvidex.hiwork.saleTriangle.activity

import androidx.appcompat.app.AppCompatActivity

import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.saleTriangle.bean.PersonneBean
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack

class ApproveCallback(
    private val activity: SaleChanceDetailsActivity,
    private val state: String,
    host: AppCompatActivity
) : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<PersonneBean>>(host) {

    override fun onSuccess(response: Response<BaseResponseBean<PersonneBean>>) {
        super.onSuccess(response)
        if (response.body()!!.isSuccess(false, activity.supportFragmentManager)) {
            // Any state other than "PASS" is reported as a refusal.
            activity.showToast(if (state == "PASS") "审批通过" else "拒绝成功", true)
            activity.requestData()
        }
    }

    override fun onError(response: Response<BaseResponseBean<PersonneBean>>) {
        super.onError(response)
        activity.loadError(response.getException(), "approve")
    }
}
