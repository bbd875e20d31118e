/*
 * Draws each sales-opportunity row: the DataListBean is bound to the layout, then a few views are
 * set by hand. The state code picks the colour of the status bar, and CLOSED items also get a win
 * or lose badge taken from result. Two timestamp strings, current_time and work_day, are compared
 * to show an animated "急" or "完" marker on items that are not closed. Edit and delete appear only
 * for the creator while the item is in an editable state. Clicks on them go to
 * CheckSaleChanceListener.
 */
package com.valvidex.hiwork.saleTriangle.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.databinding.ItemSaleChanceListBinding
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceBean
import com.valvidex.hiwork.utils.AnimationUtils
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_DateUtils

class SaleChanceAdapter(data: List<SaleChanceBean.DataListBean>?, checkSaleChanceListener: CheckSaleChanceListener) :
    BaseQuickAdapter<SaleChanceBean.DataListBean?, DataBindBaseViewHolder>(
        R.layout.item_sale_chance_list, data as MutableList<SaleChanceBean.DataListBean?>?
    ) {

    var mCheckSaleChanceListener = checkSaleChanceListener

    override fun convert(helper: DataBindBaseViewHolder, item: SaleChanceBean.DataListBean?) {
        //子布局实体 绑定数据
        val dataBinding = helper.getDataBinding() as ItemSaleChanceListBinding
        dataBinding.saleChanceBean = item
        // Forces the binding to apply now, so the visibility and background changes made below win
        // over anything the layout binding sets.
        dataBinding.executePendingBindings()

        var ivState = helper.getView<ImageView>(R.id.ivState)
        // Hidden first so that recycled rows lose any old badge; only the CLOSED branch shows it
        // again, and only when result is "赢" or "输".
        ivState.visibility = View.GONE

        // Unknown state strings match no branch, so the vState background keeps whatever drawable
        // the reused row last had.
        when (item!!.state) {
            "NEW" -> helper.getView<View>(R.id.vState).background = context.getDrawable(R.drawable.icon_state_easy_blue_bg)
            "APPROVE" -> helper.getView<View>(R.id.vState).background =
                context.getDrawable(R.drawable.icon_state_green_bg)
            "ASSIGN" -> helper.getView<View>(R.id.vState).background =
                context.getDrawable(R.drawable.icon_state_green_bg)
            "WAIT" -> helper.getView<View>(R.id.vState).background = context.getDrawable(R.drawable.icon_state_blue_bg)
            "PREPARE" -> helper.getView<View>(R.id.vState).background = context.getDrawable(R.drawable.icon_state_blue_bg)
            "COMMIT" -> helper.getView<View>(R.id.vState).background = context.getDrawable(R.drawable.icon_state_easy_blue_bg)
            "GROUPED" -> helper.getView<View>(R.id.vState).background = context.getDrawable(R.drawable.icon_state_yellow_bg)
            "GROUPING" -> helper.getView<View>(R.id.vState).background = context.getDrawable(R.drawable.icon_state_yellow_bg)
            "CLOSED" -> {
                if (item.result.equals("赢")) {
                    ivState.visibility = View.VISIBLE
                    ivState.setImageResource(R.drawable.icon_win_bg)
                } else if (item.result.equals("输")) {
                    ivState.visibility = View.VISIBLE
                    ivState.setImageResource(R.drawable.icon_lost_bg)
                }

                helper.getView<View>(R.id.vState).background = context.getDrawable(R.drawable.icon_state_red_bg)
            }
        }

        //比对时间大小  时间早 则显示完成
        val current_time: Long = FreeApi_DateUtils.stringToLong(item.current_time, "yyyy-MM-dd HH:mm:ss")
        // Both strings are parsed with the same pattern into epoch milliseconds. work_day is then
        // shown with only its date part.
        val work_day: Long = FreeApi_DateUtils.stringToLong(item.work_day, "yyyy-MM-dd HH:mm:ss")
        //格式化日期
        val tvWorkDay = helper.getView<TextView>(R.id.tvWorkDay)
        tvWorkDay.text = FreeApi_DateUtils.longToString(work_day, "yyyy-MM-dd")

        if (current_time <= work_day) {
            // Whole days left, by integer division of milliseconds by 86,400,000. For example, 36
            // hours ahead gives 1 day, which is under 2, so "急" shows. Exactly 48 hours gives 2,
            // so the marker is hidden.
            val daySpace = (work_day - current_time) / (24 * 60 * 60 * 1000)
            val tvUrgent = helper.getView<TextView>(R.id.tvTimeOut)
            // Closed items never show the marker, whatever the time gap is.
            if (item.state.equals("CLOSED")) {//关闭状态
                tvUrgent.visibility = View.GONE
            } else {
                if (daySpace < 2) {//小于两天 显示“急”
                    tvUrgent.visibility = View.VISIBLE
                    AnimationUtils.setTranslateAnimation(tvUrgent)
                    tvUrgent.text = "急"
                } else {
                    tvUrgent.visibility = View.GONE
                }
            }
        } else {
            //完成状态
            val tvUrgent = helper.getView<TextView>(R.id.tvTimeOut)
            if (item.state.equals("CLOSED")) {//关闭状态
                tvUrgent.visibility = View.GONE
            } else {
                // current_time is past work_day here, so an open item gets the animated "完"
                // marker.
                tvUrgent.visibility = View.VISIBLE
                AnimationUtils.setTranslateAnimation(tvUrgent)
                tvUrgent.text = "完"
            }
        }

        //数据是当前人创建且状态允许修改时显示编辑和删除按钮
        val flag = item.created_by?.equals(Constant.USERINFOBEAN2.employeeInfo.empId)
        if (flag!!) {
            helper.getView<View>(R.id.tv_delete).visibility = View.VISIBLE
            // Only NEW, ASSIGN, APPROVE, GROUPING and COMMIT allow edit and delete. For example, a
            // WAIT item made by this user shows neither button.
            if (item.state.equals("NEW") || item.state.equals("ASSIGN") || item.state.equals("APPROVE") || item.state.equals("GROUPING") || item.state.equals("COMMIT")) {
                helper.getView<View>(R.id.tv_edit).visibility = View.VISIBLE
                helper.getView<View>(R.id.tv_delete).visibility = View.VISIBLE
            } else {
                helper.getView<View>(R.id.tv_edit).visibility = View.GONE
                helper.getView<View>(R.id.tv_delete).visibility = View.GONE
            }
        } else {
            helper.getView<View>(R.id.tv_edit).visibility = View.GONE
            helper.getView<View>(R.id.tv_delete).visibility = View.GONE
        }

        helper.getView<View>(R.id.tv_delete).setOnClickListener {
            if (mCheckSaleChanceListener != null) {
                // Sends the row's current adapter position and the server id, so the host can
                // delete the record and remove the row.
                mCheckSaleChanceListener.delete(helper.adapterPosition, item.id)
            }
        }

        helper.getView<View>(R.id.tv_edit).setOnClickListener {
            if (mCheckSaleChanceListener != null) {
                // Passes the bound item itself, not a copy, so any change the host makes also
                // shows up in this list.
                mCheckSaleChanceListener.edit(item)
            }
        }

    }

    interface CheckSaleChanceListener {
        /**
         * objId is the item's id field; position is the row's adapter position when it was
         * clicked.
         */
        fun delete(position: Int, objId: Int)
        fun edit(item: SaleChanceBean.DataListBean)
    }
}
