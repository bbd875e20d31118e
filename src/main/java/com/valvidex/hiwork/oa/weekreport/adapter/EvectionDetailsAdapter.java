/*
 * Lists string rows in the item_evection_details layout; the strings are never written to a view.
 * Each row's lyt_edit section is shown only while edit mode is on.
 */
package com.valvidex.hiwork.oa.weekreport.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;

import java.util.List;

public class EvectionDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private boolean mIsEdit= false;

    public EvectionDetailsAdapter(List<String> data) {
        super(R.layout.item_evection_details, data);
    }

    /**
     * Rebinds every row through notifyDataSetChanged, so all visible rows pick up the new mode at
     * once instead of only newly scrolled ones.
     */
    public void setEdit(boolean isEdit) {
        this.mIsEdit = isEdit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setGone(R.id.lyt_edit,!mIsEdit);

    }
}
