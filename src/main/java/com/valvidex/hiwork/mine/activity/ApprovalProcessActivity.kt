/*
 * Shows one approval-type entity and its approval steps, with add, edit and delete for the steps.
 * initData reads the entity's objId from the launching intent, and getApprovalProcess fetches the
 * entity from getEntity. It binds the entity to the layout and its approveFlows list to the
 * adapter. Adding and editing both happen in NewProcessApprovalActivity under separate request
 * codes, and a RESULT_OK from either refetches the whole entity. objId is the state every request
 * here shares, and mAdapter must exist before a response reaches the !! in getApprovalProcess.
 */
package com.valvidex.hiwork.mine.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.ApprovalProcessBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.databinding.ActivityApprovalProcessBinding
import com.valvidex.hiwork.mine.adapter.ApprovaProcessAdapter
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import kotlinx.android.synthetic.main.activity_approval_process.*
import java.io.Serializable

class ApprovalProcessActivity : BaseActivity(), View.OnClickListener,
    ApprovaProcessAdapter.OnApprovalClickListener {
    override fun getLayoutResId(): Int {
        return R.layout.activity_approval_process
    }

    override fun initView() {
        // getApprovalProcess pushes the fetched entity into this binding. It is null until this
        // assignment, which the safe call there tolerates.
        viewDataBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_approval_process)
        findViewById<TextView>(R.id.tv_title).text = "附件审批类型流程"
        setRightVisible()
        findViewById<ImageView>(R.id.iv_right).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)

        // The adapter is created here with no data and with this activity as its listener, so row
        // delete and edit calls arrive in the methods below.
        mAdapter = ApprovaProcessAdapter(null, this)
        rcyProcess.layoutManager = LinearLayoutManager(this)
        rcyProcess.adapter = mAdapter
        mAdapter!!.setEmptyView(R.layout.view_load_error)

    }

    override fun initData() {
        // If the int extra is absent, objId falls back to 0, and that value is what
        // getApprovalProcess then requests.
        objId = intent.getIntExtra("data", 0)


        getApprovalProcess()
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    private fun getApprovalProcess() {
        val params = JsonObject()
        params.addProperty("objId", objId)
        NetUtils.getInstance().requestPostNetWithURL(this,
            Constant.REQUEST_SALE_THREE1 + "/getEntity",
            params,
            object :
                FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<ApprovalProcessBean>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<ApprovalProcessBean>>) {
                    super.onSuccess(response)
                    if (response.body()!!.isSuccess(true, supportFragmentManager)) {
                        val dataOne = response.body()!!.response.body.dataOne
                        // 5 is the generated BR id of the layout's data variable
                        viewDataBinding?.setVariable(5, dataOne)
                        // The step list replaces the adapter's contents entirely, which is how
                        // each add or edit result shows up.
                        mAdapter!!.setNewData(dataOne.approveFlows)
                    }
                }

                override fun onError(response: Response<BaseResponseBean<ApprovalProcessBean>>) {
                    super.onError(response)
                    loadError(response.exception, "getEntity")
                }


            })

    }

    private var viewDataBinding: ActivityApprovalProcessBinding? = null
    private var objId = 0

    private var mAdapter: ApprovaProcessAdapter? = null

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_right -> {
                var bundle = Bundle()
                bundle.putInt("objID", objId)
                // seq is the current step count. With three steps loaded, the new screen receives
                // seq 3, one past the last index 2.
                bundle.putInt("seq", mAdapter!!.data.size);
                startActivityForResult(
                    NewProcessApprovalActivity::class.java,
                    REQUEST_NEW_APPROVAL,
                    bundle
                )
            }
            R.id.iv_back -> {
                finish()
            }
        }
    }

    /**
     * Add and edit get separate codes, but onActivityResult handles them alike and refetches for
     * either.
     */
    private var REQUEST_NEW_APPROVAL = 1001
    private var REQUEST_EDIT_APPROVAL = 1002
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_NEW_APPROVAL) {
                getApprovalProcess()
            } else if (requestCode == REQUEST_EDIT_APPROVAL) {
                getApprovalProcess()
            }
        }
    }

    /**
     * Unlike the entity delete, no confirmation is shown here. The request goes out at once with
     * the step's own objId, not the entity's.
     */
    override fun delete(item: ApprovalProcessBean.DataOneBean.ApproveFlowsBean) {
        val path = "/crudStep"
        val params = JsonObject()
        params.addProperty("TransactionType", "DELETE")
        params.addProperty("objId", item.objId)

        NetUtils.getInstance().requestPostNetWithURL(this,
            Constant.REQUEST_SALE_THREE1 + path,
            params,
            object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<ApprovalProcessBean>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<ApprovalProcessBean>>) {
                    super.onSuccess(response)
                    if (response.body()!!.isSuccess(false, supportFragmentManager)) {
                        // Only the local row is removed. The other steps are not refetched, so any
                        // seq values they hold stay as last loaded.
                        mAdapter?.remove(item)
                    }
                }

                override fun onError(response: Response<BaseResponseBean<ApprovalProcessBean>>) {
                    super.onError(response)
                    loadError(response.exception, "crudStep")

                }
            })
    }

    override fun edit(item: ApprovalProcessBean.DataOneBean.ApproveFlowsBean) {
        val bundle = Bundle()
        // The whole step bean goes under data, which with REQUEST_EDIT_APPROVAL marks the edit
        // path. Add passes objID and seq instead.
        bundle.putSerializable("data", item as Serializable)
        startActivityForResult(
            NewProcessApprovalActivity::class.java,
            REQUEST_EDIT_APPROVAL,
            bundle
        )
    }
}
