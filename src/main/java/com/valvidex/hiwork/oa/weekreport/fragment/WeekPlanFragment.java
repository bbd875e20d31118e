/*
 * Shows the plan rows of one weekly report. It loads them from the OA endpoint GetWRSummaryList
 * using the report's wrId and puts the NextWeek part of the reply into a WeeklyNextPlanAdapter.
 * The list reloads on first data init, on pull-to-refresh and whenever an EventBus message of type
 * 11 arrives. The adapter calls back into delete, which confirms and then calls DeleteWRSummary
 * before removing the row, and into edit, which opens NewlyWeekPlanActivity with a type bean built
 * from the row's mold and the fragment's state. initView must run before any request, because it
 * creates the adapter and captures the fragment manager that the callbacks use.
 */
package com.valvidex.hiwork.oa.weekreport.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.ActivityTypeBean;
import com.valvidex.hiwork.base.BaseFragment;
import com.valvidex.hiwork.bean.EventMessageBean;
import com.valvidex.hiwork.bean.ReportorPersonBean;
import com.valvidex.hiwork.bean.WeekPlanListBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.oa.weekreport.activity.NewlyWeekPlanActivity;
import com.valvidex.hiwork.oa.weekreport.adapter.WeeklyNextPlanAdapter;
import com.valvidex.hiwork.utils.DialogUtils;
import com.valvidex.hiwork.utils.NetUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback;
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
 * description: 周报总结下周计划
 */
public class WeekPlanFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener, WeeklyNextPlanAdapter.CallBack {

    /**
     * Captured in initView and passed to every network callback and dialog; it is null until then.
     */
    private FragmentManager mFragmentManager;
    @BindView(R.id.rvNextWeek)
    RecyclerView rvNextWeek;
    @BindView(R.id.mSmart)
    SmartRefreshLayout mSmart;

    public WeeklyNextPlanAdapter nextWeekAdapter;

    /**
     * Holds the last list received from the server; it starts empty and is replaced, not merged,
     * on each load.
     */
    private List<WeekPlanListBean.WeekPlanBean> nextWeekList = new ArrayList<>();
    /**
     * state is handed to the adapter and decides in edit whether how is 1002 (state 1) or 1003
     * (any other value).
     */
    private int state=0;
    private String wrId,status;

    /**
     * The values are assigned straight to fields, so they must be set through this factory before
     * the fragment is shown.
     */
    public static WeekPlanFragment createNewInstance(int state,String wrId, String status) {
        WeekPlanFragment fragment = new WeekPlanFragment();
        fragment.state=state;
        fragment.wrId=wrId;
        fragment.status=status;
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_week_plan;
    }


    @Override
    protected void initView() {
        //注册事件
        EventBus.getDefault().register(this);
        //初始化下周计划
        rvNextWeek.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data; this fragment is passed as the callback that receives
        // delete and edit.
        nextWeekAdapter = new WeeklyNextPlanAdapter(null, state,this);
        rvNextWeek.setAdapter(nextWeekAdapter);
        nextWeekAdapter.setEmptyView(R.layout.view_load_error);

        mSmart.setOnRefreshListener(this);
        // Only pull-to-refresh is active, which is why onLoadmore does nothing.
        mSmart.setEnableLoadmore(false);
        mFragmentManager = getFragmentManager();
    }

    @Override
    protected void initData() {
        getPlanList();
    }

    //获取下周计划
    private void getPlanList() {
        JsonObject jsonObject = new JsonObject();
        // The report id supplied at creation is the only request parameter.
        jsonObject.addProperty("Wrid",wrId);
        NetUtils.getInstance().<BaseResponseBean<WeekPlanListBean>>requestPostNetOA(this, "hiworkweek.ashx",
                "GetWRSummaryList",
                jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<WeekPlanListBean>>(new TypeToken<BaseResponseBean<WeekPlanListBean>>() {
        }.getType(), mFragmentManager, this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<WeekPlanListBean>> response) {
                if (null != response.body() && response.body().isSuccess(true, mFragmentManager)) {
                    // Only the NextWeek list of the reply is used, and replaceData swaps the
                    // adapter's contents for it.
                    nextWeekList = response.body().getResponse().getBody().getNextWeek();
                    nextWeekAdapter.replaceData(nextWeekList);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<WeekPlanListBean>> response) {
                super.onError(response);
                loadError(response.getException(),"GetWRSummaryList");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after either success or error and stops the refresh spinner; the
                // null check covers a reply that arrives after the view binding has cleared
                // mSmart.
                if (mSmart!=null)
                    mSmart.finishRefresh(true);
            }

        });
    }


    //EventBus 获取通知
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventMessage(EventMessageBean bean) {
        // Only type 11 triggers a reload; other event types are ignored.
        switch (bean.getType()) {
            case 11://刷新计划
                getPlanList();
                break;
        }
    }



    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getPlanList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
    }


    //删除计划
    @Override
    public void delete(int position, String ActionId) {
        // Deletion runs only after the user confirms the dialog.
        DialogUtils.getDialogWithMyConfirmCallBack("确定删除这条计划吗？", new FreeUI_CommonCallback() {
            @Override
            public void onSuccess() {
                deletePlan(ActionId,position);
            }
        }).show(mFragmentManager,"delete");
    }

    //删除计划 网络请求
    private void deletePlan(String ActionId, int position) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ID",ActionId);
        NetUtils.getInstance().<BaseResponseBean<ReportorPersonBean>>requestPostNetOA(this, "hiworkweek.ashx",
                "DeleteWRSummary",
                jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<ReportorPersonBean>>(new TypeToken<BaseResponseBean<ReportorPersonBean>>() {
        }.getType(), mFragmentManager, this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<ReportorPersonBean>> response) {
                if (null != response.body() && response.body().isSuccess(false, mFragmentManager)) {
                    // position is the value captured when delete was tapped; the row is removed
                    // locally without reloading the list.
                    nextWeekAdapter.remove(position);
                    showToast("删除成功",true);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<ReportorPersonBean>> response) {
                super.onError(response);
                loadError(response.getException(),"DeleteWRSummary");
            }

        });
    }

    //编辑下周计划
    @Override
    public void edit(int position, WeekPlanListBean.WeekPlanBean weekPlanBean) {
        Bundle bundle = new Bundle();
        ActivityTypeBean activityTypeBean= new ActivityTypeBean();
        // Mold 1, 2 and 3 map to where 10007, 10008 and 10009; any other mold leaves where at its
        // default.
        switch (weekPlanBean.getMold()){
            case "1":
                activityTypeBean.setWhere(10007);
                break;

            case "2":
                activityTypeBean.setWhere(10008);
                break;

            case "3":
                activityTypeBean.setWhere(10009);
                break;
        }
        if (state==1) {
            //下周计划
            activityTypeBean.setHow(1002);
        }
        else {
            //本周总结
            activityTypeBean.setHow(1003);
        }
        bundle.putSerializable("activityType", activityTypeBean);
        bundle.putString("wrId", wrId);
        bundle.putSerializable("bean",weekPlanBean);
        Intent intent = new Intent(getActivity(), NewlyWeekPlanActivity.class);
        intent.putExtras(bundle);
        // Started from the host activity with request code 106, so the result goes to that
        // activity rather than to this fragment.
        getActivity().startActivityForResult(intent, 106);
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }
}
