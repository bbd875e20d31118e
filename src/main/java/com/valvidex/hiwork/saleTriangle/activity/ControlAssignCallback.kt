/*
 * Handles the reply to accepting or refusing an assignment on the sale chance details screen. On
 * success it hides the accept and refuse buttons, shows a toast and reloads data. On failure it
 * forwards the exception to the activity, tagged "getEntityList".
 */
package com.valvidex.hiwork.saleTriangle.activity

import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.valvidex.hiwork.R
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.saleTriangle.bean.PersonneBean
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack

class ControlAssignCallback(
    private val activity: SaleChanceDetailsActivity,
    private val state: String,
    host: AppCompatActivity
) : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<PersonneBean>>(host) {

    override fun onSuccess(response: Response<BaseResponseBean<PersonneBean>>) {
        super.onSuccess(response)
        // If the body does not report success, the buttons stay visible and no reload happens. A
        // null body throws at the !! assertion.
        if (response.body()!!.isSuccess(false, activity.supportFragmentManager)) {
            activity.findViewById<TextView>(R.id.tv_accept).visibility = View.GONE
            activity.findViewById<TextView>(R.id.tv_refuse).visibility = View.GONE
            // Any state other than "AGREE" is reported as a refusal.
            activity.showToast(if (state == "AGREE") "接受成功" else "拒绝成功", true)
            activity.requestData()
        }
    }

    override fun onError(response: Response<BaseResponseBean<PersonneBean>>) {
        super.onError(response)
        activity.loadError(response.getException(), "getEntityList")
    }
}
