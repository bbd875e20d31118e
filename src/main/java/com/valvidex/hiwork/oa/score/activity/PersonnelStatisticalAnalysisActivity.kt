/*
 * Shows a list of performance statistics chart entries and, for admins only, a monthly summary of
 * average score and headcount fetched from the server. Admins get five entries (ids 0 to 4), while
 * everyone else gets only the distribution and trend entries (ids 3 and 4). Tapping an entry opens
 * the chart screen for its id. The month shown and sent to the server lives in selectDate, which
 * the month picker, the summary request and the picker button all read or write.
 */
package com.valvidex.hiwork.oa.score.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.oa.score.adapter.PersonnelStatisticalAnalysisAdapter
import com.valvidex.hiwork.oa.score.bean.PersonStatisiccalAnalysisiBean
import com.valvidex.hiwork.oa.score.bean.ScoreTotalBean
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.datepicker.CustomDatePicker
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_DateUtils

/**
 * 人员统计分析对比图
 */
class PersonnelStatisticalAnalysisActivity : BaseActivity(), View.OnClickListener {
    private var mAdapter: PersonnelStatisticalAnalysisAdapter? = null
    private var mDatePicker: CustomDatePicker? = null
    /**
     * The same list instance is handed to the adapter, and routing uses each entry's id rather
     * than its position, so the shorter non-admin list still opens the right screens.
     */
    private val mStatisticalList = mutableListOf<PersonStatisiccalAnalysisiBean>()
    /**
     * Empty until the server replies or the user picks a month; afterwards it holds a year-month
     * string that onClick parses back with the yyyy-MM pattern.
     */
    private var selectDate: String = ""

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    override fun getLayoutResId(): Int = R.layout.activity_personnel_statistical_analysis

    override fun initData() {
        // Non-admins get no comparison bar charts, only the pie and line chart entries.
        if (Constant.IS_ADMIN) {
            mStatisticalList.add(PersonStatisiccalAnalysisiBean(0, "事业部绩效对比图", "", "", R.drawable.icon_bar_chart))
            mStatisticalList.add(PersonStatisiccalAnalysisiBean(1, "部门绩效对比图", "", "", R.drawable.icon_bar_chart))
            mStatisticalList.add(PersonStatisiccalAnalysisiBean(2, "部门成员绩效对比图", "", "", R.drawable.icon_bar_chart))
            mStatisticalList.add(PersonStatisiccalAnalysisiBean(3, "评价分布图", "", "", R.drawable.icon_pie_chart))
            mStatisticalList.add(PersonStatisiccalAnalysisiBean(4, "绩效趋势图", "", "", R.drawable.icon_line_chart))
        } else {
            mStatisticalList.add(PersonStatisiccalAnalysisiBean(3, "评价分布图", "", "", R.drawable.icon_pie_chart))
            mStatisticalList.add(PersonStatisiccalAnalysisiBean(4, "绩效趋势图", "", "", R.drawable.icon_line_chart))
        }

        setTitle("绩效统计")
        // Non-admins never load the summary, so the summary labels keep whatever the layout gives
        // them.
        if (Constant.IS_ADMIN) {
            requestData()
        }
    }

