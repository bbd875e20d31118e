/*
 * Shows groups of work nodes by date. Each row has a horizontal strip of node pictures and, below
 * it, the action list, subject title and three action buttons for one selected node. The first
 * node is shown on bind. Tapping a picture marks it checked and rebinds the action list, title and
 * buttons to that node, using the same visibility rules as the initial bind.
 */
package com.valvidex.hiwork.chain.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.WorkNodeGroupBean;
import com.valvidex.hiwork.chain.custom.RecyclerViewAtRecycleView;
import com.valvidex.hiwork.utils.DateUtils;

import java.util.List;

public class ProjectChainDetailsAdapter extends BaseQuickAdapter<WorkNodeGroupBean.WorkNodeGroupInfo, BaseViewHolder> {

    public ProjectChainDetailsAdapter(@Nullable List<WorkNodeGroupBean.WorkNodeGroupInfo> data) {
        super(R.layout.item_project_chain_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkNodeGroupBean.WorkNodeGroupInfo item) {
        helper.setText(R.id.day_Tv, String.format("%02d", DateUtils.getIntances().getDay(item.getDate())));
        helper.setText(R.id.week_Tv,"" + DateUtils.getIntances().getWeekDay(item.getDate()));
        helper.setText(R.id.date_Tv, DateUtils.getIntances().getYear(item.getDate()) + "." + String.format("%02d", DateUtils.getIntances().getMonth(item.getDate())));
        RecyclerView nodePicRv = helper.getView(R.id.nodePic_Rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        nodePicRv.setLayoutManager(linearLayoutManager);
        // A fresh picture adapter and action adapter are built per bind; the click lambda below
        // captures both, together with this helper and item.
        WorkChainNodePicAdapter workChainNodePicAdapter = new WorkChainNodePicAdapter(R.layout.item_workchain_node_pic, item.getNodes(), getContext());
        nodePicRv.setAdapter(workChainNodePicAdapter);

        RecyclerViewAtRecycleView userActionRv = helper.getView(R.id.userAction_Rv);
        userActionRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Needs at least one node in the group, since get(0) throws on an empty node list.
        WorkChainNodeUserActionAdapter workChainNodeUserActionAdapter = new WorkChainNodeUserActionAdapter(R.layout.item_workchain_node_useraction, item.getNodes().get(0).getActions());
        userActionRv.setAdapter(workChainNodeUserActionAdapter);
        helper.setText(R.id.nodeTitle_Tv ,item.getNodes().get(0).getNodeSubject());
        // The transfer button is shown only for 1 and hidden for 0; any other value leaves its
        // visibility as it was, which on a recycled row comes from the earlier item.
        if (item.getNodes().get(0).getCanTransfer() == 1) {
            helper.setGone(R.id.transfer_Btn, false);
        }else if (item.getNodes().get(0).getCanTransfer() == 0){
            helper.setGone(R.id.transfer_Btn, true);
        }
        // Unlike transfer, any value other than 1 hides the circulation and relation buttons.
        if (item.getNodes().get(0).getCanSignCoord() == 1) {
            helper.setGone(R.id.circulation_Btn, false);
        }else {
            helper.setGone(R.id.circulation_Btn, true);
        }
        if (item.getNodes().get(0).getCanCreateRefNode() == 1) {
            helper.setGone(R.id.relation_Btn, false);
        }else {
            helper.setGone(R.id.relation_Btn, true);
        }
        // The position is within the picture strip, so it indexes item.getNodes() directly, e.g.
        // tapping the third picture shows getNodes().get(2).
        workChainNodePicAdapter.setOnItemClickListener((adapter, view, position) -> {
            workChainNodePicAdapter.setCheckView(position);
            // setNewData swaps the list inside the existing action adapter instead of building a
            // new one.
            workChainNodeUserActionAdapter.setNewData(item.getNodes().get(position).getActions());
            helper.setText(R.id.nodeTitle_Tv ,item.getNodes().get(position).getNodeSubject());
            if (item.getNodes().get(position).getCanTransfer() == 1) {
                helper.setGone(R.id.transfer_Btn, false);
            }else if (item.getNodes().get(position).getCanTransfer() == 0){
                helper.setGone(R.id.transfer_Btn, true);
            }
            if (item.getNodes().get(position).getCanSignCoord() == 1) {
                helper.setGone(R.id.circulation_Btn, false);
            }else {
                helper.setGone(R.id.circulation_Btn, true);
            }
            if (item.getNodes().get(position).getCanCreateRefNode() == 1) {
                helper.setGone(R.id.relation_Btn, false);
            }else {
                helper.setGone(R.id.relation_Btn, true);
            }
        });

    }

}
