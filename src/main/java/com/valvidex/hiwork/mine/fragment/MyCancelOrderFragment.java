/*
 * Lists orders filtered by the State value given to createNewInstance, paging GetMyBills thirty at
 * a time with pull-to-refresh and load-more. The first load and a refresh set PageNum to 1 and
 * replace the list. Load-more raises PageNum and appends, and a failed load-more lowers it again.
 * It does not subscribe to EventBus, so it reloads only on its own gestures. The adapter's cancel
 * and confirm callbacks have empty bodies here, so those taps send no request.
 */
package com.valvidex.hiwork.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment;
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

public class MyCancelOrderFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener, MyOrderAdapter.Click {

    @BindView(R.id.rcy_my_order)
    RecyclerView mRcyMyOrder;
    /**
     * Created in initView with no data; it is given mBills after each successful page.
     */
    private MyOrderAdapter mAdapter;
    @BindView(R.id.smart)
    SmartRefreshLayout mSmart;

    /**
     * One-based page index; reset by refresh, raised by load-more, lowered after a failed later
     * page.
     */
    private int PageNum;
    private boolean isUIVisible;
    /**
     * Sent as State in every GetMyBills request; set once by the factory.
     */
    private int SearchType = 0;
    private List<MyOderBean.Bills> mBills;
    private boolean isLoading = false;

    public static MyCancelOrderFragment createNewInstance(int searchStatus) {
        MyCancelOrderFragment fragment = new MyCancelOrderFragment();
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

    /**
     * The request carries the PageNum current when it is built, and the callback checks PageNum
     * again on reply to decide whether to replace or append.
     */
    private void getOnderBean() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PageNum", PageNum);
        jsonObject.addProperty("PageSize", 30);
        jsonObject.addProperty("State", SearchType);
        jsonObject.addProperty("TimeRange", 6);
        NetUtils.getInstance().requestPostNet(this, "OnlineStoreHandler.ashx", "GetMyBills", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<MyOderBean>>(new TypeToken<BaseResponseBean<MyOderBean>>() {
        }.getType(), getFragmentManager(), this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<MyOderBean>> response) {
                super.onSuccess(response);
                if (response.body().isSuccess(true, getFragmentManager())) {
                    if (PageNum == 1) {
                        // Page 1 becomes mBills as received, so later pages are added into that
                        // list object.
                        mBills = response.body().getResponse().getBody().getBills();
                        mAdapter.replaceData(mBills);
                    } else {
                        // An empty later page changes nothing on screen and only shows a
                        // no-more-data toast.
                        if (response.body().getResponse().getBody().getBills().size() == 0) {
                            showShortToast("没有更多数据了！");
                        } else {
                            // Covers a load-more that succeeds after page 1 never loaded, when
                            // mBills is still null.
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
                // Lowers PageNum so the failed page is requested again next time: a failure on
                // page 2 returns it to 1.
                if (PageNum > 1) {
                    PageNum--;
                }
                loadError(response.getException(), "GetMyBills");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The view binding may already have nulled mSmart if the view was destroyed before
                // the reply; both calls run because either gesture may have started the request.
                if (null != mSmart) {
                    mSmart.finishLoadmore();
                    mSmart.finishRefresh();
                }

            }
        });
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Requests the following page; onError undoes this if it fails.
        PageNum++;
        getOnderBean();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Goes back to page 1, so a successful reply replaces the list.
        PageNum = 1;
        getOnderBean();
    }

    @Override
    public void cancelOrder(int position, int BillId, View view) {
    }


    @Override
    public void confirmOrder(int position, int BillId, View view) {

    }

}
