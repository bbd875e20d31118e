/*
 * Shows a pull-to-refresh list of employees loaded from the employee address endpoint, with a
 * local text search and two server-side filters. The ability picker sets selectAbName, the llNum
 * drop-down sets a minimum value in selectAbNum, and both then call initData, which posts these
 * values and refills mDataList. After each successful load, searchData reapplies the current
 * search text, so the adapter shows either mDataList or a filtered copy of it. The picker's
 * entries come from a separate downList request made on the first tap of tvFilter, and are cached
 * once a non-empty reply arrives. The field who records which value list mPop was last built from.
 */
package com.valvidex.hiwork.home.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.flyco.tablayout.listener.CustomTabEntity
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseFragment
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.knowledgeMap.activity.EmployeeAbilityActivity
import com.valvidex.hiwork.knowledgeMap.activity.EmployeeDetailsActivity
import com.valvidex.hiwork.knowledgeMap.adapter.EmployeeAdapter
import com.valvidex.hiwork.knowledgeMap.bean.DownListBean
import com.valvidex.hiwork.knowledgeMap.bean.SearchEmployeeBean
import com.valvidex.hiwork.knowledgeMap.widget.CustomAbilityPicker
import com.valvidex.hiwork.utils.NetUtils
import com.valvidex.hiwork.utils.PopUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_TextAndPositionCallback
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralPop
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fragment_knowledge_map.*
import kotlin.jvm.JvmStatic

/**
 * 员工地图
 */
class KnowledgeMapFragment : BaseFragment(), OnRefreshListener {

    /**
     * Full result of the last successful load; searches never change it and pass a filtered copy
     * to the adapter instead.
     */
    private var mDataList: MutableList<SearchEmployeeBean> = arrayListOf()
    /**
     * Created on first access in setView, with mDataList as its initial data.
     */
    private val mEmployeeAdapter: EmployeeAdapter by lazy { EmployeeAdapter(mDataList) }
    private var mCurrentPage: Int = 1

    private val mTitlesArrays = arrayOf("新闻", "娱乐", "头条", "八卦")
    private val mTabEntities = ArrayList<CustomTabEntity>()

    private var mSearchList: MutableList<DownListBean> = arrayListOf()

    private var selectName = ""
    internal var selectAbName: String = ""
    /**
     * Minimum value chosen in the llNum drop-down; -1 stands for 全部 and is left out of the
     * request.
     */
    internal var selectAbNum = -1
    internal val mLittleNumArrays = arrayOf("全部", "值≥1", "值≥2", "值≥3")// 小于5
    internal val mBigNumArrays = arrayOf("全部", "值≥3", "值≥5", "值≥10")// 大于5


    /**
     * Drop-down for llNum, rebuilt when the ability family changes and reused otherwise.
     */
    internal var mPop: FreeUI_GeneralPop? = null

    /**
     * 1是小于 ，2是大于
     */
    internal var who: Int = 0


    override fun getLayoutResId(): Int {
        return R.layout.fragment_knowledge_map
    }

    override fun initView() {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
    }

