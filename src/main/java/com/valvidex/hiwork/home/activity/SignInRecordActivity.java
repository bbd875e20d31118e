/*
 * Shows the user's sign-in records as a paged list, fetched from the GetCheckInRecords action of
 * UserManageHandler.ashx. PageNum is the shared state: initData and pull-to-refresh reset it to 1,
 * load-more raises it by one, and getCheckInRecords sends whatever value it holds at that moment.
 * The response callback reads PageNum again to choose between replacing the list (page 1) and
 * appending to mCheckInRecords (later pages). When a later page fails, the callback rolls PageNum
 * back.
 */
package com.valvidex.hiwork.home.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.bean.SignRecordBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.home.adapter.SignInRecordAdapter;
import com.valvidex.hiwork.utils.NetUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_EntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到记录
 */
public class SignInRecordActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rcy_record)
    RecyclerView mRcyRecord;
    @BindView(R.id.smart)
    SmartRefreshLayout mSmart;

    private SignInRecordAdapter mAdapter;
    /**
     * Records gathered across pages. On page 1 this becomes the list from the response. Each later
     * non-empty page is appended to it, and the adapter is then handed the whole list again.
     */
    List<SignRecordBean.CheckInRecords> mCheckInRecords;

    /**
     * One-based page number of the next request. The callback reads its current value, not the
     * value that was sent, so changing it while a request is running changes how that response is
     * handled.
     */
    private int PageNum,//页码
            mUnusedCounter = 0;

    @Override
    protected void initView() {
        setTitle("签到记录");
        setRightGone();

        mAdapter = new SignInRecordAdapter(this, null);
        mRcyRecord.setLayoutManager(new LinearLayoutManager(this));
        mRcyRecord.setNestedScrollingEnabled(false);
        mRcyRecord.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_load_error);
        // This activity handles both gestures, and both end in getCheckInRecords.
        mSmart.setOnLoadmoreListener(this);
        mSmart.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        PageNum = 1;
        getCheckInRecords();
    }

    private void getCheckInRecords() {
        JsonObject jsonObject = new JsonObject();
        // Each call asks for one page of 30 records at the current PageNum. For example, PageNum 3
        // covers records 61 to 90.
        jsonObject.addProperty("PageNum", PageNum);
        jsonObject.addProperty("PageSize", 30);
        jsonObject.addProperty("SearchType", 1);
        jsonObject.addProperty("TimeRange", 6);

        NetUtils.getInstance().requestPostNet(this, "UserManageHandler.ashx",
                "GetCheckInRecords", jsonObject, new FreeUI_EntityCallBack<BaseResponseBean<SignRecordBean>>(new TypeToken<BaseResponseBean<SignRecordBean>>() {
                }.getType()) {
            @Override
            public void onSuccess(Response<BaseResponseBean<SignRecordBean>> response) {


                // A null body or a failed isSuccess check leaves both the list and PageNum
                // unchanged.
                if (response.body() != null && response.body().isSuccess(true, getSupportFragmentManager())) {
                    SignRecordBean signRecordBean = response.body().getResponse().getBody();
                    if (PageNum == 1) {
                        mCheckInRecords = signRecordBean.getCheckInRecords();
                        mAdapter.replaceData(mCheckInRecords);
                    } else {
                        // An empty later page only shows a toast, and the records already shown
                        // are kept.
                        if (signRecordBean.getCheckInRecords().size() == 0) {
                            showShortToast("没有更多数据了！");
                        } else {
                            // Page 1 may have failed and left the list null, so one is created
                            // before appending.
                            if (mCheckInRecords == null) {
                                mCheckInRecords = new ArrayList<>();
                            }
                            mCheckInRecords.addAll(signRecordBean.getCheckInRecords());
                            mAdapter.replaceData(mCheckInRecords);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<SignRecordBean>> response) {
                super.onError(response);
                loadError(response.getException(), "GetCheckInRecords");
                // Undoes the increment made by onLoadmore, so the next load-more asks for the same
                // page again. For example, a failed page 3 leaves PageNum at 2, and the retry
                // requests 3.
                if (PageNum > 1) {
                    PageNum -= 1;
                }
            }

            @Override
            public void onFinish() {
                // Stops both the load-more and the refresh indicator, because this one request
                // serves both gestures.
                super.onFinish();
                mSmart.finishLoadmore();
                mSmart.finishRefresh();
            }
        });
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home_signin_record;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        PageNum += 1;
        getCheckInRecords();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to the first page and empties the cached records before sending, so the page-1
        // response replaces them.
        PageNum = 1;
        if (mCheckInRecords == null) {
            mCheckInRecords = new ArrayList<>();
        } else {
            mCheckInRecords.clear();
        }

        getCheckInRecords();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
