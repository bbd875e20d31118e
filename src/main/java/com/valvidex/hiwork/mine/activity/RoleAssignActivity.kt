/*
 * Lets a user see and change which employees hold each sales role in a chosen department. On
 * start, the activity fetches the role list to learn each role code's object id. It then fetches
 * the department list, selects the first department and asks who holds each role there.
 * setShowView fills seven grid adapters for the multi-person roles and four text rows for the
 * single-holder roles. Add, replace and delete clicks store the target role id, role code,
 * operation type and user id list in shared fields, go through the contact picker and a confirm
 * dialog, post the user id list, and reload the holders after a successful post.
 */
package com.valvidex.hiwork.mine.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.ContactBean
import com.valvidex.hiwork.bean.RoleAssignBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.mine.adapter.RoleAssignAdapter
import com.valvidex.hiwork.oa.score.activity.SelectUserFromContactActivity
import com.valvidex.hiwork.saleTriangle.bean.DepartmentBean
import com.valvidex.hiwork.saleTriangle.bean.UserRoleBean
import com.valvidex.hiwork.utils.DialogUtils
import com.valvidex.hiwork.utils.NetUtils
import com.valvidex.hiwork.utils.PopUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_TextAndPositionCallback
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralPop
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_PopUtils
import kotlinx.android.synthetic.main.activity_role_assign.*

class RoleAssignActivity : BaseActivity(), View.OnClickListener {

    // Grid adapters for the multi-person roles. setShowView fills each one from the matching list
    // in the holder response, or sets it to null so its empty view shows when that role has nobody
    // in the selected department.
    private var mSalesPersonadApter: RoleAssignAdapter? = null
    private var mSalesPersonBeforeAdapter: RoleAssignAdapter? = null
    private var mSalesCarryPersonApter: RoleAssignAdapter? = null
    private var mApproveApter: RoleAssignAdapter? = null
    private var mSaleGApter: RoleAssignAdapter? = null
    private var mCarryGApter: RoleAssignAdapter? = null
    private var mSaleBeforeGApter: RoleAssignAdapter? = null

    // Role list from getRole. Its entries are matched by role code to fill the role id fields
    // below.
    private var mRoleList: ArrayList<UserRoleBean.UserRole>? = null
    override fun getLayoutResId(): Int {
        return R.layout.activity_role_assign
    }

    override fun initData() {
        // Starts the chain getRole, then getDivision, then getPeople. Each step is started from
        // the previous request's success callback, so holders load only after roles and
        // departments have come back.
        getRole()
    }

    // Department chooser. It is built once, on the first tap, from mDivisionStrList; later taps
    // only show or dismiss it.
    private var mDivisionPop: FreeUI_GeneralPop? = null
    // Department beans and their names are kept in the same order: getDivision builds the name
    // list by walking the bean list from start to end. A position picked in the popup therefore
    // indexes straight into mDivisionList.
    private var mDivisionList: ArrayList<DepartmentBean.DataListBean>? = ArrayList()
    private var mDivisionStrList: ArrayList<String> = ArrayList()
    // Object id of the selected department. It is sent as departmentId in every add, delete and
    // holder query, so it must match the department whose holders are on screen.
    private var mDivisionID: String? = ""

    // Working state for the pending operation: the target role's object id, its role code
    // (onActivityResult switches on it) and the user id list to post. Click handlers overwrite
    // these before each add, replace or delete, and they must stay unchanged until the picker
    // result or the confirm dialog uses them.
    var mRoleID: String = ""
    var mRole: String = ""
    var mUserId: ArrayList<String> = ArrayList()

    // Request code shared by every add and replace launch. Which role a result belongs to is
    // decided by mRole, not by this code.
    private var REQUEST_ADD_ROLE_ASSIGN = 10001

    // Each role's object id (filled by getRole from its role code) is paired with the ids of the
    // users holding that role now (refilled by setShowView after each holder load). While a role
    // id is empty, that role's add, replace and delete buttons only show a toast.
    var mSaleBeforeRoleId: String = ""
    private var mSaleBeforeUserId: ArrayList<String> = ArrayList()
    var mSaleRoleId: String = ""
    private var mSaleUserId: ArrayList<String> = ArrayList()
    var mCarryRoleId: String = ""
    private var mCarryUserId: ArrayList<String> = ArrayList()
    private var mDepartRoleId: String = ""
    private var mDepartUserId: ArrayList<String> = ArrayList()
    private var mDesignRoleId: String = ""
    private var mDesignUserId: ArrayList<String> = ArrayList()
    private var mSaleBeforeWRoleId: String = ""
    private var mSaleBeforeWUserId: ArrayList<String> = ArrayList()
    private var mCarryWRoleId: String = ""
    private var mCarryWUserId: ArrayList<String> = ArrayList()
    var mApproveRoleId: String = ""
    private var mApproveUserId: ArrayList<String> = ArrayList()
    var mSaleBeforeGRoleId: String = ""
    private var mSaleBeforeGUserId: ArrayList<String> = ArrayList()
    var mCarryGRoleId: String = ""
    private var mCarryGUserId: ArrayList<String> = ArrayList()
    var mSaleGRoleId: String = ""
    private var mSaleGUserId: ArrayList<String> = ArrayList()

    // Filled from the role code SALES_SUPPER_ROLE in getRole.
    private var mSupperRoleId: String = ""

    private var mSupperUserId: ArrayList<String> = ArrayList()

    // Sets the title, hides the right-hand header control, wires click listeners and creates the
    // seven grids. setShowView reaches the adapters through safe calls, so if they were not
    // created first it would skip filling them without any error.
    override fun initView() {
        setRightGone()
        setTitle("角色分配")
        setOnClick()
        initAdapter()
    }