    private fun setView() {
        // The picker must exist before any tap on tvFilter calls show on it.
        initCityPicker()
        //刷新数据
        smart.setOnRefreshListener(this)
        smart.setEnableLoadmore(false)
        //初始化搜索栏
        initSearchView()
        rvEmployeeDataList.layoutManager = LinearLayoutManager(activity)
        rvEmployeeDataList.itemAnimator = DefaultItemAnimator()
        rvEmployeeDataList.adapter = mEmployeeAdapter
        mEmployeeAdapter?.setEmptyView(R.layout.view_load_error)
        mEmployeeAdapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            // position indexes the adapter's current data, which after a search is the filtered
            // list, so the id belongs to the tapped row rather than to mDataList at that index.
            bundle.putString("id", mEmployeeAdapter?.data!![position].empId)
            startActivity(EmployeeDetailsActivity::class.java, bundle)
        }
        // (1表示小于5的，2表示大于5的)
        llNum.setOnClickListener(View.OnClickListener {
            // The value list depends on the chosen ability, so there is nothing to offer before a
            // choice is made.
            if (selectAbName.isEmpty()) {
                showToast("请先选择筛选条件", false)
            } else if (selectAbName == "年资") {//大于5
                // A new pop is built when the last one held the other value list, or when there is
                // none yet because who starts at 0; otherwise the same pop is toggled.
                if (who != 2) {
                    mPop = PopUtils.getOneChoosePop(activity, llNum.width, mBigNumArrays.asList(), null, object : FreeUI_TextAndPositionCallback {
                        override fun onSuccess(result: String, position: Int) {
                            tvNum.text = result
                            // Maps the row index to a threshold: index 2 (值≥5) gives selectAbNum
                            // 5, and index 0 (全部) gives -1, which initData does not send.
                            when (position) {
                                0 -> selectAbNum = -1
                                1 -> selectAbNum = 3
                                2 -> selectAbNum = 5
                                3 -> selectAbNum = 10
                            }
                            initData()
                        }
                    })
                    mPop!!.showAsDropDown(llNum, 0, 0)
                } else {
                    if (mPop!!.isShowing) {
                        mPop?.dismiss()
                    } else {
                        mPop!!.showAsDropDown(llNum, 0, 0)
                    }
                }
                // who is set after the pop is built, so the next tap in the same family takes the
                // toggle branch.
                who = 2
            } else {//小于5值
                if (who != 1) {
                    mPop = PopUtils.getOneChoosePop(activity, llNum.width, mLittleNumArrays.asList(), null, object : FreeUI_TextAndPositionCallback {
                        override fun onSuccess(result: String, position: Int) {
                            tvNum.text = result
                            // Here index 2 (值≥2) gives 2; the index-to-value mapping differs from
                            // the 年资 list.
                            when (position) {
                                0 -> selectAbNum = -1
                                1 -> selectAbNum = 1
                                2 -> selectAbNum = 2
                                3 -> selectAbNum = 3
                            }
                            initData()
                        }
                    })
                    mPop!!.showAsDropDown(llNum, 0, 0)
                } else {
                    if (mPop!!.isShowing) {
                        mPop?.dismiss()
                    } else {
                        mPop!!.showAsDropDown(llNum, 0, 0)
                    }
                }
                who = 1
            }
        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Loads only when nothing is held yet; showing the fragment again with data keeps the
            // current list and filters.
            if (mDataList.size == 0) {
                initData()
            }
        }
    }


