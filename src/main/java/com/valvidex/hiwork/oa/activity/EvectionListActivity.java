/*
 * Lists business trips with a search box, a date range filter and four toggle buttons that filter
 * by status. The state field records the active toggle: 1 pending submission, 2 submitted, 3
 * pending approval, 4 approved, and 0 for none. Pressing the active button again resets state to
 * 0, and each branch leaves at most one button selected. Tapping a row opens
 * EvectionDetailsActivity with state as its type extra, which decides that screen's footer.
 * Refresh and load-more finish at once.
 */
package com.valvidex.hiwork.oa.activity;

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
import com.valvidex.hiwork.oa.adapter.EvectionListAdapter;
import com.valvidex.hiwork.oa.weekreport.activity.NewlyEvectionActivity;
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
 * 功能说明：出差列表
 */
public class EvectionListActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener {

    @BindView(R.id.btn_submit_no)
    Button mBtnSubmitNo;
    @BindView(R.id.btn_submit_yes)
    Button mBtnSubmitYes;
    @BindView(R.id.btn_approval_no)
    Button mBtnApprovalNo;
    @BindView(R.id.btn_approval_yes)
    Button mBtnApprovalYes;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.rcy_evection_list)
    RecyclerView mRcyEvectionList;
    @BindView(R.id.smart)
    SmartRefreshLayout mSmart;
    @BindView(R.id.searchRight)
    ImageButton mSearchRight;
    @BindView(R.id.edt_search)
    ClearEditText mEdtSearch;

    /**
     * Set only by the date picker callback, then shown in tv_date joined by a tilde.
     */
    private String StartDttm,EndDttm;
    /**
     * Built once in initDatePicker during initView and shown again on each tv_date click.
     */
    CustomSelectDatePicker mDatePicker;

    private List<String> mStrings;
    private EvectionListAdapter mAdapter;

    /**
     * Active status filter, from 0 to 4. Row clicks also pass it to the details screen.
     */
    private int state = 0;

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_oa_evection_list;
    }

    @Override
    protected void initView() {
        setTitle("出差列表");
        mSearchRight.setVisibility(View.GONE);
        mAdapter = new EvectionListAdapter(null);
        mRcyEvectionList.setLayoutManager(new LinearLayoutManager(this));
        mRcyEvectionList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_load_error);
        mEdtSearch.setHint("请输入出差单号进行查询");

                //刷新加载更多事件
        mSmart.setOnLoadmoreListener(this);
        mSmart.setOnRefreshListener(this);
        // The picker is created here so it exists before any tv_date click can call show.
        initDatePicker();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle b=new Bundle();
                // Example: with the pending-approval button selected, state is 3 and the details
                // screen shows reject and approve.
                b.putInt("type", state);
                startActivity(EvectionDetailsActivity.class, b);
            }
        });
    }

    @Override
    protected void initData() {
        mStrings = new ArrayList<>();
        // Six rows are loaded once. The status toggles below change only the selection and edit
        // mode, not the list contents.
        for (int i = 0; i < 6; i++) {
            mStrings.add("");
        }
            mAdapter.replaceData(mStrings);
    }

    @OnClick({R.id.iv_right, R.id.tv_date, R.id.btn_submit_no, R.id.btn_submit_yes, R.id.btn_approval_no, R.id.btn_approval_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                //创建新增
                startActivity(NewlyEvectionActivity.class);
                break;
            case R.id.tv_date:
                //时间筛选
                mDatePicker.show();
                break;
            case R.id.btn_submit_no:
                //待提交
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
                    // Edit mode is on only while state is 1, and every other branch turns it off.
                    mAdapter.setEdit(true);
                }

                break;
            case R.id.btn_submit_yes:
                //已提交
                if (state == 2) {
                    state = 0;
                    mBtnSubmitNo.setSelected(false);
                    mBtnSubmitYes.setSelected(false);
                    mBtnApprovalNo.setSelected(false);
                    mBtnApprovalYes.setSelected(false);
                } else {
                    state = 2;
                    mBtnSubmitNo.setSelected(false);
                    mBtnSubmitYes.setSelected(true);
                    mBtnApprovalNo.setSelected(false);
                    mBtnApprovalYes.setSelected(false);
                }
                // Edit mode is turned off whether the toggle selects or clears.
                mAdapter.setEdit(false);
                break;
            case R.id.btn_approval_no:
                //待审批
                if (state == 3) {
                    state = 0;
                    mBtnSubmitNo.setSelected(false);
                    mBtnSubmitYes.setSelected(false);
                    mBtnApprovalNo.setSelected(false);
                    mBtnApprovalYes.setSelected(false);
                } else {
                    state = 3;
                    mBtnSubmitNo.setSelected(false);
                    mBtnSubmitYes.setSelected(false);
                    mBtnApprovalNo.setSelected(true);
                    mBtnApprovalYes.setSelected(false);
                }
                mAdapter.setEdit(false);
                break;
            case R.id.btn_approval_yes:
                //已审批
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
                default:
                    break;
        }
    }

    /**
     * The dialog height is two thirds of the window height, and the integer division runs before
     * the multiply: a 1920 pixel window gives 640*2 = 1280, and a 1000 pixel window gives 333*2 =
     * 666.
     */
    private void initDatePicker() {
        mDatePicker = new CustomSelectDatePicker(this, new CustomSelectDatePicker.Callback() {

            @Override
            public void onSexSelected(String s, String s1) {
                // The callback's two strings are stored as start and end and shown as start~end.
                StartDttm = s;
                EndDttm = s1;
                mTvDate.setText(StartDttm + "~" + EndDttm);
            }
        }, ScreenUtil.getWindowHeight(this)/3*2);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Stops the load-more indicator at once; no rows are fetched.
        mSmart.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Stops the refresh indicator at once; the list is not reloaded.
        mSmart.finishRefresh();
    }
}