    // All add, delete and replace buttons plus the department frame go to onClick and are told
    // apart by view id there. Grid item clicks instead go to the click objects handed to each
    // adapter in initAdapter.
    private fun setOnClick() {
        flDivision.setOnClickListener(this)
        ivAddDepartment.setOnClickListener(this)
        ivDepDelete.setOnClickListener(this)
        ivDepReplace.setOnClickListener(this)
        ivAddDesiogn.setOnClickListener(this)
        ivDesDelete.setOnClickListener(this)
        ivDesReplace.setOnClickListener(this)
        ivAddPerBeWd.setOnClickListener(this)
        ivPerBeWdDelete.setOnClickListener(this)
        ivPerBeWdReplace.setOnClickListener(this)
        ivAddCarryWd.setOnClickListener(this)
        ivCarryWdDelete.setOnClickListener(this)
        ivCarryWdReplace.setOnClickListener(this)
        ivAddSale.setOnClickListener(this)
        ivAddSaleBefore.setOnClickListener(this)
        ivAddCarry.setOnClickListener(this)
        ivAddSaleGuide.setOnClickListener(this)
        ivAddPerBeGuide.setOnClickListener(this)
        ivAddCarryGuide.setOnClickListener(this)
        ivAddApprove.setOnClickListener(this)
    }