    private fun initSearchView() {
        ivCompare.setOnClickListener { startActivity(EmployeeAbilityActivity::class.java) }

        edt_search.hint = "请输入姓名或工号查找"
        edt_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Filters locally on every keystroke, without a network request.
                searchData(s.toString())
            }
        })

        tvFilter.setOnClickListener {
            // downList stays null until a non-empty picker list arrives, so after an empty reply
            // the next tap requests again.
            if (downList == null) {
                requestSearchType()
            } else {
                customCityPicker?.show(selectName, selectAbName)
            }
        }
    }

    private fun searchData(condition: String) {
        // With no loaded data the adapter is left unchanged, whatever was typed.
        if (mDataList.size > 0) {
            // Blank input (only characters ≤ ' ') restores the full list; the contains checks
            // still use the untrimmed text, so " 10" matches only values that contain the space.
            if (condition.trim { it <= ' ' }.length > 0) {
                val mTempList = arrayListOf<SearchEmployeeBean>()
                for (searchBean in mDataList) {
                    // Case-sensitive substring match on any of empId, ename or name; for input
                    // "10", an employee with empId "A1023" is kept.
                    if (searchBean.empId.contains(condition) || searchBean.ename.contains(condition) || searchBean.name.contains(condition)) {
                        mTempList.add(searchBean)
                    }
                }
                mEmployeeAdapter?.setNewData(mTempList)
            } else {
                mEmployeeAdapter?.setNewData(mDataList)
            }
        }
    }

    /**
     * 能力筛选选择器
     *
     */
    private var customCityPicker: CustomAbilityPicker? = null
    private var downList: List<DownListBean>? = null

    private fun initCityPicker() {
        customCityPicker = CustomAbilityPicker(activity, object : CustomAbilityPicker.Callback {
            override fun onCitySelected(name: String?, abilityName: String?) {
                // Both arguments are asserted non-null, so the picker must always supply them.
                selectName = name!!
                selectAbName = abilityName!!
                // For name A and ability 年资, the label reads "A > 按【年资】排序".
                tvFilter.text = selectName + " > " + "按【" + selectAbName + "】排序"
                // The threshold resets only when the ability family changes. With who = 1 and
                // selectAbNum 2, picking another non-年资 ability keeps 2, while picking 年资 resets
                // it to 全部 and -1. who itself changes only on the next llNum tap.
                if (selectAbName == "年资") {
                    if (who != 2) {
                        tvNum.text = "全部"
                        selectAbNum = -1
                    }
                } else {
                    if (who != 1) {
                        tvNum.text = "全部"
                        selectAbNum = -1
                    }
                }
                initData()
            }
        })
        customCityPicker?.setCancelable(true)
        customCityPicker?.setScrollLoop(false)
        customCityPicker?.setCanShowAnim(false)
    }

    override fun initData() {

        val mParameters = JsonObject()
        // Only positive thresholds are sent, so 全部 (-1) requests no minimum; sortAbility is always
        // sent with the current selection.
        if (selectAbNum > 0) {
            mParameters.addProperty("abilitynum", selectAbNum)
        }
        mParameters.addProperty("sortAbility", selectAbName)

        val callback = object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<List<SearchEmployeeBean>>>(activity as AppCompatActivity) {
            override fun onSuccess(response: Response<BaseResponseBean<List<SearchEmployeeBean>>>) {
                super.onSuccess(response)
                // The list is cleared only after the success check, so a non-success response keeps
                // the current mDataList.
                if (response.body()!!.isSuccess(false, parentFragmentManager)) {
                    mDataList.clear()
                    val mResultList = response.body()!!.response.body as List<SearchEmployeeBean>
                    mDataList.addAll(mResultList)
                    mEmployeeAdapter.replaceData(mDataList)
                    // Reapplies the search box text so that a reload does not drop an active
                    // search.
                    searchData(edt_search.text.toString())
                }
            }

            override fun onError(response: Response<BaseResponseBean<List<SearchEmployeeBean>>>) {
                super.onError(response)
                // Reports the failure together with the same endpoint path used by the request.
                loadError(response.exception, Constant.EMPLOYEE + "address")
            }

            override fun onFinish() {
                super.onFinish()
                // Ends the pull-to-refresh spinner once the request completes, whether it
                // succeeded or failed.
                smart.finishRefresh()
            }
        }

        NetUtils.getInstance().requestPostNetWithUrl(this, Constant.EMPLOYEE + "address", mParameters, callback)
    }

    private fun requestSearchType() {
        val callBack = object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<List<DownListBean>>>(activity as AppCompatActivity) {
            override fun onSuccess(response: Response<BaseResponseBean<List<DownListBean>>>) {
                if (response.body()!!.isSuccess(false, parentFragmentManager)) {
                    val list = response.body()?.response?.body
                    // The picker first opens on the first entry and the first comma-separated
                    // ability name of that entry. This happens only when the returned list is non-empty.
                    if (!list.isNullOrEmpty()) {
                        // Caching the list lets later taps on tvFilter skip this request and
                        // reopen the picker at the current selection.
                        downList = list
                        customCityPicker?.setData(downList)
                        customCityPicker?.show(list[0].name, list[0].abilityName.split(",")[0])
                    }
                }
            }

            override fun onError(response: Response<BaseResponseBean<List<DownListBean>>>) {
                super.onError(response)
                loadError(response.exception, Constant.ABILITY_TYPE_KLG_URL + "downList")
            }
        }
        val parameters = JsonObject()
        // Posts an empty JSON body; the picker's options come only from this reply.
        NetUtils.getInstance().requestPostNetWithUrl(this, Constant.ABILITY_TYPE_KLG_URL + "downList", parameters, callBack)
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        // Pull-down reruns the same filtered request; load-more is off, so each request replaces
        // the whole list.
        initData()
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    companion object {
        @JvmStatic
        fun createNewInstance(): KnowledgeMapFragment = KnowledgeMapFragment()
    }

}
