/*
 * Lets the user pick one ability from a dimension list and see the selected employees' values for
 * it in a pull-to-refresh list. Tapping the ability label loads the dimension list once and opens
 * the picker. Picking an ability updates the label and the selection fields. The right icon opens
 * the contact screen, and its result replaces the employee selection. Whenever a choice completes
 * and both an ability and at least one employee are set, initData posts the ability name and the
 * comma-joined employee IDs. It then refills the list that the adapter shares.
 */
package com.valvidex.hiwork.knowledgeMap.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.ContactBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.knowledgeMap.adapter.EmployeeAbilityAdapter
import com.valvidex.hiwork.knowledgeMap.bean.DownListBean
import com.valvidex.hiwork.knowledgeMap.bean.PkDataBean
import com.valvidex.hiwork.knowledgeMap.widget.CustomAbilityPicker
import com.valvidex.hiwork.oa.score.activity.SelectUserFromContactActivity
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_employee_ability.*

import java.io.Serializable

/**
 * 人员能力界面
 * 1、选择维度获取人员和能力字段
 * 2、选择人员获取人员能力值
 */
class EmployeeAbilityActivity : BaseActivity(),View.OnClickListener ,OnRefreshListener{

    /**
     * Created in initCityPicker and filled from mSearchList; its callback is the only place that
     * sets selectName, selectAbName and the label text.
     */
    private var customCityPicker: CustomAbilityPicker? = null

    /**
     * Empty until downList succeeds; while empty, tapping the label requests the list instead of
     * opening the picker.
     */
    private var mSearchList:MutableList<DownListBean> = mutableListOf()

    /**
     * Employees returned by the contact screen; it is sent back there as the preselection, and its
     * IDs form the empId request value.
     */
    private var mSelectList:List<ContactBean>? = mutableListOf()

    /**
     * The adapter holds this same instance, so results are cleared and refilled in place rather
     * than the list being replaced.
     */
    private var mDataList:MutableList<PkDataBean.PkData> = mutableListOf()

    private val REQUEST_SELECT_EMPLOYEE = 1001

    private val mAdapter: EmployeeAbilityAdapter by lazy {
        EmployeeAbilityAdapter(mDataList)
    }

    /**
     * The last picked dimension and ability; reopening the picker starts at them, and selectAbName
     * is sent as abilityDetailName.
     */
    private var selectName = ""
    private var selectAbName = ""

    override fun initView() {
        setTitle("能力比较")
        initCityPicker()

        tvAbility.setOnClickListener(this)
        iv_right.setOnClickListener(this)

        rvEmployeeDataList.layoutManager = LinearLayoutManager(this)
        rvEmployeeDataList.adapter = mAdapter
        mAdapter?.setEmptyView(R.layout.view_load_error)
        smart.setOnRefreshListener(this)
        // Only pull-to-refresh is used; the comparison result arrives in one response.
        smart.setEnableLoadmore(false)
    }

    override fun initData() {
        // With no ability picked there is no request, so onFinish would never run; the refresh
        // spinner is stopped here instead.
        if(tvAbility.text.isEmpty()){
            smart.finishRefresh()
            return
        }

        val obj = JsonObject()
        obj.addProperty("abilityDetailName",selectAbName)
        var buffer = StringBuffer()
        // Joins IDs with commas and no trailing comma, e.g. IDs 7, 9 and 12 give "7,9,12".
        mSelectList?.indices!!.forEach {
            if(it == mSelectList?.size?.minus(1)){
                buffer.append(mSelectList?.get(it)?.employeeID)
            }else{
                buffer.append(mSelectList?.get(it)?.employeeID+",")
            }
        }
        obj.addProperty("empId",buffer.toString())
        NetUtils.getInstance().requestPostNetWithUrl(this, Constant.ABILITY_COMPARE_KLG_URL+"empCompareDetails", obj, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<List<PkDataBean.PkData>>>(this){
            override fun onSuccess(response: Response<BaseResponseBean<List<PkDataBean.PkData>>>) {
                super.onSuccess(response)
                if ((response.body() as BaseResponseBean<*>?)!!.isSuccess(
                        true,
                        supportFragmentManager
                    )) {
                    val data = (response.body() as BaseResponseBean<*>?)?.response?.let {
                        it.body as MutableList<PkDataBean.PkData>?
                    }
                    // Cleared before the null check, so a success without a body leaves the list
                    // empty and the empty view shows.
                    mDataList.clear()
                    data?.let{
                        it.forEach {
                            // Each row takes employeeName from the selected contact whose
                            // employeeID equals its empId; a row with no matching contact keeps
                            // its own name.
                            var dts = it
                            mSelectList!!.forEach {
                                if(dts.empId==it.employeeID){
                                    dts.employeeName = it.employeeName
                                }
                            }
                            mDataList.add(dts)
                        }

                    }
                    mAdapter?.notifyDataSetChanged()
                }
            }

            override fun onError(response: Response<BaseResponseBean<List<PkDataBean.PkData>>>?) {
                super.onError(response)
                loadError(response?.exception,Constant.ABILITY_COMPARE_KLG_URL+"empCompareDetails")
            }

            // Runs after both success and error, so the spinner from pull-to-refresh always stops
            // once a request was sent.
            override fun onFinish() {
                super.onFinish()
                smart.finishRefresh()
            }

        })
    }

