/*
 * Lets the user pick one person for a sale opportunity and posts that choice to the assignPerson
 * endpoint. initView reads the opportunity id, a type code and an optional list of existing
 * assignees from the Intent, then sets the labels. Tapping the picker row opens
 * PersonnelListActivity, whose result fills personnel, and tapping the right icon runs commit. The
 * type code drives every branch: 0 and 2 use role SALES_PERSON_BEFORE, 1 and 3 use
 * SALES_CARRY_PERSON, while 0 and 1 send a SAVE and 2 and 3 send a forced ASSIGN. A successful
 * post ends the screen with RESULT_OK.
 */
package com.valvidex.hiwork.saleTriangle.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.saleTriangle.bean.PersonneBean
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import kotlinx.android.synthetic.main.activity_designated_personnel.*

class DesignatedPersonnelActivity : BaseActivity(), View.OnClickListener {

    // Request code used to start the picker and to recognise its answer in onActivityResult.
    private val REQUEST_SELECT_PERSONNEL = 1001

    private var opportunityId: Int? = null

    private var type: Int? = 0

    // Row id of the existing assignment to override in a forced ASSIGN; commit resets it to -1
    // before each lookup.
    private var objId: Int? = -1

    private var personnel: PersonneBean.PersonneData? = null

    // Existing assignees passed in under "data"; the cast allows null when the extra is absent,
    // and the list is only forwarded to the picker and searched for types 2 and 3.
    private var mDataList: ArrayList<PersonneBean.PersonneData>? = ArrayList()

    override fun getLayoutResId(): Int {
        return R.layout.activity_designated_personnel
    }

    override fun initView() {
        // A missing "ID" extra leaves -1, which commit still sends as opportunityId.
        opportunityId = intent.getIntExtra("ID", -1)
        type = intent.getIntExtra("type", 0)
        mDataList =
            intent?.getSerializableExtra("data") as ArrayList<PersonneBean.PersonneData>?

        if (type == 0 || type == 2) {
            tv_title.text = "售前指派人员"
            tv_type.text = "售前指派人员"
            tv_personnel.text = "请选择售前指派人员"
        } else {
            tv_title.text = "实施指派人员"
            tv_type.text = "实施指派人员"
            tv_personnel.text = "请选择实施指派人员"
        }

        iv_right.setOnClickListener(this)
        iv_right.setImageResource(R.drawable.selector_complete)
        iv_back.setOnClickListener(this)
        fl_select_personnel.setOnClickListener(this)
    }

    override fun initData() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_right -> {
                commit()
            }
            R.id.fl_select_personnel -> {
                val bundle = Bundle()
                if (opportunityId != null) {
                    bundle.putInt("ID", opportunityId!!)
                }
                if (type != null) {
                    bundle.putInt("type", type!!)
                }
                // Only the forced-assignment types hand the current assignees to the picker.
                if (type == 2 || type == 3) {
                    bundle.putSerializable("data", mDataList)
                }
                startActivityForResult(
                    PersonnelListActivity::class.java,
                    REQUEST_SELECT_PERSONNEL,
                    bundle
                )
            }
        }
    }

    private fun commit() {
        // tv_personnel starts with placeholder text, so the text check alone passes before any
        // pick; the personnel null check is what blocks an empty submit.
        if (tv_personnel.text.toString().isEmpty() || personnel == null) {
            if (type == 0 || type == 2) {
                showToast("请先选择售前指派人员", false)
            } else {
                showToast("请先选择实施指派人员", false)
            }

        } else {
            objId = -1
            val map = JsonObject()
            map.addProperty("userCode", personnel!!.userCode)
            if (type == 0 || type == 1) {
                map.addProperty("description", "")
                map.addProperty("TransactionType", "SAVE")
            } else {
                map.addProperty("TransactionType", "ASSIGN")
                map.addProperty("state", "FORCE")
                if (mDataList != null && mDataList!!.size > 0) {
                    // The last entry whose userCode matches the pick wins; with no match objId
                    // stays -1 and falls back to the first entry. For entries (u1, 5) and (u2, 7),
                    // picking u2 sends 7 and picking u9 sends 5. An empty or null list sends no
                    // objId at all.
                    for (data in mDataList!!) {
                        if (data.userCode.equals(personnel!!.userCode)) {
                            objId = data.objId
                        }
                    }
                    if (objId != null && objId == -1) {
                        objId = mDataList!![0].objId
                    }
                    map.addProperty("objId", objId)
                }
                map.addProperty("description", "强制指派")
            }
            if (type == 0 || type == 2) {
                map.addProperty("roleCode", "SALES_PERSON_BEFORE")
            } else {
                map.addProperty("roleCode", "SALES_CARRY_PERSON")
            }
            map.addProperty("opportunityId", opportunityId)
            NetUtils.getInstance()
                .requestPostNetWithURL(
                    this,
                    Constant.REQUEST_SALE_THREE2 + "/assignPerson",
                    map,
                    object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<PersonneBean>>(this) {
                        override fun onSuccess(response: Response<BaseResponseBean<PersonneBean>>) {
                            super.onSuccess(response)
                            if (response.body()!!
                                    .isSuccess(false, supportFragmentManager)
                            ) {
                                if (type == 0) {
                                    showToast("指派人员成功", true)
                                } else if (type == 1) {
                                    showToast("指派人员成功", true)
                                } else {
                                    showToast("强制指派人员成功", true)
                                }
                                // Reports RESULT_OK to the screen that started this one, then
                                // closes.
                                setResult(RESULT_OK)
                                finish()
                            }
                        }

                        override fun onError(response: Response<BaseResponseBean<PersonneBean>>) {
                            super.onError(response)
                            loadError(response.exception, "assignPerson")
                        }
                    })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_PERSONNEL) {
                // Only a RESULT_OK reply to the picker request is read; its "data" extra becomes
                // the selection that commit sends, and its userName replaces the placeholder
                // label.
                personnel =
                    data!!.getSerializableExtra("data") as PersonneBean.PersonneData
                if (personnel != null) {
                    tv_personnel.text = personnel!!.userName
                }
            }
        }
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

}
