/*
 * Lets the user pick one person from a role-based list fetched from the server and returns that
 * choice to the calling screen. The launch extras "type", "ID" and "data" decide which role is
 * queried and which already-assigned people may still be chosen. The server response fills both
 * mDataList and the adapter. The search box filters mDataList locally on each keystroke. Tapping
 * an allowed row puts the chosen PersonneData into the result intent under "data" and finishes
 * with RESULT_OK.
 */
package com.valvidex.hiwork.saleTriangle.activity

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.saleTriangle.adapter.PersonnelAdapter
import com.valvidex.hiwork.saleTriangle.bean.PersonneBean
import com.valvidex.hiwork.utils.NetUtils
import com.valvidex.hiwork.widget.ClearEditText
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity

/**
 *人员列表
 *@param type 决定查询的角色   0、2:SALES_PERSON_BEFORE   1、3:SALES_CARRY_PERSON   4:SALES_LAST_APPROVE_MAN   2、3:拒绝列表中的人员即使已被指派也可选择
 */
class PersonnelListActivity : BaseActivity(), View.OnClickListener {

    /**
     * Full list from the last successful response. The search filters this list, so a blank query
     * restores it without a new request.
     */
    private var mDataList: ArrayList<PersonneBean.PersonneData>? = arrayListOf<PersonneBean.PersonneData>()
    private var personnelAdapter: PersonnelAdapter? = null
    /**
     * Read from the "type" extra in initData and defaults to 0 when the extra is absent.
     */
    private var mType: Int? = 0
    private var objId = 0
    /**
     * Replaced in initData by the "data" extra, so it becomes null when that extra is missing. It
     * is only read, with a non-null assertion, for types 2 and 3.
     */
    private var mRefuseDataList: ArrayList<PersonneBean.PersonneData>? = arrayListOf<PersonneBean.PersonneData>()

    override fun getBaseEntity(): FreeUI_AddViewEntity? {

        return null
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_salethiangle_personnel_list
    }

    override fun initData() {
        mType = intent.getIntExtra("type", 0)
        objId = intent.getIntExtra("ID", 0)
        mRefuseDataList = intent.getSerializableExtra("data") as ArrayList<PersonneBean.PersonneData>?
        getPersonnelData()
    }

    /**
     * The request body depends on mType. Type 4 sends only roleCode. Types 0 to 3 send roleCode
     * and opportunityId. Any other value, such as 5, sends only opportunityId with no roleCode.
     */
    private fun getPersonnelData() {
        var obj = JsonObject()
        when (mType) {
            4 -> {
                obj.addProperty("roleCode", "SALES_LAST_APPROVE_MAN")

            }
            0, 2 -> {
                obj.addProperty("roleCode", "SALES_PERSON_BEFORE")
                obj.addProperty("opportunityId", objId)

            }
            1 -> {
                obj.addProperty("roleCode", "SALES_CARRY_PERSON")
                obj.addProperty("opportunityId", objId)

            }
            3 -> {
                obj.addProperty("roleCode", "SALES_CARRY_PERSON")
                obj.addProperty("opportunityId", objId)

            }
            else -> {
                obj.addProperty("opportunityId", objId)

            }
        }
        // The same endpoint serves every type, and only the JSON body differs.
        NetUtils.getInstance().requestPostNetWithURL(
            this@PersonnelListActivity,
            Constant.REQUEST_SALE_THREE2 + "/getUserByRole",
            obj,
            object :
                FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<PersonneBean>>(this as AppCompatActivity) {
                override fun onSuccess(response: Response<BaseResponseBean<PersonneBean>>) {
                    super.onSuccess(response)
                    // The list and adapter change only when isSuccess passes. The adapter must
                    // already exist, because it is dereferenced with !! here; initView creates it.
                    if (response.body()!!.isSuccess(true, supportFragmentManager)) {
                        mDataList =
                            response.body()!!.response.body!!.dataList
                                    as ArrayList<PersonneBean.PersonneData>?
                        personnelAdapter!!.setNewData(mDataList)
                    }
                }

                override fun onError(response: Response<BaseResponseBean<PersonneBean>>) {
                    super.onError(response)
                    // On failure the current list stays as it was, and the error is handed to
                    // loadError with the "getEntityList" tag.
                    loadError(response.exception, "getEntityList")
                }
            })
    }


    override fun initView() {

        findViewById<TextView>(R.id.tv_title).text = "选择人员"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_right).visibility = (View.INVISIBLE)
        findViewById<ImageButton>(R.id.searchRight).visibility = (View.GONE)
        findViewById<RecyclerView>(R.id.rcy_list).layoutManager = LinearLayoutManager(this)

        // The adapter starts with no data, so the error layout set just below shows until the
        // response arrives.
        personnelAdapter = PersonnelAdapter(null)
        findViewById<RecyclerView>(R.id.rcy_list).adapter =
            personnelAdapter
        personnelAdapter!!.setEmptyView(R.layout.view_load_error)

        findViewById<ClearEditText>(R.id.edt_search).hint = "请输入姓名"
        findViewById<ClearEditText>(R.id.edt_search).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Filtering runs on every text change, not only after editing ends.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    searchData(s.toString())
                }

                override fun afterTextChanged(s: Editable) {}
            })

        personnelAdapter!!.setOnItemClickListener { adapter, view, position ->
            val personneData = adapter.data[position] as PersonneBean.PersonneData

            // For types 2 and 3, an assigned person stays selectable when their userCode matches
            // any entry in the refuse list. For example, if assignFlag is true and the userCode is
            // in the list, the row is accepted; if it is absent, the toast is shown. All other
            // types reject any assigned person.
            if (mType == 2 || mType == 3) {
                var isRefuse = false
                for (i in mRefuseDataList!!) {
                    if (personneData.userCode.equals(i.userCode)) {
                        isRefuse = true
                    }
                }
                if (!isRefuse) {
                    if (personneData.assignFlag) {
                        showToast("当前人员已被指派", false)
                        return@setOnItemClickListener
                    }
                }
            } else {
                if (personneData.assignFlag) {
                    showToast("当前人员已被指派", false)
                    return@setOnItemClickListener
                }
            }

            // The launching intent is reused as the result, with the selected person added under
            // "data" before RESULT_OK is set.
            val intent = intent
            val bundle = Bundle()
            bundle.putSerializable(
                "data",
                personneData
            )
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Nothing happens while no data has loaded. A query made only of spaces or control characters
     * restores the full list. Otherwise the match is a case-sensitive substring test on userName,
     * so "Li" matches "Lily" but not "lily".
     */
    private fun searchData(s: String) {
        if (mDataList == null || mDataList!!.size <= 0) {
            return
        }
        if (s.trim { it <= ' ' }.isEmpty()) {
            personnelAdapter!!.replaceData(mDataList!!)
            return
        }

        val mSearchList = mutableListOf<PersonneBean.PersonneData>()
        for (personneData in mDataList!!) {
            if (personneData.userName!!.contains(s)) {
                mSearchList.add(personneData)
            }
        }
        personnelAdapter!!.replaceData(mSearchList)
    }


    /**
     * Only the back icon has a handler, and it closes the screen without setting a result.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                this.finish()
            }
        }
    }
}
