/*
 * Shows a list of work-table entry tiles and opens the screen that matches a tapped tile. initView
 * sets up the RecyclerView, its adapter and an EventBus registration. initData then rebuilds a
 * fixed list of entries, keeps only those whose code appears in the user's authorities, and hands
 * that subset to the adapter. A tap is routed by the entry's code, mostly straight to an activity.
 * The sales entry first asks the server for the user's roles and records them in shared Constant
 * fields. An EventBus message of type 0 reruns initData, and onDestroy unregisters from EventBus.
 */
package com.valvidex.hiwork.home.fragment;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.EventMessageBean;
import com.valvidex.hiwork.bean.ProjectChainBean;
import com.valvidex.hiwork.bean.WorkTableBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.clouddisk.activity.GloryCloudDiskActivity;
import com.valvidex.hiwork.home.adapter.WorkTableGridAdapter;
import com.valvidex.hiwork.oa.monthevaluation.activity.MonthlyEvaluationActivity;
import com.valvidex.hiwork.oa.monthevaluation.activity.MonthlyScoreActivity;
import com.valvidex.hiwork.oa.score.activity.PersonnelStatisticalAnalysisActivity;
import com.valvidex.hiwork.oa.weekreport.activity.SaleWeekReportActivity;
import com.valvidex.hiwork.oa.weekreport.activity.WeeklyListActivity;
import com.valvidex.hiwork.pms.activity.PersonPlanActivity;
import com.valvidex.hiwork.pms.activity.ReviewReportOverActivity;
import com.valvidex.hiwork.saleTriangle.activity.SaleChanceListActivity;
import com.valvidex.hiwork.saleTriangle.activity.SalesAnalysisActivity;
import com.valvidex.hiwork.saleTriangle.bean.UserRoleBean;
import com.valvidex.hiwork.utils.NetUtils;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkTableFragment extends BaseFragment {

    @BindView(R.id.rvWorkTable)
    RecyclerView rvWorkTable;

    private WorkTableGridAdapter workTableGridAdapter;

    private GridLayoutManager mLayoutManager;
    /**
     * Master list of every entry before the authority filter, cleared and refilled on each
     * initData call.
     */
    List<WorkTableBean> list = new ArrayList<>();

    public static WorkTableFragment createNewInstance() {
        return new WorkTableFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_work_table;
    }

    @Override
    protected void initView() {

        // Registered here and unregistered only in onDestroy, so getEventMessage receives refresh
        // events for the fragment's whole life.
        EventBus.getDefault().register(this);

        // Two columns; the span of each item is set in initData.
        mLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvWorkTable.setLayoutManager(new LinearLayoutManager(getContext()));

        // Starts with no data; initData supplies the filtered entries through setNewData.
        workTableGridAdapter = new WorkTableGridAdapter(null);
        rvWorkTable.setAdapter(workTableGridAdapter);
        // This layout shows whenever the filtered list is empty, for example when the user holds
        // none of the codes.
        workTableGridAdapter.setEmptyView(R.layout.view_load_error);

    }

    @Override
    protected void initData() {
        // Clearing first keeps repeated refreshes from duplicating entries.
        list.clear();
        // The codes here, 10000 to 10014, are the same values the click switch routes on and
        // filter matches against the user's authorities.
        list.add(new WorkTableBean("周报", 2, 10000, R.drawable.oa_week_report));
        list.add(new WorkTableBean("绩效统计", 2, 10001, R.drawable.oa_score));
        list.add(new WorkTableBean("月度考评", 2, 10002, R.drawable.oa_month_evaluation));
        list.add(new WorkTableBean("月度绩效", 2, 10003, R.drawable.oa_month_score));
        list.add(new WorkTableBean("售前铁三角", 2, 10004, R.drawable.sale_triangle));
        list.add(new WorkTableBean("销售周报", 2, 10005, R.drawable.oa_sale_week_report));
        list.add(new WorkTableBean("铁三角成团分析", 2, 10014, R.drawable.sales_analysis));
        list.add(new WorkTableBean("个人云盘", 2, 10006, R.drawable.cloud_disk));
        list.add(new WorkTableBean("验收报告", 2, 10012, R.drawable.pms_report));
        list.add(new WorkTableBean("人力安排", 2, 10013, R.drawable.pms_person_time));

        // Maps an item's type to its column span: type 0 fills both columns, type 2 takes one, and
        // any other type gets 0.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                WorkTableBean workTableBean = list.get(position);
                if (workTableBean.getType() == 0) {
                    return 2;
                }
                if (workTableBean.getType() == 2) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        workTableGridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's data, which is the filtered list, so the position
                // refers to the tile that was tapped.
                WorkTableBean workTableBean = (WorkTableBean) workTableGridAdapter.getData().get(position);
                switch (workTableBean.getTypeName()) {
                    case 10000:
                        startActivity(WeeklyListActivity.class);
                        break;
                    case 10001:
                        startActivity(PersonnelStatisticalAnalysisActivity.class);
                        break;
                    case 10002:
                        startActivity(MonthlyEvaluationActivity.class);
                        break;
                    case 10003:
                        startActivity(MonthlyScoreActivity.class);
                        break;
                    case 10004:
                        // The sales entry opens its screen only after the role check in
                        // getUserRole succeeds.
                        getUserRole();
                        break;
                    case 10005:
                        startActivity(SaleWeekReportActivity.class);
                        break;
                    case 10006:
                        startActivity(GloryCloudDiskActivity.class);
                        break;

                    case 4:
                        showToast("敬请期待", false);
                        break;

                    case 10012:
                        startActivity(ReviewReportOverActivity.class);
                        break;

                    case 10013:
                        startActivity(PersonPlanActivity.class);
                        break;


                    case 10014:
                        startActivity(SalesAnalysisActivity.class);
                        break;

                    // Codes with no case are ignored, so a tile with an unrouted code does nothing
                    // when tapped.
                    default:
                        break;
                }
            }
        });
        // Only entries whose code the user holds are shown; see filter.
        workTableGridAdapter.setNewData(filter());

    }

    private void getTodoList() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("EmployeeID", Constant.USERINFOBEAN2.getEmployeeInfo().getEmpId());
        NetUtils.getInstance().requestPostNetWithURL(this, Constant.REQUEST_OA_SCORE + "/todoList", jsonObject, new FreeUI_SimpleEntityCallBack<BaseResponseBean<ProjectChainBean>>() {
            @Override
            public void onSuccess(Response<BaseResponseBean<ProjectChainBean>> response) {
                // A null body is skipped silently.
                if (response.body() != null) {
                    response.body().isSuccess(true, getFragmentManager());
                }

            }

            @Override
            public void onError(Response<BaseResponseBean<ProjectChainBean>> response) {
                super.onError(response);
                loadError(response.getException(), "lastActiveProjects");

            }
        });
    }

    /**
     * POSTING mode runs this on whichever thread posted the event, so initData and the adapter
     * update run on that thread too.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventMessage(EventMessageBean eventMessageBean) {
        if (eventMessageBean.getType() == 0) {
            //触发刷新
            initData();
        }
    }

    /**
     * 获取个人角色
     */
    private void getUserRole() {
        JsonObject jsonObject = new JsonObject();
        // The dialog callback casts getContext to AppCompatActivity, so the fragment must be
        // hosted by one or the cast throws ClassCastException. The request body is an empty JSON
        // object.
        NetUtils.getInstance().requestPostNetWithURL(WorkTableFragment.this, Constant.REQUEST_SALE_THREE2 + "/getUserRole", jsonObject, new FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<UserRoleBean>>((AppCompatActivity) getContext()) {
            @Override
            public void onSuccess(Response<BaseResponseBean<UserRoleBean>> response) {
                super.onSuccess(response);
                if (response.body().isSuccess(true, getFragmentManager())) {
                    List<UserRoleBean.UserRole> userRoleList = response.body().getResponse().getBody().getUserRole();
                    // A null or empty role list means the user gets a toast, and no shared fields
                    // are changed in that case.
                    if (userRoleList != null && userRoleList.size() > 0) {
                        boolean isSale = false;
                        // The role list is shared through Constant, and the three flags are reset
                        // before the loop so that flags from an earlier call never carry over.
                        Constant.SALES_ROLE = userRoleList;
                        Constant.IS_SALE_SUPPER_ROLE = false;
                        Constant.IS_SALE_PERSON = false;
                        Constant.IS_SALE_GUIDE = false;
                        // Each non-null role marks the user as sales staff, and its code may also
                        // set one of the flags. For example, a list holding only SALES_SUPPER_ROLE
                        // gives isSale true and only IS_SALE_SUPPER_ROLE true.
                        for (UserRoleBean.UserRole userRole : Constant.SALES_ROLE) {
                            if (userRole != null) {
                                isSale = true;
                            }
                            if (userRole != null) {
                                if (userRole.getRoleCode().equals("SALES_PERSON")) {
                                    Constant.IS_SALE_PERSON = true;
                                }
                                if (userRole.getRoleCode().equals("SALES_SUPPER_ROLE")) {
                                    Constant.IS_SALE_SUPPER_ROLE = true;
                                }
                                if (userRole.getRoleCode().equals("SALES_PERSON_GUIDE") || userRole.getRoleCode().equals("SALES_BEFORE_PERSON_GUIDE") || userRole.getRoleCode().equals("SALES_CARRY_PERSON_GUIDE")) {
                                    Constant.IS_SALE_GUIDE = true;
                                }
                            }
                        }
                        // isSale stays false only when every element is null. That case shows a
                        // dialog instead of the toast used for an empty list.
                        if (!isSale) {
                            showFileDialog("您不是销售人员，没有该项功能的权限");
                        } else {
                            startActivity(SaleChanceListActivity.class);
                        }
                    } else {
                        showToast("您不是销售人员，没有该项功能的权限", false);
                    }
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<UserRoleBean>> response) {
                super.onError(response);
                loadError(response.getException(), "getUserRole");
            }
        });
    }

    /**
     * Builds the visible subset in list order. An entry is kept once for each authority string
     * equal to its getTypeName written in decimal; for example, code 10006 needs the authority
     * "10006". Duplicate authorities add the entry more than once, and no matching authority drops
     * it.
     */
    private List<WorkTableBean> filter() {
        List<WorkTableBean> workTableBeans = new ArrayList<>();
        for (WorkTableBean workTableBean : list) {
            for (String power : Constant.USERINFOBEAN2.getAuthorities()) {
                if (power.equals(String.valueOf(workTableBean.getTypeName()))) {
                    workTableBeans.add(workTableBean);
                }
            }
        }
        return workTableBeans;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs the registration made in initView.
        EventBus.getDefault().unregister(this);

    }
}
