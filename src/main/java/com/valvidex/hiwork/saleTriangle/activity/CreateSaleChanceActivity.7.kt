package com.valvidex.hiwork.saleTriangle.activity

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.SelectIconBean
import com.valvidex.hiwork.bean.SelectVideoBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.home.adapter.SelectIconAdapter
import com.valvidex.hiwork.saleTriangle.adapter.SelectAnnexFileAdapter
import com.valvidex.hiwork.saleTriangle.bean.FileDocBean
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceBean
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceDetailsBean
import com.valvidex.hiwork.utils.NetUtils
import com.valvidex.hiwork.widget.BottomMenuDialog
import com.valvidex.hiwork.widget.SelcectPictureDialog
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack

import java.io.File
import java.util.ArrayList

// Loads a sale chance's details from the server, sorts its attached files into
// images, videos and annexes, and fills the value-score fields of the form.
class CreateSaleChanceActivity: BaseActivity(), View.OnClickListener,
    SelcectPictureDialog.CameraAndAlbumListener, BottomMenuDialog.BottomDialogClick {

    private var mSaleChange: SaleChanceBean.DataListBean?= null                         //    机会列表选中的数据
    private var mAdapter: SelectIconAdapter ?= null                                     //    Icon适配器
    var mAnnexAdapter: SelectAnnexFileAdapter?=null                                     //    附件适配器
    private var mVideoBean: SelectVideoBean?= null                                      //    视频 Bean 类
    private var mSelectType: Int = -1                                                   //    选择的是视频还是照片   1 视频
    private val mImageFiles = ArrayList<File>()

    private var mCustomerTypeID: Int ?= null                                                     //    客户类型
    private var mCustomerRenownID: Int ?= null                                                   //    客户知名度
    private var mAmountID: String ?= null                                                       //    金额项
    private var mIndustryID: String ?= null                                                     //    行业项
    private var mCompetitorID: String ?= null                                                   //    和谁竞争
    private var mOtherID: String ?= null                                                        //    其他
    private val mIconPathList = ArrayList<SelectIconBean>()
    private var mSelectAnnexFile: ArrayList<FileDocBean> ?= null                         //    选中的附件列表

    // 获取 銷售三角詳情
    fun getSaleChangeDetails(){
        val requestObject = JsonObject()
        requestObject.addProperty("objId", mSaleChange?.id)                           // id
        NetUtils.getInstance().requestPostNetWithURL(this,Constant.REQUEST_SALE_THREE + "/getEntity",
            requestObject,object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<SaleChanceDetailsBean>>(this@CreateSaleChanceActivity){
                override fun onSuccess(response: Response<BaseResponseBean<SaleChanceDetailsBean>>) {
                    super.onSuccess(response)
                    if (response.body()!!.isSuccess(true,supportFragmentManager)){
                        val cacheData = response.body()!!.response
                        val dataOne = cacheData.body?.dataOne
                        val extFiles = dataOne?.extFiles
                        extFiles?.forEach {
                            if (it.fileType == "image"){                        //   图片
                                val fileName = it.filePath!!.split(".")
                                // The extension match is case-sensitive and covers only jpg, JPG,
                                // png and PNG. Any other image-type file, such as "jpeg" or "Png",
                                // takes the video branch. A path with no dot is compared whole.
                                if (fileName.last() == "jpg" || fileName.last() == "JPG" || fileName.last() == "png" || fileName.last() == "PNG"){
                                    // mSelectType follows the last image-type file in list order,
                                    // so a picture after a video switches it back to 0.
                                    mSelectType = 0
                                    mIconPathList.add(SelectIconBean(0, Constant.BASE_SALE_THREE_JAVA_URL + "sales3/file/" + it.filePath, it.objId))
                                    // Both branches add a File built from the server-relative
                                    // path, so mImageFiles mixes pictures and videos.
                                    mImageFiles.add(File(it.filePath))
                                    findViewById<ImageView>(R.id.iv_select_picture).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.lyt_video).visibility = View.GONE
                                    findViewById<RecyclerView>(R.id.rcy_icon).visibility = View.VISIBLE
                                }else{
                                    // Each non-picture file replaces mVideoBean, so only the last
                                    // one is kept.
                                    mVideoBean = SelectVideoBean(0, Constant.BASE_SALE_THREE_JAVA_URL + "sales3/file/" + it.filePath, it.objId)
                                    mImageFiles.add(File(it.filePath))
                                    mSelectType = 1
                                    findViewById<ImageView>(R.id.iv_select_picture).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.lyt_video).visibility = View.VISIBLE
                                    findViewById<RecyclerView>(R.id.rcy_icon).visibility = View.GONE
                                }
                            }else{                                              //       附件
                                val fileDocBean = FileDocBean(File(it.filePath))
                                // Marks the annex as coming from the server rather than picked on
                                // the device.
                                fileDocBean.setLocal(false)
                                fileDocBean.setObjId(it.objId)                  // fileId
                                fileDocBean.setFileName(it.fileName)            // fileName
                                // When mSelectAnnexFile is null, the safe call skips the add and
                                // the annex is not kept.
                                mSelectAnnexFile?.add(fileDocBean)
                            }
                        }
                        // Tiles are rebuilt only when the last image-type file was not a video. An
                        // "add photo" tile (type 1, empty path) is appended while fewer than 3
                        // images exist, so 2 images give 3 entries and 3 images give no tile.
                        if (mSelectType != 1){
                            if (mIconPathList.size < 3){                     // 添加照片
                                mIconPathList.add(SelectIconBean(1, ""))
                            }
                            mAdapter!!.replaceData(mIconPathList)
                        }
                        if (mSelectAnnexFile?.size!! > 0){
                            findViewById<RecyclerView>(R.id.rcy_annex).visibility = View.VISIBLE
                            mAnnexAdapter!!.setNewData(mSelectAnnexFile)
                        }
                        // The scores are filled only after the files are sorted, and only on a
                        // successful response.
                        setValueScore(cacheData.body)
                    }
                }
                override fun onError(response: Response<BaseResponseBean<SaleChanceDetailsBean>>) {
                    super.onError(response)
                    // The tag "getEntity" names the failed request for loadError.
                    loadError(response.exception,"getEntity")
                }
            })
    }

    // 设置数据
    private fun setValueScore(body: SaleChanceDetailsBean?) {
        val data = body!!.dataOne
        val valueScoreBean = data.valueScoreDetail.customerType
        // If more than one item is flagged, the last flagged item sets both the ID and the text.
        for (dataItem in valueScoreBean.data) {
            if (dataItem.isFlag){
                mCustomerTypeID = dataItem.objId
                findViewById<TextView>(R.id.tv_customer_type).text = dataItem.content
            }
        }
        val customerRenown = data.valueScoreDetail.customerPopular
        for (dataItem in customerRenown.data) {
            if (dataItem.isFlag){
                mCustomerRenownID = dataItem.objId
                findViewById<TextView>(R.id.tv_customer_renown).text = dataItem.content
            }
        }
        val amount = data.valueScoreDetail.customerPrice
        // Price, industry, competitor and other are two-level lists. The group's content and the
        // flagged child's content are shown joined by "-", so group "A" and child "B" show "A-B".
        for (dataItem in amount.data) {
            val content = dataItem.content
            for (bean in dataItem.data) {
                if (bean.isFlag){
                    // These four IDs are kept as strings of objId, while the customer type and
                    // renown IDs stay Int.
                    mAmountID = bean.objId.toString()
                    findViewById<TextView>(R.id.tv_money).text = "$content" + "-" + "${bean.content}"
                }
            }
        }

        val industry = data.valueScoreDetail.industry
        for (dataItem in industry.data) {
            val content = dataItem.content
            for (bean in dataItem.data) {
                if (bean.isFlag){
                    mIndustryID = bean.objId.toString()
                    findViewById<TextView>(R.id.tv_industry).text = "$content" + "-" + "${bean.content}"
                }
            }
        }
        val competitor = data.valueScoreDetail.competitor
        for (dataItem in competitor.data) {
            val content = dataItem.content
            for (bean in dataItem.data) {
                if (bean.isFlag){
                    mCompetitorID = bean.objId.toString()
                    findViewById<TextView>(R.id.tv_competitor).text = "$content" + "-" + "${bean.content}"
                }
            }
        }
        val other = data.valueScoreDetail.other
        for (dataItem in other.data) {
            val content = dataItem.content
            for (bean in dataItem.data) {
                if (bean.isFlag){
                    mOtherID = bean.objId.toString()
                    findViewById<TextView>(R.id.tv_other).text = "$content" + "-" + "${bean.content}"
                }
            }
        }
    }
}
