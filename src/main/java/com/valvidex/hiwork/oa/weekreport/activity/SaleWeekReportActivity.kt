/*
 * Shows a paged sales weekly report for one selected year and week, either as a table list or as a
 * per-employee list, and lets the user change the week, year, employees or mode, or export the
 * report. Every change of filter or mode resets pageNum to 1 and calls getWeekReport.
 * getWeekReport builds one JSON filter of weeks, employees and paging and posts it to one of two
 * endpoints, depending on isTableMode. Responses fill mDataList or mViewDataList, refresh the
 * matching adapter, and write the week the server reports back into selectYear and selectWeek,
 * which drive the title and the arrow buttons. The layout mSmart supplies refresh and load-more
 * events, and each request's onFinish stops its indicators.
 */
package com.valvidex.hiwork.oa.weekreport.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.ContactBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.oa.score.activity.SelectUserFromContactActivity
import com.valvidex.hiwork.oa.weekreport.adapter.SaleWeekReportAdapter
import com.valvidex.hiwork.oa.weekreport.adapter.SaleWeekReportViewAdapter
import com.valvidex.hiwork.oa.weekreport.bean.SaleWeekReportBean
import com.valvidex.hiwork.oa.weekreport.bean.SaleWeekReportViewBean
import com.valvidex.hiwork.oa.weekreport.view.SaleWeekReportPop
import com.valvidex.hiwork.utils.DateUtils
import com.valvidex.hiwork.utils.DialogUtils
import com.valvidex.hiwork.utils.NetUtils
import com.valvidex.hiwork.widget.CustomTextPicker
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.lanletix.platform.ui.ui_pdaplatform.view.FreeUI_Rotate3dAnimation
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_sale_report.*
import java.io.Serializable

/**
 * Acts as its own click, refresh and load-more listener, so initView wires onClick, onRefresh and
 * onLoadmore by passing this.
 */
