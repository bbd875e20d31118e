/*
 * Draws the plan rows that head each group of tasks, with the plan subject and an arrow at 0
 * degrees when the plan is expanded and 180 when collapsed. A tap asks the adapter to expand or
 * collapse the plan and tags the change with payload 110. The payload bind picks that up and turns
 * the arrow over 200 ms, while a full bind sets the angle without animation.
 */
package com.valvidex.hiwork.chain.adapter.tree.provider;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.ProjTaskVer2Bean;

import java.util.List;

public class PlanTaskTitleProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_expand_plan_task_title;
    }

    /**
     * Resetting the image and angle on every full bind keeps a recycled view from showing the
     * arrow of the row it held before.
     */
    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        ProjTaskVer2Bean.ProjPlans projPlans = (ProjTaskVer2Bean.ProjPlans) item;
        helper.setText(R.id.tvPlanSubject, projPlans.getPlanSubject());
        helper.setImageResource(R.id.ivArrow, R.drawable.down_arrow);
        setArrowSpin(helper, item, false);
    }

    /**
     * Only payload 110 rotates the arrow; every other payload leaves the row untouched.
     */
    @Override
    public void convert(BaseViewHolder helper, BaseNode item, List<?> payloads) {
        for (Object payload : payloads) {
            // 110 is the expand/collapse payload
            if (payload instanceof Integer && (int) payload == 110) {
                setArrowSpin(helper, item, true);
            }
        }
    }

    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        ProjTaskVer2Bean.ProjPlans item = (ProjTaskVer2Bean.ProjPlans) data;
        ImageView imageView = helper.getView(R.id.ivArrow);
        if (item.isExpanded()) {
            if (isAnimate) {
                ViewCompat.animate(imageView)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(0f)
                        .start();
            } else {
                imageView.setRotation(0);
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(imageView)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(180f)
                        .start();
            } else {
                imageView.setRotation(180);
            }
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // Passing true twice requests animation and notification; the 110 here must match the
        // payload check above.
        getAdapter().expandOrCollapse(position, true, true, 110);
    }
}
