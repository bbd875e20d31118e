/*
 * Binds each personal plan entry to the report list row layout through data binding; the base
 * adapter calls convert once for each row it shows, passing the row's holder and item.
 */
package com.valvidex.hiwork.pms.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.databinding.ItemReportListBinding
import com.valvidex.hiwork.pms.bean.PersonPlanListBean
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder

class ReviewReportListAdapter(data: List<PersonPlanListBean.PersonPlanBean>) : BaseQuickAdapter<PersonPlanListBean.PersonPlanBean, DataBindBaseViewHolder>
    (R.layout.item_report_list, data as MutableList<PersonPlanListBean.PersonPlanBean>) {


    override fun convert(helper: DataBindBaseViewHolder, item: PersonPlanListBean.PersonPlanBean) {
        val dataBinding = helper.dataBinding as ItemReportListBinding
        dataBinding.data = item
        // Applies the new item at once, so a recycled row does not briefly show the previous
        // item's values before the next frame.
        dataBinding.executePendingBindings()

    }

}
