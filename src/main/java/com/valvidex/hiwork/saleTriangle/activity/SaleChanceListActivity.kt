/*
 * Shows a paged list of sale chances and lets the user search, filter by status, sort, open,
 * create, edit and delete them. Every load goes through requestData, which posts the current
 * search text, mBusinessType, pageNum and sortBy to getEntityList and fills mDataList for
 * mAdapter. Search, status filter, sort headers, pull-to-refresh and a saved create or edit all
 * set pageNum to 1 first, so the reply replaces the list. Load-more raises pageNum instead, and
 * the reply is appended. Typing is debounced through mHandler and loads without a progress dialog;
 * the other triggers show one.
 */
package com.valvidex.hiwork.saleTriangle.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant.IS_SALE_PERSON
import com.valvidex.hiwork.base.Constant.REQUEST_SALE_THREE
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.saleTriangle.adapter.SaleChanceAdapter
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceBean
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceBean.DataListBean
import com.valvidex.hiwork.utils.DialogUtils
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_sale_chance_list.*

class SaleChanceListActivity : BaseActivity(), OnLoadmoreListener, OnRefreshListener, View.OnClickListener, SaleChanceAdapter.CheckSaleChanceListener {
    // Changed only by clear and addAll, each followed by mAdapter.notifyDataSetChanged, or by
    // mAdapter.remove after a delete.
    private var mDataList = mutableListOf<DataListBean>()
    // Built on first use in initView; this activity is passed as the CheckSaleChanceListener that
    // receives the delete and edit callbacks.
    val mAdapter by lazy { SaleChanceAdapter(mDataList, this) }
    // 1-based page sent as currentPage. Page 1 replaces the list and higher pages append to it.
    private var pageNum = 1
    // Used for both the create and the edit launch, so onActivityResult reloads after either one.
    private var REQUEST_CHANGE_SALE_CHANCE = 10001
    // Empty sends no sort; otherwise it holds a column and a direction set by the two sort
    // headers, such as "work_day desc".
    private var sortBy = ""
    private val RC_SEARCH = 0x01
    // Status filter sent as BusinessType. It is empty for the all tab.
    private var mBusinessType = ""
    override fun getLayoutResId(): Int {
        return R.layout.activity_sale_chance_list
    }

    override fun initView() {
        tv_title.text = "销售机会列表"
        rvSaleChance.layoutManager = LinearLayoutManager(this)
        rvSaleChance.adapter = mAdapter
        // Only sale persons see the create button. INVISIBLE still keeps its space in the title
        // bar.
        if(!IS_SALE_PERSON){
            iv_right.visibility = View.INVISIBLE
        }else{
            iv_right.visibility = View.VISIBLE
        }

        // Shown whenever the adapter has no rows, including after a failed page-1 load empties the
        // list.
        mAdapter.setEmptyView(R.layout.view_load_error)
        mSmart.setOnRefreshListener(this)
        mSmart.setOnLoadmoreListener(this)
        iv_right.setOnClickListener(this)
        lytFinishTime.setOnClickListener(this)
        lytValueScore.setOnClickListener(this)
        // position indexes mDataList directly, and only the id goes to the details screen under
        // "data".
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putInt("data",mDataList[position].id)
            startActivity(SaleChanceDetailsActivity::class.java,bundle)
        }

        //输入停止500ms后再搜索
        edtSearch.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {
                // Each keystroke cancels the pending search and schedules a new one. Typing three
                // letters 200 ms apart therefore sends one request, 500 ms after the last letter.
                if (mHandler.hasMessages(RC_SEARCH)) {
                    mHandler.removeMessages(RC_SEARCH)
                }
                mHandler.sendEmptyMessageDelayed(RC_SEARCH, 500)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        // pageNum goes back to 1 before the filter changes, so the new filter's first page
        // replaces the old rows.
        rdGroup.setOnCheckedChangeListener { group, checkedId ->
            pageNum = 1
            when(checkedId){
                R.id.rdbAll->{
                    mBusinessType = ""
                }
                R.id.rdbDoing->{
                    //进行中
                    mBusinessType = "OWNER"
                }
                R.id.rdbApprove->{
                    //审核中
                    mBusinessType = "APPROVE"
                }
                R.id.rdbPlan->{
                    //预计中
                    mBusinessType = "PREPARE"
                }
                R.id.rdbClosed->{
                    //已关闭
                    mBusinessType = "CLOSED"
                }
            }
            requestData(1)
        }
    }

