/*
 * Shows one item_my_share row per string in the given list. The row count follows the list, but no
 * text is written into the rows.
 */
package com.valvidex.hiwork.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;

import java.util.List;

public class MySharekAdaapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;
    private List<String> mStrings;

    public MySharekAdaapter(Context context, List<String> strings) {
        super(R.layout.item_my_share, strings);
        this.mContext = context;
        this.mStrings = strings;
    }

    /**
     * Left empty, so the item string is never displayed.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
