/*
 * Renders value-score maintenance rules and forwards edit and delete taps to the caller's
 * listener. For each row, the ruleType decides which fields fill two label and value lines. The
 * convert method first applies data binding for the item and then sets the labels by hand.
 * Industry, Competitor and Other always show both lines, while Customer shows one field chosen by
 * priority. The second line sits in the container with id layout, and every listed branch sets
 * that container's visibility.
 */
package com.valvidex.hiwork.mine.adapter

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.bean.ValueScoreMainTainBean
import com.valvidex.hiwork.databinding.ItemValueScoreMaintainBinding
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder

class ValueScoreMainTainAdapter(data: ArrayList<ValueScoreMainTainBean.Data>?, listener: OnValueScoreClickListener)  :
        BaseQuickAdapter<ValueScoreMainTainBean.Data, DataBindBaseViewHolder>(R.layout.item_value_score_maintain, data) {

    var mListener: OnValueScoreClickListener? = listener

    override fun convert(helper: DataBindBaseViewHolder, item: ValueScoreMainTainBean.Data) {

        (helper.getDataBinding() as ItemValueScoreMaintainBinding).apply {
            valueScore = item
            // Flushed before the hand-set text below, so the layout's binding expressions are
            // applied first rather than on a later frame.
            executePendingBindings()
        }

        val tvTitle = helper.getView<TextView>(R.id.tvTitle)
        val tvName = helper.getView<TextView>(R.id.tvName)
        val tvTitle2 = helper.getView<TextView>(R.id.tvTitle2)
        val tvTItme2 = helper.getView<TextView>(R.id.tvTItme2)
        val layout = helper.getView<LinearLayout>(R.id.layout)
        val tvEdit = helper.getView<TextView>(R.id.tv_edit)
        val tvDelete = helper.getView<TextView>(R.id.tv_delete)

//        竞争对手：Competitor   top        topName
//            客户属性：Customer   customerType、popularity、priceType、priceRange、
//            题库：            Other question、options
//            行业：            Industry industry、applyMent

        when (item.ruleType) {

            "Industry" -> {
                // Each branch sets the second line's visibility because rows are recycled; a row
                // that last showed a Customer type or popularity would otherwise stay hidden. A
                // ruleType outside these four strings leaves every view as the previous bind left
                // it.
                layout.visibility = View.VISIBLE
                tvTitle.text = "行业类型："
                tvName.text = item.industry
                tvTitle2.text = "产品应用："
                tvTItme2.text = item.applyMent
            }

            "Competitor" -> {
                layout.visibility = View.VISIBLE
                tvTitle.text = "竞争对手："
                tvName.text = item.top
                tvTitle2.text = "竞争对手名称："
                tvTItme2.text = item.topName
            }

            "Other" -> {
                layout.visibility = View.VISIBLE
                tvTitle.text = "问题："
                tvName.text = item.question
                tvTitle2.text = "选项："
                tvTItme2.text = item.options
            }

            "Customer" -> {
                // Only the first non-empty field is shown, checked in the order customerType,
                // popularity, priceType, and TextUtils.isEmpty treats null and empty alike. For
                // example, an empty customerType with popularity set shows the popularity and
                // hides the second line, whatever priceType holds.
                when {
                    !TextUtils.isEmpty(item.customerType) -> {
                        layout.visibility = View.GONE
                        tvTitle.text = "客户类型："
                        tvName.text =  item.customerType
                    }
                    !TextUtils.isEmpty(item.popularity) -> {
                        layout.visibility = View.GONE
                        tvTitle.text = "知名度："
                        tvName.text =  item.popularity
                    }
                    // Only the price case uses the second line, pairing priceType with priceRange.
                    !TextUtils.isEmpty(item.priceType) -> {
                        layout.visibility = View.VISIBLE
                        tvTitle.text = "价格分类："
                        tvName.text =  item.priceType
                        tvTitle2.text = "价格区间："
                        tvTItme2.text =  item.priceRange
                    }
                    else -> {
                        // When none of the three fields is set, the first line is blanked as well.
                        layout.visibility = View.GONE
                        tvTitle.text = ""
                        tvName.text = ""
                    }

                }
            }

        }



        tvDelete.setOnClickListener {
            if(mListener != null) {
                mListener!!.delete(item)
            }
        }

        tvEdit.setOnClickListener {
            if(mListener != null) {
                mListener!!.edit(item)
            }
        }


    }

    interface OnValueScoreClickListener {
        fun delete(item: ValueScoreMainTainBean.Data)
        fun edit(item: ValueScoreMainTainBean.Data)
    }


}
