/*
 * Binds each employee to a row with an initial for the avatar and the posts joined by semicolons.
 * It passes taps on the menu icon and on the whole row to a callback.
 */
package com.valvidex.hiwork.user.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.databinding.ItemEmployeeListBinding
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder
import com.valvidex.hiwork.user.bean.EmployeeBean

class EmployeeListAdapter(data: List<EmployeeBean>?, private val callBack: EmployeeCallback?) :
    BaseQuickAdapter<EmployeeBean, DataBindBaseViewHolder>(R.layout.item_employee_list, data as MutableList<EmployeeBean>?) {

    override fun convert(helper: DataBindBaseViewHolder, item: EmployeeBean) {
        val binding = helper.getDataBinding() as ItemEmployeeListBinding
        binding.employeeData = item

        // Uses the first character of the name as it is, without trimming, so the name must not be
        // empty.
        binding.tvHead.text = item.name.substring(0, 1)
        // The text is cleared first because recycled rows keep the previous employee's text, which
        // the loop would otherwise extend. Posts ["A", "B"] give "A;B", and an empty list leaves
        // the text blank.
        binding.tvPost.text = ""
        for (post in item.posts) {
            binding.tvPost.text = if (TextUtils.isEmpty(binding.tvPost.text.toString())) post else binding.tvPost.text.toString() + ";" + post
        }
        binding.ivMenu.setOnClickListener {
            callBack?.onMenuClickListener(item)
        }

        binding.llEmployeeLayout.setOnClickListener {
            callBack?.onLayoutClickListener(item)
        }

        binding.executePendingBindings()
    }

    interface EmployeeCallback {
        fun onMenuClickListener(item: EmployeeBean)

        fun onLayoutClickListener(item: EmployeeBean)
    }
}
