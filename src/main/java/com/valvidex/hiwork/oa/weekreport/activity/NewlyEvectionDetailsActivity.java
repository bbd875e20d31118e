/*
 * Drives the screen for entering a new evection detail: departure date, return date, destination
 * and cause. One date picker, built in initView, serves both date fields. onViewClicked records in
 * mDateType which field was tapped before showing the picker, and the picker's callback reads
 * mDateType to choose which text view to fill. Tapping the destination starts the city selection
 * screen in single-choice mode with request code 15. onActivityResult then shows the returned
 * city's name. mDateType must be set before show is called, because the callback reads it only
 * when a date is picked.
 */
package com.valvidex.hiwork.oa.weekreport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.bean.CitiesBean;
import com.valvidex.hiwork.home.activity.SelectCityActivity;
import com.valvidex.hiwork.widget.ClearEditText;
import com.lanletix.platform.ui.ui_pdaplatform.datepicker.CustomDatePicker;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_DateUtils;

public class NewlyEvectionDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_go_time)
    TextView mTvGoTime;
    @BindView(R.id.tv_back_time)
    TextView mTvBackTime;
    @BindView(R.id.tv_destination)
    TextView mTvDestination;
    @BindView(R.id.cedt_cause)
    ClearEditText mCedtCause;

    private CustomDatePicker mDatePicker;
    /**
     * 0 selects the departure date and 1 the return date. It is set on every date click because
     * both fields share one picker callback.
     */
    private int mDateType;
    /**
     * Holds the last city returned by the selection screen. Each successful result reassigns it,
     * even when the value is null.
     */
    private CitiesBean.CityInfo checkCity;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_oa_newly_evection_details;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitle("新建出差明细");
        setRightBg(R.drawable.selector_complete);

        initDatePicker();

    }

    /**
     * Builds the shared picker once. The range comes from two fixed date strings parsed to
     * millisecond timestamps, and a picked timestamp is formatted back into a date string.
     */
    private void initDatePicker() {
        long beginTimestamp = FreeApi_DateUtils.str2Long("1992-03-20", false);
        long endTimestamp = FreeApi_DateUtils.str2Long("2222-02-22", false);
        // 通过时间戳初始化日期，毫秒级别
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                String dateTime= FreeApi_DateUtils.long2Str(timestamp, false);
                // Example: tapping the return-date field sets mDateType to 1, so the next pick
                // fills mTvBackTime. Any other value leaves both fields unchanged.
                switch (mDateType){
                    case 0:
                        mTvGoTime.setText(dateTime);
                        break;
                    case 1:
                        mTvBackTime.setText(dateTime);
                        break;
                }
            }
        }, beginTimestamp, endTimestamp);
        // 允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(true);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);
    }

    @OnClick({R.id.fly_go_time,R.id.fly_back_time,R.id.fly_destination})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.fly_go_time://去时
                mDateType = 0;
                mDatePicker.show(System.currentTimeMillis());
                break;
            case R.id.fly_back_time://返时
                mDateType = 1;
                mDatePicker.show(System.currentTimeMillis());
                break;
            case R.id.fly_destination://出差目的地
                Intent intent = new Intent(this,SelectCityActivity.class);
                Bundle bundle = new Bundle();
                // Requests a single choice, which matches onActivityResult reading one CityInfo
                // rather than a list.
                bundle.putBoolean("isMultiple",false);
                intent.putExtras(bundle);
                // 15 identifies this request, and onActivityResult checks for the same literal.
                startActivityForResult(intent,15);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK&&requestCode==15){
            Bundle extras = data.getExtras();
            // The key "checkCityInfo" must match the extra name the city screen puts in its
            // result.
            checkCity = (CitiesBean.CityInfo) extras.getSerializable("checkCityInfo");
            // A null city leaves the destination text as it was.
            if(checkCity!=null){
                mTvDestination.setText(checkCity.getCityName());
            }
        }
    }
}
