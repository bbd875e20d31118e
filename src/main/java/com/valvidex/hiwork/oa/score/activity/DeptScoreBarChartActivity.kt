/*
 * Shows one department's scores as a bar-style list for a chosen month, and lets the user change
 * the department, the month and the sort order. initData loads at once when the launching intent
 * carries both a date and a department. Otherwise, the first tap on the title fetches the
 * department list, builds a drop-down from it, and each pick from that drop-down calls
 * requestData. requestData refills mDataList in place, sorts it with sortData and refreshes the
 * lazily built adapter that shares that list. Tapping a row opens EmployeeScoreBarChartActivity
 * for that row's name and the current date.
 */
package com.valvidex.hiwork.oa.score.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.oa.score.adapter.BarReportAdapter
import com.valvidex.hiwork.oa.score.bean.BusinessListBean
import com.valvidex.hiwork.oa.score.bean.ScoreBean
import com.valvidex.hiwork.utils.NetUtils
import com.valvidex.hiwork.utils.PopUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_TextAndPositionCallback
import com.lanletix.platform.ui.ui_pdaplatform.datepicker.CustomDatePicker
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralPop
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_DateUtils
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_PopUtils
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StaticMembers

class DeptScoreBarChartActivity : BaseActivity(), View.OnClickListener {
    /**
     * Stays null until requestDeptList succeeds. onClick uses that null to choose between fetching
     * the list and just toggling the pop. statePop is created in the same callback, so showPop
     * depends on that fetch having finished.
     */
    var deptList: ArrayList<String>? = null
    private var mDatePicker: CustomDatePicker? = null
    var statePop: FreeUI_GeneralPop? = null
    // true sorts scores from highest to lowest
    private var isReserved = true
    /**
     * This same list object is handed to BarReportAdapter, so it is cleared and refilled rather
     * than reassigned. Assigning a new list would leave the adapter showing the old rows.
     */
    private var mDataList: MutableList<ScoreBean.WrmodelBean> = ArrayList()
    /**
     * The picker writes this as yyyy-MM. A load that returns rows overwrites it with the date the
     * server sends back.
     */
    private var selectDate = ""
    var selectDept = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_business_bar_chart
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    override fun initData() {
        // Both extras must be present. If only one is, neither is used and nothing is requested.
        if (intent.getStringExtra("date") != null && intent.getStringExtra("dept") != null) {
            selectDate = intent.getStringExtra("date")!!
            findViewById<TextView>(R.id.tvDesc).setText(selectDate)
            selectDept = intent.getStringExtra("dept")!!
            setTitle(selectDept)
            requestData()
        } else {
            setTitle("请选择部门")
        }
    }

