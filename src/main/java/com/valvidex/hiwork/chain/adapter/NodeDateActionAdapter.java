/*
 * Lists action groups by date. Each row shows the day as two digits, the weekday, and year.month,
 * each taken by a separate DateUtils call on the group's date. It then fills a nested vertical
 * list with that group's actions through a new WorkNodeActionAdapter.
 */
package com.valvidex.hiwork.chain.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.NodeDateActionBean;
import com.valvidex.hiwork.utils.DateUtils;

import java.util.List;

public class NodeDateActionAdapter extends BaseQuickAdapter<NodeDateActionBean.ActionGroupInfo, BaseViewHolder> {

    public NodeDateActionAdapter(@Nullable List<NodeDateActionBean.ActionGroupInfo> data) {
        super(R.layout.item_node_action, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NodeDateActionBean.ActionGroupInfo item) {
        helper.setText(R.id.day_Tv, String.format("%02d", DateUtils.getIntances().getDay(item.getDate())));
        helper.setText(R.id.week_Tv,"" + DateUtils.getIntances().getWeekDay(item.getDate()));
        // Only the month is zero-padded here, e.g. month 5 becomes 05 after the year and a dot.
        helper.setText(R.id.date_Tv, DateUtils.getIntances().getYear(item.getDate()) + "." + String.format("%02d", DateUtils.getIntances().getMonth(item.getDate())));
        RecyclerView nodePicRv = helper.getView(R.id.nodePic_Rv);
        // A new layout manager and adapter are created on each bind, replacing whatever the
        // recycled row held before.
        nodePicRv.setLayoutManager(new LinearLayoutManager(getContext()));
        WorkNodeActionAdapter workChainNodeUserActionAdapter = new WorkNodeActionAdapter(R.layout.item_workchain_node_useraction, item.getActions());
        nodePicRv.setAdapter(workChainNodeUserActionAdapter);
    }

}
