/*
 * Shows a form for a name and description and saves it with a POST to the crudEntity endpoint
 * using TransactionType SAVE. initData reads an optional serialized "data" extra. When that extra
 * is present, the form is prefilled and the request carries that record's objId; otherwise objId
 * is sent empty. initView wires the right toolbar icon to onClick, which rejects an empty name and
 * asks for confirmation before calling createApprovalAssign. A successful response returns
 * RESULT_OK to the caller and closes the screen, while an error goes to loadError.
 */
package com.valvidex.hiwork.mine.activity

import android.app.Activity
import android.text.TextUtils
import android.view.View

import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.ApprovalAssignBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.utils.DialogUtils
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import kotlinx.android.synthetic.main.activity_create_approval.*

class CreateApprovalAssignActivity : BaseActivity(), View.OnClickListener {
    // Null means no record was passed in; only initData assigns it, and both the title choice and
    // the request body read it.
    private var mData: ApprovalAssignBean.DataListBean?=null
    override fun getLayoutResId(): Int {
        return R.layout.activity_create_approval
    }

    override fun initData() {
        mData=intent.getSerializableExtra("data")as ApprovalAssignBean.DataListBean?
        if (mData!=null){
            setTitle("修改附件审批类型")
            etApprovalName.setText(mData?.name)
            // Moves the cursor to the end of the prefilled name so typing continues after it.
            etApprovalName.setSelection(etApprovalName.text.toString().length)
            etDescribe.setText(mData?.description)
        }else{
            setTitle("新建附件审批类型")
        }
    }

    private fun createApprovalAssign(){
        val requestObj=JsonObject()
        requestObj.addProperty("TransactionType","SAVE")
        if (mData!=null){
            // The non-null assertion holds because mData was checked on the line above and nothing
            // else reassigns it.
            requestObj.addProperty("objId",mData!!.objId)
        }else{
            requestObj.addProperty("objId","")
        }
        requestObj.addProperty("name",etApprovalName.text.toString())
        requestObj.addProperty("description",etDescribe.text.toString())
        NetUtils.getInstance()!!.requestPostNetWithURL(this,Constant.REQUEST_SALE_THREE1+"/crudEntity",requestObj,object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<ApprovalAssignBean>>(this){
            override fun onSuccess(response: Response<BaseResponseBean<ApprovalAssignBean>>) {
                super.onSuccess(response)
                val responseBean=response.body()!!
                // The result is set and the screen closed only when isSuccess returns true;
                // otherwise the form stays open with its input intact.
                if (responseBean.isSuccess(false,supportFragmentManager)){
                    if (mData!=null)showToast("修改完成",true)
                    else showToast("新建完成",true)
                    // Lets the launching screen tell a completed save apart from a back press.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            override fun onError(response: Response<BaseResponseBean<ApprovalAssignBean>>) {
                super.onError(response)
                loadError(response.exception,"crudEntity")
            }
        })
    }

    override fun initView() {
        setRightVisible()
        iv_right!!.setImageResource(R.drawable.selector_complete)
        iv_right.setOnClickListener(this)
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    override fun onClick(p0: View?) {
        when(p0?.id){
            R.id.iv_right->{
                // Only the name is required; an empty description is sent as is.
                if (TextUtils.isEmpty(etApprovalName.text.toString())){
                    showToast("请先输入类型名称！",false)
                    return
                }
                // The request is sent only from the confirm callback, so dismissing the dialog
                // sends nothing.
                DialogUtils.getDialogWithMyConfirmCallBack("是否提交操作？",object : FreeUI_CommonCallback {
                    override fun onSuccess() {
                        createApprovalAssign()
                    }
                }).show(supportFragmentManager," createSaleChance()")
            }
        }
    }
}
