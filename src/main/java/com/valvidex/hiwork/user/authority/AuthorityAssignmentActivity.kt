/*
 * Shows the employees linked to one authority (type 0) or role (type 1) and lets the user replace
 * and save that set. initView reads the type and AuthorityBean from the launching intent and binds
 * the layout. initData then posts a request for the linked employees; for a role it also fetches
 * the role's authorities. Results fill mSelectMemberList, which backs the grid adapter and the
 * tvVisitor text. Tapping tvVisitor opens the contact picker with the current list, and
 * onActivityResult replaces it. Tapping iv_right posts the chosen employee IDs to saveEmployees;
 * on success it broadcasts an event and closes.
 */
package com.valvidex.hiwork.user.authority

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.ContactBean
import com.valvidex.hiwork.bean.EventMessageBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.databinding.ActivityAuthorityAssignmentBinding
import com.valvidex.hiwork.oa.score.activity.SelectUserFromContactActivity
import com.valvidex.hiwork.user.adapter.AuthorityEmployeeListAdapter
import com.valvidex.hiwork.user.bean.AuthorityBean
import com.valvidex.hiwork.user.bean.EmployeeBean
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity

import java.io.Serializable

import org.greenrobot.eventbus.EventBus

/**
 * @Description: 权限分配
 */
class AuthorityAssignmentActivity : BaseActivity(), View.OnClickListener {

    /**
     * Request code sent with the picker launch in onClick and checked again in onActivityResult.
     */
    private val REQUEST_SELECTOR_MEMBER = 1001
    private var mAuthorityData: AuthorityBean? = null
    private var mAuthorityType = 0 //0：权限  1：角色

    /**
     * The one list behind the adapter, the tvVisitor text and the save payload. It is only mutated
     * in place, never reassigned, so the adapter keeps seeing it, and each change is followed by
     * notifyDataSetChanged.
     */
    private var mSelectMemberList: MutableList<ContactBean>? = ArrayList()
    /**
     * Built lazily on first access in initView, holding the same list reference as
     * mSelectMemberList.
     */
    private val mAdapter: AuthorityEmployeeListAdapter by lazy {
        AuthorityEmployeeListAdapter(mSelectMemberList)
    }

