/*
 * Shows historical comments by handing each CommentBean.DataListBean to the row's data binding.
 * The item_his_comment layout's binding expressions map its fields to views.
 */
package com.valvidex.hiwork.saleTriangle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.databinding.ItemHisCommentBinding
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder
import com.valvidex.hiwork.saleTriangle.bean.CommentBean

class HisCommentsAdapter(data: List<CommentBean.DataListBean>?) :
    BaseQuickAdapter<CommentBean.DataListBean, DataBindBaseViewHolder>(
        R.layout.item_his_comment,
        data as MutableList<CommentBean.DataListBean>?
    ) {
    override fun convert(helper: DataBindBaseViewHolder, item: CommentBean.DataListBean) {
        (helper.dataBinding as ItemHisCommentBinding).apply {
            comment = item
            // Applies the new item at once, so a recycled row is not drawn with the previous
            // item's values.
            executePendingBindings()
        }
    }
}
