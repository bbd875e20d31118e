/*
 * Binds each sales opportunity to one row of the sheet layout inside a week report record and
 * numbers the rows. It is built by SaleWeekReportViewAdapter, which gives one instance the
 * opportunity list of each record it shows.
 */
package com.valvidex.hiwork.oa.weekreport.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.databinding.ItemSaleReportSheetBinding
import com.valvidex.hiwork.oa.weekreport.bean.SaleWeekReportBean
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder

class SaleWeekReportSheetAdapter(data: List<SaleWeekReportBean.OpportunitiesBean>) :
        BaseQuickAdapter<SaleWeekReportBean.OpportunitiesBean, DataBindBaseViewHolder>(R.layout.item_sale_report_sheet, data as MutableList<SaleWeekReportBean.OpportunitiesBean>) {

    override fun convert(helper: DataBindBaseViewHolder, item: SaleWeekReportBean.OpportunitiesBean) {

        val mBinding = helper.dataBinding as ItemSaleReportSheetBinding

        mBinding.saleBean = item

        // Flushes the binding at once, so the row holds the new item's data before it is drawn.
        mBinding.executePendingBindings()

        // Numbering restarts at 1 within each record's sheet, because each sheet has its own
        // adapter.
        helper.setText(R.id.tvSeq, (helper.adapterPosition +1).toString() + "")
    }

}
