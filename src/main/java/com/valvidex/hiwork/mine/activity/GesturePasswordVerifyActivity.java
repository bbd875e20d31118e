/*
 * Checks the saved gesture in two modes chosen by the "where" int extra. With 0, the default when
 * the extra is absent, it is an unlock screen: success opens HomeActivity, and the user can switch
 * account or, when Constant.IS_NEED_FINGER_PWD is set, switch to FingerPasswordActivity. With 1 it
 * confirms the gesture before protection is turned off: success deletes the gesture and finger
 * preference files and calls AppUtils.initBooleanData. In both modes the fifth failed check logs
 * out. initView must set where before setUpViews, because the success callback branches on it.
 */
package com.valvidex.hiwork.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.home.activity.HomeActivity;
import com.valvidex.hiwork.utils.AppUtils;
import com.valvidex.hiwork.widget.gesture_password.GestureContentView;
import com.valvidex.hiwork.widget.gesture_password.GestureDrawline;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_SharePreferencesUtils;

public class GesturePasswordVerifyActivity extends BaseActivity {

    @BindView(R.id.tvTip)
    TextView tvTip;
    private GestureContentView mGestureContentView;
    @BindView(R.id.tvChangeUser)
    TextView tvChangeUser;
    @BindView(R.id.gesture_container)
    FrameLayout gestureContainer;
    @BindView(R.id.tvChangeFinger)
    TextView tvChangeFinger;
    @BindView(R.id.tvShu)
    TextView tvShu;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    /**
     * Counts failed checks for this activity instance only.
     */
    private int failCount = 0;
    //    判断启动手势密码页面的入口。=0:登录位置；=1：设置位置
    private int where;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gesture_verify;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Starts with Constant.GESTURE_TIP; the failure branch later replaces it with the
        // remaining-attempts text.
        tvTip.setText(Constant.GESTURE_TIP);
//      通过入口判断进来的隐藏显示
        where = getIntent().getIntExtra("where", 0);
        // In mode 1 only cancel is offered; the account and finger switches are hidden.
        if (where == 1) {
            tvCancel.setVisibility(View.VISIBLE);
            tvChangeUser.setVisibility(View.GONE);
            tvChangeFinger.setVisibility(View.GONE);
            tvShu.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.GONE);
            tvChangeUser.setVisibility(View.VISIBLE);
            // tvShu is shown and hidden together with the finger option, and both depend on
            // Constant.IS_NEED_FINGER_PWD.
            if (Constant.IS_NEED_FINGER_PWD) {
                tvChangeFinger.setVisibility(View.VISIBLE);
                tvShu.setVisibility(View.VISIBLE);
            } else {
                tvChangeFinger.setVisibility(View.GONE);
                tvShu.setVisibility(View.GONE);
            }
        }
        setUpViews();
    }

    @Override
    protected void initData() {
    }

    private void setUpViews() {
        // Reads the stored value from GesturePwdFile/GesturePwdData, which the view checks
        // drawings against.
        String gesturePwd = FreeApi_SharePreferencesUtils.getSharePre("GesturePwdFile", "GesturePwdData", this);
        mGestureContentView = new GestureContentView(this, true, gesturePwd, new GestureDrawline.GestureCallBack() {
            // Left empty; this screen acts only on the check results.
            @Override
            public void onGestureCodeInput(String inputCode) {
            }

            @Override
            public void checkedSuccess() {
                mGestureContentView.clearDrawlineState(0L);
                Toast.makeText(GesturePasswordVerifyActivity.this, getResources().getString(R.string.pwd_right), Toast.LENGTH_SHORT).show();
                // In mode 1 both preference files are deleted before AppUtils.initBooleanData
                // runs. In mode 0 HomeActivity is started instead.
                if (where == 1) {
                    AppUtils.deleteSharedPreferences(GesturePasswordVerifyActivity.this, "GesturePwdFile");
                    AppUtils.deleteSharedPreferences(GesturePasswordVerifyActivity.this, "FingerPwdFile");
                    AppUtils.initBooleanData(GesturePasswordVerifyActivity.this);
                } else
                    startActivity(HomeActivity.class);
                // Both modes close this screen after success, so going back does not return to it.
                finish();
            }

            @Override
            public void checkedFail() {
                failCount += 1;
                // Exactly the fifth failure logs out. For example, after the fourth failure the
                // tip shows 5 − 4 = 1 attempt left.
                if (failCount == 5) {
                    showToast(getResources().getString(R.string.wrong_five), false);
                    AppUtils.loginOut(GesturePasswordVerifyActivity.this);
                } else {
                    // Here the drawing is cleared with 1300 rather than 0 as on success.
                    mGestureContentView.clearDrawlineState(1300L);
                    tvTip.setText(getResources().getString(R.string.pwd_wrong) + "，您还可以输入" + (5 - failCount) + "次");
                    tvTip.setTextColor(getResources().getColor(R.color.theme_blue));
                    Animation shake = AnimationUtils.loadAnimation(GesturePasswordVerifyActivity.this, R.anim.shake);
                    tvTip.startAnimation(shake);
                    AppUtils.Vibrate(GesturePasswordVerifyActivity.this, 250);
                }
            }
        });
        mGestureContentView.setParentView(gestureContainer);
    }


    @OnClick({R.id.tvChangeFinger, R.id.tvChangeUser, R.id.tvCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This screen is replaced by the finger screen rather than kept under it.
            case R.id.tvChangeFinger:
                startActivity(new Intent(this, FingerPasswordActivity.class));
                finish();
                break;
            case R.id.tvChangeUser:
                // Switching user logs out the current account.
                AppUtils.loginOut(this);
                break;
            case R.id.tvCancel:
                finish();
                break;
        }
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        // Supplies no base entity to BaseActivity.
        return null;
    }
}
