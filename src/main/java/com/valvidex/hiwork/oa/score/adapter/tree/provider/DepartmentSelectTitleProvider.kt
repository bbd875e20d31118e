/*
 * Renders the group header rows of the department tree: the group name, an optional select-all
 * checkbox, and an arrow for the expanded state. Checking the header marks every child department
 * selected and appends all of them to the shared selection list. Unchecking clears the children
 * and removes them by name. A header tap expands or collapses the group with payload 110, and the
 * payload bind uses that value to animate the arrow.
 */
package com.valvidex.hiwork.oa.score.adapter.tree.provider

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvidex.hiwork.R
import com.valvidex.hiwork.bean.DepartmentBean

class DepartmentSelectTitleProvider (
    checkUserList: MutableList<DepartmentBean.WrmodelBean.DepartmentsBean>?, private var isMultiple: Boolean
) :
    BaseNodeProvider() {
    /**
     * Defaults to a private empty list. A non-null argument is used directly, so the content
     * provider and the caller see the same changes.
     */
    private var checkUserList: MutableList<DepartmentBean.WrmodelBean.DepartmentsBean>? = ArrayList()

    init {
        if (checkUserList != null) {
            this.checkUserList = checkUserList
        }
    }

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        val entity = data as DepartmentBean.WrmodelBean
        helper.setText(R.id.tvDept, entity.business)
        val view = helper.getView<CheckBox>(com.chad.library.R.id.checkbox)
        if(isMultiple){
            view.visibility = View.VISIBLE
            view.setOnCheckedChangeListener(null)
            // Checked only when every child's isSelect is true. A group with no departments
            // therefore shows as checked.
            view.isChecked = isAllContains(entity)
            view.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                    // Children get isSelect directly, so the following full refresh shows their
                    // boxes matching the header.
                    for (c in entity.departments) {
                        c.isSelect = isChecked
                    }
                    if(isChecked){
                        // Children already in the list are appended again. The name-based removal
                        // removes every copy.
                        checkUserList?.addAll(entity.departments)
                    }else{
                        delCheckContact(entity)
                    }
                    getAdapter()!!.notifyDataSetChanged()
                }
            })
        }else{
            view.visibility = View.GONE
        }
        helper.setImageResource(R.id.ivArrow, R.drawable.down_arrow)
        // A full bind sets the arrow at once from the current expanded state, with no animation.
        setArrowSpin(helper, data, false)
    }

    private fun isAllContains(bean: DepartmentBean.WrmodelBean): Boolean {
        var flag = true
        for (c in bean.departments) {
            if (c.isSelect == false) {
                flag =  false
            }
        }
        return flag
    }


    /**
     * Walks the selection list and drops each entry whose department name matches any child of
     * this group.
     */
    private fun delCheckContact(bean: DepartmentBean.WrmodelBean) {
        val it = checkUserList?.iterator()!!
        while (it.hasNext()) {
            val userBean = it.next()
            for (c in bean.departments) {
                if (userBean.department == c.department) {
                    it.remove()
                }
            }
        }
    }

    /**
     * isAnimate chooses between a 200 ms decelerating rotation after a tap and an instant set
     * during a full bind.
     */
    private fun setArrowSpin(helper: BaseViewHolder, data: BaseNode?, isAnimate: Boolean) {
        val entity = data as DepartmentBean.WrmodelBean
        val imageView = helper.getView<ImageView>(R.id.ivArrow)
        //展开时箭头保持原方向,否则旋转180度
        if (entity.isExpanded) {
            if (isAnimate) {
                ViewCompat.animate(imageView)
                    .setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .rotation(0f).start()
            } else {
                imageView.rotation = 0f
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(imageView)
                    .setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .rotation(180f).start()
            } else {
                imageView.rotation = 180f
            }
        }
    }

    override fun convert(helper: BaseViewHolder, data: BaseNode, payloads: List<Any>) {
        super.convert(helper, data, payloads)
        for (payload in payloads) {
            // Only the integer payload 110, which onClick passes, moves the arrow; other payloads
            // are ignored here.
            if (payload is Int && payload == 110) {
                // 增量刷新，使用动画变化箭头方向
                setArrowSpin(helper, data, true)
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onClick(helper, view, data, position)
        // Asks for animation and a change notification, and passes 110 as the parent payload, so
        // the payload convert above rotates this header's arrow.
        getAdapter()!!.expandOrCollapse(position, true, true, 110)
    }
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_expand_user_title
}