    private fun requestData() {
        val jsonObject = JsonObject()

        // On the first load selectDate is still empty, and the month used is whatever date the
        // server returns in its reply.
        jsonObject.addProperty(
            "date",
            selectDate
        )
        NetUtils.getInstance().requestPostNetWithURL(
            this,
            Constant.REQUEST_OA_SCORE + "/getEmpCountAndAvgScore",
            jsonObject,
            object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<ScoreTotalBean>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<ScoreTotalBean>>) {
                    super.onSuccess(response)
                    if (response.body()!!.isSuccess(true, supportFragmentManager)) {
                        val body = response.body()!!.response.body
                        // The toast appears only when the reply has no body; the labels then keep
                        // their previous text and selectDate is left unchanged.
                        body?.run {
                            // Adopting the server's date means the picker later opens on the month
                            // actually displayed rather than the current month.
                            selectDate = response.body()!!.response.body!!.date
                            findViewById<TextView>(R.id.tvDesc).text = selectDate
                            findViewById<TextView>(R.id.tvMonthScore).text = totalAvgScore
                            findViewById<TextView>(R.id.tvTotalPeople).text = totalPeople
                        } ?: showToast("暂无数据", false)

                    }
                }

                override fun onError(response: Response<BaseResponseBean<ScoreTotalBean>>) {
                    super.onError(response)
                    // The tag identifies which request failed when the error is reported.
                    loadError(response.exception, "getEmpCountAndAvgScore")
                }
            })
    }

    private fun initDatePicker() {
        // The picker's range runs from a fixed start date up to today, so future months cannot be
        // chosen.
        val beginTime = "1992-03-20"
        val endTime = FreeApi_DateUtils.getNowStringDate("yyyy-MM-dd")
        val beginTimestamp = FreeApi_DateUtils.str2Long(beginTime, false)
        val endTimestamp = FreeApi_DateUtils.str2Long(endTime, false)
        mDatePicker = CustomDatePicker(this, object : CustomDatePicker.Callback {
            override fun onTimeSelected(timestamp: Long) {
                // Stored as yyyy-MM, the same pattern onClick parses. Picking a month updates
                // the label and, for admins, reloads the summary for that month.
                selectDate = FreeApi_DateUtils.longToString(timestamp, "yyyy-MM")
                findViewById<TextView>(R.id.tvDesc).text = selectDate
                if (Constant.IS_ADMIN) {
                    requestData()
                }
            }
        }, beginTimestamp, endTimestamp)
        mDatePicker!!.setCancelable(true)
        // With day and time hidden, the picker works at month level, matching the yyyy-MM value
        // stored in onTimeSelected.
        mDatePicker!!.setCanShowPreciseTime(false)        //是否显示时分秒
        mDatePicker!!.setCanShowDay(false)        //是否显示天
        mDatePicker!!.setScrollLoop(false)
        mDatePicker!!.setCanShowAnim(false)
    }

    override fun initView() {
        mAdapter = PersonnelStatisticalAnalysisAdapter(mStatisticalList)
        val rvContent = findViewById<RecyclerView>(R.id.rvContent)
        rvContent.layoutManager = LinearLayoutManager(this)
        rvContent.adapter = mAdapter

        // iv_right picks the month, so it stays shown.
        findViewById<ImageView>(R.id.iv_right).setOnClickListener(this)
        initDatePicker()

        // Ids outside 0 to 4 fall through the when and do nothing.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as PersonStatisiccalAnalysisiBean
            when (bean.id) {
                0 -> startActivity(BusinessScoreBarChartActivity::class.java)   //事业部绩效对比图
                1 -> startActivity(DeptScoreBarChartActivity::class.java)   //部门绩效对比图
                2 -> startActivity(EmployeeScoreBarChartActivity::class.java)   //部门成员绩效对比图
                3 -> startActivity(EmployeeEvaluatePieChartActivity::class.java)   //评价分布图
                4 -> startActivity(AllScoreLineChartActivity::class.java)   //绩效趋势图
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_right -> {
                if (selectDate.isNotEmpty()) {
                    // Reopening starts the wheel on the month last loaded or picked.
                    mDatePicker!!.show(FreeApi_DateUtils.stringToLong(selectDate, "yyyy-MM"))
                } else {
                    // With no month known yet, today's date is formatted and then parsed back as
                    // yyyy-MM so the picker starts on the current month.
                    mDatePicker!!.show(
                        FreeApi_DateUtils.stringToLong(
                            FreeApi_DateUtils.getNowStringDate(
                                "yyyy-MM"
                            ), "yyyy-MM"
                        )
                    )
                }
            }
        }
    }
}
