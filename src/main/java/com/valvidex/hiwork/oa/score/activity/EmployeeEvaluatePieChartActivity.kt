/*
 * Shows one employee's evaluation results for a month as a pie chart and opens a sheet list for
 * the tapped slice. initData picks whose data to load: admins get it from the launching intent or
 * by tapping the title to choose a contact, and everyone else is tied to the logged-in user.
 * requestData posts the chosen month and employee id, refills mDataList on success and calls
 * setData to rebuild the chart. Picking a month from the right-hand icon or a person from the
 * contact screen updates selectDate or selectBean and calls requestData again.
 */
package com.valvidex.hiwork.oa.score.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.MPPointF
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.ContactBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.oa.score.adapter.EvaluatePercentFormatter
import com.valvidex.hiwork.oa.score.bean.EmployeeEvaluateBean
import com.valvidex.hiwork.oa.score.bean.ScoreBean
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.datepicker.CustomDatePicker
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_DateUtils
import kotlinx.android.synthetic.main.activity_employee_evaluate_pie_chart.*

import java.util.ArrayList

class EmployeeEvaluatePieChartActivity : BaseActivity(), View.OnClickListener,
    OnChartValueSelectedListener {
    /**
     * Built in initDatePicker and dereferenced with !! in onClick, so initView must run before the
     * calendar icon can be tapped.
     */
    private var mDatePicker: CustomDatePicker? = null
    /**
     * Employee whose results are shown. It stays null only for an admin who has not chosen anyone
     * yet; requestData and onValueSelected dereference it with !!.
     */
    private var selectBean: ScoreBean.WrmodelBean? = null
    /**
     * Rows from the last successful response, cleared and refilled on every success so the chart
     * never mixes two requests.
     */
    private var mDataList: MutableList<EmployeeEvaluateBean.WrmodelBean> = ArrayList()
    /**
     * Month as "yyyy-MM", taken from the intent, the picker or the server reply. While it is
     * empty, the picker opens at the current month.
     */
    private var selectDate: String = ""
    override fun initData() {
        // Only admins get a clickable title, so only they can switch employees.
        if (Constant.IS_ADMIN) {
            rlTitle.setOnClickListener(this);
            // Without both extras nothing is requested; the admin must first pick a person through
            // the title.
            if (intent.getStringExtra("date") == null || intent.getSerializableExtra("bean") == null) {
                setTitle("请选择人员");
                ivTitleArrow.visibility = View.VISIBLE;
            } else {
                selectDate = intent.getStringExtra("date")!!
                ivTitleArrow.visibility = View.VISIBLE;
                tvDesc.text = selectDate
                selectBean = intent.getSerializableExtra("bean") as ScoreBean.WrmodelBean
                setTitle(selectBean!!.name)
                requestData()
            }
        } else {
            // Non-admins always see their own data, built from the logged-in user's info, with
            // selectDate still empty.
            selectBean = ScoreBean.WrmodelBean()
            selectBean!!.empId = Constant.USERINFOBEAN2.employeeInfo.empId
            selectBean!!.name = Constant.USERINFOBEAN2.employeeInfo.empLoyeeName
            setTitle(selectBean!!.name)
            requestData()
        }

    }

    /**
     * Sends date and beVisitedId to getPersonalAssess. When isSuccess rejects the response,
     * mDataList and the chart keep their previous contents.
     */
    private fun requestData() {
        var obj = JsonObject()
        obj.addProperty("date", selectDate)
        obj.addProperty("beVisitedId", selectBean!!.empId)
        NetUtils.getInstance().requestPostNetWithURL(
            this,
            Constant.REQUEST_OA_SCORE + "/getPersonalAssess",
            obj,
            object :
                FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<EmployeeEvaluateBean>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<EmployeeEvaluateBean>>) {
                    super.onSuccess(response)
                    if (response.body()!!.isSuccess(true, supportFragmentManager)) {
                        mDataList.clear()
                        mDataList.addAll(response.body()!!.response.body.wrmodel)
                        // On an empty result the chart is cleared, the title follows the selected
                        // employee and a toast is shown.
                        if (mDataList.size > 0) {
                            // The server's date replaces the requested one, so the label and the
                            // next picker opening follow what the server reported.
                            selectDate = response.body()!!.response.body.date
                            tvDesc.text = selectDate
                            setTitle(selectBean!!.name)
                            setData()
                        } else {
                            // The title is still set here because after a contact pick it has not
                            // been updated anywhere else.
                            setTitle(selectBean!!.name)
                            mPieChart.clear()
                            showToast("暂无统计数据", false)
                        }
                    }
                }

                override fun onError(response: Response<BaseResponseBean<EmployeeEvaluateBean>>) {
                    super.onError(response)
                    // Failures go to the shared error handler, tagged with the endpoint name.
                    loadError(response.exception, "getPersonalAssess")
                }
            }
        )
    }

    override fun initView() {
        setRightBg(R.drawable.selector_calender)
        tvDesc.visibility = View.VISIBLE
        iv_right.setOnClickListener(this)
        initDatePicker()
        initPieChart()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_employee_evaluate_pie_chart;
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    private fun initPieChart() {
        //属性配置
        //百分比
        mPieChart.setUsePercentValues(true)
        //描述
        mPieChart.getDescription().setEnabled(false)
        mPieChart.setExtraOffsets(5f, 10f, 5f, 5f)
        //旋转摩擦系数[0;1]
        mPieChart.setDragDecelerationFrictionCoef(0.95f)
        // The hole is set at 10% of the radius, smaller than the 61% transparent circle.
        mPieChart.setDrawHoleEnabled(true)
        //中间圆圈颜色
        mPieChart.setHoleColor(Color.WHITE)
        //透明圆圈颜色
        mPieChart.setTransparentCircleColor(Color.WHITE)
        //透明圆圈透明度
        mPieChart.setTransparentCircleAlpha(110)
        //饼状半径占比
        mPieChart.setHoleRadius(10f)
        //透明圆圈半径
        mPieChart.setTransparentCircleRadius(61f);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setDrawCenterText(true);
        mPieChart.setRotationAngle(0f);
        // 触摸旋转
        mPieChart.setRotationEnabled(true);
        mPieChart.setHighlightPerTapEnabled(true);

        // Tapping a slice calls onValueSelected, which opens the sheet list.
        mPieChart.setOnChartValueSelectedListener(this);
        var legend: Legend = mPieChart.legend;
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP;
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT;
        legend.orientation = Legend.LegendOrientation.VERTICAL;
        legend.setDrawInside(false);
        legend.xEntrySpace = 7f
        legend.yEntrySpace = 0f
        legend.yOffset = 0f
        legend.textSize = 14f;
        legend.formSize = 12f
        // entry label styling
        mPieChart.setEntryLabelColor(Color.BLACK)
        mPieChart.setEntryLabelTextSize(12f)
    }

    /**
     * Builds one slice per row with a positive count and replaces the chart data. Example: counts
     * 3, 0 and 1 give two slices that show 75% and 25%.
     */
    private fun setData() {
        mPieChart.animateY(1400, Easing.EaseInOutQuad)
        val values: ArrayList<PieEntry> = ArrayList<PieEntry>()
        val list = ArrayList<Int>() //创建多个颜色数组

        for (bean in mDataList) {
            // Rows with a count of zero or less get no slice, so they also cannot be tapped.
            if (bean.count.toInt() > 0) {
                values.add(
                    PieEntry(
                        bean.count.toFloat(),
                        bean.assess,
                        resources.getDrawable(R.drawable.star)
                    )
                )
            }
        }
        var dataSet = PieDataSet(values, "")
        // The star drawable is attached to each entry, but icons are turned off, so it is not
        // drawn.
        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(MPPointF(0f, 40f));
        dataSet.setSelectionShift(5f);


        //默认颜色
        for (c in ColorTemplate.VORDIPLOM_COLORS) {
            list.add(c);
        }

        for (c in ColorTemplate.JOYFUL_COLORS) {
            list.add(c);
        }

        for (c in ColorTemplate.COLORFUL_COLORS) {
            list.add(c);
        }

        for (c in ColorTemplate.LIBERTY_COLORS) {
            list.add(c);
        }

        for (c in ColorTemplate.PASTEL_COLORS) {
            list.add(c);
        }

        list.add(ColorTemplate.getHoloBlue());


        dataSet.colors = list

        var data: PieData = PieData(dataSet)
        // EvaluatePercentFormatter decides how the percentage values are printed on the slices.
        data.setValueFormatter(EvaluatePercentFormatter())
        data.setValueTextSize(14f)
        data.setValueTextColor(Color.BLACK)
        mPieChart.setData(data);
        // undo all highlights
        mPieChart.highlightValues(null);
        mPieChart.invalidate();
    }

    /**
     * 时间选择器
     */
    private fun initDatePicker() {
        // The picker range runs from a fixed start date to today, so future months cannot be
        // chosen.
        val beginTime: Long = FreeApi_DateUtils.str2Long("1992-03-20", false);
        val endTime: Long = FreeApi_DateUtils.str2Long(
            FreeApi_DateUtils.getNowStringDate("yyyy-MM-dd"),
            false
        );
        mDatePicker =
            CustomDatePicker(this, object : CustomDatePicker.Callback {
                override fun onTimeSelected(timeStamp: Long) {
                    // Only year and month are kept. Without a chosen employee the date is just
                    // shown and nothing is requested.
                    selectDate = FreeApi_DateUtils.longToString(
                        timeStamp,
                        "yyyy-MM"
                    );
                    tvDesc.text = selectDate;
                    if (selectBean != null) {
                        requestData()

                    }
                }
            }, beginTime, endTime);
        mDatePicker!!.setCancelable(true);
        mDatePicker!!.setCanShowPreciseTime(false);
        // With days and precise time hidden, the picker works as a month selector that matches the
        // "yyyy-MM" format.
        mDatePicker!!.setCanShowDay(false)
        mDatePicker!!.setScrollLoop(false);
        mDatePicker!!.setCanShowAnim(false);

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Request code 1101 is matched in onActivityResult to read the chosen contact.
            R.id.rlTitle ->
                startActivityForResult(SelectUserFromContactActivity::class.java, 1101);
            R.id.iv_right -> {
                if (selectDate.length > 0) {
                    mDatePicker!!.show(FreeApi_DateUtils.stringToLong(selectDate, "yyyy-MM"));
                } else {
                    mDatePicker!!.show(
                        FreeApi_DateUtils.stringToLong(
                            FreeApi_DateUtils.getNowStringDate("yyyy-MM"),
                            "yyyy-MM"
                        )
                    );
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The contact comes back under the "data" extra. Only the id and name are copied into a
        // new bean, and the title changes once requestData succeeds.
        if (resultCode == Activity.RESULT_OK && requestCode == 1101) {
            val employeeEvaluateBean =
                data!!.extras!!.getSerializable("data") as ContactBean;
            selectBean = ScoreBean.WrmodelBean()
            selectBean!!.empId = employeeEvaluateBean.employeeID
            selectBean!!.name = employeeEvaluateBean.employeeName
            requestData()
        }
    }

    /**
     * The slice label, which is the row's assess text, is passed as "result" with the month and
     * employee. Slices exist only after a successful request, so selectBean is set here.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        val intent = Intent(this, EmployeeSheetListActivity::class.java)
        val bundle = Bundle()
        bundle.putString("date", selectDate)
        bundle.putString("result", (e as PieEntry).label)
        bundle.putString("empId", selectBean!!.empId);
        bundle.putString("empName", selectBean!!.name);
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Clearing a selection needs no action, because selecting a slice already started a new
     * screen.
     */
    override fun onNothingSelected() {
    }
}
