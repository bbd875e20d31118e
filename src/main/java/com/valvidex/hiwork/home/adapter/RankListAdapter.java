/*
 * Holds a list of strings for a list whose row layout id is chosen by the caller and passed
 * straight to the base adapter. convert sets nothing, so every row stays exactly as that layout
 * was inflated.
 */
package com.valvidex.hiwork.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RankListAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

    private Context mContext;
    private List<String> mStrings;

    public RankListAdapter(Context context, int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
