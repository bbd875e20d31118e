/*
 * Binds each evaluation record into a data-bound row and shows the first character of the trimmed
 * employee name as an avatar. It also turns the record's status into a coloured badge with a
 * label. Any status other than the three known ones hides the badge and its container.
 */
package com.valvidex.hiwork.oa.monthevaluation.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.databinding.ItemUserMonthScoreBinding
import com.valvidex.hiwork.oa.monthevaluation.bean.UserScoreBean
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder

class UserScoreAdapter(data: List<UserScoreBean.RecordsBean?>?) :
    BaseQuickAdapter<UserScoreBean.RecordsBean?, DataBindBaseViewHolder>(
        R.layout.item_user_month_score,
        data as MutableList<UserScoreBean.RecordsBean?>?
    ) {

    override fun convert(helper: DataBindBaseViewHolder, item: UserScoreBean.RecordsBean?) {
        val binding = helper.dataBinding as ItemUserMonthScoreBinding
        binding.userScoreBean = item
        // Pushes the bound values to the views right away, before the manual changes below are
        // applied to the same row.
        binding!!.executePendingBindings();

        binding.tvHead.text = item!!.empName.trim().substring(0, 1)


        val tvRater = helper.getView<TextView>(R.id.tvRater)
        // Rows are recycled, so the badge and its container are made visible again first. Without
        // this, a row hidden for an unknown status would stay hidden when it is reused for a known
        // one.
        helper.setGone(R.id.lytRater, false)
        tvRater.visibility = View.VISIBLE
        when (item?.status) {
            "NoAssess" -> {
                tvRater.background = context.getDrawable(R.drawable.icon_state_easy_blue_bg)
                tvRater.text = "未评分"
            }
            "Assessing" -> {
                tvRater.background = context.getDrawable(R.drawable.icon_state_yellow_bg)
                tvRater.text = "正在评分"
            }
            "Assessed" -> {
                tvRater.background = context.getDrawable(R.drawable.icon_state_blue_bg)
                tvRater.text = "已评分"
            }
            else -> {
                // Any other value, including a null status, hides both the badge and its
                // container.
                tvRater.visibility = View.GONE
                helper.setGone(R.id.lytRater, true)


            }
        }


    }
}
