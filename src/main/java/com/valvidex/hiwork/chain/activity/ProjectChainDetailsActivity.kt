/*
 * Shows a project's weekly timeline as a paged, pull-to-refresh list and offers a shortcut to
 * create a new weekly sheet for that project. initData reads the chain bean from the intent, sets
 * the title and calls getData, which posts projectCode with pageNum and a page size of 30 and
 * fills nodeGroupList, the list the adapter is built on. The refresh and load-more listeners set
 * pageNum before calling getData again, and a failed later page steps pageNum back. Tapping
 * iv_right fetches the report models once, caches them in wrmodelBeanList, then jumpWhere opens
 * NewlyWeekSheetActivity; a RESULT_OK return reloads from page one.
 */
package com.valvidex.hiwork.chain.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.ActivityTypeBean
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.ProjectChainBean
import com.valvidex.hiwork.bean.WeekModelListBean
import com.valvidex.hiwork.bean.WorkNodeGroupBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.chain.adapter.ProjectChainDetailsAdapter
import com.valvidex.hiwork.oa.weekreport.activity.NewlyWeekSheetActivity
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_project_chain_details.*

class ProjectChainDetailsActivity : BaseActivity(),
    OnLoadmoreListener, OnRefreshListener, View.OnClickListener {
    // Assigned in initData from the "WorkChainBeans" extra; getData and jumpWhere dereference it,
    // so it must be set before either runs.
    private var workChainBeans: ProjectChainBean.WorkChainsBean? = null
    override fun getLayoutResId(): Int {
        return R.layout.activity_project_chain_details
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    // One-based page index sent as "current"; a refresh resets it to 1, load-more raises it before
    // requesting, and a failed page after the first lowers it again.
    private var pageNum = 1
    // Shared by reference with the adapter, so it is changed in place and followed by
    // notifyDataSetChanged rather than replaced.
    private var nodeGroupList :MutableList<WorkNodeGroupBean.WorkNodeGroupInfo> = mutableListOf()
    // Lazy, so the adapter is built on first access in initView around this same nodeGroupList
    // instance.
    private val adapter: ProjectChainDetailsAdapter by lazy {
        ProjectChainDetailsAdapter(nodeGroupList)
    }

    override fun initView() {
        rvChainDetail.layoutManager = LinearLayoutManager(this)
        rvChainDetail.itemAnimator = DefaultItemAnimator()
        rvChainDetail.adapter = adapter
        // Shown while the list has no items, for example after a failed first page clears it.
        adapter.setEmptyView(R.layout.view_load_error)
        mSmart.setOnLoadmoreListener(this)
        mSmart.setOnRefreshListener(this)
        // With auto load-more on, reaching the end of the list can trigger onLoadmore, which
        // advances pageNum.
        mSmart.setEnableAutoLoadmore(true)
    }

    override fun initData() {
        // The cast assumes the extra is present; the title and every later request depend on it.
        workChainBeans = intent.getSerializableExtra("WorkChainBeans") as ProjectChainBean.WorkChainsBean
        setTitle(workChainBeans!!.projectCode)
        iv_right.setOnClickListener(this)
        // The first load runs with pageNum still 1, so the success path clears the list and
        // scrolls to the top.
        getData()
    }

    private fun getData() {
        val params = JsonObject()
        params.addProperty("projectCode", workChainBeans!!.projectCode)
        params.addProperty("current", pageNum)
        params.addProperty("size", 30)
        NetUtils.getInstance().requestPostNetWithURL(this,"${Constant.REQUEST_OA_SCORE}/projectWeeklyTimeLine", params, object :FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<WorkNodeGroupBean>>(this){
            override fun onSuccess(response: Response<BaseResponseBean<WorkNodeGroupBean>>) {
                super.onSuccess(response)
                if (response.body().isSuccess(true,supportFragmentManager)){
                    // Page one replaces the list; clearing and scrolling to position 0 keeps a
                    // refresh from appending to old items or keeping the old scroll offset.
                    if (pageNum == 1){
                        nodeGroupList.clear()
                        rvChainDetail.scrollToPosition(0)
                    }
                    // Non-empty dateGroups are appended; an empty later page only shows the toast
                    // and keeps pageNum, while an empty first page leaves the list cleared for the
                    // empty view.
                    if (response.body().response.body?.dateGroups?.size!! > 0){
                        nodeGroupList.addAll(response.body().response.body?.dateGroups!!)
                    }else if (pageNum != 1){
                        showToast("暂无更多数据",false)
                    }
                    adapter.notifyDataSetChanged()
                }else{
                    // A later page is rolled back: a failed page 3 sets pageNum to 2, so the next
                    // load-more asks for page 3 again; a failed first page clears the list
                    // instead.
                    if (pageNum > 1){
                        pageNum--
                    }else{
                        nodeGroupList.clear()
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            override fun onError(response: Response<BaseResponseBean<WorkNodeGroupBean>>) {
                super.onError(response)
                // Same rollback as for an unsuccessful body, then the error is reported tagged
                // with the endpoint name.
                if (pageNum > 1){
                    pageNum--
                }else{
                    nodeGroupList.clear()
                    adapter.notifyDataSetChanged()
                }
                loadError(response.exception,"projectWeeklyTimeLine")
            }

            override fun onFinish() {
                super.onFinish()
                // Both indicators are finished on every outcome, because one getData serves both
                // refresh and load-more.
                mSmart.finishLoadmore(true)
                mSmart.finishRefresh(true)
            }
        })
    }

    // Sends an empty parameter object; on success it caches the models and goes straight on to
    // jumpWhere, with the tapped view as the popup anchor.
    private fun requestUserWeekType(view: View) {
        val params = JsonObject()
        NetUtils.getInstance().requestPostNetOA(this,"hiworkweek.ashx","GetWrmodel",params,object :FreeUI_DialogEntityCallBack<BaseResponseBean<WeekModelListBean>>(object: TypeToken<BaseResponseBean<WeekModelListBean>>(){}.type,supportFragmentManager,this){
            override fun onSuccess(response: Response<BaseResponseBean<WeekModelListBean>>) {
                if(response.body() != null){
                    if(response.body().isSuccess(false,supportFragmentManager)){
                        wrmodelBeanList = response.body().response.body.wrmodel
                        jumpWhere(view)
                    }
                }
            }
            override fun onError(response: Response<BaseResponseBean<WeekModelListBean>>) {
                super.onError(response)
                loadError(response.exception,"GetWrmodel")
            }
        })
    }
     // Null until the first successful GetWrmodel call; onClick uses that null to decide whether
     // to fetch the list or reuse it.
     private var wrmodelBeanList: List<WeekModelListBean.WrmodelBean>? = null
    fun jumpWhere(view: View) {
        val activityTypeBean = ActivityTypeBean()
        // With more than one model a popup lets the user pick one; with exactly one it is used
        // directly; with none nothing is opened.
        if (wrmodelBeanList!!.size > 1) {
            val popupMenu = PopupMenu(this, view)
            val menu = popupMenu.menu
            for (bean in wrmodelBeanList!!) {
                // Item id is bean.id + 1 and order is bean.id; the click listener reads only the
                // title, so the ids do not affect the mapping.
                menu.add(0, bean.id + 1, bean.id, bean.name)
            }
            popupMenu.setOnMenuItemClickListener { item ->
                // Map the chosen report model name to its department type
                when (item.title.toString()) {
                    "销售" -> activityTypeBean.where = 10001
                    "工程" -> activityTypeBean.where = 10002
                    "职能" -> activityTypeBean.where = 10003
                }
                val bundle =
                    Bundle().apply {
                        // how is fixed at 1001 for both launch paths, and the project code travels
                        // with the type bean.
                        activityTypeBean.how = 1001
                        putSerializable("activityType", activityTypeBean)
                        putString("projectCode",workChainBeans!!.projectCode)
                    }
                // Request code 105 is the one onActivityResult checks to reload the timeline.
                startActivityForResult(
                    NewlyWeekSheetActivity::class.java, 105, bundle
                )
                false
            }
            popupMenu.show()
        } else {
            val bundle = Bundle()
            if (wrmodelBeanList!!.size > 0) {
                if (!wrmodelBeanList.isNullOrEmpty()){
                    when (wrmodelBeanList!![0].name) {
                        "销售" ->  activityTypeBean.where = 10001
                        "工程" -> activityTypeBean.where = 10002
                        "职能" -> activityTypeBean.where = 10003
                    }
                }else{
                    activityTypeBean.where = 10002
                }
                activityTypeBean.how = 1001
                bundle.putSerializable("activityType", activityTypeBean)
                bundle.putString("projectCode",workChainBeans?.projectCode)
                startActivityForResult(
                    NewlyWeekSheetActivity::class.java, 105, bundle
                )
            }
        }
    }

    private fun refresh() {
        // Resetting to 1 makes getData clear and replace the list rather than append to it.
        pageNum = 1
        getData()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        refresh()
    }

    override fun onLoadmore(refreshlayout: RefreshLayout) {
        // Raised before the request; the failure paths in getData undo this step.
        pageNum++
        getData()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_right ->{
                // The models are fetched on the first tap only; later taps reuse the cached list
                // without another request.
                if (wrmodelBeanList == null){
                    requestUserWeekType(v)
                }else{
                    jumpWhere(v)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only a RESULT_OK from the sheet opened with code 105 reloads the list from page one.
            105 -> if (resultCode == Activity.RESULT_OK) {
                refresh()
            }
        }
    }

}
