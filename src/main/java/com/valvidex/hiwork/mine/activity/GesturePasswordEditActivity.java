/*
 * Lets the user set a gesture pattern by drawing it twice. setUpViews builds a GestureContentView
 * in record mode and attaches it to gestureContainer; each finished drawing arrives in
 * onGestureCodeInput, which checks its length, keeps the first drawing and compares the second
 * with it. On a match, the value from AppUtils.gestureHash is written to shared preferences under
 * GesturePwdFile/GesturePwdData, Constant.IS_NEED_GESTURE_PWD is set and the screen closes. The
 * drawing callback and the reset click share mIsFirstInput and mFirstPassword, and reset sends the
 * flow back to the first drawing.
 */
package com.valvidex.hiwork.mine.activity;

import android.text.TextUtils;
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
import com.valvidex.hiwork.utils.AppUtils;
import com.valvidex.hiwork.widget.gesture_password.GestureContentView;
import com.valvidex.hiwork.widget.gesture_password.GestureDrawline;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_SharePreferencesUtils;

/**
 * 说明:设置手势密码
 *
 */
public class GesturePasswordEditActivity extends BaseActivity {

    @BindView(R.id.text_tip)
    TextView textTip;
    /**
     * True while the screen waits for the first drawing. The callback clears it after any drawing
     * that passes the length check, and tvReset sets it again.
     */
    private boolean mIsFirstInput = true;
    /**
     * Holds the first valid drawing so the second one can be compared with it. Reset does not
     * clear it; the next first drawing overwrites it.
     */
    private String mFirstPassword = null;
    private GestureContentView mGestureContentView;
    private String flag = "";

    @BindView(R.id.gesture_container)
    FrameLayout gestureContainer;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvShu)
    TextView tvShu;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gesture_edit;
    }

    @Override
    protected void initView() {
        setUpViews();
    }

    @Override
    protected void initData() {
    }

    private void setUpViews() {
        // The false flag and the empty stored value make the view record a new pattern instead of
        // checking one, so only onGestureCodeInput does work here.
        mGestureContentView = new GestureContentView(this, false, "", new GestureDrawline.GestureCallBack() {

            @Override
            public void onGestureCodeInput(String inputCode) {
                // A short drawing is rejected before any state changes, so the user redraws the
                // same step, first or confirmation.
                if (!isInputPassValidate(inputCode)) {
                    textTip.setText(getResources().getString(R.string.at_least_four_point));
                    textTip.setTextColor(getResources().getColor(R.color.theme_blue));
                    mGestureContentView.clearDrawlineState(0L);
                    AppUtils.Vibrate(GesturePasswordEditActivity.this, 250);
                    return;
                }
                if (mIsFirstInput) {
                    textTip.setText(getResources().getString(R.string.reset_gesture_code));
                    textTip.setTextColor(getResources().getColor(R.color.text_gray));
                    mFirstPassword = inputCode;
                    mGestureContentView.clearDrawlineState(0L);
                    // These controls appear only once a first drawing is held, so the user can
                    // discard it.
                    tvReset.setVisibility(View.VISIBLE);
                    tvShu.setVisibility(View.VISIBLE);
                } else {
                    // Only an exact string match with the first drawing is saved, and only its
                    // hash is stored, not the raw code.
                    if (inputCode.equals(mFirstPassword)) {
                        FreeApi_SharePreferencesUtils.setSharePre("GesturePwdFile", "GesturePwdData",
                                AppUtils.gestureHash(inputCode), GesturePasswordEditActivity.this);
                        Toast.makeText(GesturePasswordEditActivity.this, getResources().getString(R.string.setup_success), Toast.LENGTH_SHORT).show();
                        mGestureContentView.clearDrawlineState(0L);
                        // Set only after the hash is saved, so gesture protection is flagged on
                        // only when a pattern exists.
                        Constant.IS_NEED_GESTURE_PWD = true;
                        finish();
                    } else {
                        textTip.setText(getResources().getString(R.string.not_same));
                        textTip.setTextColor(getResources().getColor(R.color.theme_blue));
                        Animation shake = AnimationUtils.loadAnimation(GesturePasswordEditActivity.this, R.anim.shake);
                        textTip.startAnimation(shake);
                        // On a mismatch mFirstPassword is kept, so the user can retry the
                        // confirmation without drawing the first pattern again.
                        mGestureContentView.clearDrawlineState(1300L);
                        AppUtils.Vibrate(GesturePasswordEditActivity.this, 250);
                    }
                }
                // Reached after every valid drawing; after the first one it moves the flow to the
                // confirmation step.
                mIsFirstInput = false;
            }

            // The check callbacks stay empty because this view records a pattern rather than
            // checking one.
            @Override
            public void checkedSuccess() {

            }

            @Override
            public void checkedFail() {

            }
        });
        mGestureContentView.setParentView(gestureContainer);
    }


    /**
     * For example, a three-character code gives false and a four-character one gives true; null or
     * empty gives false.
     */
    private boolean isInputPassValidate(String inputPassword) {
        return !TextUtils.isEmpty(inputPassword) && inputPassword.length() >= 4;
    }

    @OnClick({R.id.tvCancel, R.id.tvReset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                finish();
                break;
            case R.id.tvReset:
                // The next valid drawing is then treated as a new first drawing and replaces
                // mFirstPassword.
                mIsFirstInput = true;
                textTip.setText(getString(R.string.set_gesture_pattern));
                textTip.setTextColor(getResources().getColor(R.color.text_gray));
                tvReset.setVisibility(View.GONE);
                tvShu.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Supplies no base entity to BaseActivity.
     */
    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }
}
