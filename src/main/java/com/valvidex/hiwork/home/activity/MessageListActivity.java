/*
 * Pages through report messages fetched from the server, thirty at a time, in a list with
 * pull-to-refresh and load-more. PageNum is the shared state: initData and onRefresh set it to 1,
 * onLoadmore increments it, and GetNodeReportMessage sends it in each request. The callback
 * replaces the rows on page 1 and appends them on later pages. It lowers PageNum again when a
 * load-more fails and stops both the refresh and the load-more indicators when a request finishes.
 */
package com.valvidex.hiwork.home.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.bean.MessageListBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.home.adapter.MessageListAdapter;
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

public class MessageListActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.rcy_message_list)
    RecyclerView mRcyMessageList;
    @BindView(R.id.mSmart)
    SmartRefreshLayout mSmart;
    private MessageListAdapter mAdaapter;
    /**
     * 1-based number of the page most recently requested; it is sent as the PageNum property.
     */
    private int PageNum;
    /**
     * Rows gathered across pages; the page-1 response replaces this reference with its own list,
     * and later pages append to it.
     */
    List<MessageListBean.MessageList> mMessageLists = new ArrayList<>();

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home_message_list;
    }

    @Override
    protected void initView() {
        setTitle("消息列表");
        setRightGone();

        mAdaapter = new MessageListAdapter(null);
        mRcyMessageList.setLayoutManager(new LinearLayoutManager(this));
        mRcyMessageList.setAdapter(mAdaapter);
        mAdaapter.setEmptyView(R.layout.view_load_error);

        mSmart.setOnLoadmoreListener(this);
        mSmart.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        PageNum = 1;
        GetNodeReportMessage();
    }

    private void GetNodeReportMessage() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PageNum", PageNum);
        // The page size is fixed at 30, whatever the page number.
        jsonObject.addProperty("PageSize", 30);
        NetUtils.getInstance()
                .requestPostNet(this, "PushMessageHandler.ashx", "GetNodeReportMessage", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<MessageListBean>>(new TypeToken<BaseResponseBean<MessageListBean>>() {
                }.getType(), getSupportFragmentManager(), this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<MessageListBean>> response) {
                        super.onSuccess(response);
                        // Rows change only when isSuccess returns true; any other body leaves the
                        // list as it was.
                        if (response.body().isSuccess(true,getSupportFragmentManager())) {
                            MessageListBean messageListBean = response.body().getResponse().getBody();
                            if (PageNum == 1) {
                                mMessageLists = messageListBean.getMessages();
                                mAdaapter.replaceData(mMessageLists);
                            } else {
                                // An empty later page shows a toast and leaves PageNum advanced,
                                // so after page 3 comes back empty the next load-more requests
                                // page 4.
                                if (messageListBean.getMessages().size() == 0) {
                                    showShortToast("没有更多数据了！");
                                } else {
                                    mMessageLists.addAll(messageListBean.getMessages());
                                    mAdaapter.replaceData(mMessageLists);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<MessageListBean>> response) {
                        super.onError(response);
                        // Undoes the increment from onLoadmore so a retry asks for the same page:
                        // failing on page 3 returns PageNum to 2, and the next load-more requests
                        // 3 again. Page 1 is never lowered.
                        if (PageNum > 1) {
                            PageNum--;
                        }
                        loadError(response.getException(),"GetNodeReportMessage");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both indicators are stopped after success or error, so whichever gesture
                        // started the request ends its animation.
                        mSmart.finishLoadmore();
                        mSmart.finishRefresh();
                    }
                });

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        PageNum++;
        GetNodeReportMessage();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing empties the gathered rows first; the page-1 response then replaces the list
        // reference in any case.
        PageNum = 1;
        if (mMessageLists == null) {
            mMessageLists = new ArrayList<>();
        } else {
            mMessageLists.clear();
        }
        GetNodeReportMessage();
    }
}
