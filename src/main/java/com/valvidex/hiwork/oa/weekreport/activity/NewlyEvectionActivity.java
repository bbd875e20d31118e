/*
 * Drives the screen for creating a new evection record. initView sets the title and the right
 * button's background, then builds one date picker that works at day level; the picker's callback
 * writes the picked date into mTvTime. ButterKnife sends clicks to onViewClicked. That method
 * either opens the picker or starts the project-code selection screen for a result.
 * onActivityResult then shows the first project code returned under "checkProjCodes".
 * onViewClicked depends on mDatePicker having already been built by initView.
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
import com.valvidex.hiwork.bean.ProjectCodeBean;
import com.valvidex.hiwork.home.activity.SelectProjectCodeActivity;
import com.lanletix.platform.ui.ui_pdaplatform.datepicker.CustomDatePicker;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_DateUtils;

import java.util.ArrayList;
import java.util.List;

public class NewlyEvectionActivity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_proj_code)
    TextView mTvProjCode;

    private CustomDatePicker mDatePicker;
    /**
     * Holds the project codes returned by the selection screen. Each successful result replaces
     * the whole list, so it becomes null if the result lacks the extra.
     */
    private List<ProjectCodeBean.ProjCodes> mProjCodes = new ArrayList<>();
    /**
     * Passed to startActivityForResult and matched in onActivityResult, so that other results are
     * ignored.
     */
    public static final int REQUEST_SELECT_PROJ_CODE = 101; //请求选择项目编号

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitle("新建出差");
        setRightBg(R.drawable.selector_complete);
        initDatePicker();
    }

    /**
     * Builds the picker once. Its selectable range comes from two fixed date strings parsed to
     * millisecond timestamps, and the callback formats a picked timestamp back into text.
     */
    private void initDatePicker() {
        long beginTimestamp = FreeApi_DateUtils.str2Long("1992-03-20", false);
        long endTimestamp = FreeApi_DateUtils.str2Long("2222-02-22", false);
        // 通过时间戳初始化日期，毫秒级别
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                String dateTime= FreeApi_DateUtils.long2Str(timestamp, false);
                mTvTime.setText(dateTime);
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

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_oa_newly_evection;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @OnClick({R.id.tv_commit,R.id.fly_proj_code,R.id.fly_time})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.fly_time://日期
                // Opens the picker at the current time. A pick is delivered later to the callback
                // set in initDatePicker.
                mDatePicker.show(System.currentTimeMillis());
                break;
            case R.id.fly_proj_code://项目编号
                // The chosen codes come back through onActivityResult under
                // REQUEST_SELECT_PROJ_CODE.
                startActivityForResult(SelectProjectCodeActivity.class,REQUEST_SELECT_PROJ_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must hold, so a cancelled selection or an unrelated request leaves the shown
        // code as it was.
        if(resultCode==RESULT_OK&&requestCode== REQUEST_SELECT_PROJ_CODE){
            Bundle extras = data.getExtras();
            mProjCodes = (List<ProjectCodeBean.ProjCodes>) extras.getSerializable("checkProjCodes");
            // Only the first code is displayed, even when several were returned. A null or empty
            // list leaves the text unchanged.
            if(mProjCodes!=null&&mProjCodes.size()>0){
                mTvProjCode.setText(mProjCodes.get(0).getProjectCode());
            }
        }
    }
}
