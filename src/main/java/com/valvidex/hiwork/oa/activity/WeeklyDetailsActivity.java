/*
 * Shows a weekly report's details as a list of day entries, a row of Monday-to-Sunday toggle
 * buttons and an optional two-action bar at the bottom. initView reads a status code from the
 * launching intent under "data", which decides whether the bar is shown and how its two labels
 * read. initView also wires the list and the refresh layout, and initData then fills the adapter.
 * A day tap records the chosen day and keeps exactly one day button selected. Pull-to-refresh and
 * load-more end as soon as they start.
 */
package com.valvidex.hiwork.oa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.oa.adapter.WeeklyDetailsAdapter;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 周报详情
 */
public class WeeklyDetailsActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener{
    @BindView(R.id.btn_monday)
    Button mBtnMonday;
    @BindView(R.id.btn_tuesday)
    Button mBtnTuesday;
    @BindView(R.id.btn_wednesday)
    Button mBtnWednesday;
    @BindView(R.id.btn_thursday)
    Button mBtnThursday;
    @BindView(R.id.btn_friday)
    Button mBtnFriday;
    @BindView(R.id.btn_staurday)
    Button mBtnStaurday;
    @BindView(R.id.btn_sunday)
    Button mBtnSunday;
    @BindView(R.id.rcy_details)
    RecyclerView mRcyDetails;
    @BindView(R.id.smart)
    SmartRefreshLayout mSmart;
    @BindView(R.id.lyt_bech)
    LinearLayout mLytBech;
    @BindView(R.id.tv_red)
    TextView mTvRed;
    @BindView(R.id.tv_blue)
    TextView mTvBlue;
    /**
     * Adapter for the details list. initView creates it with no data, and initData dereferences
     * it, so initData relies on initView having run first.
     */
    private WeeklyDetailsAdapter mAdapter;
    /**
     * Backing list handed to the adapter. Each initData call appends six more empty entries
     * without clearing the list first.
     */
    private List<String>mStrings = new ArrayList<>();
    /**
     * Selected day, with Monday = 1 through Sunday = 7. It starts at 1 to match the Monday button
     * that initView marks as selected.
     */
    private int week = 1;
    /**
     * Status code read from the intent. The switch in initView shows how each value shapes the
     * action bar.
     */
    private int state = 0;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_oa_weekly_details;
    }

    @Override
    protected void initView() {
        setTitle("周报详情");
        // A missing extra yields -1, which falls to the default branch and hides the action bar.
        // WeeklyListActivity sends its current filter value here, from 0 to 4.
        state = getIntent().getIntExtra("data",-1);
        setRightGone();
        // Only statuses 1 (pending submission) and 3 (pending approval) show the action bar.
        // Status 1 labels the two actions 新增 (add) and 提交 (submit), and status 3 labels them 拒绝
        // (reject) and 审批 (approve). Every other value hides the bar.
        switch (state){
            case 1://待提交
                mLytBech.setVisibility(View.VISIBLE);
                mTvRed.setText("新增");
                mTvBlue.setText("提交");
                break;
            case 2:
               mLytBech.setVisibility(View.GONE);
                break;
            case 3://待审批
                mLytBech.setVisibility(View.VISIBLE);
                mTvRed.setText("拒绝");
                mTvBlue.setText("审批");
                break;
            case 4://已审批
                mLytBech.setVisibility(View.GONE);
                break;
            case 5:
                mLytBech.setVisibility(View.GONE);
                break;
            default:
                mLytBech.setVisibility(View.GONE);
                break;
        }
        mRcyDetails.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data, so the empty layout set next is displayed until initData supplies
        // rows.
        mAdapter = new WeeklyDetailsAdapter(null);
        mRcyDetails.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_load_error);
        // This activity is both listeners, and the callbacks below close the indicators
        // immediately.
        mSmart.setOnLoadmoreListener(this);
        mSmart.setOnRefreshListener(this);
        // Marks Monday as the initial selection so the buttons agree with week = 1.
        mBtnMonday.setSelected(true);

    }

    @Override
    protected void initData() {
        // Adds six empty strings, giving six rows. replaceData then makes them the adapter's
        // contents.
        for (int i = 0;i < 6; i++){
            mStrings.add("");
        }
        mAdapter.replaceData(mStrings);
    }

    @OnClick({R.id.btn_monday, R.id.btn_tuesday, R.id.btn_wednesday, R.id.btn_thursday, R.id.btn_friday, R.id.btn_staurday, R.id.btn_sunday,R.id.tv_red,R.id.tv_blue})
    public void onViewClicked(View view) {
        // Each day case sets week to that day's number, selects its own button and clears the
        // other six, so exactly one day stays highlighted.
        switch (view.getId()) {
            case R.id.btn_monday:
                week = 1;
                mBtnMonday.setSelected(true);
                mBtnTuesday.setSelected(false);
                mBtnWednesday.setSelected(false);
                mBtnThursday.setSelected(false);
                mBtnFriday.setSelected(false);
                mBtnStaurday.setSelected(false);
                mBtnSunday.setSelected(false);
                break;
            case R.id.btn_tuesday:
                week = 2;
                mBtnMonday.setSelected(false);
                mBtnTuesday.setSelected(true);
                mBtnWednesday.setSelected(false);
                mBtnThursday.setSelected(false);
                mBtnFriday.setSelected(false);
                mBtnStaurday.setSelected(false);
                mBtnSunday.setSelected(false);
                break;
            case R.id.btn_wednesday:
                week = 3;
                mBtnMonday.setSelected(false);
                mBtnTuesday.setSelected(false);
                mBtnWednesday.setSelected(true);
                mBtnThursday.setSelected(false);
                mBtnFriday.setSelected(false);
                mBtnStaurday.setSelected(false);
                mBtnSunday.setSelected(false);
                break;
            case R.id.btn_thursday:
                week = 4;
                mBtnMonday.setSelected(false);
                mBtnTuesday.setSelected(false);
                mBtnWednesday.setSelected(false);
                mBtnThursday.setSelected(true);
                mBtnFriday.setSelected(false);
                mBtnStaurday.setSelected(false);
                mBtnSunday.setSelected(false);
                break;
            case R.id.btn_friday:
                week = 5;
                mBtnMonday.setSelected(false);
                mBtnTuesday.setSelected(false);
                mBtnWednesday.setSelected(false);
                mBtnThursday.setSelected(false);
                mBtnFriday.setSelected(true);
                mBtnStaurday.setSelected(false);
                mBtnSunday.setSelected(false);
                break;
            case R.id.btn_staurday:
                week = 6;
                mBtnMonday.setSelected(false);
                mBtnTuesday.setSelected(false);
                mBtnWednesday.setSelected(false);
                mBtnThursday.setSelected(false);
                mBtnFriday.setSelected(false);
                mBtnStaurday.setSelected(true);
                mBtnSunday.setSelected(false);
                break;
            case R.id.btn_sunday:
                week = 7;
                mBtnMonday.setSelected(false);
                mBtnTuesday.setSelected(false);
                mBtnWednesday.setSelected(false);
                mBtnThursday.setSelected(false);
                mBtnFriday.setSelected(false);
                mBtnStaurday.setSelected(false);
                mBtnSunday.setSelected(true);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers after super.onCreate returns. Views are
        // looked up from the window's decor view, so the layout must already be attached by this
        // point.
        ButterKnife.bind(this);
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        // Supplies no entity to the base class.
        return null;
    }
}
