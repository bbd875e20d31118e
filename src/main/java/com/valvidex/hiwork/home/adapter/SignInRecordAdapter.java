/*
 * Binds each check-in record to a row showing its Hi-coin reward or a signed-in label, with its
 * time and location.
 */
package com.valvidex.hiwork.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.SignRecordBean;

import java.util.List;

public class SignInRecordAdapter extends BaseQuickAdapter<SignRecordBean.CheckInRecords, BaseViewHolder> {
    private Context mContext;

    public SignInRecordAdapter(Context context, List<SignRecordBean.CheckInRecords> data) {
        super(R.layout.item_signin_record,data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignRecordBean.CheckInRecords item) {
        // A coin value of zero or less shows only the signed-in text; a value of 5 shows "Hi币+5".
        if (item.getHiCoin()>0){
            helper.setText(R.id.tv_hi_bi,"Hi币+"+item.getHiCoin());
        }else {
            helper.setText(R.id.tv_hi_bi,"已签到");
        }

        helper.setText(R.id.tv_time,item.getAddedDttm());
        helper.setText(R.id.tv_city,item.getLocation());

    }
}
