/*
 * Lets the user pick one of two sales "high" roles and view, add or remove the users assigned to
 * it. initData loads the role list into parallel lists of role beans and names, and the dropdown
 * built from those names sets mRoleId and mRole and then loads that role's members. Each member
 * load rebuilds mUserId, the shared list of member codes that the SAVE and DELETE requests send.
 * Adding needs a chosen role and a completed member load, and every successful SAVE or DELETE
 * reloads the members.
 */
package com.valvidex.hiwork.mine.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.ContactBean
import com.valvidex.hiwork.bean.RoleAssignBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.mine.adapter.RoleAssignAdapter
import com.valvidex.hiwork.oa.score.activity.SelectUserFromContactActivity
import com.valvidex.hiwork.saleTriangle.bean.UserRoleBean
import com.valvidex.hiwork.utils.DialogUtils
import com.valvidex.hiwork.utils.NetUtils
import com.valvidex.hiwork.utils.PopUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_TextAndPositionCallback
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralPop
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_PopUtils
import kotlinx.android.synthetic.main.activity_high_role_assign.*

class HighAssignActivity : BaseActivity(), View.OnClickListener {
    // Built on the first tap of the role selector and reused after that, so its entries are the
    // names present at that moment.
    private var mHighRolePop: FreeUI_GeneralPop? = null
    private var mHighRoleAdapter: RoleAssignAdapter? = null

    // Full role list from getRoleList, which is then filtered into mHighRoleList.
    private var mRoleList: java.util.ArrayList<UserRoleBean.UserRole>? = null
    private var mHighRoleList: java.util.ArrayList<UserRoleBean.UserRole>? = null
    private var mRoleListId: java.util.ArrayList<UserRoleBean.UserRole>? = null

    // Popup entries, in the same order as mHighRoleList, so a popup position indexes straight into
    // that list.
    private var mHighRoleStrList: ArrayList<String> = ArrayList()

    // objId of the selected role as text, empty until a role is chosen. Both the add button and
    // the delete callback check it before doing anything.
    var mRoleId: String = ""
    // roleCode of the selected role, which decides which member field getPeople reads.
    private var mRole: String? = ""
    // False from a role change until its members arrive, so the add button stays blocked while
    // mUserId may still hold another role's codes.
    private var mPeopleLoaded = false
    // Request code that onActivityResult matches to the contact picker launched from ivAddPeople.
    private var REQUEST_ADD_HIGH_ROLE = 10001
    override fun getLayoutResId(): Int {
        return R.layout.activity_high_role_assign
    }

    // Only the role list is fetched at start; members are loaded after the user chooses a role.
    override fun initData() {
        getRole()
    }

    override fun initView() {
        setRightGone()
        title = "高级角色分配"
        setOnClick()
        // Starts with no data, so the empty view shows until getPeople supplies members.
        mHighRoleAdapter = RoleAssignAdapter(null, object : RoleAssignAdapter.OnRoleAssignClick {
            override fun delete(item: RoleAssignBean.RoleCheckInfoBean.DataBean.UserRoleBean) {
                if (TextUtils.isEmpty(mRoleId)) {
                    showToast("获取角色信息失败，请退出重试", false)
                    return
                }
                // The removal only runs after the user confirms this dialog.
                DialogUtils.getDialogWithMyConfirmCallBack("确定要删除" + item.user_name + "吗？", object : FreeUI_CommonCallback {
                    override fun onSuccess() {
                        // The list is reduced to the single user being removed, so DELETE targets
                        // only that code. The full list is put back once the request is built.
                        val members = ArrayList(mUserId)
                        mUserId.clear()
                        mUserId.add(item.user_code)
                        deleteHighRolePeople()
                        // On success, the response callback removes the same code from this
                        // restored list and then reloads the members.
                        mUserId.clear()
                        mUserId.addAll(members)
                    }
                }).show(supportFragmentManager, "deleteAddRole()")
            }

        })
        // Members are laid out three per row.
        rcyPeople.layoutManager = GridLayoutManager(this, 3)
        rcyPeople.adapter = mHighRoleAdapter
        mHighRoleAdapter?.setEmptyView(R.layout.view_load_empty)
    }

