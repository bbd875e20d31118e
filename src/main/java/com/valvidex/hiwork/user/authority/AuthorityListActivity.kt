/*
 * Shows authorities in a two-tab list: tab 0 loads a tree from Constant.AUTHORITY plus "tree" and
 * lists the children of its first root, and tab 1 loads pages of roles from Constant.ROLE plus
 * "page" and turns each record into an AuthorityBean with type 2. All loading goes through
 * replaceData. Tab switches, pull-to-refresh, load-more, search typing on tab 1 and EventBus
 * messages of type 20 each set mCurrentPage first and then call replaceData. mDataList keeps the
 * last tab-0 result so searchData can filter it locally, and parentId from the tree root is used
 * when adding. Adapter callbacks delete after a confirm dialog, or open the edit and assignment
 * screens with the current tab index as AUTHORITY_TYPE.
 */
package com.valvidex.hiwork.user.authority

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageButton

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.EventMessageBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.user.adapter.AuthorityListAdapter
import com.valvidex.hiwork.user.bean.AuthorityBean
import com.valvidex.hiwork.user.bean.RoleBean
import com.valvidex.hiwork.utils.DialogUtils
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.activity_authority_list.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AuthorityListActivity : BaseActivity(), View.OnClickListener, OnLoadmoreListener, OnRefreshListener {

    /**
     * Id of the first root node from the tree request. It is set only when a tab-0 load succeeds
     * and stays null before that; onClick copies it into a new AuthorityBean.
     */
    private var parentId: String? = null
    var mAdapter: AuthorityListAdapter? = null
    /**
     * The index in this array is the tab position used throughout the class: 0 for the authority
     * tree and 1 for paged roles.
     */
    private val titles = arrayOf("权限", "权限组")
    private val mTabEntities = ArrayList<CustomTabEntity>()
    /**
     * Sent as "current" in role requests. A value of 1 makes the role callback replace the
     * adapter's data, and higher values append to it. Tree requests never read it.
     */
    var mCurrentPage = 1
    /**
     * The full tab-0 list, kept apart from what the adapter shows so that searchData can filter it
     * and later restore it without a network call.
     */
    private var mDataList = mutableListOf<AuthorityBean>()

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_authority_list
    }

    override fun initData() {
        // Loads tab 0 at start; mCurrentPage is already 1.
        replaceData(0)
    }

    override fun initView() {
        setTitle("权限列表")
        val rightBtn = findViewById<ImageButton>(R.id.searchRight)
        rightBtn.visibility = View.GONE
        // Paired with the unregister in onDestroy so that getEventMessage stops receiving after
        // the screen is gone.
        EventBus.getDefault().register(this)
        initSearchLayout()
        mAdapter = AuthorityListAdapter(null, object : AuthorityListAdapter.EditAuthorityCallback {
            override fun onDeleteListener(item: AuthorityBean) {
                val jsonObject = JsonObject()
                jsonObject.addProperty("id", item?.id)
                val simpleJsonCallBack =
                        object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<*>>(this@AuthorityListActivity) {
                            override fun onSuccess(response: Response<BaseResponseBean<*>>) {
                                super.onSuccess(response)
                                // The item is removed from both the adapter and mDataList, so a
                                // later local search cannot show a deleted item again.
                                if (response.body()!!.isSuccess(false, supportFragmentManager)) {
                                    mAdapter?.remove(item)
                                    mDataList.remove(item)
                                    mAdapter?.notifyDataSetChanged()
                                }
                            }

                            override fun onError(response: Response<BaseResponseBean<*>>) {
                                super.onError(response)
                                loadError(response.exception, "remove")
                            }
                        }

                DialogUtils.getDialogWithMyConfirmCallBack("确定删除本权限吗?",
                        object : FreeUI_CommonCallback {
                            override fun onSuccess() {
                                // The endpoint prefix is read from the tab selected when the user
                                // confirms, followed by "remove". For example, on tab 1 it is
                                // Constant.ROLE plus "remove". The body carries only the id.
                                NetUtils.getInstance().requestPostNetWithUrl(
                                        this,
                                        if (tabLayout.currentTab == 0) {
                                            Constant.AUTHORITY
                                        } else {
                                            Constant.ROLE
                                        } + "remove",
                                        jsonObject,
                                        simpleJsonCallBack
                                )
                            }
                        }).show(supportFragmentManager, "delete_authority")
            }

            override fun onEditListener(item: AuthorityBean) {
                val bundle = Bundle()
                // EDIT_TYPE 1 marks editing an existing item; onClick sends 0 to create a new one.
                bundle.putInt("EDIT_TYPE", 1)
                bundle.putInt("AUTHORITY_TYPE", tabLayout.currentTab)
                bundle.putSerializable("AUTHORITY_DATA", item)
                startActivity(AuthorityEditActivity::class.java, bundle)
            }

            override fun onAssignmentListener(item: AuthorityBean) {
                val bundle = Bundle()
                bundle.putInt("AUTHORITY_TYPE", tabLayout.currentTab)
                bundle.putSerializable("AUTHORITY_DATA", item)
                startActivity(AuthorityAssignmentActivity::class.java, bundle)
            }
        })

        rvAuthorityList.layoutManager = LinearLayoutManager(this)
        rvAuthorityList.itemAnimator = DefaultItemAnimator()
        rvAuthorityList.adapter = mAdapter
        smart.setOnLoadmoreListener(this)
        smart.setOnRefreshListener(this)
        // Builds one tab entity per title, with 0 for both icons.
        for (title in titles) {
            mTabEntities.add(object : CustomTabEntity {
                override fun getTabTitle(): String {
                    return title
                }

                override fun getTabSelectedIcon(): Int {
                    return 0
                }

                override fun getTabUnselectedIcon(): Int {
                    return 0
                }
            })
        }
        /**add menu*/
        iv_right.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        tabLayout.setTabData(mTabEntities)
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                if (position == 1) {
                    // Tab 1 needs a companyId. If companyId equals "", the tab is put back to 0
                    // with a toast and no request is sent.
                    if (Constant.USERINFOBEAN2.employeeInfo.companyId == "") {
                        tabLayout.currentTab = 0
                        showToast("未加入公司无法加载权限组列表", false)
                        return
                    }
                }
                // Resets paging so the role callback replaces the list instead of appending to it.
                mCurrentPage = 1
                replaceData(position)
            }

            override fun onTabReselect(position: Int) {

            }
        })
    }

    private fun initSearchLayout() {
        edt_search.hint = "请输入权限或权限组名称查询"
        edt_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Tab 0 filters locally on each change. Tab 1 queries the server 500 ms later, and
                // replaceData reads the search field only when it runs, so each request carries
                // the text present at that moment. Every change schedules its own request.
                if (tabLayout.currentTab == 0) {
                    searchData(s.toString())
                } else {
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            replaceData(tabLayout.currentTab)
                        }
                    }, 500)
                    // This runs at once, before the delayed request fires, so that request asks
                    // for page 1.
                    mCurrentPage = 1
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun getEventMessage(message: EventMessageBean) {
        // Type 20 reloads the user info and then the current tab from page 1.
        if (message.type == 20) {
            getUserInfo2()
            mCurrentPage = 1
            replaceData(tabLayout.currentTab)
        }
    }

    override
    fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun searchData(condition: String) {
        if (mDataList.size > 0) {
            // A condition made only of characters up to space restores the full list. The match
            // uses the untrimmed condition with case-sensitive contains. For example, with names
            // "Read" and "Write", "Re" shows only "Read" and "  " shows both. Nothing changes when
            // mDataList is empty.
            if (condition.trim { it <= ' ' }.isNotEmpty()) {
                val filter = mutableListOf<AuthorityBean>()
                mDataList.forEach {
                    if (it?.name?.contains(condition)!!) {
                        filter.add(it)
                    }
                }
                mAdapter?.setNewData(filter)
            } else
                mAdapter?.setNewData(mDataList)
        }
    }

    fun replaceData(position: Int) {
        val simpleJsonCallBack =
                object :
                        FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<List<AuthorityBean>>>(this@AuthorityListActivity) {
                    override fun onSuccess(response: Response<BaseResponseBean<List<AuthorityBean>>>) {
                        super.onSuccess(response)
                        if (response.body()!!.isSuccess(true, supportFragmentManager)) {
                            // The body is a list of roots. Only the first root's children are
                            // shown and its id becomes parentId, and mDataList is replaced rather
                            // than merged.
                            mDataList = response.body()?.response?.body?.get(0)?.children as MutableList<AuthorityBean>
                            parentId = response.body()!!.response.body?.get(0)?.id
                            mAdapter?.setNewData(mDataList)
                        }
                    }

                    override fun onError(response: Response<BaseResponseBean<List<AuthorityBean>>>) {
                        super.onError(response)
                        loadError(response.exception, Constant.AUTHORITY + "tree")
                    }

                    override fun onFinish() {
                        super.onFinish()
                        // Only refresh is finished here, because tab 0 ends load-more itself in
                        // onLoadmore.
                        smart.finishRefresh()
                    }
                }

        val roleCallBack =
                object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<RoleBean>>(
                        this@AuthorityListActivity
                ) {
                    override fun onSuccess(response: Response<BaseResponseBean<RoleBean>>) {
                        super.onSuccess(response)
                        if (response.body()!!.isSuccess(true, supportFragmentManager)) {
                            val data = response.body()!!.response.body as RoleBean
                            val authorityList = mutableListOf<AuthorityBean>()
                            // Each role record is copied field by field into an AuthorityBean,
                            // with type 2 so the adapter can tell it apart from a plain authority.
                            data.records.forEach {
                                val authority = AuthorityBean()
                                authority.id = it.id
                                authority.name = it.name
                                authority.description = it.description
                                authority.companyId = it.companyId
                                authority.type = 2//区分当前是权限还是权限组
                                authorityList.add(authority)
                            }
                            // Page 1 replaces the list and later pages append. For example,
                            // refresh loads 20 roles into page 1, and load-more then asks for page
                            // 2 and adds those results after them.
                            if (mCurrentPage == 1)
                                mAdapter?.replaceData(authorityList)
                            else
                                mAdapter?.addData(authorityList)
                        }
                    }

                    override fun onError(response: Response<BaseResponseBean<RoleBean>>) {
                        super.onError(response)
                        loadError(response.exception, Constant.ROLE + "page")
                    }

                    override fun onFinish() {
                        super.onFinish()
                        smart.finishRefresh()
                        // Both indicators are finished because this request may have started from
                        // either refresh or load-more.
                        smart.finishLoadmore()
                    }
                }

        // position chooses the endpoint, the body and the callback together. Tab 0 sends only
        // codePath "app". Tab 1 sends the page number, a page size of 20 and the search field text
        // as name.
        NetUtils.getInstance().requestPostNetWithUrl(this,
                if (position == 0) {
                    Constant.AUTHORITY + "tree"
                } else {
                    Constant.ROLE + "page"
                },
                if (position == 0) {
                    JsonObject().apply {
                        addProperty("codePath", "app")
                    }
                } else {
                    JsonObject().apply {
                        addProperty("current", mCurrentPage)
                        addProperty("name", edt_search.text.toString())
                        addProperty("size", 20)
                    }
                }, (if (position == 0) simpleJsonCallBack
                else roleCallBack)
        )
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        mCurrentPage = 1
        replaceData(tabLayout.currentTab)
    }

    override fun onLoadmore(refreshlayout: RefreshLayout) {
        // The tree is not paged, so the load-more indicator is closed at once without a request.
        if (tabLayout.currentTab == 0) {
            smart.finishLoadmore()
            return
        }
        // The page is advanced before the request so that "current" asks for the next page.
        mCurrentPage += 1
        replaceData(tabLayout.currentTab)
    }

    override fun onClick(v: View?) {
        val bundle = Bundle()
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_right -> {
                // EDIT_TYPE 0 creates a new item, prefilled with the tree root's parentId and
                // authorityType "frontend".
                bundle.putInt("EDIT_TYPE", 0)
                bundle.putInt("AUTHORITY_TYPE", tabLayout.currentTab)
                val authorityBean = AuthorityBean()
                authorityBean.parentId = parentId
                authorityBean.authorityType = "frontend"
                bundle.putSerializable("AUTHORITY_DATA", authorityBean)
                startActivity(AuthorityEditActivity::class.java, bundle)
            }
        }
    }
}
