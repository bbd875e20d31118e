/*
 * Shows one employee's project time plan for a chosen year as a locked-header table with one row
 * per project and one column per month. initView sets the current year and the signed-in employee,
 * then builds the year picker. initData posts the year text and mEmpID to GetHrmProjectPlan; on
 * success it hides the error view and passes the list to fillData, which builds and shows the
 * table. Choosing a year in the picker, or a returned employee in onActivityResult, updates tvTime
 * or mEmpID first and then calls initData again. Each request reads both of those values at the
 * moment it is sent.
 */
package com.valvidex.hiwork.pms.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.App
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.ContactBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.oa.score.activity.SelectUserFromContactActivity
import com.valvidex.hiwork.pms.bean.PersonPlanListBean
import com.valvidex.hiwork.utils.DateUtils
import com.valvidex.hiwork.utils.NetUtils
import com.valvidex.hiwork.utils.NumberUtils
import com.valvidex.hiwork.widget.CustomTextPicker
import com.valvidex.hiwork.widget.lock_view.LockTableViewUtils
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_DateUtils
import kotlinx.android.synthetic.main.activity_pms_person_plan.*

/**
 * 人员时间安排
 */
class PersonPlanActivity : BaseActivity(), View.OnClickListener {


    // Year picker whose callback writes the chosen year into tvTime and reloads, so tvTime's text
    // is the year every request sends.
    private var mCustomSexPicker: CustomTextPicker? = null //年份选择器

    private val mYearData = ArrayList<String>()
    // Both defaults come from the signed-in user; the !! throws during construction if
    // employeeInfo is null.
    private var mName: String? = Constant.USERINFOBEAN2.employeeInfo!!.empLoyeeName
    // Employee queried by initData; changed only after a contact is picked.
    private var mEmpID: String? = Constant.USERINFOBEAN2.employeeInfo!!.empId
    // Matched in onActivityResult to recognise the employee-selection result.
    private val REQUEST_SELECT_EMPLOYEE = 1001

    override fun initView() {
        setTitle("人员时间安排")
        setRightGone()
        // Starts on the current year, which is also the first entry of mYearData, so the picker
        // opens at index 0.
        tvTime.text = FreeApi_DateUtils.getNowStringDate("yyyy")
        tvName.text = mName
        initSexPicker()
        tvTime.setOnClickListener(this)
        tvName.setOnClickListener(this)
    }

    private fun initSexPicker() {
        //初始化年份选择器
        mCustomSexPicker = CustomTextPicker("请选择年份", this, object : CustomTextPicker.Callback {
            override fun onSexSelected(s: String) {
                tvTime.text = s
                initData()
            }
        })
        val nowStringDate = DateUtils.getNowDateTime("yyyy")
        // 0..30 is inclusive, giving 31 years in descending order: for current year Y the list is
        // Y, Y-1, …, Y-30.
        for (i in 0..30) {
            mYearData.add((nowStringDate.toInt() - i).toString())
        }
        mCustomSexPicker!!.setData(mYearData)
        mCustomSexPicker!!.setCancelable(true) // 是否允许点击屏幕或物理返回键关闭
        mCustomSexPicker!!.setScrollLoop(false) //滚动循环
        mCustomSexPicker!!.setCanShowAnim(false) //禁用动画效果
    }


    override fun initData() {

        val jsonObject = JsonObject()
        jsonObject.addProperty("Year", tvTime.text.toString())
        jsonObject.addProperty("QueryEmpId", mEmpID)

        NetUtils.getInstance().requestPostNetPms(this, Constant.PROJECT_PMS_URL, "GetHrmProjectPlan", jsonObject,
            object : FreeUI_DialogEntityCallBack<BaseResponseBean<PersonPlanListBean>>(
                object : TypeToken<BaseResponseBean<PersonPlanListBean>>() {

                }.type, supportFragmentManager, this
            ) {
                override fun onSuccess(response: Response<BaseResponseBean<PersonPlanListBean>>) {
                    if (response.body().isSuccess(false, supportFragmentManager)) {
                        val hrmProjectPlan: List<PersonPlanListBean.PersonPlanBean> =
                            response.body().response.body.dataList

                        errorView.visibility = View.GONE
                        fillData(hrmProjectPlan)
                    } else {
                        errorView.visibility = View.VISIBLE
                    }
                }

                override fun onError(response: Response<BaseResponseBean<PersonPlanListBean>>) {
                    super.onError(response)
                    loadError(response.exception, "GetHrmProjectPlan")
                }
            })


    }


