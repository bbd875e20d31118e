/*
 * Shows ApprovalAssignBean.DataListBean rows in the item_approval layout through data binding and
 * routes each row's delete and edit taps to a listener given by the caller. BaseQuickAdapter calls
 * convert each time a row is bound, so the click handlers are rebuilt on every bind.
 */
package com.valvidex.hiwork.mine.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.bean.ApprovalAssignBean
import com.valvidex.hiwork.databinding.ItemApprovalBindingImpl
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder

class ApprovaAdapter(data: List<ApprovalAssignBean.DataListBean>?, listener: OnApprovalClickListener)  :
        BaseQuickAdapter<ApprovalAssignBean.DataListBean, DataBindBaseViewHolder>(R.layout.item_approval, data as MutableList<ApprovalAssignBean.DataListBean>?) {


    /**
     * A public var that is read when a tap happens, so replacing or clearing it later changes
     * where taps go.
     */
    var mListener: OnApprovalClickListener? = listener

    override fun convert(helper: DataBindBaseViewHolder, item: ApprovalAssignBean.DataListBean) {
        (helper.getDataBinding() as ItemApprovalBindingImpl).apply {
            approvalBean = item
            executePendingBindings()
        }

        val tvDelete = helper.getView<TextView>(R.id.tv_delete)
        val ivEdit = helper.getView<TextView>(R.id.iv_edit)
        // The lambda captures this bind's item, and rebinding a recycled view replaces it with a
        // handler for the new row.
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
        fun delete(item: ApprovalAssignBean.DataListBean)
        fun edit(item: ApprovalAssignBean.DataListBean)
    }
}
