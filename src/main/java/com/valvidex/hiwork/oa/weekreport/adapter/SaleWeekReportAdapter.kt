/*
 * Binds each sales opportunity to one row of a list through data binding and numbers the rows from
 * one. Data binding fills the row's fields, and the row number is then set directly on a separate
 * text view.
 */
package com.valvidex.hiwork.oa.weekreport.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.databinding.ItemSaleWeekReportBinding
import com.valvidex.hiwork.oa.weekreport.bean.SaleWeekReportBean
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder

class SaleWeekReportAdapter(data: List<SaleWeekReportBean.OpportunitiesBean>) :
        BaseQuickAdapter<SaleWeekReportBean.OpportunitiesBean, DataBindBaseViewHolder>(R.layout.item_sale_week_report, data as MutableList<SaleWeekReportBean.OpportunitiesBean>) {

    override fun convert(helper: DataBindBaseViewHolder, item: SaleWeekReportBean.OpportunitiesBean) {
        val mBinding = helper.dataBinding as ItemSaleWeekReportBinding
        mBinding.saleBean = item
        // Applies the binding now rather than on the next frame, so a recycled row never shows the
        // previous item's values.
        mBinding.executePendingBindings()

        // The adapter position counts from zero, so the first row shows "1" and the fifth shows
        // "5".
        helper.setText(R.id.tvSeq, (helper.adapterPosition + 1).toString())

    }

}
