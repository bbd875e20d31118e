/*
 * Shows one week report as two swipeable pages, the timesheet entries and the next-week plan, each
 * a fragment built from the intent extras, and drives adding entries and submitting the report.
 * The "data" extra sets the mode: 1 shows the submit button, and 3 shows a batch action on the
 * first page only. Adding an entry first loads the report types once, then opens the sheet or plan
 * editor for the current page with a code chosen from the type and the page. Submitting checks
 * that both lists are non-empty, asks for confirmation, checks the project hour baseline on the
 * server, then submits and closes. Editor results and submission are announced through EventBus.
 */
package com.valvidex.hiwork.oa.weekreport.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.ActivityTypeBean;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.EventMessageBean;
import com.valvidex.hiwork.bean.TimeSheetListBean;
import com.valvidex.hiwork.bean.WeekModelListBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.oa.weekreport.bean.ExceedBaseLineInfoBean;
import com.valvidex.hiwork.oa.weekreport.fragment.WeekPlanFragment;
import com.valvidex.hiwork.oa.weekreport.fragment.WeekSheetFragment;
import com.valvidex.hiwork.utils.DialogUtils;
import com.valvidex.hiwork.utils.NetUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 周报详情
 */
public class WeekReportDetailsActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Request codes passed to startActivityForResult in jumpWhere and matched again in
     * onActivityResult; 106 opens the plan editor and 105 the timesheet editor.
     */
    public static final int REQUEST_CREATE_PLAN = 106;
    public static final int REQUEST_CREATE_SHEET = 105;
    /**
     * Tab and page titles. Index 0 is the timesheet page and 1 the plan page, matching the order
     * in which initData adds fragments to mFragments.
     */
    private String[] mTitles = {"周报内容", "计划内容"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Mode read from the "data" extra, -1 when absent. Modes 1 and 3 change the title bar and the
     * submit button, and the mode is also handed to both fragments.
     */
    private int state = 0;
    /**
     * True while page 0 is shown. onPageSelected keeps it in step, and it is read when an editor
     * is opened to pick sheet or plan. It starts true because the pager opens on page 0.
     */
    private boolean isSheet = true;
    /**
     * Report types from GetWrmodel. It stays null until the first successful request and is then
     * reused, so the request runs only once per screen.
     */
    private List<WeekModelListBean.WrmodelBean> wrmodelBeanList;
    private WeekSheetFragment weekSheetFragment;
    private WeekPlanFragment mWeekPlanFragment;
    private String wrId, empId;
    private String status;

    @BindView(R.id.titleRight)
    TextView titleRight;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_oa_week_report_edit;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("周报详情");
        // Mode 1 shows the right title control and the submit button. Mode 3 hides the control at
        // first but sets its text to the batch label that onViewClicked compares against. Any
        // other mode hides both.
        state = getIntent().getIntExtra("data", -1);
        wrId = getIntent().getStringExtra("WrId");
        empId = getIntent().getStringExtra("EmpId");
        status = getIntent().getStringExtra("weekStatus");
        //默认隐藏 新建和批量功能
        if (state == 1) {
            setRightVisible();
        } else if (state == 3) {
            setRightGone();
            setRightText("批量");
        } else {
            setRightGone();
        }
        tvSubmit.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        // Both fragments get the same mode, report id and status; only the timesheet fragment also
        // gets the employee id.
        weekSheetFragment = WeekSheetFragment.createNewInstance(state, wrId, status, empId);

        mFragments.add(weekSheetFragment);

        mWeekPlanFragment = WeekPlanFragment.createNewInstance(state, wrId, status);

        mFragments.add(mWeekPlanFragment);
        for (int i = 0; i < mTitles.length; i++) {
            // Copies i into a per-iteration variable so each anonymous tab entity keeps its own
            // index.
            int position = i;
            mTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return mTitles[position];
                }

                @Override
                public int getTabSelectedIcon() {
                    // Returns icon id 0 for both states; tabs are described by their titles alone.
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mTabLayout.setTabData(mTabEntities);
        // The tab listener and the page listener mirror each other: choosing a tab moves the
        // pager, and any page change, including a swipe, moves the tab.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mTabLayout.setCurrentTab(i);
                isSheet = i == 0;
                // In mode 3 the batch control is shown only on the timesheet page, because batch
                // actions work on the timesheet fragment's list.
                if (state == 3) {
                    if (i == 0) {
                        setRightTextVisible();
                    } else {
                        setRightTextGone();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.other, R.id.titleRight, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleRight:
                // Batch mode needs at least one entry in the fragment's batch list. The current
                // label decides the action: the batch label passes 1 to clickMany and the cancel
                // label passes 2, with the label view handed over so the fragment can change it.
                // Any other text does nothing.
                if (weekSheetFragment.bechTimeSheetListBeanList.size() == 0) {
                    showToast("当前没有需要批量操作的数据！", false);
                    return;
                }
                if (titleRight.getText().equals("批量")) {
                    weekSheetFragment.clickMany(1, titleRight);
                } else if (titleRight.getText().equals("取消")) {
                    weekSheetFragment.clickMany(2, titleRight);
                }
                break;
            case R.id.other:
                // The first click loads the report types and opens the editor when they arrive. If
                // the request fails, the list stays null and the next click tries again.
                if (wrmodelBeanList == null)
                    requestUserWeekType(view);
                else
                    jumpWhere(view);
                break;
            case R.id.tvSubmit:
                if (weekSheetFragment.mAdapter.getData().size() == 0) {
                    showToast("周报内容数据为空，无法提交", false);
                    return;
                }
                if (mWeekPlanFragment.nextWeekAdapter.getData().size() == 0) {
                    showToast("计划内容数据为空，无法提交", false);
                    return;
                }
                // Sums every entry's total hours only to choose the confirmation text. For example
                // 8+8+8+8+6 = 38 is below 40 and gets the short-week warning, while 40 or more
                // gets the plain question. Confirming starts the baseline check rather than
                // submitting directly.
                double hours = 0.0;
                for (TimeSheetListBean.TimeSheetBean bean : weekSheetFragment.mAdapter.getData()) {
                    hours = hours + bean.getTotalHour();
                }
                DialogUtils.getDialogWithMyConfirmCallBack(hours<40?"本周工时不足40小时，确定要提交周报吗？":"确定要提交周报吗？",()->{
                    getCanBaseLine();
                }).show(getSupportFragmentManager(), "submit_report");
                break;
        }
    }

    //查询周报类型
    private void requestUserWeekType(View view) {

        // Posts an empty body. On success it stores the returned types and continues into
        // jumpWhere with the same anchor view. A null body or a failed isSuccess check leaves the
        // list null.
        JsonObject jsonObject = new JsonObject();
        NetUtils.getInstance().requestPostNetOA(this, "hiworkweek.ashx", "GetWrmodel", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<WeekModelListBean>>(new TypeToken<BaseResponseBean<WeekModelListBean>>() {
        }.getType(), getSupportFragmentManager(), this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<WeekModelListBean>> response) {
                if (response.body() != null) {
                    if (response.body().isSuccess(false, getSupportFragmentManager())) {
                        wrmodelBeanList = response.body().getResponse().getBody().getWrmodel();
                        jumpWhere(view);
                    }
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<WeekModelListBean>> response) {
                super.onError(response);
                loadError(response.getException(), "GetWrmodel");
            }
        });
    }


    /**
     * 跳走新建
     *
     * @param view
     */
    private void jumpWhere(View view) {
        // Picks a where code from the report type name and the current page, sets how to 1001, and
        // opens the timesheet or plan editor with the report id. With more than one type the user
        // chooses from a popup, with exactly one it is used directly, and with none the code 10005
        // is used.
        ActivityTypeBean bean = new ActivityTypeBean();
        if (wrmodelBeanList.size() > 1) {
            PopupMenu popupMenu = new PopupMenu(this, view);
            Menu menuItems = popupMenu.getMenu();
            for (WeekModelListBean.WrmodelBean wrmodelBean : wrmodelBeanList) {
                // The item id is the type id plus one and its order is the type id. The click
                // handler ignores both and switches on the title only.
                menuItems.add(0, wrmodelBean.getId() + 1, wrmodelBean.getId(), wrmodelBean.getName());
            }
            popupMenu.setOnMenuItemClickListener((item) -> {
                // Names map to codes as follows: 工程 gives 10005 on the sheet page or 10008 on the
                // plan page, 职能 gives 10006 or 10009, and 销售 gives 10004 or 10007. A name outside
                // these leaves where unset, but the editor still opens.
                switch (item.getTitle().toString()) {
                    case "工程":
                        if (isSheet) {
                            bean.setWhere(10005);
                        } else {
                            bean.setWhere(10008);
                        }
                        break;
                    case "职能":
                        if (isSheet) {
                            bean.setWhere(10006);
                        } else {
                            bean.setWhere(10009);
                        }
                        break;
                    case "销售":
                        if (isSheet) {
                            bean.setWhere(10004);
                        } else {
                            bean.setWhere(10007);
                        }
                        break;
                }

                // isSheet is read when the item is tapped, not when the menu was opened.
                if (isSheet) {
                    Bundle bundle = new Bundle();
                    bean.setHow(1001);
                    bundle.putSerializable("activityType", bean);
                    bundle.putString("wrId", wrId);
                    startActivityForResult(NewlyWeekSheetActivity.class, REQUEST_CREATE_SHEET, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bean.setHow(1001);
                    bundle.putSerializable("activityType", bean);
                    bundle.putString("wrId", wrId);
                    startActivityForResult(NewlyWeekPlanActivity.class, REQUEST_CREATE_PLAN, bundle);
                }
                // Returns false, reporting the click as not consumed.
                return false;
            });
            popupMenu.show();
        } else if (wrmodelBeanList.size() > 0) {
            // Applies the same name-to-code mapping as the popup branch to the only type.
            switch (wrmodelBeanList.get(0).getName()) {
                case "工程":
                    if (isSheet) {
                        bean.setWhere(10005);
                    } else {
                        bean.setWhere(10008);
                    }
                    break;
                case "职能":
                    if (isSheet) {
                        bean.setWhere(10006);
                    } else {
                        bean.setWhere(10009);
                    }
                    break;
                case "销售":
                    if (isSheet) {
                        bean.setWhere(10004);
                    } else {
                        bean.setWhere(10007);
                    }
                    break;
            }
            if (isSheet) {
                Bundle bundle = new Bundle();
                bean.setHow(1001);
                bundle.putSerializable("activityType", bean);
                bundle.putString("wrId", wrId);
                startActivityForResult(NewlyWeekSheetActivity.class, REQUEST_CREATE_SHEET, bundle);
            } else {
                Bundle bundle = new Bundle();
                bean.setHow(1001);
                bundle.putSerializable("activityType", bean);
                bundle.putString("wrId", wrId);
                startActivityForResult(NewlyWeekPlanActivity.class, REQUEST_CREATE_PLAN, bundle);
            }
        } else {
            //没有周报类型时使用默认类型
            bean.setWhere(10005);
            // The default 10005 is used here for both the timesheet and the plan editor.
            if (isSheet) {
                Bundle bundle = new Bundle();
                bean.setHow(1001);
                bundle.putSerializable("activityType", bean);
                bundle.putString("wrId", wrId);
                startActivityForResult(NewlyWeekSheetActivity.class, REQUEST_CREATE_SHEET, bundle);
            } else {
                Bundle bundle = new Bundle();
                bean.setHow(1001);
                bundle.putSerializable("activityType", bean);
                bundle.putString("wrId", wrId);
                startActivityForResult(NewlyWeekPlanActivity.class, REQUEST_CREATE_PLAN, bundle);
            }
        }
    }

    private void getCanBaseLine() {
        //判断是否超过基准线
        //先进行数据归集
        List<ExceedBaseLineInfoBean> dataList = new ArrayList<>();
        // Groups timesheet entries by project code and sums their hours, which are kept as
        // strings. For rows A 8, A 4, B 6: A is added as "8.0", the second A finds it and stores 4
        // + 8.0 as "12.0", and B is added as "6.0", giving two entries.
        for (int i = 0; i < weekSheetFragment.mAdapter.getData().size(); i++) {
            boolean have = false;
            for (ExceedBaseLineInfoBean beanNew : dataList) {
                if (beanNew.getProjectCode().equals(weekSheetFragment.mAdapter.getData().get(i).getProjectCode())) {
                    beanNew.setWorkHour(String.valueOf(weekSheetFragment.mAdapter.getData().get(i).getTotalHour() + Double.parseDouble(beanNew.getWorkHour())));
                    have = true;
                }
            }
            if (!have) {
                ExceedBaseLineInfoBean baseLineInfoBean = new ExceedBaseLineInfoBean();
                baseLineInfoBean.setProjectCode(weekSheetFragment.mAdapter.getData().get(i).getProjectCode());
                baseLineInfoBean.setWorkHour(String.valueOf(weekSheetFragment.mAdapter.getData().get(i).getTotalHour()));
                dataList.add(baseLineInfoBean);
            }
        }
        JsonObject jsonObject = new JsonObject();
        JsonParser p = new JsonParser();  //创建json解析器
        // Turns the grouped list into a JSON array through Gson so it can sit under DataList next
        // to EmpId.
        JsonElement jsonInfoElement = p.parse(new Gson().toJson(dataList));
        JsonArray jsonArray = jsonInfoElement.getAsJsonArray();
        jsonObject.add("DataList", jsonArray);
        jsonObject.addProperty("EmpId", empId);
        NetUtils.getInstance().requestPostNetPms(this, Constant.REQUEST_PMS_URL, "GetExceedBaseLineInfoWhenSubmit", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
        }.getType(), getSupportFragmentManager(), this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<?>> response) {
                // A successful header leads straight to submission. Otherwise the server's error
                // text is shown with a choice to keep looking or to submit anyway.
                if (response.body().getResponse().getHeader().getSuccess()) {
                    submitWeekRepore();
                } else {
                    DialogUtils.getDialogWithDoubleButtonAndNoClose(response.body().getResponse().getHeader().getErrorInfo() + "\n确定要继续提交吗？", "我再看看",
                            "继续提交", () -> {
                                submitWeekRepore();
                            }).show(getSupportFragmentManager(), "DIALOG");
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<?>> response) {
                super.onError(response);
                loadError(response.getException(), "GetExceedBaseLineInfoWhenSubmit");
            }
        });
    }


    /**
     * Posts only the report id. On success it shows a toast, posts event 12 on the default
     * EventBus and closes the screen; a failed isSuccess check leaves the screen open.
     */
    private void submitWeekRepore() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Wrid", wrId);
        NetUtils.getInstance().requestPostNetOA(this, "hiworkweek.ashx", "SubmitWeek", jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<WeekModelListBean>>(new TypeToken<BaseResponseBean<WeekModelListBean>>() {
        }.getType(), getSupportFragmentManager(), this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<WeekModelListBean>> response) {
                if (response.body().isSuccess(false, getSupportFragmentManager())) {
                    showToast("提交成功！", true);
                    EventBus.getDefault().post(new EventMessageBean(12));
                    finish();
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<WeekModelListBean>> response) {
                super.onError(response);
                loadError(response.getException(), "SubmitWeek");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results trigger refreshes. A new timesheet entry posts events 13 and 11, and a
        // new plan entry posts only 11, for listeners elsewhere to reload.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CREATE_SHEET:
                    //通知列表刷新
                    EventBus.getDefault().post(new EventMessageBean(13));
                    EventBus.getDefault().post(new EventMessageBean(11));
                    break;
                case REQUEST_CREATE_PLAN:
                    //通知列表刷新
                    EventBus.getDefault().post(new EventMessageBean(11));
                    break;
            }
        }
    }

    /**
     * Serves the fragments built in initData by position. Count and titles come from mFragments
     * and mTitles, so both must keep the same length and order.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