class SaleWeekReportActivity : BaseActivity(), View.OnClickListener,
    OnLoadmoreListener, OnRefreshListener {

    /**
     * Created on the first row tap and reused for later taps, each time given the tapped row's
     * data before it is shown.
     */
    private var detailsPop: SaleWeekReportPop? = null
    /**
     * Year picker built once in initSexPicker; the menu's year item shows it with the matching
     * year preselected.
     */
    private var mCustomSexPicker: CustomTextPicker? = null

    /**
     * Backing list for the table-mode adapter. The adapter holds this same list object, so it is
     * cleared and appended in place and then notifyDataSetChanged is called, rather than the list
     * being reassigned.
     */
    private var mDataList = mutableListOf<SaleWeekReportBean.OpportunitiesBean>()
    private val saleWeekReportAdapter : SaleWeekReportAdapter by lazy {
        SaleWeekReportAdapter(mDataList)
    }
    /**
     * Backing list for the employee-view adapter, kept in place the same way as mDataList.
     */
    private var mViewDataList = mutableListOf<SaleWeekReportViewBean.RecordsBean>()
    private val saleWeekReportViewAdapter : SaleWeekReportViewAdapter by lazy {
        SaleWeekReportViewAdapter(mViewDataList)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_sale_report
    }

    /**
     * Both RecyclerViews are set up here, each with its own adapter and an error layout as its
     * empty view. Only the visibility of llTableMode and llViewMode decides which one the user
     * sees.
     */
    override fun initView() {
        rvWeekReport.layoutManager = LinearLayoutManager(this)
        rvWeekReport.adapter = saleWeekReportAdapter
        saleWeekReportAdapter.setEmptyView(R.layout.view_load_error)

        rvWeekReportViewMode.layoutManager = LinearLayoutManager(this)
        rvWeekReportViewMode.adapter = saleWeekReportViewAdapter
        saleWeekReportViewAdapter.setEmptyView(R.layout.view_load_error)

        saleWeekReportAdapter.setOnItemClickListener { adapter, view, position ->
            if (detailsPop == null) {
                detailsPop = SaleWeekReportPop(this)
            }
            // The cast accepts null, so a missing item reaches setData as null.
            detailsPop!!.setData(adapter?.getItem(position) as SaleWeekReportBean.OpportunitiesBean?)
            detailsPop!!.showAtLocation(mSmart, Gravity.CENTER, 0, 0)
        }

        mSmart.setOnRefreshListener(this)
        mSmart.setOnLoadmoreListener(this)

        // Must run before the menu can open the year picker, because the chooseYear item
        // dereferences mCustomSexPicker with !!.
        initSexPicker()

        ivRightMore.setOnClickListener(this)
        ivLastWeek.setOnClickListener(this)
        ivNextWeek.setOnClickListener(this)
        ivChange.setOnClickListener(this)
    }

    override fun initData() {
        getWeekReport()
    }

    /**
     *  初始化年份选择框
     */
    private fun initSexPicker() {
        // The callback passed here is the only place a chosen year enters the activity.
        mCustomSexPicker = CustomTextPicker("请选择年份", this,
            object : CustomTextPicker.Callback{
                override fun onSexSelected(text: String?) {
                    // Only the year changes. selectWeek keeps its value, so the request asks for
                    // the same week number in the chosen year, and the list restarts at page 1.
                    selectYear = text!!
                    setWeekTitle()
                    pageNum = 1
                    getWeekReport()
                }
            })
        // Fills 31 entries counting down from the current year: if the current year is N, the list
        // reads N, N-1, ..., N-30, so index 0 is the current year.
        val nowDateTime = DateUtils.getNowDateTime("yyyy")
        for (i in 0..30) {
            mYearData.add((nowDateTime.toInt() - i).toString())
        }
        mCustomSexPicker!!.setData(mYearData)
        mCustomSexPicker!!.setCancelable(true)
        mCustomSexPicker!!.setScrollLoop(false)
        mCustomSexPicker!!.setCanShowAnim(false)
    }


    /**
     * One-based page counter shared by both modes. Load-more raises it before the request, and
     * failures lower it back.
     */
    var pageNum = 1
    /**
     * Employees picked in SelectUserFromContactActivity; while empty, no employee filter is sent.
     */
    private var mSelectData: List<ContactBean> = mutableListOf()
    private var mYearData = arrayListOf<String>()
    /**
     * selectYear and selectWeek both start empty and are filled from the first response's weeks.
     * Until then the request sends an empty weeks filter and the week arrows do nothing.
     */
    private var selectYear = ""
    private var selectWeek = ""

    /**
     * Picks the endpoint and list in getWeekReport; flipped only after the mode-switch animation
     * has fully ended.
     */
    var isTableMode = true

    /**
     *  分页获取销售周报
     */
    fun getWeekReport() {

        // The request body carries weeks, employees, currentPage and a pageSize fixed at 20.
        val param = JsonObject()

        val userIDs = mutableListOf<String>()

        if (mSelectData.isNotEmpty()) {
            for (contactBean in mSelectData) {
                userIDs.add(contactBean.employeeID)
            }
        }

        // The week is sent as a one-element array of "year-week": year Y and week 7 give ["Y-7"].
        // When either part is missing, the field is an empty string instead of an array.
        if (selectYear.isNotEmpty() && selectWeek.isNotEmpty()) {
            val yearWeek = mutableListOf<String>()
            yearWeek.add(selectYear + "-" + selectWeek)
            // Serialising the list with Gson and parsing it back yields a JsonArray of strings
            // that can be added to param.
            val elementWeek = JsonParser().parse(Gson().toJson(yearWeek))
            param.add("weeks", elementWeek.asJsonArray)
        } else {
            param.addProperty("weeks", "")
        }

        // Same shape rule as weeks: a JSON array of employeeID strings when any are selected,
        // otherwise an empty string.
        if (userIDs.isNotEmpty()) {
            val element = JsonParser().parse(Gson().toJson(userIDs))
            param.add("employees", element.asJsonArray)
        } else {
            param.addProperty("employees", "")
        }

        param.addProperty("currentPage", pageNum)
        param.addProperty("pageSize", 20)
        // Both branches handle the response identically and differ only in endpoint, response
        // type, list and adapter.
        if (isTableMode) {
            NetUtils.getInstance().requestPostNetWithURL(this,
                Constant.REQUEST_OA_SCORE + "/salesWeeklyReport",
                param,
                object :
                    FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<SaleWeekReportBean>>(this) {
                    override fun onSuccess(response: Response<BaseResponseBean<SaleWeekReportBean>>) {
                        super.onSuccess(response)
                        if (response.body()!!.isSuccess(true, supportFragmentManager)) {
                            // The server's first weeks entry is split on "-" into year and week.
                            // The title and arrows therefore follow whatever week the server
                            // answered for, including the default week on the first load.
                            val weeks = response.body()!!.response.body.weeks
                            if (weeks.isNotEmpty()) {
                                selectYear = response.body()!!.response.body.weeks[0].split("-")[0]
                                selectWeek = response.body()!!.response.body.weeks[0].split("-")[1]
                                setWeekTitle()
                            }

                            // Page 1 replaces the list and scrolls to the top; later pages append.
                            if (pageNum == 1) {
                                mDataList.clear()
                                rvWeekReport.scrollToPosition(0)
                            }
                            if (response.body()!!.response.body.records.size > 0) {
                                mDataList.addAll(response.body()!!.response.body.records)
                            } else {
                                // An empty page 1 just leaves the list empty so the empty view
                                // shows; only later pages toast that there is no more data.
                                if (pageNum != 1) {
                                    showToast("暂无更多数据", false)
                                }
                            }
                            saleWeekReportAdapter.notifyDataSetChanged()
                        } else {
                            // On a rejected response the failed page is undone: if page 3 fails,
                            // pageNum goes back to 2, so the next load-more asks for page 3 again.
                            // A failed first page clears the list instead.
                            if (pageNum > 1) {
                                pageNum--
                            } else {
                                mDataList.clear()
                                saleWeekReportAdapter.notifyDataSetChanged()
                            }
                        }
                    }

                    override fun onError(response: Response<BaseResponseBean<SaleWeekReportBean>>) {
                        super.onError(response)
                        // Network errors roll back pageNum the same way, then hand the exception
                        // and endpoint name to loadError.
                        if (pageNum > 1) {
                            pageNum--
                        } else {
                            mDataList.clear()
                            saleWeekReportAdapter.notifyDataSetChanged()
                        }
                        loadError(response.exception, "salesWeeklyReport")
                    }

                    // Runs for both refresh and load-more requests, so both indicators are stopped
                    // whichever gesture started this request.
                    override fun onFinish() {
                        super.onFinish()
                        mSmart.finishLoadmore(true)
                        mSmart.finishRefresh(true)
                    }
                })
        } else {
            // Employee-view branch: same request body and paging rules, but it fills mViewDataList
            // instead.
            NetUtils.getInstance().requestPostNetWithURL(this,
                    Constant.REQUEST_OA_SCORE + "/salesWeeklyReportAsEmployeeView",
                    param,
                    object :
                            FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<SaleWeekReportViewBean>>(this) {
                        override fun onSuccess(response: Response<BaseResponseBean<SaleWeekReportViewBean>>) {
                            super.onSuccess(response)
                            if (response.body()!!.isSuccess(true, supportFragmentManager)) {
                                val weeks = response.body()!!.response.body.weeks
                                if (weeks.isNotEmpty()) {
                                    selectYear = response.body()!!.response.body.weeks[0].split("-")[0]
                                    selectWeek = response.body()!!.response.body.weeks[0].split("-")[1]
                                    setWeekTitle()
                                }
                                if (pageNum == 1) {
                                    mViewDataList.clear()
                                    rvWeekReportViewMode.scrollToPosition(0)
                                }
                                if (response.body()!!.response.body.records.size > 0) {
                                    mViewDataList.addAll(response.body()!!.response.body.records)
                                } else {
                                    if (pageNum != 1) {
                                        showToast("暂无更多数据", false)
                                    }
                                }
                                saleWeekReportViewAdapter.notifyDataSetChanged()
                            } else {
                                if (pageNum > 1) {
                                    pageNum--
                                } else {
                                    mViewDataList.clear()
                                    saleWeekReportViewAdapter.notifyDataSetChanged()
                                }
                            }
                        }

                        override fun onError(response: Response<BaseResponseBean<SaleWeekReportViewBean>>) {
                            super.onError(response)
                            if (pageNum > 1) {
                                pageNum--
                            } else {
                                mViewDataList.clear()
                                saleWeekReportViewAdapter.notifyDataSetChanged()
                            }
                            loadError(response.exception, "salesWeeklyReportAsEmployeeView")
                        }

                        override fun onFinish() {
                            super.onFinish()
                            mSmart.finishLoadmore(true)
                            mSmart.finishRefresh(true)
                        }
                    })
        }

    }

    /**
     *  设置标题
     */
    private fun setWeekTitle() {
        // Formats the year and week into the header; the parts show empty until selectYear and
        // selectWeek are set.
        this.tvWeek.text = "${selectYear}年第${selectWeek}周"
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.ivRightMore -> {
                // The popup menu is built fresh on every tap of ivRightMore.
                val popupMenu = PopupMenu(this, v)
                popupMenu.menuInflater.inflate(R.menu.pop_sale_week_report_menu, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                    override fun onMenuItemClick(item: MenuItem): Boolean {
                        when (item.itemId) {
                            R.id.chooseYear -> {
                                // Preselects the picker at selectYear's index. If the year is not
                                // in the list, for example before the first response, index 0 (the
                                // current year) is used.
                                for (i in mYearData.indices) {
                                    if (mYearData[i].equals(selectYear)) {
                                        mCustomSexPicker!!.show(i)
                                        return false
                                    }
                                }
                                mCustomSexPicker!!.show(0)
                            }
                            R.id.chooseUser -> {
                                val bundle = Bundle()
                                // Passes the current selection so the contact screen can show it;
                                // the result comes back under request code 1102 in
                                // onActivityResult.
                                bundle.putSerializable("data", mSelectData as Serializable)
                                bundle.putBoolean("isMultiple", true)
                                bundle.putString("key", "Sales")
                                startActivityForResult(SelectUserFromContactActivity::class.java,
                                        1102, bundle)
                            }
                            R.id.exportReport -> {
                                // Export checks only mDataList, the table-mode list. If it is
                                // empty a toast is shown; otherwise a confirmation dialog naming
                                // the displayed week calls requestExport on confirm.
                                if (mDataList.isEmpty()) {
                                    showToast("当前没有数据，导出没有意义。", false)
                                } else {
                                    val conFirmDialog = DialogUtils.getDialogWithMyConfirmCallBack(
                                            "确定要导出${tvWeek.text}的周报吗？",
                                            object : FreeUI_CommonCallback {
                                                override fun onSuccess() {
                                                    requestExport()
                                                }
                                            }
                                    )
                                    conFirmDialog.show(supportFragmentManager, "requestExport()")
                                }
                            }
                        }
                        return false
                    }
                })
                popupMenu.show()
            }
            R.id.ivLastWeek -> {
                // Arrows are ignored until a week is known.
                if (selectWeek.isEmpty()) return
                // Week numbers wrap at 52: stepping back from week 1 of year Y gives week 52 of
                // Y-1.
                if (selectWeek.toInt() == 1) {
                    selectWeek = "52"
                    selectYear = (selectYear.toInt() - 1).toString()
                } else {
                    selectWeek = (selectWeek.toInt() - 1).toString()
                }
                setWeekTitle()
                pageNum = 1
                getWeekReport()
            }
            R.id.ivNextWeek -> {
                if (selectWeek.isEmpty()) return
                // Stepping forward from week 52 of year Y gives week 1 of Y+1.
                if (selectWeek.toInt() == 52) {
                    selectWeek = "1"
                    selectYear = (selectYear.toInt() + 1).toString()
                } else {
                    selectWeek = (selectWeek.toInt() + 1).toString()
                }
                setWeekTitle()
                pageNum = 1
                getWeekReport()
            }
            R.id.ivChange -> {
                startAnAnimation()
            }
        }
    }

    /**
     *  导出周报
     */
    fun requestExport() {
        // Builds the same weeks and employees filter as getWeekReport, without paging, and adds
        // the signed-in user's email from Constant.USERINFOBEAN2. The success toast tells the user
        // to check that mailbox.
        val param = JsonObject()
        val userIDs = mutableListOf<String>()
        if (mSelectData.isNotEmpty()) {
            for (contactBean in mSelectData) {
                userIDs.add(contactBean.employeeID)
            }
        }
        if (selectYear.isNotEmpty() && selectWeek.isNotEmpty()) {
            val yearWeek = mutableListOf<String>()
            yearWeek.add(selectYear + "-" + selectWeek)
            val elementWeek = JsonParser().parse(Gson().toJson(yearWeek))
            param.add("weeks", elementWeek.asJsonArray)
        } else {
            param.addProperty("weeks", "")
        }
        if (userIDs.isNotEmpty()) {
            val element = JsonParser().parse(Gson().toJson(userIDs))
            param.add("employees",element.asJsonArray)
        } else {
            param.addProperty("employees", "")
        }
        param.addProperty("email", Constant.USERINFOBEAN2.personalInfo.email)

        NetUtils.getInstance().requestPostNetWithURL(this,
            Constant.REQUEST_OA_SCORE + "/salesWeeklyReportExport",
            param,
            object :
                FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<*>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<*>>) {
                    super.onSuccess(response)
                    if (response.body()!!.isSuccess(false, supportFragmentManager)) {
                        showToast("导出成功，请在邮箱查看！", true)
                    }
                }

                override fun onError(response: Response<BaseResponseBean<*>>) {
                    super.onError(response)
                    loadError(response.exception, "salesWeeklyReportExport")
                }
            })
    }

    /**
     * Only a successful result for request code 1102 replaces mSelectData with the returned list.
     * The extras must carry "data", since both data and extras are dereferenced with !!.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1102) {
            mSelectData = data!!.extras!!.getSerializable("data") as List<ContactBean>
            pageNum = 1
            getWeekReport()
        }
    }

    /**
     * pageNum is raised before the request so that getWeekReport asks for the next page; a failure
     * rolls it back.
     */
    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        pageNum++
        getWeekReport()
    }

    /**
     * A refresh always reloads page 1 of the current mode.
     */
    override fun onRefresh(refreshlayout: RefreshLayout?) {
        pageNum = 1
        getWeekReport()
    }

    /**
     * No FreeUI_AddViewEntity is supplied to BaseActivity.
     */
    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    /**
     *  切换模式
     */
    private fun startAnAnimation() {
        // Passed unchanged to both halves of the flip.
        val finalRotation = 310.0f
        val centerX = llMain!!.width / 2.0f
        val centerY = llMain!!.height / 2.0f
        val rotation : FreeUI_Rotate3dAnimation
        // The first half turns llMain about its centre until it is edge-on: 0 to 90 degrees when
        // leaving table mode, 360 to 270 when leaving view mode.
        if (isTableMode) {
            rotation = FreeUI_Rotate3dAnimation(0.0f, 90.0f, centerX, centerY, finalRotation, true)
        } else {
            rotation = FreeUI_Rotate3dAnimation(360.0f, 270.0f, centerX, centerY, finalRotation, true)
        }
        rotation.duration = 400
        rotation.interpolator = AccelerateInterpolator()
        // fillAfter keeps llMain at the edge-on angle until the second half starts, so the
        // visibility swap is not seen.
        rotation.fillAfter = true
        llMain.startAnimation(rotation)
        rotation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                //设置控件显示或者隐藏
                if (isTableMode) {
                    // isTableMode still holds the old mode here. Leaving table mode hides
                    // llTableMode and shows llViewMode, and returning does the opposite.
                    llTableMode.visibility = View.GONE
                    llViewMode.visibility = View.VISIBLE
                } else {
                    llTableMode.visibility = View.VISIBLE
                    llViewMode.visibility = View.GONE
                }
                //再此处添加一个反转动画，使控件翻转回来
                val centerX = llMain!!.width / 2.0f
                val centerY = llMain!!.height / 2.0f
                val rotation : FreeUI_Rotate3dAnimation
                // The second half continues from the far side of the edge, ending face-on: 270 to
                // 360 when leaving table mode, 90 to 0 when returning.
                if (isTableMode) {
                    rotation = FreeUI_Rotate3dAnimation(270.0f, 360.0f, centerX, centerY, finalRotation, false)
                } else {
                    rotation = FreeUI_Rotate3dAnimation(90.0f, 0.0f, centerX, centerY, finalRotation, false)
                }
                rotation.duration = 200
                rotation.fillAfter = true
                rotation.interpolator = AccelerateInterpolator()
                llMain.startAnimation(rotation)
                rotation.setAnimationListener(object : Animation.AnimationListener{
                    override fun onAnimationRepeat(animation: Animation) {
                    }
                    override fun onAnimationEnd(animation: Animation) {
                        // The mode flag changes only once the flip is complete; page 1 is then
                        // requested from the new mode's endpoint.
                        isTableMode = !isTableMode
                        pageNum = 1
                        getWeekReport()
                    }
                    override fun onAnimationStart(animation: Animation) {
                    }
                })
            }
            override fun onAnimationStart(animation: Animation) {
            }
        })
    }
}
