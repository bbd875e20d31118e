/*
 * Lists authority entries and passes delete, edit and row taps to a callback. It also keeps its
 * own list of checked entries. Each bind adds an entry already flagged as checked to that list,
 * then sets the box from the list. After that, the box listener keeps both the entry's flag and
 * the list up to date. checkData exposes the list, and addCheckData adds to it from outside.
 */
package com.valvidex.hiwork.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.databinding.ItemAuthorityListBinding
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder
import com.valvidex.hiwork.user.bean.AuthorityBean

class AuthorityListAdapter(data: List<AuthorityBean>?, private val callBack: EditAuthorityCallback?, private val type: Int = 0) :
    BaseQuickAdapter<AuthorityBean, DataBindBaseViewHolder>(R.layout.item_authority_list, data as MutableList<AuthorityBean>?) {

    /**
     * The list is shared by all rows. Only the bind path skips entries that are already present;
     * the box listener and addCheckData add without that check.
     */
    private var mCheckData: MutableList<AuthorityBean>? = mutableListOf()

    override fun convert(helper: DataBindBaseViewHolder, item: AuthorityBean) {
        val binding = helper.getDataBinding() as ItemAuthorityListBinding
        binding.authorityData = item
        binding.type = type

        // item is forced non-null. A checked item is recorded once, and the box shows whether the item is recorded.
        binding.cbCheck.setOnCheckedChangeListener(null)
        if (item!!.isChecked && mCheckData?.contains(item) == false) {
            mCheckData?.add(item)
        }
        binding.cbCheck.isChecked = mCheckData?.contains(item) == true

        binding.btnDelete.setOnClickListener {
            callBack?.onDeleteListener(item)
        }

        binding.tvEdit.setOnClickListener {
            callBack?.onEditListener(item)
        }

        binding.cbCheck.setOnCheckedChangeListener { _, isChecked ->
            item.isChecked = isChecked
            if (isChecked) mCheckData?.add(item) else mCheckData?.remove(item)
        }

        binding.llAuthorityLayout.setOnClickListener {
            callBack?.onAssignmentListener(item)
        }

        binding.executePendingBindings()
    }

    val checkData: MutableList<AuthorityBean> get() {
        return mCheckData!!
    }

    fun addCheckData(item: AuthorityBean?) {
        item?.let {
            mCheckData?.add(item)
        }
    }

    interface EditAuthorityCallback {
        fun onDeleteListener(item: AuthorityBean)
        fun onEditListener(item: AuthorityBean)
        fun onAssignmentListener(item: AuthorityBean)
    }
}
