package com.valvidex.hiwork.mine.activity;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.home.activity.HomeActivity;
import com.valvidex.hiwork.utils.AppUtils;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_SharePreferencesUtils;

import stubs.device.FingerprintSensor;

/**
 * Fingerprint lock, the counterpart of GesturePasswordVerifyActivity. The "where" extra tells the
 * entry: 0 (default) unlocks the app at start (SplashActivity, the guide's last page, or "switch to
 * fingerprint" on the gesture screen); 1 comes from the fingerprint switch of
 * PersonalSettingsActivity and turns the fingerprint lock on or off once a finger is recognised.
 * The lock is on when prefs FingerPwdFile/FingerPwdData hold "1" (AppUtils.initBooleanData turns
 * that into Constant.IS_NEED_FINGER_PWD).
 * <p>
 * A read starts when the screen opens and again on each tap of the fingerprint icon. Five
 * unrecognised fingers log the user out, as five wrong gestures do.
 */
public class FingerPasswordActivity extends BaseActivity {

    private static final int MAX_FAIL = 5;

    private TextView mTvTip;
    private TextView mTvChangeGesture;
    private TextView mTvChangeUser;
    private TextView mTvCancel;

    private final FingerprintSensor mSensor = new FingerprintSensor();
    private int failCount = 0;
    // 判断启动指纹页面的入口。=0:登录位置；=1：设置位置
    private int where;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_finger_password;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected void initView() {
        mTvTip = findViewById(R.id.tvFingerTip);
        mTvChangeGesture = findViewById(R.id.tvChangeGesture);
        mTvChangeUser = findViewById(R.id.tvFingerChangeUser);
        mTvCancel = findViewById(R.id.tvFingerCancel);

        where = getIntent().getIntExtra("where", 0);
        if (where == 1) {
            mTvCancel.setVisibility(View.VISIBLE);
            mTvChangeUser.setVisibility(View.GONE);
            mTvChangeGesture.setVisibility(View.GONE);
            mTvTip.setText(Constant.IS_NEED_FINGER_PWD ? R.string.act_finger_tip_close : R.string.act_finger_tip_open);
        } else {
            mTvCancel.setVisibility(View.GONE);
            mTvChangeUser.setVisibility(View.VISIBLE);
            // The gesture lock is offered only when one is set.
            mTvChangeGesture.setVisibility(Constant.IS_NEED_GESTURE_PWD ? View.VISIBLE : View.GONE);
            mTvTip.setText(R.string.act_finger_tip);
        }

        findViewById(R.id.ivFinger).setOnClickListener(v -> startRead());
        mTvChangeGesture.setOnClickListener(v -> {
            mSensor.cancel();
            startActivity(new Intent(this, GesturePasswordVerifyActivity.class));
            finish();
        });
        mTvChangeUser.setOnClickListener(v -> {
            mSensor.cancel();
            AppUtils.loginOut(this);
        });
        mTvCancel.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        startRead();
    }

    private void startRead() {
        mSensor.authenticate(new FingerprintSensor.Callback() {
            @Override
            public void onMatched() {
                checkedSuccess();
            }

            @Override
            public void onNotMatched() {
                checkedFail();
            }

            @Override
            public void onUnavailable() {
                mTvTip.setText(R.string.act_finger_unavailable);
                mTvTip.setTextColor(getResources().getColor(R.color.theme_blue));
            }
        });
    }

    private void checkedSuccess() {
        Toast.makeText(this, getResources().getString(R.string.act_finger_right), Toast.LENGTH_SHORT).show();
        if (where == 1) {
            if (Constant.IS_NEED_FINGER_PWD) {
                AppUtils.deleteSharedPreferences(this, Constant.FINGER_PWD_SHARE_FILE_NAME);
            } else {
                FreeApi_SharePreferencesUtils.setSharePre(Constant.FINGER_PWD_SHARE_FILE_NAME,
                        Constant.FINGER_PWD_SHARE_DATA_NAME, "1", this);
            }
            AppUtils.initBooleanData(this);
        } else {
            startActivity(HomeActivity.class);
        }
        finish();
    }

    private void checkedFail() {
        failCount += 1;
        if (failCount >= MAX_FAIL) {
            showToast(getResources().getString(R.string.act_finger_wrong_five), false);
            AppUtils.loginOut(this);
        } else {
            mTvTip.setText(getResources().getString(R.string.act_finger_wrong) + "，您还可以尝试" + (MAX_FAIL - failCount) + "次");
            mTvTip.setTextColor(getResources().getColor(R.color.theme_blue));
            Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
            mTvTip.startAnimation(shake);
            AppUtils.Vibrate(this, 250);
        }
    }

    @Override
    protected void onDestroy() {
        mSensor.cancel();
        super.onDestroy();
    }
}
