/*
 * Form for creating or editing a risk entry on a sales opportunity. onCreate sets the layout
 * itself and calls setView, which reads the opportunity "id" and an optional DataListBean under
 * "data"; when the bean is present the fields are prefilled and saving edits that entry. Tapping
 * the right icon checks three required fields, then newlyRisk posts a JSON object to the curdRisk
 * endpoint. On success it shows a toast, posts an EventBus message, returns RESULT_OK and closes.
 * getLayoutResId returns 0, and initData and initView are empty; all setup happens in onCreate and
 * setView.
 */
package com.valvidex.hiwork.saleTriangle.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.EventMessageBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.saleTriangle.bean.RiskListBean
import com.valvidex.hiwork.saleTriangle.bean.TokenBean
import com.valvidex.hiwork.utils.NetUtils
import com.valvidex.hiwork.widget.ClearEditText
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import org.greenrobot.eventbus.EventBus

/**
 * 创建新风险
 *
 */
class NewlyRiskActivity : BaseActivity(), View.OnClickListener {


    /**
     * Defaults to 0 when the caller passes no "id" extra.
     */
    private var opportunityId: Int = 0
    /**
     * Non-null means edit mode: its objId is sent and the success toast says "修改成功！"; null means
     * create.
     */
    private var mRiskData: RiskListBean.DataListBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content view is set here directly, which is why getLayoutResId can return 0.
        setContentView(R.layout.activity_saletriangle_newly_risk)
        setView()
    }

    private fun setView() {
        findViewById<TextView>(R.id.tv_title).text = "新建商机风险"
        opportunityId = intent.getIntExtra("id", 0)
        mRiskData = intent.getSerializableExtra("data") as RiskListBean.DataListBean?
        if (mRiskData != null) {
            findViewById<ClearEditText>(R.id.edtRiskContent).setText(mRiskData!!.content)
            // keepDay and grade are turned into text here and later sent back as the strings the
            // user leaves in the fields.
            findViewById<ClearEditText>(R.id.edtRiskTime).setText(mRiskData!!.keepDay.toString())
            findViewById<ClearEditText>(R.id.edtRiskGrade).setText(mRiskData!!.grade.toString())
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_right).setOnClickListener(this)
        // The right icon becomes the completion (save) button.
        findViewById<ImageView>(R.id.iv_right).setImageResource(R.drawable.selector_complete)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.iv_right -> {
                // Checks run in order content, time, grade; the first empty one shows its toast
                // and stops. Whitespace-only input passes, and the remark field is never required.
                if (TextUtils.isEmpty(findViewById<ClearEditText>(R.id.edtRiskContent).text.toString())) {
                    showToast("请输入风险内容", false)
                    return
                }
                if (TextUtils.isEmpty(findViewById<ClearEditText>(R.id.edtRiskTime).text.toString())) {
                    showToast("请输入风险时长", false)
                    return
                }
                if (TextUtils.isEmpty(findViewById<ClearEditText>(R.id.edtRiskGrade).text.toString())) {
                    showToast("请输入风险级别", false)
                    return
                }
                newlyRisk(
                    findViewById<ClearEditText>(R.id.edtRiskContent).text.toString(),
                    findViewById<ClearEditText>(R.id.edtRiskTime).text.toString(),
                    findViewById<ClearEditText>(R.id.edtRiskGrade).text.toString()
                )
            }
        }
    }

    private fun newlyRisk(content: String, time: String, grade: String) {
        val obj = JsonObject()

        // A new entry sends an empty objId; in the payload, objId is the only thing that differs
        // between creating and editing.
        if (mRiskData != null) {
            obj.addProperty("objId", mRiskData!!.objId)
        } else {
            obj.addProperty("objId", "")
        }
        obj.addProperty("opportunityId", opportunityId)
        obj.addProperty("content", content)
        // TransactionType is "SAVE" for both create and edit.
        obj.addProperty("TransactionType", "SAVE")
        obj.addProperty("keepDay", time)
        obj.addProperty("grade", grade)
        // The optional remark is sent under reserved1 and may be an empty string.
        obj.addProperty("reserved1", findViewById<ClearEditText>(R.id.edtRemark).text.toString())

        NetUtils.getInstance().requestPostNetWithURL(this,
            Constant.REQUEST_SALE_THREE + "/curdRisk",
            obj,
            object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<TokenBean>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<TokenBean>>) {
                    super.onSuccess(response)
                    val body = response.body()!!
                    // When isSuccess returns false, nothing below runs and the form stays open
                    // with its input intact.
                    if (body.isSuccess(false, this@NewlyRiskActivity.supportFragmentManager)) {
                        if (mRiskData != null) {
                            showToast("修改成功！", true)
                        } else {
                            showToast("新建成功！", true)
                        }
                        // Posted to the default bus in addition to the RESULT_OK result, so
                        // subscribers that did not start this screen for a result are also
                        // notified.
                        EventBus.getDefault().post(EventMessageBean(21))
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }

                override fun onError(response: Response<BaseResponseBean<TokenBean>>) {
                    super.onError(response)
                    // The "curdRisk" tag is passed to loadError alongside the request's exception.
                    loadError(response.exception, "curdRisk")
                }
            })
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    override fun getLayoutResId(): Int {
        // Unused for inflation, because onCreate calls setContentView itself.
        return 0
    }

    override fun initData() {
    }

    override fun initView() {
    }

}
