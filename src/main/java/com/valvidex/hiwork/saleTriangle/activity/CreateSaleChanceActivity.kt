/*
 * Drives a form that creates a sale-chance record or, when an existing record arrives in the
 * intent extra "data", edits it. Startup wires the views, then getValueList loads the scoring
 * options, flattens them into picker lists and chains getDivision, while getSaleChangeDetails
 * fills the form in edit mode. Photo, video and annex picks return through onActivityResult. For a
 * new record they stay in local lists that createSaleChance sends in one multipart request; when
 * editing, contorlImage and contorlAnnex post them one at a time. mSelectType, mPosition,
 * mAnnexType and mAnnexIndex carry the pending action between the menus, the pickers and the
 * result handler.
 */
package com.valvidex.hiwork.saleTriangle.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.CitiesBean
import com.valvidex.hiwork.bean.OpportunityCustomerBean
import com.valvidex.hiwork.bean.SelectIconBean
import com.valvidex.hiwork.bean.SelectVideoBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.clouddisk.activity.GloryCloudDiskActivity
import com.valvidex.hiwork.clouddisk.bean.FolderDetailBean
import com.valvidex.hiwork.databinding.ActivityCreateSaleChanceBinding
import com.valvidex.hiwork.home.activity.SelectCityActivity
import com.valvidex.hiwork.home.activity.ShowBigPictureActivity
import com.valvidex.hiwork.home.adapter.SelectIconAdapter
import com.valvidex.hiwork.mine.activity.ShowBigVideoActivity
import com.valvidex.hiwork.oa.weekreport.activity.SelectCustomerActivity
import com.valvidex.hiwork.saleTriangle.adapter.SelectAnnexFileAdapter
import com.valvidex.hiwork.saleTriangle.bean.DepartmentBean
import com.valvidex.hiwork.saleTriangle.bean.FileDocBean
import com.valvidex.hiwork.saleTriangle.bean.IndustryBean
import com.valvidex.hiwork.saleTriangle.bean.PersonneBean
import com.valvidex.hiwork.saleTriangle.bean.RemoteUrl
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceBean
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceDetailsBean
import com.valvidex.hiwork.saleTriangle.bean.ValueScoreBean
import com.valvidex.hiwork.utils.CameraUtils
import com.valvidex.hiwork.utils.DialogUtils
import com.valvidex.hiwork.utils.HtFileUtils
import com.valvidex.hiwork.utils.NetUtils
import com.valvidex.hiwork.utils.OtherUtils
import com.valvidex.hiwork.utils.PopUtils
import com.valvidex.hiwork.widget.BottomMenuDialog
import com.valvidex.hiwork.widget.ClearEditText
import com.valvidex.hiwork.widget.GridDividerItemDecoration
import com.valvidex.hiwork.widget.SelcectPictureDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.activity_public.FreeUI_CameraActivity
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_TextAndPositionCallback
import com.lanletix.platform.ui.ui_pdaplatform.datepicker.CustomDatePicker
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralPop
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_DateUtils
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_PopUtils
import com.zhihu.matisse.Matisse
import java.io.File
import java.util.ArrayList
import kotlinx.android.synthetic.main.activity_create_sale_chance.*
import kotlinx.android.synthetic.main.activity_sale_chance_add.*
// These ids are in both synthetic layouts; the explicit imports take them from
// activity_create_sale_chance, the layout getLayoutResId() returns.
import kotlinx.android.synthetic.main.activity_create_sale_chance.describe_Ext
import kotlinx.android.synthetic.main.activity_create_sale_chance.et_keep_day
import kotlinx.android.synthetic.main.activity_create_sale_chance.seekBar
import kotlinx.android.synthetic.main.activity_create_sale_chance.tvCity
import kotlinx.android.synthetic.main.activity_create_sale_chance.tvFinishDate
import kotlinx.android.synthetic.main.activity_create_sale_chance.tv_customer
import kotlinx.android.synthetic.main.activity_create_sale_chance.tv_industry
import kotlinx.android.synthetic.main.activity_create_sale_chance.tv_money
import kotlinx.android.synthetic.main.activity_create_sale_chance.tv_opportunity

/**
 * The activity is its own click listener, its own camera and album permission listener (OnSuccess,
 * OnFailed, OnFailedNotAsking) and its own bottom-menu listener (oneClick, twoClick, threeClick).
 * That lets the single mBottomMenuDialog serve photos, the video and annexes, which mSelectType
 * tells apart.
 */
