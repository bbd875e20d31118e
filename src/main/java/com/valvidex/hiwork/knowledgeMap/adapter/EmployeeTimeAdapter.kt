/*
 * Binds each employee timeline entry into an item_employee_time row by handing the whole bean to
 * the layout's data variable, so all displayed fields come from the layout's binding expressions.
 */
package com.valvidex.hiwork.knowledgeMap.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.databinding.ItemEmployeeTimeBinding
import com.valvidex.hiwork.knowledgeMap.bean.EmployeeTimeBean
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder

/**
 * Description : 员工时间线的Adapter
 *
 */
class EmployeeTimeAdapter(data: List<EmployeeTimeBean>) :
    BaseQuickAdapter<EmployeeTimeBean, DataBindBaseViewHolder>(
        R.layout.item_employee_time,
        data as MutableList<EmployeeTimeBean>
    ) {
    override fun convert(helper: DataBindBaseViewHolder, item: EmployeeTimeBean) {
        val binding = helper.getDataBinding() as ItemEmployeeTimeBinding
        binding.data = item
        // Forces the binding to apply immediately so recycled rows show the new entry at once.
        binding.executePendingBindings()
    }

}
