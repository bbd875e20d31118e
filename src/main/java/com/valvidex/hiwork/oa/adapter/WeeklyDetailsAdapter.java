package com.valvidex.hiwork.oa.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;

import java.util.List;

/**
 * 周报详情 (older copy used by oa.activity.WeeklyDetailsActivity)
 * <p>
 * One work entry of the chosen weekday per row; the row shows the entry's text as it is.
 */
public class WeeklyDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WeeklyDetailsAdapter(List<String> data) {
        super(R.layout.item_oa_weekly_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvWeeklyDetailsContent, item);
    }
}
