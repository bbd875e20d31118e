/*
 * Binds each statistics bean to a data-bound row by setting it on the generated binding, then sets
 * the row icon from the bean's iconId.
 */
package com.valvidex.hiwork.oa.score.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.databinding.ItemPersonnelStatisticalAnalysisBinding
import com.valvidex.hiwork.oa.score.bean.PersonStatisiccalAnalysisiBean
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder

class PersonnelStatisticalAnalysisAdapter(data: List<PersonStatisiccalAnalysisiBean>) :
    BaseQuickAdapter<PersonStatisiccalAnalysisiBean, DataBindBaseViewHolder>(R.layout.item_personnel_statistical_analysis, data as MutableList<PersonStatisiccalAnalysisiBean>) {
    override fun convert(helper: DataBindBaseViewHolder, item: PersonStatisiccalAnalysisiBean) {
        val binding = helper.dataBinding as ItemPersonnelStatisticalAnalysisBinding
        binding.bean = item
        // Flushes the binding now rather than on the next frame, so a recycled row shows the new
        // bean's values before it is drawn.
        binding.executePendingBindings()
        if (item != null) {
            // The icon is set by hand from the bean's resource id.
            helper.setImageResource(R.id.ivIcon, item.iconId)
        }
    }
}
