/*
 * Lists ZentaoTaskBean tasks by name in the item_project_code layout. That layout's check box is
 * hidden on every row, so rows show only the task name.
 */
package com.valvidex.hiwork.oa.weekreport.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.ZentaoTaskBean;

import java.util.List;

public class SelectRedmineTaskdapter extends BaseQuickAdapter<ZentaoTaskBean.TaskBean, BaseViewHolder> {


    public SelectRedmineTaskdapter(List<ZentaoTaskBean.TaskBean> data) {
        super(R.layout.item_project_code, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZentaoTaskBean.TaskBean item) {
        helper.setText(R.id.chainName_Txt,item.getName());
        helper.setGone(R.id.chainCheck_Cbx, true);
    }
}
