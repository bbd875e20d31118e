/*
 * Displays each pre-sale approval step in item_presale_state rows through data binding. Convert
 * then picks a status icon from the StateBean's state code.
 */
package com.valvidex.hiwork.saleTriangle.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.databinding.ItemPresaleStateBinding
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder
import com.valvidex.hiwork.saleTriangle.bean.StateBean

class PreSaleStateAdapter(data: List<StateBean>?) :
    BaseQuickAdapter<StateBean, DataBindBaseViewHolder>(
        R.layout.item_presale_state,
        data as MutableList<StateBean>?
    ) {
    override fun convert(helper: DataBindBaseViewHolder, item: StateBean) {
        (helper.dataBinding as ItemPresaleStateBinding).apply {
            stateBean = item
            executePendingBindings()
        }

        val view = helper.getView<ImageView>(R.id.ivState)

        // AGREE, REJECT and WAIT use the same agree, refuse and wait icons as the committee list,
        // and FORCE shows the assign icon. A null or unmatched state leaves the ImageView
        // unchanged.
        item.run {
            when (state) {
                "AGREE" -> view.setImageResource(R.drawable.icon_agree)
                "REJECT" -> view.setImageResource(R.drawable.icon_refuse)
                "WAIT" -> view.setImageResource(R.drawable.icon_wait)
                "FORCE" -> view.setImageResource(R.drawable.icon_assign)
            }
        }
    }
}
