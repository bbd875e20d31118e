/*
 * Binds one rating card per ProjectScoreBean.Score, showing the item's three scores on RatingBars
 * with matching "N分" labels. The scoreFlag decides the mode: rated items are read-only and hide
 * the commit button, while unrated items can be edited. On commit, the current bar values are
 * written back into the same Score object, which is then handed to ProjectScoreClickListener with
 * its row position. The caller can later swap in a new list through setScoreData, which redraws
 * only one row.
 */
package com.valvidex.hiwork.saleTriangle.adapter

import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.databinding.ItemProjectCommentBinding
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder
import com.valvidex.hiwork.saleTriangle.bean.ProjectScoreBean

class ProjectCommentAdapter(data: List<ProjectScoreBean.Score>?, projectScoreClickListener: ProjectScoreClickListener) :
    BaseQuickAdapter<ProjectScoreBean.Score?, DataBindBaseViewHolder>(
        R.layout.item_project_comment, data as MutableList<ProjectScoreBean.Score?>?
    ) {
    /**
     * Receives the commit callback for every row; because it is a public var, it can be replaced
     * after the adapter is built.
     */
    var mProjectScoreClickListener = projectScoreClickListener

    override fun convert(helper: DataBindBaseViewHolder, item: ProjectScoreBean.Score?) {

        //绑定评分数据
        val dataBinding = helper.getDataBinding() as ItemProjectCommentBinding
        dataBinding.score = item
        // Applies the binding right away, so the manual view changes below are made after it and
        // are not overwritten by a delayed binding pass.
        dataBinding.executePendingBindings()

        // Shows only the first character of the name, for example "张三" becomes "张"; an empty name
        // shows "无" instead.
        if (item!!.userName!!.isNotEmpty()) {
            helper.setText(R.id.tv_name, item.userName!!.substring(0, 1))
        } else {
            helper.setText(R.id.tv_name, "无")
        }

        // Rows are recycled, so both branches set the indicator mode of all three bars and the
        // button visibility; otherwise a row would keep the state of the last item bound to it.
        if (item.scoreFlag!!) {
            helper.setText(R.id.tv_flag, "已评价:")
            helper.getView<RatingBar>(R.id.rb_initiative).setIsIndicator(true)
            helper.getView<RatingBar>(R.id.rb_punctuality).setIsIndicator(true)
            helper.getView<RatingBar>(R.id.rb_technicality).setIsIndicator(true)
            helper.getView<TextView>(R.id.btn_commit).visibility = View.GONE
        } else {
            helper.setText(R.id.tv_flag, "请评价:")
            helper.getView<RatingBar>(R.id.rb_initiative).setIsIndicator(false)
            helper.getView<RatingBar>(R.id.rb_punctuality).setIsIndicator(false)
            helper.getView<RatingBar>(R.id.rb_technicality).setIsIndicator(false)
            helper.getView<TextView>(R.id.btn_commit).visibility = View.VISIBLE
        }

        //主动性评分
        val rbInitiative = helper.getView<RatingBar>(R.id.rb_initiative)
        val tvInitiative = helper.getView<TextView>(R.id.tv_initiative)
        tvInitiative.text = "${item.initiative}分"
        rbInitiative.rating = item.initiative!!.toFloat()
        // Replaced on every bind. Dragging the bar updates only the label text, so the item keeps
        // its old value until commit copies the bar ratings back.
        rbInitiative.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { raBar, rating, fromUser ->
                tvInitiative.text = "${raBar.rating}分"
            }

        //准时性评分
        val rbPunctuality = helper.getView<RatingBar>(R.id.rb_punctuality)
        val tvPunctuality = helper.getView<TextView>(R.id.tv_punctuality)
        tvPunctuality.text = "${item.punctuality}分"
        rbPunctuality.rating = item.punctuality!!.toFloat()
        rbPunctuality.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { raBar, rating, fromUser ->
                tvPunctuality.text = "${raBar.rating}分"
            }

        //专业性评分
        val rbTechnicality = helper.getView<RatingBar>(R.id.rb_technicality)
        val tvTechnicality = helper.getView<TextView>(R.id.tv_technicality)
        tvTechnicality.text = "${item.technicality}分"
        rbTechnicality.rating = item.technicality!!.toFloat()
        rbTechnicality.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { raBar, rating, fromUser ->
                tvTechnicality.text = "${raBar.rating}分"
            }

        helper.getView<TextView>(R.id.btn_commit).setOnClickListener {
            if (mProjectScoreClickListener != null) {
                // The Float ratings are widened to Double and stored on the item itself, so 3.5
                // stars becomes 3.5. The listener therefore gets the same object the list holds,
                // already changed.
                item.technicality =
                    helper.getView<RatingBar>(R.id.rb_technicality).rating.toDouble()
                item.punctuality = helper.getView<RatingBar>(R.id.rb_punctuality).rating.toDouble()
                item.initiative = helper.getView<RatingBar>(R.id.rb_initiative).rating.toDouble()
                mProjectScoreClickListener.score(helper.adapterPosition, item)
            }
        }
    }

    /**
     * Replaces the whole backing list but notifies only the row at position. Other rows show old
     * data until they are bound again.
     */
    fun setScoreData(position: Int, data: List<ProjectScoreBean.Score>?) {
        this.data = data as MutableList<ProjectScoreBean.Score?>
        notifyItemChanged(position)
    }

    /**
     * Implemented by the host to send one row's scores; position is the row's adapter position
     * when the button was clicked.
     */
    interface ProjectScoreClickListener {
        fun score(position: Int, score: ProjectScoreBean.Score)
    }
}
