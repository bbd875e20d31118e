/*
 * Shows a paged list of monthly performance scores for a chosen year and month, and lets the user
 * recalculate, snapshot, export and force-start that month's assessment. The selection lives in
 * fields: selectYear, selectMonth, status, searchKey and pageNum. Each filter change resets
 * pageNum to 1 and calls getAssessInfo, which posts that state to getSummaryPage and then either
 * replaces or appends to mDataList. The buttons and menu items post to other endpoints behind
 * confirm dialogs, and most of them only show a toast on success. requestCalcScore reloads the
 * list, and requestVersion feeds showExportDialog, whose chosen snapshot id goes to
 * requestExportHistory.
 */
package com.valvidex.hiwork.oa.monthevaluation.activity

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.App
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.oa.monthevaluation.adapter.MonthAdapter
import com.valvidex.hiwork.oa.monthevaluation.adapter.UserScoreAdapter
import com.valvidex.hiwork.oa.monthevaluation.bean.ScoreVersionBean
import com.valvidex.hiwork.oa.monthevaluation.bean.UserScoreBean
import com.valvidex.hiwork.utils.DateUtils
import com.valvidex.hiwork.utils.DialogUtils
import com.valvidex.hiwork.utils.NetUtils
import com.valvidex.hiwork.utils.PopUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_TextAndPositionCallback
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralFragmentDialog
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_PopUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_monthly_score.*

