/*
 * Shows a paged list of weekly reports for one of four tabs within a date range, sorted either by
 * date or by employee. initView wires up the list, item clicks, the refresh and load-more
 * listeners and the date picker. initData then selects tab 1, sets a default range and loads page
 * 1. Every reload goes through getWeekList, which reads the shared fields state, PageNum,
 * StartDttm and EndDttm plus the sort buttons' selected flags, so callers set those first. Delete
 * and add requests are confirmed in a dialog and reload the list on success, and an EventBus
 * message of type 12 also reloads page 1.
 */
package com.valvidex.hiwork.oa.weekreport.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.bean.EventMessageBean;
import com.valvidex.hiwork.bean.WeeklyListBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.oa.weekreport.adapter.WeeklyListAdapter;
import com.valvidex.hiwork.utils.DialogUtils;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.utils.ScreenUtil;
import com.valvidex.hiwork.widget.CustomSelectDatePicker;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 周报列表
 */
public class WeeklyListActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener {


    @BindView(R.id.btn_submit_no)
    Button mBtnSubmitNo;
    @BindView(R.id.btn_submit_yes)
    Button mBtnSubmitYes;
    @BindView(R.id.btn_approval_no)
    Button mBtnApprovalNo;
    @BindView(R.id.btn_approval_yes)
    Button mBtnApprovalYes;
    @BindView(R.id.rcy_weekly_list)
    RecyclerView mRcyWeeklyList;
    private WeeklyListAdapter mAdapter;
    /**
     * Sent to the server as Type and passed to the detail screen as "data"; the tabs set 1 to 4,
     * and 0 only holds until initData runs.
     */
    private int state = 0;//1本周未提交，2本周已提交，3待我审批，4我已审批
    @BindView(R.id.smart)
    SmartRefreshLayout mSmart;
    /**
     * One-based page index: 1 makes getWeekList replace the rows and anything higher appends them;
     * load-more increments it, and every tab, range or sort change resets it to 1.
     */
    private int PageNum = 1;
    /**
     * Shown together with EndDttm as "start~end" in mTvDate, and widened to whole-day timestamps
     * in getWeekList.
     */
    private String StartDttm;//yyyy-MM-dd
    private String EndDttm;//yyyy-MM-dd
    /**
     * Rows from all loaded pages; page 1 swaps in the server's list, and later pages are appended
     * to it before it is handed to the adapter again.
     */
    private List<WeeklyListBean.WeekBean> mWeeklyList = new ArrayList<>();
    @BindView(R.id.btnDate)
    Button btnDate;
    @BindView(R.id.btnEmployeeId)
    Button btnEmployeeId;
    @BindView(R.id.tvDate)
    TextView mTvDate;

