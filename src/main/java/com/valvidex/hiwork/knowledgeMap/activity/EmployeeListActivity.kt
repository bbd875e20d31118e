/*
 * Shows an employee directory that is fetched from the server by a chosen filter and threshold,
 * then narrowed locally by a search box. Picking a filter in the ability picker or a threshold in
 * the llNum popup updates selectName, selectAbName and selectAbNum, and each such change calls
 * initData to post the query again. The picker's options are fetched on the first tap of tvFilter.
 * A successful reply replaces mDataList, and searchData reapplies the current search text, so the
 * adapter shows either the whole list or a filtered copy. Which threshold values the popup offers
 * depends on whether the sort field is seniority, which who tracks.
 */
package com.valvidex.hiwork.knowledgeMap.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyco.tablayout.listener.CustomTabEntity
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.net.BaseResponseBean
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
import kotlinx.android.synthetic.main.activity_employee_list.*

class EmployeeListActivity : BaseActivity(), OnRefreshListener {
    // Built once in initCityPicker; its options are filled in by requestSearchType.
    private var customCityPicker: CustomAbilityPicker? = null
    // Filter options from the server. Null means they are not fetched yet or the fetch did not
    // succeed, so the next tvFilter tap requests them instead of opening the picker.
    private var downList: List<DownListBean>? = null
    // One popup is shared by both threshold kinds. who records which value list it was built from,
    // so a tap on llNum reuses it only while the kind still matches.
    var mPop: FreeUI_GeneralPop? = null


    // Which value popup is currently built: 1 = ability values, 2 = seniority values
    var who = 0
    // Full result of the last successful query. searchData never edits it; it hands the adapter
    // either this list or a new filtered list.
    private var mDataList: MutableList<SearchEmployeeBean> = ArrayList()
    private val mEmployeeAdapter: EmployeeAdapter by lazy {
        EmployeeAdapter(mDataList)
    }
    private var mCurrentPage = 1

    private val mTitlesArrays = arrayOf("新闻", "娱乐", "头条", "八卦")
    private val mTabEntities = ArrayList<CustomTabEntity>()
    private var mSearchList: MutableList<DownListBean> = ArrayList()
    private var selectName: String = ""
    var selectAbName: String = ""
    // -1 means no threshold; initData sends abilitynum only when this is above 0.
    var selectAbNum: Int = -1;
    // For ability values, popup positions 1 to 3 map to thresholds 1, 2 and 3, and position 0
    // resets the threshold to -1.
    val mLittleNumArrays = arrayOf("全部", "值≥1", "值≥2", "值≥3")
    // For seniority, positions 1 to 3 map to 3, 5 and 10; for example, choosing the third entry
    // sends abilitynum 5.
    val mBigNumArrays = arrayOf("全部", "值≥3", "值≥5", "值≥10")


    override fun getLayoutResId(): Int = R.layout.activity_employee_list

    override fun initView() {
        setTitle("通讯录")
        initCityPicker()

        // Pull to refresh reruns initData. The query sends no page, so load-more is turned off.
        smart.setOnRefreshListener(this)
        smart.setEnableLoadmore(false)

        initSearchView()
        rvEmployeeDataList.layoutManager = LinearLayoutManager(this)
        rvEmployeeDataList.itemAnimator = DefaultItemAnimator()
        rvEmployeeDataList.adapter = mEmployeeAdapter
        mEmployeeAdapter?.setEmptyView(R.layout.view_load_error)

        mEmployeeAdapter!!.setOnItemClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            var bundle = Bundle()
            // position indexes the adapter's current data, which may be the filtered list rather
            // than mDataList, so the id belongs to the tapped row.
            bundle.putString("id", mEmployeeAdapter?.data!![position].empId)
            startActivity(EmployeeDetailsActivity::class.java, bundle)

        }
        // The right icon starts hidden and gets the compare background only when
        // filterAuthority(20000) returns true; the click listener below is attached either way.
        setRightGone()
        if (filterAuthority(20000)) {
            setRightBg(R.drawable.selector_compare)
        }

