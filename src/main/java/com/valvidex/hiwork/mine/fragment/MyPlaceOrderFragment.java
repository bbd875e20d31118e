/*
 * Shows a paged list of the user's bills from the "GetMyBills" action (sent with State 0) and lets
 * the user cancel one. initView registers the fragment on EventBus and wires the adapter and
 * pull-to-refresh listeners. initData, pull-down and a type-8 event all reset PageNum to 1 before
 * calling getOnderBean; pull-up raises PageNum first. Page 1 replaces mBills and later pages are
 * appended to it, while a failed request steps PageNum back. A successful cancel credits the
 * bill's amount to the cached HiCoin balance, posts events 1, 7 and 10, and removes the row from
 * both mBills and the adapter.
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

/**
 * The fragment is its own refresh, load-more and adapter-click listener, so the SmartRefreshLayout
 * and MyOrderAdapter call straight back into the methods below.
 */
public class MyPlaceOrderFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener, MyOrderAdapter.Click {
    @BindView(R.id.rcy_my_order)
    RecyclerView mRcyMyOrder;
    @BindView(R.id.smart)
    SmartRefreshLayout mSmart;
    private int SearchType = 0;
    private MyOrderAdapter mAdapter;
    /**
     * One-based page index sent as "PageNum". Refresh sets it to 1 and load-more raises it;
     * onError lowers it again but never below 1.
     */
    private int PageNum;
    private boolean isUIVisible;
    private boolean isLoading = false;
    /**
     * Stays null until a page arrives. Adapter positions index into it, so it must hold the same
     * rows, in the same order, as the adapter.
     */
    private List<MyOderBean.Bills> mBills;

    /**
     * The search type is stored directly on the new instance before the fragment is attached.
     */
    public static MyPlaceOrderFragment createNewInstance(int searchType) {
        MyPlaceOrderFragment fragment = new MyPlaceOrderFragment();
        fragment.SearchType = searchType;
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine_my_order;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroyView. Without that, events would keep reaching
        // this fragment after its views were cleared.
        EventBus.getDefault().register(this);
        mRcyMyOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data, so the error layout set as its empty view shows until
        // the first non-empty page is loaded.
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
     * POSTING runs the handler on the thread that posted the event, so the reload starts from
     * there.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventMessage(EventMessageBean bean) {
        // Events of any other type are ignored.
        if (bean.getType() == 8) {
            // Reloads from page 1, so the list is replaced.
            PageNum = 1;
            getOnderBean();
        }
    }

    private void getOnderBean() {
        JsonObject jsonObject = new JsonObject();
        // For example, the second page sends {"PageNum":2,"PageSize":30,"State":0,"TimeRange":6}.
        jsonObject.addProperty("PageNum", PageNum);
        jsonObject.addProperty("PageSize", 30);
        jsonObject.addProperty("State", 0);
        jsonObject.addProperty("TimeRange", 6);
        NetUtils.getInstance().requestPostNet(this, "OnlineStoreHandler.ashx", "GetMyBills", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<MyOderBean>>(new TypeToken<BaseResponseBean<MyOderBean>>() {
        }.getType(), getFragmentManager(), this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<MyOderBean>> response) {
                super.onSuccess(response);
                if (response.body().isSuccess(true, getFragmentManager())) {
                    // Page 1 takes the server's list as mBills. Later pages append to it, and the
                    // whole list is handed to the adapter again. For example, a first page of 30
                    // rows followed by a second of 12 leaves 42 rows.
                    if (PageNum == 1) {
                        mBills = response.body().getResponse().getBody().getBills();
                        mAdapter.replaceData(mBills);
                    } else {
                        // An empty later page only shows a toast. PageNum is not lowered here, so
                        // a further load-more asks for the next page number.
                        if (response.body().getResponse().getBody().getBills().size() == 0) {
                            showShortToast("没有更多数据了！");
                        } else {
                            // mBills is still null if page 1 never loaded successfully, so a fresh
                            // list is made before appending.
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
                // A load-more that fails going from page 1 to page 2 puts PageNum back to 1, so
                // the next pull retries page 2. A failed page-1 request leaves PageNum at 1.
                if (PageNum > 1) {
                    PageNum--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The callback can finish after the view is unbound and mSmart is cleared. Both
                // indicators are stopped because the same request serves pull-down and pull-up.
                if (mSmart != null) {
                    mSmart.finishLoadmore();
                    mSmart.finishRefresh();
                }

            }
        });

    }

    /**
     * posion is the adapter position of the tapped row. It must still point at the same bill in
     * mBills when the response arrives.
     */
    private void cancelOrderRequest(int posion, int BillID) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("BillID", BillID);
        NetUtils.getInstance().requestPostNet(this, "OnlineStoreHandler.ashx", "CancelOrder", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
        }.getType(), getFragmentManager(), this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<?>> response) {
                super.onSuccess(response);
                if (response.body().isSuccess(false, getFragmentManager())) {
                    showToast("订单取消成功", true);
                    // The amount is read from mBills before the row is removed below. Removing it
                    // first would credit the amount of the next bill.
                    Constant.USERINFOBEAN2.getPersonalInfo().setHiCoin(Constant.USERINFOBEAN2.getPersonalInfo().getHiCoin()+ mBills.get(posion).getAmount());
                    EventBus.getDefault().post(new EventMessageBean(1));
                    EventBus.getDefault().post(new EventMessageBean(7));
                    EventBus.getDefault().post(new EventMessageBean(10));
                    // The row is removed from both mBills and the adapter so their positions stay
                    // aligned for later clicks.
                    mBills.remove(posion);
                    mAdapter.remove(posion);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<?>> response) {
                super.onError(response);
                loadError(response.getException(), "CancelOrder");
                showToast("取消订单失败，请重试", false);
            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is advanced before the request and is rolled back if the request fails.
        PageNum++;
        getOnderBean();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        PageNum = 1;
        getOnderBean();
    }

    /**
     * Confirming has no action on this screen; only cancelling sends a request.
     */
    @Override
    public void confirmOrder(int position, int BillID, View view) {

    }

    @Override
    public void cancelOrder(int posion, int BillID, View view) {
        cancelOrderRequest(posion, BillID);
    }


    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in initView.
        EventBus.getDefault().unregister(this);
    }
}
