/*
 * Renders one card per weekly report with name and employee id, number, status, date range, a
 * submit or creation date, seven daily hours and a total. Each daily figure is coloured against an
 * 8-hour day. The delete icon shows only in edit mode and hands the report's id to the CallBack
 * owner, which does the removal.
 */
package com.valvidex.hiwork.oa.weekreport.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.WeeklyListBean;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StringUtils;

import java.util.List;

public class WeeklyListAdapter extends BaseQuickAdapter<WeeklyListBean.WeekBean, BaseViewHolder> {

    private boolean mIsEdit = false;
    private CallBack callBack;

    public WeeklyListAdapter(List<WeeklyListBean.WeekBean> data, CallBack callBack) {
        super(R.layout.item_weekly_list, data);
        this.callBack = callBack;
    }

    /**
     * Takes effect on rows as they are next bound, since nothing here triggers a redraw.
     */
    public void setEdit(boolean isEdit) {
        this.mIsEdit = isEdit;
    }

    @Override
    protected void convert(BaseViewHolder holder, WeeklyListBean.WeekBean weekBean) {
        holder.setGone(R.id.ivDelete, !mIsEdit);
        holder.setText(com.lanletix.platform.ui.ui_pdaplatform.R.id.tvName, "姓名：" + weekBean.getEname() + "(" + weekBean.getEmpId() + ")");
        holder.setText(R.id.tv_odd_number, "单号：" + weekBean.getWrId());
        holder.setText(R.id.tv_state, "状态：" + weekBean.getStatus());
        holder.setText(R.id.tv_date, "日期：" + weekBean.getTimeFrame());
        // Reports with an empty submit date show their creation date under a different label.
        if (FreeApi_StringUtils.isEmpty(weekBean.getSubmitDate())){
            holder.setText(R.id.tvSubmitTime, "创建日期：" + weekBean.getCreateDate());
        }else {
            holder.setText(R.id.tvSubmitTime, "提交日期：" + weekBean.getSubmitDate());
        }
        // getHDailyList is read for every column, so it must be non-null for each bound report.
        setHours(holder.getView(R.id.tvMon), weekBean.getHDailyList().getMon());
        setHours(holder.getView(R.id.tvTue), weekBean.getHDailyList().getTue());
        setHours(holder.getView(R.id.tvWen), weekBean.getHDailyList().getWed());
        setHours(holder.getView(R.id.tvThu), weekBean.getHDailyList().getThu());
        setHours(holder.getView(R.id.tvFri), weekBean.getHDailyList().getFri());
        setHours(holder.getView(R.id.tvSat), weekBean.getHDailyList().getSat());
        setHours(holder.getView(R.id.tvSun), weekBean.getHDailyList().getSun());
        holder.setText(2131297656, String.valueOf(weekBean.getHDailyList().getTotalHour()));
        holder.getView(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the report's wrId rather than a position, so the caller must locate the
                // entry itself.
                callBack.delete(weekBean.getWrId());
            }
        });
    }

    //  below 8 hours red, exactly 8 blue, otherwise green
    private void setHours(TextView textView, double hour) {
        textView.setText(String.valueOf(hour));
        // The comparisons are exact: 7.9 is red, 8.0 is blue and 8.1 is green.
        if (hour < 8.0) {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.free_ui_fire_red_theme_color));
        } else if (hour == 8.0) {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_blue));
        } else {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.free_ui_light_green));
        }
    }

    public interface CallBack {
        void delete(String id);
    }
}
