/*
 * Shows one employee's profile together with a single list that mixes the employee's directly
 * assigned authorities and roles, and lets the user view, delete or add to them. initView reads
 * two intent extras, builds the list adapter with a delete callback, and wires the add button and
 * item clicks. initData loads the employee detail and fills both the header text views and the
 * list. Roles become AuthorityBean rows with type 2, and that type decides which endpoint a delete
 * uses, which rows go to the selector and which rows open a detail popup. An EventBus event of
 * type 20 reloads everything, and the subscription opened in initView is closed in onDestroy.
 */
package com.valvidex.hiwork.user.employee

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.EventMessageBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.user.adapter.EmployeeAuthorityListAdapter
import com.valvidex.hiwork.user.authority.AuthoritySelectorActivity
import com.valvidex.hiwork.user.bean.AuthorityBean
import com.valvidex.hiwork.user.bean.EmployeeBean
import com.valvidex.hiwork.user.bean.RoleBean
import com.valvidex.hiwork.user.view.AuthorityPop
import com.valvidex.hiwork.user.view.BottomDialog
import com.valvidex.hiwork.utils.DialogUtils
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import kotlinx.android.synthetic.main.activity_staff_authority.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.os.Bundle

class StaffAuthorityActivity : BaseActivity() {
    /**
     * Read from the "id" extra and sent only as the id of the detail request in initData.
     */
    private var mID: String? = null
    /**
     * Read from the separate "EMPID" extra; it is sent as empId in delete requests and passed to
     * the selector screen, while mID is used only for loading.
     */
    var mEmpID: String? = null
    var mEmployeeAuthorityAdapter: EmployeeAuthorityListAdapter? = null
    /**
     * Created on the first role click and reused for later clicks, so at most one popup instance
     * is held.
     */
    var detailsPop: AuthorityPop? = null
    override fun getLayoutResId(): Int {
        return R.layout.activity_staff_authority
    }