    // Row x = 0 is the header, and rows 1..n map to dataList[x - 1]; endX = n + 1 makes the loop
    // cover both. For example, 3 projects give x = 0..3, which is four rows, and the subtotal row
    // makes five.
    private fun fillData(dataList: List<PersonPlanListBean.PersonPlanBean>) {

        var listData: ArrayList<ArrayList<String>> = ArrayList()

        val startX = 0
        val endX = startX + dataList.count() + 1

        // Running per-month totals over all projects, added through NumberUtils.add and printed in
        // the subtotal row.
        var m1:Double = 0.0
        var m2:Double = 0.0
        var m3:Double = 0.0
        var m4:Double = 0.0
        var m5:Double = 0.0
        var m6:Double = 0.0
        var m7:Double = 0.0
        var m8:Double = 0.0
        var m9:Double = 0.0
        var m10:Double = 0.0
        var m11:Double = 0.0
        var m12:Double = 0.0

        for (x in startX until endX) {
            val listRow: ArrayList<String> = ArrayList()

            if (x == 0) {
                listRow.add("项目名称")
                listRow.add("项目角色")
                listRow.add("一月")
                listRow.add("二月")
                listRow.add("三月")
                listRow.add("四月")
                listRow.add("五月")
                listRow.add("六月")
                listRow.add("七月")
                listRow.add("八月")
                listRow.add("九月")
                listRow.add("十月")
                listRow.add("十一月")
                listRow.add("十二月")
            } else {
                val hrmProjectPlan: PersonPlanListBean.PersonPlanBean = dataList[x - 1]
                listRow.add(hrmProjectPlan.projectCode)
                listRow.add(hrmProjectPlan.roleName)
                listRow.add(hrmProjectPlan.m1!!)
                m1 = NumberUtils.add(m1,hrmProjectPlan.m1.toDouble())
                listRow.add(hrmProjectPlan.m2!!)
                m2 = NumberUtils.add(m2,hrmProjectPlan.m2.toDouble())
                listRow.add(hrmProjectPlan.m3!!)
                m3 = NumberUtils.add(m3,hrmProjectPlan.m3.toDouble())
                listRow.add(hrmProjectPlan.m4!!)
                m4 = NumberUtils.add(m4,hrmProjectPlan.m4.toDouble())
                listRow.add(hrmProjectPlan.m5!!)
                m5 = NumberUtils.add(m5,hrmProjectPlan.m5.toDouble())
                listRow.add(hrmProjectPlan.m6!!)
                m6 = NumberUtils.add(m6,hrmProjectPlan.m6.toDouble())
                listRow.add(hrmProjectPlan.m7!!)
                m7 = NumberUtils.add(m7,hrmProjectPlan.m7.toDouble())
                listRow.add(hrmProjectPlan.m8!!)
                m8 = NumberUtils.add(m8,hrmProjectPlan.m8.toDouble())
                listRow.add(hrmProjectPlan.m9!!)
                m9 = NumberUtils.add(m9,hrmProjectPlan.m9.toDouble())
                listRow.add(hrmProjectPlan.m10!!)
                m10 = NumberUtils.add(m10,hrmProjectPlan.m10.toDouble())
                listRow.add(hrmProjectPlan.m11!!)
                m11 = NumberUtils.add(m11,hrmProjectPlan.m11.toDouble())
                listRow.add(hrmProjectPlan.m12!!)
                m12 = NumberUtils.add(m12,hrmProjectPlan.m12.toDouble())
            }

            listData.add(listRow)
        }

        // Subtotal row appended after the loop, so its table row index is n + 1. Totals use
        // Double.toString, so 1.5 plus 2 prints "3.5" and whole sums print with ".0", for example
        // "3.0".
        val listLastRow: ArrayList<String> = ArrayList()
        listLastRow.add("小计")
        listLastRow.add("N/A")
        listLastRow.add(m1.toString())
        listLastRow.add(m2.toString())
        listLastRow.add(m3.toString())
        listLastRow.add(m4.toString())
        listLastRow.add(m5.toString())
        listLastRow.add(m6.toString())
        listLastRow.add(m7.toString())
        listLastRow.add(m8.toString())
        listLastRow.add(m9.toString())
        listLastRow.add(m10.toString())
        listLastRow.add(m11.toString())
        listLastRow.add(m12.toString())

        listData.add(listLastRow)

        val lockTableViewUtils = LockTableViewUtils.getInstance()

        val lockTableView = lockTableViewUtils.initTabView(App.app, llTableLayout, listData)
        lockTableView.defaultAttribute().setNullableString("0.0")

        //设置每行点击事件,跳转到项目人员安排详情
        lockTableViewUtils.mLockTableView.setOnItemClickListenter{view, row ->
            if (row > dataList.size) return@setOnItemClickListenter //最后一行

            // Opening details is allowed when the project marks this user as manager or when
            // filterAuthority(20002) passes; otherwise only a toast is shown.
            if (dataList[row - 1].isManager || filterAuthority(20002)) {
                val bundle = Bundle()
                // The detail screen receives the year on display and the tapped project's code.
                bundle.putString("YEAR", tvTime.text.toString())
                bundle.putString("PROJECT_CODE", dataList[row - 1].projectCode)
                startActivity(PersonPlanInfoActivity::class.java, bundle)
            } else {
                showToast("只有项目经理才能查看详细信息", false)
            }
        }
        // show is called only after the click listener is attached.
        lockTableViewUtils.mLockTableView.show()//显示

        //结束刷新/加载状态
        lockTableViewUtils.isRefreshOrLoading(false)

    }


    override fun getBaseEntity(): FreeUI_AddViewEntity? = null

    override fun getLayoutResId(): Int = R.layout.activity_pms_person_plan

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvName -> {
                // Picking another employee is only possible with authority 20002; without it,
                // tapping the name does nothing.
                if (filterAuthority(20002)) {
                    startActivityForResult(SelectUserFromContactActivity::class.java, REQUEST_SELECT_EMPLOYEE)
                }
            }
            R.id.tvTime -> {
                // Finds the displayed year's position so the picker opens on it. If tvTime's text
                // is not in the list, index stays 0, the current year.
                var index = 0
                for (i in mYearData.indices) {
                    if (mYearData[i] == tvTime.text.toString()) {
                        index = i
                    }
                }
                mCustomSexPicker!!.show(index)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for REQUEST_SELECT_EMPLOYEE is handled; cancelled or other
        // requests leave the screen unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_EMPLOYEE) {
            // The contact comes from the "data" extra. Missing extras or a value of another type
            // throw here.
            val deliveredItem = data!!.extras!!.getSerializable("data") as ContactBean
            if (deliveredItem != null) {
                tvName.text = deliveredItem.employeeName
                // mEmpID is updated before initData, so the reload queries the newly chosen
                // employee for the year still shown in tvTime.
                mEmpID = deliveredItem.employeeID
                initData()
            }
        }
    }
}
