/*
 * Shows the evaluations for one business opportunity, whose id comes from the "data" intent extra,
 * in one of two modes chosen by the "type" extra. With type 0 it loads the mutual-evaluation score
 * list and lets the user rate each participant. With any other type it loads everyone's final
 * results. initView picks the adapter and initData starts the first load, so initView must run
 * first. A pull-to-refresh calls onRefresh, which repeats the load for the current mode. A tap
 * from the adapter calls score(), which asks for confirmation before projectScore posts the rating
 * and updates the shared mScoreList.
 */
package com.valvidex.hiwork.saleTriangle.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.saleTriangle.adapter.LastProjectCommentAdapter
import com.valvidex.hiwork.saleTriangle.adapter.ProjectCommentAdapter
import com.valvidex.hiwork.saleTriangle.bean.AllSaleScoreListBean
import com.valvidex.hiwork.saleTriangle.bean.ProjectScoreBean
import com.valvidex.hiwork.utils.DialogUtils
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * 项目互评
 */
class ProjectCommentActivity : BaseActivity(), View.OnClickListener,
    ProjectCommentAdapter.ProjectScoreClickListener, OnRefreshListener {

    /**
     * Stays -1 if the intent has no "data" extra, and -1 is then sent as the opportunityId in
     * every request.
     */
    private var opportunityId: Int = -1

    //0互评 1最终
    private var mType: Int? = 0
    /**
     * Only one of the two adapters is ever created, depending on mType, so the other stays null
     * for the life of the activity.
     */
    var mAdapter: ProjectCommentAdapter? = null
    private var mLastAdapter: LastProjectCommentAdapter? = null
    override fun getLayoutResId(): Int {
        return R.layout.activity_project_comment
    }

    /**
     * Runs before initData because it creates the adapter that the load callbacks later
     * dereference with !!.
     */
    override fun initView() {

        // When the extra is absent this defaults to 0, which means mutual-evaluation mode.
        mType = intent.getIntExtra("type", 0)

        findViewById<ImageView>(R.id.iv_right).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_my_comment).setOnClickListener(this)

        findViewById<RecyclerView>(R.id.rcy_score).layoutManager = LinearLayoutManager(this)
        // For example, type 1 hides the "my comment" button and uses LastProjectCommentAdapter;
        // type 0 or a missing extra uses ProjectCommentAdapter with this activity as its click
        // listener.
        if (mType == 1) {
            findViewById<TextView>(R.id.tv_my_comment).visibility = View.GONE
            mLastAdapter = LastProjectCommentAdapter(null)
            findViewById<RecyclerView>(R.id.rcy_score).adapter = mLastAdapter
        } else {
            mAdapter = ProjectCommentAdapter(null, this)
            findViewById<RecyclerView>(R.id.rcy_score).adapter = mAdapter
        }

        // Only pull-to-refresh is enabled, and the listener set on the next line routes it to
        // onRefresh.
        findViewById<SmartRefreshLayout>(R.id.smart).setEnableLoadmore(false)
        findViewById<SmartRefreshLayout>(R.id.smart).setOnRefreshListener(this)
    }

    override fun initData() {
        opportunityId = intent.getIntExtra("data", -1)
        // Reads the same extra again, this time with a default of -1, and stores it back into
        // mType for later use by onRefresh.
        var type = intent.getIntExtra("type", -1)
        mType = type

        //互评
        if (type == 0) {
            // Starts the mutual-evaluation load before setting the title and showing the "my
            // comment" button.
            getScoreList()
            findViewById<TextView>(R.id.tv_title).text = "商机互评"
            findViewById<TextView>(R.id.tv_my_comment).visibility = View.VISIBLE
        } else {//最终评价结果
            findViewById<TextView>(R.id.tv_title).text = "商机评价"
            findViewById<TextView>(R.id.tv_my_comment).visibility = View.GONE

            getAllScoreList()
        }

    }

    /**
     * getAllScoreList
     * 获取 所有参与人的结果
     */
    private fun getAllScoreList() {

        // Final results are requested by opportunityId alone.
        var `object` = JsonObject()
        `object`.addProperty("opportunityId", opportunityId)

        NetUtils.getInstance()
            .requestPostNetWithURL(this,
                Constant.REQUEST_SALE_THREE + "/" + "getScoreAll",
                `object`,
                object :
                    FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<AllSaleScoreListBean>>(
                        this
                    ) {
                    override fun onSuccess(response: Response<BaseResponseBean<AllSaleScoreListBean>>) {
                        super.onSuccess(response)
                        if (response.body().isSuccess(
                                true,
                                supportFragmentManager
                            )
                        ) {
                            // The body is unwrapped with !!, so a success response without a body
                            // throws here rather than clearing the list.
                            val response1 = response.body().response
                            val dataList = response1.body!!.dataList
                            // setNewData replaces the whole final-results list on each load or
                            // refresh.
                            mLastAdapter!!.setNewData(dataList)
                        }
                    }

                    override fun onError(response: Response<BaseResponseBean<AllSaleScoreListBean>>) {
                        super.onError(response)
                        loadError(response.exception, "getScoreAll")
                    }

                    // onFinish ends the refresh animation after either success or error, so a
                    // pull-to-refresh never stays spinning.
                    override fun onFinish() {
                        super.onFinish()
                        findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh()
                    }
                })


    }

    /**
     * getScoreList
     * 获取 互评评分详情
     */
    private fun getScoreList() {

        var `object` = JsonObject()
        `object`.addProperty("opportunityId", opportunityId)
        // objId is sent as an empty string next to the opportunity id.
        `object`.addProperty("objId", "")

        NetUtils.getInstance()
            .requestPostNetWithURL(this,
                Constant.REQUEST_SALE_THREE + "/" + "getScoreList",
                `object`,
                object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<ProjectScoreBean>>(
                    this
                ) {
                    override fun onSuccess(response: Response<BaseResponseBean<ProjectScoreBean>>) {
                        super.onSuccess(response)
                        if (response.body().isSuccess(true, supportFragmentManager)) {
                            // The whole body is kept in mBody so that the "my comment" button can
                            // pass it on to MyProjectCommentActivity.
                            mBody = response.body().response.body
                            response.body().response
                                .body!!.lastScore
                            // The score list is kept in mScoreList because projectScore later
                            // indexes it by adapter position.
                            mScoreList = response.body().response
                                .body!!.scoreList as ArrayList<ProjectScoreBean.Score>?
                            if (mScoreList != null) {
                                // The adapter is updated only when the list is non-null, so a null
                                // list leaves the previous rows on screen.
                                mAdapter!!.replaceData(mScoreList!!)
                            }

                        }

                    }

                    override fun onError(response: Response<BaseResponseBean<ProjectScoreBean>>) {
                        super.onError(response)
                        loadError(response.exception, "getScoreList")
                    }

                    override fun onFinish() {
                        super.onFinish()
                        findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh()
                    }
                })


    }

    /**
     * This list is shared between getScoreList, which fills it, and projectScore, which writes
     * back to it by position.
     */
    private var mScoreList: ArrayList<ProjectScoreBean.Score>? = arrayListOf()
    /**
     * Stays null until getScoreList succeeds.
     */
    private var mBody: ProjectScoreBean? = null

    override fun onClick(v: View?) {
        // Any id other than the two handled below is ignored.
        when (v!!.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_my_comment -> {
                // Tapping before the score list has loaded does nothing, because mBody is still
                // null.
                if (mBody != null) {
                    var bundle = Bundle()
                    bundle.putSerializable("data", mBody)
                    startActivity(MyProjectCommentActivity::class.java, bundle)
                }

            }

        }
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    /**
     * The adapter calls this through ProjectScoreClickListener. The rating is only submitted if
     * the user confirms the dialog.
     */
    override fun score(position: Int, score: ProjectScoreBean.Score) {
        DialogUtils.getDialogWithMyConfirmCallBack(
            "是否提交评价？",
            object : FreeUI_CommonCallback {
                override fun onSuccess() {
                    projectScore(position, score)
                }
            }).show(supportFragmentManager, " projectScore()")

    }

    /***
     * scoreCrud
     * 项目互评打分
     */
    private fun projectScore(position: Int, score: ProjectScoreBean.Score) {
        // Builds a SAVE request for one participant, identified by userCode, carrying the three
        // score fields taken from the Score passed in.
        var `object` = JsonObject()
        `object`.addProperty("TransactionType", "SAVE")
        `object`.addProperty("opportunityId", opportunityId)
        `object`.addProperty("userCode", score.userCode)
        `object`.addProperty("technicality", score.technicality)
        `object`.addProperty("punctuality", score.punctuality)
        `object`.addProperty("initiative", score.initiative)


        // Unlike the load calls, this callback has no onFinish, because submitting a rating does
        // not trigger the refresh animation.
        NetUtils.getInstance()
            .requestPostNetWithURL(
                this@ProjectCommentActivity,
                Constant.REQUEST_SALE_THREE + "/" + "scoreCrud",
                `object`,
                object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<ProjectScoreBean>>(
                    this@ProjectCommentActivity
                ) {
                    override fun onSuccess(response: Response<BaseResponseBean<ProjectScoreBean>>) {
                        super.onSuccess(response)

                        // On success the row is marked as scored, stored back at the same position
                        // and handed to the adapter. The position must be a valid index into
                        // mScoreList.
                        if (response.body().isSuccess(false, supportFragmentManager)) {
                            score.scoreFlag = true
                            mScoreList!![position] = score
                            mAdapter!!.setScoreData(position, mScoreList)

                        }
                    }

                    override fun onError(response: Response<BaseResponseBean<ProjectScoreBean>>) {
                        super.onError(response)
                        loadError(response.exception, "scoreCrud")

                    }

                })


    }

    /**
     * A refresh repeats the load for the current mode.
     */
    override fun onRefresh(refreshLayout: RefreshLayout?) {

        // For example, mType 0 reloads the mutual-evaluation list, while 1, -1 or any other value
        // reloads the final results.
        if (mType != null && mType == 0) {
            getScoreList()
        } else {
            getAllScoreList()
        }

    }


}
