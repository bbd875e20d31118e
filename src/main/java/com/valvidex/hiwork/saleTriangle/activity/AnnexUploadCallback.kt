/*
 * Handles the server reply to an annex upload or edit made on CreateSaleChanceActivity, rewriting
 * that activity's mSelectAnnexFile list according to type. On a successful body it applies one of
 * three list edits. It then shows the annex RecyclerView only when the list holds entries, and
 * hands the whole list to mAnnexAdapter. The activity's mAnnexIndex must already point at the
 * entry to drop before a type 1 or 2 reply arrives, and failures are passed to the activity's
 * loadError.
 */
package com.valvidex.hiwork.saleTriangle.activity

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.valvidex.hiwork.R
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.saleTriangle.bean.FileDocBean
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceDetailsBean
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack

import java.io.File

class AnnexUploadCallback(
    private val activity: CreateSaleChanceActivity,
    private val type: Int,
    private val annnexList: ArrayList<FileDocBean>?,
    context: AppCompatActivity
) : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<SaleChanceDetailsBean.DataOneBean>>(context) {

    override fun onSuccess(response: Response<BaseResponseBean<SaleChanceDetailsBean.DataOneBean>>) {
        super.onSuccess(response)
        // isSuccess receives the fragment manager, and nothing in the list changes unless it
        // reports success; a type other than 0, 1 or 2 still refreshes visibility and the adapter.
        if (response.body()!!.isSuccess(false, activity.supportFragmentManager)) {
            val obj = response.body()!!.getResponse().body!!.objects
            when (type) {
                // prepend every file returned by the server as a remote annex
                0 -> {
                    if (annnexList != null) {
                        for (bean in obj) {
                            val saleFile = File(bean.filePath)
                            val fileBean = FileDocBean(saleFile)
                            fileBean.isLocal = false
                            fileBean.objId = bean.objId
                            fileBean.fileName = bean.fileName
                            // Each insert goes to index 0, so the server's order is reversed:
                            // objects A then B end up as B, A ahead of the older entries.
                            activity.mSelectAnnexFile!!.add(0, fileBean)
                        }
                    }
                }
                // drop the selected entry and append the given annexes
                1 -> {
                    activity.mSelectAnnexFile?.removeAt(activity.mAnnexIndex)
                    if (annnexList != null) {
                        activity.mSelectAnnexFile!!.addAll(annnexList)
                    }
                }
                // replace the selected entry with the first annex, carrying the server id
                2 -> {
                    if (obj != null && obj.size > 0) {
                        val fileBean = annnexList!![0]
                        fileBean.objId = obj[0].objId
                        // The replacement goes to the front rather than back into mAnnexIndex, so
                        // an entry edited at index 3 ends up at index 0.
                        activity.mSelectAnnexFile?.removeAt(activity.mAnnexIndex)
                        activity.mSelectAnnexFile?.add(0, fileBean)
                    }
                }
            }
            if (activity.mSelectAnnexFile != null && activity.mSelectAnnexFile!!.size > 0) {
                activity.findViewById<RecyclerView>(R.id.rcy_annex).visibility = View.VISIBLE
            } else {
                activity.findViewById<RecyclerView>(R.id.rcy_annex).visibility = View.GONE
            }
            activity.mAnnexAdapter!!.replaceData(activity.mSelectAnnexFile!!)
        }
    }

    override fun onError(response: Response<BaseResponseBean<SaleChanceDetailsBean.DataOneBean>>) {
        super.onError(response)
        activity.loadError(response.exception, "crudEntityExt")
    }

}
