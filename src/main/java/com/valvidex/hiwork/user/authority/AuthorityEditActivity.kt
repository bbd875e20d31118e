/*
 * Creates or edits either a single authority or an authority group; which one depends on the
 * EDIT_TYPE and AUTHORITY_TYPE intent extras. initView binds the AuthorityBean from the intent to
 * the layout and sets up a list adapter for group members. initData replaces that bean with server
 * detail only when an existing group is being edited. submit validates the bound bean and posts it
 * to a create, update or group endpoint, and the shared callBack reports the outcome. Group
 * members come from AuthoritySelectorActivity, launched with request code 0, whose result replaces
 * the adapter's list.
 */
package com.valvidex.hiwork.user.authority

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.EventMessageBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.databinding.ActivityAuthorityEditBinding
import com.valvidex.hiwork.user.adapter.AuthorityListAdapter
import com.valvidex.hiwork.user.bean.AuthorityBean
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralPop
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import java.io.Serializable
import org.greenrobot.eventbus.EventBus

/**
 * The complete icon, the back icon and the add button all route clicks to the single onClick
 * below.
 */
class AuthorityEditActivity : BaseActivity(), View.OnClickListener {

    /**
     * Original bean from the intent. submit reads the binding's authorityData, not this field, so
     * a bean loaded in initData is what gets sent. This field is read afterwards only for the id
     * in the getDetail request.
     */
    private var mAuthorityData: AuthorityBean? = null
    /**
     * Value 0 is a single authority, which needs authorityCode. Any other value takes the group
     * branches in submit, and a group needs a non-empty member list.
     */
    private var mAuthorityType = 0

    //0:add,1:edit
    private var mEditType = 0

