package com.valvidex.hiwork.saleTriangle.activity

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
import com.valvidex.hiwork.bean.CitiesBean
import com.valvidex.hiwork.bean.OpportunityCustomerBean
import com.valvidex.hiwork.bean.SelectIconBean
import com.valvidex.hiwork.bean.SelectVideoBean
import com.valvidex.hiwork.databinding.ActivityCreateSaleChanceBinding
import com.valvidex.hiwork.home.adapter.SelectIconAdapter
import com.valvidex.hiwork.saleTriangle.adapter.SelectAnnexFileAdapter
import com.valvidex.hiwork.saleTriangle.bean.DepartmentBean
import com.valvidex.hiwork.saleTriangle.bean.FileDocBean
import com.valvidex.hiwork.saleTriangle.bean.IndustryBean
import com.valvidex.hiwork.saleTriangle.bean.PersonneBean
import com.valvidex.hiwork.saleTriangle.bean.RemoteUrl
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceBean
import com.valvidex.hiwork.saleTriangle.bean.ValueScoreBean
import com.valvidex.hiwork.widget.BottomMenuDialog
import com.valvidex.hiwork.widget.GridDividerItemDecoration
import com.valvidex.hiwork.widget.SelcectPictureDialog
import com.lanletix.platform.ui.ui_pdaplatform.datepicker.CustomDatePicker
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralPop
import java.io.File

/**
 * One activity handles view clicks, camera/album results and bottom-menu choices, so the shared
 * state fields below decide which selection a callback applies to.
 */
