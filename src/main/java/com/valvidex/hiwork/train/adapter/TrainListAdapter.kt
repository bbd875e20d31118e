/*
 * Binds each month-score record to a list row through data binding, then sets the avatar text and
 * a status badge. The status string picks the badge background and label: "Assessing", "Assessed"
 * and "NoAssess" each get their own colour and label. Any other status hides both the badge and
 * the rater layout.
 */
package com.valvidex.hiwork.train.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.databinding.ItemUserMonthScoreBinding
import com.valvidex.hiwork.oa.monthevaluation.bean.UserScoreBean
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder

class TrainListAdapter(data: List<UserScoreBean.RecordsBean>) :
    BaseQuickAdapter<UserScoreBean.RecordsBean, DataBindBaseViewHolder>(R.layout.item_user_month_score, data as MutableList<UserScoreBean.RecordsBean>) {
    override fun convert(helper: DataBindBaseViewHolder, item: UserScoreBean.RecordsBean) {
        val binding = helper.getDataBinding() as ItemUserMonthScoreBinding
        binding.userScoreBean = item
        binding.executePendingBindings()
        //设置头像默认的姓名
        binding.tvHead.text = item!!.empName.trim().substring(0, 1)

        var binding_status = helper.getView<TextView>(R.id.tv_status)
        // Rows are recycled, so the badge and the rater layout are shown again before the status
        // decides. Without this, a row hidden for an earlier item would stay hidden.
        helper.setGone(R.id.lytRater, false)
        binding_status.visibility = View.VISIBLE
        when (item.status) {
            "Assessing" -> {
                binding_status.background = context.getDrawable(R.drawable.icon_state_yellow_bg)
                binding_status.text = "正在评分"
            }
            "Assessed" -> {
                binding_status.background = context.getDrawable(R.drawable.icon_state_blue_bg)
                binding_status.text = "已评分"
            }
            "NoAssess" -> {
                binding_status.background = context.getDrawable(R.drawable.icon_state_easy_blue_bg)
                binding_status.text = "未评分"
            }
            else -> {
                binding_status.visibility = View.GONE
                helper.setGone(R.id.lytRater, true)
            }
        }

    }
}
