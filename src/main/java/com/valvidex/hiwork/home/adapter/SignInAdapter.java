/*
 * Draws a four-step sign-in reward track. Each row's adapter position picks a fixed reward and day
 * label. The monthly sign-in count given at construction decides how many leading steps are
 * highlighted orange, while the rest stay gray. The String items themselves are never read; only
 * positions matter.
 */
package com.valvidex.hiwork.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;

import java.util.List;

public class SignInAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;
    /**
     * Sign-ins this month, fixed at construction.
     */
    private int mMonthlyCount;
    /**
     * Number of highlighted steps, recomputed from mMonthlyCount on every bind.
     */
    private int count;

    public SignInAdapter(Context context, List<String> data, int mounthly) {
        super(R.layout.item_sign_in, data);
        this.mContext = context;
        this.mMonthlyCount = mounthly;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvHiBi = helper.getView(R.id.tv_hi_bi);
        TextView tvDay = helper.getView(R.id.tv_day);
        View tvLine = helper.getView(R.id.tv_line);
        // The first step has no connecting line before it.
        if (helper.getAdapterPosition() == 0) {
            tvLine.setVisibility(View.GONE);
        } else {
            tvLine.setVisibility(View.VISIBLE);
        }
        // Only positions 0 to 3 have labels; any other position leaves both texts unchanged.
        switch (helper.getAdapterPosition()) {
            case 0:
                tvHiBi.setText("+5");
                tvDay.setText("第1天");
                break;
            case 1:
                tvHiBi.setText("+7");
                tvDay.setText("第5天");
                break;
            case 2:
                tvHiBi.setText("+10");
                tvDay.setText("第10天");
                break;
            case 3:
                tvHiBi.setText("+12");
                tvDay.setText("第15天");
                break;
        }
        // Thresholds follow the day labels. Fewer than 5 sign-ins highlight 1 step, 5 to 9
        // highlight 2, 10 to 14 highlight 3, and 15 or more highlight all 4. For example, 12 gives
        // count 3, lighting positions 0, 1 and 2.
        if (mMonthlyCount < 5) {
            count = 1;
        } else if (mMonthlyCount < 10) {
            count = 2;
        } else if (mMonthlyCount < 15) {
            count = 3;
        } else {
            count = 4;
        }
        if (helper.getAdapterPosition() < count) {
            tvHiBi.setTextColor(mContext.getResources().getColor(R.color.orange));
            tvHiBi.setBackground(mContext.getDrawable(R.drawable.shape_white_circle_orange_line));
            tvDay.setTextColor(mContext.getResources().getColor(R.color.orange));
            tvLine.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
        } else {
            tvHiBi.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            tvHiBi.setBackground(mContext.getDrawable(R.drawable.shape_white_circle_gray_line));
            tvDay.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            tvLine.setBackgroundColor(mContext.getResources().getColor(R.color.text_gray));
        }

    }
}
