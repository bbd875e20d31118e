/*
 * Shows a settings screen where the user switches gesture and fingerprint unlock on or off,
 * changes the login or gesture password, opens feedback, service and privacy pages, checks for
 * updates and logs out. Row taps go through onViewClicked, which picks an action by view id and
 * either starts another activity or shows a confirm dialog. The two toggles get their own
 * listeners in initView. initData sets the toggles and the visibility of the gesture-modify and
 * fingerprint rows from Constant.IS_NEED_GESTURE_PWD, Constant.IS_NEED_FINGER_PWD and the device's
 * fingerprint support. It runs on every onResume, so whatever a launched activity changed shows
 * when the user comes back.
 */
package com.valvidex.hiwork.mine.activity;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.home.activity.NewSuggestActivity;
import com.valvidex.hiwork.utils.AppUtils;
import com.valvidex.hiwork.utils.DialogUtils;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_Utils;

/**
 * 设置中心
 */
public class PersonalSettingsActivity extends BaseActivity {
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.rly_change_face_pwd)
    RelativeLayout mRlyChangeFacePwd;
    @BindView(R.id.rly_face_pwd)
    RelativeLayout mRlyFacePwd;
    @BindView(R.id.rlLoginPwd)
    RelativeLayout rlLoginPwd;
    @BindView(R.id.rlGesturePwd)
    RelativeLayout rlGesturePwd;
    @BindView(R.id.rlFingerPwd)
    RelativeLayout rlFingerPwd;
    @BindView(R.id.tog_face_pwd)
    ToggleButton mTogFacePwd;
    @BindView(R.id.toggleBtnPwd)
    ToggleButton toggleBtnPwd;
    @BindView(R.id.toggleBtnFingerPwd)
    ToggleButton toggleBtnFingerPwd;
    @BindView(R.id.tvLoginPwd)
    TextView tvLoginPwd;
    @BindView(R.id.tvFeedbackTitle)
    TextView tvFeedbackTitle;
    @BindView(R.id.tvFeedback)
    TextView tvFeedback;
    @BindView(R.id.rlFeedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.tvModifyGesturePwdTitle)
    TextView tvModifyGesturePwdTitle;
    @BindView(R.id.tvModifyGesturePwd)
    TextView tvModifyGesturePwd;
    @BindView(R.id.rlModifyGesturePwd)
    RelativeLayout rlModifyGesturePwd;
    @BindView(R.id.tvLoginPwdTitle)
    TextView tvLoginPwdTitle;
    @BindView(R.id.tvGesturePwdTitle)
    TextView tvGesturePwdTitle;
    @BindView(R.id.tvFingerPwdTitle)
    TextView tvFingerPwdTitle;
    @BindView(R.id.ivFingerPwd)
    ImageView ivFingerPwd;
    @BindView(R.id.ivLoginPwd)
    ImageView ivLoginPwd;
    @BindView(R.id.ivGesturePwd)
    ImageView ivGesturePwd;
    @BindView(R.id.ivFeedback)
    ImageView ivFeedback;
    @BindView(R.id.ivModifyGesturePwd)
    ImageView ivModifyGesturePwd;
    @BindView(R.id.tvExitLogin)
    TextView tvExitLogin;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_service)
    TextView mTvService;
    @BindView(R.id.tv_privacy)
    TextView mTvPrivacy;
    @BindView(R.id.ivCheckUpdate)
    ImageView ivCheckUpdate;
    @BindView(R.id.tvCheckUpdate)
    TextView tvCheckUpdate;
    @BindView(R.id.tvCheckUpdateTitle)
    TextView tvCheckUpdateTitle;
    @BindView(R.id.rlCheckUpdate)
    RelativeLayout rlCheckUpdate;
    @BindView(R.id.llLogin)
    LinearLayout llLogin;
    /**
     * manager and mKeyManager are filled in initData only on API 23 or later, and stay null before
     * that.
     */
    private FingerprintManager manager;
    private KeyguardManager mKeyManager;
    /**
     * Set when the activity is constructed, so it is this activity; it is used as the source
     * context for Intents.
     */
    private Context context=this;




    @OnClick({2131297234, 2131297233, 2131297510, 2131297238, 2131297237, 2131297244, 2131297810, 2131297787})
    public void onViewClicked(View view) {
        // Only the ids matched below do anything; any other clicked id falls through the switch
        // with no effect.
        switch (view.getId()) {
            case R.id.rlCheckUpdate:
               checkUpDate(true);
                break;
            case R.id.rlFeedback:
               Bundle bundle = new Bundle();
               bundle.putInt("data", 0);
               startActivity(NewSuggestActivity.class, bundle);
                break;
            case R.id.rlLoginPwd:
              startActivity(ChangePasswordActivity.class);
                break;

            case R.id.rlModifyGesturePwd:

                Intent intent = new Intent();
                // The stored flag decides the target: with a gesture password set, the modify
                // screen opens with GestureFlag "GestureModify"; with none, the edit screen opens
                // with "GestureEdit".
                if (Constant.IS_NEED_GESTURE_PWD){//有手势密码，就跳到修改
                    intent.setClass(context, GesturePasswordModifyActivity.class);
                    intent.putExtra("GestureFlag","GestureModify");

                } else {
                    intent.setClass(context, GesturePasswordEditActivity.class);
                    intent.putExtra("GestureFlag","GestureEdit");

                }

                startActivity(intent);
                break;
            case R.id.tv_service:

                Bundle bundle1 = new Bundle();
                // The service and privacy links open the same activity, and the only difference is
                // type 0 here against 1 for privacy.
                bundle1.putInt("type", 0);
                startActivity(ServiceAndPrivacyActivity.class, bundle1);
                break;
            case R.id.tv_privacy:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 1);
                startActivity(ServiceAndPrivacyActivity.class, bundle2);
                break;
            case R.id.tvExitLogin:

                // Only onSuccess is overridden, so logout runs only when the user confirms the
                // dialog.
                DialogUtils.getDialogWithMyConfirmCallBack("您确定要退出登录吗?", new FreeUI_CommonCallback() {
                    @Override
                    public void onSuccess() {
                        AppUtils.loginOut(PersonalSettingsActivity.this);//退出登录
                    }

                }).show(getSupportFragmentManager(), "exit_dialog");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading state on each resume brings the toggles and rows up to date after the gesture
        // or fingerprint screens return.
        initData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_personal_settings;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("设置中心");
        setRightGone();
        // Shows the version name with a leading "V", for example "2.3.1" becomes "V2.3.1".
        tvCheckUpdate.setText("V"+ FreeApi_Utils.getVerName());

        // A ToggleButton flips its checked state before onClick runs, so isChecked true means the
        // user just turned it on: set a pattern in GesturePasswordEditActivity; false means
        // turning it off, which goes through GesturePasswordVerifyActivity. Both pass where=1. On
        // resume initData resets the toggle from Constant, so if the flag did not change the
        // toggle flips back.
        toggleBtnPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (toggleBtnPwd.isChecked()) {
                    Intent intent = new Intent(context, GesturePasswordEditActivity.class);
                    intent.putExtra("where", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, GesturePasswordVerifyActivity.class);
                    intent.putExtra("where", 1);
                    startActivity(intent);
                }
            }
        });
        // Opens FingerPasswordActivity in either direction; the state shown afterwards is re-read
        // from IS_NEED_FINGER_PWD in initData.
        toggleBtnFingerPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PersonalSettingsActivity.this, FingerPasswordActivity.class);
                intent.putExtra("where", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // FingerprintManager exists from API 23, so older devices hide the fingerprint row without
        // touching either service.
        if (Build.VERSION.SDK_INT < 23) {
            rlFingerPwd.setVisibility(View.GONE);
        } else {
            this.manager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
            mKeyManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            // If either system service is unavailable the row is hidden, and the methods below are
            // never called on a null.
            if (this.manager==null||mKeyManager==null){
                rlFingerPwd.setVisibility(View.GONE);
            }else {
                // The row shows only when all three checks pass: hardware present, secure lock
                // screen, at least one enrolled fingerprint. For example, with hardware and a
                // secure lock screen but no enrolled finger, the row is hidden.
                if (manager.isHardwareDetected()) {
                    if (mKeyManager.isKeyguardSecure()) {
                        if (manager.hasEnrolledFingerprints()) {
                            // fingerprint usable: show the option
                            rlFingerPwd.setVisibility(View.VISIBLE);
                            // The fingerprint toggle is synced from the stored flag only on this
                            // branch, where the row is visible.
                            toggleBtnFingerPwd.setChecked(Constant.IS_NEED_FINGER_PWD);
                        } else {
                            rlFingerPwd.setVisibility(View.GONE);
                        }
                    } else {
                        rlFingerPwd.setVisibility(View.GONE);
                    }
                } else {
                    rlFingerPwd.setVisibility(View.GONE);
                }
            }
        }

        // The gesture toggle mirrors the stored flag, and the modify-gesture row shows only while
        // a gesture password is on.
        if (Constant.IS_NEED_GESTURE_PWD) {
            toggleBtnPwd.setChecked(true);
            rlModifyGesturePwd.setVisibility(View.VISIBLE);
        } else {
            toggleBtnPwd.setChecked(false);
            rlModifyGesturePwd.setVisibility(View.GONE);
        }
    }
}
