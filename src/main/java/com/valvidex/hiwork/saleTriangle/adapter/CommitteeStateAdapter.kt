/*
 * Binds each committee member's name and an approval-status icon into item_committee_state rows.
 * The incoming list is cast to a mutable list for BaseQuickAdapter, which calls convert once for
 * each row it shows.
 */
package com.valvidex.hiwork.saleTriangle.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvidex.hiwork.R
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceDetailsBean

class CommitteeStateAdapter(data: List<SaleChanceDetailsBean.UserRoleBean>?) :
    BaseQuickAdapter<SaleChanceDetailsBean.UserRoleBean, BaseViewHolder>(
        R.layout.item_committee_state,
        data as MutableList<SaleChanceDetailsBean.UserRoleBean>?
    ) {
    override fun convert(helper: BaseViewHolder, item: SaleChanceDetailsBean.UserRoleBean) {
        val view = helper.getView<ImageView>(R.id.ivState)
        helper.getView<TextView>(com.lanletix.platform.ui.ui_pdaplatform.R.id.tvName).text = item.userName

        // A member with no approve record gets the waiting icon, and convert returns early, so the
        // when below only runs for members who have a record.
        val approve = item.approve ?: run {
            view.setImageResource(R.drawable.icon_wait)
            return
        }

        // Only these three approval texts (passed, rejected, waiting) set an image; any other
        // approveType leaves the ImageView as it was.
        when (approve.approveType) {
            "审批通过" -> view.setImageResource(R.drawable.icon_agree)
            "审批拒绝" -> view.setImageResource(R.drawable.icon_refuse)
            "等待审批" -> view.setImageResource(R.drawable.icon_wait)
        }


    }
}
