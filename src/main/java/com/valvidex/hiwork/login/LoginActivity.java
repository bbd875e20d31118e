/*
 * Runs the account-and-password sign-in screen. A btn_login click must pass three checks before
 * Login posts the credentials. A successful reply stores the machine ID and calls getUserInfo. The
 * screen also listens on EventBus: an event of type 0 starts getLimits, which sets
 * Constant.IS_ADMIN and opens HomeActivity.
 */
package com.valvidex.hiwork.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.EventMessageBean;
import com.valvidex.hiwork.bean.MachineIDBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.home.activity.HomeActivity;
import com.valvidex.hiwork.home.index.bean.AdminOrNotBean;
import com.valvidex.hiwork.utils.NetUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_SharePreferencesUtils;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.edt_number)
    EditText mEdtNumber;
    @BindView(R.id.edt_password)
    EditText mEdtPassword;
    @BindView(R.id.cb_agree)
    CheckBox mCbAgree;
    /**
     * Follows the agreement checkbox and starts false, so login is refused until the box is
     * checked.
     */
    private boolean isAgree = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so getEventMessage receives events only
        // while this screen exists.
        EventBus.getDefault().register(this);
        mCbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAgree = isChecked;
            }
        });
    }

    /**
     * One handler serves all four bound clicks; iv_band_phone has no case of its own and falls to
     * default, doing nothing.
     */
    @OnClick({R.id.iv_close, R.id.btn_login, R.id.iv_band_phone, R.id.reset_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reset_password:
                startActivity(ResetPwdActivity.class);
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.btn_login:
                // Both fields are trimmed, so input made only of spaces counts as empty, and the
                // trimmed text is what gets sent.
                String number = mEdtNumber.getText().toString().trim();
                if (FreeApi_StringUtils.isEmpty(number)) {
                    showToast("请输入账号", false);
                    return;
                }
                String password = mEdtPassword.getText().toString().trim();
                if (FreeApi_StringUtils.isEmpty(password)) {
                    showToast("请输入密码", false);
                    return;
                }
                // Checked after both fields, so an empty field's message wins: an empty password
                // with an unticked box shows only the password toast.
                if (!isAgree) {
                    showToast("请先阅读并同意用户协议", false);
                    return;
                }
                Login(number, password);
                break;
            default:
                break;
        }
    }

    /**
     * Sends UserName, Password and Constant.REGISTRATION_ID to the UserLogin action; the TypeToken
     * makes the callback parse the reply as BaseResponseBean<MachineIDBean>.
     */
    private void Login(String userName, String password) {
        JsonObject param = new JsonObject();
        param.addProperty("UserName", userName);
        param.addProperty("Password", password);
        param.addProperty("RegistrationID", Constant.REGISTRATION_ID);

        NetUtils.getInstance().requestPostNet(this, "UserManageHandler.ashx", "UserLogin", param,
                new FreeUI_DialogEntityCallBack<BaseResponseBean<MachineIDBean>>(new TypeToken<BaseResponseBean<MachineIDBean>>() {
                }.getType(), getSupportFragmentManager(), this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<MachineIDBean>> response) {
                        // Only a reply accepted by isSuccess moves on; otherwise nothing further
                        // happens here.
                        if (response.body().isSuccess(true, getSupportFragmentManager())) {
                            // The machine ID goes both to preferences, which SplashActivity loads
                            // into Constant.MACHINE_ID on the next start, and to Constant for the
                            // current run.
                            FreeApi_SharePreferencesUtils.setSharePre("HiWork", "spf_machine_id", response.body().getResponse().getBody().getMachineID(), LoginActivity.this);
                            Constant.MACHINE_ID = response.body().getResponse().getBody().getMachineID();
                            getUserInfo();
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<MachineIDBean>> response) {
                        super.onError(response);
                        LoadErrow(response.getException());
                    }
                });
    }

    /**
     * POSTING delivers on the thread that posted the event; only type 0 is handled and other types
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventMessage(EventMessageBean message) {
        switch (message.getType()) {
            case 0:
                getLimits();
                break;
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
                            // Navigation happens only inside this check, so a failed isSuccess or
                            // a null or empty list leaves the user on this screen. Only the first
                            // entry is read: getAdmin() of 0 sets IS_ADMIN true, 1 sets it false.
                            if (wrmodelBeans != null && wrmodelBeans.size() > 0) {
                                Constant.IS_ADMIN = wrmodelBeans.get(0).getAdmin() == 0;
                                showToast("登陆成功", true);
                                startActivity(HomeActivity.class);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<AdminOrNotBean>> response) {
                        super.onError(response);
                        // A failed request still shows the success toast and opens HomeActivity,
                        // leaving IS_ADMIN at its earlier value, and then reports the error under
                        // "isAdminOrNot".
                        showToast("登陆成功", true);
                        startActivity(HomeActivity.class);
                        finish();
                        loadError(response.getException(), "isAdminOrNot");
                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }
}
