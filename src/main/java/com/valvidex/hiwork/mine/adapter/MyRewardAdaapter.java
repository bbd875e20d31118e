/*
 * Lists strings on rows inflated from item_my_reward_help_list. The list given to the constructor
 * becomes the adapter's data, and each entry gets one row.
 */
package com.valvidex.hiwork.mine.adapter;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;

import java.util.List;

public class MyRewardAdaapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;
    private List<String> mStrings;
    private View mView;
    private FragmentManager mFragmentManger;

    public MyRewardAdaapter(Context context, List<String> strings) {
        super(R.layout.item_my_reward_help_list, strings);
        this.mStrings = strings;
        this.mContext = context;
    }

    /**
     * Binds nothing, so each row shows only the layout's own content.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
