/*
 * Lets the user pick authorities or roles from a list loaded from the server, then either returns
 * the picks to the calling screen or saves them for an employee. Intent extras set the mode, the
 * employee id and the items already selected. initData posts either an authority-tree request or a
 * paged role request, marks rows that match the preselection as checked, and hands the list to the
 * adapter. Pull-to-refresh and load-more reset or advance mCurrentPage and call initData again.
 * The complete button reads the adapter's checkData and acts according to mType.
 */
package com.valvidex.hiwork.user.authority

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.EventMessageBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.user.adapter.AuthorityListAdapter
import com.valvidex.hiwork.user.bean.AuthorityBean
import com.valvidex.hiwork.user.bean.RoleBean
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import org.greenrobot.eventbus.EventBus

import java.io.Serializable

/**
 * Implements both SmartRefreshLayout listeners itself, so the layout's refresh and load-more
 * gestures call onRefresh and onLoadmore on this activity.
 */
class AuthoritySelectorActivity : BaseActivity(), OnRefreshListener, OnLoadmoreListener {


    /**
     * Created in initView with a display argument of 2; its data and checkData are what the
     * completion handler and the role paging read.
     */
    private var mAdapter: AuthorityListAdapter? = null

    /**
     * Items the caller already selected; loaded rows are matched to them by authorityCode in
     * authority mode and by id in role mode.
     */
    private var mCurrentData: MutableList<AuthorityBean>? = null
    /**
     *@type
     * 0-选择权限并返回给调用页面
     * 1-选择员工时选择权限
     * 2-选择员工时选择权限组
     */
    private var mType: Int = 0
    /**
     * Sent as empId in the save requests of modes 1 and 2.
     */
    private var mEmpID: String? = null
    override fun initView() {
        mAdapter = AuthorityListAdapter(null, null, 2)
        mCurrentData = intent.getSerializableExtra("CURRENT_DATA") as MutableList<AuthorityBean>
        mType = intent.getIntExtra("TYPE", 0)
        mEmpID = intent.getStringExtra("EMPID")
        // Modes 0 and 1 share the authority title; any other mode gets the group title.
        setTitle(if (mType == 0 || mType == 1) "权限选择" else "权限组选择")
        setRightBg(R.drawable.selector_complete)
        findViewById<ImageButton>(R.id.searchRight).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rvAuthorityList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvAuthorityList).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.rvAuthorityList).adapter = mAdapter
        findViewById<SmartRefreshLayout>(R.id.smart).setOnRefreshListener(this)
        findViewById<SmartRefreshLayout>(R.id.smart).setOnLoadmoreListener(this)
        // Completion button handler; what it does depends on mType.
        findViewById<ImageView>(R.id.iv_right).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // When no row is checked, nothing is returned or saved and a toast is shown
                // instead.
                if (mAdapter?.checkData == null || mAdapter?.checkData!!.size <= 0) {
                    showToast("请先选择权限", false)
                    return
                }
                // Shared by modes 1 and 2. On a successful body it shows a toast, posts
                // EventMessageBean(20) on the default EventBus and then finishes.
                val simpleCallback = object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<Any?>?>(
                    this@AuthoritySelectorActivity
                ) {
                    override fun onSuccess(response: Response<BaseResponseBean<Any?>?>?) {
                        super.onSuccess(response)
                        if (response!!.body()!!.isSuccess(
                                false,
                                supportFragmentManager
                            )
                        ) {
                            showToast("保存成功", true)
                            EventBus.getDefault()
                                .post(EventMessageBean(20))
                            finish()
                        }
                    }

                    override fun onError(response: Response<BaseResponseBean<Any?>?>?) {
                        super.onError(response)
                        loadError(response!!.exception, "employee_edit")
                    }
                }
                // Common fields of the save request; the mode 1 and mode 2 branches each add their
                // own array to them.
                val params = JsonObject()
                params.addProperty("actionType", "Create")
                params.addProperty("empId", mEmpID)
                // A mType other than 0, 1 or 2 matches no branch, so the click does nothing past
                // the empty check.
                when (mType) {
                    0 -> {
                        var bundle = Bundle()
                        // Mode 0 puts the checked list under CHECK_DATA in the intent that started
                        // this activity and returns it with RESULT_OK.
                        bundle.putSerializable("CHECK_DATA", mAdapter?.checkData as Serializable)
                        intent.putExtras(bundle)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                    1 -> {
                        // Mode 1 collects authority codes. Gson turns the list into JSON text,
                        // which is parsed back into a JsonArray so it can be added to the
                        // JsonObject; codes A and B become ["A","B"].
                        val strArray = ArrayList<String>()
                        for (authority in mAdapter?.checkData!!) {
                            strArray.add(authority.authorityCode)
                        }
                        val jsonArray = JsonParser().parse(Gson().toJson(strArray)).asJsonArray
                        params.add("authorityCodes", jsonArray)
                        NetUtils.getInstance().requestPostNetWithUrl(
                            this@AuthoritySelectorActivity,
                            Constant.EMPLOYEE + "specifyAuthorityCD",
                            params,
                            simpleCallback
                        )
                    }
                    2 -> {
                        // Mode 2 collects ids, which in this mode were copied from role ids in
                        // roleCallBack.
                        val strArray = ArrayList<String>()
                        for (authority in mAdapter?.checkData!!) {
                            strArray.add(authority.id)
                        }
                        val jsonArray = JsonParser().parse(Gson().toJson(strArray)).asJsonArray
                        params.add("roleIds", jsonArray)
                        NetUtils.getInstance().requestPostNetWithUrl(
                            this@AuthoritySelectorActivity,
                            Constant.EMPLOYEE + "roleCD",
                            params,
                            simpleCallback
                        )
                    }
                }
            }
        })
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
    }

    /**
     * Builds one request whose parameters, endpoint and callback are all chosen by whether mType
     * is 2.
     */
    override fun initData() {
        val params = JsonObject()
        // The authority tree is requested with codePath "app" and no paging. Roles are requested
        // by page, with current set to mCurrentPage and 30 rows per page.
        if (mType != 2) {
            params.addProperty("codePath", "app")
        } else {
            params.addProperty("current", mCurrentPage)
            params.addProperty("size", 30)
        }


        // Handles the authority-tree response.
        val simpleCallback = object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<List<AuthorityBean>>?>(this) {
            override fun onError(response: Response<BaseResponseBean<List<AuthorityBean>>?>?) {
                super.onError(response)
                loadError(response!!.exception, Constant.AUTHORITY + "tree")
            }

            override fun onSuccess(response: Response<BaseResponseBean<List<AuthorityBean>>?>?) {
                super.onSuccess(response)
                if ((response!!.body() as BaseResponseBean<*>).isSuccess(
                        true,
                        supportFragmentManager
                    )
                ) {
                    val responseBody = (response.body() as BaseResponseBean<*>?)?.response
                    var data = responseBody?.body as List<AuthorityBean?>?
                    var treeData = data?.get(0)?.children as MutableList<AuthorityBean>
                    // Each child is checked when its authorityCode equals that of any preselected
                    // item. Deeper levels of the tree are not visited here.
                    for (tree in treeData) {
                        if (mCurrentData != null && mCurrentData!!.size > 0) {
                            for (item in mCurrentData!!) {
                                if (tree?.authorityCode == item?.authorityCode && tree != null) {
                                    tree?.setChecked(true)
                                }

                            }
                        }
                    }
                    // Replaces the whole list each time, so authority mode has no paging.
                    mAdapter?.setNewData(treeData)
                }
            }

            // Stops both the refresh and load-more animations whether the request succeeded or
            // failed.
            override fun onFinish() {
                super.onFinish()
                findViewById<SmartRefreshLayout>(R.id.smart).finishLoadmore()
                findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh()
            }

        }


        // Handles a page of roles, wrapping each one as an AuthorityBean.
        val roleCallBack = object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<RoleBean>>(this) {
            override fun onError(response: Response<BaseResponseBean<RoleBean>>?) {
                super.onError(response)
                loadError(response!!.exception, Constant.ROLE + "page")
            }

            override fun onSuccess(response: Response<BaseResponseBean<RoleBean>>?) {
                super.onSuccess(response)
                if (response!!.body().isSuccess(true, supportFragmentManager)) {
                    var responseBody = response.body()
                    var dbBean = responseBody.response.body as RoleBean
                    // Roles are wrapped as AuthorityBean with type 2 so the same adapter can show
                    // them.
                    // A later page is added after the rows already shown.
                    var data = if (mCurrentPage == 1) ArrayList<AuthorityBean>() else ArrayList(mAdapter!!.data)
                    for (role in dbBean.records) {
                        var bean = AuthorityBean()
                        bean.setId(role.getId())
                        bean.setName(role.getName())
                        bean.setDescription(role.getDescription())
                        bean.setCompanyId(role.companyId)
                        bean.type = 2
                        // A role is checked when its id equals the id of any preselected item.
                        if (mCurrentData != null) {
                            for (item in mCurrentData!!) {
                                if (item.id == role.id) {
                                    bean.setChecked(true)
                                }
                            }
                        }
                        data.add(bean)
                        // setNewData replaces the adapter list each time, so after this loop the
                        // list holds the earlier pages' rows and this page's records.
                        mAdapter?.setNewData(data)
                    }
                }
            }

            override fun onFinish() {
                super.onFinish()
                findViewById<SmartRefreshLayout>(R.id.smart).finishLoadmore()
                findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh()
            }

        }


        // Because endpoint and callback use the same condition, the tree endpoint is always paired
        // with simpleCallback and the role endpoint with roleCallBack.
        NetUtils.getInstance().requestPostNetWithUrl(
            this,
            (if (mType != 2) Constant.AUTHORITY + "tree" else Constant.ROLE + "page"),
            params,
            if (mType != 2) simpleCallback else roleCallBack
        )
    }


    /**
     * Starts at 1. In roleCallBack, page 1 starts from an empty list, while later pages append to
     * the rows already shown.
     */
    private var mCurrentPage = 1
    /**
     * Resets to the first page and reloads. In role mode this rebuilds the list from empty.
     */
    override fun onRefresh(refreshlayout: RefreshLayout) {
        mCurrentPage = 1
        initData()
    }

    /**
     * Outside role mode there is nothing more to load, so the spinner is stopped at once and the
     * page number stays the same.
     */
    override fun onLoadmore(refreshlayout: RefreshLayout) {
        if (mType != 2) {
            findViewById<SmartRefreshLayout>(R.id.smart).finishLoadmore()
            return
        }
        // For example, after two load-mores on a fresh screen the request asks for current 3,
        // which covers rows 61 to 90 at 30 per page.
        mCurrentPage += 1
        initData()
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    /**
     * Layout for this screen; initView looks up rvAuthorityList and smart in it.
     */
    override fun getLayoutResId(): Int {
        return R.layout.activity_authority_selector
    }
}