class MonthlyScoreActivity : BaseActivity(), View.OnClickListener, OnRefreshListener,
    OnLoadmoreListener {
    // Assigned in initView before initMonth fills it with the twelve month labels, so initMonth
    // must not run earlier.
    private lateinit var monthAdapter: MonthAdapter
    // The same list instance is handed to userScoreAdapter, so it is changed in place with clear
    // and addAll, each followed by notifyDataSetChanged. Assigning a new list here would leave the
    // adapter showing the old one.
    private var mDataList = mutableListOf<UserScoreBean.RecordsBean>()
    // Created on first access in initView, wrapping mDataList by reference.
    private val userScoreAdapter: UserScoreAdapter by lazy { UserScoreAdapter(mDataList) }
    // Kept as unpadded decimal strings. They are joined into the request "month" field and parsed
    // back with toInt when stepping the year or highlighting the month.
    var selectYear = ""
    var selectMonth = ""
    // Updated only when the search button is tapped, so text typed but not submitted is not sent
    // by refresh, load-more or export.
    private var searchKey = ""
    // An empty value means no status filter, and getAssessInfo then leaves the field out of the
    // request.
    private var status = ""
    // 1-based page of the summary list. Page 1 replaces the list contents and any higher page
    // appends to them.
    private var pageNum = 1
    override fun getLayoutResId(): Int {
        return R.layout.activity_monthly_score
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    override fun initView() {
        rvMonth.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        monthAdapter = MonthAdapter(null)
        rvMonth.adapter = monthAdapter

        rvUserScore.layoutManager = LinearLayoutManager(this)
        rvUserScore.adapter = userScoreAdapter
        // The empty view appears whenever mDataList is empty, including after a failed or empty
        // first-page load.
        userScoreAdapter.setEmptyView(R.layout.view_load_error)

        mSmart.setOnRefreshListener(this)
        mSmart.setOnLoadmoreListener(this)
        ivLastYear.setOnClickListener(this)
        ivNextYear.setOnClickListener(this)
        ivRight.setOnClickListener(this)
        tvSearch.setOnClickListener(this)
        ivCalc.setOnClickListener(this)

        // Today's year, month and day pick the default month to show.
        val year = DateUtils.getIntances().getYear(DateUtils.getNowDate())
        val month = DateUtils.getIntances().getMonth(DateUtils.getNowDate())
        val day = DateUtils.getIntances().getDay(DateUtils.getNowDate())
        // From day 11 on, the current month is selected, and before that the previous month is.
        // For example, day 10 of month 5 in year Y selects month 4 of Y, and day 10 of month 1
        // wraps to month 12 of Y-1.
        if (day >= 11) {
            selectYear = year.toString()
            selectMonth = month.toString()
        } else {
            if (month == 1) {
                selectMonth = "12"
                selectYear = (year - 1).toString()
            } else {
                selectYear = year.toString()
                selectMonth = (month - 1).toString()
            }
        }
        tvYear.text = "${selectYear}年"
        // Must come after the selection above, because initMonth highlights position
        // selectMonth.toInt() - 1.
        initMonth()
        rdGroup.setOnCheckedChangeListener(object :RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                // Each status change restarts at page 1 so the response replaces the list instead
                // of appending to the old filter's rows.
                pageNum=1
                when(checkedId){
                    R.id.rdbAll->{
                        status=""
                    }
                    R.id.rdbAssessed->{
                        status="Assessed"
                    }
                    R.id.rdbAssessing->{
                        status="Assessing"
                    }
                    R.id.rdbNoAssess->{
                        status="NoAssess"
                    }
                }
                getAssessInfo()
            }
        })
    }

    private fun initMonth() {
        val allMonths = ArrayList<String>()
        // Labels are "1" to "12", so adapter position p maps to month p + 1.
        for (i in 1..12) {
            allMonths.add(i.toString())
        }
        monthAdapter.setNewData(allMonths)
        // Tapping a month keeps the selected year and filters and reloads from page 1.
        monthAdapter.setOnItemClickListener { adapter, view, position ->
            selectMonth = (position + 1).toString()
            pageNum = 1
            monthAdapter.setSelect(position)
            monthAdapter.notifyDataSetChanged()
            getAssessInfo()
        }
        // Highlights the default month, so month 4 highlights position 3.
        monthAdapter.setSelect(selectMonth.toInt() - 1)
        monthAdapter.notifyDataSetChanged()

    }

    override fun initData() {
        // First load, using the year and month that initView computed.
        getAssessInfo()
    }

    private fun getAssessInfo() {
        val params = JsonObject()
        // The month is unpadded, so year Y and month 3 are sent as "Y-3-01".
        params.addProperty(
            "month",
            selectYear + "-" + selectMonth + "-01"
        )
        params.addProperty("empIdOrName", searchKey)
        // No total count is read, so the end of the data shows only as a page that returns no
        // records.
        params.addProperty("currentPage", pageNum)
        params.addProperty("pageSize", 20)
        // Omitted when status is empty, which requests every status.
        if(!TextUtils.isEmpty(status)){
            params.addProperty("status",status)
        }


        NetUtils.getInstance().requestPostNetWithURL(
            this,
            Constant.REQUEST_OA_SCORE + "/getSummaryPage",
            params,
            object :
                FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<UserScoreBean>?>(this as AppCompatActivity) {
                override fun onSuccess(response: Response<BaseResponseBean<UserScoreBean>?>) {
                    super.onSuccess(response)
                    if (response.body()!!.isSuccess(true, supportFragmentManager)) {
                        //成功执行
                        if (pageNum == 1) {
                            mDataList.clear()
                            rvUserScore.scrollToPosition(0)
                        }
                        if (response.body()!!.response.body!!.records.size > 0) {
                            mDataList.addAll(response.body()!!.response.body!!.records)
                        } else {
                            // An empty first page leaves the list empty without a toast, and the
                            // empty view shows instead.
                            if (pageNum != 1) {
                                showToast("暂无更多数据", false)
                            }
                        }
                        userScoreAdapter.notifyDataSetChanged()
                    } else {
                        //失败执行
                        if (pageNum > 1) {
                            pageNum--
                        } else {
                            mDataList.clear()
                            userScoreAdapter.notifyDataSetChanged()
                        }
                    }
                }

                override fun onError(response: Response<BaseResponseBean<UserScoreBean>?>) {
                    super.onError(response)
                    // Same rollback on a transport error, after which loadError reports the
                    // exception tagged with the endpoint name.
                    if (pageNum > 1) {
                        pageNum--
                    } else {
                        mDataList.clear()
                        userScoreAdapter.notifyDataSetChanged()
                    }
                    loadError(response.exception, "getSummaryPage")
                }

                override fun onFinish() {
                    // Both indicators are closed because either pull-to-refresh or load-more may
                    // have started this request.
                    super.onFinish()
                    mSmart.finishLoadmore(true)
                    mSmart.finishRefresh(true)
                }
            })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivLastYear -> {
                // Stepping back has no lower bound and reloads page 1 with the same month number.
                selectYear = (selectYear.toInt() - 1).toString()
                tvYear.text = "${selectYear}年"
                pageNum = 1
                getAssessInfo()
            }
            R.id.ivNextYear -> {
                // Stepping forward is blocked once the current calendar year is reached, so
                // selectYear never goes past it.
                if (selectYear.toInt() == DateUtils.getIntances()
                        .getYear(DateUtils.getNowDate())
                ) {
                    showToast("明年还没有数据，不要点啦！！", false)
                    return
                } else {
                    selectYear = (selectYear.toInt() + 1).toString()
                    tvYear.text = "${selectYear}年"
                    pageNum = 1
                    getAssessInfo()
                }
            }
            R.id.tvSearch -> {
                // The trimmed text is sent as empIdOrName on list and export requests until the
                // next search.
                searchKey = etSearch.text.toString().trim()
                pageNum = 1
                getAssessInfo()
            }
            R.id.ivCalc -> {
                // Recalculation runs only after the user confirms in the dialog.
                DialogUtils.getDialogWithMyConfirmCallBack(
                    "确定要计算绩效分吗？", object : FreeUI_CommonCallback {
                        override fun onSuccess() {
                            requestCalcScore()
                        }
                    }).show(supportFragmentManager, "requestCalcScore()")
            }
            R.id.ivRight -> {
                // Menu actions for the selected month. Export history needs no confirm here
                // because it first fetches versions and opens a chooser.
                val mpopup = PopupMenu(this, v!!)
                //获取布局文件
                mpopup.menuInflater
                    .inflate(R.menu.pop_month_score_menu, mpopup.menu)
                mpopup.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.exportHistory -> {
                            requestVersion()
                        }
                        R.id.saveVersion -> {
                            DialogUtils.getDialogWithMyConfirmCallBack(
                                "要将现有数据保存一个新版本吗？", object : FreeUI_CommonCallback {
                                    override fun onSuccess() {
                                        requestSaveVersion()
                                    }
                                }).show(supportFragmentManager, "requestSaveVersion()")
                        }
                        R.id.exportScore -> {
                            // The export uses the selected year, month and search key but not the
                            // status filter.
                            DialogUtils.getDialogWithMyConfirmCallBack(
                                "确定要导出$selectYear-$selectMonth 的绩效吗？", object : FreeUI_CommonCallback {
                                    override fun onSuccess() {
                                        requestExport()
                                    }
                                }).show(supportFragmentManager, "requestExport()")
                        }
                        R.id.forceScore -> {
                            DialogUtils.getDialogWithMyConfirmCallBack(
                                "确定要强制发起考核吗？发起成功后，所有数据都可以开始打分。", object : FreeUI_CommonCallback {
                                    override fun onSuccess() {
                                        requestForceEnd()
                                    }
                                }).show(supportFragmentManager, "requestForceEnd()")
                        }
                    }
                    false
                }
                mpopup.show()
            }
        }
    }

    // Fetches the snapshot list for the selected month and, on success, opens showExportDialog
    // with it. Failures are only reported through loadError.
    internal fun requestVersion() {
        val params = JsonObject()
        params.addProperty(
            "month",
            selectYear + "-" + selectMonth + "-01"
        )
        NetUtils.getInstance().requestPostNetWithURL(
            this,
            Constant.REQUEST_OA_SCORE + "/getAssessSnapshots",
            params,
            object :
                FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<List<ScoreVersionBean>>?>(this as AppCompatActivity) {
                override fun onSuccess(response: Response<BaseResponseBean<List<ScoreVersionBean>>?>) {
                    super.onSuccess(response)
                    if (response.body()!!.isSuccess(false, supportFragmentManager)) {
                        //成功执行
                        showExportDialog(response.body()!!.response.body)
                    }
                }

                override fun onError(response: Response<BaseResponseBean<List<ScoreVersionBean>>?>) {
                    super.onError(response)
                    loadError(response.exception, "getAssessSnapshots")
                }
            })
    }

    // Labels are built in body order, so the position returned by the popup indexes body directly.
    // For example, version 3 is shown as "V3" followed by two spaces and its created value.
    private fun showExportDialog(body: List<ScoreVersionBean>) {
        val searchHistory = ArrayList<String>()
        for (bean in body) {
            searchHistory.add("V"+bean.version + "  " + bean.created)
        }
        // Captured by the listeners below. It stays empty until a version is picked, and confirm
        // refuses to export while it is empty.
        var snapshotId = ""
        val view = LayoutInflater.from(App.app)
            .inflate(R.layout.dialog_down_choose, null)
        val imgClose = view.findViewById<ImageView>(R.id.imgClose)
        val tvConfirm = view.findViewById<TextView>(R.id.tvConfirm)
        val flVersion = view.findViewById<FrameLayout>(R.id.flVersion)
        val tvVersion = view.findViewById<TextView>(R.id.tvVersion)
        val ivVersionArrow = view.findViewById<ImageView>(R.id.ivVersionArrow)
        val chooseVersionDialog = FreeUI_GeneralFragmentDialog()
        imgClose.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                chooseVersionDialog.dismiss()
            }
        })
        tvConfirm.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                if (snapshotId.length == 0) {
                    showToast("请选择历史版本", false)
                    return
                }
                // Sends the export with the chosen id, then closes the dialog.
                requestExportHistory(snapshotId)
                chooseVersionDialog.dismiss()
            }
        })

        flVersion.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                val popOneChoose = PopUtils.getOneChoosePop(
                    applicationContext,
                    flVersion.getWidth(),
                    searchHistory,
                    ivVersionArrow,
                    object : FreeUI_TextAndPositionCallback {
                        override fun onSuccess(content: String?, position: Int) {
                            tvVersion.setText(content)
                            // Stores the id of the picked snapshot, which the confirm button
                            // sends, while the label only updates the display.
                            snapshotId = body.get(position).id
                        }
                    }
                )
                // Lets the dropdown extend past the window edges.
                popOneChoose.isClippingEnabled = false
                if (popOneChoose.isShowing) {
                    popOneChoose.dismiss()
                } else {
                    FreeApi_PopUtils.setArrowShow(ivVersionArrow)
                    popOneChoose.showAsDropDown(flVersion, 0, 0)
                }
            }
        })
        // The inflated layout must be set before show for the dialog to display the chooser.
        chooseVersionDialog.setLayout(view)
        chooseVersionDialog.show(supportFragmentManager, "chooseVersionDialog")
    }

    // Asks the server to save the current data for the selected month as a new version. Success
    // only shows a toast, and the list is not reloaded.
    internal fun requestSaveVersion() {
        val params = JsonObject()
        params.addProperty(
            "month",
            selectYear + "-" + selectMonth + "-01"
        )
        NetUtils.getInstance().requestPostNetWithURL(
            this,
            Constant.REQUEST_OA_SCORE + "/createAssessSnapshot",
            params,
            object :
                FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<*>?>(this as AppCompatActivity) {
                override fun onSuccess(response: Response<BaseResponseBean<*>?>) {
                    super.onSuccess(response)
                    if (response.body()!!.isSuccess(false, supportFragmentManager)) {
                        //成功执行
                        showToast("保存成功", true)
                    }
                }

                override fun onError(response: Response<BaseResponseBean<*>?>) {
                    super.onError(response)
                    loadError(response.exception, "createAssessSnapshot")
                }
            })
    }

    // Asks the server to regenerate the employee summaries for the selected month.
    private fun requestCalcScore() {
        val params = JsonObject()
        params.addProperty(
            "month",
            selectYear + "-" + selectMonth + "-01"
        )
        NetUtils.getInstance().requestPostNetWithURL(
            this,
            Constant.REQUEST_OA_SCORE + "/genEmployeeSummary",
            params,
            object :
                FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<*>?>(this as AppCompatActivity) {
                override fun onSuccess(response: Response<BaseResponseBean<*>?>) {
                    super.onSuccess(response)
                    if (response.body()!!.isSuccess(false, supportFragmentManager)) {
                        //成功执行
                        showToast("重新计算成功，正在刷新数据。", true)
                        // After a successful recalculation, the list is reloaded with the current
                        // month and filters, starting from the first page.
                        pageNum = 1
                        getAssessInfo()
                    }
                }

                override fun onError(response: Response<BaseResponseBean<*>?>) {
                    super.onError(response)
                    loadError(response.exception, "genEmployeeSummary")
                }
            })
    }

    // Posts the selected month to assessForcesFlag. Success only shows a toast, and the list is
    // not reloaded.
    internal fun requestForceEnd() {
        val params = JsonObject()
        params.addProperty(
            "month",
            selectYear + "-" + selectMonth + "-01"
        )
        NetUtils.getInstance().requestPostNetWithURL(
            this,
            Constant.REQUEST_OA_SCORE + "/assessForcesFlag",
            params,
            object :
                FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<*>?>(this as AppCompatActivity) {
                override fun onSuccess(response: Response<BaseResponseBean<*>?>) {
                    super.onSuccess(response)
                    if (response.body()!!.isSuccess(false, supportFragmentManager)) {
                        //成功执行
                        showToast("强制发起考核成功，现在所有数据都可以开始打分啦！", true)
                    }
                }

                override fun onError(response: Response<BaseResponseBean<*>?>) {
                    super.onError(response)
                    loadError(response.exception, "assessForcesFlag")
                }
            })
    }

    // Sends the chosen snapshot id and the logged-in user's email from Constant.USERINFOBEAN2. The
    // success toast points the user to their mailbox rather than downloading anything.
    private fun requestExportHistory(snapshotId: String) {
        val params = JsonObject()
        params.addProperty("snapshotId", snapshotId)
        params.addProperty("email", Constant.USERINFOBEAN2.personalInfo.email)
        NetUtils.getInstance().requestPostNetWithURL(
            this,
            Constant.REQUEST_OA_SCORE + "/exportAssessSnapshot",
            params,
            object :
                FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<*>?>(this as AppCompatActivity) {
                override fun onSuccess(response: Response<BaseResponseBean<*>?>) {
                    super.onSuccess(response)
                    if (response.body()!!.isSuccess(false, supportFragmentManager)) {
                        //成功执行
                        showToast("导出成功，请在邮箱查看！", true)
                    }
                }

                override fun onError(response: Response<BaseResponseBean<*>?>) {
                    super.onError(response)
                    loadError(response.exception, "exportAssessSnapshot")
                }
            })
    }

    // Exports the selected month's summaries, narrowed by searchKey, to the logged-in user's
    // email.
    internal fun requestExport() {
        val params = JsonObject()
        params.addProperty(
            "month",
            selectYear + "-" + selectMonth + "-01"
        )
        params.addProperty("empIdOrName", searchKey)
        params.addProperty("email", Constant.USERINFOBEAN2.personalInfo.email)
        NetUtils.getInstance().requestPostNetWithURL(
            this,
            Constant.REQUEST_OA_SCORE + "/exportSummaries",
            params,
            object :
                FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<*>?>(this as AppCompatActivity) {
                override fun onSuccess(response: Response<BaseResponseBean<*>?>) {
                    super.onSuccess(response)
                    if (response.body()!!.isSuccess(false, supportFragmentManager)) {
                        showToast("导出成功，请在邮箱查看！", true)
                    }
                }

                override fun onError(response: Response<BaseResponseBean<*>?>) {
                    super.onError(response)
                    loadError(response.exception, "exportSummaries")
                }
            })
    }

    // Pull-to-refresh reloads page 1 with the current filters, which replaces the list.
    override fun onRefresh(refreshlayout: RefreshLayout?) {
        pageNum = 1
        getAssessInfo()
    }

    // Advances the page before requesting it. getAssessInfo steps it back if the request fails.
    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        pageNum++
        getAssessInfo()
    }
}
