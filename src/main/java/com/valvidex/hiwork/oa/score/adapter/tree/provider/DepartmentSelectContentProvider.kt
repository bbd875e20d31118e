/*
 * Renders department rows in the tree and tracks which ones are chosen. In multiple mode, each
 * bind rebuilds the row checkbox from the selection list. Toggling the box adds or removes the
 * department and refreshes the whole adapter, so group headers recompute their own boxes. In
 * single mode the box is hidden, and a row tap passes the department name to the Click callback.
 */
package com.valvidex.hiwork.oa.score.adapter.tree.provider

import android.os.Build
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvidex.hiwork.bean.DepartmentBean
import com.lanletix.platform.ui.ui_pdaplatform.R
import java.util.concurrent.atomic.AtomicBoolean
import java.util.function.Consumer

class DepartmentSelectContentProvider (
    checkDepartmentList: MutableList<DepartmentBean.WrmodelBean.DepartmentsBean>?,
    private var isMultiple: Boolean,
    private var mClick: Click?
) :
    BaseNodeProvider() {
    /**
     * Starts as a private empty list. A non-null constructor argument replaces it, and that
     * caller's list is then read and changed in place.
     */
    private var checkDepartmentList: MutableList<DepartmentBean.WrmodelBean.DepartmentsBean>? = ArrayList()

    init {
        if (checkDepartmentList != null) {
            this.checkDepartmentList = checkDepartmentList
        }
    }

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        val entity = data as DepartmentBean.WrmodelBean.DepartmentsBean
        helper.setText(R.id.tvName, entity.department)
        val view = helper.getView<CheckBox>(com.chad.library.R.id.checkbox)
        helper.setGone(com.valvidex.hiwork.R.id.ivHead, true)
        if(isMultiple){
            view.visibility = View.VISIBLE
            // The listener is cleared before isChecked is set, because a recycled view may still
            // hold another row's listener, which would add or remove that row's department.
            view.setOnCheckedChangeListener(null)
            // Matching is by department name, not object identity, so a bean from a reloaded list
            // still shows as checked if its name is in the selection.
            entity.isSelect = isContains(entity)
            view.isChecked = entity.isSelect
            view.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                    entity.isSelect = isChecked
                    if(isChecked){
                        checkDepartmentList?.add(entity)
                    }else{
                        delCheckContact(entity)
                    }
                    // A full refresh rebinds the group headers, whose checkbox reads each child's
                    // isSelect.
                    getAdapter()!!.notifyDataSetChanged()
                }
            })
        }else{
            view.visibility = View.GONE
        }
    }

    /**
     * Returns true when any entry's department equals this one's. Both branches run the same scan,
     * and the first needs API 24.
     */
    private fun isContains(bean:DepartmentBean.WrmodelBean.DepartmentsBean): Boolean {
        val ab = AtomicBoolean()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            checkDepartmentList!!.forEach(Consumer { t ->
                if (t?.department == bean.department) {
                    ab.set(true)
                }
            })
        } else {
            checkDepartmentList!!.forEach { t ->
                if (t.department == bean.department) {
                    ab.set(true)
                }
            }
        }
        return ab.get()
    }



    /**
     * Removes every entry carrying this department name, so copies added more than once all go.
     */
    private fun delCheckContact(bean: DepartmentBean.WrmodelBean.DepartmentsBean) {
        val it = checkDepartmentList?.iterator()!!
        while (it.hasNext()) {
            val userBean = it.next()
            if (userBean.department == bean.department) {
                it.remove()
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onClick(helper, view, data, position)
        if(isMultiple){
            val checkBox = helper.getView<CheckBox>(com.chad.library.R.id.checkbox)
            // Flipping the box fires its listener, so a row tap updates the selection the same way
            // a direct checkbox tap does.
            checkBox.isChecked = !checkBox.isChecked
        }else{
            if (mClick != null) {
                val entity = data as DepartmentBean.WrmodelBean.DepartmentsBean
                // In single mode only the name reaches the callback; the selection list is left
                // unchanged.
                mClick?.select(entity.department)
            }
        }
    }
    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = com.valvidex.hiwork.R.layout.item_expand_user_content

    interface Click{
        fun select(department:String)
    }
}
