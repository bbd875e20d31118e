/*
 * Shows the company's departments in a searchable list and opens a department's level screen when
 * a row is tapped. initView wires the RecyclerView, adapter, pull-to-refresh and search box, and
 * initData posts the current employee's companyId to the department tree endpoint and copies the
 * returned list into mDataList. mDataList is the full list that the adapter is first given and
 * that searchData filters from. After each load the current search text is applied again, so a
 * refresh keeps the filter. Taps read the id from the adapter's shown data, so they follow the
 * filtered rows.
 */
package com.valvidex.hiwork.user.department

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.user.adapter.DepartmentListAdapter
import com.valvidex.hiwork.user.bean.DepartmentTreeBean
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_enterprise_review.*

class DepartmentListActivity :BaseActivity(), OnItemClickListener, OnRefreshListener {

    // Full, unfiltered result of the last load; it is cleared and refilled in place, so it stays
    // the same list object across refreshes.
    private var mDataList:MutableList<DepartmentTreeBean> = ArrayList()
    // Built on first access in initView, with mDataList as its initial data.
    private val mAdapter by lazy { DepartmentListAdapter(mDataList) }

    override fun initView() {
        setTitle("部门列表")
        setRightGone()

        llSearchLayout.visibility = View.VISIBLE
        rvDataList.layoutManager = LinearLayoutManager(this)
        rvDataList.itemAnimator = DefaultItemAnimator()
        rvDataList.adapter = mAdapter
        mAdapter?.setOnItemClickListener(this@DepartmentListActivity)
        smart.setLoadmoreFinished(false)
        smart.setOnRefreshListener(this@DepartmentListActivity)
        initSearchLayout()
    }
    private fun initSearchLayout(){
        edt_search.setHint("请输入部门名查找")
        edt_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Filters on every keystroke against the already loaded list; no network request is
            // made.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                searchData(s.toString())
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }
    // Filters the loaded departments by name; a blank condition shows the full list again
    private fun searchData(name:String){
        // Until a load has filled the list, typing has no effect.
        if(mDataList.size > 0){
            // Whitespace-only input counts as blank, but a non-blank condition is matched
            // untrimmed, so "HR " only matches names that contain the trailing space.
            val con = name.trim().length > 0
            if(con){
                // filterTo copies matches into a new list, so mDataList keeps every department;
                // contains is case-sensitive, e.g. with "Sales" and "Sales Ops", typing "Ops"
                // leaves one row.
                val result = mDataList.filterTo(ArrayList()) { it?.name?.contains(name)!! }
                mAdapter?.setNewData(result)
            } else {
                // Hands back the full list object itself, not a copy.
                mAdapter?.setNewData(mDataList)
            }
        }
    }

    override fun initData() {
        val jsonObject = JsonObject()
        // Request body is {"companyId": ...}, taken from the logged-in employee's info.
        jsonObject.addProperty("companyId", Constant.USERINFOBEAN2.employeeInfo.companyId)
        NetUtils.getInstance().requestPostNetWithUrl(this, Constant.DEPARTMENT + "tree", jsonObject, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<MutableList<DepartmentTreeBean>>>(this@DepartmentListActivity){
            override fun onSuccess(response: Response<BaseResponseBean<MutableList<DepartmentTreeBean>>>) {
                super.onSuccess(response)
                // When isSuccess rejects the response, the list and adapter are left as they were.
                if((response.body()!! as BaseResponseBean<*>).isSuccess(true, supportFragmentManager)){
                    val bean = response.body() as BaseResponseBean<*>?
                    val data = bean?.response?.body as MutableList<DepartmentTreeBean>
                    // Refilling instead of reassigning keeps mDataList the same object the adapter
                    // was built with.
                    mDataList.clear()
                    for(c in data){
                        mDataList.add(c)
                    }
                    mAdapter?.setNewData(mDataList)
                    // Applies the current search text again so refreshed results stay filtered.
                    searchData(edt_search.text.toString())
                }
            }


            override fun onError(response: Response<BaseResponseBean<MutableList<DepartmentTreeBean>>>) {
                super.onError(response)
                // Hands the failure and the endpoint to BaseActivity's loadError.
                loadError(response.exception,Constant.DEPARTMENT + "tree")
            }

            override fun onFinish() {
                super.onFinish()
                // onFinish runs after either success or error, so the refresh indicator always
                // stops.
                smart.finishRefresh()
            }
        })
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_enterprise_review
    }
    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bundle = Bundle()
        // position indexes the adapter's current data, which may be a filtered result rather than
        // mDataList.
        bundle.putString("id", mAdapter?.data?.get(position)?.id)
        startActivity(DepartmentLevelActivity::class.java, bundle)
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh repeats the whole load; there is no paging here.
        initData()
    }
}
