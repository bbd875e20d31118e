/*
 * Shows the user's orders as a pull-to-refresh list that pages through the GetMyBills endpoint
 * thirty bills at a time, with State fixed at 4. The first load, a refresh and an event of type 10
 * set PageNum to 1 and replace the list. Load-more raises PageNum and appends to it. PageNum and
 * mBills are shared by every callback, and the callbacks read them when a reply arrives. Cancel
 * and confirm taps from the adapter go to their own endpoints, then change the tapped bill in
 * mBills and redraw without reloading.
 */
package com.valvidex.hiwork.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment;
import com.valvidex.hiwork.base.Constant;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAllOrderFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener, MyOrderAdapter.Click {
    @BindView(R.id.rcy_my_order)
    RecyclerView mRcyMyOrder;
    @BindView(R.id.smart)
    SmartRefreshLayout mSmart;
    private MyOrderAdapter mAdapter;
    /**
     * One-based page index sent with each GetMyBills call; set to 1 on refresh, raised by
     * load-more and lowered again when a later page fails.
     */
    private int PageNum;
    private boolean isUIVisible;
    private int SearchType = 0;
    /**
     * The bills on screen; the adapter is always handed this same list, and cancel and confirm
     * index into it by adapter position.
     */
    private List<MyOderBean.Bills> mBills;
    private boolean isLoading = false;

    /**
     * Stores searchStatus in SearchType before the fragment is attached.
     */
    public static MyAllOrderFragment createNewInstance(int searchStatus) {
        MyAllOrderFragment fragment = new MyAllOrderFragment();
        fragment.SearchType = searchStatus;
        return fragment;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine_my_order;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroyView; EventBus refuses to register the same
        // subscriber twice, so the two calls must stay matched.
        EventBus.getDefault().register(this);
        mRcyMyOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data, so the empty view set below shows until a page arrives.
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

    /**
     * Runs on whichever thread posted the event; type 10 reloads from the first page and every
     * other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventMessage(EventMessageBean eventMessageBean) {
        switch (eventMessageBean.getType()) {
            case 10:
                PageNum = 1;
                getOnderBean();
                break;
            default:
                break;
        }
    }

    /**
     * Puts the current PageNum into the request; the callback reads PageNum again when the reply
     * comes to choose between replacing and appending.
     */
    private void getOnderBean() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PageNum", PageNum);
        jsonObject.addProperty("PageSize", 30);
        jsonObject.addProperty("State", 4);
        jsonObject.addProperty("TimeRange", 6);
        NetUtils.getInstance().requestPostNet(this, "OnlineStoreHandler.ashx", "GetMyBills", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<MyOderBean>>(new TypeToken<BaseResponseBean<MyOderBean>>() {
        }.getType(), getFragmentManager(), this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<MyOderBean>> response) {
                super.onSuccess(response);
                // Only a reply that passes isSuccess changes the list; otherwise mBills and the
                // adapter keep what they had.
                if (response.body().isSuccess(true, getFragmentManager())) {
                    if (PageNum == 1) {
                        // Page 1 takes the reply's own list as mBills, so later pages are appended
                        // into that same list object.
                        mBills = response.body().getResponse().getBody().getBills();
                        mAdapter.replaceData(mBills);
                    } else {
                        // An empty later page leaves the list as it is and tells the user there is
                        // no more data.
                        if (response.body().getResponse().getBody().getBills().size() == 0) {
                            showShortToast("没有更多数据了！");
                        } else {
                            // mBills is still null if page 1 never succeeded, for example when the
                            // first load failed and the user then pulled for more.
                            if (mBills == null) {
                                mBills = new ArrayList<>();
                            }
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
                // Undoes the load-more increment so the next load-more asks for the same page. If
                // page 3 fails, PageNum goes back to 2 and the next swipe requests 3 again; page 1
                // is never lowered.
                if (PageNum > 1) {
                    PageNum--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The binding nulls mSmart when the view is released, so a reply that comes later
                // must not touch it. Both finish calls run so that whichever gesture started the
                // request stops its indicator.
                if (null != mSmart) {
                    mSmart.finishLoadmore();
                    mSmart.finishRefresh();
                }

            }
        });
    }

    /**
     * position is the adapter position of the tapped bill and must still point to the same bill in
     * mBills when the reply arrives.
     */
    private void cancelOrderRequest(int position, int BillID) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("BillID", BillID);
        NetUtils.getInstance().requestPostNet(this, "OnlineStoreHandler.ashx", "CancelOrder", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
        }.getType(), getFragmentManager(), this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<?>> response) {
                super.onSuccess(response);
                if (response.body().isSuccess(false, getFragmentManager())) {
                    showToast("订单取消成功", true);
                    // Adds the bill's amount back onto the shared HiCoin balance before the events
                    // below are posted, so their subscribers read the new balance.
                    Constant.USERINFOBEAN2.getPersonalInfo().setHiCoin(Constant.USERINFOBEAN2.getPersonalInfo().getHiCoin() + mBills.get(position).getAmount());
                    // Posts event types 1, 7 and 8 to other subscribers; this fragment itself
                    // reacts only to type 10.
                    EventBus.getDefault().post(new EventMessageBean(1));
                    EventBus.getDefault().post(new EventMessageBean(7));
                    EventBus.getDefault().post(new EventMessageBean(8));
                    // Sets the bill to state 3 locally instead of fetching again, then redraws
                    // from mBills.
                    mBills.get(position).setState(3);
                    mAdapter.replaceData(mBills);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<?>> response) {
                super.onError(response);
                loadError(response.getException(), "CancelOrder");
                // After a failure the bill and the HiCoin balance are left unchanged.
                showToast("取消订单失败，请重试", false);
            }
        });
    }

    private void confirmOrderRquest(int position, int BillID) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("BillID", BillID);
        NetUtils.getInstance().requestPostNet(this, "OnlineStoreHandler.ashx", "ConfirmOrder", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
        }.getType(), getFragmentManager(), this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<?>> response) {
                super.onSuccess(response);
                if (response.body().isSuccess(false, getFragmentManager())) {
                    showToast("订单确认成功", true);
                    EventBus.getDefault().post(new EventMessageBean(9));
                    // Sets the bill to state 2 locally after posting event 9, again without
                    // fetching the list again.
                    mBills.get(position).setState(2);
                    mAdapter.replaceData(mBills);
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
        // Asks for the next page; onError lowers PageNum again if the request fails.
        PageNum++;
        getOnderBean();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts again from the first page, so a successful reply replaces the whole list.
        PageNum = 1;
        getOnderBean();
    }

    @Override
    public void cancelOrder(int position, int BillId, View view) {
        // Forwards the tapped position and bill id to the CancelOrder request.
        cancelOrderRequest(position, BillId);
    }

    @Override
    public void confirmOrder(int position, int BillId, View view) {
        confirmOrderRquest(position, BillId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
