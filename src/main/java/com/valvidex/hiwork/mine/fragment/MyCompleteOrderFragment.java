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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists orders for the State given to createNewInstance, paging GetMyBills thirty at a time
 * through pull-to-refresh and load-more. The first load, a refresh and any EventBus message of
 * type 10 set PageNum to 1 and replace the list. Load-more raises PageNum and appends the new
 * bills, and a failed later page lowers it again. It registers on EventBus when the view is set up
 * and unregisters when the view is destroyed. Cancel and confirm taps from the adapter reach empty
 * methods and send nothing.
 */
public class MyCompleteOrderFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener, MyOrderAdapter.Click {
    @BindView(R.id.rcy_my_order)
    RecyclerView mRcyMyOrder;
    /**
     * Built with no data in initView; each successful page hands it mBills.
     */
    private MyOrderAdapter mAdapter;
    @BindView(R.id.smart)
    SmartRefreshLayout mSmart;

    /**
     * One-based page index shared by the gesture handlers and the request callback.
     */
    private int PageNum;
    private boolean isUIVisible;
    /**
     * Sent as State with every GetMyBills request; the factory sets it once.
     */
    private int SearchType = 0;
    private List<MyOderBean.Bills> mBills;
    private boolean isLoading = false;

    public static MyCompleteOrderFragment createNewInstance(int searchStatus) {
        MyCompleteOrderFragment fragment = new MyCompleteOrderFragment();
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
        // Must stay matched with the unregister in onDestroyView, because EventBus throws when an
        // already registered subscriber registers again.
        EventBus.getDefault().register(this);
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
     * Delivered on the posting thread; only type 10 acts, reloading the first page, and other
     * types fall through.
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
     * Builds the request from PageNum at call time; on reply PageNum decides whether the list is
     * replaced or extended.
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
                    // On page 1 the reply's list itself becomes mBills, so later pages are
                    // appended into it.
                    if (PageNum == 1) {
                        mBills = response.body().getResponse().getBody().getBills();
                        mAdapter.replaceData(mBills);
                    } else {
                        // A later page with no bills leaves the list alone and only shows a
                        // no-more-data toast.
                        if (response.body().getResponse().getBody().getBills().size() == 0) {
                            showShortToast("没有更多数据了！");
                        } else {
                            // mBills stays null when page 1 has never succeeded; a later page then
                            // starts a new list.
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
                // Steps back so the same page is requested on the next load-more; after a failure
                // on page 4, PageNum is 3 and the next swipe asks for 4.
                if (PageNum > 1) {
                    PageNum--;
                }
                loadError(response.getException(), "GetMyBills");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // mSmart is null once the binding is released, so a reply after the view is gone
                // skips the UI; both finish calls run because either gesture may be active.
                if (null != mSmart) {
                    mSmart.finishLoadmore();
                    mSmart.finishRefresh();
                }

            }
        });
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Moves to the next page; onError moves back if it fails.
        PageNum++;
        getOnderBean();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts at page 1, replacing the list on success.
        PageNum = 1;
        getOnderBean();
    }

    @Override
    public void cancelOrder(int position, int BillId, View view) {
    }


    @Override
    public void confirmOrder(int position, int BillId, View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
