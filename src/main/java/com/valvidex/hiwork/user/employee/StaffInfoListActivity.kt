/*
 * Shows a paged, searchable employee list in which each row opens either a permission screen or a
 * details screen. Typing is debounced through mHandler, pull-to-refresh resets to page 1 and
 * load-more increments mCurrentPage, and all three end in initData, which posts the page and
 * keyword. Each response is checked against the page and keyword it was sent with, so stale
 * replies are dropped. Page 1 replaces the adapter data and later pages append. A failed later
 * page steps the counter back so the next load-more asks for it again, and onDestroy clears any
 * pending search message.
 */
package com.valvidex.hiwork.user.employee

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.knowledgeMap.activity.EmployeeDetailsActivity
import com.valvidex.hiwork.user.adapter.EmployeeListAdapter
import com.valvidex.hiwork.user.bean.EmployeeBean
import com.valvidex.hiwork.user.bean.EmployeeListBean
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_department_level.*

class StaffInfoListActivity : BaseActivity(), OnRefreshListener, OnLoadmoreListener {
    // Created in initView with no initial data.
    private var mEmployeeAdapter : EmployeeListAdapter? = null
    private var mPage = 0
    // 1-based page of the latest request: typing and refresh set it to 1, load-more raises it, and
    // a failed later page lowers it again.
    private var mCurrentPage = 1
    // Message what-code for the delayed search reload.
    private var EMPLOYEE_SRARCH = 1

    // Created with the activity on the main thread, so handleMessage, and with it initData, runs
    // on the UI thread.
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if(msg.what == EMPLOYEE_SRARCH){
                initData()
            }

        }
    }

    override fun initView() {
        setTitle("员工列表")
        setRightGone()
        smart.setOnRefreshListener(this)
        smart.setOnLoadmoreListener(this)

        initSearchView()
        // Routes the menu tap and the row tap of each item to different screens.
        mEmployeeAdapter = EmployeeListAdapter(null, object : EmployeeListAdapter.EmployeeCallback{
            override fun onMenuClickListener(item: EmployeeBean) {
                val bundle = Bundle()
                bundle.putString("id", item.id)
                // The permission screen gets both id and empId.
                bundle.putString("EMPID", item.empId)
                startActivity(StaffAuthorityActivity::class.java, bundle)
            }

            override fun onLayoutClickListener(item: EmployeeBean) {
                val bundle = Bundle()
                // The details screen receives empId under the key "id".
                bundle.putString("id", item.empId)
                startActivity(EmployeeDetailsActivity::class.java, bundle)
            }

        })
        llDepartmentLayout.visibility = View.GONE
        rvEmployeeDataList.layoutManager = LinearLayoutManager(this)
        rvEmployeeDataList.itemAnimator = DefaultItemAnimator()
        rvEmployeeDataList.adapter = mEmployeeAdapter
        // An empty adapter shows the load-error layout.
        mEmployeeAdapter?.setEmptyView(R.layout.view_load_error)
    }

    private fun initSearchView(){
        etSearch.setHint("请输入姓名或工号查找")
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Debounce: reload only after 500 ms without further typing
                if (mHandler.hasMessages(EMPLOYEE_SRARCH)) {
                    mHandler.removeMessages(EMPLOYEE_SRARCH)
                }
                mHandler.sendEmptyMessageDelayed(EMPLOYEE_SRARCH, 500)
                // Resetting at once makes any in-flight reply for an older page fail the staleness
                // check in onSuccess.
                mCurrentPage = 1

            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    override fun initData() {
        // Page and keyword are captured at send time so onSuccess and onError can tell whether
        // this reply is still current.
        val requestPage = mCurrentPage
        val requestKeyword = etSearch.text.toString()
        val jsonObject = JsonObject()
        jsonObject.addProperty("current", requestPage)
        jsonObject.addProperty("keyword", requestKeyword)
        NetUtils.getInstance().requestPostNetWithUrl(this, Constant.EMPLOYEE + "page", jsonObject, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<EmployeeListBean>>(this@StaffInfoListActivity){
            override fun onSuccess(response: Response<BaseResponseBean<EmployeeListBean>>) {
                super.onSuccess(response)
                // Drops replies whose page or keyword no longer match, e.g. a page 2 reply that
                // arrives after the user typed and reset to page 1.
                if(requestPage != mCurrentPage || requestKeyword != etSearch.text.toString()) return
                if(response.body()!!.isSuccess(true, supportFragmentManager)){
                    val data = response.body()?.response?.body as EmployeeListBean
                    // Page 1 replaces the rows, so a refresh or a new search drops the old ones.
                    if(mCurrentPage == 1){
                        mEmployeeAdapter?.setNewData(data.records as MutableList<EmployeeBean>)
                    } else{
                        // Later pages are appended after the rows already shown.
                        mEmployeeAdapter?.addData(data.records)
                    }
                } else if(requestPage > 1 && requestPage == mCurrentPage) {
                    mCurrentPage--
                }
            }

            override fun onError(response: Response<BaseResponseBean<EmployeeListBean>>) {
                super.onError(response)
                // Same rollback on a network error; a failed page 1 stays at 1.
                if(requestPage > 1 && requestPage == mCurrentPage) mCurrentPage--
                loadError(response.exception, Constant.EMPLOYEE + "page")
            }

            override fun onFinish() {
                super.onFinish()
                // Both indicators are stopped because either gesture may have started this
                // request.
                smart.finishRefresh()
                smart.finishLoadmore()
            }
        })
    }

    override fun getLayoutResId(): Int {
       return R.layout.activity_department_level
    }
    override fun getBaseEntity(): FreeUI_AddViewEntity? {
       return null
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh always restarts from page 1, and its reply replaces the list.
        mCurrentPage = 1
        initData()
    }

    override fun onLoadmore(refreshLayout: RefreshLayout) {
        // Incremented before the request; the callbacks undo it if that page fails.
        mCurrentPage++
        initData()
    }

    override fun onDestroy() {
        // Removes any pending debounced search so initData cannot run after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
