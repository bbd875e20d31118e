/*
 * Lists UserRoleBean entries in the item_role_assign layout and reports a tap on each row's delete
 * icon to the OnRoleAssignClick given at construction. The convert method binds the entry to the
 * userRole variable, applies the binding at once, and then sets the delete handler.
 */
package com.valvidex.hiwork.mine.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.bean.RoleAssignBean
import com.valvidex.hiwork.databinding.ItemRoleAssignBinding
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder

class RoleAssignAdapter(data: ArrayList<RoleAssignBean.RoleCheckInfoBean.DataBean.UserRoleBean>?, onClick: OnRoleAssignClick) : BaseQuickAdapter<RoleAssignBean.RoleCheckInfoBean.DataBean.UserRoleBean, DataBindBaseViewHolder>(R.layout.item_role_assign, data) {
    var mOnClick: OnRoleAssignClick? = onClick

    override fun convert(helper: DataBindBaseViewHolder, item: RoleAssignBean.RoleCheckInfoBean.DataBean.UserRoleBean) {
        (helper.getDataBinding() as ItemRoleAssignBinding).apply {
            userRole = item
            executePendingBindings()
        }

        val ivDelete = helper.getView<ImageView>(R.id.ivDelete)

        // A new handler is set on every bind, so a recycled row reports the item it now shows, not
        // an earlier one.
        ivDelete.setOnClickListener {
            if(mOnClick != null) {
                mOnClick?.delete(item)
            }

        }


    }

    interface OnRoleAssignClick {
        fun delete(item: RoleAssignBean.RoleCheckInfoBean.DataBean.UserRoleBean)
    }


}
