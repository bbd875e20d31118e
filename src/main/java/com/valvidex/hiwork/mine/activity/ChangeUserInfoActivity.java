/*
 * Edits one profile field, chosen by the intent extra "type" (name, phone, email, wechat or
 * profile), with the current value passed in "data". initView shows and fills the matching editor
 * and titles, and the right icon acts as the submit button. Submitting reads the editor, rejects
 * blank input and calls changeUserInfo2, which checks phone and email formats and posts the field
 * to the person update endpoint. On success the new value goes back to the caller in "data" with
 * RESULT_OK and the screen finishes.
 */
package com.valvidex.hiwork.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.utils.RegexUtils;
import com.valvidex.hiwork.widget.ClearEditText;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

/**
 *    修改用户信息
 */
public class ChangeUserInfoActivity extends BaseActivity {
    @BindView(R.id.edt_content)
    ClearEditText mEdtContent;
    @BindView(R.id.edt_profile)
    ClearEditText mEdtProfile;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    private String content;
    private String type;

    protected void initView( ) {

        // type must be present: a switch on a null String throws NullPointerException, and so does
        // the type.equals in onViewClicked.
        type = getIntent().getStringExtra("type");
        content = getIntent().getStringExtra("data");
        // The right icon is given the completion image; its click is what submits.
        mIvRight.setImageResource(R.drawable.selector_complete);
        switch (type) {
            case "name":
                setTitle("修改姓名");
                mEdtContent.setVisibility(View.VISIBLE);
                mEdtContent.setHint("请输入用户姓名");
                mEdtContent.setText(content);
                tvTitle.setText("用户姓名");
                break;
            case "phone":
                setTitle("修改电话号码");
                mEdtContent.setVisibility(View.VISIBLE);
                mEdtContent.setHint("请输入电话号码");
                mEdtContent.setText(content);
                tvTitle.setText("电话号码");
            	
                break;
            case "email":
                setTitle("修改邮箱号");
                mEdtContent.setVisibility(View.VISIBLE);
                mEdtContent.setHint("请输入邮箱号");
                mEdtContent.setText(content);
                tvTitle.setText("邮箱号");
                break;
            // Unlike name, phone and email, the wechat case leaves the editor empty instead of
            // filling in the passed value.
            case "wechat":
                setTitle("修改微信号");
                mEdtContent.setVisibility(View.VISIBLE);
                mEdtContent.setHint("请输入微信号");
                tvTitle.setText("微信号");
                break;
            // The profile text uses its own editor, mEdtProfile, while every other type uses
            // mEdtContent.
            case "profile":
                setTitle("修改个人简介");
                mEdtProfile.setVisibility(View.VISIBLE);
                mEdtProfile.setText(content);
                tvTitle.setText("个人简介");
                break;
            // An unknown type sets no title and leaves both editors as the layout defines them.
            default:
                break;
        }
    }



    protected void initData( ) {
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }


    @Override
    protected int getLayoutResId( ) {
        return R.layout.activity_mine_change_user_info;
    }

	
    @OnClick( R.id.iv_right)
    public void onViewClicked() {
        // The editor read here must match the one made visible in initView.
        if(type.equals("profile")){
            content = mEdtProfile.getText().toString();
        }else{
            content = mEdtContent.getText().toString();
        }


        // Only the check uses the trimmed text; "  Li " passes and is sent with its spaces.
        if (TextUtils.isEmpty(content.trim())) {
            showShortToast("输入内容不能为空！");
            return;
        }
        changeUserInfo2(content);
    }

    /**
     * 修改用户信息
     */
    public void changeUserIndo(final String content) {
        JsonObject jsonObject = new JsonObject();
        switch (type) {
            case "name"://姓名
                jsonObject.addProperty("Property", "NickName");
                jsonObject.addProperty("Value", content);
                break;
            case "phone"://电话号码
                // A format failure shows a dialog and returns before any request is made.
                if (!RegexUtils.getIntance().isTel(content)) {
                    showFileDialog("请输入正确的手机号！");
                    return;
                }
                jsonObject.addProperty("Property", "Phone");
                jsonObject.addProperty("Value", content);
                break;
            case "email"://邮箱号
                if (!RegexUtils.getIntance().isEmail(content)) {
                    showFileDialog("请输入正确的邮箱号！");
                    return;
                }
                jsonObject.addProperty("Property", "Email");
                jsonObject.addProperty("Value", content);
                break;
            case "profile"://个人简介
                jsonObject.addProperty("Property", "Intro");
                jsonObject.addProperty("Value", content);
                break;
            case "wechat"://微信号
                break;
        }

        // Posted as the UpdatePersonalInfo method of UserManageHandler.ashx.
        NetUtils.getInstance().requestPostNet(this, "UserManageHandler.ashx", "UpdatePersonalInfo", jsonObject,
                new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
                }.getType(), getSupportFragmentManager(), this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<?>> response) {
                        if (null != response.body()) {
                            if (response.body().isSuccess(false, getSupportFragmentManager())) {
                                showShortToast("修改成功！");

                                Bundle bundle = new Bundle();
                                // The launching intent is reused as the result, so its "type"
                                // extra goes back unchanged and "data" is replaced by the new
                                // value.
                                Intent intent = getIntent();
                                bundle.putString("data", content);
                                intent.putExtras(bundle);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                    }
                    @Override
                    public void onError(Response<BaseResponseBean<?>> response) {
                        super.onError(response);
                        loadError(response.getException(), "GetGroupChainNode");
                    }
                });
    }



    /**
     * 修改用户信息
     */
    public void changeUserInfo2(final String content) {
        // Sends a single lower-case key per field, e.g. type "phone" with "13800000000" gives
        // {"phone":"13800000000"}; for wechat the object stays empty.
        JsonObject jsonObject = new JsonObject();
        switch (type) {
            case "name"://姓名
                jsonObject.addProperty("nickName", content);
                break;
            case "phone"://电话号码
                // Phone and email are validated here, not in onViewClicked, so invalid input stops
                // before the request.
                if (!RegexUtils.getIntance().isTel(content)) {
                    showFileDialog("请输入正确的手机号！");
                    return;
                }
                jsonObject.addProperty("phone", content);
                break;
            case "email"://邮箱号
                if (!RegexUtils.getIntance().isEmail(content)) {
                    showFileDialog("请输入正确的邮箱号！");
                    return;
                }
                jsonObject.addProperty("email", content);
                break;
            case "profile"://个人简介
                jsonObject.addProperty("intro",content);
                break;
            case "wechat"://微信号
                break;
        }

        // Sent as a JSON body to the person update URL.
        NetUtils.getInstance().requestPostNetForJson(this, Constant.PERSON+"update", jsonObject,
                new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
                }.getType(), getSupportFragmentManager(), this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<?>> response) {
                        if (null != response.body()) {
                            // Only a non-null body that reports success returns RESULT_OK;
                            // otherwise the screen stays open for another try.
                            if (response.body().isSuccess(false, getSupportFragmentManager())) {
                                showShortToast("修改成功！");
                                Bundle bundle = new Bundle();
                                Intent intent = getIntent();
                                bundle.putString("data", content);
                                intent.putExtras(bundle);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                    }
                    @Override
                    public void onError(Response<BaseResponseBean<?>> response) {
                        super.onError(response);
                        // Errors are logged under the request URL.
                        loadError(response.getException(), Constant.PERSON+"update");
                    }
                });
    }
}
