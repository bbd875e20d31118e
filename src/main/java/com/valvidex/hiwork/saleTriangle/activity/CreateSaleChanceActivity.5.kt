package com.valvidex.hiwork.saleTriangle.activity

import android.app.Activity
import android.view.View
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.saleTriangle.bean.FileDocBean
import com.valvidex.hiwork.saleTriangle.bean.RemoteUrl
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceBean
import com.valvidex.hiwork.utils.NetUtils
import com.valvidex.hiwork.widget.BottomMenuDialog
import com.valvidex.hiwork.widget.SelcectPictureDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import kotlinx.android.synthetic.main.activity_sale_chance_add.*
import java.io.File

/**
 * Screen for creating a sale chance, or editing one when mSaleChange is set, and posting it to
 * crudEntity.
 */
class CreateSaleChanceActivity : BaseActivity(), View.OnClickListener
    , SelcectPictureDialog.CameraAndAlbumListener, BottomMenuDialog.BottomDialogClick {
    override fun setContentView(): Int {
        return R.layout.activity_sale_chance_add
    }

    //描述图片
    private val mImageFiles = ArrayList<File>()
    //描述附件
    private val mAnnexFiles = ArrayList<File>()
    private var mRemoteUrl: ArrayList<RemoteUrl>? = null

    private var mSaleChange: SaleChanceBean.DataListBean? = null
    //机会点id
    private var oppId: String? = null

    //经营到层选择后的id
    private var mCustomerTypeID: Int? = null

    //有影响力的角色 选择后的角色id
    private var mCustomerRenownID: Int? = null

    //是否满足经营到层选择后的id
    private var mAmountID: String? = null

    //是否覆盖行业龙头选择后的id
    private var mIndustryID: String? = null

    //是否搭建竞争对手选择后的id
    private var mCompetitorID: String? = null

    //是否了解其他需求选择后的id
    private var mOtherID: String? = null

    //提成人部门
    private var mDivisionID: String? = null

    var mSelectAnnexFile : ArrayList<FileDocBean>? = null

    //创建销售机会
    fun createSaleChance() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("TransactionType", "SAVE")
        //客户名称
        jsonObject.addProperty("customer", tv_customer!!.text.toString())
        //机会名称
        jsonObject.addProperty("oppName", tv_opportunity!!.text.toString())
        jsonObject.addProperty("oppId",oppId)
        //标题
        jsonObject.addProperty("title", tv_opportunity!!.text.toString())
        jsonObject.addProperty("content", describe_Ext.text.toString())
        //成功可能性的分数
        val scoreRules = StringBuffer()
        // mAmountID, mIndustryID, mOtherID and mCompetitorID must all be assigned before this
        // runs, because the !! throws on null. Each non-empty id is added with a trailing comma,
        // so "3" and "5" give "3,5,", and the substring below trims it to "3,5".
        scoreRules.append(if (mAmountID!!.isEmpty()) "" else "$mAmountID,")
        scoreRules.append(if (mIndustryID!!.isEmpty()) "" else "$mIndustryID,")
        scoreRules.append(if (mOtherID!!.isEmpty()) "" else "$mOtherID,")
        scoreRules.append(if (mCompetitorID!!.isEmpty()) "" else "$mCompetitorID,")
        scoreRules.append(if (mCustomerTypeID.toString().isEmpty()) "" else "$mCustomerTypeID,")
        scoreRules.append(
            if (mCustomerRenownID.toString().isEmpty()) "" else "$mCustomerRenownID,"
        )
        //去掉最后一位的逗号
        jsonObject.addProperty(
            "scoreRules",
            scoreRules.toString().substring(0, scoreRules.toString().length.minus(1))
        )
        //行业
        if (tv_industry!!.text.split("-").size == 2) {
            jsonObject.addProperty("label",
                tv_industry!!.text.split("-")[1]
            )
        jsonObject.addProperty("industryName",
            tv_industry!!.text.split("-")[0]
        )
        }
        //项目金额
        if (tv_money!!.text.split("-").size == 2){
        jsonObject.addProperty("money",
            tv_money!!.text.split("-")[1]
        )}
        //提成人部门
        jsonObject.addProperty("departmentId", mDivisionID)
        //行业id
        jsonObject.addProperty("industryId", mIndustryID)
        //地点
        jsonObject.addProperty("place", tvCity!!.text.toString())
        //信心指数
        jsonObject.addProperty("winPercent", seekBar!!.progress.times(10))
        //保持天数
        jsonObject.addProperty("keepDay", et_keep_day.text.toString())
        //预计成交日期
        jsonObject.addProperty("workDay", tvFinishDate!!.text.toString() + " 00:00:00")

        // Editing sends objId and the stored remote URLs as plain JSON. No files are uploaded on
        // this path.
        if (mSaleChange != null) {
            //编辑销售机会时的需要
            jsonObject.addProperty("objId", mSaleChange!!.id)
            jsonObject.addProperty("state", "APPROVE")
            val _result = JsonParser().parse(Gson().toJson(mRemoteUrl))
            jsonObject.add("remoteUrl", _result.asJsonArray)
            NetUtils.getInstance().requestPostNetWithURL(
                this,
                Constant.REQUEST_SALE_THREE + "/crudEntity",
                jsonObject,
                object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<SaleChanceBean>>(this) {
                    override fun onSuccess(response: Response<BaseResponseBean<SaleChanceBean>>) {
                        super.onSuccess(response)
                        val bean = response.body()
                        if (bean!!.isSuccess(false, supportFragmentManager)) {
                            // Only a successful response reports RESULT_OK and closes the screen.
                            // Otherwise the screen stays open.
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }

                    override fun onError(response: Response<BaseResponseBean<SaleChanceBean>>) {
                        super.onError(response)
                        loadError(response.exception, "crudEntity")
                    }
                })
        } else {
            jsonObject!!.addProperty("state", "APPROVE")
            // A selection replaces both lists. "local" entries become uploaded files and
            // "clouddisk" entries become remote references, and any other value is dropped. Cloud
            // entries are only kept when mRemoteUrl already exists.
            if (mSelectAnnexFile!=null && mSelectAnnexFile!!.size>0){
                mAnnexFiles.clear()
                mRemoteUrl?.clear()
                for (fileBean in mSelectAnnexFile!!) {
                    if (fileBean.come.equals("local")) mAnnexFiles.add(fileBean.annexFile)
                    else if (fileBean.come.equals("clouddisk")) mRemoteUrl?.add(fileBean.remoteUrl)
                }

            }

            val _result = JsonParser().parse(Gson().toJson(mRemoteUrl))
            jsonObject!!.add("remoteUrl", _result.asJsonArray)
            // This is a multipart request with attachments under "inFiles" and pictures under
            // "images".
            NetUtils.getInstance().requestPostTwoFilesNetWithURL(
                this,
                Constant.REQUEST_SALE_THREE + "/crudEntity",
                jsonObject,
                "inFiles",
                mAnnexFiles,
                "images",
                mImageFiles,
                object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<SaleChanceBean>>(this) {
                    override fun onSuccess(response: Response<BaseResponseBean<SaleChanceBean>>) {
                        super.onSuccess(response)
                        val bean = response.body()
                        if (bean!!.isSuccess(false, supportFragmentManager)) {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }

                    override fun onError(response: Response<BaseResponseBean<SaleChanceBean>>) {
                        super.onError(response)
                        loadError(response.exception, "crudEntity")
                    }
                })
        }
    }
}
