/*
 * Binds file comment records into item_file_comment rows through data binding. It then shows or
 * hides each row's reply section from the constructor flag and writes a reply count label.
 */
package com.valvidex.hiwork.clouddisk.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.clouddisk.bean.FileCommentBean
import com.valvidex.hiwork.databinding.ItemFileCommentBinding
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder

class FileCommentsAdapter(data:List<FileCommentBean.RecordsBean>,private var mShowReply:Boolean)
    :BaseQuickAdapter<FileCommentBean.RecordsBean, DataBindBaseViewHolder>(R.layout.item_file_comment,data as MutableList<FileCommentBean.RecordsBean>){
    override fun convert(
        helper: DataBindBaseViewHolder,
        item: FileCommentBean.RecordsBean
    ) {
        val mBinding = helper.dataBinding as ItemFileCommentBinding
        mBinding.comment = item
        // executePendingBindings applies the binding at once, so the row shows this item's data
        // before the manual view changes below run.
        mBinding.executePendingBindings()
        // mShowReply is fixed at construction, so every row in the adapter shares the same reply
        // visibility.
        if (mShowReply){
            helper.getView<LinearLayout>(R.id.lytReply).visibility = View.VISIBLE
        }else{
            helper.getView<LinearLayout>(R.id.lytReply).visibility = View.GONE
        }
        // A null children list is labelled as zero replies. For example, three children produce
        // "3回复".
        if (item.children != null){
            helper.getView<TextView>(R.id.tvReply).text = item.children.size.toString() + "回复"
        }else{
            helper.getView<TextView>(R.id.tvReply).text = "0回复"
        }

    }
}