    /**
     * Null until initView runs, so the !! accesses below assume initView has already been called.
     */
    private var mViewDatBinding: ActivityAuthorityAssignmentBinding? = null
    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun initView() {
        mAuthorityType = intent.getIntExtra("AUTHORITY_TYPE", 0)
        // The launching intent must carry AUTHORITY_DATA, because casting a missing extra to the
        // non-null AuthorityBean type throws.
        mAuthorityData = intent.getSerializableExtra("AUTHORITY_DATA") as AuthorityBean
        // The content view must be set here before the findViewById calls that follow, or they
        // return null.
        mViewDatBinding = DataBindingUtil.setContentView(this, R.layout.activity_authority_assignment)
        mViewDatBinding!!.llTitleLayout.findViewById<TextView>(R.id.tv_title).text = "权限分配"
        mViewDatBinding!!.llTitleLayout.findViewById<ImageView>(R.id.iv_right).setImageResource(R.drawable.selector_complete)
        mViewDatBinding?.authorityData = mAuthorityData
        mViewDatBinding?.type = mAuthorityType
        mViewDatBinding!!.llTitleLayout.findViewById<ImageView>(R.id.iv_right).setOnClickListener(this)
        mViewDatBinding!!.llTitleLayout.findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tvVisitor).setOnClickListener(this)
        // Lays out the selected employees three per row.
        findViewById<RecyclerView>(R.id.rvEmployeeList).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rvEmployeeList).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.rvEmployeeList).adapter = mAdapter
    }

    override fun initData() {
        //获取当前权限或者角色关联的员工
        var callBack = object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<List<AuthorityBean>>>(this) {
            override fun onSuccess(response: Response<BaseResponseBean<List<AuthorityBean>>>) {
                super.onSuccess(response)
                // The !! means a response with no body throws here instead of being skipped.
                if (response.body()!!.isSuccess(false, supportFragmentManager)) {
                    response.body()?.response?.body?.let { data ->
                        if (data.isNotEmpty()) {
                            for (item in data) {
                                // Joins IDs with a tab-slash-tab separator; IDs 7 then 12 give
                                // "7\t/\t12". Entries are appended to any existing text and list,
                                // not cleared first.
                                if (TextUtils.isEmpty(findViewById<TextView>(R.id.tvVisitor).text.toString())) {
                                    findViewById<TextView>(R.id.tvVisitor).text = item.empId
                                } else {
                                    findViewById<TextView>(R.id.tvVisitor).text = findViewById<TextView>(R.id.tvVisitor).text.toString() + "\t/\t" + item.empId
                                }
                                // Only the ID and name are copied from each AuthorityBean into the
                                // ContactBean.
                                val bean = ContactBean()
                                bean.employeeID = item.empId
                                bean.employeeName = item.empName
                                mSelectMemberList?.add(bean)
                            }
                        }
                    }
                    mSelectMemberList?.let { list ->
                        if (list.size > 1) {
                            // Sorts numerically, so IDs "10" and "9" become 9, 10 rather than
                            // string order. A non-numeric ID throws NumberFormatException. The
                            // tvVisitor text keeps server order.
                            list.sortBy { it.employeeID.toInt() }
                        }
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }

            override fun onError(response: Response<BaseResponseBean<List<AuthorityBean>>>) {
                super.onError(response)
                loadError(response.exception, "employees")
            }
        }
        val jsonObject = JsonObject()
        // Type 0 queries by authority code. Any other type queries by role id and also starts a
        // separate role-detail request, and the two responses may arrive in either order.
        if (mAuthorityType == 0) {
            jsonObject.addProperty("code", mAuthorityData?.authorityCode)
            NetUtils.getInstance().requestPostNetWithUrl(this, Constant.AUTHORITY + "employees", jsonObject, callBack)
        } else {
            requestAuthority(mAuthorityData?.id)
            jsonObject.addProperty("id", mAuthorityData?.id)
            NetUtils.getInstance().requestPostNetWithUrl(this, Constant.ROLE + "employees", jsonObject, callBack)
        }
    }

    private fun requestEmployee() {
        val jsonObject = JsonObject()
        // Asks for the first page with a size of 9999, so a single request covers up to that many
        // employees.
        jsonObject.addProperty("current", 1)
        jsonObject.addProperty("size", 9999)
        NetUtils.getInstance().requestPostNetWithUrl(this, Constant.EMPLOYEE + "page", jsonObject, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<EmployeeBean>>(this) {
            override fun onSuccess(response: Response<BaseResponseBean<EmployeeBean>>) {
                super.onSuccess(response)
                if (response.body()!!.isSuccess(true, supportFragmentManager)) {
                    // fails if the response carries no body
                    response.body()?.response?.body as EmployeeBean
                }
            }

            override fun onError(response: Response<BaseResponseBean<EmployeeBean>>) {
                super.onError(response)
                loadError(response.exception, Constant.EMPLOYEE + "page")
            }
        })
    }

    /**
     * Posts the role id to getDetail and writes the names of the role's authorities into
     * tvAuthority, comma-joined; names A and B give "A,B". Names are appended after any text
     * already there.
     */
    private fun requestAuthority(id: String?) {
        var callBack = object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<AuthorityBean>>(this) {
            override fun onSuccess(response: Response<BaseResponseBean<AuthorityBean>>) {
                super.onSuccess(response)
                if (response.body()!!.isSuccess(true, supportFragmentManager)) {
                    // Both !! operators throw if the body or its response wrapper is missing.
                    response.body()!!.response.body.authorities.let { data ->
                        for (item in data) {
                            if (TextUtils.isEmpty(findViewById<TextView>(R.id.tvAuthority).text.toString())) {
                                findViewById<TextView>(R.id.tvAuthority).text = item.name
                            } else {
                                findViewById<TextView>(R.id.tvAuthority).text = findViewById<TextView>(R.id.tvAuthority).text.toString() + "," + item.name
                            }

                        }
                    }
                }
            }

            override fun onError(response: Response<BaseResponseBean<AuthorityBean>>) {
                super.onError(response)
                loadError(response.exception, Constant.ROLE + "getDetail")
            }
        }
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", id)
        NetUtils.getInstance().requestPostNetWithUrl(this, Constant.ROLE + "getDetail", jsonObject, callBack)
    }

    /**
     * Shared by both save endpoints. On success it shows a toast, posts EventMessageBean(20) on
     * the default EventBus for any subscribers, and then finishes the activity.
     */
    var callBack: FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<*>> = object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<*>>(this) {
        override fun onSuccess(response: Response<BaseResponseBean<*>>) {
            super.onSuccess(response)
            if (response.body()!!.isSuccess(false, supportFragmentManager)) {
                showToast("保存成功", true)
                EventBus.getDefault().post(EventMessageBean(20))
                finish()
            }
        }

        override fun onError(response: Response<BaseResponseBean<*>>) {
            super.onError(response)
            loadError(response.exception, "saveEmployees")
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.tvVisitor -> {
                val bundle = Bundle()
                bundle.putBoolean("isMultiple", true)
                bundle.putBoolean("isShowCheck", true)
                // Passes the current selection to the picker. The cast works because the list's
                // runtime type is ArrayList, which is Serializable.
                bundle.putSerializable("data", mSelectMemberList as Serializable)
                startActivityForResult(SelectUserFromContactActivity::class.java, REQUEST_SELECTOR_MEMBER, bundle)
            }
            R.id.iv_right -> {
                // An empty selection stops the save and shows a toast. The !! holds because the
                // list is initialised non-null and never reassigned.
                val size = mSelectMemberList?.size
                if (size!! <= 0) {
                    showToast("请先选择成员", false)
                    return
                }
                val jsonObject = JsonObject()
                // The owner key follows the type: authorityCode for 0, roleId otherwise.
                if (mAuthorityType == 0) {
                    jsonObject.addProperty("authorityCode", mAuthorityData?.authorityCode)
                } else {
                    jsonObject.addProperty("roleId", mAuthorityData?.id)
                }
                val list = ArrayList<String>()
                mSelectMemberList?.forEach {
                    list.add(it.employeeID)
                }
                // Round-trips the ID strings through Gson to build a JsonArray; IDs "3" and "5"
                // become empIds:["3","5"].
                val jsonObject1 = JsonParser().parse(Gson().toJson(list))
                jsonObject.add("empIds", jsonObject1.asJsonArray)
                // The endpoint prefix is chosen by the same type test as the key above.
                NetUtils.getInstance().requestPostNetWithUrl(this, (if (mAuthorityType == 0) Constant.AUTHORITY else Constant.ROLE) + "saveEmployees", jsonObject, callBack)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, or results for other request codes, leave the current selection
        // untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SELECTOR_MEMBER) {
            // The picker returns its selection under "data". A null extra leaves both the list and
            // the text empty after the clearing below.
            val tempData = data?.extras?.getSerializable("data") as ArrayList<ContactBean>?
            findViewById<TextView>(R.id.tvVisitor).text = ""
            // Clearing first makes the picker result replace the previous selection instead of
            // adding to it.
            mSelectMemberList?.clear()
            tempData?.let {
                it.forEach { bean ->
                    if (TextUtils.isEmpty(findViewById<TextView>(R.id.tvVisitor).text.toString())) {
                        findViewById<TextView>(R.id.tvVisitor).text = bean.employeeID
                    } else {
                        findViewById<TextView>(R.id.tvVisitor).text = findViewById<TextView>(R.id.tvVisitor).text.toString() + "\t/\t" + bean.employeeID
                    }
                    mSelectMemberList?.add(bean)
                }
            }
            mSelectMemberList?.let { list ->
                if (list.size > 1) {
                    // Same numeric sort as in initData, so the grid order does not depend on which
                    // path filled the list.
                    list.sortBy { it.employeeID.toInt() }
                }
            }
            mAdapter.notifyDataSetChanged()
        }
    }

}
