/*
 * Shows one sale-chance attachment taken from the intent, lets the assigned approver pass or
 * refuse it, and opens the local copy or offers a download. initView reads and binds the
 * attachment, sets the title and buttons through setState, and fills the approval-flow grid;
 * initData hides the header's right icon and wires the back and file clicks. Passing goes straight
 * to controlData after a confirm dialog, while refusing first collects a reason in
 * showRefuseDialog. controlData posts the decision and, on a successful response, returns
 * RESULT_OK and closes. All these paths share mData, and onClick, setState and controlData
 * dereference it with !!, so they expect the extra to be present.
 */
package com.valvidex.hiwork.saleTriangle.activity

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.App
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.databinding.ActivityAuditDataBinding
import com.valvidex.hiwork.saleTriangle.adapter.SpeedAdapter
import com.valvidex.hiwork.saleTriangle.bean.DataTypeBean
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceDetailsBean
import com.valvidex.hiwork.utils.DialogUtils
import com.valvidex.hiwork.utils.FileUtils
import com.valvidex.hiwork.utils.NetUtils
import com.valvidex.hiwork.widget.DownloadDataDialog
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralFragmentDialog
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_FileUtils
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StringUtils

import kotlinx.android.synthetic.main.activity_audit_data.*

import java.io.File

