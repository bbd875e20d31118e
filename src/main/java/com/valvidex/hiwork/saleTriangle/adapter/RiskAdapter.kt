/*
 * Shows a list of risk entries, each with its content, duration in days, grade, creator name and
 * creation time. Edit and delete links appear only on entries whose createdBy matches the empId
 * held in Constant.USERINFOBEAN2. Clicks on those links go to OnRiskClickListener, and delete also
 * passes the row position so the host can remove that row.
 */
package com.valvidex.hiwork.saleTriangle.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.saleTriangle.bean.RiskListBean

class RiskAdapter(data: List<RiskListBean.DataListBean>?, listener: OnRiskClickListener) :
    BaseQuickAdapter<RiskListBean.DataListBean, BaseViewHolder>(
        R.layout.item_risk, data as MutableList<RiskListBean.DataListBean>?
    ) {

    /**
     * Nullable and mutable, so the host can clear it; the click handlers then do nothing.
     */
    var mListener: OnRiskClickListener? = listener

    override fun convert(helper: BaseViewHolder, item: RiskListBean.DataListBean) {

        helper.setText(R.id.tvRiskContent, item.content.toString())
        helper.setText(R.id.tvKeepDay, "时长：${item.keepDay}天")
        helper.setText(R.id.tvGrade, "级别：${item.grade}级")
        helper.setText(R.id.tvCreatedByName, item.createdByName)
        helper.setText(R.id.tvCreateTime, item.created.toString())

        val tvEdit = helper.getView<TextView>(R.id.tvEdit)
        val tvDelete = helper.getView<TextView>(R.id.tvDelete)

        // Both branches set both links, because a recycled row would otherwise keep the visibility
        // from its previous item.
        if (item.createdBy.equals(Constant.USERINFOBEAN2.employeeInfo.empId)) {
            tvEdit.visibility = View.VISIBLE
            tvDelete.visibility = View.VISIBLE
        } else {
            tvEdit.visibility = View.GONE
            tvDelete.visibility = View.GONE
        }

        tvEdit.setOnClickListener {
            if (mListener != null) {
                mListener?.edit(item)
            }
        }

        tvDelete.setOnClickListener {
            if (mListener != null) {
                // Passes the current adapter position, not the bind-time one, so the value still
                // matches after rows above were inserted or removed.
                mListener?.delete(item, helper.adapterPosition)
            }
        }
    }

    interface OnRiskClickListener {
        fun edit(item: RiskListBean.DataListBean)
        fun delete(item: RiskListBean.DataListBean, position: Int)
    }
}
