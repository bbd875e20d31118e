/*
 * Shows a monthly acceptance overview for one department. The user picks a start month, an end
 * month and a department, and the screen draws the per-month acceptance counts it gets back as a
 * line chart above a list. initView wires the month picker, the chart, the list and the click
 * handlers. Picking a month or a department calls initData, which starts the department list
 * request and then the report request without waiting between them. The report's success path
 * fills mDataList, then the totals, then the y-axis range and then the chart, in that order.
 * Tapping a list row opens ReviewReportInfoActivity for that row's month and the chosen
 * department.
 */
package com.valvidex.hiwork.pms.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Utils
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.App
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.oa.score.adapter.ScoreDateFormatter
import com.valvidex.hiwork.oa.score.view.MyMarkerView
import com.valvidex.hiwork.pms.adapter.MonthValueFormatter
import com.valvidex.hiwork.pms.adapter.ReviewReportListAdapter
import com.valvidex.hiwork.pms.bean.PersonPlanListBean
import com.valvidex.hiwork.utils.DateUtils
import com.valvidex.hiwork.utils.NetUtils
import com.valvidex.hiwork.utils.NumberUtils
import com.valvidex.hiwork.utils.PopUtils
import com.valvidex.hiwork.widget.lock_view.LockTableViewUtils
import com.valvidex.hiwork.widget.lock_view.locktableview.LockTableView
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_TextAndPositionCallback
import com.lanletix.platform.ui.ui_pdaplatform.datepicker.CustomDatePicker
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralPop
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_DateUtils
import kotlinx.android.synthetic.main.activity_pms_review_report.*
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 验收报告总览
 */
class ReviewReportOverActivity : BaseActivity(), View.OnClickListener, OnItemClickListener {
    // 0：开始时间，1：结束时间
    private var selectType = 0
    /**
     * Backs both the list and the chart. onSuccess refreshes it in place with clear and addAll,
     * and setData and getMax read it by index, so a chart x position equals a list position.
     */
    private var mDataList: MutableList<PersonPlanListBean.PersonPlanBean> = mutableListOf()
    // 所有事业部门
    private val mDepartmentList = mutableListOf<String>()
    /**
     * Built once in initDatePicker. onClick dereferences it with !!, so initView must have run
     * before any date field is tapped.
     */
    private var mDatePicker: CustomDatePicker? = null
    /**
     * Created on the first department tap that finds a non-empty list, and reused afterwards with
     * mDepartmentList as its options.
     */
    private var mDepartmentPop: FreeUI_GeneralPop? = null
    // 选中的开始时间，例：2016-01
    private var selectStartDate: String
    // 选中的结束时间，例：2016-01
    private var selectEndDate: String
    // 选中的事业部名称
    private var selectName: String

    /**
     * Built lazily from the same mDataList instance that onSuccess clears and refills before
     * calling notifyDataSetChanged.
     */
    private val mAdapter: ReviewReportListAdapter by lazy {
        ReviewReportListAdapter(mDataList)
    }

    /**
     * The end month starts at the current month and the start month comes from
     * DateUtils().getLast12Months(-5). The department starts empty, so month picks do not reload
     * anything until a department is chosen.
     */
    init {
        selectEndDate = FreeApi_DateUtils.getNowStringDate("yyyy-MM")
        selectStartDate = DateUtils().getLast12Months(-5)
        selectName = ""
    }

    override fun getLayoutResId(): Int = R.layout.activity_pms_review_report

    override fun getBaseEntity(): FreeUI_AddViewEntity? = null

