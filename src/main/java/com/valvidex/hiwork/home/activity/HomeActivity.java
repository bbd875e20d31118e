/*
 * Hosts the app's four main tabs, swapping each tab's fragment into the content frame through a
 * CommonTabLayout. initData fills the fragment list and the tab-entry list in the same order, so
 * index i in both describes one tab. The back key must be pressed twice within two seconds to
 * finish every activity. onDestroy resets the global user info held in Constant. Two reminder
 * dialogs, a year-end one and a Monday task one, use keys in the "HiWork" preference file so each
 * shows once per stored marker.
 */
package com.valvidex.hiwork.home.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.App;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.UserInfoBean;
import com.valvidex.hiwork.bean.UserInfoBean2;
import com.valvidex.hiwork.home.fragment.IndexFragment2;
import com.valvidex.hiwork.home.fragment.KnowledgeMapFragment;
import com.valvidex.hiwork.home.fragment.MineFragment;
import com.valvidex.hiwork.home.fragment.WorkTableFragment;
import com.valvidex.hiwork.utils.DateUtils;
import com.valvidex.hiwork.utils.DialogUtils;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_ActivityManager;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_DateUtils;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_SharePreferencesUtils;

import java.util.ArrayList;
import java.util.Date;

public class HomeActivity extends BaseActivity {
    /**
     * Not bound by Butter Knife; initData looks it up with findViewById before use.
     */
    CommonTabLayout tabLayout;

    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.llMain)
    LinearLayout llMain;

    /**
     * Starts at 0, so the first back press always gets the toast, since the current time minus 0
     * exceeds 2000.
     */
    private long startTime;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {

        checkUpDate(false);
    }

    /**
     * 年度对账弹窗
     */
    private void showEndYearDialog() {
        // The marker is saved before the dialog is built, so once the stored value matches, later
        // calls show nothing.
        String remindYear = FreeApi_SharePreferencesUtils.getSharePre("HiWork", "end_year_remind", HomeActivity.this);
        if (remindYear.equals("2020")) { // 查看是否是2020年
            // 今年已经提醒过，不再提醒
        } else {
            // 第一次提醒
            FreeApi_SharePreferencesUtils.setSharePre("HiWork", "end_year_remind", "2020", HomeActivity.this);

            Dialog mDialogBottom = new Dialog(HomeActivity.this, R.style.BottomDialog2);
            // Inflated with the application context held in App.app, not this activity.
            View contentView = LayoutInflater.from(App.app).inflate(R.layout.dialog_end_year, null);
            mDialogBottom.setContentView(contentView);
            mDialogBottom.setCanceledOnTouchOutside(false);     //设置dialog外部点击无效

            ImageView closeImg = contentView.findViewById(R.id.iv_end_year_close);
            // This llMain is found inside the dialog's view and is a different view from the
            // activity's llMain field.
            LinearLayout goStatisc = contentView.findViewById(R.id.llMain);

            closeImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialogBottom.dismiss();
                        }
                    }
            );


            goStatisc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HomeActivity.this.startActivity(AnnualReportActivity.class);
                        }
                    }
            );
            mDialogBottom.show();  //显示对话框
        }
    }

    /**
     * 添加新任务弹窗
     */
    private void showTaskCreateDialog() {
        // Today is formatted twice: once to get the weekday name from DateUtils, and once as the
        // marker stored in preferences.
        String today = DateUtils.getIntances().timeStamp2Date(new Date(), "yyyy-MM-dd");
        String dateOfWeek = DateUtils.getIntances().getWeekDay(today);

        String todayDate = FreeApi_DateUtils.getNowStringDate("yyyy-MM-dd");

        if (dateOfWeek.equals("星期一")) { // 是星期一

            String remindTask = FreeApi_SharePreferencesUtils.getSharePre("HiWork", "task_remind", HomeActivity.this);

            // Limits the prompt to once per day. Example: on a Monday the first call stores that
            // date and shows the dialog; a second call the same day matches and skips; the next
            // Monday's date differs, so it shows again.
            if (remindTask.equals(todayDate)) { // 判断今天是否已经提醒过
                // 不弹出
            } else {
                FreeApi_SharePreferencesUtils.setSharePre("HiWork", "task_remind", todayDate, HomeActivity.this);    // 时间戳 yyyy-MM-dd 缓存
                // The callback starts NewlyWorkTaskActivity only on confirm.
                DialogUtils.getDialogWithMyConfirmCallBack("新的一周开始了，要去创建本周任务吗？", new FreeUI_CommonCallback() {
                    @Override
                    public void onSuccess() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("data", 1);   // 来自弹窗跳转
                        startActivity(NewlyWorkTaskActivity.class, bundle);
                    }
                }).show(getSupportFragmentManager(), "task_dialog");
            }

        }
    }

    @Override
    protected void initData() {
        // The order here must match the tab entries below; setTabData pairs them by index.
        mFragments.add(IndexFragment2.createNewInstance());
        mFragments.add(KnowledgeMapFragment.createNewInstance());
        mFragments.add(WorkTableFragment.createNewInstance());
        mFragments.add(MineFragment.createNewInstance());

        mTabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "首页";
            }

            @Override
            public int getTabSelectedIcon() {
                return R.drawable.home_index_select;
            }

            @Override
            public int getTabUnselectedIcon() {
                return R.drawable.home_index_normal;
            }
        });
        mTabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "藏龙阁";
            }

            @Override
            public int getTabSelectedIcon() {
                return R.drawable.home_contact_select;
            }

            @Override
            public int getTabUnselectedIcon() {
                return R.drawable.home_contact_normal;
            }
        });
        mTabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "工作台";
            }

            @Override
            public int getTabSelectedIcon() {
                return R.drawable.home_work_table_select;
            }

            @Override
            public int getTabUnselectedIcon() {
                return R.drawable.home_work_table_normal;
            }
        });
        mTabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "我的";
            }

            @Override
            public int getTabSelectedIcon() {
                return R.drawable.home_mine_select;
            }

            @Override
            public int getTabUnselectedIcon() {
                return R.drawable.home_mine_normal;
            }
        });

        tabLayout = findViewById(R.id.tab_layout);
        // Gives the tab layout both lists and the container ID, so selecting a tab swaps that
        // tab's fragment into R.id.content.
        tabLayout.setTabData(mTabEntities, this, R.id.content, mFragments);

    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first event of a held back key is consumed; auto-repeat events go to the
            // default handling.
            if (event.getRepeatCount() == 0) {
                exitApp();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出应用程序
     */
    private void exitApp() {
        // Example: a press at 10000 ms with startTime 0 shows the toast and sets startTime to
        // 10000; a press at 11500 gives 1500 < 2000 and closes every activity; a press at 13000
        // instead would show the toast again and reset the start time.
        if ((System.currentTimeMillis() - startTime) >= 2000) {
            showShortToast("再按一次退出");
            //获取第一次按键时间
            startTime = System.currentTimeMillis();
        } else {
            FreeApi_ActivityManager.getActivityManager().finishAllActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 清除用户缓存数据
        Constant.USERINFOBEAN = new UserInfoBean();
        Constant.USERINFOBEAN2 = new UserInfoBean2();
    }
}
