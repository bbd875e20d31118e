/*
 * Lists company registrations awaiting review in a paged, pull-to-refresh list and lets the user
 * approve or reject each one. initData posts the current page number to registerPage, then
 * replaces the adapter's data for page 1 or appends it for later pages. Refresh and load-more only
 * adjust mCurrentPage before calling initData. Pass and reject clicks post to registerApprove
 * through the shared callBack, which on success resets to page 1 and reloads. mEditType carries
 * which action was taken from the click to that callback, so the matching toast is shown.
 */
package com.valvidex.hiwork.user.enterprise

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.user.adapter.CompanyListAdapter
import com.valvidex.hiwork.user.bean.CompanyBean
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_enterprise_review.*

class ReViewEnterpriseActivity : BaseActivity(), OnLoadmoreListener, OnRefreshListener {

    // Set to 0 by a pass click and 1 by a reject click, and read only by callBack's toast, so it
    // reflects the most recent action sent.
    private var mEditType: Int = 0
    // 1-based page index sent as "current". Load-more raises it before the request and a failed
    // request lowers it again, never below 1.
    private var mCurrentPage = 1
    private var mAdapter: CompanyListAdapter? = null

    override fun getLayoutResId(): Int = R.layout.activity_enterprise_review

    override fun getBaseEntity(): FreeUI_AddViewEntity? = null

    override fun initView() {
        setTitle("审核创建企业")
        setRightGone()

        mAdapter = CompanyListAdapter(null, object : CompanyListAdapter.CompanyCallback {
            override fun onPassClickListener(item: CompanyBean) {
                val obj = JsonObject()
                obj.addProperty("id", item.companyName)
                obj.addProperty("nextStatus", "Approved")
                mEditType = 0
                // Posts {"id", "nextStatus": "Approved"}. The outcome arrives in callBack, not
                // here.
                NetUtils.getInstance().requestPostNetWithUrl(this, Constant.COMPANY + "registerApprove", obj, callBack)
            }

            override fun onCloseClickListener(item: CompanyBean) {
                val obj = JsonObject()
                obj.addProperty("id", item.companyName)
                obj.addProperty("nextStatus", "Reject")
                mEditType = 1
                NetUtils.getInstance().requestPostNetWithUrl(this, Constant.COMPANY + "registerApprove", obj, callBack)
            }
        })
        rvDataList.layoutManager = LinearLayoutManager(this)
        rvDataList.itemAnimator = DefaultItemAnimator()
        rvDataList.adapter = mAdapter
        smart.setOnLoadmoreListener(this)
        smart.setOnRefreshListener(this)
    }

    override fun initData() {
        val obj = JsonObject()
        obj.addProperty("current", mCurrentPage)
        obj.addProperty("size", 30)
        // Each page asks for 30 records, so page 3 covers records 61 to 90.
        NetUtils.getInstance().requestPostNetWithUrl(this, Constant.COMPANY + "registerPage", obj, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<CompanyBean?>>(this) {
            override fun onSuccess(response: Response<BaseResponseBean<CompanyBean?>>) {
                super.onSuccess(response)
                if (response.body()!!.isSuccess(true, supportFragmentManager)) {
                    // A response body without records raises NullPointerException inside onSuccess
                    // rather than being treated as an empty page.
                    val list = response.body()!!.response.body?.records ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.MutableList<com.valvidex.hiwork.user.bean.CompanyBean>")
                    // Page 1 replaces everything, so a refresh or a post-review reload drops rows
                    // appended earlier. Later pages are added below the existing ones.
                    if (mCurrentPage == 1) {
                        mAdapter?.setNewData(list)
                    } else {
                        mAdapter?.addData(list)
                    }
                }
            }

            override fun onError(response: Response<BaseResponseBean<CompanyBean?>>) {
                super.onError(response)
                loadError(response.exception, "company/register")
                // Rolls back the increment made in onLoadmore, so the next load-more asks for the
                // same page again. For example, a failure on page 3 leaves mCurrentPage at 2.
                if (mCurrentPage > 1) mCurrentPage--
            }

            override fun onFinish() {
                super.onFinish()
                // Both indicators are stopped whichever gesture started the request, because
                // onFinish runs after success and error alike.
                smart.finishRefresh()
                smart.finishLoadmore()
            }
        })
    }

    // Shared by both review actions. On success it reloads from page 1, which discards any pages
    // appended by load-more, whichever page the user had reached.
    var callBack: FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<*>> = object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<*>>(this) {
        override fun onSuccess(response: Response<BaseResponseBean<*>>) {
            super.onSuccess(response)
            if (response.body()!!.isSuccess(false, supportFragmentManager)) {
                showToast(if (mEditType == 0) "审核通过" else "审核不通过", true)
                mCurrentPage = 1
                initData()
            }
        }

        override fun onError(response: Response<BaseResponseBean<*>>) {
            super.onError(response)
            loadError(response.exception, "registerApprove")
        }
    }

    override fun onLoadmore(refreshlayout: RefreshLayout) {
        // Incremented before the request is sent, and initData's onError undoes it if the request
        // fails.
        mCurrentPage++
        initData()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        mCurrentPage = 1
        initData()
    }
}
