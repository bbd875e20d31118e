/*
 * Lists weekly reports with four toggle filter buttons, a date-range field and a refreshable list.
 * The filter buttons set a shared status value: the two submit buttons set 1 and 2, and the two
 * approval buttons set 3 and 4. Tapping the active button resets the status to 0. Only status 1
 * puts the adapter in edit mode. Tapping any row opens WeeklyDetailsActivity with the current
 * status, and the date picker's callback stores the chosen range and shows it in the date field.
 */
package com.valvidex.hiwork.oa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.bean.WeeklyListBean;
import com.valvidex.hiwork.oa.adapter.WeeklyListAdapter;
import com.valvidex.hiwork.utils.ScreenUtil;
import com.valvidex.hiwork.widget.CustomSelectDatePicker;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 周报列表
 */
public class WeeklyListActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener {
    @BindView(R.id.btn_approval_no)
    Button mBtnApprovalNo;
    @BindView(R.id.btn_approval_yes)
    Button mBtnApprovalYes;
    @BindView(R.id.btn_submit_no)
    Button mBtnSubmitNo;
    @BindView(R.id.btn_submit_yes)
    Button mBtnSubmitYes;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.rcy_weekly_list)
    RecyclerView mRcyWeeklyList;
    @BindView(R.id.smart)
    SmartRefreshLayout mSmart;
    private WeeklyListAdapter mAdapter;
    /**
     * Rows shown in the list. Each initData call creates a new list.
     */
    private List<WeeklyListBean> mStrings;
    /**
     * Current filter: 0 for none, 1 for submit_no, 2 for submit_yes, 3 for approval_no and 4 for
     * approval_yes. It is also passed to the details screen when a row is tapped.
     */
    private int state = 0;
    /**
     * Built by initDatePicker during initView and shown when the date field is tapped.
     */
    CustomSelectDatePicker mDatePicker;
    /**
     * Range chosen in the date picker. Both values stay null until the first selection.
     */
    private String StartDttm,EndDttm;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_oa_weekly_list;
    }

    @Override
    protected void initView() {
        setTitle("周报列表");
        setRightGone();
        mRcyWeeklyList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WeeklyListAdapter(null);
        mRcyWeeklyList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_load_error);
        // Every row opens the same details screen, and only the filter value travels, under the
        // key "data". The details screen's action bar therefore follows the active filter, not the
        // tapped row.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("data",state);
                startActivity(WeeklyDetailsActivity.class,bundle);
            }
        });
        mSmart.setOnLoadmoreListener(this);
        mSmart.setOnRefreshListener(this);
        // Built here so the picker exists before the date field can be tapped.
        initDatePicker();
    }

    @Override
    protected void initData() {
        mStrings = new ArrayList<>();
        // Creates six beans, each with isSubmit and isApproval set to 0, and makes them the
        // adapter's contents.
        for (int i = 0;i < 6; i++){
            WeeklyListBean weeklyListBean = new WeeklyListBean();
            weeklyListBean.setIsSubmit(0);
            weeklyListBean.setIsApproval(0);
            mStrings.add(weeklyListBean);
        }
        mAdapter.replaceData(mStrings);
    }
    private void initDatePicker() {
        // The picker height is two thirds of the window, dividing first in integer math. For
        // example, a 1000-pixel window gives 1000 / 3 = 333, then 333 * 2 = 666.
        mDatePicker = new CustomSelectDatePicker(this, new CustomSelectDatePicker.Callback() {
            @Override
            public void onSexSelected(String startDate, String endDate) {
                StartDttm = startDate;
                EndDttm = endDate;
                // Shows the range as start~end. The second part reads the field just assigned,
                // which holds the same value as endDate.
                mTvDate.setText(startDate + "~" + EndDttm);
            }
        }, ScreenUtil.getWindowHeight(this) / 3 * 2);
    }

    @OnClick({R.id.btn_approval_no, R.id.btn_approval_yes, R.id.btn_submit_no, R.id.btn_submit_yes, R.id.tv_date})
    public void onViewClicked(View view) {
        // Each filter button is a toggle. Tapping the active one resets state to 0 and clears all
        // four buttons, and tapping another makes it the only selected button. Every branch except
        // turning status 1 on switches the adapter's edit mode off.
        switch (view.getId()) {
            case R.id.btn_approval_no:
                if(state == 3){
                    state = 0;
                    mBtnSubmitNo.setSelected(false);
                    mBtnSubmitYes.setSelected(false);
                    mBtnApprovalNo.setSelected(false);
                    mBtnApprovalYes.setSelected(false);
                }else{
                    state = 3;
                    mBtnSubmitNo.setSelected(false);
                    mBtnSubmitYes.setSelected(false);
                    mBtnApprovalNo.setSelected(true);
                    mBtnApprovalYes.setSelected(false);
                }
                mAdapter.setEdit(false);
                break;
            case R.id.btn_approval_yes:
                if(state == 4){
                    state = 0;
                    mBtnSubmitNo.setSelected(false);
                    mBtnSubmitYes.setSelected(false);
                    mBtnApprovalNo.setSelected(false);
                    mBtnApprovalYes.setSelected(false);
                }else{
                    state = 4;
                    mBtnSubmitNo.setSelected(false);
                    mBtnSubmitYes.setSelected(false);
                    mBtnApprovalNo.setSelected(false);
                    mBtnApprovalYes.setSelected(true);
                }
                mAdapter.setEdit(false);
                break;
            case R.id.btn_submit_no:
                // Edit mode is set inside each branch here because it depends on whether this
                // filter is being turned on or off.
                if(state == 1){
                    state = 0;
                    mBtnSubmitNo.setSelected(false);
                    mBtnSubmitYes.setSelected(false);
                    mBtnApprovalNo.setSelected(false);
                    mBtnApprovalYes.setSelected(false);
                    mAdapter.setEdit(false);
                }else{
                    state = 1;
                    mBtnSubmitNo.setSelected(true);
                    mBtnSubmitYes.setSelected(false);
                    mBtnApprovalNo.setSelected(false);
                    mBtnApprovalYes.setSelected(false);
                    mAdapter.setEdit(true);
                }
                break;
            case R.id.btn_submit_yes:
                if(state == 2){
                    state = 0;
                    mBtnSubmitNo.setSelected(false);
                    mBtnSubmitYes.setSelected(false);
                    mBtnApprovalNo.setSelected(false);
                    mBtnApprovalYes.setSelected(false);
                }else{
                    state = 2;
                    mBtnSubmitNo.setSelected(false);
                    mBtnSubmitYes.setSelected(true);
                    mBtnApprovalNo.setSelected(false);
                    mBtnApprovalYes.setSelected(false);
                }
                mAdapter.setEdit(false);
                break;
            case R.id.tv_date:
                // Opens the picker. The chosen range comes back through the callback set in
                // initDatePicker.
                mDatePicker.show();
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Ends the load-more indicator at once and leaves the list as it is.
        mSmart.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Ends the refresh indicator at once without reloading anything.
        mSmart.finishRefresh();
    }
    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        // Supplies no entity to the base class.
        return null;
    }
}
