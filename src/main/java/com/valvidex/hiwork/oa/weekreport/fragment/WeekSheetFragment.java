package com.valvidex.hiwork.oa.weekreport.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.ActivityTypeBean;
import com.valvidex.hiwork.base.App;
import com.valvidex.hiwork.base.BaseFragment;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.EventMessageBean;
import com.valvidex.hiwork.bean.ReportorPersonBean;
import com.valvidex.hiwork.bean.TimeSheetListBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.oa.weekreport.activity.NewlyWeekSheetActivity;
import com.valvidex.hiwork.oa.weekreport.adapter.WeeklySheetListAdapter;
import com.valvidex.hiwork.oa.weekreport.bean.ExceedBaseLineInfoBean;
import com.valvidex.hiwork.utils.DialogUtils;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.utils.NumberUtils;
import com.valvidex.hiwork.utils.PopUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralFragmentDialog;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_PopUtils;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StringUtils;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeekSheetFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener, WeeklySheetListAdapter.CallBack {
    public WeeklySheetListAdapter mAdapter;
    public List<TimeSheetListBean.TimeSheetBean> bechTimeSheetListBeanList = new ArrayList<>();
    public List<TimeSheetListBean.TimeSheetBean> weekTimeSheetListBeanList = new ArrayList<>();
    @BindView(R.id.rcy_details)
    RecyclerView rcyDetails;
    @BindView(R.id.mSmart)
    SmartRefreshLayout mSmart;
    @BindView(R.id.lytBech)
    LinearLayout lytBech;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tvRefuse)
    TextView tvRefuse;
    private String wrId, status, empId;
    private List<TimeSheetListBean.TimeSheetBean> timeSheetListBeanList = new ArrayList<>();
    private int state = 0;
    private FragmentManager mFragmentManager;
    private View mView;
    private TextView tvMon, tvTue, tvWen, tvThu, tvFri, tvSat, tvSun, tvTotal;
    private TextView titleRight;
    private List<String> evaluateList;
    @BindView(R.id.lytMon)
    LinearLayout lytMon;
    @BindView(R.id.lytTue)
    LinearLayout lytTue;
    @BindView(R.id.lytWen)
    LinearLayout lytWen;
    @BindView(R.id.lytThu)
    LinearLayout lytThu;
    @BindView(R.id.lytFri)
    LinearLayout lytFri;
    @BindView(R.id.lytSat)
    LinearLayout lytSat;
    @BindView(R.id.lytSun)
    LinearLayout lytSun;
    @BindView(R.id.lytTotal)
    LinearLayout lytTotal;


    public static WeekSheetFragment createNewInstance(int state, String wrId, String status, String empId) {
        WeekSheetFragment singleTasks = new WeekSheetFragment();
        singleTasks.state = state;
        singleTasks.wrId = wrId;
        singleTasks.status = status;
        singleTasks.empId = empId;
        return singleTasks;
    }

    public void clickMany(int type, TextView tvTitleRight) {
        titleRight = tvTitleRight;
        if (type == 1) {
            mAdapter.showCheck(true);
            mAdapter.replaceData(bechTimeSheetListBeanList);
            lytBech.setVisibility(View.VISIBLE);
            tvTitleRight.setText("取消");
        } else {
            mAdapter.showCheck(false);
            mAdapter.replaceData(timeSheetListBeanList);
            lytBech.setVisibility(View.GONE);
            tvTitleRight.setText("批量");
        }
    }

    @OnClick({R.id.tvAll, R.id.tv_evaluate, R.id.tvRefuse, R.id.lytMon, R.id.lytTue, R.id.lytWen, R.id.lytThu, R.id.lytFri, R.id.lytSat, R.id.lytSun, R.id.lytTotal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lytMon:
                setWeekBackground(1);
                weekTimeSheetListBeanList.clear();
                if (mAdapter.getShowCheck()) {
                    for (TimeSheetListBean.TimeSheetBean timeSheetBean : bechTimeSheetListBeanList) {
                        if (timeSheetBean.getMon() > 0) {
                            weekTimeSheetListBeanList.add(timeSheetBean);
                        }
                    }
                } else {
                    for (TimeSheetListBean.TimeSheetBean timeSheetBean : timeSheetListBeanList) {
                        if (timeSheetBean.getMon() > 0) {
                            weekTimeSheetListBeanList.add(timeSheetBean);
                        }
                    }
                }
                mAdapter.replaceData(weekTimeSheetListBeanList);
                break;
            case R.id.lytTue:
                setWeekBackground(2);
                weekTimeSheetListBeanList.clear();
                if (mAdapter.getShowCheck()) {
                    for (TimeSheetListBean.TimeSheetBean timeSheetBean : bechTimeSheetListBeanList) {
                        if (timeSheetBean.getTue() > 0) {
                            weekTimeSheetListBeanList.add(timeSheetBean);
                        }
                    }
                } else {
                    for (TimeSheetListBean.TimeSheetBean timeSheetBean : timeSheetListBeanList) {
                        if (timeSheetBean.getTue() > 0) {
                            weekTimeSheetListBeanList.add(timeSheetBean);
                        }
                    }
                }
                mAdapter.replaceData(weekTimeSheetListBeanList);
                break;
            case R.id.lytWen:
                setWeekBackground(3);
                weekTimeSheetListBeanList.clear();
                if (mAdapter.getShowCheck()) {
                    for (TimeSheetListBean.TimeSheetBean timeSheetBean : bechTimeSheetListBeanList) {
                        if (timeSheetBean.getWed() > 0) {
                            weekTimeSheetListBeanList.add(timeSheetBean);
                        }
                    }
                } else {
                    for (TimeSheetListBean.TimeSheetBean timeSheetBean : timeSheetListBeanList) {
                        if (timeSheetBean.getWed() > 0) {
                            weekTimeSheetListBeanList.add(timeSheetBean);
                        }
                    }
                }
                mAdapter.replaceData(weekTimeSheetListBeanList);
                break;
            case R.id.lytThu:
                setWeekBackground(4);
                weekTimeSheetListBeanList.clear();
                if (mAdapter.getShowCheck()) {
                    for (TimeSheetListBean.TimeSheetBean timeSheetBean : bechTimeSheetListBeanList) {
                        if (timeSheetBean.getThu() > 0) {
                            weekTimeSheetListBeanList.add(timeSheetBean);
                        }
                    }
                } else {
                    for (TimeSheetListBean.TimeSheetBean timeSheetBean : timeSheetListBeanList) {
                        if (timeSheetBean.getThu() > 0) {
                            weekTimeSheetListBeanList.add(timeSheetBean);
                        }
                    }
                }
                mAdapter.replaceData(weekTimeSheetListBeanList);
                break;
            case R.id.lytFri:
                setWeekBackground(5);
                weekTimeSheetListBeanList.clear();
                if (mAdapter.getShowCheck()) {
                    for (TimeSheetListBean.TimeSheetBean timeSheetBean : bechTimeSheetListBeanList) {
                        if (timeSheetBean.getFri() > 0) {
                            weekTimeSheetListBeanList.add(timeSheetBean);
                        }
                    }
                } else {
                    for (TimeSheetListBean.TimeSheetBean timeSheetBean : timeSheetListBeanList) {
                        if (timeSheetBean.getFri() > 0) {
                            weekTimeSheetListBeanList.add(timeSheetBean);
                        }
                    }
                }
                mAdapter.replaceData(weekTimeSheetListBeanList);
                break;
            case R.id.lytSat:
                setWeekBackground(6);
                weekTimeSheetListBeanList.clear();
                if (mAdapter.getShowCheck()) {
                    for (TimeSheetListBean.TimeSheetBean timeSheetBean : bechTimeSheetListBeanList) {
                        if (timeSheetBean.getSat() > 0) {
                            weekTimeSheetListBeanList.add(timeSheetBean);
                        }
                    }
                } else {
                    for (TimeSheetListBean.TimeSheetBean timeSheetBean : timeSheetListBeanList) {
                        if (timeSheetBean.getSat() > 0) {
                            weekTimeSheetListBeanList.add(timeSheetBean);
                        }
                    }
                }
                mAdapter.replaceData(weekTimeSheetListBeanList);
                break;
            case R.id.lytSun:
                setWeekBackground(7);
                weekTimeSheetListBeanList.clear();
                if (mAdapter.getShowCheck()) {
                    for (TimeSheetListBean.TimeSheetBean timeSheetBean : bechTimeSheetListBeanList) {
                        if (timeSheetBean.getSun() > 0) {
                            weekTimeSheetListBeanList.add(timeSheetBean);
                        }
                    }
                } else {
                    for (TimeSheetListBean.TimeSheetBean timeSheetBean : timeSheetListBeanList) {
                        if (timeSheetBean.getSun() > 0) {
                            weekTimeSheetListBeanList.add(timeSheetBean);
                        }
                    }
                }
                mAdapter.replaceData(weekTimeSheetListBeanList);
                break;
            case R.id.lytTotal:
                setWeekBackground(8);
                if (mAdapter.getShowCheck()) {
                    mAdapter.replaceData(bechTimeSheetListBeanList);
                } else {
                    mAdapter.replaceData(timeSheetListBeanList);
                }
                break;
            case R.id.tvRefuse:
                String refuseId = "";
                for (int i = 0; i < bechTimeSheetListBeanList.size(); i++) {
                    if (bechTimeSheetListBeanList.get(i).isSelect()) {
                        if (TextUtils.isEmpty(refuseId)) {
                            refuseId = bechTimeSheetListBeanList.get(i).getId() + "";
                        } else {
                            refuseId = refuseId + "," + bechTimeSheetListBeanList.get(i).getId();
                        }
                    }
                }
                if (TextUtils.isEmpty(refuseId)) {
                    showToast("您还没有选择要拒绝的周报", false);
                    return;
                }
                showRefuse(refuseId, true);
                break;
            case R.id.tvAll:
                if (tvAll.getText().toString().equals("全选")) {
                    tvAll.setText("全不选");
                    for (int i = 0; i < bechTimeSheetListBeanList.size(); i++) {
                        bechTimeSheetListBeanList.get(i).setSelect(true);
                    }
                } else {
                    tvAll.setText("全选");
                    for (int i = 0; i < bechTimeSheetListBeanList.size(); i++) {
                        bechTimeSheetListBeanList.get(i).setSelect(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_evaluate:
                String id = "";
                List<ExceedBaseLineInfoBean> exceedBaseLineInfoBeanList = new ArrayList<>();
                for (int i = 0; i < bechTimeSheetListBeanList.size(); i++) {
                    if (bechTimeSheetListBeanList.get(i).isSelect()) {
                        boolean isFind = false;
                        // sum the hours of selected sheets per project
                        for (ExceedBaseLineInfoBean exceedBaseLineInfoBean : exceedBaseLineInfoBeanList) {
                            if (exceedBaseLineInfoBean.getProjectCode().equals(bechTimeSheetListBeanList.get(i).getProjectCode())) {
                                exceedBaseLineInfoBean.setWorkHour(String.valueOf(bechTimeSheetListBeanList.get(i).getTotalHour() + Double.parseDouble(exceedBaseLineInfoBean.getWorkHour())));
                                isFind = true;
                            }
                        }
                        if (!isFind) {
                            ExceedBaseLineInfoBean exceedBaseLineInfoBean = new ExceedBaseLineInfoBean();
                            exceedBaseLineInfoBean.setProjectCode(bechTimeSheetListBeanList.get(i).getProjectCode());
                            exceedBaseLineInfoBean.setWorkHour(String.valueOf(bechTimeSheetListBeanList.get(i).getTotalHour()));
                            exceedBaseLineInfoBeanList.add(exceedBaseLineInfoBean);
                        }
                        if (TextUtils.isEmpty(id)) {
                            id = bechTimeSheetListBeanList.get(i).getId() + "";
                        } else {
                            id = id + "," + bechTimeSheetListBeanList.get(i).getId();
                        }

                    }
                }
                if (TextUtils.isEmpty(id)) {
                    showToast("您还没有选择要评价的周报", false);
                    return;
                }
                showEvaluate(id, "0", true, exceedBaseLineInfoBeanList);
                break;
        }
    }

    private void setWeekBackground(int type) {
        lytMon.setBackgroundColor(getResources().getColor(R.color.middle_white));
        lytTue.setBackgroundColor(getResources().getColor(R.color.middle_white));
        lytWen.setBackgroundColor(getResources().getColor(R.color.middle_white));
        lytThu.setBackgroundColor(getResources().getColor(R.color.middle_white));
        lytFri.setBackgroundColor(getResources().getColor(R.color.middle_white));
        lytSat.setBackgroundColor(getResources().getColor(R.color.middle_white));
        lytSun.setBackgroundColor(getResources().getColor(R.color.middle_white));
        lytTotal.setBackgroundColor(getResources().getColor(R.color.middle_white));
        switch (type) {
            case 1:
                lytMon.setBackgroundColor(getResources().getColor(R.color.free_ui_select_gray));
                break;
            case 2:
                lytTue.setBackgroundColor(getResources().getColor(R.color.free_ui_select_gray));
                break;
            case 3:
                lytWen.setBackgroundColor(getResources().getColor(R.color.free_ui_select_gray));
                break;
            case 4:
                lytThu.setBackgroundColor(getResources().getColor(R.color.free_ui_select_gray));
                break;
            case 5:
                lytFri.setBackgroundColor(getResources().getColor(R.color.free_ui_select_gray));
                break;
            case 6:
                lytSat.setBackgroundColor(getResources().getColor(R.color.free_ui_select_gray));
                break;
            case 7:
                lytSun.setBackgroundColor(getResources().getColor(R.color.free_ui_select_gray));
                break;
            case 8:
                lytTotal.setBackgroundColor(getResources().getColor(R.color.free_ui_select_gray));
                break;
        }
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        rcyDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new WeeklySheetListAdapter(null, state, status, this);
        rcyDetails.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_load_error);
        mSmart.setOnRefreshListener(this);
        mSmart.setEnableLoadmore(false);
        mFragmentManager = getFragmentManager();

        tvMon = mView.findViewById(R.id.tvMon);
        tvTue = mView.findViewById(R.id.tvTue);
        tvWen = mView.findViewById(R.id.tvWen);
        tvThu = mView.findViewById(R.id.tvThu);
        tvFri = mView.findViewById(R.id.tvFri);
        tvSat = mView.findViewById(R.id.tvSat);
        tvSun = mView.findViewById(R.id.tvSun);
        tvTotal = mView.findViewById(R.id.tvTotal);
    }

    @Override
    protected void initData() {
        evaluateList = new ArrayList<>();
        evaluateList.add("杰出");
        evaluateList.add("优秀");
        evaluateList.add("高效");
        evaluateList.add("有效");
        evaluateList.add("有待改善");
        evaluateList.add("不合格");
        getDailyList();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_week_sheet, container, false);
        ButterKnife.bind(this, mView);
        initView();
        initData();
        return mView;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    private void getDailyList() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Wrid", wrId);
        if (state == 1 || state == 2) {
            jsonObject.addProperty("Type", 1);
        } else {
            jsonObject.addProperty("Type", 2);
        }

        NetUtils.getInstance().requestPostNetOA(this, "hiworkweek.ashx", "GetDaliyList", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<TimeSheetListBean>>(new TypeToken<BaseResponseBean<TimeSheetListBean>>() {
        }.getType(), mFragmentManager, this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<TimeSheetListBean>> response) {
                if (response.body() != null && response.body().isSuccess(true, mFragmentManager)) {
                    timeSheetListBeanList = response.body().getResponse().getBody().getTimesheet();
                    calcHours();
                    bechTimeSheetListBeanList.clear();
                    // only sheets without an evaluation can be handled in batch
                    for (int i = 0; i < timeSheetListBeanList.size(); i++) {
                        if (timeSheetListBeanList.get(i).getEvaluate().length() == 0) {
                            bechTimeSheetListBeanList.add(timeSheetListBeanList.get(i));
                        }
                    }
                    mAdapter.replaceData(timeSheetListBeanList);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<TimeSheetListBean>> response) {
                super.onError(response);
                loadError(response.getException(), "GetDaliyList");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mSmart != null) {
                    mSmart.finishRefresh(true);
                }
            }
        });
    }

    private void calcHours() {
        double hour1 = 0;
        double hour2 = 0;
        double hour3 = 0;
        double hour4 = 0;
        double hour5 = 0;
        double hour6 = 0;
        double hour7 = 0;
        double hour8 = 0;
        for (int i = 0; i < timeSheetListBeanList.size(); i++) {
            hour1 = NumberUtils.add(hour1, timeSheetListBeanList.get(i).getMon());
            hour2 = NumberUtils.add(hour2, timeSheetListBeanList.get(i).getTue());
            hour3 = NumberUtils.add(hour3, timeSheetListBeanList.get(i).getWed());
            hour4 = NumberUtils.add(hour4, timeSheetListBeanList.get(i).getThu());
            hour5 = NumberUtils.add(hour5, timeSheetListBeanList.get(i).getFri());
            hour6 = NumberUtils.add(hour6, timeSheetListBeanList.get(i).getSat());
            hour7 = NumberUtils.add(hour7, timeSheetListBeanList.get(i).getSun());
            hour8 = NumberUtils.add(hour8, timeSheetListBeanList.get(i).getTotalHour());
        }
        setHours(tvMon, hour1);
        setHours(tvTue, hour2);
        setHours(tvWen, hour3);
        setHours(tvThu, hour4);
        setHours(tvFri, hour5);
        setHours(tvSat, hour6);
        setHours(tvSun, hour7);
        tvTotal.setText(String.valueOf(hour8));
    }

    private void setHours(TextView textView, double hour) {
        textView.setText(String.valueOf(hour));
        if (hour < 8) {
            textView.setTextColor(ContextCompat.getColor(mActivity, R.color.free_ui_fire_red_theme_color));
        } else if (hour == 8) {
            textView.setTextColor(ContextCompat.getColor(mActivity, R.color.theme_blue));
        } else {
            textView.setTextColor(ContextCompat.getColor(mActivity, R.color.free_ui_light_green));
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventMessage(EventMessageBean eventMessageBean) {
        if (eventMessageBean.getType() == 13) {
            getDailyList();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getDailyList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
    }

    @Override
    public void evaluate(String id, String hour, String porjectId) {
        List<ExceedBaseLineInfoBean> exceedBaseLineInfoBeanList = new ArrayList<>();
        ExceedBaseLineInfoBean exceedBaseLineInfoBean = new ExceedBaseLineInfoBean();
        exceedBaseLineInfoBean.setProjectCode(porjectId);
        exceedBaseLineInfoBean.setWorkHour(hour);
        exceedBaseLineInfoBeanList.add(exceedBaseLineInfoBean);
        showEvaluate(id, hour, false, exceedBaseLineInfoBeanList);
    }

    private void showEvaluate(String id, String hour, boolean isMany, List<ExceedBaseLineInfoBean> exceedBaseLineInfoBeanList) {
        FreeUI_GeneralFragmentDialog mFreeUI_BaseGeneralFragmentDialog = new FreeUI_GeneralFragmentDialog();

        View inflate = LayoutInflater.from(App.app).inflate(R.layout.dialog_task_evaluate, null);
        ImageView ivClose = inflate.findViewById(R.id.ivClose);
        TextView tvConfirm = inflate.findViewById(R.id.tvConfirm);
        EditText etHours = inflate.findViewById(R.id.etHours);
        FrameLayout flEvaluate = inflate.findViewById(R.id.flEvaluate);
        TextView tvEvaluate = inflate.findViewById(R.id.tvEvaluate);
        ImageView ivEvaluateArrow = inflate.findViewById(R.id.ivEvaluateArrow);
        LinearLayout lyt_time = inflate.findViewById(R.id.lyt_time);
        if (isMany) {
            lyt_time.setVisibility(View.GONE);
        } else {
            lyt_time.setVisibility(View.VISIBLE);
        }
        etHours.setText(hour);
        ivClose.setOnClickListener(view -> mFreeUI_BaseGeneralFragmentDialog.dismiss());
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String hour = etHours.getText().toString();
                if (!isMany && FreeApi_StringUtils.isEmpty(hour)) {
                    FreeApi_ToastUtils.showFreeToast("请填写有效工时", getContext(), false, Toast.LENGTH_LONG);
                    return;
                }

                String evaluate = tvEvaluate.getText().toString();
                if (FreeApi_StringUtils.isEmpty(evaluate)) {
                    FreeApi_ToastUtils.showFreeToast("请选择评价结果", getContext(), false, Toast.LENGTH_LONG);
                    return;
                }
                JsonObject jsonObject = new JsonObject();
                Gson gson = new Gson();
                String data = gson.toJson(exceedBaseLineInfoBeanList);
                JsonArray DataList = new JsonParser().parse(data).getAsJsonArray();
                jsonObject.add("DataList", DataList);
                jsonObject.addProperty("EmpId", empId);
                NetUtils.getInstance().requestPostNetPms(this, Constant.REQUEST_PMS_URL, "GetExceedBaseLineInfo", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
                }.getType(), mFragmentManager, this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<?>> response) {
                        if (response.body() != null && response.body().isSuccess(false, mFragmentManager)) {
                            evaluateAction(id, evaluate, hour, 1, "", isMany);
                            mFreeUI_BaseGeneralFragmentDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<?>> response) {
                        super.onError(response);
                        loadError(response.getException(), "GetExceedBaseLineInfo");
                    }
                });
            }
        });
        flEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupWindow pop = PopUtils.getOneChoosePop(getContext(), flEvaluate.getWidth(), evaluateList, ivEvaluateArrow,
                        (name, position) -> tvEvaluate.setText(name));
                pop.setClippingEnabled(false);
                if (pop.isShowing()) {
                    pop.dismiss();
                } else {
                    FreeApi_PopUtils.setArrowShow(ivEvaluateArrow);
                    pop.showAsDropDown(flEvaluate, 0, 0);
                }
            }
        });

        mFreeUI_BaseGeneralFragmentDialog.setLayout(inflate);
        mFreeUI_BaseGeneralFragmentDialog.show(mFragmentManager, "evaluateDialog");
    }

    private void evaluateAction(String data, String evaluate, String effectiveHour, int type, String reason, boolean isMany) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ID", data);
        jsonObject.addProperty("Evaluate", evaluate);
        jsonObject.addProperty("EffectiveHour", effectiveHour);
        // Type: 1 评价, 2 拒绝
        jsonObject.addProperty("Type", type);
        jsonObject.addProperty("Reason", reason);
        jsonObject.addProperty("BatchOrNo", isMany ? 1 : 0);
        NetUtils.getInstance().requestPostNetOA(this, "hiworkweek.ashx", "ApprovalDaliy", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
        }.getType(), mFragmentManager, this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<?>> response) {
                if (response.body() != null && response.body().isSuccess(false, mFragmentManager)) {

                    if (type == 1) {
                        showToast("评价成功", true);
                    } else {
                        showToast("拒绝成功", true);
                    }
                    if (isMany) {
                        mAdapter.showCheck(false);
                        lytBech.setVisibility(View.GONE);
                        titleRight.setText("批量");
                    }
                    getDailyList();
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<?>> response) {
                super.onError(response);
                loadError(response.getException(), "ApprovalDaliy");
            }
        });
    }

    @Override
    public void refuse(String id) {
        showRefuse(id, false);
    }

    private void showRefuse(String id, boolean isMany) {
        FreeUI_GeneralFragmentDialog mFreeUI_BaseGeneralFragmentDialog = new FreeUI_GeneralFragmentDialog();

        View inflate = LayoutInflater.from(App.app).inflate(R.layout.dialog_task_refuse, null);
        ImageView ivClose = inflate.findViewById(R.id.ivClose);
        TextView tvConfirm = inflate.findViewById(R.id.tvConfirm);
        TextView edt_refuse = inflate.findViewById(R.id.edt_refuse);
        ivClose.setOnClickListener(view -> mFreeUI_BaseGeneralFragmentDialog.dismiss());
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String refuse = edt_refuse.getText().toString();
                if (FreeApi_StringUtils.isEmpty(refuse)) {
                    FreeApi_ToastUtils.showFreeToast("请输入拒绝原因", getContext(), false, Toast.LENGTH_LONG);
                    return;
                }

                DialogUtils.getDialogWithMyConfirmCallBack("确定拒绝这条周报吗？", new FreeUI_CommonCallback() {
                    @Override
                    public void onSuccess() {
                        evaluateAction(id, "", "", 2, refuse, isMany);
                    }
                }).show(mFragmentManager, "refuse");
                mFreeUI_BaseGeneralFragmentDialog.dismiss();
            }
        });

        mFreeUI_BaseGeneralFragmentDialog.setLayout(inflate);
        mFreeUI_BaseGeneralFragmentDialog.show(mFragmentManager, "RefuseDialog");
    }

    @Override
    public void delete(int position, String id) {
        DialogUtils.getDialogWithMyConfirmCallBack("确定删除这条周报吗？", new FreeUI_CommonCallback() {
            @Override
            public void onSuccess() {
                deleteSheet(id, position);
            }
        }).show(mFragmentManager, "delete");
    }

    private void deleteSheet(String id, int position) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("SheetId", id);
        NetUtils.getInstance().requestPostNetOA(this, "hiworkweek.ashx", "DeleteDaliy", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<ReportorPersonBean>>(new TypeToken<BaseResponseBean<ReportorPersonBean>>() {
        }.getType(), mFragmentManager, this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<ReportorPersonBean>> response) {
                if (response.body() != null && response.body().isSuccess(false, mFragmentManager)) {
                    mAdapter.remove(position);
                    EventBus.getDefault().post(new EventMessageBean(11));

                }
            }

            @Override
            public void onError(Response<BaseResponseBean<ReportorPersonBean>> response) {
                super.onError(response);
                loadError(response.getException(), "DeleteDaliy");
            }
        });
    }

    @Override
    public void edit(int position, TimeSheetListBean.TimeSheetBean bean) {
        Bundle bundle = new Bundle();
        ActivityTypeBean activityTypeBean = new ActivityTypeBean();
        switch (bean.getMold()) {
            case 1:
                activityTypeBean.setWhere(10004);
                break;
            case 2:
                activityTypeBean.setWhere(10005);
                break;
            case 3:
                activityTypeBean.setWhere(10006);
                break;
        }
        activityTypeBean.setHow(mAdapter.editable(bean) ? 1002 : 1003);
        bundle.putSerializable("activityType", activityTypeBean);
        bundle.putString("wrId", wrId);
        bundle.putSerializable("bean", bean);
        Intent intent = new Intent(getActivity(), NewlyWeekSheetActivity.class);
        intent.putExtras(bundle);
        getActivity().startActivityForResult(intent, 105);
    }

    @Override
    public void selectAction(boolean isSelect, int position) {
        mAdapter.getData().get(position).setSelect(isSelect);
        boolean isAll = true;
        for (int i = 0; i < bechTimeSheetListBeanList.size(); i++) {
            if (!bechTimeSheetListBeanList.get(i).isSelect()) {
                isAll = false;
                break;
            }
        }
        if (isAll) {
            tvAll.setText("全不选");
        } else {
            tvAll.setText("全选");
        }
    }

}
