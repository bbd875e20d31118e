/*
 * Shows one cloud-disk document passed in the intent, and lets the user download it into the app's
 * cloud-disk folder, open it, preview images and PDFs online, or rename, re-download or delete it
 * from a menu. onCreate reads the document and its metadata, works out the local path, sets the
 * views from whether that file already exists, and then builds a stored OkDownload task. That task
 * only starts when a start or retry action is clicked. The download listener drives the progress
 * bar and swaps the visible buttons, and on finish it marks isFinish and opens the file. Rename
 * and delete go to the server and close the screen on success, and onDestroy unregisters and
 * removes the task.
 */
package com.valvidex.hiwork.clouddisk.activity

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.EventMessageBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.clouddisk.bean.FolderDetailBean
import com.valvidex.hiwork.home.activity.ShowBigPictureActivity
import com.valvidex.hiwork.saleTriangle.activity.PdfViewActivity
import com.valvidex.hiwork.utils.DialogUtils
import com.valvidex.hiwork.utils.FileUtils
import com.valvidex.hiwork.utils.NetUtils
import com.valvidex.hiwork.utils.OtherUtils
import com.valvidex.hiwork.utils.PopUtils
import com.valvidex.hiwork.utils.UnitUtils
import com.google.gson.JsonObject
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener
import com.lzy.okserver.download.DownloadTask
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralFragmentDialog
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralPop
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_FileUtils
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_LogUtils
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StringUtils

