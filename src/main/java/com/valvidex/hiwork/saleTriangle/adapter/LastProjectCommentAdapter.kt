/*
 * Renders each scored user as an item_last_project_comment row. The row gets a one-character name
 * badge and a nested vertical list of that user's score_data, shown through
 * OtherProjectCommentAdapter. Each convert call builds a new inner adapter and layout manager for
 * the row's rlView.
 */
package com.valvidex.hiwork.saleTriangle.adapter

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.databinding.ItemLastProjectCommentBinding
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder
import com.valvidex.hiwork.saleTriangle.bean.AllSaleScoreListBean

class LastProjectCommentAdapter(data: List<AllSaleScoreListBean.Data>?) :
    BaseQuickAdapter<AllSaleScoreListBean.Data, DataBindBaseViewHolder>(
        R.layout.item_last_project_comment,
        data as MutableList<AllSaleScoreListBean.Data>?
    ) {
    override fun convert(helper: DataBindBaseViewHolder, item: AllSaleScoreListBean.Data) {
        (helper.dataBinding as ItemLastProjectCommentBinding).apply {
            score = item
            executePendingBindings()
        }
        // userName must be non-null. An empty name shows 无 ("none") on the badge; otherwise only
        // its first character is shown, so a name of length 3 yields one character.
        item.userName!!.let {
            if (it.length > 0)
                helper.setText(R.id.tvFaceName, it.substring(0, 1))
            else
                helper.setText(R.id.tvFaceName, "无")
        }

        // A new adapter on every bind keeps the inner list matched to this item's score_data, even
        // when the row view is recycled.
        val adapter = OtherProjectCommentAdapter(item.score_data)
        helper.getView<RecyclerView>(R.id.rlView).apply {
            addItemDecoration(
                DividerItemDecoration(
                    this@LastProjectCommentAdapter.context,
                    DividerItemDecoration.VERTICAL
                )
            )
            layoutManager = LinearLayoutManager(this@LastProjectCommentAdapter.context)
            setAdapter(adapter)
        }
    }

}
