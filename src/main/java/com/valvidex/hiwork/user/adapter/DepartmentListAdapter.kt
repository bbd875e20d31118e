/*
 * Binds each department node to a row and writes a summary line from its employee count and level.
 */
package com.valvidex.hiwork.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.databinding.ItemDeaprtmentListBinding
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder
import com.valvidex.hiwork.user.bean.DepartmentTreeBean

class DepartmentListAdapter(data: List<DepartmentTreeBean>) :
    BaseQuickAdapter<DepartmentTreeBean, DataBindBaseViewHolder>(R.layout.item_deaprtment_list, data as MutableList<DepartmentTreeBean>) {

    override fun convert(helper: DataBindBaseViewHolder, item: DepartmentTreeBean) {
        val binding = helper.getDataBinding() as ItemDeaprtmentListBinding
        binding.departmentData = item
        // The line is the count, "人", four spaces, then the level label; an employee count of 12
        // and a level of 3 give "12人    部门等级:3".
        binding.tvDesc.text = "${item?.employeeCount}人    部门等级:${item?.level}"
        binding.executePendingBindings()
    }
}