    /**
     * Holds the group's member authorities. The group branch of submit reads its data both for
     * validation and for the authorities array.
     */
    private var mAdapter: AuthorityListAdapter? = null
    private var mAuthorityCodePop: FreeUI_GeneralPop? = null
    private var mViewDatBinding: ActivityAuthorityEditBinding? = null
    /**
     * The layout is set by DataBindingUtil in initView rather than through this value.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    override fun initView() {
        mEditType = intent.getIntExtra("EDIT_TYPE", 0)
        mAuthorityType = intent.getIntExtra("AUTHORITY_TYPE", 0)
        // The caller must supply AUTHORITY_DATA; the non-null cast throws if the extra is absent.
        mAuthorityData = intent.getSerializableExtra("AUTHORITY_DATA") as AuthorityBean
        // The extras are read before binding so the apply block can push mAuthorityData and
        // mAuthorityType into the layout variables.
        mViewDatBinding = DataBindingUtil.setContentView(this, R.layout.activity_authority_edit)
        mViewDatBinding!!.apply {
            titleLayout.findViewById<TextView>(R.id.tv_title).setText(
                if (mEditType == 0) {
                    "创建权限"
                } else {
                    "编辑权限"
                }
            )
            titleLayout.findViewById<ImageView>(R.id.iv_right)
                .setImageResource(R.drawable.selector_complete)
            authorityData = mAuthorityData
            authorityType = mAuthorityType
        }
        // The adapter starts with no data and is filled by initData or onActivityResult. A delete
        // removes the item locally only, so it is left out of the next group submit.
        mAdapter = AuthorityListAdapter(null, object : AuthorityListAdapter.EditAuthorityCallback {
            override fun onEditListener(item: AuthorityBean) {

            }

            override fun onDeleteListener(item: AuthorityBean) {
                mAdapter?.remove(item)
                mAdapter?.notifyDataSetChanged()
            }

            override fun onAssignmentListener(item: AuthorityBean) {

            }
        }, 1)
        // The RecyclerView is looked up on each line here; all three settings must be in place
        // before rows show.
        findViewById<RecyclerView>(R.id.rvAuthorityList).layoutManager = LinearLayoutManager(this);
        findViewById<RecyclerView>(R.id.rvAuthorityList).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.rvAuthorityList).adapter = mAdapter
        findViewById<ImageView>(R.id.iv_right).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tvAdd).setOnClickListener(this)
    }

    private fun submit() {
        // Checks run in order: name, description, then either the code or the member list. The
        // first empty one shows a toast and returns before any request is made.
        if (mViewDatBinding?.authorityData?.name == "") {
            showToast(if (mAuthorityType == 0) "权限名称不能为空" else "权限组名称不能为空", false)
            return
        }
        if (mViewDatBinding?.authorityData?.description == "") {
            showToast(if (mAuthorityType == 0) "权限描述不能为空" else "权限组描述不能为空", false)
            return
        }
        if (mAuthorityType == 0) {
            if (mViewDatBinding?.authorityData?.authorityCode == "") {
                showToast("权限关键字不能为空", false)
                return
            }
        } else {
            // A group cannot be saved with zero members.
            if (mAdapter?.data!!.size <= 0) {
                showToast("请先添加权限", false)
                return
            }
        }
        // Fields are taken from the binding's bean, which holds the form's current values or the
        // detail loaded in initData.
        var params: JsonObject = JsonObject()
        if (mAuthorityType == 0) {
            params.addProperty("apiUrl", mViewDatBinding?.authorityData?.apiUrl)
            params.addProperty("authorityCode", mViewDatBinding?.authorityData?.authorityCode)
            params.addProperty("authorityType", mViewDatBinding?.authorityData?.authorityType)
            params.addProperty("description", mViewDatBinding?.authorityData?.description)
            params.addProperty("name", mViewDatBinding?.authorityData?.name)
            params.addProperty("pageRoute", mViewDatBinding?.authorityData?.pageRoute)
            params.addProperty("parentId", mViewDatBinding?.authorityData?.parentId)
            params.addProperty("id", mViewDatBinding?.authorityData?.id)
            // The edit type picks the endpoint; id is sent in both cases.
            if (mEditType == 0) {
                NetUtils.getInstance()
                    .requestPostNetWithUrl(this, Constant.AUTHORITY + "create", params, callBack)
            } else {
                NetUtils.getInstance()
                    .requestPostNetWithUrl(this, Constant.AUTHORITY + "update", params, callBack)
            }
        } else {
            // Only non-null authorityCode values are collected. Three members where one has a null
            // code send an array of two codes.
            var array: MutableList<String> = mutableListOf()
            mAdapter?.data!!.forEach { authority ->
                authority?.authorityCode?.let {
                    array.add(it)
                }
            }
            // The code list is serialized to a JSON string and parsed back to get a JsonArray that
            // can be added to params.
            val arr: JsonElement = JsonParser().parse(Gson().toJson(array))
            params.add("authorities", arr.asJsonArray)
            // When the bean's companyId is empty, the logged-in employee's companyId is sent
            // instead; otherwise the bean's own value is kept.
            params.addProperty(
                "companyId",
                if (mViewDatBinding?.authorityData?.companyId!!.isEmpty()) Constant.USERINFOBEAN2.employeeInfo!!.companyId else mViewDatBinding?.authorityData?.companyId
            )
            params.addProperty("description", mViewDatBinding?.authorityData?.description)
            params.addProperty("name", mViewDatBinding?.authorityData?.name)
            params.addProperty("id", mViewDatBinding?.authorityData?.id)
            NetUtils.getInstance().requestPostNetWithUrl(
                this,
                Constant.ROLE + "createOrUpdateWithAuthorities",
                params,
                callBack
            )
        }
    }

    override fun initData() {
        // Only editing an existing group fetches detail; every other mode shows the bean passed in
        // the intent.
        if (mAuthorityType == 1 && mEditType == 1) {
            NetUtils.getInstance().requestPostNetWithUrl(this, Constant.ROLE + "getDetail",
                JsonObject().apply {
                    addProperty("id", mAuthorityData?.id)
                }, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<AuthorityBean>>(this) {
                    override fun onSuccess(response: Response<BaseResponseBean<AuthorityBean>>) {
                        super.onSuccess(response)
                        response.body()!!.apply {
                            if (isSuccess(true, supportFragmentManager)) {
                                // The server bean replaces the bound one, so the form and any
                                // later submit use its values and id, and the adapter gets its
                                // authorities list.
                                mViewDatBinding?.authorityData = response.body()!!.response.body
                                mAdapter?.setNewData(mViewDatBinding?.authorityData?.authorities)
                            }
                        }
                    }

                    override fun onError(response: Response<BaseResponseBean<AuthorityBean>>) {
                        super.onError(response)
                        loadError(response.exception, "getDetail")
                    }
                })
        }
    }

    /**
     * One callback serves all three submit endpoints. On success it shows a toast chosen by
     * mEditType, posts EventMessageBean(20) through EventBus and closes the screen.
     */
    var callBack: FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<*>> =
        object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<*>>(this) {
            override fun onSuccess(response: Response<BaseResponseBean<*>>) {
                super.onSuccess(response)
                response.body()!!.apply {
                    if (isSuccess(false, supportFragmentManager)) {
                        showToast(if (mEditType == 0) "创建成功" else "保存成功", true)
                        EventBus.getDefault().post(EventMessageBean(20))
                        finish()
                    }
                }
            }

            override fun onError(response: Response<BaseResponseBean<*>>) {
                super.onError(response)
                loadError(response.exception, "authority_edit")
            }
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 0 matches the launch from the tvAdd branch of onClick.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            data?.apply {
                val array: MutableList<AuthorityBean> =
                    getSerializableExtra("CHECK_DATA") as MutableList<AuthorityBean>
                // replaceData swaps in the whole CHECK_DATA list, so the selector's result becomes
                // the full member list rather than being appended.
                mAdapter?.replaceData(array)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_right -> {
                submit()
            }
            R.id.iv_back -> {
                finish()
            }
            R.id.tvAdd -> {
                var params = Bundle()
                // The current member list is handed to the selector as CURRENT_DATA; the list it
                // returns is applied in onActivityResult.
                params.putSerializable("CURRENT_DATA", mAdapter?.data as Serializable)
                startActivityForResult(
                    AuthoritySelectorActivity::class.java,
                    0,
                    params
                )
            }
        }
    }
}