    // Runs debounced searches with type 0, so no dialog interrupts typing. Pending messages are
    // dropped in onDestroy.
    val mHandler = object :Handler(){
        override fun handleMessage(msg: Message) {
            if (msg.what == RC_SEARCH) {
                pageNum = 1
                requestData(0)
            }
        }
    }


    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    override fun initData() {
        pageNum = 1
        requestData(1)
    }

    override fun onLoadmore(refreshlayout: RefreshLayout) {
        // pageNum is raised before the request. A failed request lowers it again.
        pageNum++
        requestData(1)
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        pageNum = 1
        requestData(1)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_right->{
                startActivityForResult(CreateSaleChanceActivity::class.java,REQUEST_CHANGE_SALE_CHANCE)
            } R.id.lytFinishTime->{
                // Tapping this header switches sortBy from "work_day asc" to "work_day desc". From
                // any other value, including the value_score sorts, it starts at "work_day asc".
                // The other header's icon is reset to normal.
                pageNum = 1
                ivValueScore.setImageResource(R.drawable.icon_sort_normal)
                if(sortBy == "work_day asc"){
                    sortBy = "work_day desc"
                    ivFinishTime.setImageResource(R.drawable.icon_sort_asc)
                }else{
                    sortBy = "work_day asc"
                    ivFinishTime.setImageResource(R.drawable.icon_sort_desc)
                }
                requestData(1)
            } R.id.lytValueScore->{
                // Same toggle for value_score: "" goes to asc, asc to desc, and desc back to asc.
                pageNum = 1
                ivFinishTime.setImageResource(R.drawable.icon_sort_normal)
                if(sortBy == "value_score asc"){
                    sortBy = "value_score desc"
                    ivValueScore.setImageResource(R.drawable.icon_sort_asc)
                }else{
                    sortBy = "value_score asc"
                    ivValueScore.setImageResource(R.drawable.icon_sort_desc)
                }
                requestData(1)
            }
        }
    }

    override fun delete(position: Int,objId:Int) {
        // Nothing is sent until the user confirms. position and objId are passed through unchanged
        // to deletSaleChance.
        DialogUtils.getDialogWithMyConfirmCallBack("确定删除这条机会吗吗？", object :FreeUI_CommonCallback{
            override fun onSuccess() {
                deletSaleChance(position,objId)
            }
        }).show(supportFragmentManager, "delete")
    }

    override fun edit(item: DataListBean) {
        // The whole item is sent under "data" with the same request code, so a saved edit reloads
        // page 1.
        val bundle = Bundle()
        bundle.putSerializable("data",item)
        startActivityForResult(CreateSaleChanceActivity::class.java,REQUEST_CHANGE_SALE_CHANCE,bundle)
    }

    //type为0时不显示加载框
    private fun requestData(type:Int){
        // Body shape is {SearchStr, BusinessType, PageInfo:{currentPage, pageSize 20, sortBy}}.
        // type 0 uses the plain callback and any other value uses the dialog callback. Both
        // branches post the same body.
        val params = JsonObject()
        params.addProperty("SearchStr",edtSearch.text.toString())
        params.addProperty("BusinessType",mBusinessType)
        val pageInfo = JsonObject()
        pageInfo.addProperty("currentPage",pageNum)
        pageInfo.addProperty("pageSize",20)
        pageInfo.addProperty("sortBy",sortBy)
        params.add("PageInfo",pageInfo)
        if(type == 0){
            NetUtils.getInstance()
                    .requestPostNetWithURL(this, REQUEST_SALE_THREE + "/getEntityList", params, object : FreeUI_SimpleEntityCallBack<BaseResponseBean<SaleChanceBean>>() {
                        override fun onSuccess(response: Response<BaseResponseBean<SaleChanceBean>>) {
                            if(response.body()!!.isSuccess(true, supportFragmentManager)){
                                // On page 1 the list is cleared before adding. An empty later page
                                // keeps the rows already loaded and only shows a toast.
                                if(pageNum == 1){
                                    mDataList.clear()
                                }
                                if ((response.body()!!.response.body as SaleChanceBean).dataList.size > 0) {
                                    val list = (response.body()!!.response.body as SaleChanceBean).dataList
                                    mDataList.addAll(list)
                                }else if(pageNum != 1){
                                    showToast("暂无更多数据",false)
                                }
                                mAdapter.notifyDataSetChanged()
                            }else{
                                // When the server rejects a later page, pageNum steps back so the
                                // next load-more asks for the same page again. A rejected page 1
                                // empties the list.
                                if(pageNum>1){
                                    pageNum--
                                }else {
                                    mDataList.clear()
                                    mAdapter.notifyDataSetChanged()
                                }
                            }
                        }

                        override fun onError(response: Response<BaseResponseBean<SaleChanceBean>>) {
                            super.onError(response)
                            // A failed silent search on page 1 empties the list, so the empty view
                            // replaces stale results.
                            if(pageNum == 1){
                                mDataList.clear()
                                mAdapter.notifyDataSetChanged()
                            }
                            loadError(response.exception,"getEntityList")
                        }

                        // Stops both the refresh and the load-more animation, whichever one
                        // started this request.
                        override fun onFinish() {
                            super.onFinish()
                            mSmart.finishLoadmore(true)
                            mSmart.finishRefresh(true)
                        }
                    })

        }else{
            NetUtils.getInstance()
                    .requestPostNetWithURL(this, REQUEST_SALE_THREE + "/getEntityList", params, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<SaleChanceBean>>(this) {
                        override fun onSuccess(response: Response<BaseResponseBean<SaleChanceBean>>) {
                            super.onSuccess(response)
                            if(response.body()!!.isSuccess(true, supportFragmentManager)){
                                if(pageNum == 1){
                                    mDataList.clear()
                                }
                                if ((response.body()!!.response.body as SaleChanceBean).dataList.size > 0) {
                                    val list = (response.body()!!.response.body as SaleChanceBean).dataList
                                    mDataList.addAll(list)
                                }else if(pageNum != 1){
                                    showToast("暂无更多数据",false)
                                }
                                mAdapter.notifyDataSetChanged()
                            }else{
                                // Same handling as the silent branch: a later page steps back, and
                                // page 1 is emptied.
                                if(pageNum>1){
                                    pageNum--
                                }else {
                                    mDataList.clear()
                                    mAdapter.notifyDataSetChanged()
                                }
                            }
                        }

                        override fun onError(response: Response<BaseResponseBean<SaleChanceBean>>) {
                            super.onError(response)
                            // A later page steps back so it can be requested again. A failed page
                            // 1 here keeps the rows already shown.
                            if(pageNum>1){
                                pageNum--
                            }
                            loadError(response.exception,"getEntityList")
                        }

                        override fun onFinish() {
                            super.onFinish()
                            // Ends both animations the same way as the silent branch.
                            mSmart.finishLoadmore(true)
                            mSmart.finishRefresh(true)
                        }
                    })
        }
    }

    private fun deletSaleChance(position: Int, objId: Int){
        // Sends a DELETE transaction for objId. On success only the row at position is removed
        // from the adapter, and the list is not reloaded.
        val params = JsonObject()
        params.addProperty("TransactionType","DELETE")
        params.addProperty("objId",objId)
        NetUtils.getInstance()
                .requestPostNetWithURL(this, REQUEST_SALE_THREE + "/crudEntity", params, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<SaleChanceBean>>(this) {
                    override fun onSuccess(response: Response<BaseResponseBean<SaleChanceBean>>) {
                        super.onSuccess(response)
                        if(response.body()!!.isSuccess(false,supportFragmentManager)){
                            mAdapter.remove(position)
                        }
                    }

                    override fun onError(response: Response<BaseResponseBean<SaleChanceBean>>) {
                        super.onError(response)
                        loadError(response.exception,"getEntityList")
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled create or edit leaves the list and pageNum as they are.
        if(resultCode == Activity.RESULT_OK &&requestCode == REQUEST_CHANGE_SALE_CHANCE){
            pageNum = 1
            requestData(1)
        }
    }

    override fun onDestroy() {
        // Drops any pending debounced search, so no request is posted after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
