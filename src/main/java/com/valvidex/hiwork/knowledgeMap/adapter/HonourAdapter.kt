/*
 * Binds each honour entry into an item_honour row by passing the bean to the layout's honourData
 * variable; the layout decides what is displayed.
 */
package com.valvidex.hiwork.knowledgeMap.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.databinding.ItemHonourBinding
import com.valvidex.hiwork.knowledgeMap.bean.HonourBean
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder

/**
 * Description : 荣誉的Adapter
 *
 */
class HonourAdapter(data: List<HonourBean>) :
    BaseQuickAdapter<HonourBean, DataBindBaseViewHolder>(
        R.layout.item_honour,
        data as MutableList<HonourBean>
    ) {
    override fun convert(helper: DataBindBaseViewHolder, item: HonourBean) {
        val binding = helper.getDataBinding() as ItemHonourBinding
        binding.honourData = item
        // Applies the binding right away so a reused row never shows the previous honour.
        binding.executePendingBindings()
    }

}
