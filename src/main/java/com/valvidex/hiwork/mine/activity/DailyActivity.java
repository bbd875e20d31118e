package com.valvidex.hiwork.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.bean.EventMessageBean;
import com.valvidex.hiwork.bean.ReportorPersonBean;
import com.valvidex.hiwork.bean.TaskActionsBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.chain.activity.NewlyActionActivity;
import com.valvidex.hiwork.home.activity.WorkTaskDetailsActivity;
import com.valvidex.hiwork.mine.adapter.DailyAdapter;
import com.valvidex.hiwork.utils.DialogUtils;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.utils.PopUtils;
import com.valvidex.hiwork.utils.ScreenUtil;
import com.valvidex.hiwork.widget.CustomSelectDatePicker;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralPop;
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
 * DailyActivity
 *
 * @function 日报列表预览界面
 */
public class DailyActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener, DailyAdapter.CallBack {

    public static final int REQUEST_CREATE_ACTION = 1;  //  新增日报
    public static final int REQUEST_TASK_DETAILS = 2;  //  日报详情

    @BindView(R.id.smart)
    SmartRefreshLayout mSmart;
    @BindView(R.id.rcy_daily)
    RecyclerView mRcyDaily;
    @BindView(R.id.tvReport)
    TextView mTvReport;
    @BindView(R.id.ivReportArrow)
    ImageView mIvReportArrow;

