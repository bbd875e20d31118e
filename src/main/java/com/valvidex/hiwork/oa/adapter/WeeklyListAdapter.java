package com.valvidex.hiwork.oa.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.WeeklyListBean;

import java.util.List;

/**
 * 周报列表 (older copy used by oa.activity.WeeklyListActivity)
 * <p>
 * One weekly report per row, with its state worked out from the bean's two flags: isSubmit 0 is
 * 待提交, otherwise isApproval 0 is 待审批 and 1 is 已审批. The delete button shows only in edit
 * mode, which the screen turns on for the "待提交" filter.
 */
public class WeeklyListAdapter extends BaseQuickAdapter<WeeklyListBean, BaseViewHolder> {

    private boolean mIsEdit = false;

    public WeeklyListAdapter(List<WeeklyListBean> data) {
        super(R.layout.item_oa_weekly_state, data);
    }

    /**
     * Rebinds every row, so the delete buttons appear or disappear together with the new mode.
     */
    public void setEdit(boolean isEdit) {
        this.mIsEdit = isEdit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WeeklyListBean item) {
        String state;
        if (item.getIsSubmit() == 0) {
            state = "待提交";
        } else if (item.getIsApproval() == 0) {
            state = "待审批";
        } else {
            state = "已审批";
        }
        helper.setText(R.id.tvWeeklyState, "状态：" + state);
        helper.setGone(R.id.tvWeeklyDelete, !mIsEdit);
    }
}
