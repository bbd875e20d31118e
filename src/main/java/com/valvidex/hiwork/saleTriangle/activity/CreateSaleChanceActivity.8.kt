package com.valvidex.hiwork.saleTriangle.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.BaseResponseBean
import com.valvidex.hiwork.bean.SelectIconBean
import com.valvidex.hiwork.bean.SelectVideoBean
import com.valvidex.hiwork.home.adapter.SelectIconAdapter
import com.valvidex.hiwork.mine.activity.ShowBigVideoActivity
import com.valvidex.hiwork.saleTriangle.adapter.SelectAnnexFileAdapter
import com.valvidex.hiwork.saleTriangle.bean.FileDocBean
import com.valvidex.hiwork.saleTriangle.bean.RemoteUrl
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceBean
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceDetailsBean
import com.valvidex.hiwork.utils.CameraUtils
import com.valvidex.hiwork.utils.NetUtils
import com.valvidex.hiwork.widget.BottomMenuDialog
import com.valvidex.hiwork.widget.SelcectPictureDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.activity_public.FreeUI_CameraActivity
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import kotlinx.android.synthetic.main.activity_create_sale_chance.*
import java.io.File
import java.util.ArrayList

class CreateSaleChanceActivity : BaseActivity(), View.OnClickListener,
    SelcectPictureDialog.CameraAndAlbumListener, BottomMenuDialog.BottomDialogClick {

    private var mAdapter: SelectIconAdapter?=null
    private var mAnnexAdapter: SelectAnnexFileAdapter?=null
    private var mSelcectPictureDialog: SelcectPictureDialog?=null
    private var mSelectDataDialog: BottomMenuDialog?=null
    private var mVideoBean: SelectVideoBean?=null
    /**
     * -1 means nothing is selected, 0 means images, 1 means a video and 2 means attachments.
     * Deleting the last image or the video resets it to -1.
     */
    private var mSelectType = -1
    /**
     * Index into mIconPathList of the tapped image. Delete and replace also use it on mImageFiles,
     * so the two lists must stay index-aligned.
     */
    private var mPosition = -1
    private var mAnnexType = -1
    internal var mAnnexIndex = -1
    internal var mSelectAnnexFile:ArrayList<FileDocBean>? =null
    /**
     * Holds up to 3 images plus a trailing empty-path placeholder while fewer than 3 are present.
     * Because the placeholder is always last, real images share indices with mImageFiles.
     */
    private val mIconPathList = ArrayList<SelectIconBean>()//图片
    private val mImageFiles = ArrayList<File>()//图片
    private val mAnnexFiles: ArrayList<File>? = ArrayList()//附件
    /**
     * When this is non-null, image, video and attachment deletes go to the server first. Only the
     * success callback updates local state.
     */
    private var mSaleChange:SaleChanceBean.DataListBean?=null
    private var mRemoteUrl:ArrayList<RemoteUrl>?=null

    /**
     * type 0 adds, 1 deletes and 2 replaces. objects is the server's reply; its first objId is
     * stored so later delete or replace calls can reference that record.
     */
    private fun HandleIconOrVideo(path:String, type:Int, objects: List<SaleChanceDetailsBean.DataOneBean.ExtFilesBean>?){
        when (mSelectType){
            0 ->{
                when(type){
                    0 ->{//添加图片
                        // Drop the placeholder before appending. For example, [a, ""] becomes [a,
                        // b, ""], and [a, b, ""] becomes [a, b, c] with no placeholder.
                        if (mIconPathList.size > 0){
                            mIconPathList.removeAt(mIconPathList.size - 1)
                        }
                        if (objects != null && objects.isNotEmpty()){
                            mIconPathList.add(SelectIconBean(1, path, objects[0].objId))
                        }else{
                            mIconPathList.add(SelectIconBean(1, path))
                        }
                        mImageFiles.add(File(path))
                        if (mIconPathList.size < 3){
                            mIconPathList.add(SelectIconBean(1, ""))
                        }
                        iv_select_picture.visibility = View.GONE
                        lyt_video.visibility = View.GONE
                        rcy_icon.visibility = View.VISIBLE
                    }
                    1 ->{
                        // Size 2 here means one image plus the placeholder, so deleting leaves no
                        // images.
                        if (mIconPathList.size == 2){//删除一张图片后没有图片
                            mSelectType = -1
                            mIconPathList.clear()
                            mImageFiles.clear()
                            iv_select_picture.visibility = View.VISIBLE
                            rcy_icon.visibility = View.GONE
                        }else{
                            mIconPathList.removeAt(mPosition)
                            // After deleting from [a, b, c] the list is [a, c] with no
                            // placeholder, so one is added back.
                            if (mIconPathList.size == 2){//末项不是空占位时补上空占位
                                val iconBean = mIconPathList[1]
                                if (iconBean.path.isNotEmpty()){
                                    mIconPathList.add(SelectIconBean(1, ""))
                                }
                            }
                            mImageFiles.removeAt(mPosition)
                        }
                    }
                    2 ->{//替换图片
                        // The replacement is inserted at the front, not at the old position. Both
                        // lists move together to stay aligned.
                        mIconPathList.removeAt(mPosition)
                        mImageFiles.removeAt(mPosition)
                        if (objects != null && objects.isNotEmpty()){
                            mIconPathList.add(0, SelectIconBean(1, path, objects[0].objId))
                        }else{
                            mIconPathList.add(0, SelectIconBean(1, path))
                        }
                        mImageFiles.add(0,File(path))
                        iv_select_picture.visibility = View.GONE
                        lyt_video.visibility = View.GONE
                        rcy_icon.visibility = View.VISIBLE
                    }

                }
                mAdapter!!.replaceData(mIconPathList)
            }
            1 ->{
                when(type){
                    1 ->{
                        // For a video, mImageFiles holds only the video file.
                        mVideoBean = null
                        mSelectType = -1
                        mImageFiles.clear()
                        iv_select_picture.visibility = View.VISIBLE
                        lyt_video.visibility = View.GONE
                    }
                    else ->{
                        // Type 1 marks a local path. oneClick turns it into a file URI for
                        // playback.
                        mVideoBean = SelectVideoBean(1, path, 0)
                        mImageFiles.clear()
                        mImageFiles.add(File(path))
                        iv_select_picture.visibility = View.GONE
                        lyt_video.visibility = View.VISIBLE
                        rcy_icon.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun OnFailed(type: String?) {
        showFileDialog("\u5f53\u524d\u6743\u9650\u5f00\u542f\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01")
    }

    override fun OnSuccess(type: String?) {
        when(type){
            "camera" ->{
                // Request code 100 is for the camera and 106 for the album. mSelectVideo chooses
                // the picker variant that also offers video.
                CameraUtils.takePicture(this, 100)
            }
            "album" ->{
                if (SelcectPictureDialog.mSelectVideo){
                    CameraUtils.selectPicAndTakePic(this, 106, 1)
                }else{
                    CameraUtils.selectPicFromLocal(this, 106, 1)
                }
            }
            "video" ->{
                FreeUI_CameraActivity.goCameraActivity(this, SelcectPictureDialog.fileFolderPath)
            }
        }
    }

    override fun OnFailedNotAsking(type: String?) {
        showFileDialog("\u5f53\u524d\u6743\u9650\u5f00\u542f\u5931\u8d25\uff0c\u5e76\u4e14\u8bbe\u7f6e\u4e3a\u4e0d\u5728\u8be2\u95ee\uff0c\u8bf7\u53bb\u8bbe\u7f6e\u754c\u9762\u91cd\u65b0\u5f00\u542f\uff01")
    }

    //上传或删除附件，本地文件与云盘地址分开提交
    private fun contorlAnnex(annnexList: ArrayList<FileDocBean>?, objId: Int?, type: Int){
        // Both lists are cleared first so files from an earlier call are not sent again.
        val jsonObject = JsonObject()
        mAnnexFiles?.clear()
        mRemoteUrl?.clear()
        // type 0 saves new attachments, 1 deletes by objId and 2 saves against an existing objId.
        // Local files go as multipart "inFiles", and cloud-disk entries go in the remoteUrl array.
        when(type){
            0 ->{
                jsonObject.addProperty("TransactionType", "SAVE")
                annnexList?.forEach {
                    if (it.come == "local"){
                        mAnnexFiles?.add(it.annexFile)
                    }else if (it.come == "clouddisk"){
                        mRemoteUrl?.add(it.remoteUrl)
                    }
                }
            }
            1 ->{
                jsonObject.addProperty("TransactionType", "DELETE")
                jsonObject.addProperty("objId", objId)
            }
            2 ->{
                jsonObject.addProperty("TransactionType", "SAVE")
                jsonObject.addProperty("objId", objId)
                annnexList?.forEach {
                    if (it.come == "local"){
                        mAnnexFiles?.add(it.annexFile)
                    }else if (it.come == "clouddisk"){
                        mRemoteUrl?.add(it.remoteUrl)
                    }
                }
            }
        }
        jsonObject.addProperty("opportunityId", mSaleChange?.id)
        jsonObject.addProperty("fileType", "file")
        val element = JsonParser().parse(Gson().toJson(mRemoteUrl))
        jsonObject.add("remoteUrl", element.asJsonArray)
        NetUtils.getInstance().requestPostFilesNetWithURL(this, Constant.REQUEST_SALE_THREE + "/crudEntityExt", jsonObject, "inFiles", mAnnexFiles,
            object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<List<SaleChanceDetailsBean.DataOneBean.ExtFilesBean>>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<List<SaleChanceDetailsBean.DataOneBean.ExtFilesBean>>>) {
                    super.onSuccess(response)
                    if (response.body() != null){
                        // A delete passes no list, so the tapped entry is removed by index.
                        // Otherwise the submitted list becomes the displayed list.
                        if (type == 1){
                            mSelectAnnexFile?.removeAt(mAnnexIndex)
                        }else if (annnexList != null){
                            mSelectAnnexFile = annnexList
                        }
                        rcy_annex.visibility = if (mSelectAnnexFile.isNullOrEmpty()) View.GONE else View.VISIBLE
                        mAnnexAdapter?.replaceData(mSelectAnnexFile ?: ArrayList())
                    }
                }
            })
    }

    //上传、替换或删除图片及视频
    private fun contorlImage(path: String, objId: Int?, type: Int){
        // Only save and replace attach a file. A delete sends just objId, with an empty path.
        val jsonObject = JsonObject()
        val list = ArrayList<File>()
        when(type){
            0 ->{
                jsonObject.addProperty("TransactionType", "SAVE")
                list.add(File(path))
            }
            1 ->{
                jsonObject.addProperty("TransactionType", "DELETE")
                jsonObject.addProperty("objId", objId)
            }
            2 ->{
                jsonObject.addProperty("TransactionType", "SAVE")
                jsonObject.addProperty("objId", objId)
                list.add(File(path))
            }
        }
        jsonObject.addProperty("opportunityId", mSaleChange?.id)
        // Video deletes from threeClick also come through here with this same fileType.
        jsonObject.addProperty("fileType", "image")
        NetUtils.getInstance().requestPostFilesNetWithURL(this, Constant.REQUEST_SALE_THREE + "/crudEntityExt", jsonObject, "inFiles", list,
            object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<List<SaleChanceDetailsBean.DataOneBean.ExtFilesBean>>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<List<SaleChanceDetailsBean.DataOneBean.ExtFilesBean>>>) {
                    super.onSuccess(response)
                    val body = response.body()
                    if (body != null){
                        // The server reply is passed on so the new objId is recorded with the
                        // image.
                        HandleIconOrVideo(path, type, body.data)
                    }
                }
            })
    }

    override fun threeClick() {
        when(mSelectType){
            0 ->{
                if (mSaleChange != null){
                    contorlImage("", mIconPathList[mPosition].objId, 1)
                }else{
                    HandleIconOrVideo("", 1, null)
                }
            }
            1 ->{
                if (mSaleChange != null){
                    contorlImage("", mVideoBean!!.objId, 1)
                }else{
                    HandleIconOrVideo("", 1, null)
                }
            }
            2 ->{
                // A local attachment has never been uploaded, so it is removed in memory only.
                // Others are deleted on the server by objId.
                if (mAnnexAdapter?.data?.get(mAnnexIndex)?.isLocal!!){
                    mSelectAnnexFile?.removeAt(mAnnexIndex)
                    if (mSelectAnnexFile != null && mSelectAnnexFile!!.size > 0){
                        rcy_annex.visibility = View.VISIBLE
                    }else{
                        rcy_annex.visibility = View.GONE
                    }
                    mAnnexAdapter!!.replaceData(mSelectAnnexFile!!)
                }else{
                    contorlAnnex(null, mAnnexAdapter?.data?.get(mAnnexIndex)?.objId, 1)
                }
            }
        }
    }

    override fun oneClick() {
        when(mSelectType){
            0 ->{
                val list = ArrayList<String>()
                val iconBean = mIconPathList[mPosition]
                // Non-zero types have backslashes turned into slashes and doubled slashes
                // collapsed. For example, "dir\\img.jpg" becomes "dir/img.jpg".
                if (iconBean.type == 0){
                    list.add(iconBean.path)
                    showPictures(list, 0, 0)
                }else{
                    list.add(iconBean.path.replace(Regex("\\\\"), "/").replace(Regex("//"), "/"))
                    showPictures(list, 0, 1)
                }
            }
            1 ->{
                val bundle = Bundle()
                if (mVideoBean != null && mVideoBean!!.type == 1){
                    bundle.putString("data", Uri.fromFile(File(mVideoBean?.path)).toString())
                }else{
                    bundle.putString("data", mVideoBean?.path)
                }
                startActivity(ShowBigVideoActivity::class.java, bundle)
            }
        }
    }

    override fun twoClick() {
        if (mSelectType == 2){
            // The attachment flow is marked with type 2 before the data dialog opens.
            mAnnexType = 2
            mSelectDataDialog?.show(supportFragmentManager, "selectDataDialog")
        }else{
            mSelcectPictureDialog!!.show(supportFragmentManager, "picture_dialog")
        }
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_create_sale_chance
    }

}
