/*
 * Binds one dated group of actions per row. The header shows the zero-padded day, the weekday, and
 * year.month from the item's date. A nested vertical list below renders the group's actions
 * through WorkNodeActionAdapter. A fresh child adapter is built on every bind, so the nested list
 * always reflects the row's current item.
 */
package com.valvidex.hiwork.chain.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.ActionAndCommentBean;
import com.valvidex.hiwork.bean.WorkNodeBean;
import com.valvidex.hiwork.utils.DateUtils;

import java.util.List;

public class WorkChainNodeActionAdapter extends BaseQuickAdapter<ActionAndCommentBean,BaseViewHolder> {

    private Context context;
    private Click click;

    public WorkChainNodeActionAdapter(List<ActionAndCommentBean> data) {
        super(R.layout.item_node_action, data);
        this.context = context;
        this.click = click;
    }

    @Override
    protected void convert(BaseViewHolder holder, ActionAndCommentBean item) {
        // "%02d" pads single-digit days, so day 5 shows as "05". The month in date_Tv is padded
        // the same way, giving the year followed by ".07" for month 7.
        holder.setText(R.id.day_Tv,String.format("%02d", DateUtils.getIntances().getDay(item.getDate())));
        holder.setText(R.id.week_Tv,""+DateUtils.getIntances().getWeekDay(item.getDate()));
        holder.setText(R.id.date_Tv,DateUtils.getIntances().getYear(item.getDate())+"."+String.format("%02d", DateUtils.getIntances().getMonth(item.getDate())));
        RecyclerView nodePic_Rv = holder.getView(R.id.nodePic_Rv);
        nodePic_Rv.setLayoutManager(new LinearLayoutManager(context));
        // The child reuses the item_workchain_node_useraction layout, so it fills the same
        // action_Txt, state_Txt and actionTime_Txt views as WorkChainNodeUserActionAdapter, but
        // with unformatted strings.
        WorkNodeActionAdapter workChainNodePicAdapter = new WorkNodeActionAdapter(R.layout.item_workchain_node_useraction,item.getActions());
        nodePic_Rv.setAdapter(workChainNodePicAdapter);

    }

    /**
     * Callbacks take the node index, the node itself and the clicked view, with the same
     * signatures as WorkChainOperateAdapter.Click.
     */
    public interface Click{
        public void Transfer(int index, WorkNodeBean.Nodes nodes, View itemView);
        public void Circulation(int index, WorkNodeBean.Nodes nodes, View itemView);
        public void Relation(int index, WorkNodeBean.Nodes nodes, View itemView);
        public void Jump(int index, WorkNodeBean.Nodes nodes, View itemView);
    }
}