    private int typePosition = 0;  // (0:全部 1：我的节点 2：我已评价 3：待我审批)
    private String reportId = "";   //汇报人
    private List<String> AllReportorsList = new ArrayList<>();  //汇报人名字列表
    private List<String> MyNodeReportorsList = new ArrayList<>();
    private List<String> NeedMeAppraiseReportorsList = new ArrayList<>();
    private List<String> AppraisedReportorsList = new ArrayList<>();
    CustomSelectDatePicker mDatePicker;
    private String StartDttm = "";
    private String EndDttm = "";
    private List<TaskActionsBean.TaskActionInfo> mActionInfos = new ArrayList<>();
    private DailyAdapter adapter;
    List<ReportorPersonBean.MyNodeReportors> MyNodeReportors;
    List<ReportorPersonBean.AllReportors> AllReportors;
    List<ReportorPersonBean.AppraisedReportors> AppraisedReportors;
    List<ReportorPersonBean.NeedMeAppraiseReportors> NeedMeAppraiseReportors;
    @BindView(R.id.llSelectorLayout)
    LinearLayout llSelectorLayout;
    @BindView(R.id.ivTimeArrow)
    ImageView ivTimeArrow;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.btn_my_action)
    Button mBtnMyAction;
    @BindView(R.id.btn_already_comment)
    Button mBtnAlreadyComment;
    @BindView(R.id.btn_not_comment)
    Button mBtnNotComment;
    @BindView(R.id.flReportLayout)
    FrameLayout mFlReportLayout;
    private FreeUI_GeneralPop mReportPop;
    //自定义分页
    private int PageNum;

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("日报列表");
        EventBus.getDefault().register(this);
        mSmart.setOnLoadmoreListener(this);
        mSmart.setOnRefreshListener(this);
        mSmart.setEnableAutoLoadmore(true);
        adapter = new DailyAdapter(R.layout.item_daily, null, this, getSupportFragmentManager());
        mRcyDaily.setLayoutManager(new LinearLayoutManager(this));
        mRcyDaily.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_load_error);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if(mActionInfos.get(position).getTaskID() == -1){
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putSerializable("data", mActionInfos.get(position));
            startActivityForResult(WorkTaskDetailsActivity.class, REQUEST_TASK_DETAILS, bundle);
        });
        ininTitle();
    }

    private void ininTitle() {
        if (StartDttm.length() != 0 && EndDttm.length() != 0) {
            tvTime.setText(StartDttm.substring(5, StartDttm.length()) + "~" + EndDttm.substring(5, EndDttm.length()));
        } else {
            tvTime.setText("时间");
        }
    }

    @Override
    protected void initData() {
        PageNum = 1;
        getDaily();
        getReport();
        initDatePicker();
    }

    private void getDaily() {
        JsonObject object = new JsonObject();
        object.addProperty("SearchKeyWord", "");
        object.addProperty("PageNum", PageNum);
        object.addProperty("PageSize", 30);
        object.addProperty("SearchType", typePosition);
        object.addProperty("ReportorID", reportId);
        object.addProperty("StartDttm", StartDttm);
        object.addProperty("EndDttm", EndDttm);
        NetUtils.getInstance().requestPostNet(this, "NodeActionHandler.ashx", "GetMyNodeAction", object, new FreeUI_DialogEntityCallBack<BaseResponseBean<TaskActionsBean>>(new TypeToken<BaseResponseBean<TaskActionsBean>>() {
        }.getType(), getSupportFragmentManager(), this) {

            @Override
            public void onSuccess(Response<BaseResponseBean<TaskActionsBean>> response) {
                if (response.body() != null) {
                    if (response.body().isSuccess(true, getSupportFragmentManager())) {
                        if (PageNum == 1) {
                            mActionInfos = response.body().getResponse().getBody().getActions();
                            adapter.replaceData(mActionInfos);
                        } else {
                            if (response.body().getResponse().getBody().getActions().size() == 0) {
                                showToast("没有更多数据了！", false);
                            } else {
                                mActionInfos.addAll(response.body().getResponse().getBody().getActions());
                                adapter.replaceData(mActionInfos);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<TaskActionsBean>> response) {
                super.onError(response);
                loadError(response.getException(), "GetMyNodeAction");
                if (PageNum > 1) {
                    PageNum--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mSmart.finishLoadmore(true);
                mSmart.finishRefresh(true);
            }
        });
    }

    private void getReport() {
        JsonObject object = new JsonObject();
        NetUtils.getInstance().requestPostNet(this, "NodeActionHandler.ashx", "GetNeedMeAppraiseReportorsVer2", object, new FreeUI_DialogEntityCallBack<BaseResponseBean<ReportorPersonBean>>(new TypeToken<BaseResponseBean<ReportorPersonBean>>() {
        }.getType(), getSupportFragmentManager(), this) {

            @Override
            public void onSuccess(Response<BaseResponseBean<ReportorPersonBean>> response) {
                if (response.body() != null) {
                    if (response.body().isSuccess(true, getSupportFragmentManager())) {
                        ReportorPersonBean body = response.body().getResponse().getBody();
                        MyNodeReportors = body.getMyNodeReportors();
                        MyNodeReportors.add(0, new ReportorPersonBean.MyNodeReportors("", "全部", ""));
                        MyNodeReportorsList = new ArrayList<>();
                        for (int i = 0; i < MyNodeReportors.size(); i++) {
                            MyNodeReportorsList.add(MyNodeReportors.get(i).getReportorName());
                        }

                        AllReportors = body.getAllReportors();
                        AllReportors.add(0, new ReportorPersonBean.AllReportors("", "全部", ""));
                        AllReportorsList = new ArrayList<>();
                        for (int i = 0; i < AllReportors.size(); i++) {
                            AllReportorsList.add(AllReportors.get(i).getReportorName());
                        }

                        AppraisedReportors = body.getAppraisedReportors();
                        AppraisedReportors.add(0, new ReportorPersonBean.AppraisedReportors("", "全部", ""));
                        AppraisedReportorsList = new ArrayList<>();
                        for (int i = 0; i < AppraisedReportors.size(); i++) {
                            AppraisedReportorsList.add(AppraisedReportors.get(i).getReportorName());
                        }

                        NeedMeAppraiseReportors = body.getNeedMeAppraiseReportors();
                        NeedMeAppraiseReportors.add(0, new ReportorPersonBean.NeedMeAppraiseReportors("", "全部", ""));
                        NeedMeAppraiseReportorsList = new ArrayList<>();
                        for (int i = 0; i < NeedMeAppraiseReportors.size(); i++) {
                            NeedMeAppraiseReportorsList.add(NeedMeAppraiseReportors.get(i).getReportorName());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<ReportorPersonBean>> response) {
                super.onError(response);
                loadError(response.getException(), "GetNeedMeAppraiseReportors");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void initDatePicker() {
        mDatePicker = new CustomSelectDatePicker(this, (startDttm, endDttm) -> {
            StartDttm = startDttm;
            EndDttm = endDttm;
            PageNum = 1;
            ininTitle();
            getDaily();
        }, ScreenUtil.getWindowHeight(this) / 3 * 2);
    }

    @OnClick({R.id.add_action, R.id.btn_my_action, R.id.btn_not_comment, R.id.btn_already_comment,
            R.id.flReportLayout, R.id.rly_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_action:  //新增动作
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);  //1新增2重新编辑
                startActivityForResult(NewlyActionActivity.class, REQUEST_CREATE_ACTION, bundle);
                break;
            case R.id.btn_my_action:   //我的节点
                if (typePosition == 1) {
                    typePosition = 0;
                    mBtnMyAction.setSelected(false);
                } else {
                    typePosition = 1;
                    mBtnMyAction.setSelected(true);
                }
                mBtnAlreadyComment.setSelected(false);
                mBtnNotComment.setSelected(false);
                reportId = "";
                mTvReport.setText("汇报人");
                PageNum = 1;
                getReport();
                getDaily();
                break;
            case R.id.btn_not_comment:   //待我审批
                if (typePosition == 3) {
                    typePosition = 0;
                    mBtnMyAction.setSelected(false);
                    mBtnAlreadyComment.setSelected(false);
                    mBtnNotComment.setSelected(false);
                } else {
                    mBtnAlreadyComment.setSelected(false);
                    mBtnNotComment.setSelected(true);
                    mBtnMyAction.setSelected(false);
                    typePosition = 3;
                }
                reportId = "";
                mTvReport.setText("汇报人");
                PageNum = 1;
                getReport();
                getDaily();
                break;
            case R.id.btn_already_comment:   //我已评价
                if (typePosition == 2) {
                    typePosition = 0;
                    mBtnMyAction.setSelected(false);
                    mBtnNotComment.setSelected(false);
                    mBtnAlreadyComment.setSelected(false);
                } else {
                    typePosition = 2;
                    mBtnNotComment.setSelected(false);
                    mBtnAlreadyComment.setSelected(true);
                    mBtnMyAction.setSelected(false);
                }
                reportId = "";
                mTvReport.setText("汇报人");
                PageNum = 1;
                getReport();
                getDaily();
                break;
            case R.id.flReportLayout:
                if (mReportPop != null && mReportPop.isShowing()) {
                    mReportPop.dismiss();
                    return;
                }
                switch (typePosition) {
                    case 0:  //全部
                        if (AllReportorsList.size() == 1) {
                            showToast("当前没有汇报人", false);
                            return;
                        }
                        showPopu(AllReportorsList);
                        break;
                    case 1:   //我的节点
                        if (MyNodeReportorsList.size() == 1) {
                            showToast("当前没有汇报人", false);
                            return;
                        }
                        showPopu(MyNodeReportorsList);
                        break;
                    case 2:   //我已评价
                        if (AppraisedReportorsList.size() == 1) {
                            showToast("当前没有汇报人", false);
                            return;
                        }
                        showPopu(AppraisedReportorsList);
                        break;
                    case 3:   //待我审批
                        if (NeedMeAppraiseReportorsList.size() == 1) {
                            showToast("当前没有汇报人", false);
                            return;
                        }
                        showPopu(NeedMeAppraiseReportorsList);
                        break;
                }


                PopUtils.setArrowShow(mIvReportArrow);
                mReportPop.showAsDropDown(llSelectorLayout, 0, 0);
                break;
            case R.id.rly_time:   //日期
                mDatePicker.show();
                break;
        }
    }

    public void showPopu(List<String> list) {
        mReportPop = PopUtils.getOneChoosePop(getApplicationContext(), llSelectorLayout.getWidth(), list, mIvReportArrow, (text, position) -> {
            switch (typePosition) {
                case 0:  //全部
                    reportId = AllReportors.get(position).getReportorID();
                    break;
                case 1:   //我的节点
                    reportId = MyNodeReportors.get(position).getReportorID();
                    break;
                case 2:   //我已评价
                    reportId = AppraisedReportors.get(position).getReportorID();
                    break;
                case 3:   //待我审批
                    reportId = NeedMeAppraiseReportors.get(position).getReportorID();
                    break;
            }
            PageNum = 1;
            mTvReport.setText(text);
            getDaily();
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        PageNum++;
        getDaily();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        PageNum = 1;
        getDaily();
        getReport();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventMessage(EventMessageBean messageBean) {
        switch (messageBean.getType()) {
            case 3:
                //刷新数据
                PageNum = 1;
                getDaily();
                getReport();
                break;
            case 4:
                //刷新数据
                PageNum = 1;
                getDaily();
                getReport();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CREATE_ACTION:
                    //刷新数据
                    PageNum = 1;
                    getDaily();
                    getReport();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDatePicker.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mine_daily;
    }

    @Override
    public void evaluate(int position, String score, float hours, View view) {
        evaluateAction(position, score, hours, 1, "");
    }

    /*评价或拒绝*/
    private void evaluateAction(int position, String score, float hours, int result, String DenyReason) {
        JsonObject object = new JsonObject();
        object.addProperty("ActionID", mActionInfos.get(position).getActionID());
        object.addProperty("Score", score);
        object.addProperty("EffectiveHours", hours);
        object.addProperty("Result", result);
        object.addProperty("DenyReason", DenyReason);
        NetUtils.getInstance().requestPostNet(this, "NodeActionHandler.ashx", "AppraiseNodeAction", object, new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
        }.getType(), getSupportFragmentManager(), this) {

            @Override
            public void onSuccess(Response<BaseResponseBean<?>> response) {
                if (response.body() != null) {
                    if (response.body().isSuccess(false, getSupportFragmentManager())) {

                        if (result == 0) {
                            showToast("已拒绝", true);
                            mActionInfos.get(position).setAppraiseState(2);
                            mActionInfos.get(position).setDenyReason(DenyReason);
                        } else {
                            mActionInfos.get(position).setAppraiseState(1);
                            showToast("评价成功", true);
                        }
                        mActionInfos.get(position).setScore(score);
                        mActionInfos.get(position).setEffectiveHours(hours);
                        adapter.replaceData(mActionInfos);
                        adapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new EventMessageBean(3));
                    }
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<?>> response) {
                super.onError(response);
                loadError(response.getException(), "AppraiseNodeAction");
            }
        });
    }

    @Override
    public void refuse(int position, int extra, String refuse) {
        DialogUtils.getDialogWithMyConfirmCallBack("确定拒绝这条动作吗？", new FreeUI_CommonCallback() {
            @Override
            public void onSuccess() {
                evaluateAction(position, "", 0, 0, refuse);
            }
        }).show(getSupportFragmentManager(), "refuse");
    }

    @Override
    public void delete(int position, int ActionId) {
        DialogUtils.getDialogWithMyConfirmCallBack("确定删除这条动作吗？", new FreeUI_CommonCallback() {
            @Override
            public void onSuccess() {
                deleteDaily(ActionId, position);
            }
        }).show(getSupportFragmentManager(), "delete");
    }

    private void deleteDaily(int ActionID, int position) {
        JsonObject object = new JsonObject();
        object.addProperty("ActionID", ActionID);
        NetUtils.getInstance().requestPostNet(this, "NodeActionHandler.ashx", "DelNodeAction", object, new FreeUI_DialogEntityCallBack<BaseResponseBean<ReportorPersonBean>>(new TypeToken<BaseResponseBean<ReportorPersonBean>>() {
        }.getType(), getSupportFragmentManager(), this) {

            @Override
            public void onSuccess(Response<BaseResponseBean<ReportorPersonBean>> response) {
                if (response.body() != null) {
                    if (response.body().isSuccess(false, getSupportFragmentManager())) {
                        adapter.remove(position);
                        mActionInfos = new ArrayList<>(adapter.getData());
                    }
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<ReportorPersonBean>> response) {
                super.onError(response);
                loadError(response.getException(), "DelNodeAction");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void edit(int position, TaskActionsBean.TaskActionInfo taskAction) {
        DialogUtils.getDialogWithMyConfirmCallBack("重新编辑的话，附件将会被置空，还要继续吗？", new FreeUI_CommonCallback() {
            @Override
            public void onSuccess() {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putSerializable("data", taskAction);
                startActivityForResult(NewlyActionActivity.class, REQUEST_CREATE_ACTION, bundle);
            }
        }).show(getSupportFragmentManager(), "edit");
    }
}