    /**
     * The text views are seeded from the select fields here because initData reads the text views,
     * not the fields.
     */
    override fun initView() {
        setTitle("验收报告总览")
        setRightGone()
        initDatePicker()
        initPieChart()
        rvReportList.layoutManager = LinearLayoutManager(this)   // 设置线性
        rvReportList.itemAnimator = DefaultItemAnimator()        // 设置默认动画
        rvReportList.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.view_load_error)
        tvBeginDate.setOnClickListener(this)
        tvEndDate.setOnClickListener(this)
        tvDepartment.setOnClickListener(this)
        tvEndDate.text = selectEndDate
        tvBeginDate.text = selectStartDate
        tvDepartment.text = selectName
        mAdapter.setOnItemClickListener(this)
    }

    // 选择时间的控件
    private fun initDatePicker() {
        // The picker range runs from a fixed earliest day up to today, as measured when the view
        // is set up; the setters below limit it to year and month.
        val beginTime: Long = FreeApi_DateUtils.str2Long("1992-03-20", false)
        val now = FreeApi_DateUtils.str2Long(FreeApi_DateUtils.getNowStringDate("yyyy-MM-dd"), false)
        // selectType is set in onClick just before show, and it tells this callback which field
        // the picked month belongs to.
        mDatePicker = CustomDatePicker(this, object : CustomDatePicker.Callback {
            override fun onTimeSelected(timestamp: Long) {
                if(selectType == 0) {
                    selectStartDate = FreeApi_DateUtils.longToString(timestamp, "yyyy-MM")
                    tvBeginDate.text = selectStartDate
                    // Picking a start month also replaces the end month with
                    // DateUtils().getLast12Months(5), which does not take the picked timestamp as
                    // an argument.
                    selectEndDate = DateUtils().getLast12Months(5)
                    tvEndDate.text = selectEndDate
                } else {
                    selectEndDate = FreeApi_DateUtils.longToString(timestamp, "yyyy-MM")
                    tvEndDate.text = selectEndDate
                }
                // Both checks need both months. After an earlier rejection one field is empty, so
                // nothing is checked until the user picks that field again.
                if(selectStartDate.isNotEmpty() && selectEndDate.isNotEmpty()) {
                    // 1 开始时间值大于结束时间值
                    if (FreeApi_DateUtils.compare_date(selectStartDate, selectEndDate, "yyyy-MM") == 1) {
                        // A start later than the end clears only the field just picked; the other
                        // field and its text view stay as they were.
                        showToast("开始时间必须小于结束时间", false)
                        if(selectType == 0) {
                            selectStartDate = ""
                            tvBeginDate.text = selectStartDate
                        } else {
                            selectEndDate = ""
                            tvEndDate.text = selectEndDate
                        }
                    } else if(getCapMonth(selectStartDate, selectEndDate) > 5) {
                        // getCapMonth counts month steps, so a gap of 5 is the widest allowed.
                        // Months 1 to 6 of one year pass; months 1 to 7 give 6, and the picked
                        // field is cleared.
                        showToast("时间相差不能超过6个月", false)
                        if(selectType == 0) {
                            selectStartDate = ""
                            tvBeginDate.text = selectStartDate
                        } else {
                            selectEndDate = ""
                            tvEndDate.text = selectEndDate
                        }
                    } else {
                        // A valid range reloads only once a department has been picked, because
                        // selectName stays empty until the department popup callback sets it.
                        if(selectName.isNotEmpty()) {
                            initData()
                        }
                    }
                }
            }

        }, beginTime, now)
        mDatePicker!!.setCancelable(true)                    // 允许点击屏幕或物理返回键关闭
        mDatePicker!!.setCanShowPreciseTime(false)            // 不显示时和分
        mDatePicker!!.setCanShowDay(false)                    // 不显示天
        mDatePicker!!.setScrollLoop(false)                   // 不允许循环滚动
        mDatePicker!!.setCanShowAnim(false)                  // 不允许滚动动画
    }
    //计算相差月数
    private fun getCapMonth(startData: String, endData: String): Int{
        // Both strings must be non-empty yyyy-MM values or parse throws; the only caller checks
        // isNotEmpty first.
        val  formatter = SimpleDateFormat("yyyy-MM")
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        start.time = formatter.parse(startData)
        end.time = formatter.parse(endData)
        // Calendar.MONTH is zero-based, but the offset cancels in the difference. Example: a start
        // in November and an end in February of the next year give 1 - 10 = -9, plus 12 for the
        // year step, which is 3.
        val result = end.get(Calendar.MONTH) - start.get(Calendar.MONTH)
        val month = (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12

        // abs makes the result the same in either argument order; the caller has already rejected
        // a start later than the end.
        return  Math.abs(month + result)
    }

    /**
     * Sets only fixed chart styling. The data, the x-axis formatter and the axis limits are
     * applied on each response in setMaxAndMin and setData.
     */
    private fun initPieChart() {
        mLineChart.setBackgroundColor(Color.WHITE)
        mLineChart.description.isEnabled = false
        // 设置触摸事件
        mLineChart.setTouchEnabled(true)
        // 设置绘制网格背景
        mLineChart.setDrawGridBackground(false)
        // 开启自定义标记View——我们要自定义标点信息使用
        val mv = MyMarkerView(this, R.layout.custom_marker_view)
        mv.setChartView(mLineChart)
        mLineChart.marker = mv
        // 设置可以拖动
        mLineChart.isDragEnabled = true
        // 设置可以缩放
        mLineChart.setScaleEnabled(true)
        // 当x轴和y轴都可以缩放的时候，拉动图表不再是单纯的拉动，而是缩放图表
        mLineChart.setPinchZoom(true)
        // 获取X坐标轴
        val xAxis = mLineChart.xAxis
        // 自定义坐标轴显示的位置
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // 去除X轴网格线
        xAxis.setDrawGridLines(false)
        // 设置x轴上标签的数目
        xAxis.setLabelCount(12, false)
        // 设置x轴的最小间隔
        xAxis.granularity = 1f
        // 旋转X轴的标签
        xAxis.labelRotationAngle = 60f

        // Y轴左侧的坐标轴
        val yl = mLineChart.axisLeft
        // 取消Y轴绘制网格
        yl.setDrawGridLines(false)
        // Y轴右侧的坐标轴
        val yr = mLineChart.axisRight
        // 不显示Y轴右侧的坐标轴（也就是刻度，包括刻度数字、黑色的线）
        yr.isEnabled = false

        // 限制线绘制在数据下方
        yl.setDrawLimitLinesBehindData(true)
        xAxis.setDrawLimitLinesBehindData(true)

        val l = mLineChart.legend
        l.isEnabled = false
    }

    /**
     * The department request and the report request are issued back to back. Their callbacks run
     * independently and touch different state: mDepartmentList on one side, mDataList and the
     * chart on the other.
     */
    override fun initData() {
        // 1 调用接口获取事业部列表
        requestDepartment()
        // 调用接口获取折线图信息
        val requestJson = JsonObject()
        // Request fields come from the text views. A cleared date field sends an empty month, and
        // an unpicked department sends an empty string.
        requestJson.addProperty("StartMonth", tvBeginDate.text.toString())
        requestJson.addProperty("EndMonth", tvEndDate.text.toString())
        requestJson.addProperty("Department", tvDepartment.text.toString())
        NetUtils.getInstance().requestPostNetPms(
            this, Constant.PROJECT_PMS_REPORT_URL, "GetDepartmentAcceptanceInfo", requestJson,
            object : FreeUI_DialogEntityCallBack<BaseResponseBean<PersonPlanListBean>>(object : TypeToken<BaseResponseBean<PersonPlanListBean>>() {}.type, supportFragmentManager, this@ReviewReportOverActivity) {
                override fun onSuccess(response: Response<BaseResponseBean<PersonPlanListBean>>) {
                    // Everything below runs only when isSuccess accepts the body; otherwise the
                    // list, chart and totals keep their previous contents.
                    if (response.body()!!.isSuccess(false, supportFragmentManager)) {
                        tvListTitle.text = (response.body().response.body as PersonPlanListBean).title
                        val responseList = (response.body().response.body as PersonPlanListBean).dataList
                        // With an empty result, the header and totals rows are hidden and the
                        // totals text views are not rewritten.
                        llTitleLayout.visibility = if(responseList.size > 0) View.VISIBLE else View.GONE
                        llTotalLayout.visibility = if(responseList.size > 0) View.VISIBLE else View.GONE
                        // Cleared before the size check, so an empty response also empties the
                        // list and the chart.
                        mDataList.clear()
                        if(responseList.size > 0) {
                            mDataList.addAll(responseList)
                            var totalTaskNum = 0
                            var totalTaskReview = 0.0
                            mDataList.forEach {
                                totalTaskNum += it.totalAcceptanceCount
                                totalTaskReview = NumberUtils.add(totalTaskReview, it.totalAcceptanceMoney.toDouble())
                            }
                            tvTotalNum.text = totalTaskNum.toString()
                            tvTotalMoney.text = totalTaskReview.toString()
                        }
                        // Order matters: the y range comes from the refilled mDataList before
                        // setData builds the entries, and the adapter is notified last.
                        setMaxAndMin()
                        setData()
                        mAdapter.notifyDataSetChanged()
                    }
                }

                override fun onError(response: Response<BaseResponseBean<PersonPlanListBean>>) {
                    super.onError(response)
                    loadError(response.exception, "GetHrmProjectPlan")
                }
            }
        )
    }
    // 调用接口获取事业部列表
    private fun requestDepartment() {
        val requestJson = JsonObject()
        // The department list depends only on the logged-in employee id, not on the chosen months
        // or department.
        requestJson.addProperty("EmployeeID", Constant.USERINFOBEAN2.employeeInfo.empId)
        NetUtils.getInstance().requestPostNetPms(
            this, Constant.PROJECT_PMS_REPORT_URL, "HavePermissionOrNot", requestJson,
            object : FreeUI_DialogEntityCallBack<BaseResponseBean<PersonPlanListBean>>(object : TypeToken<BaseResponseBean<PersonPlanListBean>>() {}.type, supportFragmentManager, this@ReviewReportOverActivity) {
                override fun onSuccess(response: Response<BaseResponseBean<PersonPlanListBean>>) {
                    if (response.body()!!.isSuccess(false, supportFragmentManager)) {
                        val responseList = (response.body().response.body as PersonPlanListBean).departmentList
                        // Replaced on each successful response. The popup, once built, was given
                        // this same list object.
                        mDepartmentList.clear()
                        responseList.forEach {
                            mDepartmentList.add(it.value)
                        }
                    }
                }

                override fun onError(response: Response<BaseResponseBean<PersonPlanListBean>>) {
                    super.onError(response)
                    loadError(response.exception, "HavePermissionOrNot")
                }
            }
        )
    }

    private fun setData() {
        // One point per row: x is the row index and y is the acceptance count, so x runs from 0 to
        // size - 1 in list order.
        val values = ArrayList<Entry>()
        mDataList.forEachIndexed { index, it ->
            values.add(Entry(index.toFloat(), it.totalAcceptanceCount.toFloat(), resources.getDrawable(R.drawable.star)))
        }
        val xAxis: XAxis = mLineChart.xAxis
        // MonthValueFormatter receives mDataList to produce the x-axis labels for these indices.
        xAxis.valueFormatter = MonthValueFormatter(mDataList) as ValueFormatter?
        mLineChart.animateX(500)      // 添加一个得到数据的动画
        val set1: LineDataSet
        set1 = LineDataSet(values, "")
        set1.setDrawIcons(false)
        set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        set1.color = Color.parseColor("#3399FF")                                 // 设置颜色
        set1.setCircleColor(Color.parseColor("#3399FF"))                         // 设置圆颜色
        set1.valueFormatter = ScoreDateFormatter()
        set1.lineWidth = 2f                                                      // 折现宽度
        set1.circleRadius = 4f                                                   // 折点圆大小
        set1.setDrawCircleHole(false)                                            // 是否实心
        set1.setDrawHighlightIndicators(false)           //  点击不显示竖线
        set1.valueTextSize = 12f                                                 // 字体大小
        set1.valueTextColor = Color.parseColor("#3399FF")                        // 折点上的数字颜色
        set1.setDrawFilled(false)                                                // 是否有阴影

        if (Utils.getSDKInt() >= 18) {       //  设置填充背景颜色
            set1.fillDrawable = ContextCompat.getDrawable(this, R.drawable.fade_theme)
        } else {
            set1.fillColor = Color.BLACK
        }
        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1)
        val data = LineData(dataSets)
        mLineChart.data = data
        val xAxis1: XAxis = mLineChart.xAxis
        // Half a unit of padding on each side keeps the first and last points off the axis edges;
        // six rows give an x range of -0.5 to 5.5.
        xAxis1.axisMinimum = set1.xMin - 0.5f
        val xAxis2: XAxis = mLineChart.xAxis
        xAxis2.axisMaximum = set1.xMax + 0.5f
        mLineChart.invalidate()                                                 // 刷新
    }

    private fun setMaxAndMin() {
        val yAxis = mLineChart.axisLeft
        // Adds 5 of headroom above the largest count. Counts 3, 8 and 2 give a y range of 0 to 13,
        // and an empty list gives 0 to 5.
        yAxis.axisMaximum = getMax() + 5
        yAxis.axisMinimum = 0f
    }
    // 动态获取y轴最大值
    private fun getMax(): Float {
        // Returning early keeps the seed read of mDataList[0] below from running on an empty list.
        if (mDataList.isEmpty()) {
            return 0f
        }
        var max = mDataList[0].totalAcceptanceCount.toFloat()
        for (i in 1 until mDataList.size) {
            if (mDataList[i].totalAcceptanceCount > max) {
                max = mDataList[i].totalAcceptanceCount.toFloat()
            }
        }
        return max
    }

    private fun fillData(dataList: List<PersonPlanListBean.PersonPlanBean>) {
        val tableDatas = ArrayList<ArrayList<String>>()
        // The inclusive range yields size + 1 rows: row 0 holds the headers and row i shows
        // dataList[i - 1].
        for (i in 0..dataList.size) {
            val col = ArrayList<String>()
            if (i == 0) {
                col.add("月份")
                col.add("验收数量")
                col.add("验收金额（万）")
            } else {
                col.add(dataList[i - 1].month)
                col.add(dataList[i - 1].totalAcceptanceCount.toString())
                col.add(dataList[i - 1].totalAcceptanceMoney)
            }
            tableDatas.add(col)
        }

        val lockTableView = LockTableViewUtils.getInstance()
        lockTableView.initTabView(App.app, llTableLayout, tableDatas)
            .defaultAttribute()
            .setNullableString("0.0")
        lockTableView.mLockTableView.setOnItemClickListenter(object : LockTableView.OnItemClickListenter {
            override fun onItemClick(view: View?, position: Int) {
                showToast(position.toString(), true)

                val bundles = Bundle()
                // Positions count the header row, so position - 1 maps back to the data row.
                bundles.putString("MONTH", dataList[position - 1].month)
                bundles.putString("DEPARTMENT", tvDepartment.text.toString())
                startActivity(ReviewReportInfoActivity::class.java, bundles)
            }
        })
        lockTableView.mLockTableView.show()
        lockTableView.isRefreshOrLoading(false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        // 开始时间
            R.id.tvBeginDate -> {
                // Must be set before show, because the picker callback reads it to decide which
                // month to update.
                selectType = 0
                // A field cleared by a rejected pick opens the picker at the current month
                // instead.
                if(selectStartDate.isNotEmpty()) {
                    mDatePicker!!.show(FreeApi_DateUtils.stringToLong(selectStartDate, "yyyy-MM"))
                } else {
                    mDatePicker!!.show(FreeApi_DateUtils.stringToLong(FreeApi_DateUtils.getNowStringDate("yyyy-MM"), "yyyy-MM"))
                }
            }
        // 结束时间
            R.id.tvEndDate -> {
                selectType = 1
                if(selectEndDate.isNotEmpty()) {
                    mDatePicker!!.show(FreeApi_DateUtils.stringToLong(selectEndDate, "yyyy-MM"))
                } else {
                    mDatePicker!!.show(FreeApi_DateUtils.stringToLong(FreeApi_DateUtils.getNowStringDate("yyyy-MM"), "yyyy-MM"))
                }
            }
        // 事业部名称
            R.id.tvDepartment -> {
                // The list stays empty until requestDepartment succeeds, and that request is only
                // made inside initData.
                if(mDepartmentList.size == 0) {
                    showToast("获取事业部门失败!", false)
                } else {
                    if (mDepartmentPop == null) {
                        mDepartmentPop = PopUtils.getOneChoosePop(
                            applicationContext,
                            tvDepartment.width * 2,
                            mDepartmentList,null, object : FreeUI_TextAndPositionCallback {
                                override fun onSuccess(text: String?, position: Int) {
                                    // Choosing a department writes the text view, which initData
                                    // reads for the request, and selectName, which lets a later
                                    // month pick reload.
                                    tvDepartment.text = text
                                    selectName = tvDepartment.text.toString()
                                    initData()
                                }
                            }
                        )
                    }

                    // A second tap while the popup is open closes it instead of showing it again.
                    with(mDepartmentPop!!) {
                        if (isShowing) {
                            dismiss()
                            return
                        }
                        showAsDropDown(tvDepartment, 0, 0)
                    }
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Rows with zero accepted projects show a toast and open nothing.
        if(mAdapter.data != null) {
            val reviewItem = mAdapter.data[position]
            if(reviewItem != null && reviewItem.totalAcceptanceCount == 0) {
                showToast("没有已验收的项目", false)
                return
            }
        }
        val bundles = Bundle()
        bundles.putString("MONTH", mAdapter.data[position]?.month)
        // An empty department text is passed to the detail screen as 所有事业部 instead of an empty
        // string.
        bundles.putString("DEPARTMENT", if(tvDepartment.text.toString() == "") "所有事业部" else tvDepartment.text.toString())
        startActivity(ReviewReportInfoActivity::class.java, bundles)
    }
}
