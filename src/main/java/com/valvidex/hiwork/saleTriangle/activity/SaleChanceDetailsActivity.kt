/*
 * Shows one sales opportunity and lets the current user act on it according to its state and their
 * roles in it. requestData loads the entity, regroups its files, starts the deadline countdown,
 * works out which buttons and role lists apply, and then calls getHistoryRecords.
 * getHistoryRecords merges and sorts the history lists, keeps the entries tied to files waiting on
 * this user, and passes one of the two lists to handData, which fills the five tab lists behind
 * the radio group. The role lists and mNeedExamineFiles filled during a load are read later by
 * click handlers and by the history filter. Each action that changes the opportunity on the server
 * (approve, assign, close, URL update, results from child screens) ends in requestData, which
 * rebuilds the whole screen.
 */
package com.valvidex.hiwork.saleTriangle.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.App
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.EventMessageBean
import com.valvidex.hiwork.bean.ValueScoreTipsBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.databinding.ActivitySaleChanceDetailsBinding
import com.valvidex.hiwork.home.activity.WebViewActivity
import com.valvidex.hiwork.saleTriangle.adapter.CommitteeStateAdapter
import com.valvidex.hiwork.saleTriangle.adapter.PreSaleStateAdapter
import com.valvidex.hiwork.saleTriangle.adapter.SaleChanceHisAdapter
import com.valvidex.hiwork.saleTriangle.bean.DataTypeBean
import com.valvidex.hiwork.saleTriangle.bean.PeopleRoleBean
import com.valvidex.hiwork.saleTriangle.bean.PersonneBean
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceDetailsBean
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceHisBean
import com.valvidex.hiwork.saleTriangle.bean.StateBean
import com.valvidex.hiwork.saleTriangle.bean.TokenBean
import com.valvidex.hiwork.utils.DialogUtils
import com.valvidex.hiwork.utils.FileUtils
import com.valvidex.hiwork.utils.KeyBoardUtils
import com.valvidex.hiwork.utils.NetUtils
import com.valvidex.hiwork.utils.OtherUtils
import com.valvidex.hiwork.utils.PopUtils
import com.valvidex.hiwork.widget.DownloadDataDialog
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralFragmentDialog
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralPop
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_DateUtils
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_FileUtils
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StringUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Collections

import kotlinx.android.synthetic.main.activity_sale_chance_details.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Activity that is its own refresh and click listener; onClick routes every button registered in
 * initView by view id, and onRefresh reloads the entity.
 */
class SaleChanceDetailsActivity : BaseActivity(), OnRefreshListener, View.OnClickListener {
    private var viewDataBinding: ActivitySaleChanceDetailsBinding? = null
    /**
     * Body of the last successful getEntity response; it is replaced on each load and read by
     * click handlers for the state and the reserved1 evaluation URL.
     */
    var mBody: SaleChanceDetailsBean? = null
    var mHisAdapter: SaleChanceHisAdapter? = null;
    private var mPreStateAdapter: PreSaleStateAdapter? = null;
    private var mImpleStateAdapter: PreSaleStateAdapter? = null;
    private var mCommitteeStateAdapter: CommitteeStateAdapter? = null;
    /**
     * Opportunity id taken from the "data" intent extra, with -1 when missing; it is sent as objId
     * or opportunityId in every request this screen makes.
     */
    private var objId: Int? = -1;
    private var mPreStateList: ArrayList<StateBean> = ArrayList()
    private var mImpleStateList: ArrayList<StateBean> = ArrayList()
    /**
     * History entries whose objId matches a file in mNeedExamineFiles, in the same newest-first
     * order as mAllHisList; handData uses this list while the examine switch is on.
     */
    private var mNeedExamineHisList: ArrayList<SaleChanceHisBean.OpportunityHisBean.HisBean> =
        ArrayList()
    /**
     * Every history entry from the last history response, merged from six server lists and sorted
     * newest first.
     */
    private var mAllHisList: ArrayList<SaleChanceHisBean.OpportunityHisBean.HisBean> = ArrayList()
    /**
     * Tab lists rebuilt by handData from whichever source list is active; the radio group listener
     * only swaps the adapter between them and does not refilter.
     */
    private var mScreeAllHisList: ArrayList<SaleChanceHisBean.OpportunityHisBean.HisBean> =
        ArrayList()
    private var mScreePrsSaleHisList: ArrayList<SaleChanceHisBean.OpportunityHisBean.HisBean> =
        ArrayList()
    private var mScreeSaleHisList: ArrayList<SaleChanceHisBean.OpportunityHisBean.HisBean> =
        ArrayList()
    private var mScreeImplementationHisList: ArrayList<SaleChanceHisBean.OpportunityHisBean.HisBean> =
        ArrayList()
    private var mScreeRiskHisList: ArrayList<SaleChanceHisBean.OpportunityHisBean.HisBean> =
        ArrayList()
    /**
     * Extension files after image grouping, followed by the attachments; a click on a history row
     * looks up its file here by objId.
     */
    private var mExamineFiles: ArrayList<SaleChanceDetailsBean.DataOneBean.ExtFilesBean> =
        ArrayList()
    /**
     * Files from mExamineFiles whose blamer is the current employee and whose state is WAIT,
     * rebuilt on each entity load.
     */
    private var mNeedExamineFiles: ArrayList<SaleChanceDetailsBean.DataOneBean.ExtFilesBean> =
        ArrayList()

