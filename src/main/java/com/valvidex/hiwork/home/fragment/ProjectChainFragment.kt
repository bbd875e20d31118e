/*
 * Shows a paged list of project chains, fetched by POST to the lastActiveProjects endpoint with a
 * status filter taken from the selected tab, a search keyword and an optional city. Tab changes,
 * city picks, pull-to-refresh and debounced search all go through regain, which resets pageNum to
 * 1 so the list is replaced. Load-more bumps pageNum and appends instead. Every request reads
 * tabPosition, etSearch, mCityInfo and pageNum at call time, so these must be updated before the
 * reload is triggered. Failed requests roll pageNum back so the same page can be asked for again.
 */
package com.valvidex.hiwork.home.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseFragment
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.CitiesBean
import com.valvidex.hiwork.bean.ProjectChainBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.chain.activity.ProjectChainDetailsActivity
import com.valvidex.hiwork.home.activity.SelectCityActivity
import com.valvidex.hiwork.home.adapter.ProjectChainAdapter
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fragment_home_project_chain.*
import java.io.Serializable

class ProjectChainFragment : BaseFragment(), OnLoadmoreListener, OnRefreshListener, View.OnClickListener {
    /**
     * Message id for the debounced search reload; it is the only message mHandler acts on.
     */
    private val RC_SEARCH = 0x01
    /**
     * Array order fixes the tab indices, and getWorkChainInfo matches on this exact text to choose
     * status codes, so edit both together.
     */
    private val titles = arrayOf(
        "全部", "进行中", "已结束", "其他"
    )
    /**
     * Index into titles of the selected tab; 0 means no status filter.
     */
    private var tabPosition = 0
    /**
     * Null means no city filter; only onActivityResult sets it.
     */
    private var mCityInfo: CitiesBean.CityInfo? = null
    /**
     * One-based page sent as "current"; regain resets it, onLoadmore raises it, failures lower it.
     */
    private var pageNum = 1
    /**
     * The adapter is built with this list and item clicks index into it by position, so it is
     * changed with clear and addAll rather than replaced.
     */
    private var workChainList = mutableListOf<ProjectChainBean.WorkChainsBean>()
    private val adapter by lazy { ProjectChainAdapter(workChainList) }
    /**
     * Filled in setView with one entry per title, in the same order.
     */
    private val mTabEntities = ArrayList<CustomTabEntity>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home_project_chain
    }

    override fun initView() {

    }

    private fun setView() {
        // Uses synthetic view references, so it must run after the view exists, hence the call
        // from onViewCreated.
        rvChainList.layoutManager = LinearLayoutManager(activity)
        rvChainList.adapter = adapter
        adapter.setEmptyView(R.layout.view_load_error)
        adapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
            val workChainsBean = workChainList[position]
            val intent = Intent(activity, ProjectChainDetailsActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("WorkChainBeans", workChainsBean as Serializable)
            intent.putExtras(bundle)
            startActivity(intent)
        })

        mSmart.setOnRefreshListener(this)
        mSmart.setOnLoadmoreListener(this)
        tvCity.setOnClickListener(this)

        // Each entity only supplies a title, with icon 0, so a tab's position equals its index in
        // titles.
        mTabEntities.add(object : CustomTabEntity {
            override fun getTabTitle(): String {
                return titles[0]
            }

            override fun getTabSelectedIcon(): Int {
                return 0
            }

            override fun getTabUnselectedIcon(): Int {
                return 0
            }
        })
        mTabEntities.add(object : CustomTabEntity {
            override fun getTabTitle(): String {
                return titles[1]
            }

            override fun getTabSelectedIcon(): Int {
                return 0
            }

            override fun getTabUnselectedIcon(): Int {
                return 0
            }
        })
        mTabEntities.add(object : CustomTabEntity {
            override fun getTabTitle(): String {
                return titles[2]
            }

            override fun getTabSelectedIcon(): Int {
                return 0
            }

            override fun getTabUnselectedIcon(): Int {
                return 0
            }
        })
        mTabEntities.add(object : CustomTabEntity {
            override fun getTabTitle(): String {
                return titles[3]
            }

            override fun getTabSelectedIcon(): Int {
                return 0
            }

            override fun getTabUnselectedIcon(): Int {
                return 0
            }
        })
        tabLayout.setTabData(mTabEntities)
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Stored before regain so the new request picks up the new filter.
                tabPosition = position
                regain(1)
            }

            override fun onTabReselect(position: Int) {}
        })

        // Debounce search input: reload 500 ms after the last keystroke
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Each keystroke cancels the pending reload and posts a new one; three keys typed 200
            // ms apart give one reload 500 ms after the third.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (mHandler.hasMessages(RC_SEARCH)) {
                    mHandler.removeMessages(RC_SEARCH)
                }
                mHandler.sendEmptyMessageDelayed(RC_SEARCH, 500)
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    override fun initData() {
        // First load; pageNum is already 1.
        getWorkChainInfo(1)
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        regain(1)
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so
     * handleMessage runs there.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Search reloads use type 0, which selects the callback built without the host
                // activity.
                RC_SEARCH -> regain(0)
            }
        }
    }

    /**
     * type 0 comes from search and 1 from other triggers; it only chooses the callback class in
     * getWorkChainInfo.
     */
    private fun regain(type: Int) {
        pageNum = 1
        getWorkChainInfo(type)
    }

    private fun getWorkChainInfo(mType: Int) {
        // Maps the tab title to status codes; an empty array is later sent as an empty string
        // rather than an empty JSON array.
        var statuses = when (titles[tabPosition]) {
            "全部" -> arrayOf()
            "进行中" -> arrayOf("1")
            "已结束" -> arrayOf("3")
            "其他" -> arrayOf("2", "4", "5", "6", "7")
            else -> arrayOf()
        }
        val jsonObject = JsonObject()
        jsonObject.addProperty("current", pageNum)
        // Page size is fixed at 30.
        jsonObject.addProperty("size", 30)
        // The synthetic view can be null once the view is gone, so the keyword then falls back to
        // an empty string.
        if (etSearch != null) {
            jsonObject.addProperty("keyWord", etSearch.text.toString())
        } else {
            jsonObject.addProperty("keyWord", "")
        }
        if (statuses.isEmpty()) {
            jsonObject.addProperty("status", "")
        } else {
            // Serialising and re-parsing turns the Kotlin array into a JsonArray, e.g.
            // ["2","4","5","6","7"] for the last tab.
            val jsonElement = JsonParser().parse(Gson().toJson(statuses))
            jsonObject.add("status", jsonElement.asJsonArray)
        }
        if (mCityInfo == null) {
            jsonObject.addProperty("city", "")
        } else {
            jsonObject.addProperty("city", mCityInfo!!.cityName)
        }
        // Both branches handle the response identically; only the callback type differs, so
        // changes must be made in both.
        if (mType == 0) {
            NetUtils.getInstance().requestPostNetWithURL(this, Constant.REQUEST_OA_SCORE + "/lastActiveProjects", jsonObject, object : FreeUI_SimpleEntityCallBack<BaseResponseBean<ProjectChainBean>>() {
                override fun onSuccess(response: Response<BaseResponseBean<ProjectChainBean>>) {
                    // A body that isSuccess rejects is handled like an error, via the else branch.
                    if (response.body()!!.isSuccess(true, this@ProjectChainFragment.parentFragmentManager)) {
                        // Page 1 replaces the list and scrolls to the top; later pages append.
                        if (pageNum == 1) {
                            workChainList.clear()
                            rvChainList.scrollToPosition(0)
                        }
                        if (response.body()!!.response.body!!.workChains.isNotEmpty()) {
                            workChainList.addAll(response.body()!!.response.body!!.workChains)
                        } else {
                            // An empty first page just leaves the list empty, and the empty view
                            // set in setView shows; only later pages toast.
                            if (pageNum != 1) {
                                showToast("暂无更多数据", false)
                            }
                        }
                        adapter.notifyDataSetChanged()
                    } else {
                        // Undoes onLoadmore's increment: if 2 went to 3 and the call fails,
                        // pageNum returns to 2 so the next load-more asks for 3 again; a failed
                        // page 1 empties the list.
                        if (pageNum > 1) {
                            pageNum--
                        } else {
                            workChainList.clear()
                            adapter.notifyDataSetChanged()
                        }
                    }
                }

                override fun onError(response: Response<BaseResponseBean<ProjectChainBean>>) {
                    super.onError(response)
                    if (pageNum > 1) {
                        pageNum--
                    } else {
                        workChainList.clear()
                        adapter.notifyDataSetChanged()
                    }
                    loadError(response.exception, "lastActiveProjects")
                }

                // Stops both the refresh and load-more indicators, whichever one started the
                // request.
                override fun onFinish() {
                    super.onFinish()
                    mSmart.finishLoadmore(true)
                    mSmart.finishRefresh(true)
                }
            })
        } else {
            // Built with the host activity, which must be an AppCompatActivity or the cast throws.
            NetUtils.getInstance().requestPostNetWithURL(this, Constant.REQUEST_OA_SCORE + "/lastActiveProjects", jsonObject, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<ProjectChainBean>>(activity as AppCompatActivity) {
                override fun onSuccess(response: Response<BaseResponseBean<ProjectChainBean>>) {
                    // Unlike the type 0 branch, this variant calls super.onSuccess first.
                    super.onSuccess(response)
                    if (response.body()!!.isSuccess(true, this@ProjectChainFragment.parentFragmentManager)) {
                        if (pageNum == 1) {
                            workChainList.clear()
                            rvChainList.scrollToPosition(0)
                        }
                        if (response.body()!!.response.body!!.workChains.isNotEmpty()) {
                            workChainList.addAll(response.body()!!.response.body!!.workChains)
                        } else {
                            if (pageNum != 1) {
                                showToast("暂无更多数据", false)
                            }
                        }
                        adapter.notifyDataSetChanged()
                    } else {
                        if (pageNum > 1) {
                            pageNum--
                        } else {
                            workChainList.clear()
                            adapter.notifyDataSetChanged()
                        }
                    }
                }

                override fun onError(response: Response<BaseResponseBean<ProjectChainBean>>) {
                    super.onError(response)
                    if (pageNum > 1) {
                        pageNum--
                    } else {
                        workChainList.clear()
                        adapter.notifyDataSetChanged()
                    }
                    loadError(response.exception, "lastActiveProjects")
                }

                override fun onFinish() {
                    super.onFinish()
                    mSmart.finishLoadmore(true)
                    mSmart.finishRefresh(true)
                }
            })
        }
    }

    override fun onLoadmore(refreshlayout: RefreshLayout) {
        // Incremented before the request; the failure paths above decrement it again.
        pageNum++
        getWorkChainInfo(1)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvCity -> {
                val bundleSelect = Bundle()
                bundleSelect.putBoolean("isMultiple", false)
                // 1005 is the request code matched in onActivityResult; isMultiple false asks for
                // a single city.
                startActivityForResult(SelectCityActivity::class.java, 1005, bundleSelect)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results other than RESULT_OK are ignored, so cancelling keeps the current city.
        if (resultCode == AppCompatActivity.RESULT_OK) {
            when (requestCode) {
                1005 -> {
                    // The list reloads only when a city comes back in the "checkCityInfo" extra.
                    mCityInfo = data!!.extras!!.getSerializable("checkCityInfo") as CitiesBean.CityInfo?
                    if (mCityInfo != null) {
                        tvCity.text = mCityInfo!!.cityName
                        regain(1)
                    }
                }
            }
        }
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    companion object {

        @JvmStatic
        fun createNewInstance(): ProjectChainFragment {
            return ProjectChainFragment()
        }
    }

    override fun onDestroy() {
        // Drops any pending search reload so it cannot run after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
