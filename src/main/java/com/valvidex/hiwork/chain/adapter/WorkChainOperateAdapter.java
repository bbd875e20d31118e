/*
 * Binds one node group per row: a date header, a horizontal avatar strip of the group's nodes, the
 * selected node's title and action list, and transfer, circulation and relation buttons shown
 * according to that node's flags. Binding starts with node 0, matching the strip's initial
 * selection. Tapping an avatar moves the selection, swaps the action list's data, and recomputes
 * the title and buttons. The button and jump handlers read the strip's selection at click time, so
 * they act on the node currently highlighted. Button actions go to the Click callback given at
 * construction, while the jump opens WorkChainActionActivity directly.
 */
package com.valvidex.hiwork.chain.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.WorkNodeBean;
import com.valvidex.hiwork.bean.WorkNodeGroupBean;
import com.valvidex.hiwork.chain.activity.WorkChainActionActivity;
import com.valvidex.hiwork.chain.custom.RecyclerViewAtRecycleView;
import com.valvidex.hiwork.utils.DateUtils;

import java.util.List;

public class WorkChainOperateAdapter extends BaseQuickAdapter<WorkNodeGroupBean.WorkNodeGroupInfo, BaseViewHolder> {

    private Context context;
    private Click click;

    public WorkChainOperateAdapter(int layoutResId, List<WorkNodeGroupBean.WorkNodeGroupInfo> data, Context context, Click click) {
        super(layoutResId, data);
        this.context = context;
        this.click = click;
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkNodeGroupBean.WorkNodeGroupInfo item) {
        holder.setText(R.id.day_Tv,String.format("%02d",DateUtils.getIntances().getDay(item.getDate())));
        holder.setText(R.id.week_Tv,""+DateUtils.getIntances().getWeekDay(item.getDate()));
        holder.setText(R.id.date_Tv,DateUtils.getIntances().getYear(item.getDate())+"."+String.format("%02d",DateUtils.getIntances().getMonth(item.getDate())));
        RecyclerView nodePic_Rv = holder.getView(R.id.nodePic_Rv);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        nodePic_Rv.setLayoutManager(mLayoutManager);
        // A new strip adapter is made on every bind, so rebinding a recycled row resets the
        // selection to the first node.
        final WorkChainNodePicAdapter workChainNodePicAdapter = new WorkChainNodePicAdapter(R.layout.item_workchain_node_pic,item.getNodes(),context);
        nodePic_Rv.setAdapter(workChainNodePicAdapter);

        RecyclerViewAtRecycleView nodeUserAction_Rv = holder.getView(R.id.userAction_Rv);
        nodeUserAction_Rv.setLayoutManager(new LinearLayoutManager(context));
        // Assumes getNodes() is non-empty; get(0) throws on an empty list.
        final  WorkChainNodeUserActionAdapter  workChainNodeUserActionAdapter = new WorkChainNodeUserActionAdapter(R.layout.item_workchain_node_useraction,item.getNodes().get(0).getActions());
        nodeUserAction_Rv.setAdapter(workChainNodeUserActionAdapter);
        holder.setText(R.id.nodeTitle_Tv,item.getNodes().get(0).getNodeSubject());
        // Only the values 1 and 0 change the transfer button; any other value leaves it as the
        // recycled view last had it. Circulation and relation, by contrast, are hidden for
        // anything other than 1.
        if (item.getNodes().get(0).getCanTransfer() == 1){
            holder.setGone(R.id.transfer_Btn,false);
        }else if (item.getNodes().get(0).getCanTransfer() == 0){
            holder.setGone(R.id.transfer_Btn,true);
        }

        if (item.getNodes().get(0).getCanSignCoord() == 1){
            holder.setGone(R.id.circulation_Btn,false);
        }else{
            holder.setGone(R.id.circulation_Btn,true);
        }

        if (item.getNodes().get(0).getCanCreateRefNode() == 1){
            holder.setGone(R.id.relation_Btn,false);
        }else{
            holder.setGone(R.id.relation_Btn,true);
        }

        // The listener captures this bind's item and holder, so the position it receives indexes
        // item.getNodes() directly.
        workChainNodePicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    workChainNodePicAdapter.setCheckView(position) ;
                    // setNewData replaces the action list's data in place rather than creating a
                    // new adapter, so the nested RecyclerView keeps the same adapter.
                    workChainNodeUserActionAdapter.setNewData(item.getNodes().get(position).getActions());
                    holder.setText(R.id.nodeTitle_Tv,item.getNodes().get(position).getNodeSubject());
                    if (item.getNodes().get(position).getCanTransfer() == 1){
                        holder.setGone(R.id.transfer_Btn,false);
                    }else if (item.getNodes().get(position).getCanTransfer() == 0){
                        holder.setGone(R.id.transfer_Btn,true);
                    }

                    if (item.getNodes().get(position).getCanSignCoord() == 1){
                        holder.setGone(R.id.circulation_Btn,false);
                    }else{
                        holder.setGone(R.id.circulation_Btn,true);
                    }

                    if (item.getNodes().get(position).getCanCreateRefNode() == 1){
                        holder.setGone(R.id.relation_Btn,false);
                    }else{
                        holder.setGone(R.id.relation_Btn,true);
                    }
            }
        });

        // Index and node are both taken from getCheckViewPostion at click time. For example, after
        // tapping the third avatar, the callback gets index 2 and item.getNodes().get(2).
        holder.getView(R.id.transfer_Btn).setOnClickListener(v -> {
            click.Transfer(workChainNodePicAdapter.getCheckViewPostion(),item.getNodes().get(workChainNodePicAdapter.getCheckViewPostion()),v);
        });

        holder.getView(R.id.circulation_Btn).setOnClickListener(v -> {
            click.Circulation(workChainNodePicAdapter.getCheckViewPostion(),item.getNodes().get(workChainNodePicAdapter.getCheckViewPostion()),v);
        });

        holder.getView(R.id.relation_Btn).setOnClickListener(v -> {
            click.Relation(workChainNodePicAdapter.getCheckViewPostion(),item.getNodes().get(workChainNodePicAdapter.getCheckViewPostion()),v);
        });

        holder.getView(R.id.item_jump).setOnClickListener(v -> {
            Intent intent = new Intent(context,WorkChainActionActivity.class);
            Bundle mBundle = new Bundle();
            // The selected node travels as a Serializable under the "workChainNode" key of the
            // intent's extras.
            mBundle.putSerializable("workChainNode", item.getNodes().get(workChainNodePicAdapter.getCheckViewPostion()));
            intent.putExtras(mBundle);
            context.startActivity(intent);
        });

    }

    /**
     * Each method receives the selected node's index, the node and the button view that was
     * clicked.
     */
    public interface Click{
        public void Transfer(int index, WorkNodeBean.Nodes nodes, View itemView);
        public void Circulation(int index, WorkNodeBean.Nodes nodes, View itemView);
        public void Relation(int index, WorkNodeBean.Nodes nodes, View itemView);
        public void Jump(int index, WorkNodeBean.Nodes nodes, View itemView);
    }
}
