/*
 * Shows one item_my_suggest row per string in the list passed in, with the item layout inflated as
 * is.
 */
package com.valvidex.hiwork.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;

import java.util.List;

public class MySuggestAdaapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;
    private List<String> mStrings;

    public MySuggestAdaapter(Context context, List<String> strings) {
        super(R.layout.item_my_suggest, strings);
        this.mContext = context;
        this.mStrings = strings;
    }

    /**
     * Nothing from the string reaches the row, so every row looks the same.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