class CreateSaleChanceActivity : BaseActivity(), View.OnClickListener
    , SelcectPictureDialog.CameraAndAlbumListener,
    BottomMenuDialog.BottomDialogClick {
    private var checkCity: CitiesBean.CityInfo? = null
    private var industryId: String? = null
    private var personnel: PersonneBean.PersonneData? = null
    private var mDatePicker: CustomDatePicker? = null
    // Tells the shared bottom-menu callback what started it; -1 means nothing is pending.
    private var mSelectType = -1
    // -1 means no list position has been chosen yet.
    private var mPosition = -1
    // -1 means no annex type has been chosen yet.
    private var mAnnexType = -1
    private var mSaleChange: SaleChanceBean.DataListBean? = null

    //系数评分规则
    private var mValueScoreBean: ValueScoreBean.DataObjectBean? = null
    //选择视频
    private var mVideoBean: SelectVideoBean? = null

    private var viewDataBinding: ActivityCreateSaleChanceBinding? = null
    // Empty until an opportunity id is known.
    private var oppId = ""
    //文件
    private val mImageFiles: ArrayList<File> = ArrayList()
    private val mAnnexFiles: ArrayList<File> = ArrayList()
    var mSelcectPictureDialog: SelcectPictureDialog? = null
    var mSelectDataDialog: BottomMenuDialog? = null
    //所有的图片地址
    private var mRemoteUrl : ArrayList<RemoteUrl> = ArrayList()

    private var mAdapter: SelectIconAdapter? = null
    private val mIconPathList: ArrayList<SelectIconBean> = ArrayList()
    //顾客名称类型
    private var mWrmodelList: List<OpportunityCustomerBean.WrmodelBean>? = null
    private var mWrmodelBean: OpportunityCustomerBean.WrmodelBean? = null

    private var mWrmodelListStrList : ArrayList<String> = ArrayList()

    //客户类型
    private var mCustomerTypeList : ArrayList<ValueScoreBean.DataObjectBean.CustomerTypeBean.CustomerTypeDataBean>
     = ArrayList()
    private var mCustomerTypeStrList : ArrayList<String> = ArrayList()
    private var mCustomerTypePop: FreeUI_GeneralPop? = null
    // Holds 0 until a customer type is picked, so 0 also stands for "not chosen".
    private var mCustomerTypeID : Int? = 0

    //顾客知名度
    private var mCustomerRenownList : ArrayList<ValueScoreBean.DataObjectBean.CustomerPopularBean.CustomerPopularDataBean>
     = ArrayList()
    private var mCustomerRenownStrList : ArrayList<String> = ArrayList()
    private var mCustomerRenownPop: FreeUI_GeneralPop? = null
    // Holds 0 until a renown entry is picked, the same way as the customer type.
    private var mCustomerRenownID : Int? = 0

    //商机价值
    private var mAmountPop: FreeUI_GeneralPop? = null
    private var mAmountList : ArrayList<IndustryBean.DataListBean.IndustryContentBean> =
        ArrayList()
    //筛选后的商机价值列表
    private var mAmountScreenList : ArrayList<IndustryBean.DataListBean.IndustryContentBean> =
        ArrayList()
    private var mAmountStrList : ArrayList<String> = ArrayList()
    // An empty string means no amount entry is selected; the industry, competitor, other and
    // division ids follow the same rule.
    private var mAmountID : String = ""

    //行业
    private var mIndustryPop: FreeUI_GeneralPop? = null
    private var mIndustryList : ArrayList<IndustryBean.DataListBean.IndustryContentBean> =
        ArrayList()
    //筛选后的行业列表
    private var mIndustryScreenList : ArrayList<IndustryBean.DataListBean.IndustryContentBean> =
        ArrayList()
    private var mIndustryStrList : ArrayList<String> = ArrayList()
    private var mIndustryID : String = ""

    //竞争对手
    private var mCompetitorPop: FreeUI_GeneralPop? = null
    private var mCompetitorList : ArrayList<IndustryBean.DataListBean.IndustryContentBean> =
        ArrayList()
    private var mCompetitorStrList : ArrayList<String> = ArrayList()
    private var mCompetitorID : String = ""

    //其他
    private var mOtherPop: FreeUI_GeneralPop? = null
    private var mOtherList : ArrayList<IndustryBean.DataListBean.IndustryContentBean> =
        ArrayList()
    private var mOtherStrList : ArrayList<String> = ArrayList()
    private var mOtherID : String = ""

    //事业部
    private var mDivisionPop: FreeUI_GeneralPop? = null
    private var mDivisionList : ArrayList<DepartmentBean.DataListBean> = ArrayList()
    private var mDivisionStrList : ArrayList<String> = ArrayList()
    private var mDivisionID : String = ""

    //标签
    private var lable : String = ""

    //系数评分规则Tips弹窗
    private var mCustomerTipsPop : FreeUI_GeneralPop? = null //顾客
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
    // -1 until an annex grid item is tapped; it points into the annex adapter's list.
    internal var mAnnexIndex = -1
    private var mSelectAnnexFile: ArrayList<FileDocBean> = ArrayList()
    private var mAnnexTipsPop : FreeUI_GeneralPop? = null //附件
    //选择其他文档
    private val REQUEST_SELECT_ANNEX_FILE = 1001
    //选择上次系数
    private val REQUEST_SELECT_LAST_SCORE = 1002
    //选择客户
    private val REQUEST_SELECT_CUSTOMER = 1003
    //选择云盘
    private val REQUEST_SELECT_CLOUD_DISK = 10001

    override fun initView() {
        // The content view must be set through data binding before any findViewById call below, or
        // they return null.
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_sale_chance)
        // The adapter starts with no data; annex items are added after the user picks files.
        mAnnexAdapter = SelectAnnexFileAdapter(null, 0, false)
        //adapter的一系列写法
        findViewById<RecyclerView>(R.id.rcy_annex).layoutManager = GridLayoutManager(this, 3)
        // 设置item动画
        findViewById<RecyclerView>(R.id.rcy_annex).itemAnimator = DefaultItemAnimator()
        // 设置分割线
        findViewById<RecyclerView>(R.id.rcy_annex).addItemDecoration(GridDividerItemDecoration(1, R.color.bg_gray))
        // The adapter is attached after the layout manager, animator and divider are set on the
        // same RecyclerView.
        findViewById<RecyclerView>(R.id.rcy_annex).adapter = mAnnexAdapter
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
                // A value of 2 routes the shared bottom-menu callback to the annex branch.
                mSelectType = 2
                // This is the outer activity's field, not the listener's, so the bottom-menu
                // callback can read the tapped position.
                this@CreateSaleChanceActivity.mAnnexIndex = position
                if (mBottomMenuDialog != null) {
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
                // Each seek step shows as ten percent, so a progress of 7 reads "70%".
                findViewById<TextView>(R.id.tvProgress).text = "${progress*10}%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }

        })
        // The date picker is built last, after the views and listeners above are in place.
        initDatePicker()
    }


}
