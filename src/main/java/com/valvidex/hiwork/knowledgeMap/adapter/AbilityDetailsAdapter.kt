/*
 * Binds each skill-assessment entry into an item_ability_details row. The value is shown as a star
 * rating, except for the 年资 entry, which shows plain text. The score is truncated (not rounded) to
 * at most two decimals, and that one truncated figure feeds the stars and both text views, so they
 * always agree.
 */
package com.valvidex.hiwork.knowledgeMap.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.databinding.ItemAbilityDetailsBinding
import com.valvidex.hiwork.knowledgeMap.bean.AbilityDetailBean
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Description : 技能评估列表的Adapter
 *
 */
class AbilityDetailsAdapter(data: List<AbilityDetailBean>) :
    BaseQuickAdapter<AbilityDetailBean, DataBindBaseViewHolder>(
        R.layout.item_ability_details,
        data as MutableList<AbilityDetailBean>
    ) {
    override fun convert(helper: DataBindBaseViewHolder, item: AbilityDetailBean) {
        val binding = helper.getDataBinding() as ItemAbilityDetailsBinding
        binding.abilityBean = item

        // The "0.##" pattern with FLOOR keeps up to two decimals, cuts the rest and drops trailing
        // zeros, e.g. 3.478 becomes "3.47" and 4.0 becomes "4".
        val decimalFormat = DecimalFormat("0.##")
        decimalFormat.roundingMode = RoundingMode.FLOOR//向下取整
        val score = decimalFormat.format(item.abilityDetailValue.toDouble())
        // Visibility is set on both branches because rows are recycled, so a reused row must not
        // keep the previous item's layout.
        if (item.abilityDetailName == "年资") {
            binding.starLayout.visibility = View.GONE
            binding.tvValue.visibility = View.VISIBLE
        } else {
            binding.starLayout.visibility = View.VISIBLE
            binding.tvValue.visibility = View.GONE
        }
        // Parsing the formatted text back makes the stars match the shown number, e.g. 3.478 gives
        // 3.47 stars, not 3.478.
        binding.rbStar.setStarMark(decimalFormat.parse(score)!!.toFloat())
        binding.tvAbilityValue.text = score
        binding.tvValue.text = score
        binding.executePendingBindings()
    }

}
