/*
 * Changes the signed-in user's password. The activity is the TextWatcher for all three password
 * fields, and after every edit resetRead enables the reset button only when each field holds at
 * least six characters. Pressing reset checks that the new password equals the confirmation, then
 * posts login name, old password and new password to the change-password endpoint; on success it
 * shows a toast and logs the user out. The forgot-password link opens ResetPwd2Activity and the
 * close icon finishes.
 */
package com.valvidex.hiwork.mine.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.user.login.ResetPwd2Activity;
import com.valvidex.hiwork.utils.AppUtils;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.widget.PasswordEditText;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

/**
 *  修改密码界面
 */
public class ChangePasswordActivity extends BaseActivity implements TextWatcher{
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.etOldPassword)
    PasswordEditText etOldPassword;
    @BindView(R.id.edt_password)
    PasswordEditText edtPassword;
    @BindView(R.id.edt_password_again)
    PasswordEditText edtPasswordAgain;
    @BindView(R.id.btn_reset)
    Button btnReset;

    /**
     * 初始化View
     */
    protected void initView() {
        // One watcher instance serves all three fields, so an edit in any of them re-runs
        // resetRead.
        etOldPassword.addTextChangedListener(this);
        edtPassword.addTextChangedListener(this);
        edtPasswordAgain.addTextChangedListener(this);
    }

    /**
     * Nothing to load; all state comes from the three fields.
     */
    protected void initData() {

    }


    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected int getLayoutResId( ) {
        return R.layout.activity_mine_change_password;
    }


    @OnClick({ R.id.btn_reset, R.id.tvReset, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;

            case R.id.tvReset:
                startActivity(ResetPwd2Activity.class);
                break;
            case R.id.btn_reset:
                // Exact comparison with no trimming: "abc123" and "abc123 " count as different.
                // The six-character minimum is not checked here, only through the button's enabled
                // state.
                if(!edtPassword.getText().toString().equals(edtPasswordAgain.getText().toString())){
                    showShortToast("两次输入的密码不一样！");
                    return;
                }
                changePassword();
                break;
        }
    }

    /**
     *   修改密码
     */
    private void changePassword() {
        JsonObject jsonObject=new JsonObject();
        // The employee id from the shared user info is sent as the login name, so that info must
        // be loaded before this screen submits.
        jsonObject.addProperty("loginName", Constant.USERINFOBEAN2.getEmployeeInfo().getEmpId());
        // Only the old password is trimmed; the new one is sent exactly as typed.
        jsonObject.addProperty("oldPassword", etOldPassword.getText().toString().trim());
        jsonObject.addProperty("password", edtPassword.getText().toString());
        // The confirmation is taken from edtPassword as well; the click handler has already
        // required it to equal edtPasswordAgain.
        jsonObject.addProperty("passwordConfirm", edtPassword.getText().toString());

        NetUtils.getInstance().requestPostNetWithUrl(this, Constant.USER+"changePassword",jsonObject,
                new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
                }.getType(), getSupportFragmentManager(), this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<?>> response) {
                        if (null != response.body()) {
                            // A null body or a failed result leaves the screen as it is.
                            if (response.body().isSuccess(false, getSupportFragmentManager())) {

                                showToast("修改密码成功！",true);
                                // After a successful change the session is ended through
                                // AppUtils.loginOut.
                                AppUtils.loginOut(ChangePasswordActivity.this);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<?>> response) {
                        super.onError(response);
                        // Failures are reported through loadError under the tag "changePassword"
                        // after the base error handling.
                        loadError(response.getException(), "changePassword");
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        resetRead();
    }

    private void resetRead(){
        // Lengths count characters: an old password of 5 characters keeps the button disabled even
        // if both new fields have 6 or more.
        boolean oldLongEnough=etOldPassword.getText().toString().length()>=6;
        boolean newLongEnough=edtPassword.getText().toString().length()>=6;
        boolean againLongEnough=edtPasswordAgain.getText().toString().length()>=6;
        btnReset.setEnabled(oldLongEnough&&newLongEnough&&againLongEnough);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