    private fun requestSearchList() {
        NetUtils.getInstance().requestPostNetWithUrl(this, Constant.ABILITY_TYPE_KLG_URL+"downList", JsonObject(), object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<List<DownListBean>>>(this){
            override fun onSuccess(response: Response<BaseResponseBean<List<DownListBean>>>) {
                if ((response.body() as BaseResponseBean<*>?)!!.isSuccess(
                        false,
                        supportFragmentManager
                    )) {
                    // The picker is shown only when the list has at least one entry. The picker opens on the first
                    // dimension and the first of its comma-separated ability names.
                    mSearchList = (response.body() as BaseResponseBean<*>?)?.response?.body as MutableList<DownListBean>
                    customCityPicker?.setData(mSearchList)
                    // Opens at the first dimension and the first of its comma-separated ability
                    // names.
                    if (mSearchList.isNotEmpty()) customCityPicker?.show(mSearchList[0].name,mSearchList[0].abilityName.split(",")[0])
                }
            }

            override fun onError(response: Response<BaseResponseBean<List<DownListBean>>>) {
                super.onError(response)
                loadError(response?.exception,Constant.ABILITY_TYPE_KLG_URL+"downList")
            }
        })
    }


    private fun initCityPicker() {
        customCityPicker = CustomAbilityPicker(this,object : CustomAbilityPicker.Callback {
            override fun onCitySelected( province: String?, city: String?) {
                // For dimension "Skills" and ability "Java" the label reads "Skills > Java"; a
                // non-empty label also unlocks employee selection.
                tvAbility.text = "$province > $city"
                selectName = province!!
                selectAbName = city!!
                // Without employees the query waits until onActivityResult brings a selection.
                if(mSelectList?.size!! > 0) initData()
            }
        })
        customCityPicker?.setCancelable(true)
        customCityPicker?.setScrollLoop(false) //不循环滚动
        customCityPicker?.setCanShowAnim(false) //不显示动画
    }


    override fun getLayoutResId(): Int {
        return R.layout.activity_employee_ability
    }

    override fun onClick(v: View?) {
        when (v?.getId()) {
            R.id.tvAbility -> {
                if (mSearchList.size > 0) {
                    // Reopens at the last picked dimension and ability, without reloading the
                    // list.
                    customCityPicker?.show(selectName,selectAbName)
                } else {
                    requestSearchList()
                }
            }
            R.id.iv_right ->{
                // An ability must be picked first, so the returned selection can be queried at
                // once.
                if(tvAbility.text.isEmpty()){
                    showToast("请先选择维度",false)
                    return
                }
                val bundle = Bundle()
                bundle.putBoolean("isMultiple", true)
                bundle.putBoolean("isShowCheck",true)
                // Passed under the same "data" key that onActivityResult reads back.
                bundle.putSerializable("data",mSelectList as Serializable)
                startActivityForResult(SelectUserFromContactActivity::class.java,REQUEST_SELECT_EMPLOYEE,bundle)
            }
        }
    }


    override fun onRefresh(refreshlayout: RefreshLayout) {
        // Pull-to-refresh reruns the same query with the current ability and employees.
        initData()
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled selection keeps the previous employees and the shown data.
        if (resultCode == Activity.RESULT_OK) {
            if( requestCode == REQUEST_SELECT_EMPLOYEE){
                // The whole selection is replaced, not merged, and a query runs only when at least
                // one employee came back.
                mSelectList = data!!.extras!!.getSerializable("data") as List<ContactBean>?
                if(mSelectList?.size!! > 0){
                    initData()
                }
            }
        }
    }
}
