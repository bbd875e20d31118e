/*
 * Edits the single score-value threshold stored as the SCORE_VALUE_TARGET parameter. onCreate sets
 * the layout, starts loading the current parameter through queryS3Params and sets up the toolbar.
 * The complete button gets its click listener only after that load succeeds, so no save can start
 * before the form is filled. setData keeps the loaded objId, and newlyThreshold later uses it to
 * choose between sending ADD and SAVE. A save needs a non-empty threshold and a confirmation, and
 * on success it returns RESULT_OK and closes.
 */
package com.valvidex.hiwork.mine.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.ThreshildBean
import com.valvidex.hiwork.bean.ValueScoreMainTainBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.utils.DialogUtils
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import kotlinx.android.synthetic.main.activity_newly_threshold.*

class NewlyThresholdActivity : BaseActivity(), View.OnClickListener {

    // Only setData fills this; it stays empty when the query returns no rows, so a later save
    // sends ADD.
    private var objId: String = ""    //为空说明是新建，否则是修改

    // All setup happens here; the initData and initView overrides below are empty.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_newly_threshold)
        getData()
        setView()
    }

    private fun setView() {
        (findViewById<View>(R.id.tv_title) as TextView).text = "阈值"
        (findViewById<View>(R.id.iv_right) as ImageView).setImageResource(R.drawable.selector_complete)

        (findViewById<View>(R.id.iv_back) as ImageView).setOnClickListener(this)

    }

    private fun getData() {

        val params = JsonObject()
        // Queries only the SCORE_VALUE_TARGET parameter with an empty search string;
        // newlyThreshold writes back under the same ParamName.
        params.addProperty("ParamName", "SCORE_VALUE_TARGET")
        params.addProperty("SearchStr", "")

        NetUtils.getInstance()
            .requestPostNetWithURL(this, Constant.BASE_SALE_THREE_JAVA_URL + "sales3/" + "comm/queryS3Params", params, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<ThreshildBean>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<ThreshildBean>>) {
                    if (response.body().isSuccess(true, supportFragmentManager)) {
                        val result = response.body().response
                        val dataListBeans = result.body.dataList
                        // Only the first row is used; with a null or empty list the fields stay
                        // blank and objId stays empty.
                        if (dataListBeans != null && dataListBeans.size > 0) {
                            setData(dataListBeans[0])
                        }
                        (findViewById<View>(R.id.iv_right) as ImageView).setOnClickListener(this@NewlyThresholdActivity)
                    }
                }

                override fun onError(response: Response<BaseResponseBean<ThreshildBean>>) {
                    super.onError(response)
                    loadError(response.exception, "queryS3Params")
                }
            })

    }


    private fun setData(body: ThreshildBean.DataListBean?) {
        // Stored as text so that newlyThreshold can test it with TextUtils.isEmpty.
        this.objId = body?.objId.toString()
        etThreshold.setText(body?.paramValue.toString())
        // Moves the cursor to the end of the loaded value; for "80" it ends up at index 2.
        etThreshold.setSelection(etThreshold.text.toString().length)
        etDesc.setText(body?.description)
    }

    override fun getLayoutResId(): Int = 0

    override fun getBaseEntity(): FreeUI_AddViewEntity? = null

    override fun initData() {

    }

    override fun initView() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.iv_right -> {
                // Only emptiness is checked here, yet the text must also parse as an integer,
                // because newlyThreshold calls toInt on it.
                if (TextUtils.isEmpty(etThreshold.text.toString())) {
                    showToast("请输入阈值", false)
                    return
                }
                //保存
                val dialog = DialogUtils.getDialogWithMyConfirmCallBack("是保存这条数据 ？", object : FreeUI_CommonCallback {
                    // This confirm callback is the only place that sends the save request.
                    override fun onSuccess() {
                        newlyThreshold(etThreshold.text.toString())
                    }
                })
                dialog.show(supportFragmentManager, "newlyThreshold")
            }

        }
    }

    /**
     * 修改或保存 阈值
     */
    private fun newlyThreshold(values: String) {
        val params = JsonObject()

        // With no loaded id, Gson's add with a null value stores an explicit JSON null for objId
        // next to ADD; otherwise SAVE carries the loaded id.
        if (TextUtils.isEmpty(objId)) {
            params.addProperty("TransactionType", "ADD")
            params.add("objId", null)
        } else {
            params.addProperty("TransactionType", "SAVE")
            params.addProperty("objId", objId)
        }

        params.addProperty("ParamName", "SCORE_VALUE_TARGET")
        // toInt throws NumberFormatException on text such as "12.5"; for "80" this sends
        // ParamValue 80 and ParamLabel "80分".
        params.addProperty("ParamValue", values.toInt())
        params.addProperty("ParamLabel", values + "分")
        // Seq is always sent as 1.
        params.addProperty("Seq", 1)
        params.addProperty("Description", etDesc.text.toString())


        NetUtils.getInstance().requestPostNetWithURL(this, Constant.REQUEST_SALE_THREE3 + "/curdParams", params, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<ValueScoreMainTainBean>>(this) {
            override fun onSuccess(response: Response<BaseResponseBean<ValueScoreMainTainBean>>) {
                // No toast is shown on success; the caller only receives RESULT_OK before the
                // activity finishes.
                if (response.body().isSuccess(false, supportFragmentManager)) {

                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            override fun onError(response: Response<BaseResponseBean<ValueScoreMainTainBean>>) {
                super.onError(response)
                loadError(response.exception, "crudValueScore")
            }
        })
    }

}
