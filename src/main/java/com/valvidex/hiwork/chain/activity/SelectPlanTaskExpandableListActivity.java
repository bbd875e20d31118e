/*
 * Shows a paged, searchable tree of project plans and their tasks loaded from GetMyProjTaskVer2,
 * and returns the task the user picks to the caller. The first load, pull-to-refresh, load-more
 * and the reload after a new task is created all call getPlanTask with type 1, which uses
 * FreeUI_DialogEntityCallBack. The debounced search calls it with type 0, which uses
 * FreeUI_EntityCallBack. PageNum is state shared by these paths: a fresh load sets it to 1 and
 * load-more raises it first. Page 1 replaces mProjTasks, later pages are appended, and the whole
 * list is rebuilt into new nodes for the adapter. select, the PlanTaskContentProvider.Click
 * callback, returns the chosen task under "data" with RESULT_OK and finishes.
 */
package com.valvidex.hiwork.chain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.bean.ProjTaskVer2Bean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.chain.adapter.tree.PlanTaskNodeAdapter;
import com.valvidex.hiwork.chain.adapter.tree.provider.PlanTaskContentProvider;
import com.valvidex.hiwork.home.activity.NewlyWorkTaskActivity;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.widget.ClearEditText;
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

import java.util.ArrayList;
import java.util.List;

