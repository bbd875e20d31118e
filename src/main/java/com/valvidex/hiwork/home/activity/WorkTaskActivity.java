/*
 * Shows the task list of one work plan received through the intent, filtered by type, state, time
 * range and a title keyword, and loaded 30 rows per request. initView wires the pull-to-refresh
 * and load-more listeners and a 500 ms debounced search. initData reads the plan, builds the three
 * filter lists and loads page 1. Every filter change, search, refresh or new-task result goes
 * through regain, which restarts at page 1; load-more only advances PageNum, and a failed request
 * rolls it back. getTaskData posts the current filter state to GetProjTask: page 1 replaces
 * taskBeanList, later pages append to it, and the detail screen's result patches one row by
 * position.
 */
package com.valvidex.hiwork.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.WorkPlansBean;
import com.valvidex.hiwork.bean.WorkTasksBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.home.adapter.WorkTaskAdapter;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.utils.PopUtils;
import com.valvidex.hiwork.widget.ClearEditText;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_EntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralPop;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

//项目下面的任务列表
public class WorkTaskActivity extends BaseActivity
        implements OnLoadmoreListener, OnRefreshListener {
    private final int RC_SEARCH = 1;

    @BindView(R.id.sRefresh)
    SmartRefreshLayout refreshLy;
    @BindView(R.id.task_Rv)
    RecyclerView taskRv;

    //设置全部的PopWindow（状态）
    private FreeUI_GeneralPop mStatePop;
    //设置全部的PopWindow（时间）
    private FreeUI_GeneralPop mTimePop;
    //类型弹框
    private FreeUI_GeneralPop mTypePop;
    private WorkTaskAdapter adapter;
    private WorkPlansBean.WorkPlanInfo workPlanBean;
    /**
     * Holds every page loaded so far and is the list the adapter shows. It is replaced on page 1
     * and appended on later pages, and the item click reads from it by adapter position, so both
     * must stay in the same order.
     */
    private List<WorkTasksBean.TaskBean> taskBeanList;
    /**
     * Filter labels. Index 0 is always "全部" because it is inserted at the front, and the selected
     * index is sent to the server unchanged.
     */
    private List<String> typeList;
    private List<String> stateList;
    private List<String> timeList;

    /**
     * Index into stateList, sent as TaskState. The default 0 selects "全部".
     */
    private int  statePostion = 0;
    /**
     * Index into typeList, sent as SearchType. It defaults to 0, the "全部" entry.
     */
    private int typePostion;
    /**
     * Sent as TimeRange. The "全部" entry at index 0 maps to 6, not 0, while indexes 1 to 5 are sent
     * as they are; the default 6 therefore matches the initial "all" state.
     */
    private int timePostion = 6;//全部的时间

    //页码
    private int PageNum=1;

    //顶部导航
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.ivTypeArrow)
    ImageView ivTypeArrow;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.ivStateArrow)
    ImageView ivStateArrow;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.ivTimeArrow)
    ImageView ivTimeArrow;
    @BindView(R.id.llSelectorLayout)
    LinearLayout llSelectorLayout;
    //搜索控件
    @BindView(R.id.edt_search_view)
    ClearEditText mEdtSearch;
    @BindView(R.id.iv_search_right)
    ImageButton mSearchRight;
    @BindView(R.id.flTypeLayout)
    FrameLayout mFlTypeLayout;
    @BindView(R.id.fStateLayout)
    FrameLayout mFStateLayout;
    @BindView(R.id.fTimeLayout)
    FrameLayout mFTimeLayout;


    @Override
    protected void initView() {

        // The right-hand search button is hidden because searching is triggered by text changes
        // alone.
        mSearchRight.setVisibility(View.GONE);
        mEdtSearch.setHint("请输入任务标题查找");

        refreshLy.setOnLoadmoreListener(this);
        refreshLy.setOnRefreshListener(this);
        //滑到底部时自动加载更多
        refreshLy.setEnableAutoLoadmore(true);

        // Starts with no data; rows arrive through replaceData after the first response.
        adapter = new WorkTaskAdapter(R.layout.item_worktask, null);
        taskRv.setLayoutManager(new LinearLayoutManager(this));
        taskRv.setAdapter(adapter);
        // Shown while the adapter holds no rows, for example when the server returns an empty
        // first page.
        adapter.setEmptyView(R.layout.view_load_error);

        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Debounce: each keystroke cancels the pending message 1 and schedules a new one
                // 500 ms later. A search therefore runs only after typing pauses; typing "abc"
                // quickly sends one request, not three.
                if (mHandler.hasMessages(1)) {
                    mHandler.removeMessages(1);
                }
                mHandler.sendEmptyMessageDelayed(1, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        //传参过来的项目信息
        workPlanBean = (WorkPlansBean.WorkPlanInfo) getIntent().getSerializableExtra("workPlanBean");
        // The title is set only when a plan was passed in.
        if (workPlanBean != null) {
            setTitle(workPlanBean.getProjCode() + "项目任务");
        }
        /**
         * 进入任务详情页面
         */
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The position travels to the detail screen and comes back in its result, so
            // onActivityResult can replace exactly this row; type 0 marks that the detail screen
            // was opened from the list.
            Intent intent = new Intent(WorkTaskActivity.this,
                    WorkTaskDetailsActivity.class);
            Bundle bundle = new Bundle();
            //标记位置点
            bundle.putInt("position", position);
            //标记从列表到详情
            bundle.putInt("type", 0);
            // Uses the same index as the adapter, which is valid because the adapter shows
            // taskBeanList itself.
            bundle.putSerializable("workTaskBean", taskBeanList.get(position));
            intent.putExtras(bundle);
            startActivityForResult(intent, Constant.WORKTASKDETAILSCODE);
        });
        /**
         * 初始化数据源
         */
        typeList = new ArrayList<>();
        typeList.add("我是创建人");
        typeList.add("我是执行人");
        // Inserting at index 0 shifts the others, so index 1 is "我是创建人" and index 2 is "我是执行人";
        // these are the SearchType values.
        typeList.add(0, "全部");

        stateList = new ArrayList<>();
        stateList.add("新建");
        stateList.add("进行中");
        stateList.add("已解决");
        stateList.add("反馈");
        stateList.add("已关闭");
        stateList.add("已拒绝");
        stateList.add("存档");
        stateList.add("已完成");
        // After this insert, the state codes run from 0 ("全部") to 8 ("已完成").
        stateList.add(0, "全部");

        timeList = new ArrayList<>();
        timeList.add("三天");
        timeList.add("一周");
        timeList.add("一个月");
        timeList.add("三个月");
        timeList.add("一年");
        // After this insert, index 0 is "全部", which the time popup turns into 6, and "三天" through
        // "一年" are 1 to 5.
        timeList.add(0, "全部");

        // The first load passes 1, so it uses the dialog-based callback.
        regain(1);
    }

    /**
     * Restarts paging at page 1 and fetches with the current filters. The loading flag only picks
     * which callback variant getTaskData uses.
     */
    private void regain(int loading) {

        PageNum = 1;

        getTaskData(loading);
    }

    /**
     * 获取项目任务列表
     */
    private void getTaskData(int loading) {

        // The request carries the plan, the page, the trimmed keyword and the three filter
        // indexes; SearchKeyWord is an empty string when the field is empty.
        JsonObject object = new JsonObject();
        object.addProperty("PlanID", workPlanBean.getPlanID());
        object.addProperty("PageNum", PageNum);
        // Fixed page size. Load-more advances PageNum by one, so page 3 asks for rows 61 to 90.
        object.addProperty("PageSize", 30);
        object.addProperty("SearchKeyWord", mEdtSearch.getText().toString().trim());
        object.addProperty("SearchType", typePostion);
        object.addProperty("TaskState", statePostion);
        object.addProperty("TimeRange", timePostion);

        // A value of 0 (the debounced search) uses the plain FreeUI_EntityCallBack. Any other
        // value uses FreeUI_DialogEntityCallBack, which also receives the fragment manager and the
        // activity. Both branches handle the response identically.
        if (loading == 0) {
            NetUtils.getInstance().requestPostNet(WorkTaskActivity.this,
                    "ProjTaskHandler.ashx", "GetProjTask",
                    object, new FreeUI_EntityCallBack<BaseResponseBean<WorkTasksBean>>(
                            new TypeToken<BaseResponseBean<WorkTasksBean>>() {
                            }.getType()) {
                        @Override
                        public void onSuccess(Response<BaseResponseBean<WorkTasksBean>> response) {
                            if (response.body() != null) {
                                // Rows are processed only when isSuccess(true, ...) accepts the
                                // body; otherwise the list is left as it was.
                                if (response.body().isSuccess(true, getSupportFragmentManager())) {
                                    if (PageNum == 1) {
                                        // The server's list object becomes taskBeanList directly,
                                        // and later pages are appended to it.
                                        taskBeanList = response.body().getResponse().getBody().getProjTasks();
                                        adapter.replaceData(taskBeanList);
                                    } else {
                                        // An empty later page shows "no more data" and leaves the
                                        // list unchanged.
                                        if (response.body().getResponse().getBody().getProjTasks().size() == 0) {
                                            showToast("没有更多数据了！", false);
                                        } else {
                                            taskBeanList.addAll(response.body().getResponse().getBody().getProjTasks());
                                            adapter.replaceData(taskBeanList);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Response<BaseResponseBean<WorkTasksBean>> response) {
                            super.onError(response);
                            loadError(response.getException(), "GetProjTask");
                            // Rolls back the increment done by onLoadmore, so the next load-more
                            // asks for the same page again. If page 3 fails, PageNum returns to 2
                            // and the next scroll requests 3. Page 1 is never decremented.
                            if (PageNum > 1) {
                                PageNum--;
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Both are finished because either a refresh or a load-more may have
                            // started this request.
                            refreshLy.finishLoadmore();
                            refreshLy.finishRefresh();
                        }
                    });
        } else {
            // Same handling as the branch above; only the callback type differs.
            NetUtils.getInstance().requestPostNet(WorkTaskActivity.this,
                    "ProjTaskHandler.ashx", "GetProjTask",
                    object, new FreeUI_DialogEntityCallBack<BaseResponseBean<WorkTasksBean>>(
                            new TypeToken<BaseResponseBean<WorkTasksBean>>() {
                            }.getType(), getSupportFragmentManager(), this) {
                        @Override
                        public void onSuccess(Response<BaseResponseBean<WorkTasksBean>> response) {
                            if (response.body() != null) {
                                if (response.body().isSuccess(true, getSupportFragmentManager())) {
                                    if (PageNum == 1) {
                                        taskBeanList = response.body().getResponse().getBody().getProjTasks();
                                        adapter.replaceData(taskBeanList);
                                    } else {
                                        if (response.body().getResponse().getBody().getProjTasks().size() == 0) {
                                            showToast("没有更多数据了！", false);
                                        } else {
                                            taskBeanList.addAll(response.body().getResponse().getBody().getProjTasks());
                                            adapter.replaceData(taskBeanList);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Response<BaseResponseBean<WorkTasksBean>> response) {
                            super.onError(response);
                            loadError(response.getException(), "GetProjTask");
                            if (PageNum > 1) {
                                PageNum--;
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            refreshLy.finishLoadmore();
                            refreshLy.finishRefresh();
                        }
                    });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are handled only when the child screen returned RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constant.NEWLYWORKTASKACTIVITYCODE) {
                // A task was created, so the list reloads from page 1 with the current filters
                // kept.
                regain(1);
            } else if (requestCode == Constant.WORKTASKDETAILSCODE) {
                // The detail screen returns the edited task and the position it was opened with.
                // setData replaces that single row without refetching.
                Bundle bundle = data.getExtras();
                WorkTasksBean.TaskBean selectBean = (WorkTasksBean.TaskBean) bundle.getSerializable("workTaskBean");
                int position = bundle.getInt("position");
                adapter.setData(position, selectBean);
            }
        }

    }

    /**
     * 搜索发送频繁（打字问题）
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Message 1 is the debounced search. It reloads page 1 without the dialog variant.
            switch (msg.what) {
                case 1://搜索
                    regain(0);
                    break;
            }
        }
    };

    /*----------------------点击事件---------------------*/
    @OnClick({R.id.back, R.id.flTypeLayout, R.id.fStateLayout,
            R.id.fTimeLayout, R.id.tvNew})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.flTypeLayout:
                // Toggle: a second tap on an open popup closes it and returns. The popup is
                // created only once, on first use, and reused afterwards.
                if (mTypePop != null) {
                    if (mTypePop.isShowing()) {
                        mTypePop.dismiss();
                        break;
                    }
                } else {
                    // The popup is as wide as the selector bar. Its callback stores the chosen
                    // index, shows the label and reloads page 1.
                    mTypePop = PopUtils.getOneChoosePop(WorkTaskActivity.this.getApplicationContext(),
                            llSelectorLayout.getWidth(), typeList, ivTypeArrow, (selectValue, selectIndex) -> {
                                typePostion = selectIndex;
                                tvType.setText(selectValue);
                                regain(1);
                            });
                }
                // Updates the arrow before the popup drops down under the selector bar.
                PopUtils.setArrowShow(ivTypeArrow);
                mTypePop.showAsDropDown(llSelectorLayout, 0, 0);
                break;
            case R.id.fStateLayout:
                if (mStatePop != null) {
                    if (mStatePop.isShowing()) {
                        mStatePop.dismiss();
                        break;
                    }
                } else {
                    // Same lazy creation as the type popup; the chosen index becomes TaskState.
                    mStatePop = PopUtils.getOneChoosePop(WorkTaskActivity.this.getApplicationContext(),
                            llSelectorLayout.getWidth(), stateList, ivStateArrow, (selectValue, selectIndex) -> {
                                statePostion = selectIndex;
                                tvState.setText(selectValue);
                                regain(1);
                            });
                }
                PopUtils.setArrowShow(ivStateArrow);
                mStatePop.showAsDropDown(llSelectorLayout, 0, 0);
                break;
            case R.id.fTimeLayout:
                if (mTimePop != null) {
                    if (mTimePop.isShowing()) {
                        mTimePop.dismiss();
                        break;
                    }
                } else {
                    mTimePop = PopUtils.getOneChoosePop(WorkTaskActivity.this.getApplicationContext(),
                            llSelectorLayout.getWidth(), timeList, ivTimeArrow, (selectValue, selectIndex) -> {
                                // "全部" at index 0 is sent as TimeRange 6, while other entries keep
                                // their index 1 to 5.
                                if (selectIndex == 0) {
                                    timePostion = 6;
                                } else {
                                    timePostion = selectIndex;
                                }
                                tvTime.setText(selectValue);
                                regain(1);
                            });
                }
                PopUtils.setArrowShow(ivTimeArrow);
                mTimePop.showAsDropDown(llSelectorLayout, 0, 0);
                break;
            case R.id.tvNew:
                //新建任务
                Intent intent = new Intent(WorkTaskActivity.this,
                        NewlyWorkTaskActivity.class);
                Bundle bundle = new Bundle();
                // The new-task screen receives the same plan, and its RESULT_OK triggers a reload
                // in onActivityResult.
                bundle.putSerializable("workPlanBean", workPlanBean);
                intent.putExtras(bundle);
                startActivityForResult(intent, Constant.NEWLYWORKTASKACTIVITYCODE);
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1; regain also resets PageNum.
        PageNum = 1;
        regain(1);
    }

    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
        // Advances to the next page before fetching. onError undoes this if the request fails, and
        // onFinish closes the load-more indicator.
        PageNum++;
        getTaskData(1);
    }

    @Nullable
    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_worktask;
    }

    @Override
    protected void onDestroy() {
        // Drops any pending debounced search so no request starts after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
