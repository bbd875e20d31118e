/*
 * Shows one project's monthly plan for each person in a given year as a locked table. initView
 * copies the year and project code from the launching intent into the two header text views.
 * initData reads them back from those views to build the GetOneProjectPlanDetail request, so the
 * views must be filled first. On a successful response, fillData turns the returned list into
 * string rows: a header, one row per employee, and a subtotal row of the twelve monthly sums. It
 * then hands these rows to the shared LockTableViewUtils instance for display.
 */
package com.valvidex.hiwork.pms.activity

import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.App
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.pms.bean.PersonPlanListBean
import com.valvidex.hiwork.utils.NetUtils
import com.valvidex.hiwork.utils.NumberUtils
import com.valvidex.hiwork.widget.lock_view.LockTableViewUtils
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import kotlinx.android.synthetic.main.activity_pms_person_plan.*

class PersonPlanInfoActivity : BaseActivity() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_pms_person_plan
    }

    override fun initView() {
        setTitle("项目详情")
        setRightGone()
        tvTime.text = intent.getStringExtra("YEAR")
        tvName.text = intent.getStringExtra("PROJECT_CODE")

    }

    // The request body takes Year and ProjectCode from the text views rather than from the intent,
    // so whatever initView put there is exactly what is sent.
    override fun initData() {
        val map = JsonObject()
        map.addProperty("Year", tvTime.text.toString())
        map.addProperty("ProjectCode", tvName.text.toString())

        NetUtils.getInstance().requestPostNetPms(
            this,
            Constant.PROJECT_PMS_URL,
            "GetOneProjectPlanDetail",
            map,
            object :
                FreeUI_DialogEntityCallBack<BaseResponseBean<PersonPlanListBean>>(
                    object :
                        TypeToken<BaseResponseBean<PersonPlanListBean>>() {}.type,
                    supportFragmentManager, this
                ) {

                override fun onSuccess(response: Response<BaseResponseBean<PersonPlanListBean>>) {
                    // fillData runs only when isSuccess accepts the body; otherwise the table is
                    // not rebuilt.
                    if (response.body().isSuccess(false, supportFragmentManager)) {
                        fillData(response.body().response.body.dataList)
                    }
                }

                override fun onError(response: Response<BaseResponseBean<PersonPlanListBean>>) {
                    // The base callback's onError runs first, then loadError receives the
                    // exception tagged with the method name.
                    super.onError(response)
                    loadError(
                        response.exception,
                        "GetOneProjectPlanDetail"
                    )
                }
            })

    }

    // Rows are built by position: every row has fourteen cells in the header's column order, two
    // text columns followed by twelve months.
    private fun fillData(dataList: List<PersonPlanListBean.PersonPlanBean>) {
        val tableDatas = java.util.ArrayList<ArrayList<String>>()
        // The extra pass is for the header row; with an empty list count is 1, so the table gets
        // only the header and a subtotal row of all "0.0".
        val count = dataList.size + 1
        var m1 = 0.0
        var m2 = 0.0
        var m3 = 0.0
        var m4 = 0.0
        var m5 = 0.0
        var m6 = 0.0
        var m7 = 0.0
        var m8 = 0.0
        var m9 = 0.0
        var m10 = 0.0
        var m11 = 0.0
        var m12 = 0.0
        for (i in 0 until count) {
            val rowDatas = java.util.ArrayList<String>()
            if (i == 0) {
                rowDatas.add("员工名称")
                rowDatas.add("项目角色")
                rowDatas.add("一月")
                rowDatas.add("二月")
                rowDatas.add("三月")
                rowDatas.add("四月")
                rowDatas.add("五月")
                rowDatas.add("六月")
                rowDatas.add("七月")
                rowDatas.add("八月")
                rowDatas.add("九月")
                rowDatas.add("十月")
                rowDatas.add("十一月")
                rowDatas.add("十二月")
            } else {
                // Row i reads dataList[i - 1] because index 0 is the header.
                rowDatas.add(dataList[i - 1].cname)
                rowDatas.add(dataList[i - 1].roleName)
                rowDatas.add(dataList[i - 1].m1)
                m1 = NumberUtils.add(m1, dataList[i - 1].m1.toDouble())
                rowDatas.add(dataList[i - 1].m2)
                m2 = NumberUtils.add(m2, dataList[i - 1].m2.toDouble())
                rowDatas.add(dataList[i - 1].m3)
                m3 = NumberUtils.add(m3, dataList[i - 1].m3.toDouble())
                rowDatas.add(dataList[i - 1].m4)
                m4 = NumberUtils.add(m4, dataList[i - 1].m4.toDouble())
                rowDatas.add(dataList[i - 1].m5)
                m5 = NumberUtils.add(m5, dataList[i - 1].m5.toDouble())
                rowDatas.add(dataList[i - 1].m6)
                m6 = NumberUtils.add(m6, dataList[i - 1].m6.toDouble())
                rowDatas.add(dataList[i - 1].m7)
                m7 = NumberUtils.add(m7, dataList[i - 1].m7.toDouble())
                rowDatas.add(dataList[i - 1].m8)
                m8 = NumberUtils.add(m8, dataList[i - 1].m8.toDouble())
                rowDatas.add(dataList[i - 1].m9)
                m9 = NumberUtils.add(m9, dataList[i - 1].m9.toDouble())
                rowDatas.add(dataList[i - 1].m10)
                m10 = NumberUtils.add(m10, dataList[i - 1].m10.toDouble())
                rowDatas.add(dataList[i - 1].m11)
                m11 = NumberUtils.add(m11, dataList[i - 1].m11.toDouble())
                rowDatas.add(dataList[i - 1].m12)
                m12 = NumberUtils.add(m12, dataList[i - 1].m12.toDouble())
            }
            tableDatas.add(rowDatas)
        }
        // 合计行
        val rowDatas = java.util.ArrayList<String>()
        rowDatas.add("小计")
        rowDatas.add("N/A")
        rowDatas.add(m1.toString())
        rowDatas.add(m2.toString())
        rowDatas.add(m3.toString())
        rowDatas.add(m4.toString())
        rowDatas.add(m5.toString())
        rowDatas.add(m6.toString())
        rowDatas.add(m7.toString())
        rowDatas.add(m8.toString())
        rowDatas.add(m9.toString())
        rowDatas.add(m10.toString())
        rowDatas.add(m11.toString())
        rowDatas.add(m12.toString())
        tableDatas.add(rowDatas)

        // The table is built and shown in one chain on the shared LockTableViewUtils instance,
        // using the application context. The nullable string "0.0" has the same format as the
        // Double subtotals.
        LockTableViewUtils.getInstance()
            .initTabView(App.app, llTableLayout, tableDatas)
            .defaultAttribute()
            .setNullableString("0.0")
            .show()
        LockTableViewUtils.getInstance().isRefreshOrLoading(false)
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

}
