package com.valvidex.hiwork.home.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.WorkTasksBean;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_DateUtils;

import java.util.List;

/**
 * 项目下面的任务列表
 * <p>
 * One task per row: subject, state, project code, executor, planned date range and hours. The
 * row layout is chosen by the caller (R.layout.item_worktask); taps are handled by the screen's
 * OnItemClickListener.
 */
public class WorkTaskAdapter extends BaseQuickAdapter<WorkTasksBean.TaskBean, BaseViewHolder> {

    public WorkTaskAdapter(int layoutResId, List<WorkTasksBean.TaskBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkTasksBean.TaskBean item) {
        helper.setText(R.id.tvTaskSubject, item.getTaskSubject());
        helper.setText(R.id.tvTaskState, item.getStateString());
        helper.setTextColor(R.id.tvTaskState, ContextCompat.getColor(getContext(), stateColor(item.getTaskState())));
        helper.setText(R.id.tvTaskProject, "项目：" + item.getProjCode());
        helper.setText(R.id.tvTaskExecutor, "执行人：" + item.getExecutorName());
        // Both ends are shown as yyyy-MM-dd, e.g. "时间：2021-03-01~2021-03-15"; an end that does
        // not parse shows empty.
        helper.setText(R.id.tvTaskTime, "时间：" + day(item.getPlanStartTime()) + "~" + day(item.getPlanEndTime()));
        // Planned hours of 0 mean "not set", and the line is hidden then.
        if (item.getPlanHours() == 0) {
            helper.setGone(R.id.tvTaskHours, true);
        } else {
            helper.setGone(R.id.tvTaskHours, false);
            helper.setText(R.id.tvTaskHours, "计划:" + item.getPlanHours() + "(已耗:" + item.getExpendHours() + ")");
        }
    }

    private static String day(String dateTime) {
        return FreeApi_DateUtils.dateToString(FreeApi_DateUtils.stringToDate(dateTime, "yyyy-MM-dd"), "yyyy-MM-dd");
    }

    /**
     * Finished states (已解决, 已完成) green, refused or closed ones red or gray, 进行中 blue and
     * the rest (新建, 反馈, 存档) orange.
     */
    private static int stateColor(int state) {
        switch (state) {
            case 2:
                return R.color.adapters_theme_blue;
            case 3:
            case 8:
                return R.color.adapters_green;
            case 5:
                return R.color.adapters_text_gray;
            case 6:
                return R.color.adapters_red;
            default:
                return R.color.adapters_orange;
        }
    }
}