    private fun setOnClick() {
        flHighRole.setOnClickListener(this)
        ivAddPeople.setOnClickListener(this)


    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.flHighRole -> {
                // An empty list means getRole has not succeeded yet, so there is nothing to offer.
                if (mHighRoleStrList.size == 0) {
                    showToast("获取高级角色失败!", false)
                    return
                }
                if (mHighRolePop == null) {
                    mHighRolePop = PopUtils.getOneChoosePop(applicationContext,
                            flHighRole.width,
                            mHighRoleStrList,
                            ivHighRole,
                            object : FreeUI_TextAndPositionCallback {
                                @SuppressLint("SetTextI18n")
                                override fun onSuccess(value: String, position: Int) {
                                    tvHighRole.text = value
                                    // Example: choosing the second entry (position 1) takes the
                                    // objId and roleCode of the second element of mHighRoleList.
                                    mRoleId = mHighRoleList?.get(position)?.objId.toString()
                                    mRole = mHighRoleList?.get(position)?.roleCode.toString()
                                    mPeopleLoaded = false
                                    getPeople()

                                }
                            })
                }
                // Tapping the selector again while it is open closes it instead of reopening it.
                if (mHighRolePop!!.isShowing) {
                    mHighRolePop!!.dismiss()
                } else {
                    FreeApi_PopUtils.setArrowShow(ivHighRole)
                    mHighRolePop!!.showAsDropDown(flHighRole, 0, 0)
                }

            }
            R.id.ivAddPeople -> {
                if (TextUtils.isEmpty(mRoleId)) {
                    showToast("请先选择高级角色", false)
                    return
                }
                // Blocks adding until getPeople has filled mUserId, because the SAVE request sends
                // the whole list.
                if (!mPeopleLoaded) {
                    showToast("获取角色信息失败，请退出重试", false)
                    return
                }
                startActivityForResult(SelectUserFromContactActivity::class.java, REQUEST_ADD_HIGH_ROLE)
            }
        }
    }

    // Posts an empty body and keeps only roles whose code is SALES_SUPPER_ROLE or SALES_VALUE_PMO.
    private fun getRole() {
        val params = JsonObject()
        NetUtils.getInstance().requestPostNetWithURL(this,
                Constant.REQUEST_SALE_THREE2 + "/getRoleList",
                params,
                object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<UserRoleBean>>(this as AppCompatActivity?) {
                    @SuppressLint("SetTextI18n")
                    override fun onSuccess(response: Response<BaseResponseBean<UserRoleBean>>) {
                        super.onSuccess(response)
                        if (response.body().isSuccess(true, supportFragmentManager)) {
                            // Fresh lists replace any earlier ones on each success, so a repeated
                            // call does not duplicate entries.
                            mHighRoleList = java.util.ArrayList()
                            mHighRoleStrList = java.util.ArrayList()
                            mRoleListId = java.util.ArrayList()
                            mRoleList = response.body()?.response?.body?.userRole as java.util.ArrayList<UserRoleBean.UserRole>?

                            for (role in mRoleList!!) {
                                // Example: the codes [OTHER, SALES_VALUE_PMO, SALES_SUPPER_ROLE]
                                // yield mHighRoleList = [PMO role, SUPPER role], kept in response
                                // order.
                                if (role.roleCode.equals("SALES_SUPPER_ROLE")) {
                                    mHighRoleList?.add(role)
                                    role.roleName?.let { mHighRoleStrList.add(it) }
                                }
                                if (role.roleCode.equals("SALES_VALUE_PMO")) {
                                    mHighRoleList?.add(role)
                                    role.roleName?.let { mHighRoleStrList.add(it) }
                                }
                            }

                        }
                    }

                    override fun onError(response: Response<BaseResponseBean<UserRoleBean>>) {
                        super.onError(response)
                        loadError(response.exception, "getRoleList")
                    }
                })
    }

    private fun getPeople() {
        val params = JsonObject()
        // departmentId is always sent as 0 here, as in both empoweredUser requests.
        params.addProperty("roleId", mRoleId)
        params.addProperty("departmentId", 0)
        NetUtils.getInstance().requestPostNetWithURL(this,
                Constant.REQUEST_SALE_THREE2 + "/getRoleCheckInfo",
                params,
                object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<RoleAssignBean>>(this as AppCompatActivity?) {
                    override fun onSuccess(response: Response<BaseResponseBean<RoleAssignBean>>) {
                        super.onSuccess(response)
                        if (response.body().isSuccess(true, supportFragmentManager)) {
                            val roleCheckInfo = response.body()?.response?.body?.roleCheckInfo
                            if (roleCheckInfo != null) {
                                if (roleCheckInfo.size > 0) {
                                    // Only the first roleCheckInfo entry and its first data
                                    // element are read.
                                    val data = roleCheckInfo[0].data
                                    // mUserId is rebuilt from the server's member list, so local
                                    // changes made before this point are replaced.
                                    mUserId.clear()

                                    // The response carries a separate list for each role code, and
                                    // mRole selects which one fills mUserId and the grid.
                                    when (mRole) {
                                        "SALES_SUPPER_ROLE" -> {
                                            for (user in data[0].saleS_SUPPER_ROLE) {
                                                mUserId.add(user.user_code)
                                            }
                                            mHighRoleAdapter?.setNewData(data[0].saleS_SUPPER_ROLE)
                                        }
                                        "SALES_VALUE_PMO" -> {
                                            for (user in data[0].saleS_VALUE_PMO) {
                                                mUserId.add(user.user_code)
                                            }
                                            mHighRoleAdapter?.setNewData(data[0].saleS_VALUE_PMO)
                                        }
                                    }
                                    // Set after any successful non-empty response, even if mRole
                                    // matched neither branch.
                                    mPeopleLoaded = true
                                }
                            }
                        }

                    }

                    override fun onError(response: Response<BaseResponseBean<RoleAssignBean>>) {
                        super.onError(response)
                        loadError(response.exception, "getRoleCheckInfo")
                    }
                })
    }

    // Current member codes of the selected role, shared by getPeople, the delete callback,
    // onActivityResult and both request builders.
    internal var mUserId = ArrayList<String>()
    fun deleteHighRolePeople() {
        val params = JsonObject()
        params.addProperty("roleId", mRoleId)
        params.addProperty("departmentId", 0)
        params.addProperty("TransactionType", "DELETE")
        val gson = Gson()
        // Gson turns the list into JSON text, which is parsed back into a JsonArray; for example
        // ["u1"] becomes a one-element array.
        val jsonArray1 = JsonParser().parse(gson.toJson(mUserId))
        // Copy taken before returning, because the caller puts the full list back into mUserId
        // straight after this call.
        val deletedIds = ArrayList(mUserId)
        params.add("userIds", jsonArray1.asJsonArray)

        NetUtils.getInstance().requestPostNetWithURL(this,
                Constant.BASE_SALE_THREE_JAVA_URL + "sales3/user/empoweredUser",
                params,
                object : FreeUI_SimpleDialogEntityCallBack<com.valvidex.hiwork.bean.net.BaseResponseBean<*>>(this as AppCompatActivity?) {
                    override fun onSuccess(response: Response<BaseResponseBean<*>>) {
                        if (response.body().isSuccess(true, supportFragmentManager)) {
                            showToast("删除成功", true)
                            // Removes every occurrence of the deleted code from the restored list
                            // before the reload replaces it anyway.
                            mUserId.removeAll(deletedIds)
                            getPeople()
                        }
                    }

                    override fun onError(response: Response<BaseResponseBean<*>>) {
                        super.onError(response)
                        loadError(response.exception, "DELETEempoweredUser")
                    }
                })

    }

    // Sends SAVE with the whole mUserId list, the existing members plus the newly picked one. For
    // example, members ["u1","u2"] plus the pick "u3" are sent as ["u1","u2","u3"].
    private fun addHighRolePeople() {
        val params = JsonObject()
        params.addProperty("roleId", mRoleId)
        params.addProperty("departmentId", 0)
        params.addProperty("TransactionType", "SAVE")
        val gson = Gson()
        val jsonArray1 = JsonParser().parse(gson.toJson(mUserId))
        params.add("userIds", jsonArray1.asJsonArray)

        NetUtils.getInstance().requestPostNetWithURL(this,
                Constant.BASE_SALE_THREE_JAVA_URL + "sales3/user/empoweredUser",
                params,
                object : FreeUI_SimpleDialogEntityCallBack<com.valvidex.hiwork.bean.net.BaseResponseBean<*>>(this as AppCompatActivity?) {
                    override fun onSuccess(response: Response<BaseResponseBean<*>>) {
                        if (response.body().isSuccess(true, supportFragmentManager)) {
                            showToast("添加成功", true)
                            getPeople()
                        }
                    }

                    override fun onError(response: Response<BaseResponseBean<*>>) {
                        super.onError(response)
                        loadError(response.exception, "empoweredUser")
                    }
                })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes, and cancelled picks, are ignored.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == REQUEST_ADD_HIGH_ROLE)) {
            // The picker is expected to return a Serializable ContactBean under the "data" extra;
            // a missing intent or extras throws here.
            val bean = data!!.extras!!.getSerializable("data") as ContactBean
            // The pick is appended to the loaded member list, so the following SAVE carries both
            // old and new codes.
            mUserId.add(bean.employeeID)
            addHighRolePeople()
        }
    }

    // Returns no extra view entity for the base class.
    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

}
