/*
 * Binds each week report record to a card that holds the record's fields, an avatar letter and a
 * nested list of its opportunities. The nested list is drawn by a SaleWeekReportSheetAdapter over
 * that record's opportunities.
 */
package com.valvidex.hiwork.oa.weekreport.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.databinding.ItemSaleWeekReportViewBinding
import com.valvidex.hiwork.oa.weekreport.bean.SaleWeekReportViewBean
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder

class SaleWeekReportViewAdapter(data: List<SaleWeekReportViewBean.RecordsBean>) :
        BaseQuickAdapter<SaleWeekReportViewBean.RecordsBean, DataBindBaseViewHolder>(R.layout.item_sale_week_report_view, data as MutableList<SaleWeekReportViewBean.RecordsBean>) {

    override fun convert(helper: DataBindBaseViewHolder, item: SaleWeekReportViewBean.RecordsBean) {
        val mBinding = helper.dataBinding as ItemSaleWeekReportViewBinding
        mBinding.saleBean = item
        mBinding.executePendingBindings()

        // A RecyclerView needs its own layout manager, so each bind builds a new one, and a new
        // sheet adapter replaces the recycled card's old list.
        val mLayoutManager = LinearLayoutManager(context)

        mBinding.rvSheetReport.layoutManager = mLayoutManager
        mBinding.rvSheetReport.adapter = SaleWeekReportSheetAdapter(item.opportunities)
        // Shows only the first character of the name, so "Li Ming" gives "L" and an empty name
        // gives blank text.
        mBinding.tvHead.text = item.ename.take(1)
    }
}
