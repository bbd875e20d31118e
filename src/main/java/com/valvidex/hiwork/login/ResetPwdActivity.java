/*
 * Requests a password reset by account name and registered email. The iv_right button checks that
 * both fields hold non-blank text, then resetPwd posts them to the PasswordReset action. A
 * successful reply shows a confirmation dialog whose confirm button closes the screen.
 */
package com.valvidex.hiwork.login;

import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.utils.DialogUtils;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.widget.ClearEditText;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

public class ResetPwdActivity extends BaseActivity {

    @BindView(R.id.edt_number)
    ClearEditText mEdtNumber;
    @BindView(R.id.edt_email)
    ClearEditText mEdtEmail;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void initView() {
        // iv_right, styled here by setRightBg, is the submit button bound to onViewClicked.
        setTitle("重置密码");
        setRightBg(R.drawable.selector_complete);
    }

    @OnClick(R.id.iv_right)
    public void onViewClicked() {
        // Blank checks use trimmed text, so input made only of spaces is rejected; the account is
        // checked before the email, and each gets its own toast.
        if (TextUtils.isEmpty(mEdtNumber.getText().toString().trim())) {
            showToast("请输入账号！", false);
            return;
        }
        if (TextUtils.isEmpty(mEdtEmail.getText().toString().trim())) {
            showToast("请输入邮箱号！", false);
            return;
        }
        resetPwd(mEdtNumber.getText().toString(), mEdtEmail.getText().toString());
    }

    @Override
    protected void initData() {
    }

    private void resetPwd(String userName, String email) {
        JsonObject param = new JsonObject();
        param.addProperty("UserName", userName);
        param.addProperty("RegMail", email);
        // BaseResponseBean<?> is enough here because no body content is read, only whether the
        // reply succeeded.
        NetUtils.getInstance().requestPostNet(this, "UserManageHandler.ashx", "PasswordReset", param,
                new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
                }.getType(), getSupportFragmentManager(), this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<?>> response) {
                        // On a rejected reply no dialog appears and the screen stays open with the
                        // form still filled.
                        if (response.body().isSuccess(false, getSupportFragmentManager())) {
                            DialogUtils.getDialogWithMyConfirmCallBack("重置后的密码已经发送到您的邮箱，请查收", new FreeUI_CommonCallback() {
                                @Override
                                public void onSuccess() {
                                    // The screen closes only when the user confirms the dialog,
                                    // not when the reply arrives.
                                    finish();
                                }
                            }).show(getSupportFragmentManager(), "PasswordReset");
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<?>> response) {
                        super.onError(response);
                        // Errors are reported under the "PasswordReset" tag, and the form stays
                        // filled so it can be submitted again.
                        loadError(response.getException(), "PasswordReset");
                    }
                });
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }
}
