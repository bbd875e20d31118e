/*
 * Fills each message row with the chain subject as its title, plus the message text and its added
 * time in two further views given by resource id number. Both strings are shown exactly as
 * received.
 */
package com.valvidex.hiwork.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.MessageListBean;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<MessageListBean.MessageList, BaseViewHolder> {

    public MessageListAdapter(List<MessageListBean.MessageList> data){
        super(R.layout.item_message_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.MessageList item) {
        helper.setText(R.id.tvTitle, item.getChainSubject());
        helper.setText(2131297717, item.getMessage());
        helper.setText(2131297827, item.getAddedDttm());
    }
}
