/*
 * Shows each staff member's assignment status and current workload in item_personnel rows. After
 * data binding, convert sets a name badge and styles the tvFlag chip blue for assigned or yellow
 * for unassigned. It then rebuilds the FlowLayout of task labels from assignList. The state text
 * comes from that same list: any entries mean working (red), and none mean idle (green).
 */
package com.valvidex.hiwork.saleTriangle.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.databinding.ItemPersonnelBinding
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder
import com.valvidex.hiwork.saleTriangle.bean.PersonneBean
import com.valvidex.hiwork.widget.FlowLayout

class PersonnelAdapter(data: List<PersonneBean.PersonneData>?) :
    BaseQuickAdapter<PersonneBean.PersonneData, DataBindBaseViewHolder>(
        R.layout.item_personnel,
        data as MutableList<PersonneBean.PersonneData>?
    ) {
    override fun convert(helper: DataBindBaseViewHolder, item: PersonneBean.PersonneData) {

        (helper.dataBinding as ItemPersonnelBinding).apply {
            personneData = item
            executePendingBindings()
        }

        val tvFlag = helper.getView<TextView>(R.id.tvFlag)
        // userName must be non-null. An empty name puts 无 ("none") on the badge instead of its
        // first character.
        item.userName!!.let {
            if (it.length > 0)
                helper.setText(R.id.tvFaceName, it.substring(0, 1))
            else
                helper.setText(R.id.tvFaceName, "无")
        }


        // assignFlag drives only the chip's text, color and outline. The working or idle state
        // below comes from assignList alone, so the two are set independently.
        if (item.assignFlag) {
            tvFlag.text = "已指派"
            tvFlag.setTextColor(context!!.resources.getColor(R.color.theme_blue))
            tvFlag.background =
                context!!.resources.getDrawable(R.drawable.shape_blue_line_corner20)
            helper.setText(R.id.tvFlag, "已指派")
        } else {
            tvFlag.setTextColor(context!!.resources.getColor(R.color.yellow))
            tvFlag.background =
                context!!.resources.getDrawable(R.drawable.shape_yellow_line_corner20)
            helper.setText(R.id.tvFlag, "未指派")
        }

        val flowLayout = helper.getView<FlowLayout>(R.id.flyLable)
        val tvState = helper.getView<TextView>(R.id.tvState)

        val assignList = item.assignList
        if (assignList != null && assignList.size > 0) {
            // Old labels are cleared first because a recycled row still holds the previous item's
            // views. With two assignments, the layout ends with exactly two labels, titled from
            // each entry.
            flowLayout.removeAllViews()
            for (list in assignList) {
                val view = View.inflate(context, R.layout.view_lable, null)
                val annLable = view.findViewById<TextView>(R.id.tvLable)
                annLable.text = list.title
                flowLayout.addView(view)
            }
            tvState.text = "正在工作"
            tvState.setTextColor(context!!.resources.getColor(R.color.red))
        } else {
            // A null or empty list still gets a single 暂无 ("none yet") label, so the label area is
            // never left blank.
            flowLayout.removeAllViews()
            val view = View.inflate(context, R.layout.view_lable, null)
            val annLable = view.findViewById<TextView>(R.id.tvLable)
            annLable.text = "暂无"
            flowLayout.addView(view)
            tvState.text = "空闲中"
            tvState.setTextColor(context!!.resources.getColor(R.color.free_ui_light_green))
        }
    }
}
