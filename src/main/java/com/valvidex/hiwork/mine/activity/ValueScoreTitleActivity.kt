/*
 * Lists value-score categories returned by queryS3Params for the SCORE_VALUE_TYPE parameter.
 * Tapping a row opens ValueScoreMainTainActivity with that row as its "data" extra. The right text
 * button opens NewlyThresholdActivity. All setup and the single load happen from initView through
 * setView, and nothing reloads the list when the user returns from either screen.
 */
package com.valvidex.hiwork.mine.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.ValueScoreTitleBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.mine.adapter.ValueScoreTitleAdapter
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import kotlinx.android.synthetic.main.activity_value_score_title.*
import java.io.Serializable

/**
 * 价值分类别
 */
class ValueScoreTitleActivity : BaseActivity(), View.OnClickListener {

    private fun setView() {
        tv_title.text = "价值分"
        setRightGone()
        setRightText("编辑阈值")
        // Routes taps on the right text to onClick, which opens the threshold screen.
        tv_right.setOnClickListener(this)
        mAdapter = ValueScoreTitleAdapter(null)
        rcyValueScore.layoutManager = LinearLayoutManager(this)
        rcyValueScore.adapter = mAdapter
        mAdapter?.setEmptyView(R.layout.view_load_error)

        // The row object itself is forwarded. ValueScoreMainTainActivity casts it back to
        // ValueScoreTitleBean.Data, and the cast to Serializable here throws if a row is not
        // serializable.
        mAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val bundle = Bundle()
                bundle.putSerializable("data", adapter.data[position] as Serializable)
                startActivity(ValueScoreMainTainActivity::class.java, bundle)
            }
        })

        // The only load. It runs once, after the adapter and empty view exist, so the response
        // always has an adapter to fill.
        getData()
    }

    private var mAdapter: ValueScoreTitleAdapter? = null

    private fun getData() {
        val json = JsonObject()
        json.addProperty("ParamName", "SCORE_VALUE_TYPE")
        json.addProperty("SearchStr", "")

        NetUtils.getInstance().requestPostNetWithURL(
            this,
            Constant.BASE_SALE_THREE_JAVA_URL + "sales3/comm/queryS3Params",
            json,
            object :
                    FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<ValueScoreTitleBean>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<ValueScoreTitleBean>>) {
                    if (response.body().isSuccess(true, supportFragmentManager)) {
                        // A null dataList makes this cast to a non-null list throw. Otherwise the
                        // rows replace everything shown.
                        mAdapter?.setNewData(
                            response.body().response.body.dataList as MutableList<ValueScoreTitleBean.Data>
                        )
                    }
                }

                override fun onError(response: Response<BaseResponseBean<ValueScoreTitleBean>>) {
                    super.onError(response)
                    // Tags the error with the endpoint name so failures can be told apart.
                    loadError(response.exception, "queryS3Params")
                }
            })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_right -> {
                startActivity(NewlyThresholdActivity::class.java)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_value_score_title
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    /**
     * All setup lives here, so the screen does not depend on what initData does. initData is left
     * empty.
     */
    override fun initView() {
        setView()
    }

    override fun initData() {
    }
}
