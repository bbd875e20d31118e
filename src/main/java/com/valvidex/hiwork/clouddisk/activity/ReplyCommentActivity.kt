/*
 * Shows one file comment with its replies and lets the user post a new reply to it. onCreate reads
 * the comment from the "data" intent extra, and setView fills the header and binds the reply list
 * to a FileCommentsAdapter. Tapping send checks the input and calls sendComment, which posts to
 * the cloud-disk addComment endpoint. On success the returned reply is appended to the list the
 * adapter was built from, and an EventBus event is posted.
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
import com.valvidex.hiwork.utils.NetUtils
import com.valvidex.hiwork.widget.ClearEditText
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity

import org.greenrobot.eventbus.EventBus

class ReplyCommentActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set once in onCreate from the intent extra; setView dereferences it with !!, so the activity
     * needs that extra to be present.
     */
    private var mFileCommentBean: FileCommentBean.RecordsBean? = null
    /**
     * Holds the replies shown in the list; sendComment appends new replies to it.
     */
    private var mCommentList: ArrayList<FileCommentBean.RecordsBean> = arrayListOf()
    private var mAdapter: FileCommentsAdapter? = null

    override fun getLayoutResId(): Int
        = 0

    override fun getBaseEntity(): FreeUI_AddViewEntity?
        = null

    override fun initView() {

    }

    override fun initData() {

    }

    /**
     * The layout is set here rather than through getLayoutResId, and setView runs only after the
     * extra is read because it needs mFileCommentBean.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clouddisk_reply_comment)
        mFileCommentBean = intent.getSerializableExtra("data") as FileCommentBean.RecordsBean?
        setView()
    }

    private fun setView() {
        findViewById<TextView>(R.id.tv_title).text = "回复详情"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSend).setOnClickListener(this)

        findViewById<TextView>(R.id.tvName).text = mFileCommentBean?.createdByName
        findViewById<TextView>(R.id.tvContent).text = mFileCommentBean?.content
        findViewById<TextView>(R.id.tvDate).text = mFileCommentBean?.created

        // A comment with no replies gets a fresh empty list, so the adapter always has a non-null
        // list to add to.
        mCommentList = if (mFileCommentBean!!.children != null) {
            mFileCommentBean!!.children
        } else {
            arrayListOf()
        }

        mAdapter = FileCommentsAdapter(mCommentList, false)
        findViewById<RecyclerView>(R.id.rcyComment).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcyComment).adapter = mAdapter
        // When there are no replies, the adapter shows the view_load_error layout instead of rows.
        mAdapter?.setEmptyView(R.layout.view_load_error)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tvSend -> {
                // isEmpty only rejects zero-length text, so input such as "   " passes this check
                // and is sent.
                if (TextUtils.isEmpty(findViewById<ClearEditText>(R.id.etComment).text.toString())) {
                    showToast("评论内容不能为空", false)
                    return
                }
                sendComment(findViewById<ClearEditText>(R.id.etComment).text.toString())
            }
        }
    }

    fun sendComment(comment: String) {
        val data = JsonObject()
        data.addProperty("content", comment)
        data.addProperty("documentId", mFileCommentBean?.documentId) //文件id
        data.addProperty("replyToId", mFileCommentBean?.id) //评论id

        // The body carries the reply text, the document id and the id of the comment being
        // answered, so the new reply is filed under this comment.
        NetUtils.getInstance().requestPostNetWithCloudDiskUrl(this, Constant.REQUEST_GLORY_CLOUD_DISK_DOCUMENT+"addComment", data, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<FileCommentBean.RecordsBean>>(this) {
            override fun onSuccess(response: Response<BaseResponseBean<FileCommentBean.RecordsBean>>) {
                // Only a response that isSuccess accepts clears the input and updates the list;
                // otherwise nothing local changes.
                if (response.body().isSuccess(false, supportFragmentManager)) {
                    findViewById<ClearEditText>(R.id.etComment).setText("")
                    // A null reply body still clears the input and posts the event, but adds no
                    // row.
                    val reply = response.body().response.body as FileCommentBean.RecordsBean?
                    if (reply != null) {
                        mCommentList?.add(reply)
                        mAdapter?.notifyDataSetChanged()
                    }
                    //通知父页面刷新
                    EventBus.getDefault().post(EventMessageBean(19))
                }
            }

            override fun onError(response: Response<BaseResponseBean<FileCommentBean.RecordsBean>>) {
                super.onError(response)
                // After the base callback's own error handling, the failure is passed to loadError
                // tagged "addComment".
                loadError(response.exception, "addComment")
            }
        })
    }
}
