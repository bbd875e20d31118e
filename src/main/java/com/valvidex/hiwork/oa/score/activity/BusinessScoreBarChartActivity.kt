/*
 * Shows department score bars for one month, loaded from the department-grouped score endpoint and
 * ordered by score. Each request sends the selected month. A successful reply replaces the list in
 * place, and when it has rows it also takes the month the server returns and sorts them before the
 * adapter refreshes. The sort icon flips the direction and re-sorts the loaded rows without a new
 * request. The calendar icon opens a month-only picker whose choice sets the month and requests
 * again, and tapping a row opens the per-department chart for that department and month.
 */
package com.valvidex.hiwork.oa.score.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.oa.score.adapter.BarReportAdapter
import com.valvidex.hiwork.oa.score.bean.ScoreBean
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.datepicker.CustomDatePicker
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_DateUtils
import kotlinx.android.synthetic.main.activity_business_bar_chart.*

class BusinessScoreBarChartActivity : BaseActivity(), View.OnClickListener {
    private var mDatePicker: CustomDatePicker? = null
    // True means descending order, highest score first; the sort icon toggles it.
    private var isReserved = true
    // The adapter holds this same list, so it is cleared and refilled in place rather than
    // replaced.
    private var mDataList: MutableList<ScoreBean.WrmodelBean> = mutableListOf()
    private val mAdapter: BarReportAdapter by lazy { BarReportAdapter(mDataList) }
    // The month in yyyy-MM form. It is empty on the first request, so that request sends an empty
    // date and the month comes from the reply.
    private var selectDate: String = ""

    override fun initData() {


        requestData()
    }

    private fun requestData() {
        val `object` = JsonObject()
        `object`.addProperty("date", selectDate)
        NetUtils.getInstance().requestPostNetWithURL(
            this, Constant.REQUEST_OA_SCORE + "/getScoreGroupByDepartment", `object`,
            object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<ScoreBean>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<ScoreBean>>) {
                    super.onSuccess(response)
                    if (response.body().isSuccess(true, supportFragmentManager)) {
                        // The old rows are cleared before the new ones are checked, so an empty
                        // reply shows an empty chart and a toast instead of the previous month's
                        // bars.
                        mDataList.clear()
                        mDataList.addAll(response.body().response.body.wrmodel)
                        if (mDataList.size > 0) {
                            // The date in the reply overrides the requested one, so later picker
                            // openings and row taps use the month the server answered for.
                            selectDate = response.body().response.body.date
                            tvDesc.text = selectDate
                            sortData()
                            mAdapter?.notifyDataSetChanged()


                        } else {
                            // A refresh is still needed so that the cleared list is shown.
                            mAdapter.notifyDataSetChanged()
                            showToast("暂无统计数据", false)
                        }
                    }
                }

                override fun onError(response: Response<BaseResponseBean<ScoreBean>>) {
                    super.onError(response)
                    // Passes the endpoint name along with the exception so the failure can be told
                    // apart from other requests.
                    loadError(response.exception, "getScoreGroupByDepartment")
                }
            })
    }

    override fun initView() {

        setTitle("事业部绩效对比图")
        setRightBg(R.drawable.selector_sort)
        setRightBg2(R.drawable.selector_calender)
        tvDesc.visibility = View.VISIBLE
        rvReport.layoutManager = LinearLayoutManager(this)
        rvReport.adapter = mAdapter

        iv_right.setOnClickListener(this)
        iv_right2.setOnClickListener(this)
        initDatePicker()
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(this, DeptScoreBarChartActivity::class.java).putExtras(
                    Bundle().apply {
                        // The position indexes mDataList directly, which matches the rows because
                        // the adapter shares this list and its sorted order.
                        putString("dept", mDataList[position].name)
                        putString("date", selectDate)
                    }
                )
            )

        }
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_business_bar_chart
    }

    private fun initDatePicker() {
        // The selectable range runs from a fixed start date up to today, both parsed into
        // millisecond timestamps.
        val beginTimestamp = FreeApi_DateUtils.str2Long("1992-03-20", false)
        val endTimestamp =
            FreeApi_DateUtils.str2Long(FreeApi_DateUtils.getNowStringDate("yyyy-MM-dd"), false)
        // 通过时间戳初始化日期，毫秒级别
        mDatePicker = CustomDatePicker(
            this,
            object : CustomDatePicker.Callback {
                override fun onTimeSelected(timestamp: Long) {
                    // Only the year and month are kept because the picker hides the day, so any
                    // timestamp within a month becomes that month's yyyy-MM string.
                    selectDate =
                        FreeApi_DateUtils.longToString(timestamp, "yyyy-MM")
                    tvDesc.text = selectDate
                    requestData()

                }
            },
            beginTimestamp,
            endTimestamp
        )
        // 允许点击屏幕或物理返回键关闭
        mDatePicker?.setCancelable(true);
        // 是否显示时和分
        mDatePicker?.setCanShowPreciseTime(false);
        // 是否显示日
        mDatePicker?.setCanShowDay(false);
        // 是否允许拖动滚动循环滚动
        mDatePicker?.setScrollLoop(false);
        //滚动动画效果
        mDatePicker?.setCanShowAnim(false)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_right -> {
                // Flipping the flag and re-sorting the rows already loaded avoids another network
                // request.
                isReserved = !isReserved
                sortData()
                mAdapter?.notifyDataSetChanged()
            }
            R.id.iv_right2 -> {
                //筛选时间
                if (selectDate.isNotEmpty()) {
                    // Opens the picker at the chosen month; before any month is known, the branch
                    // below opens it at the current month instead.
                    mDatePicker?.show(FreeApi_DateUtils.stringToLong(selectDate, "yyyy-MM"))
                } else {
                    mDatePicker?.show(
                        FreeApi_DateUtils.stringToLong(
                            FreeApi_DateUtils.getNowStringDate("yyyy-MM"),
                            "yyyy-MM"
                        )
                    )
                }


            }
        }
    }

    /**
     * 排序
     */
    private fun sortData() {
        // Scores are strings that are parsed to floats for comparison. With isReserved true,
        // scores 90 and 75 compare as -1 and 90 comes first; with false the signs flip and 75
        // comes first. Equal scores give 0, and sortWith is stable, so ties keep the order the
        // server sent.
        mDataList.sortWith(Comparator { bean1, bean ->
            val score1 = bean1.score.toFloat()
            val score = bean.score.toFloat()

            if (isReserved) {
                when {
                    score1 > score -> -1
                    score1 < score -> 1
                    else -> 0
                }
            } else {
                when {
                    score1 > score -> 1
                    score1 < score -> -1
                    else -> 0
                }
            }

        })
    }

}
