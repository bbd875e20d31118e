/*
 * Lists selectable visitors with a checkbox whose ticks are written back to each item's isCheck
 * field. Visitors already added are shown checked and locked.
 */
package com.valvidex.hiwork.clouddisk.adapter

import android.widget.CheckBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvidex.hiwork.R
import com.valvidex.hiwork.clouddisk.bean.VisitorsBean

class SelectMemberAdapter(data: ArrayList<VisitorsBean>?)
    :BaseQuickAdapter<VisitorsBean, BaseViewHolder>(R.layout.item_expand_user_content,data)
{
    override fun convert(helper: BaseViewHolder, item: VisitorsBean) {
        helper.setText(com.lanletix.platform.ui.ui_pdaplatform.R.id.tvName,item.visitorName)
        val checkBox = helper.getView<CheckBox>(com.chad.library.R.id.checkbox)
        // Clearing the listener first stops the state changes below from firing a recycled row's
        // old listener and overwriting another item's isCheck.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = item.isCheck
        // Added visitors keep the null listener, so their locked checkbox never writes back to the
        // item.
        if (item.isAdd){
            checkBox.setButtonDrawable(R.drawable.selector_uncheck)
            checkBox.isChecked = true
            checkBox.isEnabled = false
        }else{
            checkBox.isChecked = item.isCheck
            checkBox.isEnabled = true
            checkBox.setButtonDrawable(R.drawable.selector_blue_check)
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                item.isCheck = isChecked
            }
        }
    }
}
