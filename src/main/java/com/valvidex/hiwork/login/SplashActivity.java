/*
 * Picks the app's first real screen. initData loads the saved machine ID and token into Constant.
 * With no token, a two-second timer opens GuideActivity or Login2Activity; with a token,
 * getUserInfo2 is called and the screen waits for EventBus events. Type 0 runs getLimits, whose
 * completion chooses the next screen, and type 6 retries getUserInfo. Tapping tv_num skips the
 * wait, and onDestroy unregisters and stops the timer.
 */
package com.valvidex.hiwork.login;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.EventMessageBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.home.activity.HomeActivity;
import com.valvidex.hiwork.home.index.bean.AdminOrNotBean;
import com.valvidex.hiwork.mine.activity.FingerPasswordActivity;
import com.valvidex.hiwork.mine.activity.GesturePasswordVerifyActivity;
import com.valvidex.hiwork.user.login.Login2Activity;
import com.valvidex.hiwork.utils.NetUtils;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_SharePreferencesUtils;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 闪屏页
 */
public class SplashActivity extends BaseActivity {

    /**
     * Created only on the no-token path and otherwise left null, which is why each use checks for
     * null.
     */
    CountDownTimer mCountDownTimer;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.iv_advertisement)
    ImageView mIvAdvertisement;
    @BindView(R.id.rly_splash)
    RelativeLayout mRlySplash;
    /**
     * 获取个人信息失败后的重试计数，最多调起3次
     */
    private int requestCount;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // An empty string is the default when nothing is stored, so a first install takes the
        // timer path.
        Constant.MACHINE_ID = FreeApi_SharePreferencesUtils.getSharePre("HiWork", "spf_machine_id", "", this);
        Constant.TOKEN = FreeApi_SharePreferencesUtils.getSharePre("HiWork", "spf_token", "", this);
        if (FreeApi_StringUtils.isEmpty(Constant.TOKEN)) {
            // Runs 2000 ms with 1000 ms ticks; onTick does nothing, so only onFinish matters,
            // about two seconds after start.
            mCountDownTimer = new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    // The guide opens until GuideActivity has stored "guid1.0"; after that, this
                    // path goes to Login2Activity.
                    if (!FreeApi_SharePreferencesUtils.getSharePre("HiWork", "guid", SplashActivity.this).equals("guid1.0")) {
                        startActivity(GuideActivity.class);
                    } else {
                        startActivity(Login2Activity.class);
                    }
                    finish();
                }
            }.start();
        } else {
            // Reset before the first request so the retry count in getEventMessage starts from
            // zero.
            requestCount = 0;
            getUserInfo2();
        }
    }

    private void getLimits() {
        JsonObject param = new JsonObject();
        NetUtils.getInstance().requestPostNetWithURL(this, Constant.REQUEST_OA_SCORE + "/isAdminOrNot", param,
                new FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<AdminOrNotBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<AdminOrNotBean>> response) {
                        if (response.body().isSuccess(true, getSupportFragmentManager())) {
                            List<AdminOrNotBean.WrmodelBean> wrmodelBeans = response.body().getResponse().getBody().getWrmodel();
                            if (wrmodelBeans != null && wrmodelBeans.size() > 0) {
                                // getAdmin() of 0 makes IS_ADMIN true and any other value makes it
                                // false; a null or empty list keeps the earlier value.
                                Constant.IS_ADMIN = wrmodelBeans.get(0).getAdmin() == 0;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<AdminOrNotBean>> response) {
                        super.onError(response);
                        loadError(response.getException(), "isAdminOrNot");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (!FreeApi_SharePreferencesUtils.getSharePre("HiWork", "guid", SplashActivity.this).equals("guid1.0")) {
                            startActivity(GuideActivity.class);
                        } else if (Constant.IS_NEED_FINGER_PWD) {
                            startActivity(FingerPasswordActivity.class);
                        } else if (Constant.IS_NEED_GESTURE_PWD) {
                            startActivity(GesturePasswordVerifyActivity.class);
                        } else {
                            startActivity(HomeActivity.class);
                        }
                        finish();
                    }
                });
    }

    @OnClick(R.id.tv_num)
    public void onViewClicked() {
        // Cancelling stops the timer's onFinish from opening a second screen after this one.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (!FreeApi_SharePreferencesUtils.getSharePre("HiWork", "guid", this).equals("guid1.0")) {
            startActivity(GuideActivity.class);
        } else if (FreeApi_StringUtils.isEmpty(Constant.TOKEN)) {
            startActivity(Login2Activity.class);
        } else if (Constant.IS_NEED_FINGER_PWD) {
            startActivity(FingerPasswordActivity.class);
        } else if (Constant.IS_NEED_GESTURE_PWD) {
            startActivity(GesturePasswordVerifyActivity.class);
        } else {
            startActivity(HomeActivity.class);
        }
        finish();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventMessage(EventMessageBean message) {
        switch (message.getType()) {
            case 0:
                getLimits();
                break;
            case 6:
                // First and second type-6 events (count 1, 2) retry getUserInfo; the third (count
                // 3) only shows the toast, so with getUserInfo2 at most three requests go out.
                requestCount++;
                if (requestCount < 3) {
                    getUserInfo();
                } else {
                    showToast("请求个人信息多次失败！，请退出重试", false);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling here keeps onFinish from starting an activity after this one is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }


}
