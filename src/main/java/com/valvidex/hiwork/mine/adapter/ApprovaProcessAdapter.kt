/*
 * Displays the approval flow steps of an ApprovalProcessBean in the item_approval_process layout
 * and passes delete and edit taps on a step back to the caller's listener. Each call to convert
 * binds the step to the layout's approvalProcessBean variable and then installs fresh click
 * handlers for that step.
 */
package com.valvidex.hiwork.mine.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.bean.ApprovalProcessBean
import com.valvidex.hiwork.databinding.ItemApprovalProcessBinding
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder

class ApprovaProcessAdapter(data: List<ApprovalProcessBean.DataOneBean.ApproveFlowsBean>?, listener: OnApprovalClickListener)  :
        BaseQuickAdapter<ApprovalProcessBean.DataOneBean.ApproveFlowsBean, DataBindBaseViewHolder>(R.layout.item_approval_process, data as MutableList<ApprovalProcessBean.DataOneBean.ApproveFlowsBean>?) {


    /**
     * Checked on each tap rather than once at bind time, so setting it to null silences both
     * buttons.
     */
    var mListener: OnApprovalClickListener? = listener

    override fun convert(helper: DataBindBaseViewHolder, item:  ApprovalProcessBean.DataOneBean.ApproveFlowsBean) {
        (helper.getDataBinding() as ItemApprovalProcessBinding).apply {
            approvalProcessBean = item
            // Applies the binding now rather than on the next frame, so the row shows this step
            // before it is drawn.
            executePendingBindings()
        }

        val tvDelete = helper.getView<TextView>(R.id.tv_delete)
        val ivEdit = helper.getView<TextView>(R.id.iv_edit)
        tvDelete.setOnClickListener {
            if(mListener != null) {
                mListener!!.delete(item)
            }
        }

        ivEdit.setOnClickListener {
            if(mListener != null) {
                mListener!!.edit(item)
            }
        }


    }

    interface OnApprovalClickListener {
        fun delete(item:  ApprovalProcessBean.DataOneBean.ApproveFlowsBean)
        fun edit(item:  ApprovalProcessBean.DataOneBean.ApproveFlowsBean)
    }
}
