/*
 * Attaches one document to a sales opportunity. initData reads the opportunity id, requests the
 * list of document types and builds the source menu. The user picks a type from a dropdown and a
 * file, either from local storage or from the cloud-disk screen. onActivityResult checks the
 * file's extension or MIME type and stores it in mFiles or mRemoteUrl, clearing the other list.
 * upLoadData then sends the form fields and that file or link in one multipart request. The type
 * dropdown only opens after getDataType has filled mDataTypeList.
 */
package com.valvidex.hiwork.saleTriangle.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.clouddisk.activity.GloryCloudDiskActivity
import com.valvidex.hiwork.clouddisk.bean.FolderDetailBean
import com.valvidex.hiwork.saleTriangle.bean.Data
import com.valvidex.hiwork.saleTriangle.bean.DataTypeBean
import com.valvidex.hiwork.saleTriangle.bean.RemoteUrl
import com.valvidex.hiwork.utils.HtFileUtils
import com.valvidex.hiwork.utils.NetUtils
import com.valvidex.hiwork.utils.OtherUtils
import com.valvidex.hiwork.utils.PopUtils
import com.valvidex.hiwork.widget.BottomMenuDialog
import com.valvidex.hiwork.widget.ClearEditText
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_TextAndPositionCallback
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralPop
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_PopUtils

import java.io.File

class UpLoadDataActivity : BaseActivity(), View.OnClickListener {
    override fun getLayoutResId(): Int {
        return R.layout.activity_upload_data
    }

    override fun initView() {

    }

    /**
     * Request codes that onActivityResult uses to tell a local-file result from a cloud-disk
     * result.
     */
    private val REQUEST_SELECT_ANNEX_FILE = 1001 // 选择本地附件文件
    val REQUEST_SELECT_CLOUD_DISK = 10001 // 个人云盘选择文件

