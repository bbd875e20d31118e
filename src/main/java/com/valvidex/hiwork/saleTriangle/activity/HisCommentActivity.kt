/*
 * Shows one sales-opportunity history entry together with its comment thread, and lets the user
 * add a comment to it. onCreate reads the entry from the launching intent and stores it in
 * mHisBean, which every other method reads. setView then fills the header, picks an image, video
 * or text body from fileType, and creates the comment adapter. Only after that does getCommentList
 * fetch the thread. sendComment posts a new comment and, on success, clears the input, reloads the
 * list through getCommentList and broadcasts an event.
 */
package com.valvidex.hiwork.saleTriangle.activity

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.EventMessageBean
import com.valvidex.hiwork.bean.SelectIconBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.home.activity.ShowBigPictureActivity
import com.valvidex.hiwork.home.adapter.SelectIconAdapter
import com.valvidex.hiwork.mine.activity.ShowBigVideoActivity
import com.valvidex.hiwork.saleTriangle.adapter.HisCommentsAdapter
import com.valvidex.hiwork.saleTriangle.bean.CommentBean
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceHisBean
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import kotlinx.android.synthetic.main.activity_his_comment.*
import org.greenrobot.eventbus.EventBus

/**
 * Handles its own clicks (back, video, send) through the View.OnClickListener interface, so each
 * listener registered in setView passes this activity.
 */
class HisCommentActivity : BaseActivity(), View.OnClickListener {

    /**
     * Comment list adapter; it stays null until setView creates it, which is why callbacks reach
     * it through the safe-call operator.
     */
    private var mAdapter: HisCommentsAdapter? = null
    /**
     * History entry passed in through the "data" intent extra; every render and request in this
     * class reads its fields.
     */
    private var mHisBean: SaleChanceHisBean.OpportunityHisBean.HisBean? = null

    /**
     * The content view is set directly in onCreate with setContentView, so this returns 0 instead
     * of a layout id.
     */
    override fun getLayoutResId(): Int = 0

    override fun getBaseEntity(): FreeUI_AddViewEntity? = null

    /**
     * setView must run before getCommentList, because the request callback writes into mAdapter;
     * if mAdapter were still null, the safe call would silently drop the fetched comments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_his_comment)
        // The extra is cast to a non-null type, so a launch without a serializable "data" extra of
        // this class fails here.
        mHisBean = this.intent.getSerializableExtra("data") as SaleChanceHisBean.OpportunityHisBean.HisBean
        setView()
        getCommentList()
    }

    /**
     * Left empty; all view setup happens in setView, which onCreate calls after the entry has been
     * read.
     */
    override fun initView() {

    }

    override fun initData() {

    }

    /**
     * Binds the header (avatar letter, name, time), creates the comment adapter and chooses the
     * body from fileType: "image" shows the video container, "images" shows the thumbnail grid,
     * and any other value shows the text body.
     */
    private fun setView() {
        tv_title.text = "评论详情"
        iv_back.setOnClickListener(this)
        lyt_video.setOnClickListener(this)
        tvSend.setOnClickListener(this)
        mAdapter = HisCommentsAdapter(null)
        rcyComment.layoutManager = LinearLayoutManager(this)
        rcyComment.adapter = mAdapter
        // The adapter starts with null data, so this empty view is what appears until
        // queryMessages returns a non-empty list.
        mAdapter?.setEmptyView(R.layout.view_load_error)
        // The avatar shows only the first character of actionUser; an empty name falls back to a
        // fixed placeholder, because substring(0, 1) would throw on an empty string.
        if (mHisBean!!.actionUser.isNotEmpty()) {
            tvHead.text = mHisBean!!.actionUser.substring(0, 1)
        } else {
            tvHead.text = "无"
        }
        tv_name.text = mHisBean!!.actionUser
        tv_time.text = mHisBean!!.actionTime

        if (mHisBean != null) {
            when (mHisBean!!.fileType) {
                "image" -> {
                    lytVideo.visibility = View.VISIBLE
                }
                "images" -> {
                    rcy_icon.visibility = View.VISIBLE
                    setImageMessage()
                }
                else -> {
                    lytFile.visibility = View.VISIBLE
                    setFileMessage()
                }
            }
        }
    }

