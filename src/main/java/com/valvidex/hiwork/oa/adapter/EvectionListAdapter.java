package com.valvidex.hiwork.oa.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;

import java.util.List;

/**
 * 出差列表 (older copy used by oa.activity.EvectionListActivity)
 * <p>
 * One business trip per row. The rows carry no data yet (the screen fills the list with empty
 * strings); only the delete button follows the edit mode, which the screen turns on for the
 * "待提交" filter.
 */
public class EvectionListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private boolean mIsEdit = false;

    public EvectionListAdapter(List<String> data) {
        super(R.layout.item_evection_list, data);
    }

    /**
     * Rebinds every row, so the delete buttons appear or disappear together with the new mode.
     */
    public void setEdit(boolean isEdit) {
        this.mIsEdit = isEdit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setGone(R.id.tv_delete, !mIsEdit);
    }
}
