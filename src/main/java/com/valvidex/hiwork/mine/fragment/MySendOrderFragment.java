/*
 * Shows a paged list of bills from the "GetMyBills" action (sent with State 1) and lets the user
 * confirm one through "ConfirmOrder". Paging works as in the placed-order screen. initData and
 * pull-down reset PageNum to 1, pull-up raises it, and onError lowers it again. This fragment only
 * posts EventBus events; it does not subscribe to any. A successful confirm posts event 10 and
 * removes the row from both mBills and the adapter.
 */
package com.valvidex.hiwork.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment;
import com.valvidex.hiwork.bean.EventMessageBean;
import com.valvidex.hiwork.bean.MyOderBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.mine.adapter.MyOrderAdapter;
import com.valvidex.hiwork.utils.NetUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The adapter's confirm click leads to a request, while its cancel click does nothing.
 */
public class MySendOrderFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener, MyOrderAdapter.Click {
    @BindView(R.id.rcy_my_order)
    RecyclerView mRcyMyOrder;
    @BindView(R.id.smart)
    SmartRefreshLayout mSmart;
    private int SearchType = 0;
    private MyOrderAdapter mAdapter;
    private int PageNum;
    private boolean isUIVisible;
    private boolean isLoading = false;
    /**
     * The list starts out empty rather than null, so later pages can be appended even if page 1
     * never loaded. A successful page 1 replaces it with the server's list.
     */
    private List<MyOderBean.Bills> mBills = new ArrayList<>();

    public static MySendOrderFragment createNewInstance(int searchType) {
        MySendOrderFragment fragment = new MySendOrderFragment();
        fragment.SearchType = searchType;
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine_my_order;
    }

    @Override
    protected void initView() {
        mRcyMyOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MyOrderAdapter(null, this);
        mRcyMyOrder.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_load_error);
        mSmart.setOnRefreshListener(this);
        mSmart.setOnLoadmoreListener(this);

    }

    @Override
    protected void initData() {
        PageNum = 1;
        getOnderBean();
    }


    private void getOnderBean() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PageNum", PageNum);
        jsonObject.addProperty("PageSize", 30);
        // The same request as the placed-order screen except for State. For example, the first
        // page sends {"PageNum":1,"PageSize":30,"State":1,"TimeRange":6}.
        jsonObject.addProperty("State", 1);
        jsonObject.addProperty("TimeRange", 6);
        NetUtils.getInstance().requestPostNet(this, "OnlineStoreHandler.ashx", "GetMyBills", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<MyOderBean>>(new TypeToken<BaseResponseBean<MyOderBean>>() {
        }.getType(), getFragmentManager(), this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<MyOderBean>> response) {
                super.onSuccess(response);
                if (response.body().isSuccess(true, getFragmentManager())) {
                    // Page 1 replaces the list and later pages append to it. For example, pages of
                    // 30 and 5 rows leave 35 rows in the adapter.
                    if (PageNum == 1) {
                        mBills = response.body().getResponse().getBody().getBills();
                        mAdapter.replaceData(mBills);
                    } else {
                        // An empty later page only shows a toast and leaves PageNum on that page
                        // number.
                        if (response.body().getResponse().getBody().getBills().size() == 0) {
                            showShortToast("没有更多数据了！");
                        } else {
                            mBills.addAll(response.body().getResponse().getBody().getBills());
                            mAdapter.replaceData(mBills);
                        }
                    }

                }
            }

            @Override
            public void onError(Response<BaseResponseBean<MyOderBean>> response) {
                super.onError(response);
                loadError(response.getException(), "GetMyBills");
                // Puts back the increment made in onLoadmore, so the next pull asks for the same
                // page again.
                if (PageNum > 1) {
                    PageNum--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // mSmart may already be cleared by unbind when this callback runs late.
                if (mSmart != null) {
                    mSmart.finishLoadmore();
                    mSmart.finishRefresh();
                }

            }
        });
    }

    /**
     * posion must still index the same bill in mBills when the response arrives, because the row
     * is removed by that position.
     */
    private void confirmOrderRquest(int posion, int BillID) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("BillID", BillID);
        NetUtils.getInstance().requestPostNet(this, "OnlineStoreHandler.ashx", "ConfirmOrder", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
        }.getType(), getFragmentManager(), this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<?>> response) {
                super.onSuccess(response);
                if (response.body().isSuccess(false, getFragmentManager())) {
                    showToast("订单确认成功", true);
                    EventBus.getDefault().post(new EventMessageBean(10));
                    // The row is removed from both mBills and the adapter so later click positions
                    // match mBills.
                    mBills.remove(posion);
                    mAdapter.remove(posion);

                }
            }

            @Override
            public void onError(Response<BaseResponseBean<?>> response) {
                super.onError(response);
                loadError(response.getException(), "ConfirmOrder");
                showToast("确认订单失败，请重试", false);
            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Advanced before the request and rolled back if the request fails.
        PageNum++;
        getOnderBean();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        PageNum = 1;
        getOnderBean();
    }


    /**
     * Cancelling has no action on this screen.
     */
    @Override
    public void cancelOrder(int posion, int BillID, View view) {
    }

    @Override
    public void confirmOrder(int posion, int BillID, View view) {
        confirmOrderRquest(posion, BillID);
    }


    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

}
