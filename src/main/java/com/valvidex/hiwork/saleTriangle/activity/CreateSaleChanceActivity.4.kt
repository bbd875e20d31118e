package com.valvidex.hiwork.saleTriangle.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.bean.OpportunityCustomerBean
import com.valvidex.hiwork.home.activity.SelectCityActivity
import com.valvidex.hiwork.oa.weekreport.activity.SelectCustomerActivity
import com.valvidex.hiwork.saleTriangle.bean.DepartmentBean
import com.valvidex.hiwork.saleTriangle.bean.IndustryBean
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceBean
import com.valvidex.hiwork.saleTriangle.bean.ValueScoreBean
import com.valvidex.hiwork.utils.DialogUtils
import com.valvidex.hiwork.utils.PopUtils
import com.valvidex.hiwork.widget.BottomMenuDialog
import com.valvidex.hiwork.widget.ClearEditText
import com.valvidex.hiwork.widget.SelcectPictureDialog
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_TextAndPositionCallback
import com.lanletix.platform.ui.ui_pdaplatform.datepicker.CustomDatePicker
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralPop
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_PopUtils
import java.util.ArrayList

// Activity that creates or modifies a sale triangle record.
// The click handling opens the pickers and tip popups and, on the save button,
// checks the form and asks to create or modify the record.
class CreateSaleChanceActivity : BaseActivity(), View.OnClickListener, SelcectPictureDialog.CameraAndAlbumListener,
    BottomMenuDialog.BottomDialogClick {
    private var mSelcectPictureDialog: SelcectPictureDialog? = null//拍照或选择照片弹窗
    private var mSelectType = -1//选择的图片还是文件
    private var mBottomMenuDialog: BottomMenuDialog? = null//预览或删除弹窗
    private var mPosition = -1//选择的图片位置
    private var mSelectDataDialog: BottomMenuDialog? = null//选择文件类型弹窗
    private var mAnnexType = -1
    private var mDatePicker: CustomDatePicker? = null

    private var mOpportunityPop: FreeUI_GeneralPop? = null//商机
    private var mOpportunityTipsPop: FreeUI_GeneralPop? = null//商机气泡
    private val REQUEST_SELECT_LAST_SCORE: Int
    private val REQUEST_SELECT_CUSTOMER: Int
    private var mCustomerTipsPop: FreeUI_GeneralPop? = null//客户气泡
    private var mCustomerTypePop: FreeUI_GeneralPop? = null//客户类型
    private var mCustomerTypeTipsPop: FreeUI_GeneralPop? = null//客户类型气泡
    private var mCustomerRenownPop: FreeUI_GeneralPop? = null//客户知名度
    private var mCustomerRenownTipsPop: FreeUI_GeneralPop? = null//客户知名度气泡
    private var mAmountPop: FreeUI_GeneralPop? = null//金额
    private var mAmountTipsPop: FreeUI_GeneralPop? = null//金额气泡
    private var mIndustryPop: FreeUI_GeneralPop? = null//行业
    private var mIndustryTipsPop: FreeUI_GeneralPop? = null//行业气泡
    private var mCompetitorPop: FreeUI_GeneralPop? = null//竞争对手
    private var mCompetitorTipsPop: FreeUI_GeneralPop? = null//竞争对手气泡
    private var mOtherTipsPop: FreeUI_GeneralPop? = null//额外加分气泡
    private var mOtherPop: FreeUI_GeneralPop? = null//额外加分
    private var oppId: String? = null
    private var mKeepDayTipsPop: FreeUI_GeneralPop? = null//预计售前工时气泡
    private var mAnnexTipsPop: FreeUI_GeneralPop? = null//文件附件气泡
    private var mDivisionPop: FreeUI_GeneralPop? = null//事业部

    private var mWrmodelList: List<OpportunityCustomerBean.WrmodelBean>? = null//客户的商机
    /**
     * Display labels for mWrmodelList. Both lists must keep the same length and order, because the
     * pop reports a position, not an ID.
     */
    private var mWrmodelListStrList = ArrayList<String>()

    private var mCustomerTypeList: ArrayList<ValueScoreBean.DataObjectBean.CustomerTypeBean.CustomerTypeDataBean>? = ArrayList()
    private var mCustomerTypeStrList: ArrayList<String>? = ArrayList()
    private var mCustomerTypeID: Int? = null
    private var mCustomerRenownList: ArrayList<ValueScoreBean.DataObjectBean.CustomerPopularBean.CustomerPopularDataBean>? = ArrayList()
    private var mCustomerRenownStrList: ArrayList<String>? = ArrayList()
    private var mCustomerRenownID: Int? = null
    private var mAmountList: ArrayList<IndustryBean.DataListBean.IndustryContentBean>? = ArrayList()
    private var mAmountScreenList: ArrayList<IndustryBean.DataListBean.IndustryContentBean>? = ArrayList()
    private var mAmountStrList = ArrayList<String>()
    private var mAmountID: String? = null
    private var mIndustryList: ArrayList<IndustryBean.DataListBean.IndustryContentBean>? = ArrayList()
    private var mIndustryScreenList: ArrayList<IndustryBean.DataListBean.IndustryContentBean>? = ArrayList()
    private var mIndustryStrList = ArrayList<String>()
    private var mIndustryID: String? = null
    private var mCompetitorList: ArrayList<IndustryBean.DataListBean.IndustryContentBean>? = ArrayList()
    private var mCompetitorStrList: ArrayList<String>? = ArrayList()
    private var mCompetitorID: String? = null
    private var mOtherList: ArrayList<IndustryBean.DataListBean.IndustryContentBean>? = ArrayList()
    private var mOtherStrList: ArrayList<String>? = ArrayList()
    private var mOtherID: String? = null
    private var mDivisionList: ArrayList<DepartmentBean.DataListBean>? = ArrayList()
    private var mDivisionStrList: ArrayList<String>? = ArrayList()
    private var mDivisionID: String? = null

    /**
     * Non-null only when an existing record is being modified. On save it decides which confirm
     * text is shown, "modify" or "create".
     */
    private var mSaleChange: SaleChanceBean.DataListBean? = null//铁三角修改的时候有值


    /**
     * A null view has a null id and matches no branch, so the click is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivCustomerTips -> {//点击客户的气泡
                // Each tip pop is created on the first click and then reused. Clicking the same
                // icon again dismisses it, so the icon works as a show/hide toggle.
                if (mCustomerTipsPop == null) {
                    mCustomerTipsPop =
                        PopUtils.getTipsPop(applicationContext, "来源于CRM系统")
                }
                if (mCustomerTipsPop!!.isShowing) {
                    mCustomerTipsPop!!.dismiss()
                } else {
                    mCustomerTipsPop!!.showAsDropDown(findViewById(R.id.ivCustomerTips), 0, 0)
                }
            }
            R.id.ivOpportunityTips -> {//点击项目商机的气泡
                if (mOpportunityTipsPop == null) {
                    mOpportunityTipsPop =
                        PopUtils.getTipsPop(applicationContext, "来源于CRM系统")
                }
                if (mOpportunityTipsPop!!.isShowing) {
                    mOpportunityTipsPop!!.dismiss()
                } else {
                    mOpportunityTipsPop!!.showAsDropDown(findViewById(R.id.ivOpportunityTips), 0, 0)
                }
            }
            R.id.ivCustomerTypeTips -> {//点击客户类型的气泡
                if (mCustomerTypeTipsPop == null) {
                    mCustomerTypeTipsPop =
                        PopUtils.getTipsPop(applicationContext, "用于计算价值分")
                }
                if (mCustomerTypeTipsPop!!.isShowing) {
                    mCustomerTypeTipsPop!!.dismiss()
                } else {
                    mCustomerTypeTipsPop!!.showAsDropDown(findViewById(R.id.ivCustomerTypeTips), 0, 0)
                }
            }
            R.id.ivCustomerRenownTips -> {//点击客户知名度的气泡
                if (mCustomerRenownTipsPop == null) {
                    mCustomerRenownTipsPop =
                        PopUtils.getTipsPop(applicationContext, "用于计算价值分")
                }
                if (mCustomerRenownTipsPop!!.isShowing) {
                    mCustomerRenownTipsPop!!.dismiss()
                } else {
                    mCustomerRenownTipsPop!!.showAsDropDown(findViewById(R.id.ivCustomerRenownTips), 0, 0)
                }
            }
            R.id.ivMoneyTips -> {//点击项目金额的气泡
                if (mAmountTipsPop == null) {
                    mAmountTipsPop =
                        PopUtils.getTipsPop(applicationContext, "用于计算价值分")
                }
                if (mAmountTipsPop!!.isShowing) {
                    mAmountTipsPop!!.dismiss()
                } else {
                    mAmountTipsPop!!.showAsDropDown(findViewById(R.id.ivMoneyTips), 0, 0)
                }
            }
            R.id.iviIndustryTips -> {//点击项目行业的气泡
                if (mIndustryTipsPop == null) {
                    mIndustryTipsPop =
                        PopUtils.getTipsPop(applicationContext, "用于计算价值分")
                }
                if (mIndustryTipsPop!!.isShowing) {
                    mIndustryTipsPop!!.dismiss()
                } else {
                    mIndustryTipsPop!!.showAsDropDown(findViewById(R.id.iviIndustryTips), 0, 0)
                }

            }
            R.id.ivCompetitorTips -> {//点击竞争对手的气泡
                if (mCompetitorTipsPop == null) {
                    mCompetitorTipsPop =
                        PopUtils.getTipsPop(applicationContext, "用于计算价值分")
                }
                if (mCompetitorTipsPop!!.isShowing) {
                    mCompetitorTipsPop!!.dismiss()
                } else {
                    mCompetitorTipsPop!!.showAsDropDown(findViewById(R.id.ivCompetitorTips), 0, 0)
                }
            }
            R.id.ivOtherTips -> {//点击额外加分的气泡
                if (mOtherTipsPop == null) {
                    mOtherTipsPop =
                        PopUtils.getTipsPop(applicationContext, "用于计算价值分")
                }
                if (mOtherTipsPop!!.isShowing) {
                    mOtherTipsPop!!.dismiss()
                } else {
                    mOtherTipsPop!!.showAsDropDown(findViewById(R.id.ivOtherTips), 0, 0)
                }
            }
            // The tip describes a total in person-days. For example, 3 people working 3 days each
            // gives 9 days.
            R.id.ivKeepDayTips -> {//点击预计售前工时的气泡
                if (mKeepDayTipsPop == null) {
                    mKeepDayTipsPop =
                        PopUtils.getTipsPop(
                            applicationContext,
                            "需要所有售前参与耗\n费的总工时，单位为\n（天）。如，需要3个\n人，每个人3天。就\n是9天"
                        )
                }
                if (mKeepDayTipsPop!!.isShowing) {
                    mKeepDayTipsPop!!.dismiss()
                } else {
                    mKeepDayTipsPop!!.showAsDropDown(findViewById(R.id.ivKeepDayTips), 0, 0)
                }
            }
            R.id.ivAnnexTips -> {//点击文件附件的气泡
                if (mAnnexTipsPop == null) {
                    mAnnexTipsPop =
                        PopUtils.getTipsPop(applicationContext, " 如，商机调查问卷，\n客户RFP和投标相\n关资料等")
                }
                if (mAnnexTipsPop!!.isShowing) {
                    mAnnexTipsPop!!.dismiss()
                } else {
                    mAnnexTipsPop!!.showAsDropDown(findViewById(R.id.ivAnnexTips), 0, 0)
                }
            }
            // mSelectType 0 with mPosition -1 marks a new picture pick, not an action on an
            // existing item. mSelcectPictureDialog must already be set, since it is dereferenced
            // with !!.
            R.id.ivIcon1 -> {//选择照片
                mSelectType = 0
                mPosition = -1
                mSelcectPictureDialog!!.show(supportFragmentManager, "picture_dialog")
            }
            R.id.ivPic1 -> {//点击预览文件
                // mSelectType 1 with mPosition 0 marks an action on the first shown item. These
                // values are set before the menu opens, so the dialog can tell which item it acts
                // on.
                mSelectType = 1
                mPosition = 0
                mBottomMenuDialog?.setOneText("预览")//底部 弹窗 第一个
                mBottomMenuDialog!!.show(supportFragmentManager, "bottom_dialog")
            }
            R.id.ivAnnex -> {//点击添加文件
                // Records that the file-type choice is for an attachment before the chooser opens.
                mAnnexType = 1
                mSelectDataDialog?.show(supportFragmentManager, "selectDataDialog")
            }
            R.id.fl_opportunity -> {
                val customer=findViewById<TextView>(R.id.tv_customer).text.toString()
                // Opportunities belong to a customer, so the list is empty until a customer has
                // been picked. Checking the shown text stops an empty pop from opening.
                if(TextUtils.isEmpty(customer)){
                    showToast("请先选择客户!",false)
                    return
                }
                // This pop is rebuilt on every click because the opportunity list changes with the
                // chosen customer. A cached pop would keep showing the previous customer's
                // entries.
                mOpportunityPop = PopUtils.getOneChoosePop(
                    applicationContext,
                    findViewById<FrameLayout>(R.id.fl_opportunity).width,
                    mWrmodelListStrList,
                    findViewById(R.id.iv_opportunity),
                    object : FreeUI_TextAndPositionCallback {
                        override fun onSuccess(data: String, position: Int) {
                            findViewById<TextView>(R.id.tv_opportunity).text = data
                            // The position indexes mWrmodelList directly. mWrmodelListStrList must
                            // hold one label per entry, in the same order, or the wrong
                            // opportunityID is stored.
                            oppId=mWrmodelList!![position].opportunityID
                        }
                    })
                if (mOpportunityPop!!.isShowing) {
                    mOpportunityPop!!.dismiss()
                } else {
                    FreeApi_PopUtils.setArrowShow(findViewById(R.id.iv_opportunity))
                    mOpportunityPop!!.showAsDropDown(findViewById(R.id.fl_opportunity), 0, 0)
                }
            }
            R.id.fl_customer_type -> {
                // An empty label list means the customer types could not be loaded. A toast is
                // shown instead of an empty pop.
                if (mCustomerTypeStrList!!.size == 0) {
                    showToast("获取客户类型失败!", false)
                    return
                }
                // Built once and reused on later clicks. The position in the callback indexes
                // mCustomerTypeList, which must stay aligned with mCustomerTypeStrList.
                if (mCustomerTypePop == null) {
                    mCustomerTypePop = PopUtils.getOneChoosePop(
                        applicationContext,
                        findViewById<FrameLayout>(R.id.fl_customer_type).width,
                        mCustomerTypeStrList,
                        findViewById(R.id.iv_customer_type),
                        object : FreeUI_TextAndPositionCallback {
                            override fun onSuccess(data: String, position: Int) {
                                findViewById<TextView>(R.id.tv_customer_type).text = data
                                mCustomerTypeID = mCustomerTypeList!![position].objId
                            }
                        })
                }
                if (mCustomerTypePop!!.isShowing) {
                    mCustomerTypePop!!.dismiss()
                } else {
                    FreeApi_PopUtils.setArrowShow(findViewById(R.id.iv_customer_type))
                    mCustomerTypePop!!.showAsDropDown(findViewById(R.id.fl_customer_type), 0, 0)
                }
            }
            R.id.fl_customer_renown -> {
                if (mCustomerRenownStrList!!.size == 0) {
                    showToast("获取客户知名度失败!", false)
                    return
                }
                if (mCustomerRenownPop == null) {

                    // Built once and reused. The position maps into mCustomerRenownList, which
                    // must match mCustomerRenownStrList entry for entry.
                    mCustomerRenownPop = PopUtils.getOneChoosePop(
                        applicationContext,
                        findViewById<FrameLayout>(R.id.fl_customer_renown).width,
                        mCustomerRenownStrList,
                        findViewById(R.id.iv_customer_renown),
                        object : FreeUI_TextAndPositionCallback {
                            override fun onSuccess(data: String, position: Int) {
                                findViewById<TextView>(R.id.tv_customer_renown).text = data
                                mCustomerRenownID = mCustomerRenownList!![position].objId
                            }
                        })
                }
                if (mCustomerRenownPop!!.isShowing) {
                    mCustomerRenownPop!!.dismiss()
                } else {
                    FreeApi_PopUtils.setArrowShow(findViewById(R.id.iv_customer_renown))
                    mCustomerRenownPop!!.showAsDropDown(findViewById(R.id.fl_customer_renown), 0, 0)
                }
            }
            R.id.fl_division->{//选择事业部
                if (mDivisionStrList!!.size == 0) {
                    showToast("获取事业部失败!", false)
                    return
                }
                // Built once and reused. The position maps into mDivisionList, which must stay
                // aligned with mDivisionStrList.
                if (mDivisionPop == null) {
                    mDivisionPop = PopUtils.getOneChoosePop(
                        applicationContext,
                        findViewById<FrameLayout>(R.id.flDivision).width,
                        mDivisionStrList,
                        findViewById(R.id.ivDivision),
                        object : FreeUI_TextAndPositionCallback {
                            // Amount and industry choices are filtered by division. Changing the
                            // division clears both the shown text and the stored IDs, so no stale
                            // pick from another division can be saved.
                            override fun onSuccess(data: String, position: Int) {
                                findViewById<TextView>(R.id.tvDivision).text = data
                                mDivisionID = mDivisionList!![position].objId
                                findViewById<TextView>(R.id.tv_money).text = ""
                                // Set to "" rather than null. TextUtils.isEmpty treats both as
                                // empty, so either counts as "nothing picked".
                                mAmountID=""
                                findViewById<TextView>(R.id.tv_industry).text = ""
                                mIndustryID=""
                            }
                        })
                }
                if (mDivisionPop!!.isShowing) {
                    mDivisionPop!!.dismiss()
                } else {
                    FreeApi_PopUtils.setArrowShow(findViewById(R.id.ivDivision))
                    mDivisionPop!!.showAsDropDown(findViewById(R.id.flDivision), 0, 0)
                }
            }
            R.id.fl_money -> {
                // The amount options are filtered by mDivisionID, so a division must be chosen
                // first. Without one the filter would only keep entries that have an empty
                // departmentId.
                if(TextUtils.isEmpty(mDivisionID)){
                    showToast("请先选择事业部!",false)
                    return
                }
                //选择金额
                mAmountStrList.clear()
                mAmountScreenList?.clear()
                mAmountList?.let {
                    for (contentBean in it) {
                        // An entry is kept when its departmentId equals the chosen division or is
                        // empty, which means it applies to every division. Example: with division
                        // "5", entries with departmentId "5", "" and "7" give two choices, at
                        // positions 0 and 1.
                        if (mDivisionID.equals(contentBean.departmentId)||TextUtils.isEmpty(contentBean.departmentId)) {
                            mAmountScreenList?.add(contentBean)
                            mAmountStrList.add(contentBean.title + "-" + contentBean.content)
                        }
                    }
                }
                // Rebuilt on every click because the filtered choices depend on the current
                // division. A cached pop would hold a stale list.
                mAmountPop = PopUtils.getOneChoosePop(
                    applicationContext,
                    findViewById<FrameLayout>(R.id.fl_money).width,
                    mAmountStrList,
                    findViewById(R.id.iv_money),
                    object : FreeUI_TextAndPositionCallback {
                        override fun onSuccess(date: String, position: Int) {
                            findViewById<TextView>(R.id.tv_money).text = date
                            mAmountID = mAmountScreenList!![position].objId
                        }
                    })
                if (mAmountPop!!.isShowing) {
                    mAmountPop!!.dismiss()
                } else {
                    FreeApi_PopUtils.setArrowShow(findViewById(R.id.iv_money))
                    mAmountPop!!.showAsDropDown(findViewById(R.id.fl_money), 0, 0)
                }
            }
            R.id.fl_industry -> {
                // Industry options are filtered by division in the same way as amount, so a
                // division is required first.
                if(TextUtils.isEmpty(mDivisionID)){
                    showToast("请先选择事业部!",false)
                    return
                }
                //选择行业评级
                mIndustryStrList.clear()
                mIndustryScreenList?.clear()
                mIndustryList?.let {
                    for (contentBean in it) {
                        // Unlike the amount filter, an industry entry with departmentId "0" is
                        // also treated as valid for every division.
                        if (mDivisionID.equals(contentBean.departmentId)||TextUtils.isEmpty(contentBean.departmentId)||contentBean.departmentId.equals("0")) {
                            mIndustryScreenList?.add(contentBean)
                            mIndustryStrList.add(contentBean.title + "-" + contentBean.content)
                        }
                    }
                }
                // Rebuilt on every click for the same reason as the amount pop: its choices depend
                // on the division chosen at the time.
                mIndustryPop = PopUtils.getOneChoosePop(
                    applicationContext,
                    findViewById<FrameLayout>(R.id.fl_industry).width,
                    mIndustryStrList,
                    findViewById(R.id.iv_industry),
                    object : FreeUI_TextAndPositionCallback {
                        override fun onSuccess(date: String, position: Int) {
                            findViewById<TextView>(R.id.tv_industry).text = date
                            mIndustryID = mIndustryScreenList!![position].objId
                        }
                    })
                if (mIndustryPop!!.isShowing) {
                    mIndustryPop!!.dismiss()
                } else {
                    FreeApi_PopUtils.setArrowShow(findViewById(R.id.iv_industry))
                    mIndustryPop!!.showAsDropDown(findViewById(R.id.fl_industry), 0, 0)
                }
            }
            R.id.fl_competitor -> {
                //选择竞争对手
                if (mCompetitorStrList!!.size == 0) {
                    showToast("获取竞争对手失败!", false)
                    return
                }
                if (mCompetitorPop == null) {
                    // Built once and reused. The position maps into mCompetitorList, aligned with
                    // mCompetitorStrList.
                    mCompetitorPop = PopUtils.getOneChoosePop(
                        applicationContext,
                        findViewById<FrameLayout>(R.id.fl_competitor).width,
                        mCompetitorStrList,
                        findViewById(R.id.iv_competitor),
                        object : FreeUI_TextAndPositionCallback {
                            override fun onSuccess(data: String, position: Int) {
                                findViewById<TextView>(R.id.tv_competitor).text = data
                                mCompetitorID = mCompetitorList!![position].objId
                            }
                        })
                }
                if (mCompetitorPop!!.isShowing) {
                    mCompetitorPop!!.dismiss()
                } else {
                    FreeApi_PopUtils.setArrowShow(findViewById(R.id.iv_competitor))
                    mCompetitorPop!!.showAsDropDown(findViewById(R.id.fl_competitor), 0, 0)
                }
            }
            R.id.fl_other -> {
                //选择额外加分
                if (mOtherStrList!!.size == 0) {
                    showToast("获取额外加分失败!", false)
                    return
                }
                if (mOtherPop == null) {
                    // Built once and reused. The position maps into mOtherList, aligned with
                    // mOtherStrList.
                    mOtherPop = PopUtils.getOneChoosePop(
                        applicationContext,
                        findViewById<FrameLayout>(R.id.fl_other).width,
                        mOtherStrList,
                        findViewById(R.id.iv_other),
                        object : FreeUI_TextAndPositionCallback {
                            override fun onSuccess(data: String, position: Int) {
                                findViewById<TextView>(R.id.tv_other).text = data
                                mOtherID = mOtherList!![position].objId
                            }
                        })
                }
                if (mOtherPop!!.isShowing) {
                    mOtherPop!!.dismiss()
                } else {
                    FreeApi_PopUtils.setArrowShow(findViewById(R.id.iv_other))
                    mOtherPop!!.showAsDropDown(findViewById(R.id.fl_other), 0, 0)
                }

            }
            // The "type" extra is set to 2 for this pick. The chosen customer comes back under
            // REQUEST_SELECT_CUSTOMER.
            R.id.tv_customer -> {//选择客户
                startActivityForResult(
                    SelectCustomerActivity::class.java,
                    REQUEST_SELECT_CUSTOMER,
                    Bundle().apply { putInt("type", 2) }
                )
            }
            R.id.tv_end_time -> {//点击预计签单 时间
                // The picker opens at the current time. mDatePicker must be set before this click,
                // since it is dereferenced with !!.
                mDatePicker!!.show(System.currentTimeMillis())
            }
            R.id.iv_seller_city -> {//选择城市
                // The chosen city comes back with request code 15. "isMultiple" false asks for one
                // city only.
                startActivityForResult(SelectCityActivity::class.java,15,Bundle().apply { putBoolean("isMultiple",false) })
            }
            R.id.tvContact -> {//选择联系人
                // The contact pick comes back under REQUEST_SELECT_LAST_SCORE, with "type" set to
                // 4.
                startActivityForResult(
                    PersonnelListActivity::class.java,
                    REQUEST_SELECT_LAST_SCORE,
                    Bundle().apply { putInt("type", 4) }
                )
            }
            R.id.tv_save -> {//保存 创建
                    // The checks run in this fixed order, and the first empty field shows its
                    // toast and stops the save. Amount, customer type, customer renown,
                    // competitor, extra points and contact are not required here.
                    if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_customer).text.toString())) {
                        showToast("请选择客户", false)
                        return
                    }
                    if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_opportunity).text.toString())) {
                        showToast("请选择商机", false)
                        return
                    }
                    if (TextUtils.isEmpty(findViewById<TextView>(R.id.tvDivision).text.toString())) {
                        showToast("请选择事业部", false)
                        return
                    }
                    if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_industry).text.toString())) {
                        showToast("请选择行业评定", false)
                        return
                    }
                    if (TextUtils.isEmpty(findViewById<TextView>(R.id.tvCity).text.toString())) {
                        showToast("请选择机会地点", false)
                        return
                    }
                    // Only emptiness is checked. Any non-empty text passes this step, whatever it
                    // holds.
                    if (TextUtils.isEmpty(findViewById<ClearEditText>(R.id.et_keep_day).text.toString())) {
                        showToast("请输入预计售前工时", false)
                        return
                    }
                    if (TextUtils.isEmpty(findViewById<TextView>(R.id.tvFinishDate).text.toString())) {
                        showToast("请选择预计签单时间", false)
                        return
                    }
                    if (TextUtils.isEmpty(findViewById<ClearEditText>(R.id.describe_Ext).text.toString())) {
                        showToast("请输入机会详情", false)
                        return
                    }
                // Both branches end in createSaleChance(). Only the confirm text differs, and
                // nothing is sent unless the user confirms.
                if(mSaleChange!=null){//修改
                    DialogUtils.getDialogWithMyConfirmCallBack("是否修改铁三角？",object:FreeUI_CommonCallback{
                        override fun onSuccess() {
                            createSaleChance()
                        }

                    }).show(supportFragmentManager," createSaleChance()")
                }else{
                    DialogUtils.getDialogWithMyConfirmCallBack("是否新建铁三角？",object:FreeUI_CommonCallback{
                        override fun onSuccess() {
                            createSaleChance()
                        }

                    }).show(supportFragmentManager," createSaleChance()")
                }

            }
            // Closes the screen without saving. Nothing entered on the form is kept.
            R.id.tv_back->{
                finish()
            }
        }
    }
}