    private fun initAdapter() {
        // Each multi-person role gets a three-column grid that starts with no data, so the shared
        // empty layout shows until setShowView supplies holders. The item click object for each
        // grid is given this activity.
        mSalesPersonadApter = RoleAssignAdapter(null, SaleItemClick(this))
        rvSale.layoutManager = GridLayoutManager(this, 3)
        rvSale.adapter = mSalesPersonadApter
        mSalesPersonadApter?.setEmptyView(R.layout.view_load_empty)

        mSalesPersonBeforeAdapter = RoleAssignAdapter(null, SaleBeforeItemClick(this))
        rvSaleBefore.layoutManager = GridLayoutManager(this, 3)
        rvSaleBefore.adapter = mSalesPersonBeforeAdapter
        mSalesPersonBeforeAdapter?.setEmptyView(R.layout.view_load_empty)

        mSalesCarryPersonApter = RoleAssignAdapter(null, CarryItemClick(this))
        rvCarry.layoutManager = GridLayoutManager(this, 3)
        rvCarry.adapter = mSalesCarryPersonApter
        mSalesCarryPersonApter?.setEmptyView(R.layout.view_load_empty)

        mApproveApter = RoleAssignAdapter(null, ApproveItemClick(this))
        rvApprove.layoutManager = GridLayoutManager(this, 3)
        rvApprove.adapter = mApproveApter
        mApproveApter?.setEmptyView(R.layout.view_load_empty)

        mSaleGApter = RoleAssignAdapter(null, SaleGuideItemClick(this))
        rvSaleGuide.layoutManager = GridLayoutManager(this, 3)
        rvSaleGuide.adapter = mSaleGApter
        mSaleGApter?.setEmptyView(R.layout.view_load_empty)

        mCarryGApter = RoleAssignAdapter(null, CarryGuideItemClick(this))
        rvCarryGuide.layoutManager = GridLayoutManager(this, 3)
        rvCarryGuide.adapter = mCarryGApter
        mCarryGApter?.setEmptyView(R.layout.view_load_empty)

        mSaleBeforeGApter = RoleAssignAdapter(null, SaleBeforeGuideItemClick(this))
        rvPerBeGuide.layoutManager = GridLayoutManager(this, 3)
        rvPerBeGuide.adapter = mSaleBeforeGApter
        mSaleBeforeGApter?.setEmptyView(R.layout.view_load_empty)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.flDivision -> {
                // An empty name list means getDivision has not filled it (it failed, or it
                // returned no departments), so there is nothing to choose from.
                if (mDivisionStrList.size == 0) {
                    showToast("获取事业部失败!", false)
                    return
                }
                if (mDivisionPop == null) {
                    // Created lazily so it captures the name list that getDivision built. The
                    // popup width follows the tapped frame's width.
                    mDivisionPop = PopUtils.getOneChoosePop(
                            applicationContext,
                            flDivision.width,
                            mDivisionStrList,
                            ivDivision,
                            object : FreeUI_TextAndPositionCallback {
                                // position indexes mDivisionList because the names were added in
                                // the same order. Choosing a department shows its name and reloads
                                // that department's role holders.
                                override fun onSuccess(str: String?, position: Int) {
                                    tvDivision.text = str
                                    mDivisionID = mDivisionList!![position].objId
                                    getPeople(mDivisionID.toString())
                                }
                            })
                }
                // A second tap on the frame closes the open popup instead of opening it again.
                if (mDivisionPop!!.isShowing) {
                    mDivisionPop!!.dismiss()
                } else {
                    FreeApi_PopUtils.setArrowShow(ivDivision)
                    mDivisionPop!!.showAsDropDown(flDivision, 0, 0)
                }
            }

            R.id.ivAddSale -> {
                // Every add branch follows the same pattern. It refuses with a toast while the
                // role id has not loaded. Otherwise it copies the role's current holders into
                // mUserId, marks the operation as add, records the role code and opens the contact
                // picker.
                if (TextUtils.isEmpty(mSaleRoleId)) {
                    showToast("获取角色信息失败，请退出重试", false)
                } else {
                    mRoleID = mSaleRoleId
                    mUserId.clear()
                    // Example: if the role holds users 12 and 34, mUserId becomes [12, 34].
                    // Picking user 56 then gives [12, 34, 56], and submitAddRole posts that whole
                    // list.
                    mUserId.addAll(mSaleUserId)
                    mType = 0
                    // mRole must be set before launching, because the result handler uses only
                    // this code to decide which role the picked person belongs to.
                    mRole = "SALES_PERSON"
                    startActivityForResult(SelectUserFromContactActivity::class.java, REQUEST_ADD_ROLE_ASSIGN)
                }
            }

            R.id.ivAddSaleBefore -> {
                // Same add pattern for SALES_PERSON_BEFORE; the picked user is appended to the
                // copy of its current holders.
                if (TextUtils.isEmpty(mSaleBeforeRoleId)) {
                    showToast("获取角色信息失败，请退出重试", false)
                } else {
                    mRoleID = mSaleBeforeRoleId
                    mUserId.clear()
                    mUserId.addAll(mSaleBeforeUserId)
                    mType = 0
                    mRole = "SALES_PERSON_BEFORE"
                    startActivityForResult(SelectUserFromContactActivity::class.java, REQUEST_ADD_ROLE_ASSIGN)
                }
            }

            R.id.ivAddCarry -> {
                if (TextUtils.isEmpty(mCarryRoleId)) {
                    showToast("获取角色信息失败，请退出重试", false)
                } else {
                    mRoleID = mCarryRoleId
                    mUserId.clear()
                    mUserId.addAll(mCarryUserId)
                    mType = 0
                    mRole = "SALES_CARRY_PERSON"
                    startActivityForResult(SelectUserFromContactActivity::class.java, REQUEST_ADD_ROLE_ASSIGN)
                }
            }

            R.id.ivAddApprove -> {
                if (TextUtils.isEmpty(mApproveRoleId)) {
                    showToast("获取角色信息失败，请退出重试", false)
                } else {
                    mRoleID = mApproveRoleId
                    mUserId.clear()
                    mUserId.addAll(mApproveUserId)
                    mType = 0
                    mRole = "SALES_ATTACHMENT_APPROVE"
                    startActivityForResult(SelectUserFromContactActivity::class.java, REQUEST_ADD_ROLE_ASSIGN)
                }
            }

            R.id.ivAddSaleGuide -> {
                if (TextUtils.isEmpty(mSaleGRoleId)) {
                    showToast("获取角色信息失败，请退出重试", false)
                } else {
                    mRoleID = mSaleGRoleId
                    mUserId.clear()
                    mUserId.addAll(mSaleGUserId)
                    mType = 0
                    mRole = "SALES_PERSON_GUIDE"
                    startActivityForResult(SelectUserFromContactActivity::class.java, REQUEST_ADD_ROLE_ASSIGN)
                }
            }

            R.id.ivAddCarryGuide -> {
                if (TextUtils.isEmpty(mCarryGRoleId)) {
                    showToast("获取角色信息失败，请退出重试", false)
                } else {
                    mRoleID = mCarryGRoleId
                    mUserId.clear()
                    mUserId.addAll(mCarryGUserId)
                    mType = 0
                    mRole = "SALES_CARRY_PERSON_GUIDE"
                    startActivityForResult(SelectUserFromContactActivity::class.java, REQUEST_ADD_ROLE_ASSIGN)
                }
            }

            R.id.ivAddPerBeGuide -> {
                if (TextUtils.isEmpty(mSaleBeforeGRoleId)) {
                    showToast("获取角色信息失败，请退出重试", false)
                } else {
                    mRoleID = mSaleBeforeGRoleId
                    mUserId.clear()
                    mUserId.addAll(mSaleBeforeGUserId)
                    mType = 0
                    mRole = "SALES_BEFORE_PERSON_GUIDE"
                    startActivityForResult(SelectUserFromContactActivity::class.java, REQUEST_ADD_ROLE_ASSIGN)
                }
            }

            R.id.ivAddDepartment -> {
                // Single-holder role. mUserId is seeded with the current holder, but
                // onActivityResult clears it and keeps only the pick, so the post names just the
                // new person.
                if (TextUtils.isEmpty(mDepartRoleId)) {
                    showToast("获取角色信息失败，请退出重试", false)
                } else {
                    mRoleID = mDepartRoleId
                    mUserId.clear()
                    mUserId.addAll(mDepartUserId)
                    mType = 0
                    mRole = "SALES_DEPARTMENT_GM"
                    startActivityForResult(SelectUserFromContactActivity::class.java, REQUEST_ADD_ROLE_ASSIGN)
                }
            }

            R.id.ivAddDesiogn -> {
                if (TextUtils.isEmpty(mDesignRoleId)) {
                    showToast("获取角色信息失败，请退出重试", false)
                } else {
                    mRoleID = mDesignRoleId
                    mUserId.clear()
                    mUserId.addAll(mDesignUserId)
                    mType = 0
                    mRole = "SALES_IC_DESIGN_GM"
                    startActivityForResult(SelectUserFromContactActivity::class.java, REQUEST_ADD_ROLE_ASSIGN)
                }
            }

            R.id.ivAddPerBeWd -> {
                if (TextUtils.isEmpty(mSaleBeforeWRoleId)) {
                    showToast("获取角色信息失败，请退出重试", false)
                } else {
                    mRoleID = mSaleBeforeWRoleId
                    mUserId.clear()
                    mUserId.addAll(mSaleBeforeWUserId)
                    mType = 0
                    mRole = "SALES_PERSON_BEFORE_WINDOW"
                    startActivityForResult(SelectUserFromContactActivity::class.java, REQUEST_ADD_ROLE_ASSIGN)
                }
            }

            R.id.ivAddCarryWd -> {
                if (TextUtils.isEmpty(mCarryWRoleId)) {
                    showToast("获取角色信息失败，请退出重试", false)
                } else {
                    mRoleID = mCarryWRoleId
                    mUserId.clear()
                    mUserId.addAll(mCarryWUserId)
                    mType = 0
                    mRole = "SALES_CARRY_PERSON_WINDOW"
                    startActivityForResult(SelectUserFromContactActivity::class.java, REQUEST_ADD_ROLE_ASSIGN)
                }
            }

            R.id.ivDepReplace, R.id.ivDesReplace, R.id.ivPerBeWdReplace, R.id.ivCarryWdReplace -> {
                // Replace: the person picked takes the single holder's place (mType 2 in
                // onActivityResult, then the 替换为 confirm).
                val (roleId, role, holder) = when (v?.id) {
                    R.id.ivDepReplace -> Triple(mDepartRoleId, "SALES_DEPARTMENT_GM", tvDepartment.text)
                    R.id.ivDesReplace -> Triple(mDesignRoleId, "SALES_IC_DESIGN_GM", tvDesiogn.text)
                    R.id.ivPerBeWdReplace -> Triple(mSaleBeforeWRoleId, "SALES_PERSON_BEFORE_WINDOW", tvPerBeWd.text)
                    else -> Triple(mCarryWRoleId, "SALES_CARRY_PERSON_WINDOW", tvCarryWd.text)
                }
                if (TextUtils.isEmpty(roleId)) {
                    showToast("获取角色信息失败，请退出重试", false)
                } else {
                    // mUserId is not reset here because the single-holder branches of
                    // onActivityResult clear it before adding the pick. repleaceName keeps the old
                    // holder's shown name for the confirm text.
                    mRoleID = roleId
                    mType = 2
                    mRole = role
                    repleaceName = holder.toString()
                    startActivityForResult(SelectUserFromContactActivity::class.java, REQUEST_ADD_ROLE_ASSIGN)
                }
            }

            R.id.ivDepDelete -> {
                // Delete for a single-holder row: the picker is not opened. mUserId is set to the
                // role's current holder list (one id, from setShowView) and the type to delete.
                // submitdeleteRole posts that list only after the user confirms a message that
                // names the shown holder.
                if (TextUtils.isEmpty(mDepartRoleId)) {
                    showToast("获取角色信息失败，请退出重试", false)
                } else {
                    mUserId.clear()
                    mUserId.addAll(mDepartUserId)
                    mRoleID = mDepartRoleId
                    mType = 1
                    mRole = "SALES_DEPARTMENT_GM"
                    DialogUtils.getDialogWithMyConfirmCallBack("确定要删除事业部总经理${tvDepartment.text}吗？", object : FreeUI_CommonCallback {
                        override fun onSuccess() {
                            submitdeleteRole()
                        }
                    }).show(supportFragmentManager, "deleteAddRole()")
                }
            }

            R.id.ivDesDelete -> {
                // Same delete flow for SALES_IC_DESIGN_GM. Clearing mUserId before the copy is
                // what matters; setting mRoleID in between has no effect on the result.
                if (TextUtils.isEmpty(mDesignRoleId)) {
                    showToast("获取角色信息失败，请退出重试", false)
                } else {
                    mUserId.clear()
                    mRoleID = mDesignRoleId
                    mUserId.addAll(mDesignUserId)
                    mType = 1
                    mRole = "SALES_IC_DESIGN_GM"
                    DialogUtils.getDialogWithMyConfirmCallBack("确定要删除技术副总${tvDesiogn.text}吗？", object : FreeUI_CommonCallback {
                        override fun onSuccess() {
                            submitdeleteRole()
                        }
                    }).show(supportFragmentManager, "deleteAddRole()")
                }
            }

            R.id.ivPerBeWdDelete -> {
                // Same delete flow for SALES_PERSON_BEFORE_WINDOW, posting the single holder id
                // shown in its row.
                if (TextUtils.isEmpty(mSaleBeforeWRoleId)) {
                    showToast("获取角色信息失败，请退出重试", false)
                } else {
                    mRoleID = mSaleBeforeWRoleId
                    mUserId.clear()
                    mUserId.addAll(mSaleBeforeWUserId)
                    mType = 1
                    mRole = "SALES_PERSON_BEFORE_WINDOW"
                    DialogUtils.getDialogWithMyConfirmCallBack("确定要删除售前窗口人${tvPerBeWd.text}吗？", object : FreeUI_CommonCallback {
                        override fun onSuccess() {
                            submitdeleteRole()
                        }
                    }).show(supportFragmentManager, "deleteAddRole()")
                }
            }

            R.id.ivCarryWdDelete -> {
                // Same delete flow for SALES_CARRY_PERSON_WINDOW, posting the single holder id
                // shown in its row.
                if (TextUtils.isEmpty(mCarryWRoleId)) {
                    showToast("获取角色信息失败，请退出重试", false)
                } else {
                    mUserId.clear()
                    mRoleID = mCarryWRoleId
                    mUserId.addAll(mCarryWUserId)
                    mType = 1
                    mRole = "SALES_CARRY_PERSON_WINDOW"
                    DialogUtils.getDialogWithMyConfirmCallBack("确定要删除实施窗口人${tvCarryWd.text}吗？", object : FreeUI_CommonCallback {
                        override fun onSuccess() {
                            submitdeleteRole()
                        }
                    }).show(supportFragmentManager, "deleteAddRole()")
                }
            }
        }

    }

    // Handles the contact picker's result only on RESULT_OK. A cancelled pick posts nothing and
    // leaves mUserId holding the copied holders. On success, the returned contact is merged into
    // mUserId according to mRole and mType, and a confirm dialog then decides whether
    // submitAddRole runs.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            var nameRole = ""
            when (requestCode) {
                REQUEST_ADD_ROLE_ASSIGN -> {
                    // The picker must return a ContactBean as a Serializable under the key data.
                    // The non-null assertions throw if the intent or its extras are missing.
                    val bean = data!!.extras!!.getSerializable("data") as ContactBean
                    // nameRole is the label used in the confirm text. It stays empty if mRole
                    // matches none of the codes below.
                    when (mRole) {
                        "SALES_PERSON" -> {//销售
                            when (mType) {
                                0 -> {
                                    // Appending keeps every existing holder in the list, so the
                                    // post carries the old holders plus the new one.
                                    mUserId.add(bean.employeeID.toString())
                                    nameRole = "销售"
                                }
                                2 -> {
                                    mUserId[replaceIndex] = bean.employeeID.toString()
                                    nameRole = "销售"

                                }
                            }
                        }

                        "SALES_PERSON_BEFORE" -> {//售前
                            when (mType) {
                                0 -> {
                                    mUserId.add(bean.employeeID.toString())
                                    nameRole = "售前"

                                }
                                2 -> {
                                    mUserId[replaceIndex] = bean.employeeID.toString()
                                    nameRole = "售前"

                                }
                            }
                        }

                        "SALES_CARRY_PERSON" -> {//实施
                            when (mType) {
                                0 -> {
                                    mUserId.add(bean.employeeID.toString())
                                    nameRole = "实施"

                                }
                                2 -> {
                                    mUserId[replaceIndex] = bean.employeeID.toString()
                                    nameRole = "实施"

                                }
                            }
                        }
                        "SALES_ATTACHMENT_APPROVE" -> {//附件审批人
                            when (mType) {
                                0 -> {
                                    mUserId.add(bean.employeeID.toString())
                                    nameRole = "附件审批人"

                                }
                                2 -> {
                                    mUserId[replaceIndex] = bean.employeeID.toString()
                                    nameRole = "附件审批人"

                                }
                            }
                        }
                        "SALES_PERSON_BEFORE_WINDOW" -> {//售前窗口人
                            // The single-holder roles replace the whole list with the pick for
                            // both add and replace, so the post names only the new holder.
                            mUserId.clear()
                            mUserId.add(bean.employeeID.toString())
                            nameRole = "售前窗口人"
                        }
                        "SALES_CARRY_PERSON_WINDOW" -> {//实施窗口人
                            mUserId.clear()
                            mUserId.add(bean.employeeID.toString())
                            nameRole = "实施窗口人"
                        }
                        "SALES_IC_DESIGN_GM" -> {//技术副总
                            mUserId.clear()
                            mUserId.add(bean.employeeID.toString())
                            nameRole = "技术副总"
                        }
                        "SALES_DEPARTMENT_GM" -> {//事业部总经理
                            mUserId.clear()
                            mUserId.add(bean.employeeID.toString())
                            nameRole = "事业部总经理"
                        }
                        "SALES_PERSON_GUIDE" -> {//销售指导人
                            when (mType) {
                                0 -> {
                                    mUserId.add(bean.employeeID.toString())
                                    nameRole = "销售指导人"

                                }
                                2 -> {
                                    mUserId[replaceIndex] = bean.employeeID.toString()
                                    nameRole = "销售指导人"

                                }
                            }
                        }
                        "SALES_CARRY_PERSON_GUIDE" -> {//实施指导人
                            when (mType) {
                                0 -> {
                                    mUserId.add(bean.employeeID.toString())
                                    nameRole = "实施指导人"

                                }
                                2 -> {
                                    mUserId[replaceIndex] = bean.employeeID.toString()
                                    nameRole = "实施指导人"

                                }
                            }
                        }
                        "SALES_BEFORE_PERSON_GUIDE" -> {//售前指导人
                            when (mType) {
                                0 -> {
                                    mUserId.add(bean.employeeID.toString())
                                    nameRole = "售前指导人"

                                }
                                2 -> {
                                    mUserId[replaceIndex] = bean.employeeID.toString()
                                    nameRole = "售前指导人"

                                }
                            }
                        }
                    }
                    // Delete never reaches here because it does not open the picker. Add and
                    // replace both post through submitAddRole with SAVE; the dialog only changes
                    // the wording. Example for replace: nameRole 售前窗口人, old holder A and pick B
                    // give a message asking to replace 售前窗口人A with B.
                    when (mType) {
                        0 -> {
                            DialogUtils.getDialogWithMyConfirmCallBack("确定要添加${bean.employeeName}为${nameRole}吗？", object : FreeUI_CommonCallback {
                                override fun onSuccess() {
                                    submitAddRole()
                                }
                            }).show(supportFragmentManager, "submitAddRole()")
                        }
                        2 -> {
                            DialogUtils.getDialogWithMyConfirmCallBack("确定要将${nameRole}${repleaceName}替换为${bean.employeeName}吗？", object : FreeUI_CommonCallback {
                                override fun onSuccess() {
                                    submitAddRole()
                                }
                            }).show(supportFragmentManager, "submitAddRole()")
                        }
                    }

                }
            }
        }
    }

    // Every click branch sets this before opening the picker or the delete dialog.
    // onActivityResult reads it to choose between appending and the replace wording.
    var mType: Int = -1 //0添加人 1删除人 2替换人

    // Name of the holder being replaced, taken from the row's text when the replace button is
    // tapped and used only in the confirm message.
    private var repleaceName: String = ""

    private var replaceIndex: Int = -1

    // Posts roleId, the selected departmentId, TransactionType DELETE and whatever user id list
    // mUserId holds now. On a success response it reloads the holders for mDivisionID, so the rows
    // and the holder id lists follow the server again.
    fun submitdeleteRole() {
        val body = JsonObject()
        body.addProperty("roleId", mRoleID)
        body.addProperty("departmentId", mDivisionID)
        body.addProperty("TransactionType", "DELETE")
        val parser = JsonParser()
        // The string list is serialised and parsed back so it can be attached to the JsonObject as
        // an array, e.g. [12] becomes "userIds":["12"].
        val result = Gson().toJson(mUserId)
        val pad: JsonElement = parser.parse(result)
        body.add("userIds", pad.asJsonArray)
        NetUtils.getInstance()
                .requestPostNetWithURL(this, Constant.BASE_SALE_THREE_JAVA_URL + "sales3/user/empoweredUser", body, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<*>>(this) {
                    override fun onSuccess(response: Response<BaseResponseBean<*>>) {
                        val bean = response.body()
                        // The toast and the reload run only when isSuccess reports success for the
                        // response.
                        if (bean.isSuccess(true, supportFragmentManager)) {
                            showToast("删除成功", true)
                            getPeople(mDivisionID.toString())
                        }
                    }

                    override fun onError(response: Response<BaseResponseBean<*>>) {
                        super.onError(response)
                        // Transport failures go to loadError, tagged with the endpoint name.
                        // mUserId keeps the list set by the click until the next operation
                        // overwrites it.
                        loadError(response.exception, "empoweredUser")
                    }
                })
    }

    // Same request shape as submitdeleteRole but with TransactionType SAVE. It serves both add and
    // replace, since onActivityResult has already built the list to send in mUserId.
    private fun submitAddRole() {
        val body = JsonObject()
        body.addProperty("roleId", mRoleID)
        body.addProperty("departmentId", mDivisionID)
        body.addProperty("TransactionType", "SAVE")
        val parser = JsonParser()
        val result = Gson().toJson(mUserId)
        val pad: JsonElement = parser.parse(result)
        body.add("userIds", pad.asJsonArray)
        NetUtils.getInstance().requestPostNetWithURL(this, Constant.BASE_SALE_THREE_JAVA_URL + "sales3/user/empoweredUser", body, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<*>>(this) {
            override fun onSuccess(response: Response<BaseResponseBean<*>>) {
                val bean = response.body()
                if (bean.isSuccess(true, supportFragmentManager)) {

                    showToast("添加成功", true)
                    // Reloading refreshes the holder id lists, so the next add copies the server's
                    // current holders rather than the list just posted.
                    getPeople(mDivisionID.toString())
                }
            }

            override fun onError(response: Response<BaseResponseBean<*>>) {
                super.onError(response)
                loadError(response.exception, "empoweredUser")
            }
        })
    }

    //获取人
    private fun getPeople(departmentId: String) {
        // Asks, with an empty roleId, which users hold the roles in the given department. Only the
        // data of the first roleCheckInfo entry is used.
        val body = JsonObject()
        body.addProperty("roleId", "")
        body.addProperty("departmentId", departmentId)
        NetUtils.getInstance().requestPostNetWithURL(this, Constant.REQUEST_SALE_THREE2 + "/getRoleCheckInfo", body, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<RoleAssignBean>>(this) {
            override fun onSuccess(response: Response<BaseResponseBean<RoleAssignBean>>) {
                super.onSuccess(response)
                val bean = response.body()!!
                if (bean.isSuccess(true, supportFragmentManager)) {
                    val roleCheckInfo = bean.response?.body?.roleCheckInfo
                    var data:List<RoleAssignBean.RoleCheckInfoBean.DataBean>? = null
                    // Guards against both a null list and an empty one. Either case passes null,
                    // which makes setShowView clear every row.
                    if (roleCheckInfo!=null&&roleCheckInfo!!.size>0){
                        data = roleCheckInfo[0].data
                    }
                    setShowView(data)
                }
            }

            override fun onError(response: Response<BaseResponseBean<RoleAssignBean>>) {
                super.onError(response)
                loadError(response.exception, "getRoleCheckInfo")
            }
        })
    }

    // Rebuilds the screen state from one holder response. First every holder id list is cleared,
    // so users from a previously shown department cannot be posted. Each role then refills its
    // list and adapter when the response has members for it. Afterwards the show flags switch each
    // single-holder row between its holder layout and its add button with empty text, and every
    // grid without members is set to null so its empty view shows.
    private fun setShowView(data: List<RoleAssignBean.RoleCheckInfoBean.DataBean>?) {
        mSaleBeforeUserId.clear()
        mSaleUserId.clear()
        mApproveUserId.clear()
        mDesignUserId.clear()
        mCarryUserId.clear()
        mDepartUserId.clear()
        mSaleBeforeWUserId.clear()
        mCarryWUserId.clear()
        mSaleGUserId.clear()
        mCarryGUserId.clear()
        mSaleBeforeGUserId.clear()
        var isDepartWayShow = false
        var isDesignShow = false
        var isSaleBeforeWdShow = false
        var isCarryWdShow = false
        var isSaleShow = false
        var isSaleBeforeShow = false
        var isCarryShow = false
        var isApproveShow = false

        var isSaleGuideShow = false
        var isCarryGuideShow = false
        var isSaleBeforeGuideShow = false

        // A null or empty data list leaves every flag false, which sends all rows and grids to
        // their empty state below.
        if (data != null && data!!.size > 0) {
            for (bean in data) {
                if (bean != null) {
                    // User ids are stored as strings because they are posted back as userIds. The
                    // adapter receives the bean list itself for display.
                    if (bean.saleS_PERSON != null && bean.saleS_PERSON!!.size > 0) { //销售
                        for (userRoleBean: RoleAssignBean.RoleCheckInfoBean.DataBean.UserRoleBean in bean.saleS_PERSON!!) {
                            mSaleUserId.add(userRoleBean.getUser_id().toString())
                        }
                        mSalesPersonadApter?.setNewData(bean.saleS_PERSON)
                        isSaleShow = true
                    }
                    if (bean.saleS_PERSON_BEFORE != null && bean.saleS_PERSON_BEFORE!!.size > 0) {//售前
                        for (userRoleBean: RoleAssignBean.RoleCheckInfoBean.DataBean.UserRoleBean in bean.saleS_PERSON_BEFORE!!) {
                            mSaleBeforeUserId.add(userRoleBean.getUser_id().toString())
                        }
                        mSalesPersonBeforeAdapter?.setNewData(bean.saleS_PERSON_BEFORE)
                        isSaleBeforeShow = true
                    }
                    if (bean.saleS_CARRY_PERSON != null && bean.saleS_CARRY_PERSON!!.size > 0) {//实施
                        for (userRoleBean: RoleAssignBean.RoleCheckInfoBean.DataBean.UserRoleBean in bean.saleS_CARRY_PERSON!!) {
                            mCarryUserId.add(userRoleBean.getUser_id().toString())
                        }
                        mSalesCarryPersonApter?.setNewData(bean.saleS_CARRY_PERSON)
                        isCarryShow = true
                    }
                    if (bean.saleS_ATTACHMENT_APPROVE != null && bean.saleS_ATTACHMENT_APPROVE!!.size > 0) {//附件审批人
                        for (userRoleBean: RoleAssignBean.RoleCheckInfoBean.DataBean.UserRoleBean in bean.saleS_ATTACHMENT_APPROVE!!) {
                            mApproveUserId.add(userRoleBean.getUser_id().toString())
                        }
                        mApproveApter?.setNewData(bean.saleS_ATTACHMENT_APPROVE)
                        isApproveShow = true
                    }
                    if (bean.saleS_PERSON_GUIDE != null && bean.saleS_PERSON_GUIDE!!.size > 0) {//销售指导人
                        for (userRoleBean: RoleAssignBean.RoleCheckInfoBean.DataBean.UserRoleBean in bean.saleS_PERSON_GUIDE!!) {
                            mSaleGUserId.add(userRoleBean.getUser_id().toString())

                        }
                        mSaleGApter?.setNewData(bean.saleS_PERSON_GUIDE)
                        isSaleGuideShow = true
                    }
                    if (bean.saleS_BEFORE_PERSON_GUIDE != null && bean.saleS_BEFORE_PERSON_GUIDE!!.size > 0) {//售前指导人
                        for (userRoleBean: RoleAssignBean.RoleCheckInfoBean.DataBean.UserRoleBean in bean.saleS_BEFORE_PERSON_GUIDE!!) {
                            mSaleBeforeGUserId.add(userRoleBean.getUser_id().toString())

                        }
                        mSaleBeforeGApter?.setNewData(bean.saleS_BEFORE_PERSON_GUIDE)
                        isSaleBeforeGuideShow = true
                    }
                    if (bean.saleS_CARRY_PERSON_GUIDE != null && bean.saleS_CARRY_PERSON_GUIDE!!.size > 0) {//实施指导人
                        for (userRoleBean: RoleAssignBean.RoleCheckInfoBean.DataBean.UserRoleBean in bean.saleS_CARRY_PERSON_GUIDE!!) {
                            mCarryGUserId.add(userRoleBean.getUser_id().toString())

                        }
                        mCarryGApter?.setNewData(bean.saleS_CARRY_PERSON_GUIDE)
                        isCarryGuideShow = true
                    }
                    // Only index 0 is read for this role. Its name fills the row text, and its id
                    // becomes the one-element list that delete posts.
                    if (bean.saleS_DEPARTMENT_GM != null && bean.saleS_DEPARTMENT_GM!!.size > 0) {//事业部总经理
                        tvDepartment.text = bean.saleS_DEPARTMENT_GM!![0].getUser_name()
                        mDepartUserId.add(bean.saleS_DEPARTMENT_GM!![0].getUser_id().toString())
                        isDepartWayShow = true
                    }

                    if (bean.saleS_IC_DESIGN_GM != null && bean.saleS_IC_DESIGN_GM!!.size > 0) {//技术副总
                        tvDesiogn.text = bean.saleS_IC_DESIGN_GM!![0].getUser_name()
                        mDesignUserId.add(bean.saleS_IC_DESIGN_GM!![0].getUser_id().toString())
                        isDesignShow = true
                    }
                    if (bean.saleS_PERSON_BEFORE_WINDOW != null && bean.saleS_PERSON_BEFORE_WINDOW!!.size > 0) {//售前窗口人
                        tvPerBeWd.text = bean.saleS_PERSON_BEFORE_WINDOW!![0].getUser_name()
                        mSaleBeforeWUserId.add(bean.saleS_PERSON_BEFORE_WINDOW!![0].getUser_id().toString())
                        isSaleBeforeWdShow = true
                    }
                    if (bean.saleS_CARRY_PERSON_WINDOW != null && bean.saleS_CARRY_PERSON_WINDOW!!.size > 0) {//实施窗口人
                        tvCarryWd.text = bean.saleS_CARRY_PERSON_WINDOW!![0].getUser_name()
                        mCarryWUserId.add(bean.saleS_CARRY_PERSON_WINDOW!![0].getUser_id().toString())
                        isCarryWdShow = true
                    }
                }
            }
        }
        // In each single-holder row, exactly one of the holder layout and the add button is
        // visible, so a filled row can only be changed through replace or delete.
        if (isDepartWayShow) {//事业部总经理
            lytDep.visibility = View.VISIBLE
            ivAddDepartment.visibility = View.GONE
            tvDepartmentEmpty.visibility = View.GONE
        } else {
            ivAddDepartment.visibility = View.VISIBLE
            lytDep.visibility = View.GONE
            tvDepartmentEmpty.visibility = View.VISIBLE
        }
        if (isDesignShow) {//技术副总
            tvDesEmpty.visibility = View.GONE
            lytDes.visibility = View.VISIBLE
            ivAddDesiogn.visibility = View.GONE
        } else {
            ivAddDesiogn.visibility = View.VISIBLE
            lytDes.visibility = View.GONE
            tvDesEmpty.visibility = View.VISIBLE
        }
        if (isSaleBeforeWdShow) {//售前窗口人
            lytPerBeWd.visibility = View.VISIBLE
            ivAddPerBeWd.visibility = View.GONE
            tvPerBeWdEmpty.visibility = View.GONE
        } else {
            ivAddPerBeWd.visibility = View.VISIBLE
            lytPerBeWd.visibility = View.GONE
            tvPerBeWdEmpty.visibility = View.VISIBLE
        }
        if (isCarryWdShow) {//实施窗口人
            lytCarryWd.visibility = View.VISIBLE
            ivAddCarryWd.visibility = View.GONE
            tvCarryWdEmpty.visibility = View.GONE
        } else {
            lytCarryWd.visibility = View.GONE
            ivAddCarryWd.visibility = View.VISIBLE
            tvCarryWdEmpty.visibility = View.VISIBLE
        }

        // Without this reset a grid would keep the previous department's members after switching
        // to a department where the role has nobody.
        if (!isSaleShow) {//销售
            mSalesPersonadApter?.setNewData(null)
        }
        if (!isSaleBeforeShow) {//售前
            mSalesPersonBeforeAdapter?.setNewData(null)
        }
        if (!isCarryShow) {//实施
            mSalesCarryPersonApter?.setNewData(null)
        }
        if (!isApproveShow) {//附件审批人
            mApproveApter?.setNewData(null)
        }
        if (!isCarryGuideShow) {//实施指导人
            mCarryGApter?.setNewData(null)
        }
        if (!isSaleGuideShow) {//销售指导人
            mSaleGApter?.setNewData(null)
        }
        if (!isSaleBeforeGuideShow) {//售前指导人
            mSaleBeforeGApter?.setNewData(null)
        }
    }

    //获取角色
    private fun getRole() {
        // Fetches all roles and records the object id for each role code this screen knows. Other
        // codes are ignored, and a code that appears twice keeps the last id.
        val body = JsonObject()
        NetUtils.getInstance().requestPostNetWithURL(this, Constant.REQUEST_SALE_THREE2 + "/getRoleList", body, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<UserRoleBean>>(this) {
            override fun onSuccess(response: Response<BaseResponseBean<UserRoleBean>>) {
                super.onSuccess(response)
                val bean = response.body()!!
                if (bean.isSuccess(true, supportFragmentManager)) {

                    // The role ids the buttons need exist only after this loop has run. Until
                    // then, every add, replace and delete branch stops at its toast.
                    mRoleList = bean.response?.body?.userRole as ArrayList<UserRoleBean.UserRole>?
                    mRoleList!!.forEach {
                        if (it.getRoleCode() == "SALES_PERSON") {//销售
                            mSaleRoleId = it!!.getObjId().toString()
                        }
                        if (it.getRoleCode() == "SALES_CARRY_PERSON") {//实施
                            mCarryRoleId = it!!.getObjId().toString()
                        }
                        if (it.getRoleCode() == "SALES_ATTACHMENT_APPROVE") {//附件审批人
                            mApproveRoleId = it!!.getObjId().toString()
                        }
                        if (it.getRoleCode() == "SALES_PERSON_BEFORE") {//售前
                            mSaleBeforeRoleId = it!!.getObjId().toString()
                        }
                        if (it.getRoleCode() == "SALES_DEPARTMENT_GM") {//事业部总经理
                            mDepartRoleId = it!!.getObjId().toString()
                        }
                        if (it.getRoleCode() == "SALES_IC_DESIGN_GM") {//技术副总
                            mDesignRoleId = it!!.getObjId().toString()
                        }
                        if (it.getRoleCode() == "SALES_PERSON_BEFORE_WINDOW") {//售前窗口人
                            mSaleBeforeWRoleId = it!!.getObjId().toString()
                        }
                        if (it.getRoleCode() == "SALES_CARRY_PERSON_WINDOW") {//实施窗口人
                            mCarryWRoleId = it!!.getObjId().toString()
                        }
                        if (it.getRoleCode() == "SALES_PERSON_GUIDE") {//销售指导人
                            mSaleGRoleId = it!!.getObjId().toString()
                        }
                        if (it.getRoleCode() == "SALES_CARRY_PERSON_GUIDE") {//实施指导人
                            mCarryGRoleId = it!!.getObjId().toString()
                        }
                        if (it.getRoleCode() == "SALES_BEFORE_PERSON_GUIDE") {//售前指导人
                            mSaleBeforeGRoleId = it!!.getObjId().toString()
                        }
                        if (it.getRoleCode() == "SALES_SUPPER_ROLE") {//高级管理员
                            mSupperRoleId = it!!.getObjId().toString()
                        }
                    }

                }
                // Called outside the isSuccess check, so departments still load when the role
                // response reports failure. On a transport error, onError runs instead and the
                // chain stops there.
                getDivision()
            }

            override fun onError(response: Response<BaseResponseBean<UserRoleBean>>) {
                super.onError(response)
                loadError(response.exception, "getRoleList")
            }
        })
    }

    //获取事业群
    private fun getDivision() {
        // Loads the departments, rebuilds the name list in the same order as the beans and selects
        // the first department automatically, which loads its holders. With an empty list nothing
        // is selected, and tapping the department frame shows the failure toast.
        val body = JsonObject()
        NetUtils.getInstance().requestPostNetWithURL(this, Constant.REQUEST_SALE_THREE + "/getDepartment", body, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<DepartmentBean>>(this) {
            override fun onSuccess(response: Response<BaseResponseBean<DepartmentBean>>) {
                super.onSuccess(response)
                val bean = response.body()!!
                if (bean.isSuccess(true, supportFragmentManager)) {
                    mDivisionList = bean.response!!.body!!.dataList as ArrayList<DepartmentBean.DataListBean>?
                    mDivisionStrList = ArrayList<String>()
                    mDivisionList!!.forEach {
                        mDivisionStrList.add(it!!.getName())
                    }
                    if (mDivisionList != null && mDivisionList!!.size > 0) {
                        // The first department becomes the selection: its name is shown, its id is
                        // stored for later posts, and its holders are requested.
                        tvDivision.text = mDivisionList!![0].getName()
                        mDivisionID = mDivisionList!![0].getObjId()
                        getPeople(mDivisionList!![0].getObjId())
                    }
                }
            }

            override fun onError(response: Response<BaseResponseBean<DepartmentBean>>) {
                super.onError(response)
                loadError(response.exception, "getDepartment")
            }
        })
    }

    // This screen gives BaseActivity no FreeUI_AddViewEntity.
    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }
}
