/*
 * Creates or updates one step of an approval flow: the screen takes a step name, a description and
 * a responsible person, then posts them to the crudStep endpoint. The intent decides which of
 * these it does. A serialized step bean under "data" prefills the form and makes submit send that
 * bean's ids; without it, the "objID" and "seq" extras are sent instead. The responsible person is
 * picked on a contact-list screen, whose result fills the name label and mUserID. A successful
 * save returns RESULT_OK and closes the activity.
 */
package com.valvidex.hiwork.mine.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.ApprovalProcessBean
import com.valvidex.hiwork.bean.ContactBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.databinding.ActivityNewProcessApprovalBinding
import com.valvidex.hiwork.oa.score.activity.SelectUserFromContactActivity
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StringUtils
import kotlinx.android.synthetic.main.activity_new_process_approval.*

/**
 * 新增审批流程
 */
class NewProcessApprovalActivity : BaseActivity(), View.OnClickListener {

    // Assigned in initView and null until then, so every use goes through a safe call.
    private var viewDataBinding: ActivityNewProcessApprovalBinding? = null

    // Flow definition id read from the "objID" extra; submit uses it only when no step bean was
    // passed.
    private var mFlowDefId: Int? = 0
    private var mSeq:Int? = 0
    // Holds the existing step when editing and is null when creating; whether it is null switches
    // submit between its two parameter sets.
    private var mApproveFlowsBean: ApprovalProcessBean.DataOneBean.ApproveFlowsBean? = null
    private var mUser: ContactBean? = null
    // Sent as "blamer"; it starts as the edited step's blamer and is replaced whenever a contact
    // is picked.
    private var mUserID:String ?= null

    // Returns 0; the content view is set in initView through DataBindingUtil.
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    override fun initData() {
        mFlowDefId = intent.getIntExtra("objID",0)
        mSeq = intent.getIntExtra("seq",0)
        mApproveFlowsBean = intent.getSerializableExtra("data") as ApprovalProcessBean.DataOneBean.ApproveFlowsBean?
        if(mApproveFlowsBean != null){
            mUserID = mApproveFlowsBean?.blamer;
            // Passes the step to the binding to prefill the form; if initView has not yet created
            // the binding, the safe call skips this.
            viewDataBinding?.setVariable(7, mApproveFlowsBean)
        }
    }

    override fun initView() {
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_process_approval)
        setRightVisible()
        (findViewById<View>(R.id.iv_right) as ImageView).setImageResource(R.drawable.selector_complete)
        (findViewById<View>(R.id.tv_title) as TextView).text = "新建附件类型审批流程"
        (findViewById<View>(R.id.iv_right) as ImageView).setOnClickListener(this)
        (findViewById<View>(R.id.iv_back) as ImageView).setOnClickListener(this)

        flUser.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.flUser -> {
                // Request code 1102 is the one onActivityResult checks before it accepts the
                // picked contact.
                startActivityForResult(SelectUserFromContactActivity::class.java, 1102)
            }
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_right -> {
                // Both checks run before any request is made: an empty name or an empty
                // responsible-person label shows a toast and returns, so submit is reached only
                // when both are filled.
                if(FreeApi_StringUtils.isEmpty(etApprovalName.getText().toString())){
                    showToast("审批流程名称为必填项",false)
                    return
                }
                if(FreeApi_StringUtils.isEmpty(tvUserName.getText().toString())){
                    showToast("审批负责人为必选项",false)
                    return
                }
                submit()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is the value of Activity.RESULT_OK, so a cancelled pick keeps the previous person;
        // the !! calls assume the picker put a ContactBean in the extras under "data".
        if (resultCode == -1 && requestCode == 1102) {
            mUser = data!!.extras!!.getSerializable("data") as ContactBean
            tvUserName.text = mUser!!.employeeName
            mUserID = mUser!!.employeeID
        }
    }

    private fun submit() {
        val params = JsonObject()
        // For a new step, seq and flowDefId come from the intent extras and no objId is sent; when
        // editing, all three come from the passed bean.
        if(mApproveFlowsBean == null){
            params.addProperty("seq",mSeq)
            params.addProperty("flowDefId",mFlowDefId)
        }else {
            params.addProperty("seq",mApproveFlowsBean?.seq)
            params.addProperty("flowDefId",mApproveFlowsBean?.flowDefId)
            params.addProperty("objId",mApproveFlowsBean?.objId)
        }
        // SAVE is sent in both modes, so the only difference between the two requests is whether
        // objId is present.
        params.addProperty("TransactionType", "SAVE")
        params.addProperty("description",etDescribe.text.toString())
        params.addProperty("name",etApprovalName.text.toString())
        params.addProperty("blamerName",tvUserName.text.toString())
        params.addProperty("blamer",mUserID)
        NetUtils.getInstance().requestPostNetWithURL(this, Constant.REQUEST_SALE_THREE1 + "/crudStep", params, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<ApprovalProcessBean>>(this) {
            override fun onSuccess(response: Response<BaseResponseBean<ApprovalProcessBean>>) {
                super.onSuccess(response)
                val result = response.body()
                // The toast, result and finish happen only when isSuccess accepts the body;
                // otherwise the activity stays open with the entered values.
                if (result.isSuccess(false, supportFragmentManager)) {
                    showToast("保存成功", true)
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            override fun onError(response: Response<BaseResponseBean<ApprovalProcessBean>>) {
                super.onError(response)
                loadError(response.exception, "crudStep")
            }
        })
    }
}
