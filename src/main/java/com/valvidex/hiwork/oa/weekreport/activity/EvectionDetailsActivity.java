/*
 * Shows a business-trip detail list whose bottom buttons depend on an integer "type" passed in the
 * launching intent. initView wires the list, its empty view and pull-to-refresh. initData then
 * reads the type, fills six empty rows and sets up the two bottom buttons. EvectionListActivity
 * passes its filter state as this type.
 */
package com.valvidex.hiwork.oa.weekreport.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.oa.weekreport.adapter.EvectionDetailsAdapter;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Main: 出差明细列表
 */
public class EvectionDetailsActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener {

    @BindView(R.id.rcy_evection_details)
    RecyclerView mRcyEvectionDetails;
    private EvectionDetailsAdapter mAdapter;

    private List<String> mStrings;

    @BindView(R.id.smart)
    SmartRefreshLayout mSmart;
    @BindView(R.id.lyt_bech)
    LinearLayout mLytBech;
    @BindView(R.id.tv_red)
    TextView mTvRed;
    @BindView(R.id.tv_blue)
    TextView mTvBlue;

    /**
     * Read from the intent extra "type", defaulting to 0; only 1 and 3 show the bottom buttons.
     */
    private int type;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_oa_evection_details;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("出差明细列表");
        setRightGone();
        mRcyEvectionDetails.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the rows come from replaceData in initData.
        mAdapter = new EvectionDetailsAdapter(null);
        mRcyEvectionDetails.setAdapter(mAdapter);
        // Shown whenever the adapter holds no rows.
        mAdapter.setEmptyView(R.layout.view_load_error);
        mSmart.setOnLoadmoreListener(this);
        mSmart.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 0);
        mStrings = new ArrayList<>();
        // Six empty strings make the list show six rows; no data is loaded.
        for (int i = 0; i < 6; i++) {
            mStrings.add("");
        }
        mAdapter.replaceData(mStrings);
        switch (type) {
            // Type 1: the buttons read add and submit, and the adapter switches to edit mode.
            case 1:
                mLytBech.setVisibility(View.VISIBLE);
                mTvRed.setText("新增");
                mTvBlue.setText("提交");
                mAdapter.setEdit(true);
                break;
            // Type 3: the buttons read reject and approve, and edit mode is not set here.
            case 3:
                mLytBech.setVisibility(View.VISIBLE);
                mTvRed.setText("拒绝");
                mTvBlue.setText("通过");
                break;
            default:
                mLytBech.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Only the red button acts, and only in type 1, where it opens the new detail entry screen;
     * the blue button has no case and does nothing.
     */
    @OnClick({R.id.tv_red, R.id.tv_blue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_red:
                if (type == 1) {
                    startActivity(NewlyEvectionDetailsActivity.class);
                }
                break;
        }
    }

    /**
     * Ends the load-more animation at once; nothing is fetched.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        //加载更多
        mSmart.finishLoadmore();
    }

    /**
     * Ends the refresh animation at once; nothing is fetched.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //刷新
        mSmart.finishRefresh();
    }
}
