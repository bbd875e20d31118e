/*
 * Lists string rows in the item_evection_list layout without showing the strings. Each row's
 * tv_delete view is visible only while edit mode is on.
 */
package com.valvidex.hiwork.oa.weekreport.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;

import java.util.List;

public class EvectionListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private boolean mIsEdit= false;

    public EvectionListAdapter(List<String> data) {
        super(R.layout.item_evection_list, data);
    }

    /**
     * notifyDataSetChanged rebinds all rows, so the delete view appears or disappears on every
     * visible row together.
     */
    public void setEdit(boolean isEdit) {
        this.mIsEdit = isEdit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setGone(R.id.tv_delete,!mIsEdit);

    }
}