    /**
     * Built in initDatePicker rather than bound from the layout, so it exists only after initView
     * has run.
     */
    CustomSelectDatePicker mDatePicker;
    @BindView(R.id.llOrder)
    LinearLayout llOrder;
    @BindView(R.id.iv_titleArrow)
    ImageView ivTitleArrow;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_oa_weekly_list;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("周报列表");
        // Paired with the unregister in onDestroy; without it the bus would keep a reference to
        // this finished screen and keep delivering events to it.
        EventBus.getDefault().register(this);
        mTvDate.setVisibility(View.VISIBLE);
        ivTitleArrow.setVisibility(View.VISIBLE);
        mRcyWeeklyList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the delete callback asks for confirmation and only then calls
        // requestDelete with the row's order id.
        mAdapter = new WeeklyListAdapter(null, new WeeklyListAdapter.CallBack() {
            @Override
            public void delete(final String orderId) {
                //删除
                DialogUtils.getDialogWithMyConfirmCallBack("确定要删除这条周报吗?", new FreeUI_CommonCallback() {
                    @Override
                    public void onSuccess() {
                        requestDelete(orderId);
                    }
                }).show(getSupportFragmentManager(), "delete_dialog");
            }
        });
        mRcyWeeklyList.setAdapter(mAdapter);
        // Shown by the adapter while its data is empty, which includes the time before the first
        // response arrives.
        mAdapter.setEmptyView(R.layout.view_load_error);
        // Passes the current tab plus the tapped row's employee id, report id and status, so the
        // detail screen knows which report to open and in which mode.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("data", state);//1本周未提交，2本周已提交，3待我审批，4我已审批
                bundle.putString("EmpId", ((WeeklyListBean.WeekBean) adapter.getItem(position)).getEmpId());//员工id
                bundle.putString("WrId", ((WeeklyListBean.WeekBean) adapter.getItem(position)).getWrId());//周报主键Id
                bundle.putString("weekStatus", ((WeeklyListBean.WeekBean) adapter.getItem(position)).getStatus());//周报状态
                startActivity(WeekReportDetailsActivity.class, bundle);
            }
        });

        //设置 加载更多 监听
        mSmart.setOnLoadmoreListener(this);
        //设置 刷新 监听
        mSmart.setOnRefreshListener(this);
        // Creates mDatePicker, which the range selector click depends on.
        initDatePicker();
    }

    /**
     * Uses the mAdapter created in initView, so it relies on initView having run first. Selects
     * tab 1 with editing on and date ordering, sets the default range, then loads page 1.
     */
    @Override
    protected void initData() {
        state = 1;
        mBtnSubmitNo.setSelected(true);
        mBtnSubmitYes.setSelected(false);
        mBtnApprovalNo.setSelected(false);
        mBtnApprovalYes.setSelected(false);
        mAdapter.setEdit(true);
        btnDate.setSelected(true);
        btnEmployeeId.setSelected(false);
        //获取上个月的第一天
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendarStart = Calendar.getInstance();
        // Going back one month before pinning day 1 gives the first day of the previous month; in
        // January the year also rolls back, so the range spans two calendar years.
        calendarStart.add(Calendar.MONTH, -1);
        calendarStart.set(Calendar.DAY_OF_MONTH, 1);
        StartDttm = format.format(calendarStart.getTime());
        //获取当月的最后一天
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendarEnd = Calendar.getInstance();
        // getActualMaximum returns 28 to 31 depending on the month and leap year, e.g. 29 in a
        // leap February, so EndDttm is the current month's last day and the default range covers
        // two whole months.
        calendarEnd.set(Calendar.DAY_OF_MONTH, calendarEnd.getActualMaximum(Calendar.DAY_OF_MONTH));
        EndDttm = format2.format(calendarEnd.getTime());
        String date = StartDttm + "~" + EndDttm;
        mTvDate.setText(date);
        getWeekList();
    }

    /**
     * 删除周报
     */
    private void requestDelete(String orderId) {
        // The server finds the report by the Wrid key, using the order id the adapter passed to
        // the delete callback.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Wrid", orderId);
        NetUtils.getInstance().requestPostNetOA(this, "hiworkweek.ashx", "DeleteWeekReport", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
        }.getType(), getSupportFragmentManager(), this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<?>> response) {
                if (response.body() != null && response.body().isSuccess(false, getSupportFragmentManager())) {
                    showToast("删除成功", true);
                    // autoRefresh shows the pull header and fires onRefresh, which resets PageNum
                    // to 1 and reloads, so the deleted row disappears.
                    mSmart.autoRefresh();
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<?>> response) {
                super.onError(response);
                loadError(response.getException(), "DeleteWeekReport");
            }
        });
    }

    /**
     * 时间选择
     */
    private void initDatePicker() {
        // The picker height is two thirds of the window, with integer division done first: a 1920
        // px window gives 1920 / 3 * 2 = 1280, and a 1000 px one gives 333 * 2 = 666.
        mDatePicker = new CustomSelectDatePicker(this, new
                CustomSelectDatePicker.Callback() {
                    @Override
                    public void onSexSelected(String startDate, String endDate) {
                        //更新刷新周期
                        StartDttm = startDate;
                        EndDttm = endDate;
                        String date = StartDttm + "~" + EndDttm;
                        mTvDate.setText(date);
                        // A new range makes the loaded pages stale, so loading restarts from page
                        // 1 and replaces the list.
                        PageNum = 1;
                        getWeekList();
                    }
                }, ScreenUtil.getWindowHeight(this) / 3 * 2);
    }

    /**
     * 获取周报列表请求
     */
    private void getWeekList() {
        // Builds the query from the shared fields, posts it, and on success merges the returned
        // rows into mWeeklyList according to PageNum. Size is fixed at 30 rows per page.
        JsonObject jo = new JsonObject();
        jo.addProperty("Type", state);
        jo.addProperty("Page", PageNum);
        jo.addProperty("Size", 30);
        // The appended times make the range run from midnight on the first day to the last second
        // of the last day.
        jo.addProperty("StartDate", StartDttm + " 00:00:00");
        jo.addProperty("EndDate", EndDttm + " 23:59:59");
        // Date ordering sends an empty OrderBy; only the employee-id sort sends "Empid".
        jo.addProperty("OrderBy", btnDate.isSelected() ? "" : "Empid");
        NetUtils.getInstance().requestPostNetOA(this, "hiworkweek.ashx", "GetWeekReportList", jo, new FreeUI_DialogEntityCallBack<BaseResponseBean<WeeklyListBean>>(new TypeToken<BaseResponseBean<WeeklyListBean>>() {
        }.getType(), getSupportFragmentManager(), this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<WeeklyListBean>> response) {
                if (response.body() != null && response.body().isSuccess(true, getSupportFragmentManager())) {
                    // Page 1 replaces the list reference with the server's list and drops any
                    // earlier pages.
                    if (PageNum == 1) {
                        mWeeklyList = response.body().getResponse().getBody().getWeek();
                        mAdapter.replaceData(mWeeklyList);
                    } else {
                        // An empty later page only shows the "no more data" toast; the current
                        // rows stay as they are.
                        if (response.body().getResponse().getBody().getWeek().size() == 0) {
                            showToast("没有更多数据了！", false);
                        } else {
                            mWeeklyList.addAll(response.body().getResponse().getBody().getWeek());
                            mAdapter.replaceData(mWeeklyList);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<WeeklyListBean>> response) {
                super.onError(response);
                // Undoes the increment from onLoadmore so the next load-more asks for the same
                // page again; e.g. a failed page 3 leaves PageNum at 2. Page 1 is never lowered.
                if (PageNum > 1) {
                    PageNum--;
                }
                loadError(response.getException(), "GetWeekReportList");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both indicators are closed because the request may come from pull-to-refresh or
                // from load-more, and onFinish runs after both success and error.
                mSmart.finishLoadmore(true);
                mSmart.finishRefresh(true);
            }
        });
    }

    /**
     * Handles the four tab buttons, the two sort buttons, the range selector and the view that
     * adds a report after confirmation. Each tab and sort branch acts only when that button is not
     * already selected, so tapping it again sends no request.
     */
    @OnClick({R.id.btn_submit_no, R.id.btn_submit_yes, R.id.btn_approval_no, R.id.btn_approval_yes, R.id.btnDate, R.id.btnEmployeeId, 2131296858, R.id.llDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_no://本周未提交
                // Only tab 1 calls setRightVisible and turns on editing in the adapter; tabs 2 to
                // 4 call setRightGone and turn it off.
                if (state != 1) {
                    setRightVisible();
                    state = 1;
                    mBtnSubmitNo.setSelected(true);
                    mBtnSubmitYes.setSelected(false);
                    mBtnApprovalNo.setSelected(false);
                    mBtnApprovalYes.setSelected(false);
                    mAdapter.setEdit(true);
                    PageNum = 1;
                    getWeekList();
                }
                break;
            case R.id.btn_submit_yes://本周已提交
                if (state != 2) {
                    setRightGone();
                    state = 2;
                    mBtnSubmitNo.setSelected(false);
                    mBtnSubmitYes.setSelected(true);
                    mBtnApprovalNo.setSelected(false);
                    mBtnApprovalYes.setSelected(false);
                    mAdapter.setEdit(false);
                    PageNum = 1;
                    getWeekList();
                }
                break;
            case R.id.btn_approval_no://待我审核
                if (state != 3) {
                    setRightGone();
                    state = 3;
                    mBtnSubmitNo.setSelected(false);
                    mBtnSubmitYes.setSelected(false);
                    mBtnApprovalNo.setSelected(true);
                    mBtnApprovalYes.setSelected(false);
                    mAdapter.setEdit(false);
                    PageNum = 1;
                    getWeekList();
                }
                break;
            case R.id.btn_approval_yes://我已审核
                if (state != 4) {
                    setRightGone();
                    state = 4;
                    mBtnSubmitNo.setSelected(false);
                    mBtnSubmitYes.setSelected(false);
                    mBtnApprovalNo.setSelected(false);
                    mBtnApprovalYes.setSelected(true);
                    mAdapter.setEdit(false);
                    PageNum = 1;
                    getWeekList();
                }
                break;
            case R.id.btnDate:  //日期
                // Only one of the two sort buttons is selected at a time; getWeekList reads
                // btnDate's selected flag to choose OrderBy.
                if (!btnDate.isSelected()) {
                    btnDate.setSelected(true);
                    btnEmployeeId.setSelected(false);
                    PageNum = 1;
                    getWeekList();
                }
                break;
            case R.id.btnEmployeeId:  //工号
                if (!btnEmployeeId.isSelected()) {
                    btnDate.setSelected(false);
                    btnEmployeeId.setSelected(true);
                    PageNum = 1;
                    getWeekList();
                }
                break;
            case R.id.llDate: //选择日期区间
                // The chosen range comes back through the picker callback set up in
                // initDatePicker, which reloads the list.
                mDatePicker.show();
                break;
            case 2131296858:    //添加

                // The add request is sent only after the user confirms in the dialog.
                DialogUtils.getDialogWithMyConfirmCallBack("确定要新增周报吗？", new FreeUI_CommonCallback() {
                    @Override
                    public void onSuccess() {
                        requestAddReport();
                    }
                }).show(getSupportFragmentManager(), "add_report");
                break;
            default:
                break;
        }
    }

    /**
     * 新增周报
     */
    private void requestAddReport() {
        // AddWeekReport is sent an empty JSON body.
        JsonObject jsonObject = new JsonObject();
        NetUtils.getInstance().requestPostNetOA(this, "hiworkweek.ashx", "AddWeekReport", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
        }.getType(), getSupportFragmentManager(), this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<?>> response) {
                if (response.body() != null && response.body().isSuccess(false, getSupportFragmentManager())) {
                    showToast("创建成功", true);
                    // Only the tab 1 list is reloaded after a report is created; the other tabs
                    // keep their current rows.
                    if (state == 1) {
                        mSmart.autoRefresh();
                    }
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<?>> response) {
                super.onError(response);
                loadError(response.getException(), "AddWeekReport");
            }
        });
    }

    /**
     * Increments the page before loading so getWeekList appends; onError in getWeekList rolls the
     * number back if the request fails.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        PageNum++;
        getWeekList();
    }

    /**
     * Resets to page 1 so the response replaces all rows.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        PageNum = 1;
        getWeekList();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventMessage(EventMessageBean messageBean) {
        // Only messages of type 12 trigger a reload and all others are ignored; with POSTING
        // delivery, the request starts on whichever thread posted the event.
        if (messageBean.getType() == 12) {
            PageNum = 1;
            getWeekList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
