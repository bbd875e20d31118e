/*
 * Shows month labels in cells that are each a twelfth of the screen width. The cell at the stored
 * selected position gets a blue background with white text, and every other cell gets a white
 * background with blue text.
 */
package com.valvidex.hiwork.oa.monthevaluation.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvidex.hiwork.R
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StaticMembers

class MonthAdapter(data: List<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.item_month,
        data as MutableList<String>?
    ) {

    /**
     * This is the adapter position of the highlighted month. It starts at 0, so the first item is
     * highlighted until setSelect is called.
     */
    private var select: Int = 0

    /**
     * Only stores the index, so the caller must refresh the list for the highlight to move.
     */
    fun setSelect(select: Int) {
        this.select = select
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tvMonth, item)
        helper.itemView.run {
            layoutParams.width = FreeApi_StaticMembers.SCREEN_WIDTH / 12
        }
        if (select == helper.adapterPosition){
            helper.setBackgroundResource(R.id.tvMonth,R.drawable.selector_blue_fill_square)
            helper.setTextColorRes(R.id.tvMonth,R.color.middle_white)
        }else{
            helper.setBackgroundResource(R.id.tvMonth,R.drawable.selector_white_fill_square)
            helper.setTextColorRes(R.id.tvMonth,R.color.theme_blue)
        }
    }
}
