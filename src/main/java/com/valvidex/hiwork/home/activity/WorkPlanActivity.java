/*
 * Shows a paged, searchable list of work plans fetched through the GetProjPlan call, and lets the
 * user either pick one plan to return to the caller, or open, filter and follow plans and add
 * collaborators to them. initView builds the refresh layout and the list. initData selects the
 * related-to-me filter and loads page 1, and every later reload goes through regain, which resets
 * PageNum and calls getWorkPlanInfo. PageNum, SearchType, the search text and workPlanInfoList are
 * shared state: the request builder reads them, and so do the item and callback handlers. Adding
 * collaborators takes two steps: AddUser stores planInfo and opens the user picker, then the
 * picker result in onActivityResult builds checkUserId and sends UpdatePlan for that stored plan.
 */
package com.valvidex.hiwork.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.DelegatorBean;
import com.valvidex.hiwork.bean.DeptsAndUsersBean;
import com.valvidex.hiwork.bean.WorkPlansBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.chain.activity.SelectUserExpandableListActivity;
import com.valvidex.hiwork.home.adapter.WorkPlanAdapter;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.widget.ClearEditText;
import com.valvidex.hiwork.widget.MyLinearLayoutManager;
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

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 项目代码
 * */

public class WorkPlanActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener, WorkPlanAdapter.Click{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iLayout)
    LinearLayout iLayout;
    @BindView(R.id.edtSearch)
    ClearEditText edtSearch;
    @BindView(R.id.searchRight)
    ImageButton searchRight;
    @BindView(R.id.btn_about)
    Button mBtnAbout;
    @BindView(R.id.btn_create)
    Button mBtnCreate;
    @BindView(R.id.btn_favourite)
    Button mBtnFavourite;

    /**
     * The plan whose collaborators are being edited. AddUser sets it and UpdatePlan reads it after
     * the picker returns, so UpdatePlan depends on AddUser having run first.
     */
    private WorkPlansBean.WorkPlanInfo planInfo;
    SmartRefreshLayout refreshLy;
    RecyclerView workPlan_Rv;

    /**
     * The current list content, kept in the same order as the adapter. Item clicks and AddUser
     * look up entries here by adapter position, so every append or removal must change both.
     */
    private List<WorkPlansBean.WorkPlanInfo> workPlanInfoList;
    private WorkPlanAdapter adapter;

    /**
     * Read from the "type" extra and -1 when the extra is absent; only 0 is tested anywhere, so -1
     * behaves like 1.
     */
    private int type;//页面进入类型 0：为选择项目代码 1：为查询项目代码
    private final int RC_SEARCH = 0x01;
    /**
     * The comma-joined machine IDs built in onActivityResult and sent as the Delegators property.
     */
    private String checkUserId = "";//选中的协同人
    /**
     * The 1-based page index sent as PageNum. regain resets it to 1 and onLoadmore increments it;
     * the dialog-style request steps it back by one when the call fails.
     */
    private int PageNum = 1;

    /**
     * Recomputed on each item tap: true when the current user may open the tapped plan.
     */
    private boolean aboutMe;
    /**
     * The three filter buttons toggle this value, and initData starts it at 3.
     */
    private int SearchType = 0;//0：全部，1：我建立的，3：与我有关的，4：我关注的， 默认0

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_workplan;
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", -1);
        if (type == 0){
            setTitle("选择项目代码");
        }else {
            setTitle("项目列表");
        }
        // Searching is driven by the text watcher below, so the right-hand search button is
        // hidden.
        searchRight.setVisibility(View.GONE);
        edtSearch.setHint("请输入标题查找");
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //延时判断一下，防止误操作
                if (mHandler.hasMessages(1)) {
                    mHandler.removeMessages(1);
                }
                // Removing the pending message and reposting it restarts the 500 ms timer. If
                // "abc" is typed quickly, one reload fires 500 ms after the last key instead of
                // three reloads.
                mHandler.sendEmptyMessageDelayed(1, 500);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The pull-to-refresh wrapper and the list are created in code. This activity listens for
        // both refresh and load-more, and auto load-more is turned on.
        refreshLy = new SmartRefreshLayout(this);
        refreshLy.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ));
        workPlan_Rv = new RecyclerView(this);
        workPlan_Rv.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ));
        workPlan_Rv.setBackgroundColor(getResources().getColor(R.color.bg_gray));
        refreshLy.addView(workPlan_Rv);
        refreshLy.setOnLoadmoreListener(this);
        refreshLy.setOnRefreshListener(this);
        refreshLy.setEnableAutoLoadmore(true);

        // The adapter starts with no data and receives this activity as its Click callback along
        // with the entry type; the load-error layout is its empty view.
        adapter = new WorkPlanAdapter(R.layout.item_workplan, null, this, type);
        workPlan_Rv.setLayoutManager(new MyLinearLayoutManager(this));
        workPlan_Rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_load_error);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Pick mode returns the tapped plan under "data" with RESULT_OK on the same intent
            // that started this screen, then closes.
            if (type == 0){
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", workPlanInfoList.get(position));
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }else {
                // In the all (0) and followed (4) filters, a plan opens only if the current
                // machine ID matches one of the checked plan fields, the fixed ID literal, or any
                // delegator's ID. Any other filter opens the plan directly. Example: user X taps a
                // plan whose delegators are Y and X, so the loop sets aboutMe to true.
                if (SearchType == 0 || SearchType == 4) {
                    aboutMe = false;
                    WorkPlansBean.WorkPlanInfo workPlanInfo = workPlanInfoList.get(position);

                    if (Constant.MACHINE_ID.equals(workPlanInfo.getCreatorID()) ||
                            Constant.MACHINE_ID.equals(workPlanInfo.getProjectDirectorID()) ||
                            Constant.MACHINE_ID.equals(workPlanInfo.getProjectManagerIcon()) ||
                            Constant.MACHINE_ID.equals("000000"))
                        aboutMe = true;
                    else {
                        List<DelegatorBean> delegators = workPlanInfo.getDelegators();
                        // The loop keeps scanning after a match; it only ever sets aboutMe to
                        // true, never back to false.
                        for (int i=0;i<delegators.size();i++){
                            String delegatorID = delegators.get(i).getDelegatorID();
                            if (Constant.MACHINE_ID.equals(delegatorID)){
                                aboutMe = true;
                            }
                        }
                    }

                } else {
                    aboutMe = true;
                }

                // The tapped plan is passed whole to WorkTaskActivity under "workPlanBean";
                // otherwise a no-permission toast is shown.
                if (aboutMe) {
                    Intent intent = new Intent(this, WorkTaskActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("workPlanBean", workPlanInfoList.get(position));
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    showToast("抱歉，您没有操作这条任务的权限!", false);
                }
            }
        });

        // Wraps the refresh layout in a vertical container that fills iLayout.
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(refreshLy);

        iLayout.addView(linearLayout);
    }

    @Override
    protected void initData() {
        // Starts on filter 3 with only the about button highlighted, then loads with the progress
        // dialog. PageNum still holds its initial value of 1 here.
        SearchType = 3;
        mBtnAbout.setSelected(true);
        mBtnCreate.setSelected(false);
        mBtnFavourite.setSelected(false);
        getWorkPlanInfo(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            // After a plan is created, the list reloads from page 1.
            if (requestCode == NewlyWorkPlanActivity.NEWLYWORKPLANCODE) {
                regain(1);
            }else if (requestCode == 12){
                List<DeptsAndUsersBean.Depts.Users> userList = (List<DeptsAndUsersBean.Depts.Users>) data.getExtras().getSerializable("data");
                checkUserId = "";
                // No scheduler is given, so this chain runs synchronously on the current thread
                // and checkUserId is complete before UpdatePlan runs. Example: picked users with
                // machine IDs A and B give "A,B", and an empty selection leaves the value empty.
                // The mapped names are discarded by the empty consumer.
                Observable.fromIterable(userList)
                        .map(new Function<DeptsAndUsersBean.Depts.Users, String>() {
                            @Override
                            public String apply(DeptsAndUsersBean.Depts.Users users) throws Exception {
                                if (checkUserId.isEmpty()) {
                                    checkUserId = users.getMachineID();
                                } else {
                                    checkUserId += "," + users.getMachineID();
                                }
                                return users.getEmployeeName();
                            }
                        })
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {

                            }
                        });
                UpdatePlan();
            }
        }
    }

    /**
     * Handles messages on the thread that creates the activity. Message 1 is the debounced search
     * reload, which uses the request without a dialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                //延时刷新一下
                regain(0);
            }
        }
    };

    @OnClick({R.id.btn_about, R.id.img_back, R.id.btn_create, R.id.btn_favourite, R.id.btn_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Each filter button is a toggle. Tapping it while its filter is active returns to 0
            // (all); otherwise it switches to its own filter. The other buttons are deselected and
            // the list reloads from page 1. Example: with SearchType 3, tapping create gives 1,
            // and tapping create again gives 0.
            case R.id.btn_about:
                //此处0和3状态切换，分ProjPlanHandler.GetProjPlan接口
                if (SearchType == 3) {//已经在我的项目中了，那么就取消我的项目，搜索其他数据
                    SearchType = 0;
                    mBtnAbout.setSelected(false);
                } else {
                    SearchType = 3;
                    mBtnAbout.setSelected(true);
                }
                mBtnCreate.setSelected(false);
                mBtnFavourite.setSelected(false);
                regain(1);
                break;
            case R.id.btn_create:
                if (SearchType == 1) {//已经在我建立的项目中了，那么就取消我建立的项目，搜索其他数据
                    SearchType = 0;
                    mBtnAbout.setSelected(false);
                    mBtnCreate.setSelected(false);
                } else {
                    SearchType = 1;
                    mBtnAbout.setSelected(false);
                    mBtnCreate.setSelected(true);
                }
                mBtnFavourite.setSelected(false);
                regain(1);
                break;
            case R.id.btn_favourite:
                if (SearchType == 4) {//已经在我关注的项目中了，那么就取消我关注的项目，搜索其他数据
                    SearchType = 0;
                    mBtnAbout.setSelected(false);
                    mBtnCreate.setSelected(false);
                    mBtnFavourite.setSelected(false);
                } else {
                    SearchType = 4;
                    mBtnAbout.setSelected(false);
                    mBtnCreate.setSelected(false);
                    mBtnFavourite.setSelected(true);
                }
                regain(1);
                break;
            // The creation screen's result comes back through onActivityResult under
            // NEWLYWORKPLANCODE.
            case R.id.btn_add:
                Intent intent = new Intent(this, NewlyWorkPlanActivity.class);
                startActivityForResult(intent, NewlyWorkPlanActivity.NEWLYWORKPLANCODE);
                break;
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        regain(1);//刷新
    }

    /**
     * The page number is advanced before the request, and getWorkPlanInfo appends the result. This
     * path uses the dialog request, which steps PageNum back if the call fails, so the next pull
     * asks for the same page again.
     */
    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
        //上拉加载
        PageNum++;
        getWorkPlanInfo(1);
    }

    @Override
    public void AddUser(final int position, final View v) {

        // Builds the picker's starting data from the plan's current delegators by copying each
        // name and ID into a user bean; the list is passed as "data" with multi-select enabled.
        planInfo = workPlanInfoList.get(position);
        List<DeptsAndUsersBean.Depts.Users> userList = new ArrayList<>();
        for (final DelegatorBean delegatorBean : planInfo.getDelegators()) {
            DeptsAndUsersBean.Depts.Users users = new DeptsAndUsersBean.Depts.Users();
            users.setEmployeeName(delegatorBean.getDelegatorName());
            users.setMachineID(delegatorBean.getDelegatorID());
            userList.add(users);
        }

        Bundle bundle = new Bundle();
        bundle.putString("title","添加协同人");
        bundle.putSerializable("data", (Serializable) userList);
        bundle.putBoolean("isMultiple", true);
        startActivityForResult(SelectUserExpandableListActivity.class, SelectUserExpandableListActivity.USERSELECTCODE, bundle);
    }

    @Override
    public void AddFavouriteProjPlan(int planID, View v, int position) {
        // Adapter callback. The row position is kept so the success handler can update only that
        // row.
        addFavouriteProjPlan(planID, position);
    }

    @Override
    public void DelFavouriteProjPlan(int planID, View v, int position) {
        delFavouriteProjPlan(planID, position);
    }

    //获取列表数据
    private void getWorkPlanInfo(int loadModel) {

        // Builds the query from shared state: the current page, a fixed page size of 30, the live
        // search text, the filter and a TimeRange of 6. loadModel 0 sends without a dialog and is
        // used by the search debounce; any other value uses the dialog callback.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PageNum", PageNum);
        jsonObject.addProperty("PageSize", 30);
        jsonObject.addProperty("SearchKeyWord", edtSearch.getText().toString());
        jsonObject.addProperty("SearchType", SearchType);
        jsonObject.addProperty("TimeRange", 6);
        if (loadModel == 0){
            NetUtils.getInstance().requestPostNet(this, "ProjPlanHandler.ashx", "GetProjPlan", jsonObject,
                    new FreeUI_EntityCallBack<BaseResponseBean<WorkPlansBean>>(new TypeToken<BaseResponseBean<WorkPlansBean>>() {}.getType()) {
                        @Override
                        public void onSuccess(Response<BaseResponseBean<WorkPlansBean>> response) {

                            if (response.body() != null && response.body().isSuccess(true, getSupportFragmentManager())) {
                                // Page 1 replaces the list object with the response's list. Later
                                // pages append to that same list and hand it back to the adapter,
                                // so both keep one order.
                                if (PageNum == 1) {
                                    workPlanInfoList = response.body().getResponse().getBody().getWorkPlans();
                                    adapter.replaceData(workPlanInfoList);
                                } else {
                                    // An empty later page marks load-more as finished on the
                                    // refresh layout and tells the user there is no more data.
                                    if (response.body().getResponse().getBody().getWorkPlans().size() == 0) {
                                        refreshLy.setLoadmoreFinished(true);
                                        showToast("没有更多数据了！",false);
                                    } else {
                                        workPlanInfoList.addAll(response.body().getResponse().getBody().getWorkPlans());
                                        adapter.replaceData(workPlanInfoList);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Response<BaseResponseBean<WorkPlansBean>> response) {
                            super.onError(response);
                            loadError(response.getException(), "GetProjPlan");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Closes both indicators whichever one started the request, after
                            // either success or error.
                            refreshLy.finishLoadmore(true);//关闭上拉加载
                            refreshLy.finishRefresh(true);//关闭下拉刷新
                        }
                    });
        }else {
            NetUtils.getInstance().requestPostNet(this, "ProjPlanHandler.ashx", "GetProjPlan", jsonObject,
                    new FreeUI_DialogEntityCallBack<BaseResponseBean<WorkPlansBean>>(new TypeToken<BaseResponseBean<WorkPlansBean>>() {}.getType(), getSupportFragmentManager(), this) {
                        @Override
                        public void onSuccess(Response<BaseResponseBean<WorkPlansBean>> response) {
                            if (response.body() != null && response.body().isSuccess(true, getSupportFragmentManager())) {
                                if (PageNum == 1) {
                                    workPlanInfoList = response.body().getResponse().getBody().getWorkPlans();
                                    adapter.replaceData(workPlanInfoList);
                                } else {
                                    if (response.body().getResponse().getBody().getWorkPlans().size() == 0) {
                                        showToast("没有更多数据了！",false);
                                    } else {
                                        workPlanInfoList.addAll(response.body().getResponse().getBody().getWorkPlans());
                                        adapter.replaceData(workPlanInfoList);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Response<BaseResponseBean<WorkPlansBean>> response) {
                            super.onError(response);
                            // Undoes the increment from onLoadmore so the failed page is requested
                            // again; page 1 is never decremented.
                            if (PageNum > 1) {
                                PageNum--;
                            }
                            loadError(response.getException(), "GetProjPlan");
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

    //添加协同人
    private void UpdatePlan() {
        // Sends the stored plan's subject, content and code unchanged, with Delegators set to the
        // comma-joined IDs from the picker.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PlanID", planInfo.getPlanID());
        jsonObject.addProperty("PlanSubject", planInfo.getPlanSubject());
        jsonObject.addProperty("PlanContent", planInfo.getPlanContent());
        jsonObject.addProperty("ProjCode", planInfo.getProjCode());
        jsonObject.addProperty("Delegators", checkUserId);

        NetUtils.getInstance().requestPostNet(this, "ProjPlanHandler.ashx", "UpdateProjPlan", jsonObject,
                new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
                }.getType(), getSupportFragmentManager(), this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<?>> response) {

                        // On success the list reloads from page 1 so the new collaborators show.
                        if (response.body() != null && response.body().isSuccess(false, getSupportFragmentManager())) {
                            showToast("更新成功", true);
                            regain(1);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<?>> response) {
                        super.onError(response);
                        loadError(response.getException(), "UpdateProjPlan");
                    }
                });

    }

    //关注接口
    private void addFavouriteProjPlan(int planID, int position) {
        JsonObject jsonObject = new JsonObject();
        // Only the plan ID is sent; the row is updated locally instead of reloading.
        jsonObject.addProperty("PlanID", planID);

        NetUtils.getInstance().requestPostNet(this, "ProjPlanHandler.ashx", "AddFavouriteProjPlan", jsonObject,
                new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
                }.getType(), getSupportFragmentManager(), this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<?>> response) {
                        if (response.body() != null && response.body().isSuccess(false, getSupportFragmentManager())) {
                            showToast("关注成功！", true);
                            // Marks just the tapped row as followed and redraws the list; no
                            // request is made for the list.
                            adapter.getItem(position).setIsFavourite(1);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<?>> response) {
                        super.onError(response);
                        loadError(response.getException(), "AddFavouriteProjPlan");
                    }

                });

    }

    //取消关注接口
    private void delFavouriteProjPlan(int planID, int position) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PlanID", planID);

        NetUtils.getInstance().requestPostNet(this, "ProjPlanHandler.ashx", "DelFavouriteProjPlan", jsonObject,
                new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
                }.getType(), getSupportFragmentManager(), this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<?>> response) {
                        if (response.body() != null && response.body().isSuccess(false, getSupportFragmentManager())) {
                            showToast("取消关注成功！", true);
                            // In the followed filter an unfollowed plan no longer belongs in the
                            // list. It is removed from the adapter and from workPlanInfoList by
                            // identity, which keeps positions aligned for later taps. In other
                            // filters only the flag is cleared.
                            if (SearchType == 4){
                                WorkPlansBean.WorkPlanInfo removed = adapter.getItem(position);
                                adapter.remove(position);
                                workPlanInfoList.remove(removed);
                            }else {
                                adapter.getItem(position).setIsFavourite(0);
                                adapter.notifyDataSetChanged();
                            }

                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<?>> response) {
                        super.onError(response);
                        loadError(response.getException(), "DelFavouriteProjPlan");
                    }

                });
    }

    /**
     * @Desc 数据重新加载
     * @parame [loadModel]
     * @return void
     */
    private void regain(int loadModel) {
        // Every full reload starts from page 1, so getWorkPlanInfo replaces the list instead of
        // appending to it.
        PageNum = 1;
        getWorkPlanInfo(loadModel);
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Drops a pending debounced reload so it cannot fire after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
