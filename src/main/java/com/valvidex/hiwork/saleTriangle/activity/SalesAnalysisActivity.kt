/*
 * Fetches analysis data from the sale service's "/analysis" path and shows it in four vertical
 * RecyclerViews, one per list in the response. initView links each RecyclerView to a lazily built
 * adapter that keeps a reference to one backing list. initData and a pull-to-refresh both run the
 * same request. On success the four lists are emptied and refilled in place, then every adapter is
 * told to redraw. The refresh indicator is stopped when the request finishes.
 */
package com.valvidex.hiwork.saleTriangle.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.saleTriangle.adapter.SaleAnalysisAdapter
import com.valvidex.hiwork.saleTriangle.bean.SaleAnalysisListBean
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_saletriangle_analysis_list.*

class SalesAnalysisActivity : BaseActivity(), OnRefreshListener {

    // Each list is handed to its adapter once, when that adapter is first read. After that the
    // lists are only cleared and refilled, never reassigned, so each adapter always sees the
    // current contents.
    private var mDeptDataList = mutableListOf<SaleAnalysisListBean.DataMap.SaleAnalysisBean>()
    // Built on first access, which happens in initView when it is set as the RecyclerView's
    // adapter.
    private val saleDeptAdapter: SaleAnalysisAdapter by lazy { SaleAnalysisAdapter(mDeptDataList) }
    private var mSaleDataList = mutableListOf<SaleAnalysisListBean.DataMap.SaleAnalysisBean>()
    private val saleAdapter: SaleAnalysisAdapter by lazy { SaleAnalysisAdapter(mSaleDataList) }
    private var mBeforeDataList = mutableListOf<SaleAnalysisListBean.DataMap.SaleAnalysisBean>()
    private val saleBeforeAdapter: SaleAnalysisAdapter by lazy { SaleAnalysisAdapter(mBeforeDataList) }
    private var mCarryDataList = mutableListOf<SaleAnalysisListBean.DataMap.SaleAnalysisBean>()
    private val saleCarryAdapter: SaleAnalysisAdapter by lazy { SaleAnalysisAdapter(mCarryDataList) }

    override fun getBaseEntity(): FreeUI_AddViewEntity? = null

    override fun getLayoutResId(): Int = R.layout.activity_saletriangle_analysis_list

    // The first load and every pull-to-refresh go through getAnalysisList.
    override fun initData() = getAnalysisList()

    override fun initView() {
        tv_title.text = "铁三角成团分析"
        setRightGone()

        ryAnalysisDept.layoutManager = LinearLayoutManager(this)
        ryAnalysisDept.adapter = saleDeptAdapter
        ryAnalysisSale.layoutManager = LinearLayoutManager(this)
        ryAnalysisSale.adapter = saleAdapter
        ryAnalysisBefore.layoutManager = LinearLayoutManager(this)
        ryAnalysisBefore.adapter = saleBeforeAdapter
        ryAnalysisCarry.layoutManager = LinearLayoutManager(this)
        ryAnalysisCarry.adapter = saleCarryAdapter
        mSmart.setOnRefreshListener(this)
        // Only pull-down refresh is used here; the response is loaded in one piece, with no
        // paging.
        mSmart.setEnableLoadmore(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) = getAnalysisList()

    /**
     * 获取成团分析数据并刷新各列表
     */
    private fun getAnalysisList() {
        // The body is left empty, so the request sends no filter fields.
        val jsonObject = JsonObject()
        NetUtils.getInstance().requestPostNetWithURL(this, Constant.REQUEST_SALE_THREE + "/analysis", jsonObject,
            object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<SaleAnalysisListBean>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<SaleAnalysisListBean>>) {
                    super.onSuccess(response)
                    // When the body reports failure, the method returns before touching the lists,
                    // so the previously shown data stays on screen.
                    if (!response.body()!!.isSuccess(false, supportFragmentManager))
                        return
                    // The non-null assertions throw if the body or its nested body is null.
                    val data = response.body()!!.response.body!!.dataMap
                    // All four lists are cleared before refilling, so repeated refreshes replace
                    // rows instead of appending duplicates.
                    mBeforeDataList.clear()
                    mCarryDataList.clear()
                    mDeptDataList.clear()
                    mSaleDataList.clear()
                    // Response keys map to lists as follows: SALESPERSONBEFORE to before,
                    // SALESCARRYPERSON to carry, department to dept, and SALESPERSON to sale.
                    mBeforeDataList.addAll(data.SALESPERSONBEFORE)
                    mCarryDataList.addAll(data.SALESCARRYPERSON)
                    mDeptDataList.addAll(data.department)
                    mSaleDataList.addAll(data.SALESPERSON)
                    // The adapters are non-null lazy values, so these safe calls always run. A
                    // full data-set change is signalled because every row may have changed.
                    saleDeptAdapter?.notifyDataSetChanged()
                    saleAdapter?.notifyDataSetChanged()
                    saleBeforeAdapter?.notifyDataSetChanged()
                    saleCarryAdapter?.notifyDataSetChanged()
                }

                override fun onError(response: Response<BaseResponseBean<SaleAnalysisListBean>>) {
                    super.onError(response)
                    loadError(response.exception, "analysis")
                }

                override fun onFinish() {
                    super.onFinish()
                    // This runs after success or error, so the refresh indicator stops in both
                    // cases.
                    mSmart.finishRefresh()
                }
            })
    }
}
