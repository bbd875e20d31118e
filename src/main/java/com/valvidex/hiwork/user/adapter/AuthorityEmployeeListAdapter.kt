/*
 * Shows each contact as one text row: the employee name, then "No.", then the employee ID, so name
 * "A" and ID 7 give "ANo.7".
 */
package com.valvidex.hiwork.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvidex.hiwork.R
import com.valvidex.hiwork.bean.ContactBean

class AuthorityEmployeeListAdapter(data: List<ContactBean>?) :
    BaseQuickAdapter<ContactBean, BaseViewHolder>(R.layout.item_employee_text, data as MutableList<ContactBean>?) {

    override fun convert(helper: BaseViewHolder, item: ContactBean) {
        helper.setText(R.id.tvLeader, "${item?.employeeName}No.${item?.employeeID}")
    }
}
