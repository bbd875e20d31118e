/*
 * Lists the scores the project received from each scorer. Each ScoreBy is bound to
 * item_my_project_comment, gets a one-character name badge, and has its three score fields filled.
 * The item type is declared nullable, but convert requires each item, its scoreByName and its
 * scoreFlag to be non-null.
 */
package com.valvidex.hiwork.saleTriangle.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.databinding.ItemMyProjectCommentBinding
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder
import com.valvidex.hiwork.saleTriangle.bean.ProjectScoreBean

class MyProjectCommentAdapter(data: List<ProjectScoreBean.ScoreBy>?) :
    BaseQuickAdapter<ProjectScoreBean.ScoreBy?, DataBindBaseViewHolder>(
        R.layout.item_my_project_comment,
        data as MutableList<ProjectScoreBean.ScoreBy?>?
    ) {
    override fun convert(helper: DataBindBaseViewHolder, item: ProjectScoreBean.ScoreBy?) {
        (helper.dataBinding as ItemMyProjectCommentBinding).apply {
            score = item
            executePendingBindings()
        }
        item!!.scoreByName!!.let {
            if (it.length > 0)
                helper.setText(R.id.tvFaceName, it.substring(0, 1))
            else
                helper.setText(R.id.tvFaceName, "无")
        }
        // When scoreFlag is true, each value gets the 分 ("points") suffix, so an initiative of 4
        // reads 4分. When it is false, all three fields read 未评价 ("not rated"), and the score
        // values are never dereferenced.
        if (item.scoreFlag!!) {
            helper.getView<TextView>(R.id.tvInitiative).text = "${item.initiative!!}分"
            helper.getView<TextView>(R.id.tvPunctuality).text = "${item.punctuality!!}分"
            helper.getView<TextView>(R.id.tvTechnicality).text = "${item.technicality!!}分"
        } else {
            helper.getView<TextView>(R.id.tvInitiative).text = "未评价"
            helper.getView<TextView>(R.id.tvPunctuality).text = "未评价"
            helper.getView<TextView>(R.id.tvTechnicality).text = "未评价"

        }
    }
}
