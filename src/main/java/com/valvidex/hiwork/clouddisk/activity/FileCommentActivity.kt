/*
 * Shows one cloud-disk document's details and a paged list of its comments, and lets the user post
 * a new comment on it. The document arrives as the serializable "data" extra. setView fills the
 * header and adapter, then getCommentList fetches page `current` with 30 items per request.
 * Refresh resets `current` to 1 and load-more increments it, and every request ends in onFinish,
 * which stops the refresh layout's indicators. An EventBus message of type 19 triggers a reload,
 * and a successful post broadcasts type 18.
 */
package com.valvidex.hiwork.clouddisk.activity

import android.os.Bundle
import android.text.TextUtils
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
import com.valvidex.hiwork.clouddisk.adapter.FileCommentsAdapter
import com.valvidex.hiwork.clouddisk.bean.FileCommentBean
import com.valvidex.hiwork.clouddisk.bean.FolderDetailBean
import com.valvidex.hiwork.utils.NetUtils
import com.valvidex.hiwork.utils.UnitUtils
import com.valvidex.hiwork.widget.ClearEditText
import com.google.gson.JsonObject
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FileCommentActivity : BaseActivity(), View.OnClickListener, OnLoadmoreListener, OnRefreshListener {
    /**
     * 1-based page number sent as "current". onRefresh sets it to 1, onLoadmore increments it, and
     * a failed load-more decrements it back.
     */
    private var current = 1
    private var mDocument: FolderDetailBean.Document? = null
    /**
     * Handed to the adapter by reference, so the network callbacks change this list in place and
     * then call notifyDataSetChanged.
     */
    private var mCommentList = ArrayList<FileCommentBean.RecordsBean>()

    private var mAdapter: FileCommentsAdapter? = null //     评论适配器

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so a type 19 message can reload the list
        // for the activity's whole lifetime.
        EventBus.getDefault().register(this)
        setContentView(R.layout.activity_clouddisk_file_comment)
        // The cast is to a non-null type, so a missing or differently typed "data" extra throws
        // here.
        mDocument = intent.getSerializableExtra("data") as FolderDetailBean.Document
        setView()
    }

    private fun setView() {
        findViewById<TextView>(R.id.tv_title).text = "评论详情"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSend).setOnClickListener(this)    //发送

        findViewById<SmartRefreshLayout>(R.id.smart).setOnLoadmoreListener(this)
        findViewById<SmartRefreshLayout>(R.id.smart).setOnRefreshListener(this)
        // Load-more stays off until a response returns at least one record.
        findViewById<SmartRefreshLayout>(R.id.smart).setEnableLoadmore(false)

        findViewById<TextView>(R.id.tvFileName).text = mDocument?.name
        findViewById<TextView>(R.id.tvName).text = mDocument?.createdByName
        findViewById<TextView>(R.id.tvFileSize).text = mDocument?.let { UnitUtils().ByteUnitChange(it.size) }
        findViewById<TextView>(R.id.tvDate).text = mDocument?.created

        // The adapter shares mCommentList, so clear and addAll in the callbacks show up after the
        // adapter is notified.
        mAdapter = FileCommentsAdapter(mCommentList, true)
        findViewById<RecyclerView>(R.id.rcyComment).layoutManager = LinearLayoutManager(this@FileCommentActivity)
        findViewById<RecyclerView>(R.id.rcyComment).adapter = mAdapter
        mAdapter?.setEmptyView(R.layout.view_load_error)
        // Tapping a comment opens ReplyCommentActivity, passing that record under "data".
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putSerializable("data", adapter.data[position] as FileCommentBean.RecordsBean)
            startActivity(ReplyCommentActivity::class.java, bundle)
        }
        // The first fetch runs with `current` still 1, so it replaces the list like a refresh
        // does.
        getCommentList()
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {

            R.id.iv_back -> {
                finish()
            }

            //发送
            R.id.tvSend -> {
                // isEmpty only rejects zero-length text, so input made only of spaces is still
                // sent.
                if (TextUtils.isEmpty(findViewById<ClearEditText>(R.id.etComment).text.toString())) {
                    showToast("评论内容不能为空", false)
                    return
                }
                sendComment(findViewById<ClearEditText>(R.id.etComment).text.toString())

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)     //刷新评论列表
    fun getEventMessage(message: EventMessageBean) {
        when (message.type) {
            // Type 19 calls autoRefresh, which reaches onRefresh and reloads page 1. Any other
            // type is ignored.
            19 -> {
                findViewById<SmartRefreshLayout>(R.id.smart).autoRefresh()
            }
        }
    }

    fun sendComment(comment: String) {
        val params = JsonObject()
        params.addProperty("content", comment)
        params.addProperty("documentId", mDocument?.id)
        params.addProperty("replyToId", "")

        NetUtils.getInstance().requestPostNetWithCloudDiskUrl(
            this, Constant.REQUEST_GLORY_CLOUD_DISK_DOCUMENT + "addComment",
            params, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<FolderDetailBean>>(
                this@FileCommentActivity
            ) {
                override fun onSuccess(response: com.lzy.okgo.model.Response<BaseResponseBean<FolderDetailBean>>) {
                    // On success the input is cleared, the list reloads from page 1 through
                    // autoRefresh, and type 18 is posted for other subscribers.
                    if (response.body().isSuccess(false, supportFragmentManager)) {
                        findViewById<ClearEditText>(R.id.etComment).setText("")
                        findViewById<SmartRefreshLayout>(R.id.smart).autoRefresh()
                        EventBus.getDefault().post(EventMessageBean(18))
                    }
                }

                override fun onError(response: com.lzy.okgo.model.Response<BaseResponseBean<FolderDetailBean>>) {
                    super.onError(response)
                    loadError(response.exception, "addComment")
                }
            }
        )
    }

    //获取评论列表
    private fun getCommentList() {
        val params = JsonObject()
        // `current` and the fixed size of 30 select the page, and "id" is the document's id.
        params.addProperty("current", current)
        params.addProperty("id", mDocument?.id)
        params.addProperty("size", 30)

        NetUtils.getInstance().requestPostNetWithCloudDiskUrl(
            this,
            Constant.REQUEST_GLORY_CLOUD_DISK_DOCUMENT + "comments",
            params,
            object :
                FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<FileCommentBean>>(this@FileCommentActivity) {
                override fun onSuccess(response: com.lzy.okgo.model.Response<BaseResponseBean<FileCommentBean>>) {
                    if (response.body().isSuccess(false, supportFragmentManager)) {
                        // Page 1 replaces the list and scrolls to the top, while later pages
                        // append to it.
                        if (current == 1) {
                            mCommentList.clear()
                            findViewById<RecyclerView>(R.id.rcyComment).scrollToPosition(0)
                        }
                        // A null records field leaves the list and the load-more flag unchanged.
                        if (null != (response.body().response.body as FileCommentBean).records) {
                            if ((response.body().response.body as FileCommentBean).records.size > 0) {
                                findViewById<SmartRefreshLayout>(R.id.smart).setEnableLoadmore(true)
                                mCommentList.addAll((response.body().response.body as FileCommentBean).records)
                            } else {
                                findViewById<SmartRefreshLayout>(R.id.smart).setEnableLoadmore(false)
                                if (current != 1) {
                                    showToast("暂无更多数据", false)
                                }
                            }
                        }

                        mAdapter?.notifyDataSetChanged()
                    } else {
                        // If the response reports failure, a first-page request empties the list.
                        // A later page rolls `current` back, so the next load-more asks for the
                        // same page again. For example, if page 3 fails, `current` returns to 2
                        // and the next load-more requests 3.
                        if (current <= 1) {
                            mCommentList.clear()
                            mAdapter?.notifyDataSetChanged()
                        } else {
                            // 加载更多失败，回退页码
                            current--
                        }
                    }
                }

                override fun onError(response: com.lzy.okgo.model.Response<BaseResponseBean<FileCommentBean>>) {
                    super.onError(response)
                    loadError(response.exception, "comments")
                    // Transport errors get the same handling as failed responses: page 1 empties
                    // the list, and a later page undoes the increment from onLoadmore.
                    if (current <= 1) {
                        mCommentList.clear()
                        mAdapter?.notifyDataSetChanged()
                    } else {
                        // 加载更多失败，回退页码
                        current--
                    }
                }

                // Runs after both success and error, so the refresh or load-more indicator is
                // always stopped.
                override fun onFinish() {
                    super.onFinish()
                    findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.smart).finishLoadmore()
                }
            }
        )
    }

    override fun onLoadmore(refreshlayout: RefreshLayout) {
        // Incremented before the fetch. Both failure paths in getCommentList undo this step.
        current++
        getCommentList()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        // Resetting to 1 makes the success handler replace the list instead of appending to it.
        current = 1
        getCommentList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so no further events reach this activity after
        // it is destroyed.
        EventBus.getDefault().unregister(this)
    }


}
