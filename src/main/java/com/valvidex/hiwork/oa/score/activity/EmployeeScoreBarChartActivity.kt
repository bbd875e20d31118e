/*
 * Shows one department's employee scores for one month as a sortable list, and opens a
 * per-employee pie chart when a row is tapped. The department and month come from the launching
 * intent or from the user: tapping the title opens a department picker (request 1101), and the
 * calendar icon opens a month-only date picker. Both choices feed selectDate and selectDept, which
 * requestData posts to the score service. The reply refills mDataList in place, sortData orders it
 * by score, and the adapter is then notified.
 */
package com.valvidex.hiwork.oa.score.activity

import android.app.Activity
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

import java.io.Serializable

class EmployeeScoreBarChartActivity : BaseActivity(), View.OnClickListener {
    private var mDatePicker: CustomDatePicker? = null
    /**
     * True means highest score first; the sort icon flips it and re-sorts the loaded rows without
     * a new request.
     */
    private var isReserved = true
    /**
     * The adapter holds this same list instance, so it is only cleared and refilled, never
     * reassigned, and notifyDataSetChanged is needed after each change.
     */
    private val mDataList = mutableListOf<ScoreBean.WrmodelBean>()
    private var selectDate = ""
    private var selectDept = ""
    private val mAdapter by lazy { BarReportAdapter(mDataList) }

    override fun initData() {
        // Both extras must be present; otherwise nothing is requested until the user picks a
        // department.
        if (intent.getStringExtra("date") != null && intent.getStringExtra("dept") != null) {
            selectDate = intent.getStringExtra("date")!!
            tvDesc.text = selectDate
            selectDept = intent.getStringExtra("dept")!!
            setTitle(selectDept)
            requestData()
        } else {
            setTitle("请选择部门")
        }
    }

    override fun initView() {
        setRightBg(R.drawable.selector_sort)
        setRightBg2(R.drawable.selector_calender)
        tvDesc.visibility = View.VISIBLE
        ivTitleArrow.visibility = View.VISIBLE
        rvReport.layoutManager = LinearLayoutManager(this)
        rvReport.adapter = mAdapter
        iv_right.setOnClickListener(this)
        iv_right2.setOnClickListener(this)
        rlTitle.setOnClickListener(this)

        initDatePicker()

        mAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this@EmployeeScoreBarChartActivity, EmployeeEvaluatePieChartActivity::class.java)
            val bundle = Bundle()
            // The tapped position indexes mDataList directly, which matches the adapter's row
            // order because sorting happens in place on this list.
            bundle.putSerializable("bean", mDataList[position] as Serializable)
            bundle.putString("date", selectDate)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * 初始化时间选择器
     */
    private fun initDatePicker() {
        // The picker range runs from a fixed start day up to today, so later months cannot be
        // chosen.
        val beginTimestamp =FreeApi_DateUtils.str2Long("1992-03-20", false)
        val endTimestamp = FreeApi_DateUtils.str2Long(FreeApi_DateUtils.getNowStringDate("yyyy-MM-dd"), false)
        mDatePicker = CustomDatePicker(this, object : CustomDatePicker.Callback {
            override fun onTimeSelected(timestamp: Long) {
                // Only year and month are kept from the picked timestamp, for example a day in
                // March 2021 becomes "2021-03".
                selectDate = FreeApi_DateUtils.longToString(timestamp, "yyyy-MM")
                tvDesc.text = selectDate
                // Without a department only the label changes, and the request waits until a
                // department comes back in onActivityResult.
                if (selectDept.isNotEmpty()) requestData()
            }
        }, beginTimestamp, endTimestamp)

        // Hiding the day and the time makes the picker choose a month only, matching the "yyyy-MM"
        // value stored above.
        mDatePicker!!.run {
            setCancelable(true)// 允许点击屏幕或物理返回键关闭
            setCanShowPreciseTime(false)// 不显示时和分
            setCanShowDay(false)
            setScrollLoop(false)// 不允许循环滚动
            setCanShowAnim(false)// 不显示动画
        }
    }

    /**
     * 请求数据
     */
    private fun requestData() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("date", selectDate)
        jsonObject.addProperty("department", selectDept)
        // Posts the selected date and department as a JSON body to the getEmpScore endpoint of the
        // score service.
        NetUtils.getInstance().requestPostNetWithURL(this, Constant.REQUEST_OA_SCORE + "/getEmpScore", jsonObject, object :
                FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<ScoreBean>>(this) {
            override fun onSuccess(response: Response<BaseResponseBean<ScoreBean>>) {
                super.onSuccess(response)
                // The list is replaced only when isSuccess returns true, so otherwise the previous
                // rows stay on screen.
                if (response.body()!!.isSuccess(true, supportFragmentManager)) {
                    mDataList.clear()
                    mDataList.addAll(response.body()!!.response.body!!.wrmodel)
                    if (mDataList.size > 0) {
                        setTitle(selectDept)
                        // The label is overwritten with the date returned in the response body.
                        selectDate = response.body()!!.response.body!!.date
                        tvDesc.text = selectDate
                        sortData()
                        mAdapter.notifyDataSetChanged()
                    } else {
                        // The adapter is still notified here so that rows from an earlier query
                        // disappear once the list is cleared.
                        mAdapter.notifyDataSetChanged()
                        showToast("暂无统计数据", false)
                    }
                }
            }

            override fun onError(response: Response<BaseResponseBean<ScoreBean>>) {
                super.onError(response)
                loadError(response.exception, "getEmpScore")
            }
        })
    }

    /**
     * 排序数据
     */
    private fun sortData() {
        // Scores are compared as floats, so with isReserved true 90 sorts before 85, and with it
        // false 85 sorts first. Equal scores return 0 and keep their order, because sortWith is
        // stable.
        mDataList.sortWith(object : Comparator<ScoreBean.WrmodelBean> {
            override fun compare(bean1: ScoreBean.WrmodelBean, bean: ScoreBean.WrmodelBean): Int {
                val s1 = bean1.score.toFloat()
                val s2 = bean.score.toFloat()
                if (isReserved) {
                    return when {
                        s1 > s2 -> -1
                        s1 < s2 -> 1
                        else -> 0
                    }
                }
                return when {
                    s1 > s2 -> 1
                    s1 < s2 -> -1
                    else -> 0
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rlTitle -> startActivityForResult(SelectDepartmentActivity::class.java, 1101)
            R.id.iv_right -> {
                //翻转排列
                isReserved = !isReserved
                sortData()
                mAdapter.notifyDataSetChanged()
            }
            R.id.iv_right2 -> {
                // The picker opens on the currently selected month, or on the current month when
                // no date has been set yet.
                if (selectDate.isNotEmpty()) {
                    mDatePicker!!.show(FreeApi_DateUtils.stringToLong(selectDate, "yyyy-MM"))
                } else {
                    mDatePicker!!.show(FreeApi_DateUtils.stringToLong(FreeApi_DateUtils.getNowStringDate("yyyy-MM"), "yyyy-MM"))
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves the current department and list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1101 -> {//部门选择
                    // The department name arrives in the "data" extra, and a request is sent even
                    // if no date has been chosen yet.
                    selectDept = data!!.extras!!.getString("data")!!
                    requestData()
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_business_bar_chart
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }
}
