/*
 * Lists a group's actions as plain text. It copies the subject, result and added time straight
 * into the views, without the time parsing or suffix used by WorkChainNodeUserActionAdapter.
 */
package com.valvidex.hiwork.chain.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.ActionAndCommentBean;

import java.util.List;

public class WorkNodeActionAdapter extends BaseQuickAdapter<ActionAndCommentBean.Actions,BaseViewHolder> {
    public WorkNodeActionAdapter(int layoutResId, List<ActionAndCommentBean.Actions> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ActionAndCommentBean.Actions item) {
        holder.setText(R.id.action_Txt,item.getActionSubject());
        holder.setText(R.id.state_Txt,item.getActionResult());
        // The time is shown exactly as the string arrives.
        holder.setText(R.id.actionTime_Txt,item.getActionAddedDttm());
    }
}
