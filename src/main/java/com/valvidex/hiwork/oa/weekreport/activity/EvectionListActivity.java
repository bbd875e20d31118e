/*
 * Shows the business-trip list with a search box, a date-range picker and four filter buttons.
 * onViewClicked keeps the filter in the integer state: each button toggles its own value (1 to 4)
 * on and off and leaves at most one button selected. It turns the adapter's edit mode on only for
 * state 1. Tapping a row opens EvectionDetailsActivity with state as its "type", which decides
 * that screen's buttons. The list holds six empty rows, and the refresh and load-more handlers end
 * at once without fetching.
 */
package com.valvidex.hiwork.oa.weekreport.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.oa.weekreport.adapter.EvectionListAdapter;
import com.valvidex.hiwork.utils.ScreenUtil;
import com.valvidex.hiwork.widget.ClearEditText;
import com.valvidex.hiwork.widget.CustomSelectDatePicker;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Main: 出差列表
 */
public class EvectionListActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener {

    @BindView(R.id.edt_search)
    ClearEditText mEdtSearch;
    @BindView(R.id.search_right)
    ImageButton mSearchRight;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.btn_submit_no)
    Button mBtnSubmitNo;
    @BindView(R.id.btn_submit_yes)
    Button mBtnSubmitYes;
    @BindView(R.id.btn_approval_no)
    Button mBtnApprovalNo;
    @BindView(R.id.btn_approval_yes)
    Button mBtnApprovalYes;
    @BindView(R.id.rcy_evection_list)
    RecyclerView mRcyEvectionList;
    /**
     * Created with no data in initView; initData fills it.
     */
    private EvectionListAdapter mAdapter;

    private List<String> mStrings;

    /**
     * Both are set only by the date picker callback and shown together in mTvDate.
     */
    private String StartDttm;   //开始时间
    private String EndDttm;     //结束时间
    /**
     * Built once in initView and reused on each tap of the date text.
     */
    CustomSelectDatePicker mDatePicker;

    @BindView(R.id.smart)
    SmartRefreshLayout mSmart;

    //筛选状态，0 为未选择
    private int state = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_oa_evection_list;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("出差列表");
        // The search-right button is hidden; the hint asks for a trip order number.
        mSearchRight.setVisibility(View.GONE);
        mAdapter = new EvectionListAdapter(null);
        mRcyEvectionList.setLayoutManager(new LinearLayoutManager(this));
        mRcyEvectionList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_load_error);
        mEdtSearch.setHint("请输入出差单号进行查询");
        mSmart.setOnLoadmoreListener(this);
        mSmart.setOnRefreshListener(this);
        // Must run before any click on tv_date, since that click calls show on this picker.
        initDatePicker();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转明细，传入当前状态
                Bundle bundle = new Bundle();
                // State is read at click time, so the row opens with the filter selected then, or
                // 0 when none is selected.
                bundle.putInt("type", state);
                startActivity(EvectionDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        mStrings = new ArrayList<>();
        // Six empty strings give six rows; no data is loaded.
        for (int i = 0; i < 6; i++) {
            mStrings.add("");
        }
        mAdapter.replaceData(mStrings);
    }

    /**
     * btn_newly has no bound field; it only opens the new trip screen.
     */
    @OnClick({R.id.btn_submit_no, R.id.btn_submit_yes, R.id.btn_approval_no, R.id.btn_approval_yes, R.id.tv_date, R.id.btn_newly})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_newly:
                startActivity(NewlyEvectionActivity.class);
                break;
            case R.id.btn_submit_no:
                // Tapping the active filter resets state to 0 and clears every selection.
                // Otherwise this filter becomes active and the other three are cleared.
                if (state == 1) {
                    state = 0;
                    mAdapter.setEdit(false);
                    mBtnSubmitNo.setSelected(false);
                    mBtnSubmitYes.setSelected(false);
                    mBtnApprovalNo.setSelected(false);
                    mBtnApprovalYes.setSelected(false);
                } else {
                    state = 1;
                    mBtnSubmitNo.setSelected(true);
                    mBtnSubmitYes.setSelected(false);
                    mBtnApprovalNo.setSelected(false);
                    mBtnApprovalYes.setSelected(false);
                    // Only state 1 turns on edit mode.
                    mAdapter.setEdit(true);
                }
                break;
            case R.id.btn_submit_yes:
                // Same toggle for state 2; after the if, both paths clear the approval buttons and
                // edit mode.
                if (state == 2) {
                    state = 0;
                    mBtnSubmitNo.setSelected(false);
                    mBtnSubmitYes.setSelected(false);
                } else {
                    state = 2;
                    mBtnSubmitNo.setSelected(false);
                    mBtnSubmitYes.setSelected(true);
                }
                mAdapter.setEdit(false);
                mBtnApprovalNo.setSelected(false);
                mBtnApprovalYes.setSelected(false);
                break;
            case R.id.btn_approval_no:
                // Toggle for state 3; the approve button and edit mode are cleared afterwards
                // either way.
                if (state == 3) {
                    state = 0;
                    mBtnSubmitNo.setSelected(false);
                    mBtnSubmitYes.setSelected(false);
                    mBtnApprovalNo.setSelected(false);
                } else {
                    state = 3;
                    mBtnSubmitNo.setSelected(false);
                    mBtnSubmitYes.setSelected(false);
                    mBtnApprovalNo.setSelected(true);
                }
                mBtnApprovalYes.setSelected(false);
                mAdapter.setEdit(false);
                break;
            case R.id.btn_approval_yes:
                // Toggle for state 4; both paths set all four selections themselves.
                if (state == 4) {
                    state = 0;
                    mBtnSubmitNo.setSelected(false);
                    mBtnSubmitYes.setSelected(false);
                    mBtnApprovalNo.setSelected(false);
                    mBtnApprovalYes.setSelected(false);
                } else {
                    state = 4;
                    mBtnSubmitNo.setSelected(false);
                    mBtnSubmitYes.setSelected(false);
                    mBtnApprovalNo.setSelected(false);
                    mBtnApprovalYes.setSelected(true);
                }
                mAdapter.setEdit(false);
                break;
            case R.id.tv_date:
                mDatePicker.show();
                break;
        }
    }

    /**
     * 时间选择
     */
    private void initDatePicker() {
        // The callback stores the chosen dates and shows them as "start~end". The picker height is
        // two thirds of the window height using integer division: 1000 px gives 1000 / 3 = 333,
        // times 2 = 666.
        mDatePicker = new CustomSelectDatePicker(this, new CustomSelectDatePicker.Callback() {
            @Override
            public void onSexSelected(String startDate, String endDate) {
                StartDttm = startDate;
                EndDttm = endDate;
                mTvDate.setText(StartDttm + "~" + EndDttm);
            }
        }, ScreenUtil.getWindowHeight(this) / 3 * 2);
    }

    /**
     * Ends the load-more animation at once; nothing is loaded.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        //加载更多
        mSmart.finishLoadmore();
    }

    /**
     * Ends the refresh animation at once; nothing is loaded.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //刷新
        mSmart.finishRefresh();
    }
}
