/*
 * Lists the actions of one node, each showing its subject, its result with "H" appended, and the
 * time of day parsed from the server timestamp.
 */
package com.valvidex.hiwork.chain.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.NodeActionBean;
import com.valvidex.hiwork.utils.DateUtils;

import java.util.List;

public class WorkChainNodeUserActionAdapter extends BaseQuickAdapter<NodeActionBean,BaseViewHolder> {

    public WorkChainNodeUserActionAdapter(int layoutResId, List<NodeActionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NodeActionBean item) {
        holder.setText(R.id.action_Txt,item.getActionSubject());
        holder.setText(R.id.state_Txt,item.getActionResult()+"H");
        // parseServerTime turns the server value into a timestamp, which is then reformatted with
        // "HH:mm:ss". The date part is dropped, so only hours, minutes and seconds appear.
        holder.setText(R.id.actionTime_Txt, DateUtils.getIntances().timeStamp2Date(DateUtils.getIntances()
                .parseServerTime(item.getActionAddedDttm(),""),"HH:mm:ss"));
    }
}
