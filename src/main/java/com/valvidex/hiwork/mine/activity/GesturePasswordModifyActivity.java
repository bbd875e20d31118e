/*
 * Checks the saved gesture before letting the user change it. setUpViews reads the stored value
 * from GesturePwdFile/GesturePwdData and passes it to a GestureContentView in check mode, which
 * reports through checkedSuccess or checkedFail. On success it opens GesturePasswordEditActivity
 * with a GestureFlag extra and closes itself. failCount counts failed checks, and the fifth one
 * logs the account out through AppUtils.loginOut, as the forget link does straight away.
 */
package com.valvidex.hiwork.mine.activity;

import android.content.Intent;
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
import com.valvidex.hiwork.utils.AppUtils;
import com.valvidex.hiwork.widget.gesture_password.GestureContentView;
import com.valvidex.hiwork.widget.gesture_password.GestureDrawline;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_SharePreferencesUtils;

/**
 * 说明:修改手势密码，修改之前先验证手势密码是否正确，再跳转到设置手势密码页面
 *
 */
public class GesturePasswordModifyActivity extends BaseActivity {

    @BindView(R.id.text_tip)
    TextView textTip;
    private GestureContentView mGestureContentView;

    @BindView(R.id.gesture_container)
    FrameLayout gestureContainer;

    /**
     * Counts failed checks for this activity instance only, starting from 0 each time it is
     * created.
     */
    private int failCount = 0;
    @BindView(R.id.text_forget_gesture)
    TextView textForgetGesture;
    @BindView(R.id.tvShu)
    TextView tvShu;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_modify_gesture_password;
    }

    @Override
    protected void initView() {
        setUpViews();
    }

    @Override
    protected void initData() {
    }

    private void setUpViews() {
        // Reads the value the edit screen writes under this key, the AppUtils.gestureHash result,
        // and the view checks drawings against it.
        String gesturePwd = FreeApi_SharePreferencesUtils.getSharePre("GesturePwdFile", "GesturePwdData", this);
        mGestureContentView = new GestureContentView(this, true, gesturePwd, new GestureDrawline.GestureCallBack() {
            // Left empty; this screen acts only on the check results.
            @Override
            public void onGestureCodeInput(String inputCode) {
            }

            @Override
            public void checkedSuccess() {//通过密码验证
                mGestureContentView.clearDrawlineState(0L);
                Toast.makeText(GesturePasswordModifyActivity.this, getResources().getString(R.string.pwd_right), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(GesturePasswordModifyActivity.this, GesturePasswordEditActivity.class);
                intent.putExtra("GestureFlag", "GestureModify");
                // Finishing after the start removes this screen from the back stack, so leaving
                // the edit screen does not return to verification.
                startActivity(intent);
                finish();
            }

            @Override
            public void checkedFail() {//密码验证失败
                failCount += 1;
                // Exactly the fifth failure logs out. Earlier failures show the remaining count,
                // for example 5 − 2 = 3 after the second failure.
                if (failCount == 5) {//输错5次之后退出当前账号
                    showToast(getResources().getString(R.string.wrong_five), false);
                    AppUtils.loginOut(GesturePasswordModifyActivity.this);
                } else {//输入次数未满5次，提示剩余可输入的次数
                    // Here the drawing is cleared with 1300 rather than 0 as on success, and a
                    // failure also updates the tip, shakes it and vibrates.
                    mGestureContentView.clearDrawlineState(1300L);
                    textTip.setText(getResources().getString(R.string.pwd_wrong) + "，您还可以输入" + (5 - failCount) + "次");
                    textTip.setTextColor(getResources().getColor(R.color.theme_blue));
                    Animation shake = AnimationUtils.loadAnimation(GesturePasswordModifyActivity.this, R.anim.shake);
                    textTip.startAnimation(shake);
                    AppUtils.Vibrate(GesturePasswordModifyActivity.this, 250);
                }
            }
        });
        mGestureContentView.setParentView(gestureContainer);
    }

    @OnClick({R.id.text_forget_gesture, R.id.tvCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_forget_gesture:
                // Logs out without any check, the same end as the fifth failed attempt.
                AppUtils.loginOut(GesturePasswordModifyActivity.this);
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
