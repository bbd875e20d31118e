/*
 * Renders each approval flow step as an item_speed row, naming the step and showing who handled it
 * with its state name. The step label's background color follows approveState.
 */
package com.valvidex.hiwork.saleTriangle.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvidex.hiwork.R
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceDetailsBean

class SpeedAdapter(data: List<SaleChanceDetailsBean.DataOneBean.ExtFilesBean.approveFlow>) : BaseQuickAdapter<SaleChanceDetailsBean.DataOneBean.ExtFilesBean.approveFlow, BaseViewHolder>(R.layout.item_speed, data as MutableList<SaleChanceDetailsBean.DataOneBean.ExtFilesBean.approveFlow>) {
    override fun convert(helper: BaseViewHolder, item: SaleChanceDetailsBean.DataOneBean.ExtFilesBean.approveFlow) {


        // Only the exact strings PASS and FAIL get blue and red; any other value, null included,
        // falls back to gray.
        if (item.approveState == "PASS") {
            helper.getView<TextView>(R.id.tv_speed_name).setBackgroundColor(context.resources.getColor(R.color.theme_blue))
        } else if (item.approveState == "FAIL") {
            helper.getView<TextView>(R.id.tv_speed_name).setBackgroundColor(context.resources.getColor(R.color.free_ui_fire_red_theme_color))
        } else {
            helper.getView<TextView>(R.id.tv_speed_name).setBackgroundColor(context.resources.getColor(R.color.tab_text_unselect_gray))
        }

        // Built as blamerName(approveStateName), e.g. blamerName X with state name Approved shows
        // X(Approved).
        helper.getView<TextView>(R.id.tv_approval_name).text = item.blamerName + "(" + item.approveStateName + ")"

        helper.getView<TextView>(R.id.tv_speed_name).text = item.flowStepName
    }
}
