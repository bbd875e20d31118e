/*
 * Shows the risks recorded for one sales opportunity, whose id arrives as the int extra "data".
 * The list is loaded by a POST to riskList and shown through RiskAdapter. The add icon and each
 * row's edit action open NewlyRiskActivity for a result, and a RESULT_OK return reloads the whole
 * list. Delete asks for confirmation, posts a DELETE to curdRisk, then removes the row locally and
 * broadcasts event 21.
 */
package com.valvidex.hiwork.saleTriangle.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.EventMessageBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.saleTriangle.adapter.RiskAdapter
import com.valvidex.hiwork.saleTriangle.bean.RiskListBean
import com.valvidex.hiwork.utils.DialogUtils
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import org.greenrobot.eventbus.EventBus

class RiskListActivity : BaseActivity() , View.OnClickListener {
    /**
     * Stays 0 when the intent has no "data" extra. It is used both as the riskList filter and as
     * the "id" passed to NewlyRiskActivity.
     */
    private var opportunityId  = 0
    private var mAdapter : RiskAdapter?= null
    /**
     * Add and edit share this request code, so a RESULT_OK from either triggers the same reload.
     */
    private val REQUEST_NEWLY_RISK = 10001
    /**
     * The layout id is 0 and initView/initData are empty because onCreate sets the layout and
     * builds the screen itself.
     */
    override fun getLayoutResId() = 0

    override fun getBaseEntity(): FreeUI_AddViewEntity? = null

    override fun initView() {

    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saletriangle_risk_list)
        setView()
    }

    private fun setView() {
        findViewById<TextView>(R.id.tv_title).text = "商机风险"
        opportunityId = intent.getIntExtra("data",0)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_right).setOnClickListener(this)
        // The request goes out before mAdapter is assigned below. Its callback reaches the adapter
        // only through mAdapter?., so rows appear only if the response arrives after that
        // assignment.
        getRiskList()
        // The adapter starts with no data. Edit goes straight to editRisk, while delete first
        // shows a confirm dialog and calls deleteRisk only on confirm.
        mAdapter = RiskAdapter(null,listener = object : RiskAdapter.OnRiskClickListener{
            override fun edit(item: RiskListBean.DataListBean) {
                editRisk(item)
            }

            override fun delete(item: RiskListBean.DataListBean,position:Int) {
                DialogUtils.getDialogWithMyConfirmCallBack("是否删除这条风险？", object : FreeUI_CommonCallback {
                    override fun onSuccess() {
                        deleteRisk(item,position)
                    }
                }).show(supportFragmentManager, " deleteRisk()")
            }
        })

        findViewById<RecyclerView>(R.id.rcyRisk).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcyRisk).adapter = mAdapter
        // This layout is shown whenever the adapter holds no rows, including before the first
        // response.
        mAdapter?.setEmptyView(R.layout.view_load_error)
    }

    /**
     * Passes the opportunity id as "id" and the row as serializable "data". The extra "data" item
     * is the only thing that separates edit from the add path in onClick.
     */
    internal fun editRisk(item: RiskListBean.DataListBean){
        val bundle = Bundle()
        bundle.putInt("id",opportunityId)
        bundle.putSerializable("data",item)
        startActivityForResult(NewlyRiskActivity::class.java,REQUEST_NEWLY_RISK,bundle)
    }
    /**
     * Sends only objId and TransactionType DELETE. On success it updates the adapter in place
     * instead of reloading, and posts EventMessageBean(21) for other subscribers.
     */
    internal fun deleteRisk(item: RiskListBean.DataListBean,position:Int){
        val jsonObject = JsonObject()
        jsonObject.addProperty("objId",item.objId)
        jsonObject.addProperty("TransactionType","DELETE")
        NetUtils.getInstance().requestPostNetWithURL(this, Constant.REQUEST_SALE_THREE+"/curdRisk", jsonObject, object:FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<RiskListBean>>(this) {
            override fun onSuccess(response: Response<BaseResponseBean<RiskListBean>>) {
                super.onSuccess(response)
                if (response.body()!!.isSuccess(false, supportFragmentManager)) {
                    showToast("删除成功！", true)
                    EventBus.getDefault().post(EventMessageBean(21))
                    mAdapter?.remove(item)
                    // The position is the one captured when delete was tapped, so it must still
                    // match the row being removed.
                    mAdapter?.notifyItemRemoved(position)
                }
            }

            override fun onError(response: Response<BaseResponseBean<RiskListBean>>) {
                super.onError(response)
                // Failures are passed to loadError, tagged with the endpoint name.
                loadError(response.exception, "curdRisk")
            }
        })
    }
    /**
     * Replaces the adapter's whole contents with dataList. The !! calls throw if a successful
     * response has no inner body.
     */
    private fun getRiskList(){
        val jsonObject = JsonObject()
        jsonObject.addProperty("opportunityId",opportunityId)
        NetUtils.getInstance().requestPostNetWithURL(this, Constant.REQUEST_SALE_THREE+"/riskList", jsonObject, object:FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<RiskListBean>>(this) {
            override fun onSuccess(response: Response<BaseResponseBean<RiskListBean>>) {
                super.onSuccess(response)
                if (response.body()!!.isSuccess(false, supportFragmentManager)) {
                    val body = response.body()!!.response.body!!.dataList
                    mAdapter?.setNewData(body)
                }
            }

            override fun onError(response: Response<BaseResponseBean<RiskListBean>>) {
                super.onError(response)
                loadError(response.exception, "riskList")
            }
        })
    }
    override fun onClick(p0: View?) {
        when(p0?.id){
            R.id.iv_back ->{
                finish()
            }
            R.id.iv_right ->{
                val bundle = Bundle()
                bundle.putInt("id",opportunityId)
                // Only "id" is passed here, with no "data" item, so NewlyRiskActivity opens in
                // create mode.
                startActivityForResult(NewlyRiskActivity::class.java,REQUEST_NEWLY_RISK,bundle)
            }
        }
    }
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A canceled result or a different request code leaves the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_NEWLY_RISK){
            getRiskList()
        }
    }
}