    /**
     * Builds a three-column thumbnail grid with at most nine tiles, while urlList keeps the full
     * URL of every image so the full-screen viewer can page through all of them.
     */
    private fun setImageMessage() {
        val urlList = ArrayList<String>()
        val list = ArrayList<SelectIconBean>()
        for (i in mHisBean!!.imgaeFiles) {
            // Each file path is appended to the sale-three base URL under "sales3/file/"; the same
            // URL goes into both the tile list and urlList.
            list.add(SelectIconBean(0, Constant.BASE_SALE_THREE_JAVA_URL + "sales3/file/" + i.filePath))
            urlList.add(Constant.BASE_SALE_THREE_JAVA_URL + "sales3/file/" + i.filePath)
        }
        // When there are more than nine images, the tile list is rebuilt from scratch: indices 0
        // to 7 get type 0, and index 8 gets type 2 before the loop breaks. With 12 images this
        // gives 9 tiles, the ninth of type 2.
        if (mHisBean!!.imgaeFiles.size > 9) {
            list.clear()
            for (j in mHisBean!!.imgaeFiles.indices) {
                if (j != 8) {
                    list.add(SelectIconBean(0, Constant.BASE_SALE_THREE_JAVA_URL + "sales3/file/" + mHisBean!!.imgaeFiles[j].filePath))
                } else {
                    list.add(SelectIconBean(2, Constant.BASE_SALE_THREE_JAVA_URL + "sales3/file/" + mHisBean!!.imgaeFiles[j].filePath))
                    break
                }
            }
        }
        val adapter = SelectIconAdapter(list)
        // The count passed is the number of images left out of the grid; for 12 images it is 3.
        if (mHisBean!!.imgaeFiles.size > 9) {
            adapter.setCount(mHisBean!!.imgaeFiles.size - 9)
        }
        val gridLayoutManager = GridLayoutManager(this, 3)
        rcy_icon.layoutManager = gridLayoutManager
        rcy_icon.adapter = adapter
        // The clicked tile position is used directly as an index into urlList; this works because
        // the grid's first nine tiles are the first nine URLs in the same order.
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, clickedView: View, position: Int) {
                val bundle = Bundle()
                bundle.putInt("position", position)
                bundle.putStringArrayList("data", urlList)
                val intent = Intent(this@HisCommentActivity, ShowBigPictureActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        })
    }

    /**
     * Builds the text body from actionType, hisType, fileType and approveInfo. In each branch, a
     * ForegroundColorSpan colours the verb or keyword that follows the user name, and its offsets
     * are counted in characters of the built string.
     */
    private fun setFileMessage() {
        // Plain status changes only show the new status
        if (mHisBean?.actionType.equals("等待指派", ignoreCase = false) ||
                        mHisBean?.actionType.equals("组团中", ignoreCase = false) ||
                        mHisBean?.actionType.equals("已成团", ignoreCase = false) ||
                        mHisBean?.actionType.equals("等待方案中", ignoreCase = false) ||
                        mHisBean?.actionType.equals("方案准备中", ignoreCase = false)) {
            // The span starts after the fixed 8-character prefix: for an actionType of 3
            // characters, tips is 11 characters long and the span covers 8 to 11, which is exactly
            // the status.
            tv_def_name.visibility = View.GONE
            val tips = "当前机会状态变为" + mHisBean?.actionType
            val builder = SpannableStringBuilder(tips)
            val foregroundColorSpan = ForegroundColorSpan(resources.getColor(R.color.theme_blue))
            builder.setSpan(foregroundColorSpan, tips.length - mHisBean!!.actionType.length, tips.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv_content.text = builder
            return
        }
        when (mHisBean?.actionType) {
            "更新" -> {
                tv_def_name.visibility = View.GONE
                // The span runs from actionUser.length to two characters past it, so it covers the
                // first two characters of the fixed phrase that follows the name.
                val tips = mHisBean!!.actionUser + "发表了评论：" + mHisBean!!.content
                val builder = SpannableStringBuilder(tips)
                builder.setSpan(ForegroundColorSpan(resources.getColor(R.color.theme_blue)),
                        mHisBean!!.actionUser.length, mHisBean!!.actionUser.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv_content.text = builder
            }
            "同意" -> {
                tv_def_name.visibility = View.GONE
                val tips = mHisBean!!.actionUser + "同意了" + mHisBean?.roleName + "指派"
                val builder = SpannableStringBuilder(tips)
                val foregroundColorSpan = ForegroundColorSpan(resources.getColor(R.color.free_ui_deep_green))
                builder.setSpan(foregroundColorSpan, mHisBean!!.actionUser.length, mHisBean!!.actionUser.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv_content.text = builder
            }
            "拒绝" -> {
                tv_def_name.visibility = View.GONE
                val tips = mHisBean!!.actionUser + "拒绝了" + mHisBean?.roleName + "指派"
                val builder = SpannableStringBuilder(tips)
                builder.setSpan(ForegroundColorSpan(resources.getColor(R.color.red)),
                        mHisBean!!.actionUser.length, mHisBean!!.actionUser.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv_content.text = builder
                // The reason line appears only when reason is non-empty. Its 5-character prefix
                // puts the span at 5 to 5 plus reason.length, so only the reason text is coloured.
                if (!TextUtils.isEmpty(mHisBean?.reason)) {
                    tvReason.visibility = View.VISIBLE
                    val builderReason = SpannableStringBuilder("拒绝原因：" + mHisBean?.reason)
                    builderReason.setSpan(ForegroundColorSpan(resources.getColor(R.color.red)), 5,
                            mHisBean!!.reason.length + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvReason.text = builderReason
                }
            }
            "接受" -> {
                tv_def_name.visibility = View.GONE
                // The "接受" branch reuses the same layout as the assignment branches: user, fixed
                // verb, target user and role name, with the span again covering the two characters
                // after the name.
                val tips = mHisBean!!.actionUser + "取消了" + mHisBean?.targetUser + "的" + mHisBean?.roleName + "指派"
                val builder = SpannableStringBuilder(tips)
                val foregroundColorSpan = ForegroundColorSpan(resources.getColor(R.color.free_ui_deep_green))
                builder.setSpan(foregroundColorSpan, mHisBean!!.actionUser.length, mHisBean!!.actionUser.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv_content.text = builder
            }
            "新增机会" -> {
                tv_def_name.visibility = View.GONE
                val tips = mHisBean!!.actionUser + "创建了商机"
                val builder = SpannableStringBuilder(tips)
                builder.setSpan(ForegroundColorSpan(resources.getColor(R.color.theme_blue)),
                        tips.length - 5, tips.length - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv_content.text = builder
            }
            "新增" -> if (mHisBean?.hisType == "RISK") {
                tv_def_name.visibility = View.GONE
                val tips = mHisBean!!.actionUser + "新增了风险：" + mHisBean!!.content
                val builder = SpannableStringBuilder(tips)
                val foregroundColorSpan = ForegroundColorSpan(resources.getColor(R.color.red))
                // The span is five characters wide here, covering the whole fixed phrase before
                // the colon, not just two characters.
                builder.setSpan(foregroundColorSpan, mHisBean!!.actionUser.length, mHisBean!!.actionUser.length + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv_content.text = builder
            } else if (mHisBean?.fileType == "file") {
                tv_def_name.visibility = View.GONE
                val tips = mHisBean!!.actionUser + "新增了资料：" + mHisBean?.content
                val builder = SpannableStringBuilder(tips)
                val span1 = ForegroundColorSpan(resources.getColor(R.color.theme_blue))
                builder.setSpan(span1, mHisBean!!.actionUser.length, mHisBean!!.actionUser.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv_content.text = builder
            }
            "删除" -> if (mHisBean?.hisType == "RISK") {
                tv_def_name.visibility = View.GONE
                val tips = mHisBean!!.actionUser + "删除了风险：" + mHisBean!!.content
                val builder = SpannableStringBuilder(tips)
                val foregroundColorSpan = ForegroundColorSpan(resources.getColor(R.color.red))
                builder.setSpan(foregroundColorSpan, mHisBean!!.actionUser.length, mHisBean!!.actionUser.length + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv_content.text = builder
            } else if (mHisBean?.fileType == "file") {
                tv_def_name.visibility = View.GONE
                val tips = mHisBean!!.actionUser + "删除了资料：" + mHisBean?.content
                val builder = SpannableStringBuilder(tips)
                val foregroundColorSpan = ForegroundColorSpan(resources.getColor(R.color.theme_blue))
                builder.setSpan(foregroundColorSpan, mHisBean!!.actionUser.length, mHisBean!!.actionUser.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv_content.text = builder
            }
            "审批通过" -> {
                // For approval outcomes, a non-empty fileType is shown in parentheses next to the
                // name; an empty one hides that label.
                if (TextUtils.isEmpty(mHisBean?.fileType)) {
                    tv_def_name.visibility = View.GONE
                } else {
                    tv_def_name.visibility = View.VISIBLE
                    tv_def_name.text = "(" + mHisBean?.fileType + ")"
                }
                // "无需审批" is phrased as a plain upload. Any other approveInfo places actionType
                // itself after the name, and the span length equals actionType.length so the whole
                // action word is coloured.
                when (mHisBean?.approveInfo) {
                    "无需审批" -> {
                        val tips1 = mHisBean!!.actionUser + "上传了资料：" + mHisBean?.content
                        val builder = SpannableStringBuilder(tips1)
                        builder.setSpan(ForegroundColorSpan(resources.getColor(R.color.theme_blue)),
                                mHisBean!!.actionUser.length, mHisBean!!.actionUser.length + 2,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        tv_content.text = builder
                    }
                    else -> {
                        val tips2: String
                        // "OpportunityHis" entries are described as acting on the opportunity
                        // itself, while other history types are described as acting on a named
                        // document given by content.
                        if (mHisBean!!.hisType == "OpportunityHis") {
                            tips2 = mHisBean!!.actionUser + mHisBean!!.actionType + "这条铁三角"
                        } else {
                            tips2 = mHisBean!!.actionUser + mHisBean?.actionType + "了资料：" + mHisBean?.content
                        }
                        val builder = SpannableStringBuilder(tips2)
                        builder.setSpan(ForegroundColorSpan(resources.getColor(R.color.free_ui_deep_green)),
                                mHisBean!!.actionUser.length, mHisBean!!.actionUser.length + mHisBean!!.actionType.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        tv_content.text = builder
                    }
                }
            }
            "等待同意" -> {
                tv_def_name.visibility = View.GONE
                val tips = mHisBean!!.actionUser + "指派了" + mHisBean?.targetUser + "为" + mHisBean?.roleName
                val builder = SpannableStringBuilder(tips)
                val foregroundColorSpan = ForegroundColorSpan(resources.getColor(R.color.blue_select))
                builder.setSpan(foregroundColorSpan, mHisBean!!.actionUser.length, mHisBean!!.actionUser.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv_content.text = builder
            }
            "等待审批" -> {
                // Same fileType label rule as the approval-passed branch.
                if (TextUtils.isEmpty(mHisBean?.fileType)) {
                    tv_def_name.visibility = View.GONE
                } else {
                    tv_def_name.visibility = View.VISIBLE
                    tv_def_name.text = "(" + mHisBean?.fileType + ")"
                }
                // The "一级审批" level is phrased as an upload; any other level is phrased as waiting
                // for that level's approval.
                when (mHisBean?.approveInfo) {
                    "一级审批" -> {
                        val tips1 = mHisBean!!.actionUser + "上传了" + "资料：" + mHisBean?.content
                        val builder = SpannableStringBuilder(tips1)
                        builder.setSpan(ForegroundColorSpan(resources.getColor(R.color.theme_blue)),
                                mHisBean!!.actionUser.length, mHisBean!!.actionUser.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        tv_content.text = builder
                    }
                    else -> {
                        val tips2: String
                        val waitStart: Int
                        if (mHisBean!!.hisType == "OpportunityHis") {
                            tips2 = "当前铁三角状态位等待审批"
                            // The fixed string ends with four characters, and the span starts at
                            // length-4 to colour the first two of them.
                            waitStart = tips2.length - 4
                        } else {
                            tips2 = "资料：" + mHisBean?.content + "等待" + mHisBean?.approveInfo + "审批"
                            waitStart = mHisBean!!.content.length + 3
                        }
                        val builder = SpannableStringBuilder(tips2)
                        val colorSpan = ForegroundColorSpan(resources.getColor(R.color.orange))
                        // "资料：" is 3 chars, so content.length+3..+5 covers the "等待" after the
                        // content. For other history types content must be non-null because of the !!.
                        builder.setSpan(colorSpan, waitStart, waitStart + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        tv_content.text = builder
                    }
                }
            }
            "强分配" -> {
                tv_def_name.visibility = View.GONE
                val tips = mHisBean!!.actionUser + "强制指派了" + mHisBean?.targetUser + "为" + mHisBean?.roleName
                val builder = SpannableStringBuilder(tips)
                val foregroundColorSpan = ForegroundColorSpan(resources.getColor(R.color.orange))
                // The span is four characters wide, covering the whole forced-assignment verb.
                builder.setSpan(foregroundColorSpan, mHisBean!!.actionUser.length, mHisBean!!.actionUser.length + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv_content.text = builder
            }
            "机会关闭" -> {
                tv_def_name.visibility = View.GONE
                val tips: String
                // The closing result is added to the sentence only when result is non-empty.
                if (TextUtils.isEmpty(mHisBean?.result)) {
                    tips = mHisBean!!.actionUser + "关闭了商机"
                } else {
                    tips = mHisBean!!.actionUser + "关闭了商机," +
                            "状态为" + mHisBean?.result + "单"
                }
                val builder = SpannableStringBuilder(tips)
                val foregroundColorSpan = ForegroundColorSpan(resources.getColor(R.color.red))
                builder.setSpan(foregroundColorSpan,
                        mHisBean!!.actionUser.length, mHisBean!!.actionUser.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv_content.text = builder
                // The extra line is filled by at most one source: reason takes priority, and
                // resultMoney is used only when reason is empty. When both are empty, tvReason
                // stays in its layout state.
                if (!TextUtils.isEmpty(mHisBean?.reason)) {
                    tvReason.visibility = View.VISIBLE
                    val builderReason = SpannableStringBuilder("输单原因：" + mHisBean?.reason)
                    builderReason.setSpan(ForegroundColorSpan(resources.getColor(R.color.red)), 5,
                            mHisBean!!.reason.length + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvReason.text = builderReason
                } else if (!TextUtils.isEmpty(mHisBean?.resultMoney)) {
                    tvReason.visibility = View.VISIBLE
                    val builderReason = SpannableStringBuilder("赢单金额：" + mHisBean?.resultMoney + "万元")
                    // The span ends at resultMoney.length + 7, which is the 5-character prefix
                    // plus the two-character unit suffix, so both the amount and its unit are
                    // coloured. For "12" the span is 5 to 9.
                    builderReason.setSpan(ForegroundColorSpan(resources.getColor(R.color.theme_blue)), 5,
                            mHisBean!!.resultMoney.length + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvReason.text = builderReason
                }
            }
            "审批拒绝" -> {
                if (TextUtils.isEmpty(mHisBean?.fileType)) {
                    tv_def_name.visibility = View.GONE
                } else {
                    tv_def_name.visibility = View.VISIBLE
                    tv_def_name.text = "(" + mHisBean?.fileType + ")"
                }
                val tips: String
                // Sentence and span follow the same pattern as the non-"无需审批" approval-passed
                // branch, but are coloured red, with an optional rejection reason below.
                if (mHisBean!!.hisType == "OpportunityHis") {
                    tips = mHisBean!!.actionUser + mHisBean!!.actionType + "这条铁三角"
                } else {
                    tips = mHisBean!!.actionUser + mHisBean?.actionType + "了资料：" + mHisBean?.content
                }
                val builder = SpannableStringBuilder(tips)
                builder.setSpan(ForegroundColorSpan(resources.getColor(R.color.red)),
                        mHisBean!!.actionUser.length, mHisBean!!.actionUser.length + mHisBean!!.actionType.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv_content.text = builder
                if (!TextUtils.isEmpty(mHisBean?.reason)) {
                    tvReason.visibility = View.VISIBLE
                    val builderReason = SpannableStringBuilder("拒绝原因：" + mHisBean?.reason)
                    builderReason.setSpan(ForegroundColorSpan(resources.getColor(R.color.red)), 5,
                            mHisBean!!.reason.length + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvReason.text = builderReason
                }
            }
            else -> {
            }
        }
    }

    /**
     * Posts the entry's hisId to queryMessages. On success, the adapter's data is replaced with
     * the returned dataList. Errors go to loadError, tagged with the endpoint name.
     */
    private fun getCommentList() {
        val param = JsonObject()
        param.addProperty("hisId", mHisBean?.hisId)
        NetUtils.getInstance().requestPostNetWithURL(this,
                Constant.REQUEST_SALE_THREE + "/queryMessages", param,
                object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<CommentBean>>(this) {
                    override fun onSuccess(response: Response<BaseResponseBean<CommentBean>>) {
                        super.onSuccess(response)
                        // body() is asserted non-null, so a success response without a body throws
                        // here; the list is touched only if isSuccess accepts the response.
                        if (response.body()!!.isSuccess(true, supportFragmentManager)) {
                            mAdapter?.setNewData(response.body()?.response?.body?.dataList)
                        }
                    }

                    override fun onError(response: Response<BaseResponseBean<CommentBean>>) {
                        super.onError(response)
                        loadError(response.exception, "queryMessages")
                    }
                })
    }

    /**
     * Dispatches by view id: send validates the input first, back closes the screen, and the video
     * container opens the player.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvSend -> {
                // Only a completely empty input is rejected; text made only of spaces passes this
                // check and is sent.
                if (TextUtils.isEmpty(etComment.text.toString())) {
                    showToast("评论内容不能为空", false)
                    return
                }
                sendComment(etComment.text.toString())
            }
            R.id.iv_back -> finish()
            R.id.lyt_video -> {
                val bundle = Bundle()
                // The player gets a single URL built from the same base and "sales3/file/" prefix
                // as the thumbnails, using the entry's path field.
                bundle.putString("data", Constant.BASE_SALE_THREE_JAVA_URL + "sales3/file/" + mHisBean?.path)
                val intent = Intent(this, ShowBigVideoActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    /**
     * Sends the comment with TransactionType "SAVE", together with the entry's hisId and hisType,
     * to curdMessage.
     */
    private fun sendComment(content: String) {
        val param = JsonObject()
        param.addProperty("hisId", mHisBean?.hisId)
        param.addProperty("TransactionType", "SAVE")
        param.addProperty("hisType", mHisBean?.hisType)
        param.addProperty("content", content)
        NetUtils.getInstance().requestPostNetWithURL(this,
                Constant.REQUEST_SALE_THREE + "/curdMessage", param,
                object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<CommentBean>>(this) {
                    override fun onSuccess(response: Response<BaseResponseBean<CommentBean>>) {
                        super.onSuccess(response)
                        // Only after the server accepts the comment are the input cleared and the
                        // list reloaded. The reload issues a second request, so the new comment
                        // appears once queryMessages returns.
                        if (response.body()!!.isSuccess(false, supportFragmentManager)) {
                            etComment.setText("")
                            getCommentList()
                            // An EventMessageBean with code 17 is posted on the default EventBus,
                            // so subscribers elsewhere can react to the new comment.
                            val messageBean = EventMessageBean(17)
                            EventBus.getDefault().post(messageBean)
                        }
                    }

                    override fun onError(response: Response<BaseResponseBean<CommentBean>>) {
                        super.onError(response)
                        // Failures are reported through loadError with the endpoint tag. The input
                        // is not cleared, so the user can try sending again.
                        loadError(response.exception, "curdMessage")
                    }
                })
    }
}
