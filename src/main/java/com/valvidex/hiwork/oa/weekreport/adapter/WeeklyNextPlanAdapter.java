/*
 * Shows next-period plan entries with type, project code, description and total time, and routes
 * edit and delete taps to a CallBack. The state passed at construction applies to every row. Only
 * state 1 shows the delete icon, and the state also picks the edit label.
 */
package com.valvidex.hiwork.oa.weekreport.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.WeekPlanListBean;

import java.util.List;

public class WeeklyNextPlanAdapter extends BaseQuickAdapter<WeekPlanListBean.WeekPlanBean, BaseViewHolder> {

    private int state;
    private CallBack mCallBack;

    public WeeklyNextPlanAdapter(List<WeekPlanListBean.WeekPlanBean> data, int state, CallBack callBack) {
        super(R.layout.item_week_report_next_plan, data);
        this.state = state;
        mCallBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder holder, WeekPlanListBean.WeekPlanBean weekReportBean) {
        // The delete listener is attached only while the icon is visible.
        if (state == 1 ) {
            holder.setGone(R.id.ivDelete, false);
            holder.getView(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, so the position matches the row's
                    // current place even after earlier rows were removed.
                    mCallBack.delete(holder.getAdapterPosition(), weekReportBean.getId());
                }
            });
        } else {
            holder.setGone(R.id.ivDelete, true);
        }
        // Maps mold codes 1, 2 and 3 to the sales, engineering and functional labels; any other
        // code leaves tvType as it was.
        switch (weekReportBean.getMold()) {
            case "1":
                holder.setText(R.id.tvType, "周报类型：销售");
                break;
            case "2":
                holder.setText(R.id.tvType, "周报类型：工程");
                break;
            case "3":
                holder.setText(R.id.tvType, "周报类型：职能");
                break;
        }

        // Edit stays clickable whatever the state; WeekPlanFragment.edit opens 编辑 in state 1, else 查看.
        holder.setText(R.id.tvEditWord, state == 1 ? "编辑" : "查看");
        holder.getView(R.id.ivEdit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallBack.edit(holder.getAdapterPosition(), weekReportBean);
                    }
                });
        holder.setText(R.id.tvProjectCode, weekReportBean.getProjectcode());
        holder.setText(R.id.tvProjectName, weekReportBean.getJobdesp());
        // Actual time is shown as given, followed by the hours unit.
        holder.setText(2131297656, "总时长：" + weekReportBean.getActualtime() + "小时");
    }

    public interface CallBack {
        void delete(int position, String id);

        void edit(int position, WeekPlanListBean.WeekPlanBean bean);
    }
}