public class SelectPlanTaskExpandableListActivity extends BaseActivity
        implements OnLoadmoreListener, OnRefreshListener, PlanTaskContentProvider.Click{
    @BindView(R.id.edt_search)
    ClearEditText mEdtSearch;
    @BindView(R.id.search_right)
    ImageButton mSearchRight;
    @BindView(R.id.rcy_select_plan_task)
    RecyclerView mRcySelectPlanTask;
    @BindView(R.id.smart)
    SmartRefreshLayout mSmart;
    /**
     * Message code for the pending search. It has the same value as REQUEST_CREATE_TASK, but that
     * one is an activity request code, so the two never meet.
     */
    private final int RC_SEARCH = 1;

    /**
     * 1-based page index sent as "PageNum". initData, onRefresh and regain reset it to 1,
     * onLoadmore raises it before requesting, and the dialog branch's onError lowers it again.
     */
    private int PageNum;
    private int PageSize = 30;
    /**
     * Request code for NewlyWorkTaskActivity. onActivityResult must match it to reload the list.
     */
    public static final int REQUEST_CREATE_TASK = 1;

    private PlanTaskNodeAdapter planTaskNodeAdapter;

    /**
     * Plans gathered across all loaded pages. After each successful response they are copied into
     * a new node list for the adapter.
     */
    private List<ProjTaskVer2Bean.ProjPlans> mProjTasks = new ArrayList<>();
    private List<BaseNode> mBaseNodes;

    // Debounced search: reloads the first page once typing pauses
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RC_SEARCH) {
                // Type 0 takes the branch that builds FreeUI_EntityCallBack instead of the dialog
                // callback, which receives the fragment manager and this activity.
                regain(0);
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chain_select_task_expand;
    }

    @Override
    protected void initView() {
        setTitle("选择项目任务");
        // The right-hand title text is the create-task button. The tv_right click binding routes
        // it to onViewClicked.
        setRightText(getString(R.string.chain_new_task_short));
        mSearchRight.setVisibility(View.GONE);
        mEdtSearch.setHint("请输入项目任务标题查找");
        mSmart.setOnRefreshListener(this);
        mSmart.setOnLoadmoreListener(this);

        planTaskNodeAdapter = new PlanTaskNodeAdapter(this);

        mRcySelectPlanTask.setLayoutManager(new LinearLayoutManager(this));
        mRcySelectPlanTask.setAdapter(planTaskNodeAdapter);
        planTaskNodeAdapter.setEmptyView(R.layout.view_load_error);

        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke cancels the queued search and schedules a new one 500 ms later.
                // Three characters typed 200 ms apart therefore send one request, 500 ms after the
                // last character.
                if (mHandler.hasMessages(RC_SEARCH)) {
                    mHandler.removeMessages(RC_SEARCH);
                }
                mHandler.sendEmptyMessageDelayed(RC_SEARCH, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        // The first load shows page 1 through the dialog branch.
        PageNum = 1;
        getPlanTask(1);
    }

    /**
     * Both branches send the same request body and differ only in the callback type. Any type
     * other than 0 falls to the default branch.
     */
    private void getPlanTask(int type) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PageNum", PageNum);
        jsonObject.addProperty("PageSize", PageSize);
        // The current search text goes into every request, so refresh and load-more keep the
        // active filter.
        jsonObject.addProperty("SearchKeyWord", mEdtSearch.getText().toString());
        jsonObject.addProperty("TaskState", 2);
        jsonObject.addProperty("TimeRange", 6);
        switch (type) {
            case 0:
                NetUtils.getInstance().requestPostNet(this, "ProjTaskHandler.ashx", "GetMyProjTaskVer2", jsonObject, new FreeUI_EntityCallBack<BaseResponseBean<ProjTaskVer2Bean>>(new TypeToken<BaseResponseBean<ProjTaskVer2Bean>>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<ProjTaskVer2Bean>> response) {
                        if (response.body() != null) {
                            if (response.body().isSuccess(true, getSupportFragmentManager())){
                                ProjTaskVer2Bean bean = response.body().getResponse().getBody();
                                // Page 1 points mProjTasks at the response's own list. Later pages
                                // append to whichever list that is.
                                if (PageNum == 1) {
                                    mProjTasks = bean.getProjPlans();
                                } else {
                                    // An empty later page only shows a toast and leaves the list
                                    // unchanged. PageNum keeps its raised value here, so the next
                                    // load-more asks for the page after it.
                                    if(bean.getProjPlans().size()==0){
                                        showToast("没有更多数据了！", false);
                                    }else{
                                        mProjTasks.addAll(bean.getProjPlans());
                                    }
                                }
                                // A new node list is built on every success, so replaceData
                                // receives every plan loaded so far and not just the new page.
                                mBaseNodes = new ArrayList<>();
                                mBaseNodes.addAll(mProjTasks);
                                planTaskNodeAdapter.replaceData(mBaseNodes);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<ProjTaskVer2Bean>> response) {
                        super.onError(response);
                        loadError(response.getException(),"GetMyProjTaskVer2");
                    }

                    @Override
                    public void onFinish() {
                        // In this branch both refresh indicators are stopped once the request
                        // ends, whatever its outcome.
                        super.onFinish();
                        mSmart.finishLoadmore();
                        mSmart.finishRefresh();
                    }
                });
                break;
            default:
                NetUtils.getInstance().requestPostNet(this, "ProjTaskHandler.ashx", "GetMyProjTaskVer2", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<ProjTaskVer2Bean>>(new TypeToken<BaseResponseBean<ProjTaskVer2Bean>>() {
                }.getType(), getSupportFragmentManager(), this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<ProjTaskVer2Bean>> response) {
                        // The superclass handler runs first, then the indicators are stopped
                        // before the body is parsed.
                        super.onSuccess(response);
                        mSmart.finishLoadmore();
                        mSmart.finishRefresh();
                        if (response.body() != null) {
                            if (response.body().isSuccess(true, getSupportFragmentManager())){
                                ProjTaskVer2Bean bean = response.body().getResponse().getBody();
                                if (PageNum == 1) {
                                    mProjTasks = bean.getProjPlans();
                                }else {
                                    // Appending happens before the size check. An empty page adds
                                    // nothing, and the toast follows.
                                    mProjTasks.addAll(bean.getProjPlans());
                                    if (bean.getProjPlans().size() == 0){
                                        showToast("没有更多数据了！", false);
                                    }
                                }
                                mBaseNodes = new ArrayList<>();
                                mBaseNodes.addAll(mProjTasks);
                                planTaskNodeAdapter.replaceData(mBaseNodes);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<ProjTaskVer2Bean>> response) {
                        super.onError(response);
                        // In this branch the indicators are stopped in onSuccess and here, in onError.
                        mSmart.finishLoadmore();
                        mSmart.finishRefresh();
                        loadError(response.getException(),"GetMyProjTaskVer2");
                        // This undoes the increment made by onLoadmore, so a retry asks for the
                        // same page. For example, if page 3 fails, PageNum drops to 2 and the next
                        // load-more requests 3 again. It never goes below 1.
                        if (PageNum > 1) {
                            PageNum--;
                        }
                    }
                });
                break;
        }
    }

    /**
     * Restarts from page 1. The type only chooses which callback branch getPlanTask uses.
     */
    private void regain(int type) {
        PageNum = 1;
        getPlanTask(type);
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // The int 1 is passed under "data" to NewlyWorkTaskActivity. The request code sends its
        // result back to onActivityResult.
        bundle.putInt("data",1);
        startActivityForResult(NewlyWorkTaskActivity.class, REQUEST_CREATE_TASK, bundle);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is raised before the request is built, so the body already carries the next
        // page number.
        PageNum++;
        getPlanTask(1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        PageNum = 1;
        getPlanTask(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a task is created, the list is requested again through the dialog callback, with
        // PageNum reset to the first page.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CREATE_TASK){
            regain(1);
        }
    }

    @Override
    public void select(ProjTaskVer2Bean.ProjPlans.ProjTasks projTasks) {
        // The launching intent is reused as the result, so its existing extras travel back
        // together with the chosen task.
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", projTasks);
        intent.putExtras(bundle);
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // Drops any queued search message, so a delayed regain cannot fire after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
