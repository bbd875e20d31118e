/*
 * Fills the nested score list inside LastProjectCommentAdapter rows. Each DataScore is bound to
 * item_other_project_comment, gets a badge from the first character of createdByName, and shows
 * its three score values with a points suffix.
 */
package com.valvidex.hiwork.saleTriangle.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.databinding.ItemOtherProjectCommentBinding
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder
import com.valvidex.hiwork.saleTriangle.bean.AllSaleScoreListBean

class OtherProjectCommentAdapter(data: List<AllSaleScoreListBean.Data.DataScore>?) :
    BaseQuickAdapter<AllSaleScoreListBean.Data.DataScore?, DataBindBaseViewHolder>(
        R.layout.item_other_project_comment,
        data as MutableList<AllSaleScoreListBean.Data.DataScore?>?
    ) {
    override fun convert(
        helper: DataBindBaseViewHolder,
        item: AllSaleScoreListBean.Data.DataScore?
    ) {
        (helper.dataBinding as ItemOtherProjectCommentBinding).apply {
            score = item
            executePendingBindings()
        }
        // The item and createdByName must be non-null. An empty name shows 无 ("none") instead of a
        // character.
        item!!.createdByName!!.let {
            if (it.length > 0)
                helper.setText(R.id.tvFaceName,it.substring(0,1))
            else
                helper.setText(R.id.tvFaceName, "无")
        }
        // There is no unscored branch here, so initiative, punctuality and technicality must all
        // be present. For example, a technicality of 5 shows as 5分.
        helper.getView<TextView>(R.id.tvInitiative).text = "${item.initiative!!}分"
        helper.getView<TextView>(R.id.tvPunctuality).text = "${item.punctuality!!}分"
        helper.getView<TextView>(R.id.tvTechnicality).text = "${item.technicality!!}分"

    }
}
