/*
 * Draws the task rows under a project plan: subject, planned start and end dates, and a state
 * string. A tapped task is passed to the Click callback.
 */
package com.valvidex.hiwork.chain.adapter.tree.provider;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.ProjTaskVer2Bean;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_DateUtils;

import java.util.Date;

public class PlanTaskContentProvider extends BaseNodeProvider {
    private Click mClick;

    public interface Click {
        void select(ProjTaskVer2Bean.ProjPlans.ProjTasks projTasks);
    }

    public PlanTaskContentProvider(Click click) {
        mClick = click;
    }

    /**
     * Rows with item type 2 are drawn by this provider.
     */
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_expand_plan_task_content;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        ProjTaskVer2Bean.ProjPlans.ProjTasks projTasks = (ProjTaskVer2Bean.ProjPlans.ProjTasks) item;
        helper.setText(R.id.tvTitle, projTasks.getTaskSubject());
        // Both times are parsed with the day pattern and formatted back with the same pattern,
        // then joined as start~end after the 时间 label.
        Date date1 = FreeApi_DateUtils.stringToDate(projTasks.getPlanStartTime(), "yyyy-MM-dd");
        Date date2 = FreeApi_DateUtils.stringToDate(projTasks.getPlanEndTime(), "yyyy-MM-dd");
        helper.setText(R.id.tvTime, "时间：" + FreeApi_DateUtils.dateToString(date1, "yyyy-MM-dd") + "~" + FreeApi_DateUtils.dateToString(date2, "yyyy-MM-dd"));
        // The state text comes from the bean, unlike chain node rows, which hide this view.
        helper.setText(R.id.tvState, projTasks.getStateString());

    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // Without a callback a tap does nothing.
        if (mClick != null) {
            mClick.select((ProjTaskVer2Bean.ProjPlans.ProjTasks) data);
        }
    }
}
