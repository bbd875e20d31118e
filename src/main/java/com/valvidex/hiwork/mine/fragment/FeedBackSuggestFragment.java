/*
 * Shows a paged list of suggestions fetched from the server for the search type chosen at
 * creation, with pull-to-refresh and load-more. PageNum is the shared cursor: initData, refresh
 * and a type-5 event reset it to 1, load-more increments it, and a failed page above 1 rolls it
 * back, and each of these then calls requestSuggestList. A page-1 response replaces the list held
 * in suggests, later pages append to it, and the whole list is pushed to the adapter each time.
 * Tapping a row opens SuggestDescActivity with that suggestion.
 */
package com.valvidex.hiwork.mine.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment;
import com.valvidex.hiwork.bean.EventMessageBean;
import com.valvidex.hiwork.bean.SuggestBean;
import com.valvidex.hiwork.bean.SuggestListBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.home.activity.SuggestDescActivity;
import com.valvidex.hiwork.home.adapter.FeedBackSuggestListAdapter;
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

public class FeedBackSuggestFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.rcy_feedback_suggest)
    RecyclerView mRcyFeedBackSuggest;
    @BindView(R.id.smartrefrengLayout)
    SmartRefreshLayout mSmart;
    private FeedBackSuggestListAdapter mFeedBackSuggestListAdapter;
    /**
     * Null until the first refresh or page-1 response. After a page-1 response it is the list the
     * server returned.
     */
    private List<SuggestBean> suggests;

    private int PageNum;
    /**
     * Sent as the request's SearchType. Only createNewInstance sets it; otherwise it stays 0.
     */
    private int SearchType = 0;

    /**
     * The type is stored only in the field, so it is set here rather than through the fragment's
     * arguments.
     */
    public static FeedBackSuggestFragment createNewInstance(int type) {
        FeedBackSuggestFragment feedBackSuggestFragment = new FeedBackSuggestFragment();
        feedBackSuggestFragment.SearchType = type;
        return feedBackSuggestFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine_feedback_suggest;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mRcyFeedBackSuggest.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcyFeedBackSuggest.setItemAnimator(new DefaultItemAnimator());
        // Starts with no data, so the error layout serves as the empty view until a page arrives.
        mFeedBackSuggestListAdapter = new FeedBackSuggestListAdapter(null, getContext());
        mRcyFeedBackSuggest.setAdapter(mFeedBackSuggestListAdapter);
        mFeedBackSuggestListAdapter.setEmptyView(R.layout.view_load_error);
        mSmart.setOnRefreshListener(this);
        mSmart.setOnLoadmoreListener(this);
        // The position indexes the adapter's current data, and the whole SuggestBean is passed as
        // a Serializable under the key SuggestBean.
        mFeedBackSuggestListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("SuggestBean", mFeedBackSuggestListAdapter.getData().get(position));
            startActivity(SuggestDescActivity.class, bundle);
        });
    }

    @Override
    protected void initData() {
        PageNum = 1;
        requestSuggestList();
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventMessage(EventMessageBean event) {
        // Only type 5 triggers a reload from page 1, and it runs on whatever thread posted the
        // event.
        if (event.getType() == 5) {
            PageNum = 1;
            requestSuggestList();
        }
    }

    /**
     * Requests page PageNum of 30 rows, with the current SearchType, an empty keyword and a time
     * range value of 6.
     */
    public void requestSuggestList() {
        JsonObject object = new JsonObject();
        object.addProperty("PageNum", PageNum);
        object.addProperty("PageSize", 30);
        object.addProperty("SearchType", SearchType);
        object.addProperty("SearchKeyWord", "");
        object.addProperty("TimeRange", 6);
        NetUtils.getInstance().requestPostNet(this, "SuggestHandler.ashx", "GetSuggest", object, new FreeUI_DialogEntityCallBack<BaseResponseBean<SuggestListBean>>(new TypeToken<BaseResponseBean<SuggestListBean>>() {
        }.getType(), getFragmentManager(), FeedBackSuggestFragment.this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<SuggestListBean>> response) {
                super.onSuccess(response);
                if (response.body().isSuccess(true, getFragmentManager())) {
                    if (PageNum == 1) {
                        suggests = response.body().getResponse().getBody().getMessages();
                        mFeedBackSuggestListAdapter.replaceData(suggests);
                    } else {
                        // An empty later page means the end of the list. PageNum stays on that
                        // empty page number, so a load-more after an empty page 3 asks for page 4.
                        if (response.body().getResponse().getBody().getMessages().size() == 0) {
                            showShortToast("没有更多数据了！");
                        } else {
                            suggests.addAll(response.body().getResponse().getBody().getMessages());
                            mFeedBackSuggestListAdapter.replaceData(suggests);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<SuggestListBean>> response) {
                super.onError(response);
                loadError(response.getException(), "GetSuggest");
                // Rolling back lets the next load-more retry the same page: a failure on page 3
                // resets PageNum to 2, and the next load-more requests page 3 again.
                if (PageNum > 1) {
                    PageNum--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish follows both success and error, so whichever indicator is spinning is
                // stopped either way.
                mSmart.finishLoadmore();
                mSmart.finishRefresh();
            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        ++PageNum;
        requestSuggestList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        PageNum = 1;
        // Clears the old list before the page-1 request, though a successful response then
        // replaces the reference.
        if (suggests == null) {
            suggests = new ArrayList<>();
        } else {
            suggests.clear();
        }
        requestSuggestList();
    }
}
