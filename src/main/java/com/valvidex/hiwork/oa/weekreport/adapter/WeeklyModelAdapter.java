/*
 * Inflates the item_week_model layout once per string without binding anything, so only the list
 * size decides how many identical rows appear.
 */
package com.valvidex.hiwork.oa.weekreport.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;

import java.util.List;

public class WeeklyModelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WeeklyModelAdapter(List<String> data) {
        super(R.layout.item_week_model, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {



    }
}
