/*
 * Shows the value-score entries of one category and lets the user add, edit and delete them. The
 * category arrives as the "data" extra, and its paramValue is sent as ruleType to
 * getValueScoreList. Adding (right icon) and editing (adapter callback) both open
 * CreateValueScoreActivity under one request code, and an OK result reloads the list. The seq of
 * the last loaded entry is kept in sep and passed only to the add screen. A delete is confirmed in
 * a dialog first, and the row leaves the adapter only after the server accepts it.
 */
package com.valvidex.hiwork.mine.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.ValueScoreMainTainBean
import com.valvidex.hiwork.bean.ValueScoreTitleBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.mine.adapter.ValueScoreMainTainAdapter
import com.valvidex.hiwork.utils.DialogUtils
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import kotlinx.android.synthetic.main.activity_value_score_title.*

/**
 * 维护价值分
 *
 */
class ValueScoreMainTainActivity : BaseActivity(), View.OnClickListener, ValueScoreMainTainAdapter.OnValueScoreClickListener {
    // The category chosen on the previous screen. The nullable cast lets a missing extra leave
    // this null instead of throwing.
    private var mData: ValueScoreTitleBean.Data? = null
    private var mAdapter: ValueScoreMainTainAdapter? = null
    override fun initData() {
        mData = intent.getSerializableExtra("data") as ValueScoreTitleBean.Data?
        mAdapter = ValueScoreMainTainAdapter(null, this)
        rcyValueScore.layoutManager = LinearLayoutManager(this)
        rcyValueScore.adapter = mAdapter
        // Shown whenever the adapter has no rows, including before the first response and after an
        // empty one.
        mAdapter?.setEmptyView(R.layout.view_load_error)
        getData()
    }

    override fun initView() {
        iv_right.setOnClickListener(this)
        setTitle("价值分")
    }

    // Seq of the last row from the most recent non-empty load. For seqs 1, 2, 5 it becomes 5. An
    // empty load or a delete leaves the old value unchanged.
    private var sep = 0;
    private fun getData() {
        val json = JsonObject()
        json.addProperty("ruleType", mData?.paramValue)
        NetUtils.getInstance().requestPostNetWithURL(this, Constant.REQUEST_SALE_THREE + "/getValueScoreList", json, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<ValueScoreMainTainBean>>(this) {
            override fun onSuccess(response: Response<BaseResponseBean<ValueScoreMainTainBean>>) {
                if (response.body().isSuccess(true, supportFragmentManager)) {
                    val dataList =
                        response.body().response.body.dataList
                    // sep is the seq of the last entry, handed to the create screen
                    if (dataList!!.isNotEmpty()) {
                        // The !! on dataList and on seq throws if the server omits either.
                        sep = dataList[dataList.size - 1].seq!!
                    }
                    // Replaces the whole list, so rows from an earlier load never remain.
                    mAdapter?.setNewData(dataList as MutableList<ValueScoreMainTainBean.Data>)

                }
            }

            override fun onError(response: Response<BaseResponseBean<ValueScoreMainTainBean>>) {
                super.onError(response)
                loadError(response.exception, "getValueScoreList")
            }
        })
    }


    // Deletes on the server by id. The row is removed locally only on success, so a failed call
    // leaves the list unchanged.
    private fun deleteValueScore(item: ValueScoreMainTainBean.Data) {
        val json = JsonObject()
        json.addProperty("TransactionType", "DELETE")
        json.addProperty("objId", item.id)
        NetUtils.getInstance().requestPostNetWithURL(
            this,
            Constant.REQUEST_SALE_THREE + "/crudValueScore",
            json,
            object :
                    FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<ValueScoreMainTainBean>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<ValueScoreMainTainBean>>) {
                    if (response.body().isSuccess(false, supportFragmentManager)) {
                        // Removes by the same object reference that delete() received from the
                        // adapter.
                        mAdapter?.remove(item)
                    }
                }

                override fun onError(response: Response<BaseResponseBean<ValueScoreMainTainBean>>) {
                    super.onError(response)
                    loadError(response.exception, "crudValueScore")
                }
            })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_right -> {
                val bundle = Bundle()
                bundle.putSerializable("data", mData)
                bundle.putInt("sep", sep)
                // No "content" extra is sent here. That is how this add request differs from the
                // edit request built in edit().
                startActivityForResult(CreateValueScoreActivity::class.java, REQUEST_CHANGE_VALUE_SCORE, bundle)
            }
        }
    }

    // One code for both add and edit, so onActivityResult has a single reload path.
    private var REQUEST_CHANGE_VALUE_SCORE = 10001
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result triggers a reload. A cancelled screen leaves the current list and sep
        // as they are.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CHANGE_VALUE_SCORE) {
                getData()
            }
        }

    }


    // Asks for confirmation first. deleteValueScore runs only from the dialog's success callback.
    override fun delete(item: ValueScoreMainTainBean.Data) {
        DialogUtils.getDialogWithMyConfirmCallBack(
            "是否删除这条数据 ？",
            object : FreeUI_CommonCallback {
                override fun onSuccess() {
                    deleteValueScore(item)
                }

            }).show(supportFragmentManager, "deleteValueScore")
    }

    // Sends the row under "content" together with the category, but not sep.
    override fun edit(item: ValueScoreMainTainBean.Data) {
        val bundle = Bundle()
        bundle.putSerializable("content", item)
        bundle.putSerializable("data", mData)
        startActivityForResult(CreateValueScoreActivity::class.java, REQUEST_CHANGE_VALUE_SCORE, bundle)

    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_value_score_title
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }
}
