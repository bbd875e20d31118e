/*
 * Binds each ValueScoreTitleBean.Data to the valueScore variable of item_value_score_title and
 * applies it at once. It has no listener and sets no views by hand, so everything shown comes from
 * the layout's binding expressions.
 */
package com.valvidex.hiwork.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.bean.ValueScoreTitleBean
import com.valvidex.hiwork.databinding.ItemValueScoreTitleBinding
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder

class ValueScoreTitleAdapter(data: ArrayList<ValueScoreTitleBean.Data>?) :
        BaseQuickAdapter<ValueScoreTitleBean.Data, DataBindBaseViewHolder>(R.layout.item_value_score_title, data) {


    override fun convert(helper: DataBindBaseViewHolder, item: ValueScoreTitleBean.Data) {

        (helper.getDataBinding() as ItemValueScoreTitleBinding).apply {
            valueScore = item
            executePendingBindings()
        }
    }

}
