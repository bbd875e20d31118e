/*
 * Shows sale-analysis entries by giving each SaleAnalysisBean to the ItemSaleAnalysisBinding
 * layout, which fills in all of the row's views through data binding.
 */
package com.valvidex.hiwork.saleTriangle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.databinding.ItemSaleAnalysisBinding
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder
import com.valvidex.hiwork.saleTriangle.bean.SaleAnalysisListBean

class SaleAnalysisAdapter(data: List<SaleAnalysisListBean.DataMap.SaleAnalysisBean>?) :
    BaseQuickAdapter<SaleAnalysisListBean.DataMap.SaleAnalysisBean, DataBindBaseViewHolder>(
        R.layout.item_sale_analysis, data as MutableList<SaleAnalysisListBean.DataMap.SaleAnalysisBean>?
    ) {

    override fun convert(helper: DataBindBaseViewHolder, item: SaleAnalysisListBean.DataMap.SaleAnalysisBean) {
        val dataBinding = helper.getDataBinding() as ItemSaleAnalysisBinding
        // No executePendingBindings is called, so the views are updated on the binding's next
        // scheduled pass and not during convert.
        dataBinding.saleBean = item
    }

}
