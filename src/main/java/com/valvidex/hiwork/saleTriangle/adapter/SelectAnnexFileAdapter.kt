/*
 * Binds a list of FileDocBean rows to the item_annex_file_list layout through data binding and
 * drives each row's checkbox, writing every click back into that row's isSeclect. In single-select
 * mode one shared flag, isCheckable, locks or unlocks all unchecked boxes, and each click flips it
 * and rebinds the whole list.
 */
package com.valvidex.hiwork.saleTriangle.adapter

import android.view.View
import android.widget.CheckBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.databinding.ItemAnnexFileListBinding
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder
import com.valvidex.hiwork.saleTriangle.bean.FileDocBean

class SelectAnnexFileAdapter(data: List<FileDocBean>?,type:Int,isMultiple:Boolean) : BaseQuickAdapter<FileDocBean, DataBindBaseViewHolder>(R.layout.item_annex_file_list, data as MutableList<FileDocBean>?) {
    var mIsMultiple = isMultiple

    var isCheckable = true

    var mType = type
    override fun convert(helper: DataBindBaseViewHolder, item: FileDocBean) {
        val binding = helper.getDataBinding() as ItemAnnexFileListBinding
        binding.setFileDocBean(item)
        binding.executePendingBindings()

        val cbBox = helper.getView<CheckBox>(R.id.checkbox)
        cbBox.isChecked = item.isSeclect

        // Checked boxes stay enabled so the current pick can still be cleared; e.g. after row A is
        // checked, isCheckable is false and every other box is disabled.
        if (!mIsMultiple) {
            if (!cbBox.isChecked!!) {
                cbBox.isEnabled = isCheckable
                cbBox.isFocusable = isCheckable
            } else {
                cbBox.isEnabled = true
                cbBox.isFocusable = true
            }
        }

        // Type 0 shows the list without any checkbox; every other type shows it.
        if (mType == 0) {
            cbBox.visibility = View.GONE
        } else {
            cbBox.visibility = View.VISIBLE
        }

        cbBox.setOnClickListener {
            item.isSeclect = cbBox.isChecked
            // In single-select mode, toggle whether the unchecked boxes can be selected
            if (!mIsMultiple!!) {
                if (isCheckable) {
                    isCheckable = false
                } else {
                    isCheckable = true
                }
                notifyDataSetChanged()
            }
        }

    }

}
