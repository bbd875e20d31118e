package com.valvidex.hiwork.oa.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;

import java.util.List;

/**
 * 出差明细 (older copy used by oa.activity.EvectionDetailsActivity)
 * <p>
 * One trip detail per row. The rows carry no data yet; the edit area of each row is shown only
 * in edit mode, which the screen turns on for a trip that is still to be submitted.
 */
public class EvectionDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private boolean mIsEdit = false;

    public EvectionDetailsAdapter(List<String> data) {
        super(R.layout.item_evection_details, data);
    }

    /**
     * Rebinds every row, so the edit areas follow the new flag at once.
     */
    public void setEdit(boolean isEdit) {
        this.mIsEdit = isEdit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setGone(R.id.lyt_edit, !mIsEdit);
    }
}
