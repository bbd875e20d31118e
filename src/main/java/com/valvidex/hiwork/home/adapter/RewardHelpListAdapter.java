/*
 * Binds each RewardHelpBean to one row of a task list, filling title, type, project, content and
 * time, then switching the layout by task type. Star tasks show a star rating and an integral
 * amount to remove, with an orange type badge. Other tasks show the integral to gain, with a
 * yellow badge. The FragmentManager is used to show a confirmation dialog when the row's submit
 * button is tapped.
 */
package com.valvidex.hiwork.home.adapter;

import android.content.Context;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.RewardHelpBean;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_DialogUtils;

import java.util.List;

public class RewardHelpListAdapter extends BaseQuickAdapter<RewardHelpBean, BaseViewHolder> {

    private FragmentManager mFragmentManger;
    private Context mContext;

    public RewardHelpListAdapter(List<RewardHelpBean> data, Context context, FragmentManager fragmentManager) {
        super(R.layout.item_reward_help_list, data);
        this.mContext = context;
        this.mFragmentManger = fragmentManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardHelpBean item) {
        helper.setText(R.id.tvTitle, item.getTaskTitle());
        helper.setText(R.id.tvType, item.getTaskType());
        helper.setText(R.id.tvProjectName, item.getTaskProject());
        helper.setText(R.id.tvProjectContent, item.getTaskContent());
        helper.setText(R.id.tvProjectTime, item.getTaskTime());
        TextView tvType = helper.getView(R.id.tvType);
        // getTaskType must be non-null, since equals is called on it; only an exact match of the
        // star-task label takes this branch, and every other value falls to the else branch.
        if (item.getTaskType().equals("星级任务")) {
            helper.setGone(R.id.llGetIntegralLayout, true);
            helper.setGone(R.id.llIntegralLayout, true);
            helper.setGone(R.id.rlStarLayout, false);

            helper.setText(R.id.tvRemoveIntegral, item.getRemoveIntegral());
            RatingBar rbStar = helper.getView(R.id.rbStar);
            // The star count arrives as text and is parsed as a whole number, so "3" gives a
            // rating of 3; a non-numeric value throws NumberFormatException during binding.
            rbStar.setRating(Integer.parseInt(item.getTaskStar()));

            tvType.setBackgroundResource(R.drawable.shape_orange_line_corner20);
            tvType.setTextColor(mContext.getResources().getColor(R.color.orange));
        } else {
            tvType.setBackgroundResource(R.drawable.shape_yellow_line_corner20);
            tvType.setTextColor(mContext.getResources().getColor(R.color.yellow));

            helper.setGone(R.id.llGetIntegralLayout, false);
            helper.setGone(R.id.llIntegralLayout, true);
            helper.setGone(R.id.rlStarLayout, true);
            // Appends the integral unit, so a value of 20 shows as "20积分".
            helper.setText(R.id.tvGetIntegral, item.getGetIntegral() + "积分");
        }

        TextView tvSubmit = helper.getView(R.id.tvSubmit);
        // A new listener is set on every bind, replacing the one left from the recycled view's
        // previous item.
        tvSubmit.setOnClickListener(v -> {
            FreeApi_DialogUtils.getConfirmDialog(mContext, "确定", "接取成功", () -> {

            }).show(mFragmentManger, "SUBMIT");
        });

    }
}
