/*
 * Shows the detail rows of a business trip request, with a footer of two buttons whose meaning
 * depends on an int extra named type. initView sets up the list, its empty view and the refresh
 * callbacks, and initData then reads type, loads six rows and configures the footer through the
 * mAdapter that initView created. Type 1 shows add and submit and makes the rows editable, type 3
 * shows reject and approve, and any other value hides the footer. Only the red button with type 1
 * does anything: it opens NewlyEvectionDetailsActivity.
 */
package com.valvidex.hiwork.oa.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.oa.adapter.EvectionDetailsAdapter;
import com.valvidex.hiwork.oa.weekreport.activity.NewlyEvectionDetailsActivity;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能说明：出差申请详情
 */
public class EvectionDetailsActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener{

    /**
     * Read from the intent in initData. EvectionListActivity sends its status filter here, and its
     * 0, meaning no filter selected, hides the footer.
     */
    private int type;

    @BindView(R.id.rcy_evection_details)
    RecyclerView mRcyEvectionDetails;
    @BindView(R.id.smart)
    SmartRefreshLayout mSmart;
    @BindView(R.id.lyt_bech)
    LinearLayout mLytBech;
    @BindView(R.id.tv_red)
    TextView mTvRed;
    @BindView(R.id.tv_blue)
    TextView mTvBlue;

    private List<String> mStrings;
    private EvectionDetailsAdapter mAdapter;

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_oa_evection_details;
    }

    @Override
    protected void initView() {
        setTitle("出差明细列表");
        setRightGone();
        mRcyEvectionDetails.setLayoutManager(new LinearLayoutManager(this));
        // Created without data; the rows arrive later through replaceData in initData.
        mAdapter = new EvectionDetailsAdapter(null);
        mRcyEvectionDetails.setAdapter(mAdapter);
        // Layout the adapter shows while it has no rows.
        mAdapter.setEmptyView(R.layout.view_load_error);
        mSmart.setOnLoadmoreListener(this);
        mSmart.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the extra is absent, which falls to the default case and hides the
        // footer.
        type = getIntent().getIntExtra("type", 0);
        mStrings = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            mStrings.add("");
        }
        mAdapter.replaceData(mStrings);
        switch (type) {
            case 1:
                mLytBech.setVisibility(View.VISIBLE);
                mTvRed.setText("新增");
                mTvBlue.setText("提交");
                // Only type 1 puts the adapter into edit mode.
                mAdapter.setEdit(true);
                break;
            case 3:
                mLytBech.setVisibility(View.VISIBLE);
                mTvRed.setText("拒绝");
                mTvBlue.setText("通过");
                break;
            // Types 2 and 4, like any unknown value, share the branch that hides the footer.
            case 2:
            case 4:
            default:
                mLytBech.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.tv_red, R.id.tv_blue})
    public void onViewClicked(View view) {
        // A click on the blue view falls to the default branch and does nothing; the red one acts
        // only when type is 1.
        switch (view.getId()) {
            case R.id.tv_red:
                if (type == 1) {
                    //新增
                    startActivity(NewlyEvectionDetailsActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Ends the load-more gesture at once without changing the rows.
        mSmart.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Ends the pull-to-refresh gesture at once; the rows stay as they are.
        mSmart.finishRefresh();
    }
}