    /**
     * Last history payload; it stays null until the first history response arrives, and the close
     * button reads its attachment and risk lists.
     */
    var opportunityHis: SaleChanceHisBean.OpportunityHisBean? = null
    /**
     * Rejected implementation assignees gathered while the user holds the IC design GM role;
     * mGMPersonneData holds rejected pre-sale assignees for the department GM role. Both are
     * handed to the personnel picker, and their first entry is used for the no-assign action.
     */
    private var mPersonneData: ArrayList<PersonneBean.PersonneData> = ArrayList()
    private var mGMPersonneData: ArrayList<PersonneBean.PersonneData> = ArrayList()
    /**
     * Request codes for child screens; onActivityResult reloads the entity for any of the three on
     * RESULT_OK.
     */
    private var REQUEST_UPLOAD_DATA = 1001
    private var REQUEST_MAND_ASSIGN = 1002
    private var REQUEST_AUDIT_DATA = 1003
    /**
     * The current user's assignments still in WAIT state, one per role; a size of two means both a
     * pre-sale and an implementation assignment are pending, which leads to the role choice
     * dialog.
     */
    private var ROLE_PEOPLEList: ArrayList<PeopleRoleBean> = ArrayList()
    /**
     * One role code is added per rejected assignment found under a GM role, so the list can repeat
     * a code; the assign handlers check which codes are present and otherwise act on the first
     * entry.
     */
    private var SALES_ROLE_ICList: ArrayList<String> = ArrayList()
    /**
     * Holds at most two codes, one per window role the user holds, with the implementation window
     * code added before the pre-sale one.
     */
    private var SALES_ROLE_WINDOWList: ArrayList<String> = ArrayList()
    /**
     * Mirrors the examine switch so that a history reload reapplies the same filter.
     */
    private var isScreen = false;
    var mCountDownTimer: CountDownTimer? = null
    /**
     * Set to true once the opportunity is closed or its deadline has passed; it blocks uploads and
     * makes a running timer cancel itself on its next tick.
     */
    var timeOut: Boolean? = false
    override fun getLayoutResId(): Int {
        return R.layout.activity_sale_chance_details
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    /**
     * Registers for EventBus events (unregistered in onDestroy), inflates through data binding so
     * the layout can receive mBody, and wires all clickable views to onClick.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_sale_chance_details)
        tv_title.text = "销售机会详情"
        iv_right.visibility = View.INVISIBLE
        iv_right.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        tv_upload_data.setOnClickListener(this)
        tv_assign.setOnClickListener(this)
        tvNoAssign.setOnClickListener(this)
        tv_close.setOnClickListener(this)
        tv_score.setOnClickListener(this)
        tvAllscore.setOnClickListener(this)
        tv_accept.setOnClickListener(this)
        tv_refuse.setOnClickListener(this)
        tvCreateLinks.setOnClickListener(this)
        ivValueScoreTip.setOnClickListener(this)
        lytComment.setOnClickListener(this)
        tvSend.setOnClickListener(this)
        lytRick.setOnClickListener(this)
        tvAgreeApprove.setOnClickListener(this)
        tvRefuseApprove.setOnClickListener(this)
        lytEvaluationUrl.setOnClickListener(this)
        // Switching tabs only shows a list handData has already built; handData in turn reads
        // which button is checked to choose what to show after a rebuild.
        rdGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.btnAll -> {
                    mHisAdapter?.setNewData(mScreeAllHisList)
                }
                R.id.rdbPreSale -> {
                    mHisAdapter?.setNewData(mScreePrsSaleHisList)
                }
                R.id.rdbSale -> {
                    mHisAdapter?.setNewData(mScreeSaleHisList)
                }
                R.id.rdbImplementation -> {
                    mHisAdapter?.setNewData(mScreeImplementationHisList)
                }
                R.id.rdbRisk -> {
                    mHisAdapter?.setNewData(mScreeRiskHisList)
                }
            }
        }
        // The evaluation URL row is shown only for four fixed employee ids and hidden for everyone
        // else.
        if (Constant.USERINFOBEAN2.employeeInfo.empId == "399") {
            lytEvaluationUrl.visibility = View.VISIBLE
        } else if (Constant.USERINFOBEAN2.employeeInfo.empId == "101") {
            lytEvaluationUrl.visibility = View.VISIBLE
        } else if (Constant.USERINFOBEAN2.employeeInfo.empId == "563") {
            lytEvaluationUrl.visibility = View.VISIBLE
        } else if (Constant.USERINFOBEAN2.employeeInfo.empId == "598") {
            lytEvaluationUrl.visibility = View.VISIBLE
        } else {
            lytEvaluationUrl.visibility = View.GONE
        }
        initSwitch()
    }

    /**
     * Each toggle refilters the same data held in memory, feeding either the examine list or the
     * full list back through handData without a network call.
     */
    private fun initSwitch() {
        swExamine.setOnCheckedChangeListener { buttonView, isChecked ->
            isScreen = isChecked
            if (isScreen) {
                handData(mNeedExamineHisList)
            } else {
                handData(mAllHisList)
            }
        }
    }

    /**
     * Reads the opportunity id, creates the history adapter and the three grid adapters, and then
     * starts the first load.
     */
    override fun initData() {
        objId = intent.getIntExtra("data", -1);
        // The like callback asks for the opposite of the row's current flag; praise flips the
        // local flag only after the server accepts the change.
        mHisAdapter = SaleChanceHisAdapter(null, object : SaleChanceHisAdapter.commentAndLikeClick {
            override fun like(position: Int, item: SaleChanceHisBean.OpportunityHisBean.HisBean) {
                praise(!item.isPraiseFlag, item, position)
            }
        })
        val manager = LinearLayoutManager(this)
        rcy_annex?.layoutManager = manager
        rcy_annex?.adapter = mHisAdapter
        rcy_annex.isNestedScrollingEnabled = false
        mHisAdapter!!.setEmptyView(R.layout.view_load_error)

        mPreStateAdapter = PreSaleStateAdapter(null);
        // Pre-sale, implementation and committee member states each use a three-column grid with
        // an empty-state view.
        rcyPresale.layoutManager = GridLayoutManager(this, 3)
        rcyPresale.adapter = mPreStateAdapter;
        mPreStateAdapter!!.setEmptyView(R.layout.view_load_empty)

        mImpleStateAdapter = PreSaleStateAdapter(null);
        rcyImple.layoutManager = GridLayoutManager(this, 3)
        rcyImple.adapter = mImpleStateAdapter;
        mImpleStateAdapter!!.setEmptyView(R.layout.view_load_empty)

        mCommitteeStateAdapter = CommitteeStateAdapter(null);
        rcyCommittee.layoutManager = GridLayoutManager(this, 3)
        rcyCommittee.adapter = mCommitteeStateAdapter;
        mCommitteeStateAdapter!!.setEmptyView(R.layout.view_load_empty)
        // A history row opens a file only when one in mExamineFiles has the same objId; the search
        // stops at the first match, and rows with no matching file do nothing.
        mHisAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = mHisAdapter!!.data[position] as SaleChanceHisBean.OpportunityHisBean.HisBean
                var bean: SaleChanceDetailsBean.DataOneBean.ExtFilesBean? = null
                for (file in mExamineFiles) {
                    if (item.objId == file.objId) {
                        bean = file;
                        break
                    }
                }
                if (bean != null) {
                    goDeatils(bean)
                }

            }
        })
        // Pull-to-refresh is enabled and load-more is turned off, because the whole opportunity
        // arrives in one response.
        mSmart.setOnRefreshListener(this)
        mSmart.setEnableLoadmore(false)
        requestData()
    }

    /**
     * POSTING delivers on the thread that posted the event; message types 17 and 21 both reload
     * only the history, leaving the entity and buttons as they are.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun getEventMessage(message: EventMessageBean) {
        when (message.type) {
            17 -> {
                getHistoryRecords()
            }
            21 -> {
                getHistoryRecords()
            }
        }
    }

    /**
     * b is the desired like state: true sends SAVE and false sends DELETE for the history entry
     * identified by hisId and hisType. On success the row at position is flipped and redrawn
     * without reloading the list.
     */
    private fun praise(
        b: Boolean,
        item: SaleChanceHisBean.OpportunityHisBean.HisBean?,
        position: Int
    ) {
        val obj = JsonObject()
        obj.addProperty(
            "hisId",
            item?.hisId
        )
        if (b) {
            obj.addProperty("TransactionType", "SAVE")
        } else {
            obj.addProperty("TransactionType", "DELETE")
        }
        obj.addProperty("hisType", item?.hisType)
        NetUtils.getInstance().requestPostNetWithURL(
            this,
            Constant.REQUEST_SALE_THREE + "/curdPraise",
            obj,
            object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<DataTypeBean>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<DataTypeBean>>?) {
                    super.onSuccess(response)
                    if (response!!.body()!!.isSuccess(false, supportFragmentManager)) {
                        item?.let { it.isPraiseFlag = !it.isPraiseFlag }
                        mHisAdapter?.notifyItemChanged(position)
                    }
                }

                override fun onError(response: Response<BaseResponseBean<DataTypeBean>>?) {
                    super.onError(response)
                    loadError(response!!.exception, "curdPraise")
                }
            }
        )
    }

    /**
     * Loads the opportunity entity and rebuilds everything that derives from it; the history
     * request follows whenever a response arrives, even one the success check rejects, and
     * onFinish stops the refresh animation on both success and error.
     */
    fun requestData() {
        // Puts the filter back on the All tab before loading, so the rebuilt lists are first shown
        // unfiltered by role.
        rdGroup.check(btnAll.id)
        val obj = JsonObject()
        obj.addProperty("objId", objId)
        NetUtils.getInstance().requestPostNetWithURL(
            this, Constant.REQUEST_SALE_THREE + "/getEntity",
            obj, object :
            FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<SaleChanceDetailsBean>>(this) {
            override fun onSuccess(response: Response<BaseResponseBean<SaleChanceDetailsBean>>?) {
                super.onSuccess(response)
                if (response!!.body()!!.isSuccess(true, supportFragmentManager)) {
                    mBody = response.body()!!.response.body;
                    // Hands the new body to the data binding so that fields bound in the layout
                    // update.
                    viewDataBinding?.setVariable(26, mBody)
                    // Collects the image files into a single entry. Each file with fileType
                    // "image" and a jpg or png extension becomes an imgaeFile, and the first such
                    // file becomes the carrier. For example, [a.png image, doc.pdf data, b.jpg
                    // image] gives a carrier a.png with the images [a.png, b.jpg].
                    mBody!!.dataOne?.let { dataOne ->
                        dataOne.extFiles.let { it ->
                            var bean: SaleChanceDetailsBean.DataOneBean.ExtFilesBean? = null
                            val imgaeList = ArrayList<SaleChanceDetailsBean.DataOneBean.ExtFilesBean.imgaeFile>()
                            for (i in it.indices) {
                                if (it[i].fileType.equals("image")) {
                                    // The extension is the text after the last dot, so "x.y.PNG"
                                    // gives "PNG"; only the spellings jpg, JPG, png and PNG count,
                                    // and "jpeg" or "Png" do not.
                                    if (it[i]?.filePath!!.split(".")[it[i]?.filePath!!.split(".").lastIndex].equals(
                                            "jpg") || it[i]?.filePath!!.split(".")[it[i]?.filePath!!.split(
                                            ".").lastIndex].equals("JPG") ||
                                        it[i]?.filePath!!.split(".")[it[i]?.filePath!!.split(".").lastIndex].equals(
                                            "png") || it[i]?.filePath!!.split(".")[it[i]?.filePath!!.split(
                                            ".").lastIndex].equals("PNG")
                                    ) {
                                        var newImage =
                                            SaleChanceDetailsBean.DataOneBean.ExtFilesBean.imgaeFile()
                                        if (bean == null) {
                                            bean = it[i]
                                        }
                                        newImage.created = it[i].created
                                        newImage.fileName = it[i].fileName
                                        newImage.filePath = it[i].filePath
                                        imgaeList.add(newImage)
                                    }
                                }
                            }
                            // Once a carrier exists, every "image" entry is removed, including
                            // ones that did not match the extension test. The carrier is then put
                            // back at index 0 as type "images" with the image list, so the earlier
                            // example becomes [images(a.png, b.jpg), doc.pdf]. Without a carrier
                            // the image entries are left in place.
                            if (bean != null) {
                                val iterator = it.iterator()
                                while (iterator.hasNext()) {
                                    val next = iterator.next()
                                    if (next.fileType.equals("image")) {
                                        iterator.remove()
                                    }
                                }
                                bean!!.fileType = "images"
                                bean!!.imageList =
                                    imgaeList as List<SaleChanceDetailsBean.DataOneBean.ExtFilesBean.imgaeFile>
                                it.add(0, bean!!)
                            }
                            // Attachments follow the extension files. The list is changed in place
                            // inside mBody, and mExamineFiles refers to that same list.
                            it.addAll(dataOne.attachments)
                            mExamineFiles = it as ArrayList<SaleChanceDetailsBean.DataOneBean.ExtFilesBean>
                            // Rebuilt from scratch on each load so that files approved since the
                            // last load drop out of the examine filter.
                            mNeedExamineFiles = ArrayList()
                            for (bea in mExamineFiles) {
                                if (bea.blamer.equals(Constant.USERINFOBEAN2.employeeInfo.empId)
                                    && bea.state.equals("WAIT")
                                ) {
                                    mNeedExamineFiles.add(bea)

                                }
                            }
                        }
                        // The countdown is set before the buttons, and it can already reveal the
                        // close button for the creator once the deadline has passed.
                        setCountDownTime(dataOne)
                        mBody?.let { setControlButton(it) }
                        // The committee section is shown only when the PMO member list is present
                        // and not empty.
                        if (mBody?.saleS_VALUE_PMO != null && mBody!!.saleS_VALUE_PMO.size > 0) {
                            findViewById<LinearLayout>(R.id.lytCommittee).visibility = View.VISIBLE
                        } else {
                            findViewById<LinearLayout>(R.id.lytCommittee).visibility = View.GONE
                        }
                        mCommitteeStateAdapter?.setNewData(mBody?.saleS_VALUE_PMO)
                        setPreSaleAndImplementation(mBody!!.opportunityAssignedList)
                        getValueScore(mBody)
                    }
                }
                // The history request starts after mNeedExamineFiles has been rebuilt, and its
                // examine filter depends on that list.
                getHistoryRecords()
            }

            override fun onError(response: Response<BaseResponseBean<SaleChanceDetailsBean>>?) {
                super.onError(response)
                loadError(response!!.exception, "getEntity")
            }

            // Runs after both success and error, so the pull-to-refresh spinner never stays open.
            override fun onFinish() {
                super.onFinish()
                mSmart.finishRefresh()
            }
        })
    }

    /**
     * Rows for the value score popup, rebuilt by getValueScore on each load.
     */
    private var mValueScoreTipList: ArrayList<ValueScoreTipsBean>? = null
    private var mValueScorePop: FreeUI_GeneralPop? = null
    /**
     * Flattens valueScoreDetail into popup rows, keeping only options whose isFlag is true and
     * whose value string is not "0". customerType and customerPopular have a single level, so
     * their third column is empty. customerPrice, industry, competitor and other have a group
     * level and an option level. Rows follow the category order in the code.
     */
    private fun getValueScore(body: SaleChanceDetailsBean?) {
        mValueScoreTipList = ArrayList()
        body!!.dataOne.valueScoreDetail.run {
            customerType.data.let {
                for (bean in it) {
                    if (bean.isFlag && bean.value != "0") mValueScoreTipList?.add(
                        ValueScoreTipsBean(
                            customerType.content,
                            bean.content,
                            "",
                            bean.value
                        )
                    );
                }
            }
            customerPopular.data.let {
                for (bean in it) {
                    if (bean.isFlag && bean.value != "0") mValueScoreTipList?.add(
                        ValueScoreTipsBean(
                            customerPopular.content,
                            bean.content,
                            "",
                            bean.value
                        )
                    );
                }
            }
            customerPrice.data.let {
                for (bean in it) {
                    // A two-level row holds category, group and option text plus the option value;
                    // an option with isFlag true and value "5" gives (customerPrice.content, group
                    // content, option content, "5").
                    bean.data.let {
                        for (bean1 in it) {
                            if (bean1.isFlag && bean1.value != "0") mValueScoreTipList?.add(
                                ValueScoreTipsBean(
                                    customerPrice.content,
                                    bean.content,
                                    bean1.content,
                                    bean1.value
                                )
                            );
                        }
                    }
                }
            }
            industry.data.let {
                for (bean in it) {
                    bean.data.let {
                        for (bean1 in it) {
                            if (bean1.isFlag && bean1.value != "0") mValueScoreTipList?.add(
                                ValueScoreTipsBean(
                                    industry.content,
                                    bean.content,
                                    bean1.content,
                                    bean1.value
                                )
                            );
                        }
                    }

                }
            }
            competitor.data.let {
                for (bean in it) {
                    bean.data.let {
                        for (bean1 in it) {
                            if (bean1.isFlag && bean1.value != "0") mValueScoreTipList?.add(
                                ValueScoreTipsBean(
                                    competitor.content,
                                    bean.content,
                                    bean1.content,
                                    bean1.value
                                )
                            );
                        }
                    }

                }
            }
            other.data.let {
                for (bean in it) {
                    bean.data.let {
                        for (bean1 in it) {
                            if (bean1.isFlag && bean1.value != "0") mValueScoreTipList?.add(
                                ValueScoreTipsBean(
                                    other.content,
                                    bean.content,
                                    bean1.content,
                                    bean1.value
                                )
                            );
                        }
                    }

                }
            }
        }
    }

    /**
     * Loads the opportunity history and merges six lists into one newest-first list. Extension
     * image entries are grouped as in requestData, but using path, and entries with a null or
     * empty fileType are skipped. The examine subset is derived, and the current switch state
     * chooses what handData receives.
     */
    private fun getHistoryRecords() {
        val obj = JsonObject()
        obj.addProperty("opportunityId", objId)
        NetUtils.getInstance().requestPostNetWithURL(
            this,
            Constant.REQUEST_SALE_THREE + "/getOpportunityHis",
            obj,
            object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<SaleChanceHisBean>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<SaleChanceHisBean>>?) {
                    super.onSuccess(response)
                    if (response!!.body()!!.isSuccess(true, supportFragmentManager)) {
                        opportunityHis =
                            response.body()!!.response.body.opportunityHis
                        val hisAll = ArrayList<Any>()
                        var bean: SaleChanceHisBean.OpportunityHisBean.HisBean? = null
                        val imgaeList =
                            ArrayList<SaleChanceHisBean.OpportunityHisBean.HisBean.imgaeFile>()
                        for (i in 0 until opportunityHis!!.opportunityExt.size) {
                            if (opportunityHis!!.opportunityExt[i]?.fileType != null && !TextUtils.isEmpty(
                                    opportunityHis!!.opportunityExt[i]?.fileType
                                )
                            ) {
                                if (opportunityHis!!.opportunityExt[i].fileType.equals("image")) {
                                    if (opportunityHis!!.opportunityExt[i]?.path!!.split(".")[opportunityHis!!.opportunityExt[i]?.path!!.split(
                                            "."
                                        ).lastIndex].equals(
                                            "jpg"
                                        ) || opportunityHis!!.opportunityExt[i]?.path!!.split(".")[opportunityHis!!.opportunityExt[i]?.path!!.split(
                                            "."
                                        ).lastIndex].equals(
                                            "JPG"
                                        ) ||
                                        opportunityHis!!.opportunityExt[i]?.path!!.split(".")[opportunityHis!!.opportunityExt[i]?.path!!.split(
                                            "."
                                        ).lastIndex].equals(
                                            "png"
                                        ) || opportunityHis!!.opportunityExt[i]?.path!!.split(".")[opportunityHis!!.opportunityExt[i]?.path!!.split(
                                            "."
                                        ).lastIndex]
                                            .equals(
                                                "PNG"
                                            )
                                    ) {
                                        // The first matching image entry becomes the carrier; each
                                        // image's fileName and filePath are both set from its
                                        // path.
                                        if (bean == null) {
                                            bean = opportunityHis!!.opportunityExt[i]
                                        }
                                        var newImage =
                                            SaleChanceHisBean.OpportunityHisBean.HisBean.imgaeFile()
                                        newImage.fileName = opportunityHis!!.opportunityExt[i].path
                                        newImage.filePath = opportunityHis!!.opportunityExt[i].path
                                        imgaeList.add(newImage)
                                    }
                                }
                            }

                        }
                        // As with the entity files, every "image" entry is removed and the carrier
                        // is put back first as "images" holding all matched paths.
                        if (bean != null) {
                            val iterator = opportunityHis!!.opportunityExt.iterator()
                            while (iterator.hasNext()) {
                                val next = iterator.next()
                                if (next.fileType.equals("image")) {
                                    iterator.remove()
                                }
                            }
                            bean!!.fileType = "images"
                            bean!!.imgaeFiles =
                                imgaeList as List<SaleChanceHisBean.OpportunityHisBean.HisBean.imgaeFile>
                            opportunityHis!!.opportunityExt.add(0, bean!!)
                        }
                        // The six source lists are appended in this order. Collections.sort is
                        // stable, so this order decides placement only among entries with
                        // identical timestamps.
                        hisAll.addAll(opportunityHis!!.assignHis)
                        hisAll.addAll(opportunityHis!!.opportunityExt)
                        hisAll.addAll(opportunityHis!!.attachmentHis);
                        hisAll.addAll(opportunityHis!!.opportunityHis)
                        hisAll.addAll(opportunityHis!!.opportunityDis);
                        hisAll.addAll(opportunityHis!!.opportunityRisk)
                        //按创建时间倒序
                        val comparator = Comparator<Any> { o1, o2 ->
                            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            var time1: String = ""
                            var time2: String = ""
                            if (o1 is SaleChanceHisBean.OpportunityHisBean.HisBean) {
                                time1 = o1.createTime
                            }
                            if (o2 is SaleChanceHisBean.OpportunityHisBean.HisBean) {
                                time2 = o2.createTime
                            }
                            // Arguments are compared in reverse to give a descending sort: an
                            // entry with a later createTime returns a negative result against an
                            // earlier one and comes first. The formatter is created on each
                            // comparison.
                            format.parse(time2).time.compareTo(format.parse(time1).time)
                        }
                        Collections.sort(hisAll, comparator)
                        mAllHisList = hisAll as ArrayList<SaleChanceHisBean.OpportunityHisBean.HisBean>
                        // Keeps each sorted entry whose objId matches any file waiting on this
                        // user; the inner break stops an entry from being added twice. The local
                        // objId hides the activity field inside this loop.
                        mNeedExamineHisList = ArrayList<SaleChanceHisBean.OpportunityHisBean.HisBean>()
                        for (his in mAllHisList) {
                            val objId = his.objId
                            for (i in mNeedExamineFiles.indices) {
                                if (objId == mNeedExamineFiles[i].objId) {
                                    mNeedExamineHisList.add(his)
                                    break
                                }
                            }
                        }
                        // Reapplies the filter the user had chosen before the reload.
                        if (isScreen) {
                            handData(mNeedExamineHisList)
                        } else {
                            handData(mAllHisList)
                        }

                    }


                }

                override fun onError(response: Response<BaseResponseBean<SaleChanceHisBean>>?) {
                    super.onError(response)
                    loadError(response!!.exception, "getOpportunityHis")
                }
            })
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        requestData()
    }

    /**
     * Dispatches on the clicked view's id; views without a case do nothing.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tvCreateLinks -> {
                CreateToken()
            }
            R.id.ivValueScoreTip -> {
                // The popup is rebuilt on each opening click, using the list and content height
                // from that moment.
                if (mValueScorePop == null || !mValueScorePop!!.isShowing) {
                    mValueScorePop = PopUtils.getValueScoreTipsPop(
                        applicationContext,
                        findViewById<LinearLayout>(R.id.lytContent).height,
                        mValueScoreTipList
                    )
                }
                // A second tap while the popup is showing closes it instead of opening another.
                if (mValueScorePop!!.isShowing) {
                    mValueScorePop!!.dismiss()
                } else {
                    mValueScorePop!!.showAsDropDown(findViewById(R.id.ivValueScoreTip), 0, 0)
                }
            }
            // TextUtils.isEmpty only checks length, so a comment made only of spaces is still
            // sent.
            R.id.tvSend -> {
                if (TextUtils.isEmpty(etComment.text.toString())) {
                    showToast("请输入评论内容！", false)
                    return
                }
                sendComment(etComment.text.toString())
            }
            // The comment row and the control bar replace each other, and the soft keyboard is
            // shown or hidden together with the comment row.
            R.id.lytComment -> {
                if (lytSendComment.visibility == View.VISIBLE) {
                    lytSendComment.visibility = View.GONE
                    lytControl.visibility = View.VISIBLE
                    KeyBoardUtils.hideSoftInput(this)
                } else {
                    lytSendComment.visibility = View.VISIBLE
                    lytControl.visibility = View.GONE
                    KeyBoardUtils.showSoftInput(this)
                }
            }
            R.id.lytRick -> {
                val bundle = Bundle()
                if (objId != null) {
                    bundle.putInt("data", objId!!)
                }
                startActivity(RiskListActivity::class.java, bundle)
            }
            // Uploads are refused once timeOut is set by the closed state or an expired deadline.
            R.id.tv_upload_data -> {
                if (timeOut!!) {
                    showToast("上传资料超时，无法上传！", false)
                    return
                }
                val bundle = Bundle()
                if (objId != null) {
                    bundle.putInt("data", objId!!)
                }
                startActivityForResult(UpLoadDataActivity::class.java, REQUEST_UPLOAD_DATA, bundle)
            }
            //关闭商机
            R.id.tv_close -> {
                // Closing is allowed only in PREPARE. With no body loaded, the nullable equals
                // returns false and the toast is shown. It also needs at least one attachment and
                // one risk entry in the last loaded history.
                if (!mBody?.dataOne?.state.equals("PREPARE")) {
                    showToast("当前状态无法关闭商机", false)
                    return
                } else {
                    if (opportunityHis!!.attachmentHis == null || opportunityHis!!.attachmentHis.size <= 0 || opportunityHis!!.opportunityRisk == null || opportunityHis!!.opportunityRisk.size <= 0) {
                        showToast("最少需要上传一个文件且增加一条风险备忘才能关闭商机", false)
                        return
                    }
                    DialogUtils.getDialogWithMyConfirmCallBack("是否结束铁三角 ？", object : FreeUI_CommonCallback {
                        override fun onSuccess() {
                            closeDialog()
                        }
                    }).show(supportFragmentManager, "closeProject")
                }
            }

            //审批通过
            R.id.tvAgreeApprove -> {
                DialogUtils.getDialogWithMyConfirmCallBack("是否通过铁三角审核 ？", object : FreeUI_CommonCallback {
                    override fun onSuccess() {
                        approve("PASS", "")
                    }
                }).show(supportFragmentManager, "PASS")
            }
            //不指派
            R.id.tvNoAssign -> {
                // If the user holds both GM roles, a dialog asks which role the no-assign applies
                // to. Otherwise the first role code decides: IC design GM sends ACCEPT for the
                // first rejected implementation assignee, and the other case for the first
                // rejected pre-sale assignee.
                DialogUtils.getDialogWithMyConfirmCallBack("是否确认不指派？", object : FreeUI_CommonCallback {
                    override fun onSuccess() {
                        var existBG = false
                        var existCH = false
                        for (icCode in SALES_ROLE_ICList) {
                            if (icCode.equals("SALES_IC_DESIGN_GM")) {
                                existCH = true
                            }
                            if (icCode.equals("SALES_DEPARTMENT_GM")) {
                                existBG = true
                            }
                        }
                        if (SALES_ROLE_ICList.size > 0) {
                            if (existBG && existCH) {
                                showAssignDialog(0, 2)
                            } else {
                                if (SALES_ROLE_ICList.get(0).equals("SALES_IC_DESIGN_GM")) {
                                    mPersonneData[0].objId?.let {
                                        controlAssign(
                                            it,
                                            "ACCEPT",
                                            ""
                                        )
                                    }
                                } else {
                                    mGMPersonneData[0].objId?.let {
                                        controlAssign(
                                            it,
                                            "ACCEPT",
                                            ""
                                        )
                                    }
                                }
                            }
                        }
                    }
                }).show(
                    supportFragmentManager,
                    "closeProject"
                )
            }
            //指派
            R.id.tv_assign -> {
                // GM roles take precedence over window roles. Holding both GM codes opens the role
                // dialog. IC design GM alone opens the picker with type 3 and the rejected
                // implementation people, department GM with type 2 and the rejected pre-sale
                // people, the implementation window with type 1 and the pre-sale window with type
                // 0. This screen sends the id under "ID", not "data".
                val bundle = Bundle()
                if (objId != null) {
                    bundle.putInt("ID", objId!!)
                }
                var isHaveGM = false
                var isHavedesignGM = false
                for (icCode in SALES_ROLE_ICList) {
                    if (icCode.equals("SALES_IC_DESIGN_GM")) {
                        isHavedesignGM = true
                    }
                    if (icCode.equals("SALES_DEPARTMENT_GM")) {
                        isHaveGM = true
                    }
                }
                if (SALES_ROLE_ICList.size > 0) {
                    if (isHaveGM && isHavedesignGM) {
                        showAssignDialog(0, 0)
                    } else if (SALES_ROLE_ICList.get(0).equals("SALES_IC_DESIGN_GM")) {
                        bundle.putInt("type", 3)
                        bundle.putSerializable("data", mPersonneData as Serializable)
                        startActivityForResult(
                            DesignatedPersonnelActivity::class.java,
                            REQUEST_MAND_ASSIGN,
                            bundle
                        )
                    } else {
                        bundle.putInt("type", 2)
                        bundle.putSerializable("data", mGMPersonneData as Serializable)
                        startActivityForResult(
                            DesignatedPersonnelActivity::class.java,
                            REQUEST_MAND_ASSIGN,
                            bundle
                        )
                    }
                } else if (SALES_ROLE_WINDOWList.size > 0) {
                    // Two window codes mean the user is both the implementation and the pre-sale
                    // window, so they must choose which to assign.
                    if (SALES_ROLE_WINDOWList.size == 2) {
                        showAssignDialog(1, 0)
                    } else if (SALES_ROLE_WINDOWList.get(0)
                            .equals("SALES_CARRY_PERSON_WINDOW")
                    ) {
                        bundle.putInt("type", 1)
                        startActivityForResult(
                            DesignatedPersonnelActivity::class.java,
                            REQUEST_MAND_ASSIGN,
                            bundle
                        )
                    } else {
                        bundle.putInt("type", 0)
                        startActivityForResult(
                            DesignatedPersonnelActivity::class.java,
                            REQUEST_MAND_ASSIGN,
                            bundle
                        )
                    }
                }
            }
            //拒绝指派
            R.id.tv_refuse -> {
                // With two pending assignments the dialog asks which one to refuse; with one, the
                // refusal dialog opens directly for that assignment record.
                if (ROLE_PEOPLEList.size > 0) {
                    if (ROLE_PEOPLEList.size == 2) {
                        showAssignDialog(1, 1)
                    } else {
                        val objId = ROLE_PEOPLEList.get(0).objId!!
                        showRefuseDialog(objId, 0)
                    }
                }
            }
            //接受指派
            R.id.tv_accept -> {
                if (ROLE_PEOPLEList.size > 0) {
                    if (ROLE_PEOPLEList.size == 2) {
                        showAssignDialog(0, 1)
                    } else {
                        // The two confirmation texts differ only by role, and both send AGREE for
                        // the single pending assignment.
                        if (ROLE_PEOPLEList.get(0).roleCode.equals("SALES_PERSON_BEFORE")) {
                            DialogUtils.getDialogWithMyConfirmCallBack(
                                "是否接受售前指派？", object : FreeUI_CommonCallback {
                                    override fun onSuccess() {
                                        controlAssign(
                                            ROLE_PEOPLEList.get(0).objId!!,
                                            "AGREE",
                                            ""
                                        )
                                    }
                                }).show(
                                supportFragmentManager,
                                "refuse"
                            )
                        } else {
                            DialogUtils.getDialogWithMyConfirmCallBack(
                                "是否接受实施指派？", object : FreeUI_CommonCallback {
                                    override fun onSuccess() {
                                        controlAssign(
                                            ROLE_PEOPLEList.get(0).objId!!,
                                            "AGREE",
                                            ""
                                        )
                                    }
                                }).show(
                                supportFragmentManager,
                                "refuse"
                            )
                        }
                    }
                }
            }
            //审批不通过
            R.id.tvRefuseApprove -> {
                // Type 1 sends the reason as an approval FAIL, so the id argument 0 is not used.
                showRefuseDialog(0, 1)
            }
            R.id.tvAllscore -> {
                // The peer-review page opens only when reserved1 holds a non-empty URL from the
                // last load.
                if (mBody?.dataOne?.reserved1.equals("") || mBody?.dataOne?.reserved1 == null) {
                    showToast("请先上传互评链接", false)
                } else {
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra("title", "项目互评")
                    intent.putExtra("url", mBody?.dataOne?.reserved1)
                    startActivity(intent)
                }
            }
            R.id.lytEvaluationUrl -> {
                // The entered value is sent as the new evaluation URL without any check here.
                val dialog = DialogUtils.getDialogWithEdit(
                    "",
                    "互评",
                    this,
                    object : DialogUtils.DialogEditListener {
                        override fun edit(value: String) {
                            upLoadEvaluadtionUrl(value)
                        }

                    })
                dialog.show(supportFragmentManager, " upLoadEvaluadtionUrl")
            }
            R.id.tv_score -> {
                // Opens the project comment screen for this opportunity and then, when reserved1
                // is set, the same peer-review page as tvAllscore.
                val bundle = Bundle()
                bundle.putInt("type", 0)
                if (objId != null) {
                    bundle.putInt("data", objId!!)
                }
                startActivity(ProjectCommentActivity::class.java, bundle)
                if (mBody?.dataOne?.reserved1.equals("") || mBody?.dataOne?.reserved1 == null) {
                    showToast("请先上传互评链接", false)
                } else {
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra("title", "项目互评")
                    intent.putExtra("url", mBody?.dataOne?.reserved1)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Stores the value in the opportunity's reserved1 field and reloads the entity, so the score
     * buttons read the new URL from mBody.
     */
    private fun upLoadEvaluadtionUrl(url: String?) {
        val obj = JsonObject()
        obj.addProperty("TransactionType", "UPDATE")
        obj.addProperty("opportunityId", objId)
        obj.addProperty("reserved1", url)
        NetUtils.getInstance().requestPostNetWithURL(this,
            Constant.REQUEST_SALE_THREE + "/updateUrl",
            obj,
            object :
                FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<DataTypeBean>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<DataTypeBean>>?) {
                    super.onSuccess(response)
                    if (response!!.body()!!.isSuccess(false, supportFragmentManager)) {
                        showToast("上传成功", true)
                        requestData()
                    }
                }

                override fun onError(response: Response<BaseResponseBean<DataTypeBean>>?) {
                    super.onError(response)
                    loadError(response!!.exception, "updateUrl")
                }

            })

    }

    /**
     * Only the first back event of a press is handled, and held-key repeats go to the superclass.
     * An open comment row is closed instead of leaving the screen, and the event counts as
     * consumed in both cases.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0) {
            if (lytSendComment.visibility == View.VISIBLE) {
                lytSendComment.visibility = View.GONE
                lytControl.visibility = View.VISIBLE
                KeyBoardUtils.hideSoftInput(this)
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Sets the state badge and the visibility of each action from the opportunity state and the
     * current employee's roles, and refills the role and personnel lists that the click handlers
     * read.
     */
    private fun setControlButton(body: SaleChanceDetailsBean) {
        //机会状态背景
        body.dataOne!!.state?.run {
            // States without a case keep the badge background they already have.
            when (this) {
                "APPROVE" -> tvState.background = getDrawable(R.drawable.icon_state_green_bg)
                "NEW" -> tvState.background = getDrawable(R.drawable.icon_state_easy_blue_bg)
                "WAIT" -> tvState.background = getDrawable(R.drawable.icon_state_blue_bg)
                "PREPARE" -> tvState.background = getDrawable(R.drawable.icon_state_blue_bg)
                "GROUPED" -> tvState.background = getDrawable(R.drawable.icon_state_yellow_bg)
                "GROUPING" -> tvState.background = getDrawable(R.drawable.icon_state_yellow_bg)
                "ASSIGN" -> tvState.background = getDrawable(R.drawable.icon_state_green_bg)
                "CLOSED" -> tvState.background = getDrawable(R.drawable.icon_state_red_bg)
                "COMMIT" -> tvState.background = getDrawable(R.drawable.icon_state_easy_blue_bg)
            }
        }
        //控制评审按钮显示
        tvAgreeApprove.visibility = View.GONE
        tvRefuseApprove.visibility = View.GONE

        // Each window label shows the first user in its list and is left unchanged when the list
        // is empty.
        if (body.saleS_PERSON_BEFORE_WINDOW != null && body.saleS_PERSON_BEFORE_WINDOW.size > 0) {
            tvPresaleWindow.text = body.saleS_PERSON_BEFORE_WINDOW.get(0).userName
        }
        if (body.saleS_CARRY_PERSON_WINDOW != null && body.saleS_CARRY_PERSON_WINDOW.size > 0) {
            tvImpleWindow.text = body.saleS_CARRY_PERSON_WINDOW.get(0).userName
        }
        // In APPROVE state the approval pair appears for a PMO member matching the current
        // employee who has either no approve record or one whose approveType is the pending text;
        // the search stops at the first matching member. This branch changes neither the role
        // lists nor the other buttons.
        if (body.dataOne.state.equals("APPROVE")) {
            if (body.saleS_VALUE_PMO != null) {
                for (info in body.saleS_VALUE_PMO) {
                    if (info.userCode == Constant.USERINFOBEAN2.employeeInfo.empId) {
                        if (info.approve != null) {
                            if (info.approve.approveType.equals("待审批")) {
                                tvAgreeApprove.visibility = View.VISIBLE
                                tvRefuseApprove.visibility = View.VISIBLE
                            }
                        } else {
                            tvAgreeApprove.visibility = View.VISIBLE
                            tvRefuseApprove.visibility = View.VISIBLE
                        }
                        break
                    }
                }
            }
        } else {
            // New lists are created on each non-APPROVE load so that roles from an earlier load do
            // not carry over.
            mPersonneData = ArrayList()
            mGMPersonneData = ArrayList()
            SALES_ROLE_ICList = ArrayList()
            SALES_ROLE_WINDOWList = ArrayList()
            ROLE_PEOPLEList = ArrayList()
            //已关闭
            if (body.dataOne.state.equals("CLOSED")) {
                // A closed opportunity hides every action first, and scoring is then granted
                // separately.
                tv_close.visibility = View.GONE
                tv_upload_data.visibility = View.GONE
                tv_refuse.visibility = View.GONE
                tv_accept.visibility = View.GONE
                tv_assign.visibility = View.GONE
                tv_score.visibility = View.GONE
                tvNoAssign.visibility = View.GONE
                tvCreateLinks.visibility = View.GONE
                //创建人或被指派人可评分
                if (Constant.USERINFOBEAN2.employeeInfo.empId
                        .equals(body.dataOne.createdBy)
                ) {
                    tv_score.visibility = View.VISIBLE
                } else {
                    // The creator can always score; anyone else can only if they appear among the
                    // assigned users.
                    for (info in body.opportunityAssignedList) {
                        if (Constant.USERINFOBEAN2.employeeInfo.empId
                                .equals(info.userCode)
                        ) {
                            tv_score.visibility = View.VISIBLE
                            break
                        }
                    }
                }
                // The overall score entry is shown only to users who cannot score themselves and
                // hold the sale super role, and it is hidden for those who can score.
                if (tv_score.visibility == View.VISIBLE) {
                    tvAllscore.visibility = View.GONE
                } else if (Constant.IS_SALE_SUPPER_ROLE) {
                    tvAllscore.visibility = View.VISIBLE
                }
            } else {
                //准备阶段创建人可关闭商机
                if (body.dataOne.state.equals("PREPARE")) {
                    // Only the creator sees the close action in PREPARE; this code never hides it,
                    // so a value set by the countdown stays.
                    if (Constant.USERINFOBEAN2.employeeInfo.empId
                            .equals(body.dataOne.createdBy)
                    ) {
                        tv_close.visibility = View.VISIBLE
                    }
                }
                //可以上传资料
                if (body.dataOne.state.equals("GROUPED")
                    || body.dataOne.state.equals("WAIT") ||
                    body.dataOne.state.equals("PREPARE")
                ) {
                    // Upload and link creation are offered in GROUPED, WAIT and PREPARE only to
                    // users who hold neither the super role nor the guide role.
                    if (!Constant.IS_SALE_SUPPER_ROLE && !Constant.IS_SALE_GUIDE) {
                        tv_upload_data.visibility = View.VISIBLE
                        tvCreateLinks.visibility = View.VISIBLE
                    }
                }
                // Every WAIT assignment of the current user is recorded with its role code and
                // record id, and having any of them replaces upload with the accept and refuse
                // buttons.
                var buttonPermission = false
                for (info in body.opportunityAssignedList) {
                    if (Constant.USERINFOBEAN2.employeeInfo.empId
                            .equals(info.userCode)
                    ) {
                        if (info.state.equals("WAIT")) {
                            val peopleRoleBean = PeopleRoleBean()
                            peopleRoleBean.roleCode = info.roleCode
                            peopleRoleBean.objId = info.objId
                            ROLE_PEOPLEList.add(peopleRoleBean)
                            buttonPermission = true;
                        }
                    }
                }
                if (buttonPermission) {
                    tv_upload_data.visibility = View.GONE
                    tv_refuse.visibility = View.VISIBLE
                    tv_accept.visibility = View.VISIBLE
                } else {
                    tv_refuse.visibility = View.GONE
                    tv_accept.visibility = View.GONE
                }
                // showAssign becomes true for any window or GM role with work to assign, and
                // showAssignAll only for GM roles with rejected assignees. For example, a
                // department GM with two rejected pre-sale assignees gets the IC list
                // [DEPARTMENT_GM, DEPARTMENT_GM] and two personnel entries.
                var showAssign = false;
                var showAssignAll = false
                // Each window loop stops at the first match, so each window code is added at most
                // once.
                for (info in body.saleS_CARRY_PERSON_WINDOW) {
                    if (Constant.USERINFOBEAN2.employeeInfo.empId
                            .equals(info.userCode)
                    ) {
                        showAssign = true;
                        SALES_ROLE_WINDOWList.add("SALES_CARRY_PERSON_WINDOW")
                        break
                    }
                }
                for (info in body.saleS_PERSON_BEFORE_WINDOW) {
                    if (Constant.USERINFOBEAN2.employeeInfo.empId
                            .equals(info.userCode)
                    ) {
                        showAssign = true;
                        SALES_ROLE_WINDOWList.add("SALES_PERSON_BEFORE_WINDOW")
                        break
                    }
                }
                for (info in body.saleS_DEPARTMENT_GM) {
                    if (Constant.USERINFOBEAN2.employeeInfo.empId
                            .equals(info.userCode)
                    ) {
                        // A department GM collects every pre-sale assignment in REJECT state as
                        // someone to reassign, with assignFlag cleared.
                        for (assign in body.opportunityAssignedList) {
                            if (assign.roleCode.equals("SALES_PERSON_BEFORE") && assign.state.equals("REJECT")) {
                                var bean = PersonneBean.PersonneData()
                                bean.userName = assign.userName;
                                bean.userCode = assign.userCode
                                bean.objId = assign.objId
                                bean.assignFlag = false
                                bean.state = assign.state
                                SALES_ROLE_ICList.add("SALES_DEPARTMENT_GM")
                                mGMPersonneData.add(bean)
                                showAssign = true
                                showAssignAll = true
                            }
                        }
                    }
                }
                for (info in body.saleS_IC_DESIGN_GM) {
                    if (Constant.USERINFOBEAN2.employeeInfo.empId
                            .equals(info.userCode)
                    ) {
                        // An IC design GM collects every implementation assignment in REJECT state
                        // in the same way.
                        for (assign in body.opportunityAssignedList) {
                            if (assign.roleCode.equals("SALES_CARRY_PERSON") && assign.state.equals("REJECT")) {
                                var bean = PersonneBean.PersonneData()
                                bean.userName = assign.userName;
                                bean.userCode = assign.userCode
                                bean.objId = assign.objId
                                bean.state = assign.state
                                bean.assignFlag = false
                                bean.assignFlag = false
                                SALES_ROLE_ICList.add("SALES_IC_DESIGN_GM")
                                mPersonneData.add(bean)
                                showAssign = true
                                showAssignAll = true
                            }
                        }
                    }
                }
                if (showAssign) {
                    tv_assign.visibility = View.VISIBLE
                } else {
                    tv_assign.visibility = View.GONE
                }
                if (showAssignAll) {
                    tvNoAssign.visibility = View.VISIBLE

                } else {
                    tvNoAssign.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Shows the time left until the workDay deadline in the server's terms. Any earlier timer is
     * cancelled first, so repeated loads do not stack timers. A closed opportunity or a server
     * time past the deadline shows zeros, sets timeOut and lets the creator close the opportunity.
     */
    private fun setCountDownTime(dataOne: SaleChanceDetailsBean.DataOneBean?) {
        mCountDownTimer?.cancel()
        if (dataOne!!.state.equals("CLOSED")) {
            tv_count_down_time.text = "00:00:00"
            timeOut = true;
            return;
        }
        // Both times are parsed from the response, so the countdown follows the server clock and
        // not the device clock.
        var workDay: Long = FreeApi_DateUtils.stringToLong(
            dataOne.workDay,
            "yyyy-MM-dd HH:mm:ss"
        )
        var currentTime: Long =
            FreeApi_DateUtils.stringToLong(
                dataOne.currentTime,
                "yyyy-MM-dd HH:mm:ss"
            )
        if (currentTime > workDay) {
            tv_count_down_time.text = "00:00:00"
            if (Constant.USERINFOBEAN2.employeeInfo.empId.equals(dataOne.createdBy)) {
                tv_close.visibility = View.VISIBLE
            }
            timeOut = true;
            return;
        }
        // The timer runs for the gap between the two times with one-second ticks.
        mCountDownTimer = object : CountDownTimer((workDay - currentTime), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                if (timeOut!!) {
                    cancel()
                    return
                }
                // Each tick moves the local server time forward by one second and shows the rest
                // as hours, minutes and seconds. A gap of 3,725,000 ms shows "01:02:04" on the
                // first tick, and hours are not capped, so 100,000 seconds shows "27:46:40".
                currentTime += 1000
                val leftSeconds = (workDay - currentTime) / 1000
                tv_count_down_time.text = String.format(
                    "%02d:%02d:%02d",
                    leftSeconds / 3600,
                    leftSeconds % 3600 / 60,
                    leftSeconds % 60
                )
            }

            // When the timer ends it has the same effect as a passed deadline: zeros, timeOut set,
            // and the close button for the creator.
            override fun onFinish() {
                tv_count_down_time.text = "00:00:00"
                timeOut = true
                if (Constant.USERINFOBEAN2.employeeInfo.empId.equals(dataOne.createdBy)) {
                    tv_close.visibility = View.VISIBLE
                }
            }
        }.start()
    }

    /**
     * Splits assignments by role code into state beans for the pre-sale and implementation grids;
     * assignments with any other role code appear in neither grid.
     */
    private fun setPreSaleAndImplementation(opportunityAssignedList: List<SaleChanceDetailsBean.AssignUserBean>) {
        mPreStateList = ArrayList()
        mImpleStateList = ArrayList()
        for (bean in opportunityAssignedList) {
            if (bean.roleCode.equals("SALES_PERSON_BEFORE")) {
                var bea = StateBean()
                bea.name = bean.userName
                bea.stateName = bean.stateName
                bea.state = bean.state
                mPreStateList.add(bea)
            }
            if (bean.roleCode.equals("SALES_CARRY_PERSON")) {
                var bea = StateBean()
                bea.name = bean.userName
                bea.stateName = bean.stateName
                bea.state = bean.state
                mImpleStateList.add(bea)
            }
        }
        mPreStateAdapter?.setNewData(mPreStateList)
        mImpleStateAdapter?.setNewData(mImpleStateList)
        val implement: String? = ""
        if (TextUtils.isEmpty(implement)) {
            tvImplementation.text = "暂无信息"
        } else {
            tvImplementation.text = implement
        }
    }

    /**
     * Rebuilds the five tab lists from the given source. The All list is the source list itself,
     * RISK entries go to the risk tab, and each action role code adds the entry to its tab, so an
     * entry can appear in several tabs. The adapter then receives the list for whichever button is
     * checked.
     */
    private fun handData(hisBean: ArrayList<SaleChanceHisBean.OpportunityHisBean.HisBean>) {
        mScreeAllHisList = ArrayList()
        mScreePrsSaleHisList = ArrayList()
        mScreeSaleHisList = ArrayList()
        mScreeImplementationHisList = ArrayList()
        mScreeRiskHisList = ArrayList()
        mScreeAllHisList = hisBean
        for (bean in hisBean) {
            if (bean.hisType.equals("RISK")) {
                mScreeRiskHisList.add(bean)
            }
            // An entry with two actions of the same role code is added twice to that tab.
            bean.actionRole?.let {
                for (role in bean.actionRole) {
                    if (role.role_code.equals("SALES_PERSON_BEFORE")) {
                        mScreePrsSaleHisList.add(bean);
                    }
                    if (role.role_code.equals("SALES_CARRY_PERSON")) {
                        mScreeImplementationHisList.add(bean)
                    }
                    if (role.role_code.equals("SALES_PERSON")) {
                        mScreeSaleHisList.add(bean)
                    }
                }
            }
        }
        if (findViewById<RadioButton>(R.id.btnAll).isChecked) {
            mHisAdapter!!.setNewData(mScreeAllHisList)
        } else if (findViewById<RadioButton>(R.id.rdbPreSale).isChecked) {
            mHisAdapter!!.setNewData(mScreePrsSaleHisList)
        } else if (findViewById<RadioButton>(R.id.rdbSale).isChecked) {
            mHisAdapter!!.setNewData(mScreeSaleHisList)
        } else if (findViewById<RadioButton>(R.id.rdbImplementation).isChecked) {
            mHisAdapter!!.setNewData(mScreeImplementationHisList)
        } else if (findViewById<RadioButton>(R.id.rdbRisk).isChecked) {
            mHisAdapter!!.setNewData(mScreeRiskHisList)
        }


    }

    /**
     * An empty objId with SAVE creates a new discussion entry. On success the input closes and
     * clears, and only the history is reloaded, since comments do not change the entity.
     */
    private fun sendComment(comment: String) {
        val obj = JsonObject()
        obj.addProperty("opportunityId", objId)
        obj.addProperty("objId", "")
        obj.addProperty("content", comment)
        obj.addProperty("TransactionType", "SAVE")
        NetUtils.getInstance().requestPostNetWithURL(this,
            Constant.REQUEST_SALE_THREE + "/curdDis",
            obj,
            object :
                FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<TokenBean>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<TokenBean>>?) {
                    super.onSuccess(response)
                    if (response!!.body()!!.isSuccess(false, supportFragmentManager)) {
                        lytSendComment.visibility = View.GONE;
                        lytControl.visibility = View.VISIBLE
                        KeyBoardUtils.hideSoftInput(this@SaleChanceDetailsActivity)
                        etComment.text?.clear()
                        getHistoryRecords()
                    }
                }

                override fun onError(response: Response<BaseResponseBean<TokenBean>>?) {
                    super.onError(response)
                    loadError(response!!.exception, "curdDis")
                }

            })
    }

    /**
     * Asks the second sale base URL for an upload token and copies the upload page address with
     * the token appended to the clipboard; the toast appears only if the copy reports success.
     */
    private fun CreateToken() {
        val obj = JsonObject()
        obj.addProperty("opportunityId", objId)
        NetUtils.getInstance().requestPostNetWithURL(this,
            Constant.REQUEST_SALE_THREE2 + "/signUploadToken",
            obj,
            object :
                FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<TokenBean>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<TokenBean>>?) {
                    super.onSuccess(response)
                    if (response!!.body()!!.isSuccess(true, supportFragmentManager)) {
                        var token = response.body()!!.response.body.token
                        // The success toast depends on the Boolean that OtherUtils.copy returns.
                        if (OtherUtils.copy(Constant.BASE_WEB_UPLOAD_DATA + token, this@SaleChanceDetailsActivity)) {
                            showToast("链接复制成功！", true)
                        }
                    }
                }

                override fun onError(response: Response<BaseResponseBean<TokenBean>>?) {
                    super.onError(response)
                    loadError(response!!.exception, "signUploadToken")
                }

            })
    }

    /**
     * 关闭商机窗口
     */
    fun closeDialog() {
        // Builds the close dialog. The chosen radio button's text becomes the result, and the win
        // option shows the amount field while any other shows the reason field. Confirm requires a
        // choice and the field that matches it, then sends both field texts to closeProject.
        var result: String? = null
        var mDialog = FreeUI_GeneralFragmentDialog()
        var dialog =
            LayoutInflater.from(App.app).inflate(R.layout.dialog_close_sale_chance, null)
        val cancel = dialog.findViewById<ImageView>(R.id.iv_right)
        val rgGroup = dialog.findViewById<RadioGroup>(R.id.rgState)
        val lytWin = dialog.findViewById<LinearLayout>(R.id.lytWinNum)
        val lytLost = dialog.findViewById<LinearLayout>(R.id.lytLost)
        val etWin = dialog.findViewById<EditText>(R.id.etWinNum)
        val etLost = dialog.findViewById<EditText>(R.id.etLost)
        val tvConfirm = dialog.findViewById<TextView>(R.id.tvConfirm)
        cancel.setOnClickListener { mDialog.dismiss() }
        rgGroup.setOnCheckedChangeListener { group, checkedId ->
            result = group.findViewById<RadioButton>(checkedId).text.toString()
            // The result is compared with the win option's label, so that label must stay exactly
            // this text.
            if (result.equals("赢")) {
                lytWin.visibility = View.VISIBLE
                lytLost.visibility = View.GONE
            } else {
                lytWin.visibility = View.GONE
                lytLost.visibility = View.VISIBLE
            }
        }
        tvConfirm.setOnClickListener {
            if (TextUtils.isEmpty(result)) {
                showToast("请选择赢单状态", false)
                return@setOnClickListener;
            } else if (result.equals("赢", false)) {
                if (TextUtils.isEmpty(etWin.text.toString())) {
                    showToast("请输入赢单金额", false)
                    return@setOnClickListener;
                }
            } else {
                if (TextUtils.isEmpty(etLost.text.toString())) {
                    showToast("请输入输单原因", false)
                    return@setOnClickListener;
                }
            }
            // result cannot be empty here, because the first check returned when it was.
            closeProject(result!!, etWin.text.toString(), etLost.text.toString());
            mDialog.dismiss();
        }
        mDialog.setLayout(dialog)
        mDialog.show(supportFragmentManager, "showAssignDialog")
    }

    /**
     * 指派窗口
     * @param state 0 接受/重新指派 1 拒绝/窗口指派
     * @param type 0 指派 1 接受或拒绝指派 2 不指派
     */
    fun showAssignDialog(state: Int, type: Int) {
        // Builds the pre-sale or implementation choice used when a user holds two roles. Type 0
        // opens the personnel picker, type 1 accepts or refuses pending assignments, and type 2
        // sends ACCEPT for the first rejected person. Without a choice the dialog stays open with
        // a toast.
        var mDialog = FreeUI_GeneralFragmentDialog()
        var dialog =
            LayoutInflater.from(App.app).inflate(R.layout.dialog_select_rb, null)
        val cancel = dialog.findViewById<ImageView>(R.id.iv_right)
        val rgGroup = dialog.findViewById<RadioGroup>(R.id.rgAttribute)
        val tvConfirm = dialog.findViewById<TextView>(R.id.tvConfirm)
        val preSale = dialog.findViewById<RadioButton>(R.id.rbPre)
        val implement = dialog.findViewById<RadioButton>(R.id.rbImple)
        cancel.setOnClickListener { mDialog.dismiss() }
        tvConfirm.setOnClickListener {
            if (preSale.isChecked) {
                if (type == 0) {
                    val bundle = Bundle()
                    if (objId != null) {
                        bundle.putInt("ID", objId!!)
                    }
                    // Picker codes match tv_assign: state 0 is the GM reassignment with the
                    // rejected list (2 for pre-sale, 3 for implementation), and state 1 is the
                    // window assignment (0 and 1).
                    if (state == 0) {
                        bundle.putInt("type", 2)
                        bundle.putSerializable("data", mGMPersonneData as Serializable)
                    } else {
                        bundle.putInt("type", 0)
                    }
                    startActivityForResult(
                        DesignatedPersonnelActivity::class.java,
                        REQUEST_MAND_ASSIGN,
                        bundle
                    )
                } else if (type == 1) {
                    // Acts on every pending assignment with the chosen role code, accepting when
                    // state is 0 and opening a refusal dialog otherwise.
                    for (bean in ROLE_PEOPLEList) {
                        if (bean.roleCode.equals("SALES_PERSON_BEFORE")) {
                            if (state == 0) {
                                controlAssign(bean.objId!!, "AGREE", "");
                            } else {
                                showRefuseDialog(bean.objId!!, 0)
                            }
                        }
                    }
                } else if (type == 2) {
                    mGMPersonneData[0].objId?.let { it1 -> controlAssign(it1, "ACCEPT", "") }
                }
                mDialog.dismiss()
            } else if (implement.isChecked) {
                if (type == 0) {
                    val bundle = Bundle()
                    if (objId != null) {
                        bundle.putInt("ID", objId!!)
                    }
                    if (state == 0) {
                        bundle.putInt("type", 3)
                        bundle.putSerializable("data", mPersonneData as Serializable)
                    } else {
                        bundle.putInt("type", 1)
                    }
                    startActivityForResult(
                        DesignatedPersonnelActivity::class.java,
                        REQUEST_MAND_ASSIGN,
                        bundle
                    )
                } else if (type == 1) {
                    for (bean in ROLE_PEOPLEList) {
                        if (bean.roleCode.equals("SALES_CARRY_PERSON")) {
                            if (state == 0) {
                                controlAssign(bean.objId!!, "AGREE", "");
                            } else {
                                showRefuseDialog(bean.objId!!, 0)
                            }
                        }
                    }
                } else if (type == 2) {
                    mPersonneData[0].objId?.let { it1 -> controlAssign(it1, "ACCEPT", "") }
                }
                mDialog.dismiss()
            } else {
                showToast("请先选择指派类型", false)
            }
        }
        mDialog.setLayout(dialog)
        mDialog.show(supportFragmentManager, "showAssignDialog")
    }

    /**
     * 拒绝指派
     * @param type 0 普通指派拒绝  1审批拒绝
     */
    fun showRefuseDialog(objId: Int, type: Int) {
        // Requires a non-empty reason. Type 0 rejects the assignment record objId, and any other
        // type fails the triangle approval with that reason.
        var mDialog = FreeUI_GeneralFragmentDialog()
        var dialog =
            LayoutInflater.from(App.app).inflate(R.layout.dialog_task_refuse, null)
        val cancel = dialog.findViewById<ImageView>(R.id.iv_right)
        val tvConfirm = dialog.findViewById<TextView>(R.id.tvConfirm)
        val edtRefuse = dialog.findViewById<TextView>(R.id.edt_refuse)
        cancel.setOnClickListener { mDialog.dismiss() }
        tvConfirm.setOnClickListener {
            val reason = edtRefuse.text.toString();
            if (FreeApi_StringUtils.isEmpty(reason)) {
                showToast("请输入拒绝原因", false)
                return@setOnClickListener
            }
            if (type == 0) {
                controlAssign(objId, "REJECT", reason)
            } else {
                approve("FAIL", reason)
            }
            mDialog.dismiss()
        }
        mDialog.setLayout(dialog)
        mDialog.show(supportFragmentManager, "refuseDialog")
    }

    //铁三角审批 通过/不通过
    private fun approve(status: String, description: String) {
        // Sends the current user's approval decision, PASS or FAIL with a description, and reloads
        // the entity on success so the approval buttons update.
        val obj = JsonObject()
        obj.addProperty("TransactionType", "APPROVE")
        obj.addProperty("state", status)
        obj.addProperty("opportunityId", objId)
        obj.addProperty("description", description)
        NetUtils.getInstance().requestPostNetWithURL(
            this,
            Constant.REQUEST_SALE_THREE + "/approve",
            obj,
            object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<DataTypeBean>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<DataTypeBean>>?) {
                    super.onSuccess(response)
                    if (response!!.body()!!.isSuccess(false, supportFragmentManager)) {
                        if (status == "PASS") {
                            showToast("审批通过", true)
                        } else {
                            showToast("审批已拒绝", true)
                        }
                        requestData()
                    }
                }

                override fun onError(response: Response<BaseResponseBean<DataTypeBean>>?) {
                    super.onError(response)
                    loadError(response!!.exception, "approve")
                }
            }
        )
    }

    /*
      接受 拒绝 指派
          拒绝需要填写原因 接受不需要
     */
    private fun controlAssign(objId: Int, status: String, description: String) {
        // Answers an assignment record as the current employee; status is AGREE, ACCEPT or REJECT,
        // and objId is the assignment record id, not the opportunity id. The entity is reloaded
        // after success.
        val obj = JsonObject()
        obj.addProperty("userCode", Constant.USERINFOBEAN2.employeeInfo.empId)
        obj.addProperty("TransactionType", "ASSIGN")
        obj.addProperty("state", status)
        obj.addProperty("objId", objId)
        obj.addProperty("description", description)
        NetUtils.getInstance().requestPostNetWithURL(
            this,
            Constant.REQUEST_SALE_THREE2 + "/assignPerson",
            obj,
            object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<DataTypeBean>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<DataTypeBean>>?) {
                    super.onSuccess(response)
                    if (response!!.body()!!.isSuccess(false, supportFragmentManager)) {
                        if (status == "REJECT") {
                            showToast("已拒绝", true)
                        } else {
                            showToast("操作成功", true)
                        }
                        requestData()
                    }
                }

                override fun onError(response: Response<BaseResponseBean<DataTypeBean>>?) {
                    super.onError(response)
                    loadError(response!!.exception, "assignPerson")
                }
            }
        )
    }

    /**
     * Moves the opportunity to CLOSED with the win or loss label, the amount text and the reason
     * text. The reload then shows zeros on the countdown and hides the actions.
     */
    private fun closeProject(result: String, resultMoney: String, lost: String) {
        val obj = JsonObject()
        obj.addProperty("TransactionType", "SAVE")
        obj.addProperty("state", "CLOSED")
        obj.addProperty("result", result)
        obj.addProperty("resultMoney", resultMoney)
        obj.addProperty("description", lost)
        obj.addProperty("objId", objId)
        NetUtils.getInstance().requestPostNetWithURL(
            this,
            Constant.REQUEST_SALE_THREE + "/changeState",
            obj,
            object :
                FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<DataTypeBean>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<DataTypeBean>>?) {
                    super.onSuccess(response)
                    if (response!!.body()!!.isSuccess(false, supportFragmentManager)) {
                        requestData()
                    }
                }

                override fun onError(response: Response<BaseResponseBean<DataTypeBean>>?) {
                    super.onError(response)
                    loadError(response!!.exception, "changeState")
                }
            })
    }

    //文件 点击打开 上传资料模版审批
    fun goDeatils(item: SaleChanceDetailsBean.DataOneBean.ExtFilesBean) {
        // Files of type "data" open the audit screen, whose OK result triggers a reload. Other
        // files, including grouped "images" entries, open a local copy from the download folder
        // whose name equals fileName; the download dialog appears when there is none or the folder
        // is empty.
        if (item.fileType.equals("data")) {
            val bundle = Bundle()
            bundle.putSerializable("data", item as Serializable)
            startActivityForResult(AuditDataActivity::class.java, REQUEST_AUDIT_DATA, bundle)
        } else {
            //通过本地打开
            val list = FreeApi_FileUtils.getFileList(
                File(FileUtils.getDownloadDataPath(this)),
                false
            )
            if (list != null && list.size > 0) {
                var downLoded = false
                for (file in list) {
                    // Matching is by file name only, so two files with the same name share one
                    // local copy.
                    if (file.file.name.equals(item.fileName)) {
                        item.localFile = file.file
                        downLoded = true
                        break
                    }
                }
                if (downLoded) {
                    // An exception while opening the file is caught and shown as a toast.
                    try {
                        FreeApi_FileUtils.openFile(this, item.localFile)
                    } catch (e: Exception) {
                        showToast("打开失败", false)
                    }
                } else {
                    val dialog = DownloadDataDialog(applicationContext)
                    dialog.setView(R.layout.dialog_download_data)
                    dialog.setData(item)
                    dialog.show(supportFragmentManager, "DOWNLOAD")
                }
            } else {
                val dialog = DownloadDataDialog(applicationContext)
                dialog.setView(R.layout.dialog_download_data)
                dialog.setData(item)
                dialog.show(supportFragmentManager, "DOWNLOAD")
            }
        }
    }

    /**
     * The three request codes are handled the same way, with a full reload, and cancelled results
     * change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_UPLOAD_DATA) {
                requestData()
            } else if (requestCode == REQUEST_MAND_ASSIGN) {
                requestData()
            } else if (requestCode == REQUEST_AUDIT_DATA) {
                requestData()
            }
        }
    }

    /**
     * Stops the countdown so no ticks reach the views after destruction, and matches the EventBus
     * registration made in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCountDownTimer?.cancel();
        EventBus.getDefault().unregister(this)
    }
}