    override fun initView() {
        setTitle("部门人员操作")
        //注册事件
        EventBus.getDefault().register(this)
        mID = intent.getStringExtra("id")
        mEmpID = intent.getStringExtra("EMPID")

        // Starts with null data; rows arrive only when initData's response calls setNewData.
        mEmployeeAuthorityAdapter =
            EmployeeAuthorityListAdapter(null, object : EmployeeAuthorityListAdapter.EditAuthorityCallback {
                override fun onDeleteListener(item: AuthorityBean) {
                    // Nothing is sent until the user confirms; both branches share params carrying
                    // actionType Delete and empId.
                    val dialog =
                        DialogUtils.getDialogWithMyConfirmCallBack("确定删除本权限吗?", object : FreeUI_CommonCallback {
                            override fun onSuccess() {
                                val params = JsonObject()
                                params.addProperty("actionType", "Delete")
                                params.addProperty("empId", mEmpID)
                                // Rows of type 2 are the roles built in initData, so they are
                                // deleted by id through roleCD; every other row is deleted by
                                // authorityCode through specifyAuthorityCD.
                                if (item != null && item.getType() == 2) {
                                    // Gson serialises the one-element list, for example an id r1
                                    // becomes the text ["r1"], and JsonParser turns that text back
                                    // into a JsonArray so it can be added to params.
                                    val mIds: List<String?> = mutableListOf(item.getId())
                                    val parser = JsonParser()
                                    val mJsonArray = parser.parse(Gson().toJson(mIds)).asJsonArray

                                    params.add("roleIds", mJsonArray)
                                    val simpleDialogEntityCallBack: FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<*>> =
                                        object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<*>>(
                                            this@StaffAuthorityActivity
                                        ) {
                                            override fun onSuccess(response: Response<BaseResponseBean<*>>) {
                                                super.onSuccess(response)
                                                // The row is removed locally only after the server
                                                // reports success, so a failed delete leaves the
                                                // list untouched and no reload is needed either way.
                                                if (response.body()!!.isSuccess(false, supportFragmentManager)) {
                                                    showToast("删除成功", true)
                                                    mEmployeeAuthorityAdapter?.remove(item)
                                                }
                                            }

                                            override fun onError(response: Response<BaseResponseBean<*>>) {
                                                super.onError(response)
                                                loadError(
                                                    response.exception,
                                                    "authority_delete"
                                                )
                                            }
                                        }
                                    NetUtils.getInstance().requestPostNetWithUrl(
                                        this,
                                        Constant.EMPLOYEE + "roleCD",
                                        params,
                                        simpleDialogEntityCallBack
                                    )
                                } else {
                                    // Same one-element array wrapping as the role branch, but
                                    // built from authorityCode instead of id.
                                    val mIds: List<String?> = mutableListOf(item?.authorityCode)
                                    val parser = JsonParser()
                                    val mJsonArray = parser.parse(Gson().toJson(mIds)).asJsonArray

                                    params.add("authorityCodes", mJsonArray)
                                    val simpleDialogEntityCallBack: FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<*>> =
                                        object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<*>>(
                                            this@StaffAuthorityActivity
                                        ) {
                                            override fun onSuccess(response: Response<BaseResponseBean<*>>) {
                                                super.onSuccess(response)
                                                if (response.body()!!.isSuccess(false, supportFragmentManager)) {
                                                    showToast("删除成功", true)
                                                    mEmployeeAuthorityAdapter?.remove(item)
                                                }
                                            }

                                            override fun onError(response: Response<BaseResponseBean<*>>) {
                                                super.onError(response)
                                                loadError(
                                                    response.exception,
                                                    "authority_delete"
                                                )
                                            }
                                        }
                                    NetUtils.getInstance().requestPostNetWithUrl(
                                        this,
                                        Constant.EMPLOYEE + "specifyAuthorityCD",
                                        params,
                                        simpleDialogEntityCallBack
                                    )
                                }
                            }
                        })
                    dialog.show(supportFragmentManager, "delete_authority")
                }
            })
        rvAuthorityList.layoutManager = LinearLayoutManager(this@StaffAuthorityActivity)
        rvAuthorityList.itemAnimator = DefaultItemAnimator()
        rvAuthorityList.adapter = mEmployeeAuthorityAdapter
        // This layout is shown whenever the adapter holds no rows, including the time before
        // initData's response arrives.
        mEmployeeAuthorityAdapter?.setEmptyView(R.layout.view_load_error)
        findViewById<ImageView>(R.id.iv_right).setOnClickListener {
            // The bottom dialog offers two choices; its callback decides which kind of row is sent
            // to the selector.
            val dialog = BottomDialog()
            dialog.setData(
                "选择权限或权限组",
                "添加权限",
                "添加权限组",
                ""
            )
            dialog.show(supportFragmentManager, "bottom_dialog")

            dialog.setClick(object : BottomDialog.SelectorListener {
                override fun onItemClickListener(which: Int) {
                    // When which is 1001, only non-role, non-null rows are passed as CURRENT_DATA
                    // with TYPE 1; any other value sends only the role rows with TYPE 2, so the
                    // selector receives just the items of the kind being added.
                    if (which == 1001) {
                        val classificationBean = ArrayList<AuthorityBean>()
                        mEmployeeAuthorityAdapter?.data?.forEach {
                            if (it?.getType() == 2 || it == null) {
                                return@forEach
                            }
                            classificationBean.add(it)
                        }
                        val bundle = Bundle()
                        bundle.putSerializable("CURRENT_DATA", classificationBean)
                        bundle.putInt("TYPE", 1)
                        bundle.putString("EMPID", mEmpID)
                        startActivity(AuthoritySelectorActivity::class.java, bundle)
                    } else {
                        val classificationBean = ArrayList<AuthorityBean>()
                        mEmployeeAuthorityAdapter?.data?.forEach {
                            if (it?.getType() == 2) {
                                classificationBean.add(it)
                            }
                        }
                        val bundle = Bundle()
                        bundle.putSerializable("CURRENT_DATA", classificationBean)
                        bundle.putInt("TYPE", 2)
                        bundle.putString("EMPID", mEmpID)
                        startActivity(AuthoritySelectorActivity::class.java, bundle)

                    }
                }

            })

        }
        mEmployeeAuthorityAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Only role rows react to a click; a click on a plain authority row does nothing.
                if (mEmployeeAuthorityAdapter?.data?.get(position)?.getType() == 2) {
                    val simpleDialogEntityCallBack: FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<AuthorityBean>> =
                        object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<AuthorityBean>>(this@StaffAuthorityActivity) {
                            override fun onSuccess(response: Response<BaseResponseBean<AuthorityBean>>) {
                                super.onSuccess(response)
                                if (response.body()!!.isSuccess(
                                        true,
                                        supportFragmentManager
                                    )
                                ) {
                                    // A success response without a body ends with a toast, and no
                                    // popup is shown.
                                    val body = response.body()!!.response.body
                                    if (body == null) {
                                        showToast("未获取到权限组信息", false)
                                        return
                                    }

                                    if (detailsPop == null) {
                                        detailsPop = AuthorityPop(this@StaffAuthorityActivity)
                                    }
                                    // The reused popup gets the new role's data before each show,
                                    // so it never displays an earlier role.
                                    detailsPop!!.setData(body)
                                    // The clicked row view supplies the window for the popup,
                                    // which is centred with no offset.
                                    detailsPop!!.showAtLocation(view, Gravity.CENTER, 0, 0)
                                }
                            }

                            override fun onError(response: Response<BaseResponseBean<AuthorityBean>>) {
                                super.onError(response)
                                loadError(
                                    response.exception,
                                    Constant.ROLE + "getDetail"
                                )
                            }
                        }
                    val jsonObject = JsonObject()
                    // This is the role id that initData copied from RoleRecordBean.id.
                    jsonObject.addProperty("id", mEmployeeAuthorityAdapter?.getItem(position)?.id)
                    NetUtils.getInstance().requestPostNetWithUrl(
                        this,
                        Constant.ROLE + "getDetail",
                        jsonObject,
                        simpleDialogEntityCallBack
                    )
                }
            }
        })

    }
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun getEventMessage(message: EventMessageBean) {
        when (message.type) {
            // Type 20 refreshes user info and then reloads the employee detail; every other type
            // is ignored.
            20 -> {
                getUserInfo2()
                initData()
            }
        }
    }
    override fun initData() {
        // The response callback replaces the list and rewrites every header field, so calling
        // initData again gives a full refresh.
        val callback =
            object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<EmployeeBean>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<EmployeeBean>>) {
                    super.onSuccess(response)
                    if (response.body()!!
                            .isSuccess(true, supportFragmentManager)
                    ) {
                        val response1 = response.body()
                        val bean = response1!!.response.body
                        // Roles are appended to the authorities list object itself, so the adapter
                        // shows authorities first and then roles in server order; each role row
                        // carries only name, description, id and type 2.
                        val list = bean.authorities as MutableList<AuthorityBean>
                        for (record in bean.roles as MutableList<RoleBean.RoleRecordBean>) {
                            val authority = AuthorityBean()
                            authority.name = record.name
                            authority.description = record.description
                            authority.id = record.id
                            authority.type = 2
                            list.add(authority)
                        }
                        mEmployeeAuthorityAdapter?.setNewData(list)
                            tvName.text = bean.name
                        tvStatus.text = bean.status
                        // Cleared first so the loop's empty check places the first post without a
                        // leading separator; posts A and B give "A;B".
                        tvGrade.text = ""
                        for (post in bean.posts) {
                            if (TextUtils.isEmpty(tvGrade.text.toString())) {
                                tvGrade.text = post
                            } else {
                                tvGrade.text = tvGrade.text.toString() + ";" + post
                            }
                        }
                        // The avatar text is the first character of the name, so a name Lee shows
                        // L.
                        tvHead.text = bean.name.substring(0, 1)
                        // satrap and satrap2 are joined by satrapname using the same empty check
                        // and ";" rule as the posts.
                        tvSatrap.text = ""
                        for (post in bean.satrap) {
                            if (TextUtils.isEmpty(tvSatrap.text.toString())) {
                                tvSatrap.text = post.satrapname
                            } else {
                                tvSatrap.text = tvSatrap.text.toString() + ";" + post.satrapname
                            }
                        }
                        tvSatrap2.text = ""
                        for (post in bean.satrap2) {
                            if (TextUtils.isEmpty(tvSatrap2.text.toString())) {
                                tvSatrap2.text = post.satrapname
                            } else {
                                tvSatrap2.text = tvSatrap2.text.toString() + ";" + post.satrapname
                            }
                        }
                    }
                }

                override fun onError(response: Response<BaseResponseBean<EmployeeBean>>) {
                    super.onError(response)
                    loadError(response.exception, Constant.EMPLOYEE + "detail")
                }
            }
        val jsonObject = JsonObject()
        // The request id comes from mID, not mEmpID.
        jsonObject.addProperty("id", mID)
        NetUtils.getInstance().requestPostNetWithUrl(this, Constant.EMPLOYEE + "detail", jsonObject, callback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the subscriber here stops the event bus from holding this activity and
        // delivering reloads after it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returning null gives BaseActivity no extra view entity to add.
     */
    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }
}