class CreateSaleChanceActivity : BaseActivity(), View.OnClickListener
    , SelcectPictureDialog.CameraAndAlbumListener,
    BottomMenuDialog.BottomDialogClick {
    // City returned by SelectCityActivity under request code 15. Only its cityName reaches the
    // form, and createSaleChance sends the tvCity text as "place", not this object.
    private var checkCity: CitiesBean.CityInfo? = null
    private var industryId: String? = null
    // Person picked in PersonnelListActivity under REQUEST_SELECT_LAST_SCORE. Its userName is
    // shown in tv_last_score, and the save checks in onClick do not require it.
    private var personnel: PersonneBean.PersonneData? = null
    // Built once in initDatePicker and shown from the finish-date text; the chosen day is written
    // straight into tvFinishDate.
    private var mDatePicker: CustomDatePicker? = null
    // Which media the form holds or acts on: -1 nothing yet, 0 photos, 1 one video, 2 an annex
    // action. Photos and a video exclude each other, so onActivityResult refuses a pick of the
    // other kind. The bottom-menu callbacks branch on this value to decide which list they touch.
    private var mSelectType = -1
    // Index into mIconPathList of the tapped photo, or -1 when the next pick adds rather than
    // replaces. The video menu sets 0 because there is a single video slot.
    private var mPosition = -1
    // Set to 1 by the add button and to 2 by the replace menu entry. The annex result branches
    // read it to decide whether the entry at mAnnexIndex is replaced.
    private var mAnnexType = -1
    // Non-null puts the screen in edit mode. Picks are then uploaded to the server at once,
    // customer, opportunity and division are locked, and saving adds "objId" and sends no file
    // parts.
    private var mSaleChange: SaleChanceBean.DataListBean? = null

    //系数评分规则
    private var mValueScoreBean: ValueScoreBean.DataObjectBean? = null
    //选择视频
    private var mVideoBean: SelectVideoBean? = null

    // Bound in initView; initData hands the edited record to it so the layout's bound views show
    // the stored values.
    private var viewDataBinding: ActivityCreateSaleChanceBinding? = null
    // Opportunity id sent as "oppId". It comes from the edited record, from a customer with
    // exactly one opportunity, or from the opportunity popup. It is emptied when the customer
    // result leaves no single opportunity.
    private var oppId: String? = ""
    //文件
    private val mImageFiles: ArrayList<File> = ArrayList()
    // Local annex files for the multipart "inFiles" part. The list is cleared and rebuilt from the
    // "local" entries before an upload, so it holds the files of the latest request.
    private val mAnnexFiles: ArrayList<File> = ArrayList()
    // Created in initData. It opens for an empty photo slot, for the add button and for the
    // replace entry of the bottom menu, and its choices come back through OnSuccess.
    var mSelcectPictureDialog: SelcectPictureDialog? = null
    // Chooses where an annex comes from: entry one opens the cloud disk, entry two the system
    // document picker.
    var mSelectDataDialog: BottomMenuDialog? = null
    //所有的图片地址
    private var mRemoteUrl : ArrayList<RemoteUrl> = ArrayList()

    // Grid adapter for mIconPathList; it is given the list through replaceData after each change.
    private var mAdapter: SelectIconAdapter? = null
    // Up to three photo slots. Server photos have type 0 and a full URL, while local picks have
    // type 1 and a file path. An entry with an empty path is the add placeholder and, when
    // present, sits last.
    private val mIconPathList: ArrayList<SelectIconBean> = ArrayList()
    //顾客名称类型
    private var mWrmodelList: List<OpportunityCustomerBean.WrmodelBean>? = null
    // Customer entry returned with the customer pick; its clientName fills tv_customer.
    private var mWrmodelBean: OpportunityCustomerBean.WrmodelBean? = null

    // Opportunity names in the same order as mWrmodelList, so one popup position indexes both
    // lists.
    private var mWrmodelListStrList : ArrayList<String> = ArrayList()
    // Rebuilt on every tap so it lists the opportunities of the current customer.
    private var mOpportunityPop: FreeUI_GeneralPop? = null//商机

    //客户类型
    private var mCustomerTypeList : ArrayList<ValueScoreBean.DataObjectBean.CustomerTypeBean.CustomerTypeDataBean>
     = ArrayList()
    // Display texts of mCustomerTypeList in the same order; popup positions index back into that
    // list.
    private var mCustomerTypeStrList : ArrayList<String> = ArrayList()
    // Built on the first tap only. The tap handler returns early while the text list is empty, so
    // the popup is built after the options have loaded.
    private var mCustomerTypePop: FreeUI_GeneralPop? = null
    // objId of the chosen customer type. 0 or null means none, and the id is then left out of
    // scoreRules.
    private var mCustomerTypeID : Int? = 0

    //顾客知名度
    private var mCustomerRenownList : ArrayList<ValueScoreBean.DataObjectBean.CustomerPopularBean.CustomerPopularDataBean>
     = ArrayList()
    // Display texts of mCustomerRenownList in the same order, so a popup position maps straight
    // back to an option.
    private var mCustomerRenownStrList : ArrayList<String> = ArrayList()
    // Built once on the first tap, after the text list has been filled, like the customer type
    // popup.
    private var mCustomerRenownPop: FreeUI_GeneralPop? = null
    // objId of the chosen renown level. 0 or null is left out of scoreRules.
    private var mCustomerRenownID : Int? = 0

    //商机价值
    private var mAmountPop: FreeUI_GeneralPop? = null
    // Every amount option from getAmountList before the division filter. Each option carries the
    // departmentId it belongs to.
    private var mAmountList : ArrayList<IndustryBean.DataListBean.IndustryContentBean> =
        ArrayList()
    //筛选后的商机价值列表
    private var mAmountScreenList : ArrayList<IndustryBean.DataListBean.IndustryContentBean> =
        ArrayList()
    // Popup texts for the filtered amounts, rebuilt on each tap in the same order as
    // mAmountScreenList.
    private var mAmountStrList : ArrayList<String> = ArrayList()
    // objId of the chosen amount as a string. Empty means none, and picking another division
    // clears it.
    private var mAmountID : String? = ""

    //行业
    private var mIndustryPop: FreeUI_GeneralPop? = null
    // Every industry option flattened by getIndustryList, before the division filter.
    private var mIndustryList : ArrayList<IndustryBean.DataListBean.IndustryContentBean> =
        ArrayList()
    //筛选后的行业列表
    private var mIndustryScreenList : ArrayList<IndustryBean.DataListBean.IndustryContentBean> =
        ArrayList()
    // Popup texts for the filtered industries, in the same order as mIndustryScreenList.
    private var mIndustryStrList : ArrayList<String> = ArrayList()
    // Chosen industry objId, sent as "industryId" and as part of scoreRules. It is cleared when
    // the division changes.
    private var mIndustryID : String? = ""

    //竞争对手
    private var mCompetitorPop: FreeUI_GeneralPop? = null
    // Flattened competitor options. Unlike amount and industry they are not filtered by division,
    // so their popup is built once.
    private var mCompetitorList : ArrayList<IndustryBean.DataListBean.IndustryContentBean> =
        ArrayList()
    // "title-content" texts in the order of mCompetitorList.
    private var mCompetitorStrList : ArrayList<String> = ArrayList()
    // Chosen competitor objId; empty is left out of scoreRules.
    private var mCompetitorID : String? = ""

    //其他
    private var mOtherPop: FreeUI_GeneralPop? = null
    // Flattened "other" options, not filtered by division, so their popup is built once.
    private var mOtherList : ArrayList<IndustryBean.DataListBean.IndustryContentBean> =
        ArrayList()
    // "title-content" texts in the order of mOtherList.
    private var mOtherStrList : ArrayList<String> = ArrayList()
    // Chosen "other" objId; empty is left out of scoreRules.
    private var mOtherID : String? = ""

    //事业部
    private var mDivisionPop: FreeUI_GeneralPop? = null
    // Departments from getDepartment; popup positions index into this list to get the objId.
    private var mDivisionList : ArrayList<DepartmentBean.DataListBean>? = ArrayList()
    // Department names. getDivision replaces this list with a new one on each load, while a popup
    // that was already built keeps the list it was given.
    private var mDivisionStrList : ArrayList<String> = ArrayList()
    // Department objId. The amount and industry taps refuse to open while it is empty, and
    // createSaleChance sends it as "departmentId".
    private var mDivisionID : String? = ""

    //标签
    private var lable : String? = ""

    //系数评分规则Tips弹窗
    private var mCustomerTipsPop : FreeUI_GeneralPop? = null //顾客
    // The tip popups below are created on the first tap and then reused; a tap while one is
    // showing dismisses it.
    private var mOpportunityTipsPop : FreeUI_GeneralPop? = null //商机
    private var mCustomerTypeTipsPop : FreeUI_GeneralPop? = null //客户类型
    private var mCustomerRenownTipsPop : FreeUI_GeneralPop? = null //顾客知名度
    private var mAmountTipsPop : FreeUI_GeneralPop? = null //商机价值
    private var mIndustryTipsPop : FreeUI_GeneralPop? = null //行业
    private var mCompetitorTipsPop : FreeUI_GeneralPop? = null //竞争对手
    private var mOtherTipsPop : FreeUI_GeneralPop? = null //其他
    private var mKeepDayTipsPop : FreeUI_GeneralPop? = null //保持天数

    //附件适配器
    var mAnnexAdapter: SelectAnnexFileAdapter? = null
    //附件类型
    var mBottomMenuDialog : BottomMenuDialog? = null
    // Position of the tapped annex in the adapter. The annex item click sets it, and replace,
    // delete and the upload callback read it.
    internal var mAnnexIndex = -1
    // Backing list of the annex grid. Each entry is marked "local" or "clouddisk" through come, or
    // is loaded from the server with setLocal(false).
    internal var mSelectAnnexFile: ArrayList<FileDocBean> = ArrayList()
    // Annex tip popup, created lazily like the others.
    private var mAnnexTipsPop : FreeUI_GeneralPop? = null //附件
    //选择其他文档
    private val REQUEST_SELECT_ANNEX_FILE = 1001
    //选择上次系数
    private val REQUEST_SELECT_LAST_SCORE = 1002
    //选择客户
    private val REQUEST_SELECT_CUSTOMER = 1003
    //选择云盘
    private val REQUEST_SELECT_CLOUD_DISK = 10001

    // Sets the layout through data binding and prepares the annex grid. It registers this activity
    // as click listener for every view that onClick handles, then builds the date picker.
    override fun initView() {
        // DataBindingUtil both inflates the layout and returns the binding that initData later
        // fills.
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_sale_chance)
        // Starts empty; rows arrive later through replaceData or setNewData.
        mAnnexAdapter = SelectAnnexFileAdapter(null, 0, false)
        //adapter的一系列写法
        findViewById<RecyclerView>(R.id.rcy_annex).layoutManager = GridLayoutManager(this, 3)
        // 设置item动画
        findViewById<RecyclerView>(R.id.rcy_annex).itemAnimator = DefaultItemAnimator()
        // 设置分割线
        findViewById<RecyclerView>(R.id.rcy_annex).addItemDecoration(GridDividerItemDecoration(1, R.color.bg_gray))
        findViewById<RecyclerView>(R.id.rcy_annex).adapter = mAnnexAdapter
        // The right toolbar icon becomes the save button, handled as iv_right in onClick.
        findViewById<ImageView>(R.id.iv_right).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_right).setImageResource(R.drawable.selector_complete)
        findViewById<ImageView>(R.id.iv_right).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_select_picture).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.lyt_video).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.fl_customer_type).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.fl_customer_renown).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.fl_money).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.fl_industry).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.fl_competitor).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.fl_other).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivAnnexAdd).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.fl_last_score).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.flCity).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.fl_customer).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.fl_opportunity).setOnClickListener(this)
        findViewById<TextView>(R.id.tvFinishDate).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.flDivision).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivCustomerTips).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivOpportunityTips).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivCustomerTypeTips).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivCustomerRenownTips).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivMoneyTips).setOnClickListener(this)
        findViewById<ImageView>(R.id.iviIndustryTips).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivCompetitorTips).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivOtherTips).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivKeepDayTips).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivAnnexTips).setOnClickListener(this)
        //选择附件类型
        mAnnexAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Setting mSelectType to 2 routes the bottom-menu callbacks to their annex
                // branches, and mAnnexIndex tells them which entry was tapped.
                mSelectType = 2
                this@CreateSaleChanceActivity.mAnnexIndex = position
                if (mBottomMenuDialog != null) {
                    // The preview text is blanked for annexes, and oneClick has no branch for
                    // mSelectType 2.
                    mBottomMenuDialog!!.setOneText("")
                }
                mBottomMenuDialog!!.show(
                    this@CreateSaleChanceActivity.supportFragmentManager,
                    "bottom_dialog"
                )
            }
        })
        findViewById<SeekBar>(R.id.seekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // SeekBar steps map to tens of percent: progress 7 shows "70%", and
                // createSaleChance sends the progress times 10 as winPercent.
                findViewById<TextView>(R.id.tvProgress).text = "${progress*10}%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }

        })
        // Built here so the finish-date tap has a picker to show.
        initDatePicker()
    }

    /**
     * 创建销售机会
     */

    override fun initData() {
        //编辑机会
        mSaleChange = intent.getSerializableExtra("data") as SaleChanceBean.DataListBean?
        if (mSaleChange != null) {


            // Hands the edited record to the binding so the layout's bound views show its stored
            // values.
            viewDataBinding?.setVariable(25, mSaleChange)



            industryId = mSaleChange!!.industry_id.toString()
            // The division id comes from the record, so the amount and industry taps can filter
            // without a new division choice.
            mDivisionID = mSaleChange!!.department_id.toString()
            tvDivision.text = mSaleChange!!.department_name
            lable = mSaleChange!!.label

            // Customer, opportunity and division are greyed out, their arrows hidden and their
            // rows made unclickable below, so an existing record keeps those three values.
            tv_customer.setTextColor(resources.getColor(R.color.text_gray))
            iv_customer.visibility = View.GONE
            tv_opportunity.setTextColor(resources.getColor(R.color.text_gray))
            iv_opportunity.visibility = View.GONE
            tvDivision.setTextColor(resources.getColor(R.color.text_gray))
            ivDivision.visibility = View.GONE

            oppId = mSaleChange!!.opp_id
            // win_percent has to be an integer string: "70" gives progress 7. Setting the progress
            // fires the listener, and the next line then overwrites the label with the stored
            // text.
            seekBar.progress = Integer.parseInt(mSaleChange!!.win_percent) / 10
            tvProgress.text = mSaleChange!!.win_percent
            tv_title.text = "编辑机会"

            fl_customer.isClickable = false
            fl_opportunity.isClickable = false

            // work_day arrives as "yyyy-MM-dd HH:mm:ss" and only the date part is shown. If it
            // does not parse, the raw text is shown instead.
            try {
                val date = FreeApi_DateUtils.stringToLong(mSaleChange!!.work_day, "yyyy-MM-dd HH:mm:ss")
                tvFinishDate.text = FreeApi_DateUtils.longToString(date, "yyyy-MM-dd")
            } catch (e: Exception) {
                tvFinishDate.text = mSaleChange!!.work_day
            }


            flDivision.isClickable = false
            // Loads the attachments and the flagged scoring choices of this record into the form.
            getSaleChangeDetails()

        } else {
            tv_title.text = "新建机会"
        }
        // Set up in both modes; the tap handlers dereference these dialogs with !!.
        initSelectIcon()
        initBottomMenuDialog()
        initSelectDataDialog()
        initSelectPictureDialog()

        /**
         * 请求数据
         */
        getValueList()

    }

    /**
     * 初始化日期选择器
     */
    private fun initDatePicker() {

        // Fixed outer bounds of the selectable range, turned into timestamps for the picker.
        val beginTime = "1992-03-20"
        val endTime = "2222-02-22"
        val beginTimestamp = FreeApi_DateUtils.str2Long(beginTime, false)
        val endTimestamp = FreeApi_DateUtils.str2Long(endTime, false)

        mDatePicker = CustomDatePicker(this, object : CustomDatePicker.Callback {

            override fun onTimeSelected(timestamp: Long) {
                // The formatted day replaces tvFinishDate. createSaleChance appends " 00:00:00" to
                // that text for "workDay", so the text has to be a date without a time.
                val now = FreeApi_DateUtils.long2Str(timestamp, false)
                tvFinishDate.text = now
            }
        }, beginTimestamp, endTimestamp)

        // Date only: no time columns, no wrap-around scrolling and no animation.
        mDatePicker!!.setCancelable(true)
        mDatePicker!!.setCanShowPreciseTime(false)
        mDatePicker!!.setScrollLoop(false)
        mDatePicker!!.setCanShowAnim(false)
    }












    /**
     * 获取价值评估中数据源
     */
    private fun getValueList() {
        // The request body is empty; the response carries every category that the pickers use.
        val jsonObObject = JsonObject()
        NetUtils
            .getInstance()
            .requestPostNetWithURL(this, Constant.REQUEST_SALE_THREE + "/getValueScoreDetail", jsonObObject, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<ValueScoreBean>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<ValueScoreBean>>) {
                    super.onSuccess(response)
                    // isSuccess is called with true here and with false in createSaleChance. If it
                    // fails, nothing is filled, and the customer type, renown, competitor and
                    // other taps then show their failure toasts because their text lists stay
                    // empty.
                    if (response.body()!!.isSuccess(true, supportFragmentManager)) {
                        val valueScoreBean = response.body()!!.response.body
                        mValueScoreBean = valueScoreBean!!.dataObject
                        if (mValueScoreBean != null) {




                            // Options and their texts end up in matching order, which the popup
                            // callbacks rely on when they index by position.
                            mCustomerTypeList = mValueScoreBean!!.customerType.data as ArrayList<ValueScoreBean.DataObjectBean.CustomerTypeBean.CustomerTypeDataBean>
                            for (i in mCustomerTypeList) {
                                mCustomerTypeStrList.add(i.content)
                            }


                            mCustomerRenownList = mValueScoreBean!!.customerPopular.data as ArrayList<ValueScoreBean.DataObjectBean.CustomerPopularBean.CustomerPopularDataBean>
                            for (i in mCustomerRenownList) {
                                mCustomerRenownStrList.add(i.content)
                            }


                            // These helpers read mValueScoreBean with !!, so they run only inside
                            // the non-null check.
                            getAmountList()
                            getIndustryList()
                            getCompetitorList()
                            getOtherList()
                        }


                    }
                    // Called from every onSuccess, even when isSuccess fails, but not from
                    // onError. An error on this request therefore leaves the division list empty,
                    // and the division tap then shows its failure toast.
                    getDivision()
                }

                override fun onError(response: Response<BaseResponseBean<ValueScoreBean>>) {
                    super.onError(response)
                    loadError(response.exception, "getValueScoreDetail")
                }
            })
    }

    /**
     * 部门信息获取
     */
    private fun getDivision() {
        val jsonObObject = JsonObject()
        NetUtils
            .getInstance()
            .requestPostNetWithURL(this, Constant.REQUEST_SALE_THREE + "/getDepartment", jsonObObject, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<DepartmentBean>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<DepartmentBean>>) {
                    super.onSuccess(response)
                    if (response.body()!!.isSuccess(true, supportFragmentManager)) {
                        val departmentBean = response.body()!!.response.body
                        // The name list is rebuilt fresh from this list, so the two match index
                        // for index.
                        mDivisionList = departmentBean!!.dataList as ArrayList<DepartmentBean.DataListBean>?
                        mDivisionStrList = ArrayList()
                        for (i in mDivisionList!!) {
                            mDivisionStrList.add(i.name)
                        }
                    }
                }

                override fun onError(response: Response<BaseResponseBean<DepartmentBean>>) {
                    super.onError(response)
                    loadError(response.exception, "getDepartment")
                }
            })
    }

    /**
     * 过程评分-其他条目数据源
     */
    private fun getOtherList() {
        // Flattens the two-level "other" options. Each child becomes one entry whose title is its
        // group's content, so group "A" with item "B" shows as "A-B". objId is turned into a
        // string for scoreRules.
        val otherBeans = mValueScoreBean!!.other
        for (otherBean in otherBeans.data) {
            val title = otherBean.content
            val dataBeans = otherBean.data
            for (data in dataBeans) {
                val industryContentBean = IndustryBean.DataListBean.IndustryContentBean()
                industryContentBean.objId = data.objId.toString()
                industryContentBean.title = title
                industryContentBean.content = data.content
                mOtherList!!.add(industryContentBean)
            }
        }

        if (mOtherList != null) {
            for (i in mOtherList!!) {
                mOtherStrList.add(i.title + "-" + i.content)
            }
        }
    }

    //获取相应的竞争对手信息
    private fun getCompetitorList(){
        // Same flattening for competitors, without departmentId because competitor choices are not
        // filtered by division.
        val competitorBean = mValueScoreBean?.competitor!!
        val grandList = competitorBean.data
        for (grandBean in grandList){
            val content = grandBean.content
            val dataList = grandBean.data
            for (data in dataList){
                val industryContentBean = IndustryBean.DataListBean.IndustryContentBean()
                industryContentBean.objId = data.objId.toString()
                industryContentBean.title = content
                industryContentBean.content = data.content

                mCompetitorList!!.add(industryContentBean)
            }

        }

        mCompetitorList?.let {
            for (content in it){
                mCompetitorStrList.add(content.title + "-" + content.content)
            }
        }
    }

    //获取相应的行业信息
    private fun getIndustryList(){
        // Same flattening, but each industry entry keeps its departmentId for the division filter
        // in onClick.
        val industryBean = mValueScoreBean?.industry!!
        val grandList = industryBean.data
        for (grandBean in grandList){
            val content = grandBean.content
            val dataList = grandBean.data
            for (data in dataList){
                val industryContentBean = IndustryBean.DataListBean.IndustryContentBean()
                industryContentBean.objId = data.objId.toString()
                industryContentBean.title = content
                industryContentBean.content = data.content
                industryContentBean.departmentId = data.departmentId
                mIndustryList!!.add(industryContentBean)
            }
        }

        mIndustryList?.let {
            for (content in it){
                mIndustryStrList.add(content.title + "-" + content.content)
            }
        }
    }

    //获取相应的金额信息
    private fun getAmountList(){
        // Amount options are flattened with departmentId like industries, but no text list is
        // built here. The fl_money tap builds it after filtering by division.
        val customerPriceBean = mValueScoreBean?.customerPrice!!
        val grandList = customerPriceBean.data
        for (grandBean in grandList){
            val content = grandBean.content
            val dataList = grandBean.data
            for (data in dataList){
                val industryContentBean = IndustryBean.DataListBean.IndustryContentBean()
                industryContentBean.objId = data.objId.toString()
                industryContentBean.title = content
                industryContentBean.content = data.content
                industryContentBean.departmentId = data.departmentId
                mAmountList!!.add(industryContentBean)
            }
        }
    }

    // The picture dialog offers choosing and recording video as well as photos. Its permission
    // results arrive in OnSuccess, OnFailed and OnFailedNotAsking.
    private fun initSelectPictureDialog() {
        mSelcectPictureDialog = SelcectPictureDialog()
        mSelcectPictureDialog!!.setTitle("选择照片或者视频")
        mSelcectPictureDialog!!.setSelectVideo(true)
        mSelcectPictureDialog!!.setRecordVideo(true)
        mSelcectPictureDialog!!.setOnCameraAndAlbumListener(this)
    }

    private fun initBottomMenuDialog() {
        //这个是点击一个照片后，弹出的页面
        mBottomMenuDialog = BottomMenuDialog()
        // The preview, replace and delete entries call oneClick, twoClick and threeClick on this
        // activity.
        mBottomMenuDialog!!.setTitle("请选择你要做的操作")
        mBottomMenuDialog!!.setOneText("预览")
        mBottomMenuDialog!!.setTwoText("更换")
        mBottomMenuDialog!!.setThreeText("删除")
        mBottomMenuDialog!!.setOnBottomDialogClickListener(this)
    }

    private fun initSelectDataDialog() {
        mSelectDataDialog = BottomMenuDialog()
        mSelectDataDialog?.setTitle("请选择资料来源")
        mSelectDataDialog?.setOneText("从个人云盘选")
        mSelectDataDialog?.setTwoText("从本地文件夹选")
        mSelectDataDialog?.setOnBottomDialogClickListener(object : BottomMenuDialog.BottomDialogClick{
            // The cloud disk returns a document under REQUEST_SELECT_CLOUD_DISK; the "name" extra
            // is passed as it stands.
            override fun oneClick() {
                val bundle = Bundle()
                bundle.putString("name", "saleTriangle")
                startActivityForResult(GloryCloudDiskActivity::class.java, REQUEST_SELECT_CLOUD_DISK, bundle)
            }

            override fun twoClick() {
                // Office, PDF and plain-text types. onActivityResult checks the file extension
                // again against Constant.fileType.
                val documents = arrayOf("application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "application/pdf",
                    "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                    "application/vnd.ms-excel", "application/x-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                    "text/plain" )
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.putExtra(Intent.EXTRA_MIME_TYPES, documents)
                intent.type = "*/*"
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                startActivityForResult(intent, REQUEST_SELECT_ANNEX_FILE)
            }

            // This dialog has only two entries, so nothing happens here.
            override fun threeClick() {

            }

        })
    }

    private fun initSelectIcon() {
        findViewById<RecyclerView>(R.id.rcy_icon).layoutManager = GridLayoutManager(this, 3)
        mAdapter = SelectIconAdapter(null)
        findViewById<RecyclerView>(R.id.rcy_icon).adapter = mAdapter
        // An empty path marks the placeholder slot and opens the picker to add a photo. Any other
        // slot opens the menu for that photo, with mPosition saved for preview, replace or delete.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            val selectIconBean = mIconPathList[position]
            if (TextUtils.isEmpty(selectIconBean.path)) {
                mSelectType = 0
                mPosition = -1
                mSelcectPictureDialog!!.show(supportFragmentManager, "picture_dialog")
            } else {
                mSelectType = 0
                mPosition = position
                mBottomMenuDialog?.setOneText("预览")
                mBottomMenuDialog!!.show(supportFragmentManager, "bottom_dialog")
            }
        }
    }

    //展示图片
    private fun showPictures(paths:ArrayList<String>,startPosition: Int,type: Int){
        // oneClick passes type 0 for server photos and 1 for local ones; startPosition is the
        // index within paths to open first.
        val bundle = Bundle()
        bundle.putInt("type", type)
        bundle.putInt("position", startPosition)
        bundle.putStringArrayList("data", paths)
        startActivity(ShowBigPictureActivity::class.java, bundle)
    }

    // Activity that creates or modifies a sale triangle record.
    // The click handling opens the pickers and tip popups and, on the save button,
    // checks the form and asks to create or modify the record.

    override fun onClick(v: View?) {
        // Each branch toggles a popup, starts a picker whose result onActivityResult handles, or
        // runs the save checks.
        when (v?.id) {
            R.id.ivCustomerTips -> {//点击客户的气泡
                // The popup is created on the first tap and kept. Tapping the icon again while it
                // shows dismisses it, and each tip below follows this pattern.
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
            R.id.ivKeepDayTips -> {//点击预计售前工时的气泡
                if (mKeepDayTipsPop == null) {
                    // The text explains the unit with numbers: three people working three days
                    // each count as nine days.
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
            // mSelectType -1 with mPosition -1 marks a first pick with no media yet, not an action
            // on an existing item. mSelcectPictureDialog must already be set, since it is
            // dereferenced with !!.
            R.id.iv_select_picture -> {//选择照片
                mSelectType = -1
                mPosition = -1
                mSelcectPictureDialog!!.show(supportFragmentManager, "picture_dialog")
            }
            R.id.lyt_video -> {//点击预览文件
                // mSelectType 1 routes the menu to the video. mPosition 0 makes a later replace
                // pick go through the replacing branch of onActivityResult instead of the adding
                // one.
                mSelectType = 1
                mPosition = 0
                mBottomMenuDialog?.setOneText("预览")//底部 弹窗 第一个
                mBottomMenuDialog!!.show(supportFragmentManager, "bottom_dialog")
            }
            R.id.ivAnnexAdd -> {//点击添加文件
                // 1 means add; twoClick sets 2 when replacing an annex.
                mAnnexType = 1
                mSelectDataDialog?.show(supportFragmentManager, "selectDataDialog")
            }
            R.id.fl_opportunity -> {
                val customer=findViewById<TextView>(R.id.tv_customer).text.toString()
                // Opportunities come from the customer pick, so the popup is refused until a
                // customer is set.
                if(TextUtils.isEmpty(customer)){
                    showToast("请先选择客户!",false)
                    return
                }
                // Rebuilt on each tap because mWrmodelListStrList changes with every customer
                // pick.
                mOpportunityPop = PopUtils.getOneChoosePop(
                    applicationContext,
                    findViewById<FrameLayout>(R.id.fl_opportunity).width,
                    mWrmodelListStrList,
                    findViewById(R.id.iv_opportunity),
                    object : FreeUI_TextAndPositionCallback {
                        override fun onSuccess(data: String, position: Int) {
                            findViewById<TextView>(R.id.tv_opportunity).text = data
                            // position indexes mWrmodelList because the text list was built from
                            // it in the same order.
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
                // An empty list means the options have not loaded or loading failed. Returning
                // here keeps the popup from being built on an empty list, which would then stay,
                // since it is built only once.
                if (mCustomerTypeStrList!!.size == 0) {
                    showToast("获取客户类型失败!", false)
                    return
                }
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
            R.id.flDivision->{//选择事业部
                if (mDivisionStrList!!.size == 0) {
                    showToast("获取事业部失败!", false)
                    return
                }
                if (mDivisionPop == null) {
                    mDivisionPop = PopUtils.getOneChoosePop(
                        applicationContext,
                        findViewById<FrameLayout>(R.id.flDivision).width,
                        mDivisionStrList,
                        findViewById(R.id.ivDivision),
                        object : FreeUI_TextAndPositionCallback {
                            override fun onSuccess(data: String, position: Int) {
                                findViewById<TextView>(R.id.tvDivision).text = data
                                // A new division invalidates amount and industry, whose options
                                // are filtered by division, so both texts and ids are cleared.
                                mDivisionID = mDivisionList!![position].objId
                                findViewById<TextView>(R.id.tv_money).text = ""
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
                // Amount options depend on the division, so one has to be chosen first; in edit
                // mode the record supplies it.
                if(TextUtils.isEmpty(mDivisionID)){
                    showToast("请先选择事业部!",false)
                    return
                }
                //选择金额
                mAmountStrList.clear()
                // The filter is redone on each tap and keeps entries whose departmentId equals
                // mDivisionID or is empty. With division "5", entries for "5" and entries with no
                // department appear, while entries for "6" do not.
                mAmountScreenList?.clear()
                mAmountList?.let {
                    for (contentBean in it) {
                        if (mDivisionID.equals(contentBean.departmentId)||TextUtils.isEmpty(contentBean.departmentId)) {
                            mAmountScreenList?.add(contentBean)
                            mAmountStrList.add(contentBean.title + "-" + contentBean.content)
                        }
                    }
                }
                mAmountPop = PopUtils.getOneChoosePop(
                    applicationContext,
                    findViewById<FrameLayout>(R.id.fl_money).width,
                    mAmountStrList,
                    findViewById(R.id.iv_money),
                    object : FreeUI_TextAndPositionCallback {
                        override fun onSuccess(date: String, position: Int) {
                            findViewById<TextView>(R.id.tv_money).text = date
                            // position indexes the filtered list, not mAmountList.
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
                if(TextUtils.isEmpty(mDivisionID)){
                    showToast("请先选择事业部!",false)
                    return
                }
                //选择行业评级
                mIndustryStrList.clear()
                mIndustryScreenList?.clear()
                mIndustryList?.let {
                    for (contentBean in it) {
                        // Industries also keep entries whose departmentId is "0", as well as empty
                        // ones and those of the chosen division.
                        if (mDivisionID.equals(contentBean.departmentId)||TextUtils.isEmpty(contentBean.departmentId)||contentBean.departmentId.equals("0")) {
                            mIndustryScreenList?.add(contentBean)
                            mIndustryStrList.add(contentBean.title + "-" + contentBean.content)
                        }
                    }
                }
                mIndustryPop = PopUtils.getOneChoosePop(
                    applicationContext,
                    findViewById<FrameLayout>(R.id.fl_industry).width,
                    mIndustryStrList,
                    findViewById(R.id.iv_industry),
                    object : FreeUI_TextAndPositionCallback {
                        override fun onSuccess(date: String, position: Int) {
                            findViewById<TextView>(R.id.tv_industry).text = date
                            // Again the filtered list supplies the id.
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
                    mCompetitorPop = PopUtils.getOneChoosePop(
                        applicationContext,
                        findViewById<FrameLayout>(R.id.fl_competitor).width,
                        mCompetitorStrList,
                        findViewById(R.id.iv_competitor),
                        object : FreeUI_TextAndPositionCallback {
                            override fun onSuccess(data: String, position: Int) {
                                findViewById<TextView>(R.id.tv_competitor).text = data
                                // The competitor list is not filtered, so the popup built once
                                // stays in step with it.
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
            R.id.fl_customer -> {//选择客户
                // type 2 is passed to the selector, and the customer with its opportunities
                // returns under REQUEST_SELECT_CUSTOMER.
                startActivityForResult(
                    SelectCustomerActivity::class.java,
                    REQUEST_SELECT_CUSTOMER,
                    Bundle().apply { putInt("type", 2) }
                )
            }
            R.id.tvFinishDate -> {//点击预计签单 时间
                // Opens on the current day; the choice lands in tvFinishDate through the picker's
                // callback.
                mDatePicker!!.show(System.currentTimeMillis())
            }
            R.id.flCity -> {//选择城市
                // Single choice; the result is read from "checkCityInfo" under request code 15.
                startActivityForResult(SelectCityActivity::class.java,15,Bundle().apply { putBoolean("isMultiple",false) })
            }
            R.id.fl_last_score -> {//选择联系人
                // The result returns as a PersonneData under REQUEST_SELECT_LAST_SCORE.
                startActivityForResult(
                    PersonnelListActivity::class.java,
                    REQUEST_SELECT_LAST_SCORE,
                    Bundle().apply { putInt("type", 4) }
                )
            }
            R.id.iv_right -> {//保存 创建
                    // Fields are checked from top to bottom, and the first empty one stops the
                    // save with its own toast. Scoring choices other than industry, and the
                    // person, are optional.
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
                // Both branches confirm and then call createSaleChance, which itself picks create
                // or modify from mSaleChange; only the prompt differs.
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
            R.id.iv_back->{
                finish()
            }
        }
    }


    //创建销售机会
    fun createSaleChance() {
        // Builds the SAVE payload from the form's texts and chosen ids. The new and edit branches
        // then differ in the request helper and in the file parts.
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
        // Joins the chosen ids with commas, skipping empty ones, then drops the last comma. Amount
        // "3", industry "7", no other or competitor, customer type 2 and renown 0 give "3,7,2,"
        // and then "3,7,2".
        scoreRules.append(if (mAmountID!!.isEmpty()) "" else "$mAmountID,")
        scoreRules.append(if (mIndustryID!!.isEmpty()) "" else "$mIndustryID,")
        scoreRules.append(if (mOtherID!!.isEmpty()) "" else "$mOtherID,")
        scoreRules.append(if (mCompetitorID!!.isEmpty()) "" else "$mCompetitorID,")
        scoreRules.append(if (mCustomerTypeID == null || mCustomerTypeID == 0) "" else "$mCustomerTypeID,")
        scoreRules.append(
            if (mCustomerRenownID == null || mCustomerRenownID == 0) "" else "$mCustomerRenownID,"
        )
        //去掉最后一位的逗号
        jsonObject.addProperty(
            "scoreRules",
            scoreRules.toString().substring(0, scoreRules.toString().length.minus(1))
        )
        //行业
        if (tv_industry!!.text.split("-").size == 2) {
            // tv_industry holds "group-item" text: "label" takes the item and "industryName" takes
            // the group, so "Retail-A" gives label "A" and industryName "Retail". Text with any
            // other number of dashes sends neither field.
            jsonObject.addProperty("label",
                tv_industry!!.text.split("-")[1]
            )
        jsonObject.addProperty("industryName",
            tv_industry!!.text.split("-")[0]
        )
        }
        //项目金额
        if (tv_money!!.text.split("-").size == 2){
        // The item part of the "group-item" text in tv_money, sent only when the text splits into
        // exactly two parts.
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

        // Edit mode sends no files, because attachments were already posted one at a time through
        // contorlImage and contorlAnnex. objId names the record to modify.
        if (mSaleChange != null) {
            //编辑销售机会时的需要
            jsonObject.addProperty("objId", mSaleChange!!.id)
            jsonObject.addProperty("state", "APPROVE")
            // Gson serializes mRemoteUrl and the result is parsed back into a JSON array, so it is
            // added as a nested array rather than a string.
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
                        // On success the caller gets RESULT_OK and the screen closes. Otherwise
                        // the screen stays open with the form intact.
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
        } else {
            jsonObject!!.addProperty("state", "APPROVE")
            // Rebuilds both upload lists from the annex grid: "local" entries become files for
            // "inFiles", and "clouddisk" entries become remote URLs.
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
            // A new record goes in one multipart request, with the annex files under "inFiles" and
            // the photos or the video from mImageFiles under "images".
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

    /**
     * 创建销客机会
     *
     */

    /**
     * Request code 15 is a literal; the others use constants. Code 101 sits
     * outside the RESULT_OK check, so it is handled for any result code as long as data is
     * present.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with RESULT_OK reach this request-code switch.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Album result. The picker was started with a limit of 1, so only the first path
                // is used.
                SelcectPictureDialog.REQUEST_CODE_LOCAL -> {
                    data?.let {
                        val selectPath = Matisse.obtainPathResult(data)
                        // A path containing ".mp4" counts as a video, and any other path as a
                        // photo.
                        if (selectPath[0].contains(".mp4")) {
                            // A video cannot join existing photos; mSelectType 0 means photos are
                            // already there.
                            if (mSelectType == 0) {
                                showFileDialog("当前已选择照片，所以不能选择视频，请重新选择！")
                                return
                            }
                            val f = File(selectPath[0])
                            try {
                                // Bytes divided by 1024*1024 gives megabytes: 12,582,912 bytes is
                                // 12.0 and is refused, while 9,437,184 bytes is 9.0 and passes. If
                                // reading the size throws, the file is accepted.
                                if (
                                    CameraUtils.getFileSizes(f).toDouble() / (1024 * 1024) >= 10
                                ) {
                                    showFileDialog("上传视频超过10M，无法上传！")
                                    return
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            mSelectType = 1
                        } else {
                            if (mSelectType == 1) {
                                showFileDialog("当前已选择视频，所以不能选择照片，请重新选择！")
                                return
                            }
                            mSelectType = 0
                        }
                        // Edit mode uploads at once. mPosition -1 adds (type 0); otherwise the
                        // server entry of that slot, or the video, is replaced (type 2).
                        if (mSaleChange != null) {
                            if (mPosition == -1) {
                                contorlImage(selectPath[0], 0, 0)
                            } else {
                                if (mSelectType == 0) {
                                    contorlImage(selectPath[0], mIconPathList[mPosition].objId, 2)
                                } else {
                                    contorlImage(selectPath[0], mVideoBean!!.objId, 2)
                                }
                            }

                        } else {
                            // A new record keeps the pick locally until createSaleChance sends it.
                            if (mPosition == -1) {
                                HandleIconOrVideo(selectPath[0], 0, null)

                            } else {
                                HandleIconOrVideo(selectPath[0], 2, null)
                            }
                        }

                    }
                }
                // 拍照返回，照片在 CameraUtils.file；与相册选的照片一样添加或替换
                SelcectPictureDialog.REQUEST_CAMEAR -> {
                    // A camera result is always treated as a photo, so only the video conflict is
                    // checked.
                    if (mSelectType == 1) {
                        showFileDialog("当前已选择视频，所以不能选择照片，请重新选择！")
                        return
                    }
                    mSelectType = 0
                    // takePicture writes into CameraUtils.file, so the path is read from there.
                    val path = CameraUtils.file.absolutePath
                    if (mSaleChange != null) {
                        if (mPosition == -1) {
                            contorlImage(path, 0, 0)
                        } else {
                            contorlImage(path, mIconPathList[mPosition].objId, 2)
                        }
                    } else {
                        // -1 adds; any slot index replaces the photo in that slot.
                        HandleIconOrVideo(path, if (mPosition == -1) 0 else 2, null)
                    }
                }
                /*
                返回选择的文件
                 */
                REQUEST_SELECT_ANNEX_FILE -> {
                    // Content Uri from the system document picker. HtFileUtils turns it into a
                    // file path, and null means that was not possible.
                    val uri: Uri? = data!!.data
                    // 获取文件的绝对路径
                    val path: String? = HtFileUtils().getFileAbsolutePath(this, uri)
                    if (path == null) {
                        showFileDialog("当前选择的文件格式不符合规范，请重新选择")
                        return
                    }
                    val file = File(path)
                    // 获取文件后缀名
                    val split = path?.split(".")
                    // The extension is the text after the last dot, compared exactly with
                    // Constant.fileType, so "report.final.pdf" gives "pdf". A path with no dot
                    // compares the whole path.
                    var typePass = false
                    for (type in Constant.fileType) {
                        if (type == split?.get(split.lastIndex)) {
                            typePass = true
                            break
                        }
                    }
                    if (!typePass) {
                        showFileDialog("当前选择的文件格式不符合规范，请重新选择");
                        return
                    }

                    val lists = ArrayList<FileDocBean>()
                    // Wraps the local file; come "local" later routes it into "inFiles".
                    val bean = FileDocBean(file)
                    bean.come = "local"
                    lists.add(bean)

                    // 编辑销客机会
                    if (mSaleChange != null) {
                        // Replaces when mAnnexType is 2, using the server objId of the tapped
                        // entry; otherwise the file is added.
                        if (mAnnexType == 2) {
                            contorlAnnex(
                                lists, mAnnexAdapter!!.data[mAnnexIndex].objId, 2
                            )


                        } else {
                            contorlAnnex(lists, 0, 0)
                        }
                    } else {

                        // 显示附件面板
                        val annexRcy = findViewById<RecyclerView>(R.id.rcy_annex)
                        // A new record changes the list locally. A replace removes the tapped
                        // entry, and the new one is appended at the end.
                        annexRcy.visibility = View.VISIBLE

                        // 修改
                        if (mAnnexType == 2) {
                            mSelectAnnexFile?.removeAt(mAnnexIndex)
                        }

                        // 增加数据
                        mSelectAnnexFile!!.addAll(lists)

                        // 刷新数据
                           mAnnexAdapter!!.replaceData(mSelectAnnexFile!!)

                    }
                }
                REQUEST_SELECT_CLOUD_DISK -> {
                    // Cloud-disk document; its mimeType has to be one of Constant.dataType.
                    val doc =
                        data?.getSerializableExtra("data") as FolderDetailBean.Document


                    var typePass = false
                    for (type in Constant.dataType) {
                        if (type == doc.mimeType) {
                            typePass = true
                            break
                        }
                    }
                    if (!typePass) {
                        showFileDialog("当前选择的文件格式不符合规范，请重新选择");
                        return
                    }

                    val lists = ArrayList<FileDocBean>()
                    val bean = FileDocBean()
                    bean.fileName = doc.name
                    bean.come = "clouddisk"
                    // The entry holds no file. It carries a download URL built from the document
                    // id, which is later sent as part of "remoteUrl".
                    bean.remoteUrl = RemoteUrl("file", OtherUtils.getCloudDiskDownUrl(doc.id))
                    lists.add(bean)

                    // 编辑销客机会
                    if (mSaleChange != null) {
                        if (mAnnexType == 2) {
                            contorlAnnex(
                                lists,
                                mAnnexAdapter!!.data[mAnnexIndex].objId,
                                2
                            )


                        } else {
                            contorlAnnex(lists, 0, 0)
                        }
                    } else {
                        // 显示附件面板
                        val annexRcy = findViewById<RecyclerView>(R.id.rcy_annex)
                        annexRcy.visibility = View.VISIBLE

                        // 修改
                        if (mAnnexType == 2) {
                            mSelectAnnexFile?.removeAt(mAnnexIndex)
                        }

                        // 增加数据
                        mSelectAnnexFile!!.addAll(lists)

                        // 刷新数据
                        mAnnexAdapter!!.replaceData(mSelectAnnexFile!!)

                    }

                }

                // 选择客户和商机
                REQUEST_SELECT_CUSTOMER -> {
                    // "data" is the chosen customer entry and "content" is the list of its
                    // opportunities.
                    mWrmodelBean = data!!.extras!!.getSerializable("data")  as OpportunityCustomerBean.WrmodelBean?
                    mWrmodelList =
                        data!!.extras!!.getSerializable("content") as List<OpportunityCustomerBean.WrmodelBean>?
                    mWrmodelListStrList.clear()
                    mWrmodelList?.let {
                        for (bean in it) {
                            mWrmodelListStrList.add(bean.opportunityName)
                        }
                    }
                    if (mWrmodelBean != null) {
                        // A customer whose name is the literal "无" clears customer, opportunity
                        // and oppId.
                        if (mWrmodelBean!!.clientName == "无") {
                            findViewById<TextView>(R.id.tv_customer).text = ""
                            findViewById<TextView>(R.id.tv_opportunity).text = ""
                            oppId = ""
                        } else {
                            findViewById<TextView>(R.id.tv_customer).text =
                                mWrmodelBean!!.clientName
                            // With exactly one opportunity, that opportunity is filled in; with
                            // zero or several, the user has to pick one from the popup.
                            if (mWrmodelList != null && mWrmodelList!!.size == 1) {
                                findViewById<TextView>(R.id.tv_opportunity).text =
                                    mWrmodelList!![0].opportunityName
                                oppId = mWrmodelList!![0].opportunityID
                            } else {
                                findViewById<TextView>(R.id.tv_opportunity).text = ""
                                oppId = ""
                            }
                        }
                    }
                }

                // 选择人员
                REQUEST_SELECT_LAST_SCORE -> {
                    personnel = data!!.getSerializableExtra("data") as PersonneBean.PersonneData
                    if (personnel != null) {
                        findViewById<TextView>(R.id.tv_last_score).text = personnel!!.userName
                    }
                }
                // 选择城市
                15 -> {
                    // Read from the extras as "checkCityInfo"; a null result leaves the city
                    // unchanged.
                    checkCity = data!!.extras!!.getSerializable("checkCityInfo") as CitiesBean.CityInfo?
                    if (checkCity!=null){
                        findViewById<TextView>(R.id.tvCity).text = checkCity!!.cityName
                    }
                }
            }
        } else if (requestCode == SelcectPictureDialog.REQUEST_VIDEO && data != null) {
            // The recorded file's path arrives as the "path" extra, and the same photo and video
            // exclusion applies as for album picks.
            val selectPath = data.getStringExtra("path")!!
            if (selectPath.contains(".mp4")) {
                if (mSelectType == 0) {
                    showFileDialog("当前已选择照片，所以不能选择视频，请重新选择！")
                    return
                }
                mSelectType = 1
            } else {
                if (mSelectType == 1) {
                    showFileDialog("当前已选择视频，所以不能选择照片，请重新选择！")
                    return
                }
                mSelectType = 0

            }
            if (mSaleChange != null) {
                if (mPosition == -1) {
                    contorlImage(selectPath, 0, 0)
                } else
                    if (mSelectType == 0) {
                        // getOrNull gives null for an out-of-range slot instead of throwing, so a
                        // null objId is passed on.
                        contorlImage(
                            selectPath,
                            mIconPathList.getOrNull(mPosition)?.objId,
                            2
                        )
                    } else {
                        contorlImage(selectPath, mVideoBean?.objId, 2)
                    }
            } else {
                if (mPosition == -1) {
                    HandleIconOrVideo(selectPath, 0, null)
                } else {
                    HandleIconOrVideo(selectPath, 2, null)
                }
            }
        }
    }

    // Loads a sale chance's details from the server, sorts its attached files into
    // images, videos and annexes, and fills the value-score fields of the form.

    // 获取 銷售三角詳情
    fun getSaleChangeDetails(){
        // Asks /getEntity for the record by id. The reply carries the attachments and the scoring
        // detail with the flagged choices.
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
                        // Entries of fileType "image" are photos or a video, and every other entry
                        // is an annex.
                        extFiles?.forEach {
                            if (it.fileType == "image"){                        //   图片
                                val fileName = it.filePath!!.split(".")
                                // Only the endings jpg, JPG, png and PNG count as photos. Any
                                // other ending, such as "jpeg" or "mp4", is taken as the video.
                                if (fileName.last() == "jpg" || fileName.last() == "JPG" || fileName.last() == "png" || fileName.last() == "PNG"){
                                    mSelectType = 0
                                    // type 0 marks a server photo; its path is the full download
                                    // URL, which oneClick passes on unchanged.
                                    mIconPathList.add(SelectIconBean(0, Constant.BASE_SALE_THREE_JAVA_URL + "sales3/file/" + it.filePath, it.objId))
                                    // mImageFiles gets an entry for each loaded photo so that its
                                    // indices keep lining up with mIconPathList.
                                    mImageFiles.add(File(it.filePath))
                                    findViewById<ImageView>(R.id.iv_select_picture).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.lyt_video).visibility = View.GONE
                                    findViewById<RecyclerView>(R.id.rcy_icon).visibility = View.VISIBLE
                                }else{
                                    mVideoBean = SelectVideoBean(0, Constant.BASE_SALE_THREE_JAVA_URL + "sales3/file/" + it.filePath, it.objId)
                                    mImageFiles.add(File(it.filePath))
                                    mSelectType = 1
                                    findViewById<ImageView>(R.id.iv_select_picture).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.lyt_video).visibility = View.VISIBLE
                                    findViewById<RecyclerView>(R.id.rcy_icon).visibility = View.GONE
                                }
                            }else{                                              //       附件
                                val fileDocBean = FileDocBean(File(it.filePath))
                                // setLocal(false) makes threeClick delete this annex on the server
                                // through contorlAnnex instead of only dropping it from the list.
                                fileDocBean.setLocal(false)
                                fileDocBean.setObjId(it.objId)                  // fileId
                                fileDocBean.setFileName(it.fileName)            // fileName
                                mSelectAnnexFile?.add(fileDocBean)
                            }
                        }
                        // Photos only: the grid gets an add placeholder while fewer than three are
                        // loaded, so two photos become three slots.
                        if (mSelectType != 1){
                            if (mIconPathList.size < 3){                     // 添加照片
                                mIconPathList.add(SelectIconBean(1, ""))
                            }
                            mAdapter!!.replaceData(mIconPathList)
                        }
                        // The annex grid is shown only when there is at least one annex.
                        if (mSelectAnnexFile?.size!! > 0){
                            findViewById<RecyclerView>(R.id.rcy_annex).visibility = View.VISIBLE
                            mAnnexAdapter!!.setNewData(mSelectAnnexFile)
                        }
                        // Fills the scoring fields once the attachments are sorted.
                        setValueScore(cacheData.body)
                    }
                }
                override fun onError(response: Response<BaseResponseBean<SaleChanceDetailsBean>>) {
                    super.onError(response)
                    loadError(response.exception,"getEntity")
                }
            })
    }

    // 设置数据
    private fun setValueScore(body: SaleChanceDetailsBean?) {
        // Each category marks the stored choice with isFlag; if several entries carry it, the last
        // one wins.
        val data = body!!.dataOne
        val valueScoreBean = data.valueScoreDetail.customerType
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
        // Nested categories are shown as "group-item", the same format the pickers produce, so
        // createSaleChance can split the text again. The ids become strings, as the pickers store
        // them.
        val amount = data.valueScoreDetail.customerPrice
        for (dataItem in amount.data) {
            val content = dataItem.content
            for (bean in dataItem.data) {
                if (bean.isFlag){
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

    // Applies add (type 0), delete (type 1) or replace (type 2) to the photo list or the video
    // slot, as chosen by mSelectType. In edit mode, objects is the server reply, and its first
    // objId is kept with a new photo; in new mode it is null.
    internal fun HandleIconOrVideo(path:String, type:Int, objects: List<SaleChanceDetailsBean.DataOneBean.ExtFilesBean>?){
        when (mSelectType){
            0 ->{
                when(type){
                    0 ->{//添加图片
                        // The last entry is taken to be the placeholder and is removed before
                        // adding. [A, +] becomes [A, B] and, being under three, [A, B, +]; a third
                        // photo gives [A, B, C] with no placeholder.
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
                        // Size 2 here means one photo plus the placeholder, so deleting that photo
                        // empties everything and shows the add button again.
                        if (mIconPathList.size == 2){//删除一张图片后没有图片
                            mSelectType = -1
                            mIconPathList.clear()
                            mImageFiles.clear()
                            iv_select_picture.visibility = View.VISIBLE
                            rcy_icon.visibility = View.GONE
                        }else{
                            // Removing from a full grid [A, B, C] leaves two photos, so a
                            // placeholder is added back. Removing from [A, B, +] leaves [B, +],
                            // which already ends with one.
                            mIconPathList.removeAt(mPosition)
                            if (mIconPathList.size == 2){//末项不是空占位时补上空占位
                                val iconBean = mIconPathList[1]
                                if (iconBean.path.isNotEmpty()){
                                    mIconPathList.add(SelectIconBean(1, ""))
                                }
                            }
                            // Removing the same index from mImageFiles keeps the two lists
                            // aligned.
                            mImageFiles.removeAt(mPosition)
                        }
                    }
                    2 ->{//替换图片
                        // The replaced photo is removed, and the new one is inserted at the front
                        // of both lists, so a replaced photo moves to slot 0.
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
                // The grid is refreshed here once for all three photo operations.
                mAdapter!!.replaceData(mIconPathList)
            }
            1 ->{
                when(type){
                    // Deleting the video resets the form to no media and shows the add button.
                    1 ->{
                        mVideoBean = null
                        mSelectType = -1
                        mImageFiles.clear()
                        iv_select_picture.visibility = View.VISIBLE
                        lyt_video.visibility = View.GONE
                    }
                    else ->{
                        // type 1 marks a local video, so oneClick wraps its path as a file Uri;
                        // objId is set to 0.
                        mVideoBean = SelectVideoBean(1, path, 0)
                        // The video becomes the only entry in mImageFiles, which createSaleChance
                        // sends under "images".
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
        // Permission refused: shows a fixed error dialog.
        showFileDialog("\u5f53\u524d\u6743\u9650\u5f00\u542f\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01")
    }

    override fun OnSuccess(type: String?) {
        // Called once permission is granted for the source the user chose.
        when(type){
            "camera" ->{
                // The photo lands in CameraUtils.file and comes back under REQUEST_CAMEAR.
                CameraUtils.takePicture(this, SelcectPictureDialog.REQUEST_CAMEAR)
            }
            "album" ->{
                // mSelectVideo is static on SelcectPictureDialog and is set in
                // initSelectPictureDialog, which chooses the album variant that also offers video.
                // Both variants are limited to one item.
                if (SelcectPictureDialog.mSelectVideo){
                    CameraUtils.selectPicAndTakePic(this, SelcectPictureDialog.REQUEST_CODE_LOCAL, 1)
                }else{
                    CameraUtils.selectPicFromLocal(this, SelcectPictureDialog.REQUEST_CODE_LOCAL, 1)
                }
            }
            "video" ->{
                // Opens the recorder, saving into the dialog's fileFolderPath.
                FreeUI_CameraActivity.goCameraActivity(this, SelcectPictureDialog.fileFolderPath)
            }
        }
    }

    override fun OnFailedNotAsking(type: String?) {
        // Permission refused with asking turned off: shows a fixed dialog.
        showFileDialog("\u5f53\u524d\u6743\u9650\u5f00\u542f\u5931\u8d25\uff0c\u5e76\u4e14\u8bbe\u7f6e\u4e3a\u4e0d\u5728\u8be2\u95ee\uff0c\u8bf7\u53bb\u8bbe\u7f6e\u754c\u9762\u91cd\u65b0\u5f00\u542f\uff01")
    }

    //上传或删除附件，本地文件与云盘地址分开提交
    private fun contorlAnnex(annnexList: ArrayList<FileDocBean>?, objId: Int?, type: Int){
        // type 0 adds, 1 deletes objId and 2 replaces objId. "opportunityId" ties the file to the
        // edited record.
        val jsonObject = JsonObject()
        // The shared lists are emptied so the request carries only the files of this call.
        mAnnexFiles?.clear()
        mRemoteUrl?.clear()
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
        // opportunityId is the id of the edited record, the same value createSaleChance sends as
        // "objId".
        jsonObject.addProperty("opportunityId", mSaleChange?.id)
        jsonObject.addProperty("fileType", "file")
        // Cloud-disk entries go as a JSON array, while local files go as the "inFiles" multipart
        // part.
        val element = JsonParser().parse(Gson().toJson(mRemoteUrl))
        jsonObject.add("remoteUrl", element.asJsonArray)
        NetUtils.getInstance().requestPostFilesNetWithURL(this, Constant.REQUEST_SALE_THREE + "/crudEntityExt", jsonObject, "inFiles", mAnnexFiles,
            object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<List<SaleChanceDetailsBean.DataOneBean.ExtFilesBean>>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<List<SaleChanceDetailsBean.DataOneBean.ExtFilesBean>>>) {
                    super.onSuccess(response)
                    // The local list changes only after the server confirms, which keeps it in
                    // step with the stored record.
                    if (response.body() != null && response.body()!!.isSuccess(false, supportFragmentManager)){
                        // A delete passes no list, so the tapped entry is removed by index.
                        // Otherwise the submitted entries are added, in place of the tapped entry
                        // when replacing.
                        if (type == 1){
                            mSelectAnnexFile?.removeAt(mAnnexIndex)
                        }else if (annnexList != null){
                            if (type == 2){
                                mSelectAnnexFile?.removeAt(mAnnexIndex)
                            }
                            mSelectAnnexFile?.addAll(annnexList)
                        }
                        // Hides the grid once the last annex is gone.
                        rcy_annex.visibility = if (mSelectAnnexFile.isNullOrEmpty()) View.GONE else View.VISIBLE
                        mAnnexAdapter?.replaceData(mSelectAnnexFile ?: ArrayList())
                    }
                }
            })
    }

    //上传、替换或删除图片及视频
    private fun contorlImage(path: String, objId: Int?, type: Int){
        val jsonObject = JsonObject()
        // A delete sends no file, so the list stays empty.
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
        // fileType "image" is sent for photos and for the video alike.
        jsonObject.addProperty("opportunityId", mSaleChange?.id)
        jsonObject.addProperty("fileType", "image")
        NetUtils.getInstance().requestPostFilesNetWithURL(this, Constant.REQUEST_SALE_THREE + "/crudEntityExt", jsonObject, "inFiles", list,
            object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<List<SaleChanceDetailsBean.DataOneBean.ExtFilesBean>>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<List<SaleChanceDetailsBean.DataOneBean.ExtFilesBean>>>) {
                    super.onSuccess(response)
                    val body = response.body()
                    if (body != null && body.isSuccess(false, supportFragmentManager)){
                        // On success, HandleIconOrVideo updates the local slots with the same type
                        // and gets the reply, so a new photo keeps its server objId.
                        HandleIconOrVideo(path, type, body.response.body)
                    }
                }
            })
    }

    // Delete entry of the bottom menu; it branches on mSelectType as set by the last tap.
    override fun threeClick() {
        when(mSelectType){
            0 ->{
                if (mSaleChange != null){
                    // Edit mode deletes on the server first, and the slot is removed in the
                    // callback.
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
                // isLocal decides the path. A local entry is only removed from the list, while one
                // marked not local, as getSaleChangeDetails does, is deleted on the server by
                // contorlAnnex.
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

    // Preview entry. For annex taps this entry is blanked, and no branch here handles them.
    override fun oneClick() {
        when(mSelectType){
            0 ->{
                val list = ArrayList<String>()
                val iconBean = mIconPathList[mPosition]
                // Server photos (type 0) are full URLs. Local paths get backslashes turned into
                // "/" and doubled slashes collapsed, so "a\b//c.jpg" becomes "a/b/c.jpg".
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
                // A local video (type 1) is passed as a file Uri string, and a server video as its
                // URL.
                if (mVideoBean != null && mVideoBean!!.type == 1){
                    bundle.putString("data", Uri.fromFile(File(mVideoBean?.path)).toString())
                }else{
                    bundle.putString("data", mVideoBean?.path)
                }
                startActivity(ShowBigVideoActivity::class.java, bundle)
            }
        }
    }

    // Replace entry. Annexes reopen the source dialog with mAnnexType 2; photos and the video
    // reopen the picture dialog, and the kept mPosition makes the result a replace.
    override fun twoClick() {
        if (mSelectType == 2){
            mAnnexType = 2
            mSelectDataDialog?.show(supportFragmentManager, "selectDataDialog")
        }else{
            mSelcectPictureDialog!!.show(supportFragmentManager, "picture_dialog")
        }
    }

    // Returns null; this screen supplies no FreeUI_AddViewEntity.
    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    // The same layout that initView binds, and the one the explicit synthetic imports refer to.
    override fun getLayoutResId(): Int {
        return R.layout.activity_create_sale_chance
    }

}