    override fun initView() {
        with(this){
            setRightBg(R.drawable.selector_sort)
            setRightBg2(R.drawable.selector_calender)
            findViewById<TextView>(R.id.tvDesc).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.ivTitleArrow).setVisibility(View.VISIBLE)
            findViewById<RecyclerView>(R.id.rvReport).setLayoutManager(
                LinearLayoutManager(
                    this@DeptScoreBarChartActivity
                )
            )
            // This is the first access to the lazy mAdapter, so it is built here around mDataList.
            findViewById<RecyclerView>(R.id.rvReport).setAdapter(mAdapter)
            findViewById<ImageView>(R.id.iv_right).setOnClickListener(this)
            findViewById<ImageView>(R.id.iv_right2).setOnClickListener(this)
            findViewById<LinearLayout>(R.id.rlTitle).setOnClickListener(this)
            initDatePicker()
            // The position indexes mDataList directly, which matches the adapter's rows because
            // both use the same list.
            mAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
                val intent = Intent(
                    this@DeptScoreBarChartActivity,
                    EmployeeScoreBarChartActivity::class.java
                )
                val bundle = Bundle()
                bundle.putString("dept", mDataList[position].name)
                bundle.putString("date", selectDate)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    private fun initDatePicker() {
        // The selectable range runs from this fixed start to today, so future months cannot be
        // chosen.
        val beginTime = FreeApi_DateUtils.str2Long("1992-03-20", false)
        val endTime = FreeApi_DateUtils.str2Long(FreeApi_DateUtils.getNowStringDate("yyyy-MM-dd"), false)
        mDatePicker =
            CustomDatePicker(this, object : CustomDatePicker.Callback {
                override fun onTimeSelected(timestamp: Long) {
                    // Only the year and month are kept, because the picker is set not to show
                    // days.
                    selectDate = FreeApi_DateUtils.longToString(timestamp, "yyyy-MM")
                    findViewById<TextView>(R.id.tvDesc).setText(selectDate)
                    // Picking a month before any department only updates the label. Loading waits
                    // until a department is chosen.
                    if (selectDept.length > 0) {
                        requestData()
                    }
                }
            }, beginTime, endTime)
        mDatePicker?.setCancelable(true)
        mDatePicker?.setCanShowPreciseTime(false)
        mDatePicker?.setCanShowDay(false)
        mDatePicker?.setScrollLoop(false)
        mDatePicker?.setCanShowAnim(false)
    }

    fun requestData() {
        val bodyMap = JsonObject()
        bodyMap.addProperty("date", selectDate)
        bodyMap.addProperty("business", selectDept)
        NetUtils.getInstance()
            .requestPostNetWithURL(this, Constant.REQUEST_OA_SCORE + "/getBranchDepartmentScore", bodyMap,
                object :
                    FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<ScoreBean?>>(this) {
                    override fun onSuccess(response: Response<BaseResponseBean<ScoreBean?>?>) {
                        super.onSuccess(response)
                        if (response.body()!!.isSuccess(true, supportFragmentManager)) {
                            mDataList.clear()
                            // The new rows replace the old contents in place, keeping the adapter
                            // bound to the same list.
                            mDataList.addAll(response.body()!!.response.getBody()!!.wrmodel!!)
                            if (mDataList.size > 0) {
                                // The server's date replaces the selection only when rows come
                                // back. An empty result keeps the user's month and shows a toast
                                // instead.
                                selectDate = response.body()!!.response.getBody()!!.date!!
                                findViewById<TextView>(R.id.tvDesc).setText(selectDate)
                                sortData()
                                mAdapter.notifyDataSetChanged()
                            } else {
                                // The adapter is still notified so that rows from the previous
                                // load disappear.
                                mAdapter.notifyDataSetChanged()
                                showToast("暂无统计数据", false)
                            }
                        }
                    }

                    override fun onError(response: Response<BaseResponseBean<ScoreBean?>?>) {
                        super.onError(response)
                        // The error is reported together with the endpoint name, so failures from
                        // the two requests can be told apart.
                        loadError(
                            response.exception,
                            "getBranchDepartmentScore"
                        )
                    }
                })
    }

    private fun sortData() {
        // Scores are compared as Float. With isReserved true, scores 3, 9, 5 become 9, 5, 3; with
        // it false, they become 3, 5, 9. Equal scores return 0, and sortWith is stable, so ties
        // keep the server's order.
        mDataList.sortWith({ bean1, bean2 ->
            val data1 = bean1.score.toFloat()
            val data2 = bean2.score.toFloat()
            if (isReserved) {
                if (data1 > data2) {
                    -1
                } else if (data1 < data2) {
                    1
                } else {
                    0
                }
            } else {
                if (data1 > data2) {
                    1
                } else if (data1 < data2) {
                    -1
                } else {
                    0
                }
            }
        })
    }

    /**
     * The adapter is created on first use in initView, around mDataList, and never rebuilt.
     */
    private val mAdapter: BarReportAdapter by lazy {
        BarReportAdapter(
            mDataList
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The picker opens at the selected month, or at the current month when nothing has
            // been chosen yet.
            R.id.iv_right2 -> if (selectDate.length > 0) {
                mDatePicker!!.show(FreeApi_DateUtils.stringToLong(selectDate, "yyyy-MM"))
            } else {
                mDatePicker!!.show(
                    FreeApi_DateUtils.stringToLong(
                        FreeApi_DateUtils.getNowStringDate("yyyy-MM"),
                        "yyyy-MM"
                    )
                );
            }
            R.id.iv_right -> {
                // Flipping the order re-sorts the rows already loaded, without a new request.
                isReserved = !isReserved
                sortData()
                mAdapter.notifyDataSetChanged()
            }
            // The first tap fetches the list and opens the pop from its callback. Later taps only
            // toggle the pop.
            R.id.rlTitle -> if (deptList == null) {
                requestDeptList()
            } else {
                showPop()
            }
        }
    }

    fun showPop() {
        // Repeated calls alternate between hiding and showing the same pop.
        if (statePop!!.isShowing) {
            statePop!!.dismiss()
        } else {
            FreeApi_PopUtils.setArrowShow(findViewById(R.id.ivTitleArrow))
            // The pop drops down from the title bar with no offset.
            statePop!!.showAsDropDown(findViewById(R.id.rlTitleMain), 0, 0)
        }
    }

    private fun requestDeptList() {
        // This request sends an empty body.
        val bodyMap = JsonObject()
        NetUtils.getInstance()
            .requestPostNetWithURL(this, Constant.REQUEST_OA_SCORE + "/getBusinessList", bodyMap,
                object :
                    FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<BusinessListBean?>>(this) {
                    override fun onSuccess(response: Response<BaseResponseBean<BusinessListBean?>?>) {
                        super.onSuccess(response)
                        if (response.body()!!.isSuccess(true, supportFragmentManager)) {
                            // The list is rebuilt from each business entry, in server order, and
                            // that order becomes the order of the drop-down.
                            deptList = ArrayList<String>()
                            for (i in response.body()!!.response.body!!.wrmodel.indices) {
                                deptList!!.add(response.body()!!.response.body!!.wrmodel.get(i).business)
                            }
                            // The pop is as wide as the title bar and half the screen tall. The
                            // arrow view is passed in so the pop can update it.
                            statePop = PopUtils.getOneChoosePop(
                                applicationContext,
                                findViewById<RelativeLayout>(R.id.rlTitleMain).width,
                                FreeApi_StaticMembers.SCREEN_HEIGHT / 2,
                                deptList,
                                findViewById<ImageView>(R.id.ivTitleArrow),
                                object : FreeUI_TextAndPositionCallback {
                                    override fun onSuccess(
                                        s: String?,
                                        position: Int
                                    ) {
                                        // A pick sets the title and reloads using the current
                                        // selectDate, even if no month has been chosen yet.
                                        selectDept = s!!
                                        setTitle(selectDept)
                                        requestData()
                                    }
                                })
                            // The pop opens right away, so the first title tap shows the list as
                            // soon as it arrives.
                            showPop()
                        }
                    }

                    override fun onError(response: Response<BaseResponseBean<BusinessListBean?>?>) {
                        super.onError(response)
                        loadError(
                            response.exception,
                            "getBusinessList"
                        )
                    }
                })
    }
}