class AuditDataActivity : BaseActivity(), View.OnClickListener {
    private var mAdapter: SpeedAdapter? = null
    /**
     * The attachment under review, read from the "data" extra; it stays null when the extra is
     * missing, and then initView leaves the views as inflated.
     */
    var mData: SaleChanceDetailsBean.DataOneBean.ExtFilesBean? = null
    private var mViewDatBinding: ActivityAuditDataBinding? = null

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_audit_data
    }

    override fun initData() {
        // INVISIBLE keeps the icon's space in the header, so the title does not shift.
        this.iv_right.visibility= View.INVISIBLE
        iv_back.setOnClickListener(this)
        lyt_data.setOnClickListener(this)

    }

    override fun initView() {
        mViewDatBinding = DataBindingUtil.setContentView(this, R.layout.activity_audit_data)
        // The nullable cast turns a missing extra into null instead of throwing.
        mData = intent.getSerializableExtra("data") as SaleChanceDetailsBean.DataOneBean.ExtFilesBean?
        tv_adopt.setOnClickListener(this)
        tv_refuse.setOnClickListener(this)
        if (null != mData) {
            mViewDatBinding?.setVariable(3, mData)
            tv_data.text = mData!!.fileName
            setState(mData!!.state)
            val approveFlow = mData!!.approveFlow
            if (null != approveFlow && approveFlow.size > 0) {
                mAdapter = SpeedAdapter(approveFlow)
                // The span count equals the number of flow steps, so every step sits in its own
                // column on one row; for example, 4 steps give 4 columns.
                rcy_speed.layoutManager = GridLayoutManager(this, approveFlow.size)
                rcy_speed.itemAnimator = DefaultItemAnimator()
                rcy_speed.adapter = mAdapter
            } else {
                // With no flow steps, both the list and its surrounding section are hidden.
                rcy_speed.visibility = View.GONE
                lyt_speed.visibility = View.GONE
            }
        }
    }


    /**
     * Maps the attachment state to the title and buttons; a null state or any value other than
     * FAIL, PASS or WAIT leaves the layout as inflated. A decided state shows only its own button,
     * made unclickable, and hides the other.
     */
    private fun setState(state: String?) {
        if (null != state) {
            when (state) {
                "FAIL" -> {
                    tv_title.text = "资料信息"
                    tv_refuse.text = "已拒绝"
                    // The refusal reason block shows only when a reason is stored.
                    if (!TextUtils.isEmpty(mData?.reason)) {
                        lyt_refuse_desc.visibility = View.VISIBLE
                    } else {
                        lyt_refuse_desc.visibility = View.GONE
                    }
                    tv_refuse.isClickable = false
                    tv_adopt.visibility = View.GONE
                }
                "PASS" -> {
                    tv_title.text = "资料信息"
                    tv_adopt.text = "已同意"
                    tv_adopt.isClickable = false
                    tv_refuse.visibility = View.GONE
                }
                "WAIT" -> if (Constant.USERINFOBEAN2.employeeInfo.empId == mData!!.blamer) {
                    tv_title.text = "资料审核"
                    tv_adopt.isClickable = true
                    tv_refuse.isClickable = true
                } else {
                    tv_title.text = "资料信息"
                    lyt_bech.visibility = View.GONE
                }
            }
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.tv_adopt ->
                DialogUtils.getDialogWithMyConfirmCallBack("是否通过这个附件 ？", object : FreeUI_CommonCallback {
                    override fun onSuccess() {
                        // A pass is sent with a fixed reason string rather than user input.
                        controlData("PASS", "无")
                    }

                }).show(supportFragmentManager, "closeProject")
            // Refusing needs two steps: this confirm dialog, then the reason dialog.
            R.id.tv_refuse -> DialogUtils.getDialogWithMyConfirmCallBack("是否拒绝这个附件 ？", object : FreeUI_CommonCallback {
                override fun onSuccess() {
                    showRefuseDialog()
                }

            }).show(supportFragmentManager, "closeProject")
            R.id.lyt_data -> {
                // Looks for an already downloaded copy by exact file-name match in the download
                // directory.
                var mList = FreeApi_FileUtils.getFileList(File(FileUtils.getDownloadDataPath(this)), false)
                if (null != mList && mList!!.size > 0) {
                    var found: Boolean =false
                    for (mDoc in mList) {
                        if (mDoc.file.name == mData!!.fileName) {
                            // The first match is stored on the attachment so openFile can use it.
                            mData!!.localFile = mDoc.file
                            found = true
                            break
                        }
                    }
                    if (found) {
                        try {
                            FreeApi_FileUtils.openFile(this, mData?.localFile)
                        } catch (e: Exception) {
                            showToast("打开失败", false)
                        }
                    } else {
                        // No local copy with this name, so the download dialog is offered with the
                        // attachment.
                        var mDialog = DownloadDataDialog(applicationContext)
                        mDialog.setView(R.layout.dialog_download_data)
                        mDialog.setData(mData)
                        mDialog.show(supportFragmentManager, "DOWNLOAD")
                    }
                } else {
                    // A missing or empty download directory leads to the same download dialog.
                    var mDialog = DownloadDataDialog(applicationContext)
                    mDialog.setView(R.layout.dialog_download_data)
                    mDialog.setData(mData)
                    mDialog.show(supportFragmentManager, "DOWNLOAD")
                }
            }

        }
    }


    fun showRefuseDialog() {
        val dialog = FreeUI_GeneralFragmentDialog()
        // Inflated with the application context and no parent, so the dialog's root layout params
        // come from setLayout's container.
        val view = LayoutInflater.from(App.app).inflate(R.layout.dialog_task_refuse, null)
        val ivClose = view.findViewById<View>(R.id.ivClose) as ImageView
        val tvConfirm = view.findViewById<View>(R.id.tvConfirm) as TextView
        val tvRefuse = view.findViewById<View>(R.id.edt_refuse) as TextView

        ivClose.setOnClickListener { v -> dialog.dismiss() }
        tvConfirm.setOnClickListener { v ->

            val reason = tvRefuse.text.toString()
            // An empty reason blocks the submit and keeps the dialog open.
            if (FreeApi_StringUtils.isEmpty(reason)) {
                showToast("请输入拒绝原因", false)
                return@setOnClickListener
            }
            controlData("FAIL", reason)

            // The dialog closes right after the request is sent; the result handling runs later in
            // the callback.
            dialog.dismiss()
        }
        dialog.setLayout(view)
        dialog.show(supportFragmentManager, "refuseDialog")

    }

    /**
     * Sends the decision as a SAVE transaction with the state, the reason and the attachment's
     * objId to the approveAttachment endpoint.
     */
    private fun controlData(state: String, reason: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("TransactionType", "SAVE")
        jsonObject.addProperty("state", state)
        jsonObject.addProperty("reason", reason)
        jsonObject.addProperty("objId", mData!!.objId)
        NetUtils.getInstance().requestPostNetWithURL(this, Constant.REQUEST_SALE_THREE + "/approveAttachment", jsonObject, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<DataTypeBean>>(this) {
            override fun onSuccess(response: Response<BaseResponseBean<DataTypeBean>>) {
                super.onSuccess(response)
                // Assumes a parsed body is always present on success.
                val mBaseResponse = response.body()!!
                if (mBaseResponse.isSuccess(false, supportFragmentManager)) {
                    // Stores the reason locally and shows it before the screen closes with a
                    // result.
                    mData!!.reason = reason
                    tv_refuse_defc.text = reason
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            override fun onError(response: Response<BaseResponseBean<DataTypeBean>>) {
                super.onError(response)
                // Request failures go to the shared error handler under this tag; the screen stays
                // open, so the user can try again.
                loadError(response.exception, "getEntityList")
            }
        })
    }

}
