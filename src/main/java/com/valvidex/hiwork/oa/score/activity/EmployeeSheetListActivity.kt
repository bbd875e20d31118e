/*
 * Shows one employee's sheets for a month, loaded from the score service using the date, employee
 * id and assessment result passed in the launching intent. The adapter wraps mDataList directly,
 * so each successful response refills that list in place and notifies the adapter. A year-month
 * picker in the title bar changes selectDate and reloads. Tapping a row opens
 * NewlyWeekSheetActivity with the tapped bean and an ActivityTypeBean built from the bean's mold.
 */
package com.valvidex.hiwork.oa.score.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.ActivityTypeBean
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.TimeSheetListBean
import com.valvidex.hiwork.bean.TimeSheetListBean.TimeSheetBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.oa.weekreport.activity.NewlyWeekSheetActivity
import com.valvidex.hiwork.oa.weekreport.adapter.WeeklySheetListAdapter
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.datepicker.CustomDatePicker
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_DateUtils
import kotlinx.android.synthetic.main.activity_employee_sheet.*

class EmployeeSheetListActivity : BaseActivity(), View.OnClickListener {

    private var mDataList: MutableList<TimeSheetBean> = mutableListOf()
    // Holds a reference to mDataList itself, so mDataList must only be cleared and refilled, never
    // reassigned, or the adapter would keep showing the old list.
    private val weeklyAdapter: WeeklySheetListAdapter by lazy { WeeklySheetListAdapter(mDataList, 4, "", null) }
    private var selectDate = ""
    private var result = ""
    private var empId = ""
    private var empName = ""
    override fun initData() {
        requestData()
    }

    // Sends the current selectDate, empId and result; every call, initial or from the picker,
    // reads these fields at call time.
    private fun requestData() {
        val params = JsonObject()
        params.addProperty("date", selectDate)
        params.addProperty("beVisitedId", empId)
        params.addProperty("assess", result)
        NetUtils.getInstance().requestPostNetWithURL(
            this,
            Constant.REQUEST_OA_SCORE + "/getPersonalDailySheets",
            params,
            object :
                FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<TimeSheetListBean>>(this) {
                override fun onSuccess(data: Response<BaseResponseBean<TimeSheetListBean>>) {
                    super.onSuccess(data)
                    // The list is replaced only when the response passes isSuccess; otherwise the
                    // rows already shown stay.
                    if (data.body()!!.isSuccess(true, supportFragmentManager)) {
                        mDataList.clear()
                        mDataList.addAll(data.body()!!.response.body!!.timesheet)
                        // The label shows the date that was sent; selectDate is then overwritten
                        // with the response's date only when rows came back, so an empty month
                        // keeps the picked value.
                        tvDesc.text = selectDate
                        if (mDataList.size > 0) {
                            selectDate = data.body()!!.response.body!!.date
                            getMAdapter()?.notifyDataSetChanged()
                        } else {
                            getMAdapter()?.notifyDataSetChanged()
                            showToast("暂无统计数据", false)
                        }
                    }
                }

                override fun onError(data: Response<BaseResponseBean<TimeSheetListBean>>) {
                    super.onError(data)
                    // Passes the endpoint name so the error handler can tell which request failed.
                    loadError(data.exception, "getPersonalDailySheets")
                }
            })
    }

    override fun getLayoutResId(): Int = R.layout.activity_employee_sheet

    override fun initView() {
        // These four extras fill the fields that requestData sends, and empName with result forms
        // the title, e.g. a name and result give "name-result".
        selectDate = intent.getStringExtra("date")
        result = intent.getStringExtra("result")
        empName = intent.getStringExtra("empName")
        empId = intent.getStringExtra("empId")
        setTitle(empName + "-" + result)
        setRightBg(R.drawable.selector_calender)
        tvDesc.visibility = View.VISIBLE
        rvSheet.layoutManager = LinearLayoutManager(this)
        rvSheet.adapter = getMAdapter()
        findViewById<ImageView>(R.id.iv_right).setOnClickListener(this)
        initDatePicker()
        // Shown whenever mDataList is empty after a notify, alongside the toast.
        getMAdapter()!!.setEmptyView(R.layout.view_load_error)
        getMAdapter()!!.setOnItemClickListener { adapter, _, i ->
            val bean: TimeSheetBean = adapter.data.get(i) as TimeSheetBean
            val bundle = Bundle()
            val activityTypeBean = ActivityTypeBean()
            // Only mold 1, 2 and 3 set where; any other mold leaves the ActivityTypeBean default.
            when (bean.mold) {
                1 -> activityTypeBean.where = 10004
                2 -> activityTypeBean.where = 10005
                3 -> activityTypeBean.where = 10006
            }
            activityTypeBean.how = 1003
            bundle.putSerializable("activityType", activityTypeBean)
            bundle.putSerializable(
                "bean",
                bean
            )
            val intent = Intent(this@EmployeeSheetListActivity, NewlyWeekSheetActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    private lateinit var mDatePicker: CustomDatePicker
    private fun initDatePicker() {
        val beginDate = "1992-03-20"
        // The picker range runs from this fixed start date to today, both parsed at day precision.
        val beginTimestamp = FreeApi_DateUtils.str2Long(beginDate, false)
        val endTimestamp = FreeApi_DateUtils.str2Long(
            FreeApi_DateUtils.getNowStringDate("yyyy-MM-dd"),
            false
        )
        // 通过时间戳初始化日期，毫秒级别
        mDatePicker = CustomDatePicker(
            this,
            object : CustomDatePicker.Callback {
                override fun onTimeSelected(timestamp: Long) {
                    // Only year and month are selectable, so the timestamp is cut to yyyy-MM, e.g.
                    // a pick in March 2024 sends "2024-03".
                    selectDate = FreeApi_DateUtils.longToString(timestamp, "yyyy-MM")
                    tvDesc.text = selectDate
                    requestData()
                }
            },
            beginTimestamp,
            endTimestamp
        )
        // 允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(true)
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false)
        // Hiding the day column keeps the picker in step with the yyyy-MM format used by the
        // callback and onClick.
        mDatePicker.setCanShowDay(false)
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false)
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false)
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? = null

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_right -> {
                // Opens the picker on the current selectDate, or on the current month when
                // selectDate is empty; both are parsed as yyyy-MM.
                if (selectDate.isNotEmpty())
                    mDatePicker.show(FreeApi_DateUtils.stringToLong(selectDate, "yyyy-MM"))
                else{
                    mDatePicker.show(FreeApi_DateUtils.stringToLong(FreeApi_DateUtils.getNowStringDate("yyyy-MM")!!, "yyyy-MM"))
                }
            }
        }
    }

    // Returns the lazily built adapter, creating it with mDataList on first access.
    private fun getMAdapter():
            WeeklySheetListAdapter? = weeklyAdapter
}