import java.io.File
import java.text.DecimalFormat
import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class DownLoadActivity : BaseActivity(),View.OnClickListener {

    /**
     * Built once in initDownload. The start, retry and menu retry actions each reset its expected
     * total size from the document before calling start, and onDestroy unregisters and removes it.
     */
    var task : DownloadTask?=null
    private lateinit var fileFolderPath: String
    /**
     * Full local path: the cloud-disk folder plus only the last segment of the document name, so
     * the name "docs/report.pdf" gives "<folder>/report.pdf". The download task is given the same
     * file name, so the finished file lands here.
     */
    lateinit var savePath: String
    var mFileBean: FolderDetailBean.Document? = null
    private var mMenuPop: FreeUI_GeneralPop? = null
    /**
     * The more-menu is only built when this metadata and its visitorPermission are both present.
     */
    private var mMetaDataBean:FolderDetailBean.MetaData?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clouddisk_download)
        // Both extras are read as Serializable and either may be null; setView checks mFileBean
        // before filling in the name and size.
        mFileBean = intent.getSerializableExtra("data") as FolderDetailBean.Document?
        mMetaDataBean = intent.getSerializableExtra("content") as FolderDetailBean.MetaData?
        fileFolderPath = FileUtils.getDownloadCloudDiskPath(this)
        savePath = "$fileFolderPath/${localFileName(mFileBean?.name)}"
        setView()
        initDownload()
    }

    /**
     * No base entity is supplied and the content view is set directly in onCreate, so this method
     * and getLayoutResId return empty values.
     */
    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    override fun initData() {
    }

    override fun initView() {
    }

    override fun getLayoutResId(): Int {
        return 0
    }


    private fun setView(){
        findViewById<TextView>(R.id.tv_title).text = "文件详情"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tvStartDownLoad).setOnClickListener(this)
        findViewById<TextView>(R.id.tvRetry).setOnClickListener(this)
        findViewById<TextView>(R.id.tvOpenFile).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivCreate).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivCreate).setImageResource(R.drawable.selector_more_dot)
        findViewById<ImageView>(R.id.ivCreate).setOnClickListener(this)
        findViewById<TextView>(R.id.tvOnLineLook).setOnClickListener(this)
        // A file already at savePath counts as downloaded, so the open action and the local path
        // are shown instead of the start button.
        if (FileUtils.fileIsExists(savePath)){
            findViewById<TextView>(R.id.tvOpenFile).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvLocalFile).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvLocalFile).text = savePath
        }else{
            findViewById<TextView>(R.id.tvStartDownLoad).visibility = View.VISIBLE
        }
        if (mFileBean!=null){
            findViewById<TextView>(R.id.tvFileName).text = mFileBean?.name
            findViewById<TextView>(R.id.tvFileSize).text = mFileBean?.run { UnitUtils().ByteUnitChange(size) }
            // Only PNG, JPEG and PDF documents get the online preview action, matching the three
            // branches handled in onClick.
            if (mFileBean?.mimeType?.equals("image/png")!! || mFileBean?.mimeType?.equals("image/jpeg")!! || mFileBean?.mimeType?.equals("application/pdf")!! ){
                findViewById<TextView>(R.id.tvOnLineLook).visibility = View.VISIBLE
            }
        }

    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_back ->{
                finish()
            }
            R.id.tvStartDownLoad ->{
                // 50*1024*1024 is 52,428,800 bytes, so a 60,000,000-byte document shows the limit
                // toast and never starts. The same check guards both retry paths.
                if (mFileBean?.size!!>50*1024*1024){
                    showToast("下载文件最大不能超过50M",false)
                    return
                }
                findViewById<LinearLayout>(R.id.lytProgress).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvStartDownLoad).visibility = View.GONE
                findViewById<TextView>(R.id.tvOpenFile).visibility = View.GONE
                // Resetting totalSize before start keeps the task total at the server-reported
                // size, which onProgress uses as the bar maximum.
                if (task!=null){
                    task?.progress?.totalSize = mFileBean?.size?:0
                    task!!.start()
                }
            }
            // Restarts the existing task, but unlike the menu retry it neither shows the progress
            // layout nor deletes the local file.
            R.id.tvRetry ->{
                if (mFileBean?.size!!>50*1024*1024){
                    showToast("下载文件最大不能超过50M",false)
                    return
                }
                findViewById<TextView>(R.id.tvOpenFile).visibility = View.GONE
                if (task!=null){
                    task?.progress?.totalSize = mFileBean?.size?:0
                    task!!.start()
                }
            }
            R.id.tvOpenFile ->{
                try {
                    // Any exception thrown while opening the file is turned into a failure toast.
                    FreeApi_FileUtils.openFile(this, File(savePath))
                } catch (e: Exception) {
                    showToast("打开失败",false)
                }
            }
            R.id.ivCreate ->{
                // Without metadata or permissions no menu is built here, so the tap only toggles a
                // menu built on an earlier tap, if there was one.
                if (mMetaDataBean !=null && mMetaDataBean?.visitorPermission!=null) {
                    // The admin flag is true unless isAdmin is exactly "N", and half the width of
                    // the file name view is passed to the menu.
                    mMenuPop = PopUtils.getCloudDiskMenuPop(this, !mMetaDataBean?.visitorPermission?.isAdmin.equals("N"),findViewById<TextView>(R.id.tvFileName).width/2,object :PopUtils.onPopClickListener{
                        override fun Rename() {
                            val mDialog = FreeUI_GeneralFragmentDialog()
                            val view = LayoutInflater.from(this@DownLoadActivity).inflate(R.layout.dialog_file_rename, null)
                            val ivClose = view.findViewById<ImageView>(R.id.ivClose)
                            val tvConfirm = view.findViewById<TextView>(R.id.tvConfirm)
                            val edRename = view.findViewById<TextView>(R.id.edt_rename)
                            ivClose.setOnClickListener {
                                mDialog.dismiss()
                            }
                            // Empty input only shows a prompt toast and leaves the dialog open.
                            // Otherwise the rename request is sent and the dialog closes at once,
                            // before the server replies.
                            tvConfirm.setOnClickListener {
                                val renameText = edRename.text.toString()
                                if (FreeApi_StringUtils.isEmpty(renameText)) {
                                    showToast("请输入文件名称", false)
                                    return@setOnClickListener
                                }
                                fileReName(renameText)
                                mDialog.dismiss()
                            }
                            mDialog.setLayout(view)
                            mDialog.show(supportFragmentManager, "renameDialog")
                        }

                        override fun Retry() {
                            if (mFileBean?.size!!>50*1024*1024){
                                showToast("下载文件最大不能超过50M",false)
                                return
                            }
                            // Deleting the old local file first means the restarted task writes a
                            // fresh copy to savePath.
                            if (File(savePath!!).exists()){
                                File(savePath!!).delete()
                            }
                            findViewById<LinearLayout>(R.id.lytProgress).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvStartDownLoad).visibility = View.GONE
                            findViewById<TextView>(R.id.tvOpenFile).visibility = View.GONE
                            if (task!=null){
                                task?.progress?.totalSize = mFileBean?.size?:0
                                task!!.start()
                            }
                        }

                        override fun delete() {
                            // The server delete runs only after the user confirms in this dialog.
                            DialogUtils.getDialogWithMyConfirmCallBack("确定删除这个资料吗？",
                                object : FreeUI_CommonCallback {
                                    override fun onSuccess() {
                                        deleteCloudDiskFile()
                                    }

                                }).show(supportFragmentManager, " deleteFolder")
                        }

                    })

                }
                // Toggles the menu: a showing menu is dismissed, and otherwise it drops down below
                // the more icon.
                mMenuPop?.apply {
                    if (isShowing)
                        dismiss()
                    else
                        showAsDropDown(findViewById<ImageView>(R.id.ivCreate), 0, 0)
                }
            }
            R.id.tvOnLineLook ->{
                // Every preview uses the URL built from the document id; any other mime type
                // matches no branch and nothing happens.
                when(mFileBean?.mimeType){
                    "image/png" ->{
                        // The picture viewer gets a one-item list and starts at position 0.
                        var imageList = ArrayList<String>()
                        imageList.add(OtherUtils.getPreviewUrl(mFileBean?.id?:null))
                        val bundle = Bundle()
                        bundle.putInt("type", 0)
                        bundle.putInt("position", 0)
                        bundle.putStringArrayList("data", imageList)
                        startActivity(ShowBigPictureActivity::class.java, bundle)
                    }
                    "image/jpeg" ->{
                        var imageList = ArrayList<String>()
                        imageList.add(OtherUtils.getPreviewUrl(mFileBean?.id?:null))
                        val bundle = Bundle()
                        bundle.putInt("type", 0)
                        bundle.putInt("position", 0)
                        bundle.putStringArrayList("data", imageList)
                        startActivity(ShowBigPictureActivity::class.java, bundle)
                    }
                    "application/pdf" ->{
                        val bundle = Bundle()
                        // The PDF viewer receives the same preview URL under the "pdfPath" key
                        // instead of a local file.
                        bundle.putString("pdfPath", OtherUtils.getPreviewUrl(mFileBean?.id?:null))
                        startActivity(PdfViewActivity::class.java, bundle)
                    }
                }
            }
        }
    }

    /**
     * Creates the folder if it is missing, then builds a task tagged "down_data" whose listener
     * tag matches the one unregistered in onDestroy. save() stores the task, and the file name
     * matches the last segment of savePath.
     */
    private fun initDownload() {
        val fileFolder = File(fileFolderPath)
        if (!fileFolder.exists())
            fileFolder.mkdirs()
        task = OkDownload.request("down_data", OkGo.get<File>(OtherUtils.getCloudDiskDownUrl(mFileBean?.id))).save().folder(fileFolderPath)
            .fileName(localFileName(mFileBean?.name))
            .register(object : DownloadListener("down_data") {
                override fun onStart(progress: Progress) {
                    findViewById<TextView>(R.id.tvRetry).visibility = View.GONE
                }

                override fun onProgress(progress: Progress) {
                    // The bar maximum follows the task total converted to an Int; the 50 MB cap
                    // keeps the sizes that pass the click checks well inside Int range.
                    findViewById<ProgressBar>(R.id.pbDownload).max = progress.totalSize.toInt()
                    findViewById<ProgressBar>(R.id.pbDownload).progress = progress.currentSize.toInt()
                    // The fraction done is formatted as a whole percentage, so 23,000,000 of
                    // 50,000,000 bytes is 0.46 and shows as "46%".
                    val d = progress.currentSize*1.0 / (progress.totalSize*1.0)
                    val df = DecimalFormat("##%")
                    findViewById<TextView>(R.id.tvProgress).text = df.format(d)
                }

                // On failure the exception is logged and the retry action is shown; onStart hides
                // it again when a retry begins.
                override fun onError(progress: Progress) {
                    showToast(getString(R.string.update_fail),true)
                    FreeApi_LogUtils.saveErrorMessages(progress.exception,"资料下载失败")
                    findViewById<TextView>(R.id.tvRetry).visibility = View.VISIBLE
                }

                // isFinish has to be set here so that onDestroy keeps the completed file.
                override fun onFinish(file: File, progress: Progress) {
                    isFinish = true
                    findViewById<TextView>(R.id.tvOpenFile).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvStartDownLoad).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.lytProgress).visibility = View.GONE
                    findViewById<TextView>(R.id.tvRetry).visibility = View.GONE
                    showToast(getString(R.string.update_complete),true)
                    findViewById<TextView>(R.id.tvLocalFile).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvLocalFile).text = savePath
                    try {
                        FreeApi_FileUtils.openFile(this@DownLoadActivity, File(savePath))
                    } catch (e: Exception) {
                        showToast("打开失败",false)
                    }
                }

                override fun onRemove(progress: Progress) {

                }
            })
        // Seeds the expected size before any start; a null document size becomes 0.
        task?.progress?.totalSize = mFileBean?.size?:0
    }

    /**
     * Stays false until onFinish runs, and only onDestroy reads it.
     */
    private var isFinish = false//是否下载完成

    /**
     * Keeps only the last path segment of the name so the file goes directly into the folder; a
     * null name stays null.
     */
    private fun localFileName(name: String?): String? {
        return name?.let { File(it).name }
    }

    /**
     * 资料重命名
     */
    fun fileReName(result:String){
        // The request carries the id, the new name and an empty description.
        val requestJson = JsonObject()
        requestJson.addProperty("id", mFileBean?.id)
        requestJson.addProperty("name", result)
        requestJson.addProperty("description", "")
        val netUtils = NetUtils.getInstance()
        netUtils.requestPostNetWithCloudDiskUrl(this, Constant.REQUEST_GLORY_CLOUD_DISK_DOCUMENT + "updateMetaData", requestJson, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<*>>(this) {
            override fun onSuccess(response: Response<BaseResponseBean<*>>) {
                // When the body reports success, event 15 is posted on the default EventBus and
                // this screen closes.
                if (response.body().isSuccess(false,supportFragmentManager)) {
                    EventBus.getDefault().post(EventMessageBean(15))
                    finish()
                }
            }

            override fun onError(response: Response<BaseResponseBean<*>>) {
                super.onError(response)
                // Failures are passed to loadError, tagged with the endpoint name.
                loadError(response.exception, "updateMetaData")
            }
        })
    }

    /**
     * 删除文件
     */
    fun deleteCloudDiskFile(){
        val jsonObject = JsonObject()
        jsonObject.addProperty("id",mFileBean?.id)
        NetUtils.getInstance().requestPostNetWithCloudDiskUrl(this, Constant.REQUEST_GLORY_CLOUD_DISK_DOCUMENT+"delete", jsonObject, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<*>>(this) {
            override fun onSuccess(response: Response<BaseResponseBean<*>>) {

                if (response.body().isSuccess(false,supportFragmentManager)) {
                    // The result is set before finishing so the starting screen receives RESULT_OK
                    // after a delete.
                    setResult(Activity.RESULT_OK)
                    finish()
                }


            }

             override fun onError(response: Response<BaseResponseBean<*>>) {
                 super.onError(response)
                 loadError(response.exception, "delete")
             }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        if (task != null) {
            task!!.unRegister("down_data")
            // remove gets true only for an unfinished download, so a partial file is discarded
            // along with the task while a completed file stays at savePath.
            task!!.remove(!isFinish)
        }
    }
}
