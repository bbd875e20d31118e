/*
 * Fills each project chain row with the project code, last active time, city, leader name, guider
 * name and description. Every value is shown as received, including the time, which is not
 * reformatted.
 */
package com.valvidex.hiwork.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.ProjectChainBean;

import java.util.List;

public class ProjectChainAdapter extends BaseQuickAdapter<ProjectChainBean.WorkChainsBean, BaseViewHolder> {

    public ProjectChainAdapter(List<ProjectChainBean.WorkChainsBean> data) {
        super(R.layout.item_project_chain, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectChainBean.WorkChainsBean item) {
        helper.setText(R.id.tvProjectCode, item.getProjectCode());
        helper.setText(R.id.tvTime, item.getLastActiveTime());
        helper.setText(R.id.tvCity, item.getCity());
        helper.setText(R.id.tvLeader, item.getLeadername());
        helper.setText(R.id.tvGuider, item.getGuidername());
        helper.setText(R.id.tvContent, item.getDesp());
    }
}
