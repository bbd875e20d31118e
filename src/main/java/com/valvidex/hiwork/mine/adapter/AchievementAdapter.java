package com.valvidex.hiwork.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;

import java.util.List;

/**
 * 成就墙
 * <p>
 * One cell per achievement; the string is the achievement's name and is shown in the cell as
 * given (an empty string gives an empty cell).
 */
public class AchievementAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;

    public AchievementAdapter(Context context, List<String> strings) {
        super(R.layout.item_achievement, strings);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvAchievementName, item);
    }
}
