/*
 * Shows the Hi mall goods in a two-column grid and pages them from the GetGoods action of
 * OnlineStoreHandler.ashx. Every load goes through getShopBeans, which reads the shared PageNum,
 * Sort and search text. Refresh, the sort buttons and initData reset PageNum to 1 and replace the
 * list, while load-more increments it and appends. Typing in the search box is debounced through
 * mHandler, and an EventBus type-7 message triggers a page-1 reload; both use the request without
 * a loading dialog. The activity registers with EventBus in initView and, in onDestroy,
 * unregisters and drops pending search messages.
 */
package com.valvidex.hiwork.mine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.bean.EventMessageBean;
import com.valvidex.hiwork.bean.ShopBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.mine.adapter.ShopAdapter;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.widget.ClearEditText;
import com.valvidex.hiwork.widget.GridDividerItemDecoration;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_EntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的Hi商城
 */
public class ShopActivity extends BaseActivity implements ShopAdapter.Click, OnLoadmoreListener,
        OnRefreshListener {

    /**
     * Message code posted by the search text watcher; the handler reacts only to this value.
     */
    private final int RC_SEARCH = 0x01;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.rcy_shop)
    RecyclerView mRcyShop;
    @BindView(R.id.smart)
    SmartRefreshLayout mSmart;
    @BindView(R.id.edt_search)
    ClearEditText mEdtSearch;
    @BindView(R.id.search_right)
    ImageButton mSearchRight;
    @BindView(R.id.btn_price_up)
    Button mBtnPriceUp;
    @BindView(R.id.btn_price_down)
    Button mBtnPriceDown;

    /**
     * Created with a null list; goods reach it only through replaceData after a successful
     * response.
     */
    private ShopAdapter mShopAdapter;
    /**
     * Goods of all pages loaded so far: a page-1 response replaces it with the response list, and
     * later pages are appended to it before it is handed to the adapter again. It stays null until
     * the first page-1 response succeeds.
     */
    private List<ShopBean.Goods> mShopBeans;
    /**
     * 1-based page index sent as PageNum; each request asks for 30 goods per page.
     */
    private int PageNum;
    /**
     * Price order sent to the server: 0 when neither price button is selected, 1 for price-up, 2
     * for price-down.
     */
    private int Sort;

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; without it the type-7 reload after an
        // order would never arrive.
        EventBus.getDefault().register(this);
        setTitle("Hi商城");
        setRightGone();
        setRightText("我的订单");
        mSearchRight.setVisibility(View.GONE);
        mEdtSearch.setHint("请输入商品名称进行查找");
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        mRcyShop.setLayoutManager(mLayoutManager);
        mRcyShop.addItemDecoration(new GridDividerItemDecoration(1, R.color.bg_gray));
        mShopAdapter = new ShopAdapter(this, null, this);
        mRcyShop.setItemAnimator(new DefaultItemAnimator());
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke cancels the pending search and schedules a new one 500 ms later,
                // so typing "abc" quickly sends one request for "abc" after input pauses.
                if (mHandler.hasMessages(RC_SEARCH)) {
                    mHandler.removeMessages(RC_SEARCH);
                }
                mHandler.sendEmptyMessageDelayed(RC_SEARCH, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mRcyShop.setAdapter(mShopAdapter);
        mShopAdapter.setEmptyView(R.layout.view_load_error);
        // The refresh layout calls back into onLoadmore and onRefresh below.
        mSmart.setOnLoadmoreListener(this);
        mSmart.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // First load: page 1, unsorted, with the loading dialog because the argument is not 1.
        PageNum = 1;
        Sort = 0;
        getShopBeans(0);
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mine_shop;
    }

    @OnClick({R.id.btn_price_down, R.id.tv_right, R.id.btn_price_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Pressing price-down while Sort is 2 returns to unsorted with both buttons cleared;
            // otherwise it selects descending and clears price-up. Either way the list restarts at
            // page 1.
            case R.id.btn_price_down:
                if (Sort == 2) {
                    Sort = 0;
                    mBtnPriceUp.setSelected(false);
                    mBtnPriceDown.setSelected(false);
                } else {
                    Sort = 2;
                    mBtnPriceUp.setSelected(false);
                    mBtnPriceDown.setSelected(true);
                }
                PageNum = 1;
                getShopBeans(0);
                break;
            case R.id.tv_right:
                startActivity(MyOrderActivity.class);
                break;
            // Mirrors price-down with Sort 1; price-down is always deselected afterwards, so at
            // most one button shows as selected.
            case R.id.btn_price_up:
                if (Sort == 1) {
                    Sort = 0;
                    mBtnPriceUp.setSelected(false);
                } else {
                    Sort = 1;
                    mBtnPriceUp.setSelected(true);
                }
                mBtnPriceDown.setSelected(false);
                PageNum = 1;
                getShopBeans(0);
                break;
            default:
                break;
        }
    }

    /**
     * Created during activity construction on the main thread, so messages run on the UI thread
     * and read the search text as it is when the delay ends.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RC_SEARCH) {
                PageNum = 1;
                // Search restarts at page 1 with the current Sort and uses the request without a
                // loading dialog.
                getShopBeans(1);
            }
        }
    };

    /**
     * isError selects the callback: 1 uses the plain entity callback with no dialog, and any other
     * value uses the dialog callback. Both handle success the same way, but only the dialog
     * variant steps PageNum back on error.
     */
    private void getShopBeans(int isError) {
        JsonObject params = new JsonObject();
        params.addProperty("State", 3);
        params.addProperty("Sort", Sort);
        params.addProperty("PageNum", PageNum);
        params.addProperty("PageSize", 30);
        params.addProperty("SearchKeyWord", mEdtSearch.getText().toString());
        if (isError == 1) {
            NetUtils.getInstance().requestPostNet(this, "OnlineStoreHandler.ashx", "GetGoods", params,
                    new FreeUI_EntityCallBack<BaseResponseBean<ShopBean>>(new TypeToken<BaseResponseBean<ShopBean>>() {
                    }.getType()) {
                        @Override
                        public void onSuccess(Response<BaseResponseBean<ShopBean>> response) {
                            if (response.body() != null) {
                                if (response.body().isSuccess(true, getSupportFragmentManager())) {
                                    // Page 1 replaces the list with the response goods. Otherwise
                                    // an empty page shows a "no more data" toast and keeps the
                                    // list, and a non-empty page is appended.
                                    if (PageNum == 1) {
                                        mShopBeans = response.body().getResponse().getBody().getGoods();
                                        mShopAdapter.replaceData(mShopBeans);
                                    } else {
                                        if (response.body().getResponse().getBody().getGoods().size() == 0) {
                                            showToast("没有更多数据了！", false);
                                        } else {
                                            mShopBeans.addAll(response.body().getResponse().getBody().getGoods());
                                            mShopAdapter.replaceData(mShopBeans);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Response<BaseResponseBean<ShopBean>> response) {
                            super.onError(response);
                            loadError(response.getException(), "GetGoods");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Both indicators are stopped whichever gesture started the request,
                            // after success and error alike.
                            mSmart.finishLoadmore(true);
                            mSmart.finishRefresh(true);
                        }
                    });
        } else {
            NetUtils.getInstance().requestPostNet(this, "OnlineStoreHandler.ashx", "GetGoods", params,
                    new FreeUI_DialogEntityCallBack<BaseResponseBean<ShopBean>>(new TypeToken<BaseResponseBean<ShopBean>>() {
                    }.getType(), getSupportFragmentManager(), this) {
                        @Override
                        public void onSuccess(Response<BaseResponseBean<ShopBean>> response) {
                            if (response.body() != null) {
                                if (response.body().isSuccess(true, getSupportFragmentManager())) {
                                    if (PageNum == 1) {
                                        mShopBeans = response.body().getResponse().getBody().getGoods();
                                        mShopAdapter.replaceData(mShopBeans);
                                    } else {
                                        if (response.body().getResponse().getBody().getGoods().size() == 0) {
                                            showToast("没有更多数据了！", false);
                                        } else {
                                            mShopBeans.addAll(response.body().getResponse().getBody().getGoods());
                                            mShopAdapter.replaceData(mShopBeans);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Response<BaseResponseBean<ShopBean>> response) {
                            super.onError(response);
                            // Undoes the increment from onLoadmore: a failing page 3 sets PageNum
                            // back to 2, so the next load-more asks for page 3 again. Page 1 is
                            // never decremented.
                            if (PageNum > 1) {
                                PageNum--;
                            }
                            loadError(response.getException(), "GetGoods");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            mSmart.finishLoadmore(true);
                            mSmart.finishRefresh(true);
                        }
                    });
        }
    }

    @Override
    public void exchange(int position, View view) {
        // position indexes mShopBeans, which matches the adapter's data after each replaceData.
        // Goods with stock 0 or less show a dialog instead of opening the order screen.
        if (mShopBeans.get(position).getGoodsStock() > 0) {
            Bundle bundle = new Bundle();
            // The whole goods object goes under "data"; ShopOrderActivity reads it back with
            // getSerializableExtra("data").
            bundle.putSerializable("data", mShopBeans.get(position));
            startActivity(ShopOrderActivity.class, bundle);
        } else {
            showFileDialog("商品库存不够，无法兑换！");
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventMessage(EventMessageBean eventMessageBean) {
        // ShopOrderActivity posts type 7 after a successful order. The goods are then reloaded from
        // page 1 in the current sort without a loading dialog.
        if (eventMessageBean.getType() == 7) {
            PageNum = 1;
            getShopBeans(1);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Incremented before the request; the dialog callback's onError steps it back if that page
        // fails.
        PageNum++;
        getShopBeans(0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1 and keeps the current sort and search text.
        PageNum = 1;
        getShopBeans(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops any pending debounced search so no request starts after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

}
