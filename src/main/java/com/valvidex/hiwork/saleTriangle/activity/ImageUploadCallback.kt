/*
 * Receives the server reply to an image or video upload started from CreateSaleChanceActivity and
 * returns the resulting objects to that activity, together with the local path and type code given
 * at construction.
 */
package com.valvidex.hiwork.saleTriangle.activity

import androidx.appcompat.app.AppCompatActivity

import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceDetailsBean
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack

class ImageUploadCallback(private val activity: CreateSaleChanceActivity,
                          private val path: String,
                          private val type: Int,
                          context: AppCompatActivity
) : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<SaleChanceDetailsBean.DataOneBean>>(context) {
    override fun onSuccess(response: Response<BaseResponseBean<SaleChanceDetailsBean.DataOneBean>>) {
        super.onSuccess(response)
        if (response.body()!!.isSuccess(false, activity.supportFragmentManager)) {
            val obj = response.body()!!.getResponse().body!!.objects
            // Only a body that isSuccess accepts reaches HandleIconOrVideo, with path and type
            // passed through unchanged; failures go to loadError labelled getEntity.
            activity.HandleIconOrVideo(path, type, obj)
        }
    }

    override fun onError(response: Response<BaseResponseBean<SaleChanceDetailsBean.DataOneBean>>) {
        super.onError(response)
        activity.loadError(response.exception, "getEntity")
    }

}
