/*
 * Binds each company registration to a review row and hides optional text fields that are empty.
 * It also formats the register date and passes the pass and close icons to a callback, together
 * with the row's company.
 */
package com.valvidex.hiwork.user.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.databinding.ItemEnterpriseReviewBinding
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder
import com.valvidex.hiwork.user.bean.CompanyBean
import com.valvidex.hiwork.utils.DateUtils

class CompanyListAdapter(data: List<CompanyBean>?, private val callback: CompanyCallback?) :
    BaseQuickAdapter<CompanyBean, DataBindBaseViewHolder>(R.layout.item_enterprise_review, data as MutableList<CompanyBean>?) {

    override fun convert(helper: DataBindBaseViewHolder, item: CompanyBean) {
        val binding = helper.getDataBinding() as ItemEnterpriseReviewBinding
        binding.enterpriseData = item

        // Only an exact empty string hides a field; a null value or a value of spaces leaves it
        // visible.
        binding.tvCompanyDimensions.visibility = if (item.companyDimensions == "") View.GONE else View.VISIBLE
        binding.tvCompanyEname.visibility = if (item.companyEname == "") View.GONE else View.VISIBLE
        binding.tvCompanyPromoterType.visibility = if (item.companyPromoterType == "") View.GONE else View.VISIBLE
        binding.tvCompanyType.visibility = if (item.companyType == "") View.GONE else View.VISIBLE
        binding.tvTime.text = DateUtils().formatTime(item.registerDate)

        binding.ivPass.setOnClickListener {
            callback?.onPassClickListener(item)
        }

        binding.ivClose.setOnClickListener {
            callback?.onCloseClickListener(item)
        }

        // Runs the pending binding expressions now, so the row holds this company's data before it
        // is drawn instead of on a later frame.
        binding.executePendingBindings()
    }

    interface CompanyCallback {
        fun onPassClickListener(item: CompanyBean)

        fun onCloseClickListener(item: CompanyBean)
    }
}
