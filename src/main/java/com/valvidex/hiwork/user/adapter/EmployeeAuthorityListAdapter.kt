/*
 * Lists authority entries and passes the delete button to the callback with the row's entry. Each
 * row's checkbox adds its entry to a private checked list or removes it. convert does not set the
 * box state itself and leaves that to the binding.
 */
package com.valvidex.hiwork.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.databinding.ItemAuthorityList2Binding
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder
import com.valvidex.hiwork.user.bean.AuthorityBean

class EmployeeAuthorityListAdapter(data: List<AuthorityBean>?, private val callBack: EditAuthorityCallback?) :
    BaseQuickAdapter<AuthorityBean, DataBindBaseViewHolder>(R.layout.item_authority_list2, data as MutableList<AuthorityBean>?) {

    /**
     * Entries are kept in the order they were checked. Unchecking removes the first entry that is
     * equal to the row's entry.
     */
    private var mCheckData: MutableList<AuthorityBean>? = mutableListOf()

    override fun convert(helper: DataBindBaseViewHolder, item: AuthorityBean) {
        val binding = helper.getDataBinding() as ItemAuthorityList2Binding
        binding.authorityData = item
        binding.btnDelete.setOnClickListener {
            callBack?.onDeleteListener(item)
        }
        binding.cbCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) item?.let { mCheckData?.add(it) } else item?.let { mCheckData?.remove(it) }
        }
        binding.executePendingBindings()
    }

    interface EditAuthorityCallback {
        fun onDeleteListener(item: AuthorityBean)
    }
}