        iv_right.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                startActivity(EmployeeAbilityActivity::class.java)
            }
        })



        llNum.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                // The popup stays closed until a sort field has been picked into selectAbName.
                if (selectAbName.isEmpty()) {
                    showToast("请先选择筛选条件", false)
                } else if (selectAbName.equals("年资")) {
                    // The popup is rebuilt only when the current one holds the other value list,
                    // or none yet (who == 0); otherwise the existing popup is toggled.
                    if (who != 2) {
                        mPop = PopUtils.getOneChoosePop(applicationContext, llNum.width, mBigNumArrays.toList(), null, object : FreeUI_TextAndPositionCallback {
                            override fun onSuccess(text: String?, position: Int) {
                                tvNum.text = text
                                when (position) {
                                    0 -> {
                                        selectAbNum = -1
                                    }
                                    1 -> {
                                        selectAbNum = 3
                                    }
                                    2 -> {
                                        selectAbNum = 5

                                    }
                                    3 -> selectAbNum = 10
                                }
                                // Each pick queries again at once with the new threshold.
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
                    // Set after building, so the next tap on llNum toggles this popup instead of
                    // rebuilding it.
                    who = 2
                } else {
                    if (who != 1) {
                        mPop = PopUtils.getOneChoosePop(applicationContext, llNum.width, mLittleNumArrays.toList(), null, object : FreeUI_TextAndPositionCallback {
                            override fun onSuccess(text: String?, position: Int) {
                                tvNum.text = text
                                when (position) {
                                    0 -> {
                                        selectAbNum = -1
                                    }
                                    1 -> {
                                        selectAbNum = 1
                                    }
                                    2 -> {
                                        selectAbNum = 2

                                    }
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
            }

        })

    }


    private fun initSearchView() {
        edt_search.setHint("请输入姓名或工号查找")
        edt_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Filters on every keystroke against the data already loaded; no request is sent.
                searchData(s.toString())
            }
        })

        tvFilter.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                //请求筛选条件列表
                if (downList == null) {
                    requestSearchType()
                } else {
                    // Reopens the picker with the current choice preselected.
                    customCityPicker?.show(selectName, selectAbName)
                }

            }
        })
    }


    private fun searchData(search: String) {
        // Does nothing until a query has returned rows, so an empty result keeps the adapter's
        // empty view.
        if (mDataList.size > 0) {
            val newList: MutableList<SearchEmployeeBean> = mutableListOf()
            // A blank or whitespace-only query restores the full list. Any other text is matched
            // as typed, case-sensitively, as a substring of empId, ename or name.
            if (TextUtils.isEmpty(search.trim { it <= ' ' })) {
                mEmployeeAdapter?.setNewData(mDataList)
            } else {
                for (data in mDataList) {
                    if (data.empId.contains(search) || data.ename.contains(search) || data.name.contains(search)) {
                        newList.add(data)
                    }
                }
                mEmployeeAdapter?.setNewData(newList)
            }
        }
    }


    private fun initCityPicker() {
        customCityPicker = CustomAbilityPicker(this, object : CustomAbilityPicker.Callback {
            override fun onCitySelected(cityName: String?, typeId: String?) {
                // Both values are assumed non-null; a null from the picker would throw here.
                selectName = cityName!!
                selectAbName = typeId!!
                tvFilter.text = selectName + " > 按【" + selectAbName + "】排序"

                // When the sort field switches between seniority and an ability, the old threshold
                // belongs to the other value list, so it is reset to 全部 and -1. For example, with
                // who at 1 and selectAbNum at 3, choosing seniority drops the 3 before initData
                // runs. The reset also happens while who is still 0.
                if (selectAbName.equals("年资")) {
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

    // Posts the current filter. sortAbility is sent even when empty, while abilitynum is left out
    // when the threshold is -1. For example, seniority with threshold 10 sends sortAbility 年资 and
    // abilitynum 10.
    override fun initData() {
        val params = JsonObject()
        if (selectAbNum > 0) {
            params.addProperty("abilitynum", selectAbNum)
        }
        params.addProperty("sortAbility", selectAbName)

        NetUtils.getInstance().requestPostNetWithUrl(
            this,
            Constant.EMPLOYEE + "address",
            params,
            object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<List<SearchEmployeeBean>>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<List<SearchEmployeeBean>>>) {
                    super.onSuccess(response)
                    // The backing list is emptied only once the response reports success.

                    if ((response.body() as BaseResponseBean<*>).isSuccess(
                            false,
                            supportFragmentManager
                        )
                    ) {
                        val responseBean = response.body() as BaseResponseBean<*>
                        val netRequestBean = responseBean.response
                        val body = netRequestBean.body as List<SearchEmployeeBean>
                        mDataList.clear()
                        mDataList.addAll(body)
                        mEmployeeAdapter.replaceData(mDataList)
                        // Reapplies the search text so a query typed before the reload keeps
                        // filtering the new rows.
                        searchData(edt_search.text.toString())
                    }

                }

                override fun onError(response: Response<BaseResponseBean<List<SearchEmployeeBean>>>) {
                    super.onError(response)
                    loadError(response.exception, Constant.EMPLOYEE + "address")
                }

                // Runs after both success and error, ending any pull-to-refresh animation.
                override fun onFinish() {
                    super.onFinish()
                    smart.finishRefresh()
                }
            })
    }


    private fun requestSearchType() {
        val requestCallback = object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<List<DownListBean>>>(this) {
            override fun onSuccess(response: Response<BaseResponseBean<List<DownListBean>>>) {
                if ((response.body() as BaseResponseBean<*>).isSuccess(false, supportFragmentManager)) {
                    val baseResponse = response.body() as BaseResponseBean<*>?
                    val netRequestBean = baseResponse?.response
                    // A missing response or body leaves downList null, so the next tap retries.
                    downList = if (baseResponse == null || netRequestBean == null) null else netRequestBean.body as List<DownListBean>?
                    customCityPicker?.setData(downList)
                    //默认取第一个
                    if (!downList.isNullOrEmpty()) {
                        // Preselects the first entry and that entry's first comma-separated
                        // ability name.
                        customCityPicker?.show(downList!![0].name, downList!![0].abilityName.split(",")[0])
                    }
                }
            }

            override fun onError(response: Response<BaseResponseBean<List<DownListBean>>>) {
                super.onError(response)
                // The error is reported against the same URL that was requested.
                loadError(response.exception, Constant.ABILITY_TYPE_KLG_URL + "downList")
            }
        }
        NetUtils.getInstance().requestPostNetWithUrl(
            this,
            Constant.ABILITY_TYPE_KLG_URL + "downList",
            JsonObject(),
            requestCallback)
    }

    // Reloads with the filter and threshold unchanged.
    override fun onRefresh(refreshlayout: RefreshLayout?) {
        initData()
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? = null

}