    /**
     * After a pick, this list and mRemoteUrl hold at most one entry between them, because each
     * pick clears both.
     */
    private val mFiles: ArrayList<File> = ArrayList()
    private var mBottomMenuDialog: BottomMenuDialog? = null
    /**
     * Names shown in the type dropdown. The position the dropdown reports is used as an index into
     * mDataTypes.
     */
    private val mDataTypeList: java.util.ArrayList<String> = ArrayList()
    private var mDataTypePop: FreeUI_GeneralPop? = null
    private var mDataTypes: List<Data>? = ArrayList()
    private var mRemoteUrl: java.util.ArrayList<RemoteUrl> = java.util.ArrayList()
    /**
     * Filled from the "data" intent extra, and -1 when that extra is absent.
     */
    private var opportunityId: Int? = null
    /**
     * Stays 0 until a type is picked from the dropdown, and is sent as it stands.
     */
    private var flowDefId: Int? = 0
    /**
     * Nothing in this class assigns it, so upLoadData adds it as a JSON null.
     */
    private var objId: Int? = null

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "资料上传"
        findViewById<ImageView>(R.id.iv_right).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_right).setImageResource(R.drawable.selector_complete)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_select_file).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.lyt_file).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.fl_data_type).setOnClickListener(this)
        opportunityId = intent.getIntExtra("data", -1)
        // The type request runs before the menu is built. Until it returns, the dropdown click
        // only shows a toast.
        getDataType()
        initBottomMenuDialog()
    }

    // 获取资料类型
    private fun getDataType() {
        val params = JsonObject()
        params.addProperty("SearchStr", "")
        // Sends an empty SearchStr and keeps the whole dataList, adding each non-null name to
        // mDataTypeList.
        NetUtils.getInstance().requestPostNetWithURL(this, Constant.REQUEST_SALE_THREE1 + "/getEntityList", params,
                object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<DataTypeBean>>(this) {
                    override fun onSuccess(response: Response<BaseResponseBean<DataTypeBean>>) {
                        super.onSuccess(response)
                        if (response.body()!!.isSuccess(true, supportFragmentManager)) {
                            mDataTypes = response.body()!!.response.body!!.dataList
                            if (mDataTypes != null) {
                                for (data in mDataTypes!!) {
                                    // Data entries without a name are left out of the dropdown
                                    // list.
                                    data.name?.let { mDataTypeList.add(it) }
                                }
                            }
                        }
                    }

                    override fun onError(response: Response<BaseResponseBean<DataTypeBean>>) {
                        super.onError(response)
                        // Failures are reported through loadError, tagged with the endpoint name.
                        loadError(response.exception, "getEntityList")
                    }

                })
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.iv_select_file -> {
                mBottomMenuDialog!!.show(supportFragmentManager, "selectData")
            }

            R.id.lyt_file -> {
                // Tapping the shown file row opens the same source menu as the add icon, so a
                // chosen file can be replaced.
                mBottomMenuDialog!!.show(supportFragmentManager, "selectData")
            }

            R.id.iv_right -> {
                upLoadData()
            }

            R.id.fl_data_type -> {
                // The list is empty when the type request has failed or not yet returned.
                if (mDataTypeList.size == 0) {
                    showToast("获取状态失败!", false)
                    return
                }
                // The popup is created once, on first open, with the width of the type frame, and
                // later clicks reuse it.
                if (mDataTypePop == null) {
                    mDataTypePop = PopUtils.getOneChoosePop(applicationContext, findViewById<FrameLayout>(R.id.fl_data_type).width, mDataTypeList,
                            findViewById(R.id.iv_data_type), object : FreeUI_TextAndPositionCallback {
                        override fun onSuccess(text: String?, position: Int) {
                            findViewById<TextView>(R.id.tvDataType).text = text
                            // The position indexes mDataTypes. Picking the third name stores the
                            // objId of the third Data entry.
                            flowDefId = mDataTypes!![position].objId
                        }
                    })
                }
                // A second tap while the popup is showing closes it.
                if (mDataTypePop!!.isShowing) {
                    mDataTypePop!!.dismiss()
                } else {
                    FreeApi_PopUtils.setArrowShow(findViewById(R.id.iv_data_type))
                    mDataTypePop!!.showAsDropDown(findViewById(R.id.fl_data_type), 0, 0)
                }
            }
        }
    }

    private fun initBottomMenuDialog() {
        mBottomMenuDialog = BottomMenuDialog()

        mBottomMenuDialog?.setTitle("请选择资料来源")

        mBottomMenuDialog?.setOneText("从个人云盘选")

        mBottomMenuDialog?.setTwoText("从本地文件夹选")

        mBottomMenuDialog?.setOnBottomDialogClickListener(object : BottomMenuDialog.BottomDialogClick {
            override fun oneClick() {
                val bundle = Bundle()
                // The "name" extra "saleTriangle" goes to the cloud-disk screen. Its result
                // returns under REQUEST_SELECT_CLOUD_DISK.
                bundle.putString("name", "saleTriangle")
                startActivityForResult(GloryCloudDiskActivity::class.java, REQUEST_SELECT_CLOUD_DISK, bundle)
            }

            override fun twoClick() {
                selectData()
            }

            // The menu's third option does nothing here.
            override fun threeClick() {
            }

        })
    }

    private fun selectData() {
        // Word, PDF, PowerPoint, Excel and plain-text types passed to the system picker.
        var mimeTypes = arrayOf<String>("application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/pdf", "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.ms-excel", "application/x-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "text/plain")
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        // The base type is the wildcard, and the allowed types go in EXTRA_MIME_TYPES.
        // CATEGORY_OPENABLE asks only for URIs that can be opened as streams.
        intent.setType("*/*")
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, REQUEST_SELECT_ANNEX_FILE)
    }

    private fun upLoadData() {
        // An empty type label means no type has been picked from the dropdown yet.
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.tvDataType).text.toString())) {
            showToast("请选择资料类型", false)
            return
        }
        // At least one file is required, either a local file or a cloud-disk link (a pick of one
        // clears the other).
        if (mFiles.size == 0 && mRemoteUrl.size == 0) {
            showToast("请选择资料", false)
            return
        }
        val params = JsonObject()
        params.addProperty("TransactionType", "SAVE")
        // The type name is taken from the label, and fileName from tvDataName, which the last pick
        // filled with the file's name.
        params.addProperty("flowDefName", findViewById<TextView>(R.id.tvDataType).text.toString())
        params.addProperty("fileName", findViewById<TextView>(R.id.tvDataName).text.toString())
        params.addProperty("fileType", "data")
        params.addProperty("opportunityId", opportunityId)
        params.addProperty("flowDefId", flowDefId)
        params.addProperty("description", findViewById<ClearEditText>(R.id.edit_data_desc).text.toString())
        params.addProperty("objId", objId)
        // The link list is turned into a JSON array. After a local pick it is empty and goes out
        // as [].
        val element: JsonElement = JsonParser().parse(Gson().toJson(mRemoteUrl))
        params.add("remoteUrl", element.asJsonArray)
        // The fields and any files in mFiles, sent under the part name "inFiles", go in one
        // request. After a cloud pick mFiles is empty.
        NetUtils.getInstance().requestPostFilesNetWithURL(this, Constant.REQUEST_SALE_THREE + "/crudAttachment", params,
                "inFiles", mFiles, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<DataTypeBean>>(this) {
            override fun onSuccess(response: Response<BaseResponseBean<DataTypeBean>>) {
                super.onSuccess(response)
                // On success, RESULT_OK tells the calling screen that a document was added.
                if (response.body()!!.isSuccess(false, supportFragmentManager)) {
                    showToast("资料上传成功", true)
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            override fun onError(response: Response<BaseResponseBean<DataTypeBean>>) {
                super.onError(response)
                // Upload failures are reported with the same "getEntityList" tag as the type
                // request.
                loadError(response.exception, "getEntityList")
            }

        })
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picker results leave the current selection as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SELECT_ANNEX_FILE) {
                val uri = data!!.data//接收用户所选文件的路径
                // The content URI is resolved to a file path. When no path can be found, a dialog
                // asks for another file.
                val fileAbsolutePath = HtFileUtils().getFileAbsolutePath(this, uri)
                if (fileAbsolutePath == null) {
                    showFileDialog("无法读取所选文件，请重新选择")
                    return
                }
                val file = File(fileAbsolutePath)
                // The extension is the text after the last dot. "/sdcard/a.report.pdf" gives
                // "pdf", which must exactly equal an entry in Constant.fileType, so case matters.
                val split = fileAbsolutePath?.split(".")
                var isAvilible = false
                var fileType = Constant.fileType
                for (i in 0 until fileType.size) {
                    // A path with no dot leaves the whole path as the last piece, so it is
                    // accepted only if an entry matches it exactly.
                    if (fileType[i] == split?.get(split!!.size - 1)) {
                        isAvilible = true
                        break
                    }
                }
                if (!isAvilible) {
                    showFileDialog("当前选择的文件格式不符合规范，请重新选择")
                    return
                }
                // A new local pick replaces the file shown before, local or from the cloud disk,
                // so only the shown file is uploaded.
                mFiles.clear()
                mRemoteUrl.clear()
                mFiles.add(file)
                findViewById<ImageView>(R.id.iv_select_file).setVisibility(View.GONE)
                findViewById<LinearLayout>(R.id.lyt_file).setVisibility(View.VISIBLE)
                findViewById<TextView>(R.id.tv_file_name).setText(file.name)
                findViewById<TextView>(R.id.tvDataName).setText(file.name)
            } else if (requestCode == REQUEST_SELECT_CLOUD_DISK) {
                // The cloud-disk screen returns a serializable Document under "data". Its mimeType
                // must exactly equal an entry in Constant.dataType.
                val document: FolderDetailBean.Document = (data?.getSerializableExtra("data")) as FolderDetailBean.Document
                var isAvilible = false
                var dataType = Constant.dataType
                for (i in 0 until dataType.size) {
                    if (dataType[i] == document.mimeType) {
                        isAvilible = true
                        break
                    }
                }
                if (!isAvilible) {
                    showFileDialog("当前选择的文件格式不符合规范，请重新选择")
                    return
                }
                // A new cloud-disk pick replaces the file shown before, local or from the cloud
                // disk, so only the shown file is sent.
                mRemoteUrl.clear()
                mFiles.clear()
                // Only a download link built from the document id is sent, with the type "data".
                // No file content is sent.
                var remoteUrl = RemoteUrl("data", OtherUtils.getCloudDiskDownUrl(document.id))
                mRemoteUrl.add(remoteUrl)
                findViewById<ImageView>(R.id.iv_select_file).setVisibility(View.GONE)
                findViewById<LinearLayout>(R.id.lyt_file).setVisibility(View.VISIBLE)
                // The picked document's name goes into both the file row and the name field that
                // upLoadData sends.
                findViewById<TextView>(R.id.tv_file_name).setText(document.name)
                findViewById<TextView>(R.id.tvDataName).setText(document.name)
            }
        }
    }
}
