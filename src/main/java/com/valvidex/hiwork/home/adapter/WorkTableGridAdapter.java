/*
 * Builds a workbench grid from WorkTableBean items in three layouts: title, grid cell and content
 * row, chosen by each item's type. Every layout shows the item's title and image resource.
 */
package com.valvidex.hiwork.home.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.WorkTableBean;

import java.util.List;

public class WorkTableGridAdapter extends BaseMultiItemQuickAdapter<WorkTableBean, BaseViewHolder> {


    public WorkTableGridAdapter(List<WorkTableBean> data) {
        super(data);
        // Type keys 0, 1 and 2 must match what WorkTableBean reports, or no layout is registered
        // for that item.
        addItemType(0, R.layout.item_work_table_title);
        addItemType(1, R.layout.item_work_table_grid);
        addItemType(2, R.layout.item_work_table_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkTableBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tvTitle, item.getTitle());
                helper.setImageResource(R.id.ivTitle, item.getResID());
                break;
            case 1:
                helper.setText(R.id.title_Tv, item.getTitle());
                helper.setImageResource(R.id.ivIcon, item.getResID());
                break;
            case 2:
                // The name view's ID comes from the platform UI library's R class, not this app's,
                // so the content layout must use that library's ID.
                helper.setText(com.lanletix.platform.ui.ui_pdaplatform.R.id.tvName, item.getTitle());
                helper.setImageResource(R.id.ivImage, item.getResID());
                break;
        }
    }
}
