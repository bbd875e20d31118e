/*
 * Lists approval-type entities and lets the user open an entity's process steps, create or edit an
 * entity in CreateApprovalAssignActivity, or delete one after confirmation. initData builds the
 * adapter with this activity as its listener, so row buttons reach delete and edit. It then
 * fetches the list from getEntityList. Create and edit both return under REQUEST_CHANGE_APPROVAL,
 * and a RESULT_OK from either reloads the whole list through getApprovalList. A delete only
 * removes the row locally once the server reports success. mAdapter is dereferenced with !!
 * throughout, so it must be assigned in initData before any click or network callback runs.
 */
package com.valvidex.hiwork.mine.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.ApprovalAssignBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.mine.adapter.ApprovaAdapter
import com.valvidex.hiwork.utils.DialogUtils
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import kotlinx.android.synthetic.main.activity_approval_assign.*

class ApprovalAssignActivity : BaseActivity(), View.OnClickListener, ApprovaAdapter.OnApprovalClickListener {
    override fun getLayoutResId(): Int {
        return R.layout.activity_approval_assign
    }

    override fun initView() {
        setRightVisible()
        setTitle("附件审批类型")
        // The right-hand icon made visible above is the create button that onClick handles.
        findViewById<ImageView>(R.id.iv_right).setOnClickListener(this)
    }

    override fun initData() {
        // The adapter starts with no data and is filled by getApprovalList. This activity is also
        // its OnApprovalClickListener, receiving delete and edit.
        mAdapter = ApprovaAdapter(null, this)
        rcyApproval.layoutManager = LinearLayoutManager(this)
        rcyApproval.adapter = mAdapter
        mAdapter!!.setEmptyView(R.layout.view_load_error)
        // A row tap opens the process screen for that entity, passing only its objId under the key
        // data rather than the whole bean.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putSerializable(
                "data",
                mAdapter!!.data[position].objId as java.io.Serializable
            )
            startActivity(ApprovalProcessActivity::class.java, bundle)
        }

        getApprovalList()
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    private fun getApprovalList() {

        val params = JsonObject()
        // An empty search string is sent, so no filter text is supplied with the request.
        params.addProperty("SearchStr", "")

        NetUtils.getInstance().requestPostNetWithURL(this,
            Constant.REQUEST_SALE_THREE1 + "/getEntityList",
            params,
            object :
                FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<ApprovalAssignBean>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<ApprovalAssignBean>>) {
                    super.onSuccess(response)
                    if (response.body()!!.isSuccess(true, supportFragmentManager)) {
                        val ApprovalList = response.body()!!.response.body
                            .dataList

                        // Replaces the adapter's contents wholesale, so a reload after create or
                        // edit shows the list as the server returns it.
                        mAdapter!!.setNewData(ApprovalList)


                    }
                }

                override fun onError(response: Response<BaseResponseBean<ApprovalAssignBean>>) {
                    super.onError(response)
                    // The tag names the failing endpoint for loadError.
                    loadError(response.exception, "getEntityList")
                }
            })
    }

    private var mAdapter: ApprovaAdapter? = null
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_right -> {
                startActivityForResult(
                    CreateApprovalAssignActivity::class.java,
                    REQUEST_CHANGE_APPROVAL
                )
            }
        }
    }

    override fun delete(item: ApprovalAssignBean.DataListBean) {
        // Nothing is sent to the server until the user confirms in this dialog.
        DialogUtils.getDialogWithMyConfirmCallBack("是否删除这条数据 ？", object : FreeUI_CommonCallback {

            override fun onSuccess() {

                val params = JsonObject()
                params.addProperty("TransactionType", "DELETE")
                params.addProperty("objId", item.objId)

                NetUtils.getInstance().requestPostNetWithURL(this@ApprovalAssignActivity,
                    Constant.REQUEST_SALE_THREE1 + "/crudEntity",
                    params,
                    object :
                        FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<ApprovalAssignBean>>(this@ApprovalAssignActivity) {
                        override fun onSuccess(response: Response<BaseResponseBean<ApprovalAssignBean>>) {
                            super.onSuccess(response)
                            if (response.body()!!.isSuccess(false, supportFragmentManager)) {

                                // Only the local row is removed and the list is not refetched, so
                                // the other rows keep the state they were loaded with.
                                mAdapter!!.remove(item)
                            }
                        }

                        override fun onError(response: Response<BaseResponseBean<ApprovalAssignBean>>) {
                            super.onError(response)
                            loadError(response.exception, "crudEntity")
                        }
                    })
            }

        }).show(supportFragmentManager, "closeProject")
    }

    // Edit reuses the create screen and its request code. The bundle carrying the bean under data
    // is what separates it from a create launched in onClick, which passes no bundle.
    override fun edit(item: ApprovalAssignBean.DataListBean) {
        val bundle = Bundle()
        bundle.putSerializable("data", item as java.io.Serializable)
        startActivityForResult(
            CreateApprovalAssignActivity::class.java,
            REQUEST_CHANGE_APPROVAL,
            bundle
        )
    }

    // Create and edit share this code, so onActivityResult cannot tell which one finished and
    // reloads in both cases.
    private var REQUEST_CHANGE_APPROVAL = 1001
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A child screen that returns anything other than RESULT_OK leaves the current list
        // untouched.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CHANGE_APPROVAL) {
            getApprovalList()
        }
    }
}
