/*
 * Shows a paged, pull-to-refresh list of work chain records for one search type, fetched from the
 * SearchWorkChain action of WorkChainHandler.ashx. initView wires up the adapter, the item taps
 * and the refresh listeners. initData resets the page counter and sends the first request. Refresh
 * and load-more both change the shared PageNum and then call getMyWorkChainFromService. Its
 * callback replaces the list on page 1, appends to it on later pages, and moves PageNum back when
 * a later page fails.
 */
package com.valvidex.hiwork.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment;
import com.valvidex.hiwork.bean.WorkChainBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.chain.activity.WorkChainOperateActivity;
import com.valvidex.hiwork.home.adapter.WorkChainAdapter;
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

public class MyWorkChainFragment extends BaseFragment implements OnLoadmoreListener, OnRefreshListener, WorkChainAdapter.Click {


    @BindView(R.id.rcy_my_work_chain)
    RecyclerView mRcyMyWorkChain;
    /**
     * Set only through createNewInstance, and sent unchanged as SearchType in every request.
     */
    public int mType;
    private WorkChainAdapter mAdaapter;
    /**
     * Backing list for the adapter. Page 1 replaces it with the server's list and later pages
     * append to it, so item taps index into the same rows the adapter shows.
     */
    private List<WorkChainBean.WorkChainBeans> mMyWorkChainBeans;
    @BindView(R.id.smart)
    SmartRefreshLayout mSmart;
    /**
     * One-based page to request next. Load-more increments it before the call and failures undo
     * that step.
     */
    private int PageNum;

    /**
     * Stores the type directly in the field before returning the new fragment.
     */
    public static MyWorkChainFragment createNewInstance(int type) {
        MyWorkChainFragment fragment = new MyWorkChainFragment();
        fragment.mType = type;
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine_my_work_chain;
    }

    @Override
    protected void initView() {

        // Starts with no data; rows arrive only through replaceData in the request callback.
        mAdaapter = new WorkChainAdapter(R.layout.item_workchain, null, this);
        mRcyMyWorkChain.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcyMyWorkChain.setAdapter(mAdaapter);
        //无数据布局
        mAdaapter.setEmptyView(R.layout.view_load_error);

        // Only items whose state is 1 open the operate screen, which receives the whole item as a
        // Serializable extra; taps on items in any other state do nothing.
        mAdaapter.setOnItemClickListener((adapter, view, position) -> {
            WorkChainBean.WorkChainBeans item = mMyWorkChainBeans.get(position);
            if (item.getState() == 1) {
                Intent intent = new Intent(getActivity(), WorkChainOperateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("WorkChainBeans", item);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        });
        mSmart.setOnLoadmoreListener(this);
        mSmart.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // Starts again from the first page with an empty list whenever initData runs.
        PageNum = 1;
        mMyWorkChainBeans = new ArrayList<>();
        getMyWorkChainFromService();
    }

    private void getMyWorkChainFromService() {
        JsonObject jsonObject = new JsonObject();
        // PageSize, TimeRange and CityID are fixed and SearchKeyWord is empty, so only PageNum and
        // SearchType change between calls.
        jsonObject.addProperty("PageNum", PageNum);
        jsonObject.addProperty("PageSize", 20);
        jsonObject.addProperty("SearchKeyWord", "");
        jsonObject.addProperty("SearchType", mType);
        jsonObject.addProperty("TimeRange", 6);
        jsonObject.addProperty("CityID", 0);
        NetUtils.getInstance().requestPostNet(this, "WorkChainHandler.ashx", "SearchWorkChain",
                jsonObject, new FreeUI_EntityCallBack<BaseResponseBean<WorkChainBean>>(new TypeToken<BaseResponseBean<WorkChainBean>>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<WorkChainBean>> response) {
                        // A null body or a failed isSuccess check counts as failure and falls
                        // through to the page rollback below.
                        if (response.body() != null && response.body().isSuccess(true, getFragmentManager())) {
                            // Page 1 replaces the whole list, so a refresh drops everything that
                            // earlier load-mores appended.
                            if (PageNum == 1) {
                                mMyWorkChainBeans = response.body().getResponse().getBody().getWorkChains();
                                mAdaapter.replaceData(mMyWorkChainBeans);
                            } else {
                                // An empty later page leaves the list unchanged and shows a toast,
                                // but PageNum is not rolled back. For example, with pages 1 to 3
                                // loaded, an empty page 4 leaves PageNum at 4, so the next
                                // load-more requests page 5.
                                if (response.body().getResponse().getBody().WorkChains.size() == 0) {
                                    showShortToast("没有更多数据了！");
                                } else {
                                    mMyWorkChainBeans.addAll(response.body().getResponse().getBody().getWorkChains());
                                    mAdaapter.replaceData(mMyWorkChainBeans);
                                }
                            }
                        } else if (PageNum > 1) {
                            PageNum--;
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<WorkChainBean>> response) {
                        super.onError(response);
                        // Same rollback as an unsuccessful body, done before loadError reports the
                        // exception under the action name.
                        if (PageNum > 1) {
                            PageNum--;
                        }
                        loadError(response.getException(), "SearchWorkChain");
                    }

                    @Override
                    public void onFinish() {
                        // Runs after both success and error, so both the load-more and the refresh
                        // indicators stop, whichever gesture started the request.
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
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Increments first so the request asks for the next page; the callback undoes this on
        // failure.
        PageNum = PageNum + 1;
        getMyWorkChainFromService();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarting at 1 makes the callback replace the list instead of appending to it.
        PageNum = 1;
        getMyWorkChainFromService();
    }


    /**
     * Adapter row callbacks: this one and follow have empty bodies, so those row actions do
     * nothing on this screen.
     */
    @Override
    public void approval(int position, WorkChainBean.WorkChainBeans bean, int type) {

    }

    @Override
    public void follow(int position, WorkChainBean.WorkChainBeans bean, View v) {

    }
}
