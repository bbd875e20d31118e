/*
 * Shows the notices passed in the "mList" extra and filters them by the text in etSearch when
 * tvSearch is tapped. searchData always reads mDataList and pushes its result into the adapter
 * with replaceData, so the source list itself never changes. Tapping a row opens WebViewActivity
 * for that notice.
 */
package com.valvidex.hiwork.home.activity

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.bean.NoticeBean
import com.valvidex.hiwork.databinding.ActivitySearchBinding
import com.valvidex.hiwork.home.adapter.InternalJournalDetailsAdapter
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import kotlinx.android.synthetic.main.activity_search.*

/**
 * @Description:     搜索页面
 */
class SearchActivity : BaseActivity() ,View.OnClickListener{

    // This is the unfiltered source for every search. initData replaces it with the list from the
    // intent.
    private var mDataList =ArrayList<NoticeBean.Notices>()//公告列表
    private lateinit var viewDataBinding: ActivitySearchBinding

    private val internalJournalDetailsAdapter: InternalJournalDetailsAdapter by lazy {
        InternalJournalDetailsAdapter(
            mDataList
        )
    }
    override fun getLayoutResId() = R.layout.activity_search
    override fun getBaseEntity(): FreeUI_AddViewEntity? = null
    override fun initView() {
        viewDataBinding = DataBindingUtil.setContentView<ActivitySearchBinding>(this, getLayoutResId())
        rvSearch.layoutManager = LinearLayoutManager(this)
        rvSearch.adapter = internalJournalDetailsAdapter
        // The empty view is shown whenever the adapter holds no rows, for example after a blank
        // query or a query with no matches.
        internalJournalDetailsAdapter.setEmptyView(R.layout.view_load_error)
        internalJournalDetailsAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this@SearchActivity, WebViewActivity::class.java)
            intent.putExtra("url", (adapter.data[position] as NoticeBean.Notices).noticeUrl)
            // The title passed on is the notice's noticeContent, not a separate title field.
            intent.putExtra("title", (adapter.data[position] as NoticeBean.Notices).noticeContent)
            startActivity(intent)
        }
        tvSearch.setOnClickListener(this)
    }

    override fun initData() {
        // The cast is unchecked. It throws if the extra is missing.
        mDataList = intent.getSerializableExtra("mList") as ArrayList<NoticeBean.Notices>
    }

    private fun searchData(contend: String) {
        // When the source list is empty, nothing is replaced and the adapter keeps what it already
        // shows.
        if (mDataList.size > 0) {
            // A blank query clears the results instead of listing every notice.
            if (contend.trim { it <= ' ' }.isNotEmpty()) {
                var list =ArrayList<NoticeBean.Notices>()
                mDataList.forEach {
                    // Matching is a case-sensitive substring test against delHTMLTag's output for
                    // the content. For example, the query "通知" matches content whose tag-stripped
                    // text contains "通知".
                    val targetContend = InternalJournalDetailsAdapter.delHTMLTag(it.noticeContent)
                    if (targetContend.contains(contend)) {
                        list.add(it)
                    }
                }
                internalJournalDetailsAdapter.replaceData(list)
            } else {
                internalJournalDetailsAdapter.replaceData(arrayListOf())
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvSearch ->{
                val contend = etSearch.text.toString()
                // The query is trimmed first, so spaces at either end do not affect matching.
                searchData(contend.trim())
            }
        }
    }

}
