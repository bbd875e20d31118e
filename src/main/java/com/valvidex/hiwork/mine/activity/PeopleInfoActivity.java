/*
 * Shows and edits the signed-in user's profile, which is held in the shared Constant.USERINFOBEAN2
 * object. initView builds the date, city and sex pickers, and initData copies the profile fields
 * into the views. Picker choices and uploaded avatar paths go through changeUserInfo2. It posts
 * one field to the server, and only on success does setMessage update both the view and the shared
 * object. Name, phone, email and intro are edited in ChangeUserInfoActivity and come back through
 * onActivityResult, which writes the returned text into the shared object and the view with no
 * request from this class. An avatar change runs from the picture dialog to the camera or album,
 * then upLogo, then changeUserInfo2.
 */
package com.valvidex.hiwork.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.UserInfoBean2;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.utils.AppUtils;
import com.valvidex.hiwork.utils.CameraUtils;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.widget.CustomCityPicker;
import com.valvidex.hiwork.widget.CustomTextPicker;
import com.valvidex.hiwork.widget.SelcectPictureDialog;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.activity_public.FreeUI_CameraActivity;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.datepicker.CustomDatePicker;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_DateUtils;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * description：个人信息
 */
public class PeopleInfoActivity extends BaseActivity implements SelcectPictureDialog.CameraAndAlbumListener {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_avatar)
    TextView mTvAvatar;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_entry_date)
    TextView mTvEntryDate;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.tv_profile)
    TextView mTvProfile;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    @BindView(R.id.tv_city)
    TextView mTvCity;


    /**
     * Built in initDatePicter. Its callback sends the chosen day as the "birthday" field.
     */
    CustomDatePicker mDatePicker;
    private CustomTextPicker mCustomSexPicker;
    private CustomCityPicker customCityPicker;

    /**
     * The order of this list matters: index 0 is "女" and index 1 is "男", matching the stored sex
     * values "0" and "1" that onViewClicked uses to choose the preselected index.
     */
    List<String> mSexData;


    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mine_people_info;
    }

    @Override
    protected void initView() {
        setTitle("个人信息");
        // iv_right is this screen's 注销 (log out), so it stays shown.
        initDatePicter();
        initCityPicker();
        initSexPicker();
    }

    @Override
    protected void initData() {
        fillData2();
    }


    /**
     * Does nothing when no profile is loaded. The display name falls back to the employee name,
     * and phone, email and city fall back to 暂未设置 when empty. The intro falls back to a
     * placeholder line.
     */
    private void fillData2() {
        if (Constant.USERINFOBEAN2 != null) {
            // The nickname is trimmed before the check, so a nickname of only spaces shows the
            // employee name instead.
            if (TextUtils.isEmpty(Constant.USERINFOBEAN2.getPersonalInfo().getNickName().trim())) {
                mTvName.setText(Constant.USERINFOBEAN2.getEmployeeInfo().getEmpLoyeeName());
            } else {
                mTvName.setText(Constant.USERINFOBEAN2.getPersonalInfo().getNickName());
            }

            // Any stored value other than "0" shows 男, for example "1".
            mTvSex.setText(Constant.USERINFOBEAN2.getPersonalInfo().getSex().equals("0") ? "女" : "男");
            // Keeps only the first ten characters, so "1990-05-12 00:00:00" shows as "1990-05-12".
            // A value of ten characters or fewer is shown unchanged.
            if (Constant.USERINFOBEAN2.getPersonalInfo().getBirthday().length() > 10) {
                mTvEntryDate.setText(Constant.USERINFOBEAN2.getPersonalInfo().getBirthday().substring(0, 10));
            } else {
                mTvEntryDate.setText(Constant.USERINFOBEAN2.getPersonalInfo().getBirthday());

            }

            if (TextUtils.isEmpty(Constant.USERINFOBEAN2.getPersonalInfo().getPhone())) {
                mTvPhone.setText("暂未设置");
            } else {
                mTvPhone.setText(Constant.USERINFOBEAN2.getPersonalInfo().getPhone());
            }

            // With a stored picture path, the image view replaces the letter avatar. The URL is
            // Constant.REGISTER + "img?path=" + path. Glide's memory and disk caches are both
            // skipped, so the image is fetched again on each load.
            if (!TextUtils.isEmpty(Constant.USERINFOBEAN2.getPersonalInfo().getPicturePath())) {
                mTvAvatar.setVisibility(View.GONE);
                mIvAvatar.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(Constant.REGISTER + "img?path=" + Constant.USERINFOBEAN2.getPersonalInfo().getPicturePath())
                        .skipMemoryCache(true)
                        .centerCrop()
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.head_man)
                        .error(R.drawable.head_man)
                        .into(mIvAvatar);
            } else {
                // Without a picture, the first character of the trimmed employee name stands in as
                // the avatar, so "Wang Li" shows "W". A blank name leaves both views as they were.
                if (!Constant.USERINFOBEAN2.getEmployeeInfo().getEmpLoyeeName().trim().isEmpty()) {
                    mTvAvatar.setVisibility(View.VISIBLE);
                    mIvAvatar.setVisibility(View.GONE);
                    mTvAvatar.setText(Constant.USERINFOBEAN2.getEmployeeInfo().getEmpLoyeeName().trim().substring(0, 1));
                }
            }

            if (TextUtils.isEmpty(Constant.USERINFOBEAN2.getPersonalInfo().getEmail())) {
                mTvEmail.setText("暂未设置");
            } else {
                mTvEmail.setText(Constant.USERINFOBEAN2.getPersonalInfo().getEmail());
            }
            if (TextUtils.isEmpty(Constant.USERINFOBEAN2.getPersonalInfo().getIntro())) {
                mTvProfile.setText("这个人很懒，什么也没有留~~");
            } else {
                mTvProfile.setText(Constant.USERINFOBEAN2.getPersonalInfo().getIntro());

            }

            if (TextUtils.isEmpty(Constant.USERINFOBEAN2.getPersonalInfo().getCity())) {
                mTvCity.setText("暂未设置");
            } else {
                mTvCity.setText(Constant.USERINFOBEAN2.getPersonalInfo().getCity());

            }
        }
    }


    /**
     * Dates can be picked between 1972-03-20 and 2122-02-22. The picked millisecond timestamp is
     * turned back into a date string with long2Str, and that same string is what setMessage later
     * shows and stores.
     */
    private void initDatePicter() {
        long beginTimestamp = FreeApi_DateUtils.str2Long("1972-03-20", false);
        long endTimestamp = FreeApi_DateUtils.str2Long("2122-02-22", false);

        // 通过时间戳初始化日期，毫秒级别
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                String invoicedate = FreeApi_DateUtils.long2Str(timestamp, false);
                changeUserInfo2("birthday", invoicedate);
            }
        }, beginTimestamp, endTimestamp);
        // 允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(true);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);
    }

    private void initCityPicker() {
        customCityPicker = new CustomCityPicker(this, new CustomCityPicker.Callback() {
            @Override
            public void onCitySelected(String province, String city, String distance) {
                // The city is stored as one hyphen-joined string, for example "A-B-C".
                // onViewClicked splits it on "-" to preselect the pickers, so both sides must keep
                // this format.
                changeUserInfo2("city", province + "-" + city + "-" + distance);
            }
        });
        // 允许点击屏幕或物理返回键关闭
        customCityPicker.setCancelable(true);
        // 显示区/县
        customCityPicker.setCanShowArea(true);
        // 不允许循环滚动
        customCityPicker.setScrollLoop(false);
        // 不允许滚动动画
        customCityPicker.setCanShowAnim(false);
    }

    private void initSexPicker() {
        mCustomSexPicker = new CustomTextPicker(this, new CustomTextPicker.Callback() {
            @Override
            public void onSexSelected(String sex) {
                // sex is the picked label, "女" or "男". changeUserInfo2 turns it into "0" or "1"
                // for the request, and setMessage does the same for the shared profile.
                changeUserInfo2("sex", sex);
            }
        });
        mSexData = new ArrayList<>();
        mSexData.add("女");
        mSexData.add("男");
        mCustomSexPicker.setData(mSexData);
        // 允许点击屏幕或物理返回键关闭
        mCustomSexPicker.setCancelable(true);
        // 不允许循环滚动
        mCustomSexPicker.setScrollLoop(false);
        // 不允许滚动动画
        mCustomSexPicker.setCanShowAnim(false);
    }

    @OnClick({R.id.lyt_wechat, R.id.lyt_sex, R.id.lyt_profile, R.id.lyt_email,
            R.id.lyt_phone, R.id.lyt_name, R.id.lyt_avatar, R.id.lyt_date, R.id.iv_right, R.id.lyt_city, R.id.lyt_change_password})
    public void onViewClicked(View view) {
        // Name, phone, email and intro each pass the current value as "data" and a field key as
        // "type" to ChangeUserInfoActivity. Each uses its own request code so that
        // onActivityResult knows which field came back.
        switch (view.getId()) {
            case R.id.lyt_change_password://修改密码

                startActivity(ChangePasswordActivity.class);
                break;
            case R.id.lyt_wechat:// 选择微信
                showShortToast("敬请期待！");
                break;
            case R.id.lyt_name:  //选择名称
                Bundle nameBundle = new Bundle();
                nameBundle.putString("data", Constant.USERINFOBEAN2.getPersonalInfo().getNickName());
                nameBundle.putString("type", "name");
                startActivityForResult(ChangeUserInfoActivity.class, REQUEST_NAME, nameBundle);
                break;
            case R.id.lyt_phone:// 电话
                Bundle phoneBundle = new Bundle();
                phoneBundle.putString("data", Constant.USERINFOBEAN2.getPersonalInfo().getPhone());
                phoneBundle.putString("type", "phone");
                startActivityForResult(ChangeUserInfoActivity.class, REQUEST_PHONE, phoneBundle);
                break;
            case R.id.lyt_email: // 邮箱
                Bundle emailBundle = new Bundle();
                emailBundle.putString("data", Constant.USERINFOBEAN2.getPersonalInfo().getEmail());
                emailBundle.putString("type", "email");
                startActivityForResult(ChangeUserInfoActivity.class, REQUEST_EMAIL, emailBundle);
                break;
            case R.id.lyt_profile: //简介
                Bundle profileBundle = new Bundle();
                profileBundle.putString("data", Constant.USERINFOBEAN2.getPersonalInfo().getIntro());
                profileBundle.putString("type", "profile");
                startActivityForResult(ChangeUserInfoActivity.class, REQUEST_PROFILE, profileBundle);
                break;
            case R.id.lyt_sex: // 选择性别
                // A stored "0" preselects index 0 (女). Any other value preselects index 1 (男).
                if (Constant.USERINFOBEAN2.getPersonalInfo().getSex().equals("0")) {
                    mCustomSexPicker.show(0);
                } else {
                    mCustomSexPicker.show(1);
                }
                break;
            case R.id.lyt_date://选择日期
                showSelectDtae();
                break;
            case R.id.lyt_avatar: //修改照片
                showSelectPicture();
                break;
            case R.id.iv_right://注销
                loginOut();
                break;
            case R.id.lyt_city: // 选择城市
                String cityString = Constant.USERINFOBEAN2.getPersonalInfo().getCity();
                // A value such as "A-B-C" splits into three parts and preselects province, city
                // and district. Any other number of parts opens the picker at its default
                // position.
                String[] citys = cityString.split("-");
                if (citys.length == 3) {
                    customCityPicker.show(citys[0], citys[1], citys[2]);
                } else {
                    customCityPicker.show();
                }
                break;
        }
    }

    private void showSelectPicture() {
        SelcectPictureDialog selcectPictureDialog = new SelcectPictureDialog();
        selcectPictureDialog.setTitle("选择照片");
        selcectPictureDialog.show(getSupportFragmentManager(), "picture_dialog");
        // The dialog reports the chosen source, or a permission failure, through OnSuccess,
        // OnFailed and OnFailedNotAsking on this activity.
        selcectPictureDialog.setOnCameraAndAlbumListener(PeopleInfoActivity.this);
    }

    /**
     * These codes must stay distinct from 100 (camera) and 106 (album), which onActivityResult and
     * OnSuccess use through SelcectPictureDialog's constants.
     */
    public static final int REQUEST_NAME = 101;
    public static final int REQUEST_PHONE = 102;
    public static final int REQUEST_PROFILE = 103;
    public static final int REQUEST_EMAIL = 104;
    public static final int REQUEST_WECHAT = 105;

    public void showSelectDtae() {
        // The picker opens at the current time, not at the stored birthday.
        mDatePicker.show(System.currentTimeMillis());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored entirely, so a cancelled edit leaves the view
        // and the shared profile unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SelcectPictureDialog.REQUEST_CAMEAR: // 调用照相机返回
                    // The camera writes to CameraUtils.imageUri. That URI is resolved to a file
                    // path and the file is uploaded as the new avatar.
                    String fileAddress = CameraUtils.getPath(this, CameraUtils.imageUri);
                    upLogo(new File(fileAddress));
                    break;
                case REQUEST_NAME: // 名字
                    Constant.USERINFOBEAN2.getPersonalInfo().setNickName(data.getStringExtra("data"));
                    mTvName.setText(data.getStringExtra("data"));
                    // Among the text edits, only a name change marks this activity's result as OK
                    // for its caller. An avatar change does the same later, in setMessage.
                    setResult(RESULT_OK, getIntent()); //数据回传
                    break;
                case REQUEST_PHONE: // 电话
                    Constant.USERINFOBEAN2.getPersonalInfo().setPhone(data.getStringExtra("data"));
                    mTvPhone.setText(data.getStringExtra("data"));
                    break;
                case REQUEST_PROFILE:// 简介
                    Constant.USERINFOBEAN2.getPersonalInfo().setIntro(data.getStringExtra("data"));
                    mTvProfile.setText(data.getStringExtra("data"));
                    break;
                case REQUEST_EMAIL:  //邮箱
                    Constant.USERINFOBEAN2.getPersonalInfo().setEmail(data.getStringExtra("data"));
                    mTvEmail.setText(data.getStringExtra("data"));
                    break;

                case REQUEST_WECHAT://微信
                    mTvWechat.setText(data.getStringExtra("data"));
                    break;
                case SelcectPictureDialog.REQUEST_CODE_LOCAL: // 调用相册返回
                    // Only the first returned path is used. OnSuccess limits the album selection
                    // to one item.
                    if (data != null) {
                        List<String> mpos = Matisse.obtainPathResult(data);
                        Uri imageContentUri = CameraUtils.getImageContentUri(this, mpos.get(0));
                        String path = CameraUtils.getPath(this, imageContentUri);
                        upLogo(new File(path));
                    }
                    break;
                default:
            }
        }
    }

    private void loginOut() {
        JsonObject jsonObject = new JsonObject();
        // Posts an empty JSON body to "logout". The toast and AppUtils.loginOut run only when the
        // response body reports success.
        NetUtils.getInstance().requestPostNet(this, "logout", jsonObject,
                new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
                }.getType(), getSupportFragmentManager(), this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<?>> response) {
                        if (response.body().isSuccess(false, getSupportFragmentManager())) {
                            showToast("退出账号成功", true);
                            AppUtils.loginOut(PeopleInfoActivity.this);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<?>> response) {
                        super.onError(response);
                        loadError(response.getException(), "logout");
                    }
                });
    }

    /**
     * description：
     * 修改人员信息
     *
     * @param content
     */
    public void changeUserInfo(final String type, final String content) {
        // Sends the field as a Property/Value pair to UpdatePersonalInfo. For "Sex", the value is
        // the number 0 for 女 and 1 for anything else. Every other type sends content as a string.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Property", type);
        if (type.equals("Sex")) {
            if (content.equals("女")) {
                jsonObject.addProperty("Value", 0);
            } else {
                jsonObject.addProperty("Value", 1);
            }
        } else {
            jsonObject.addProperty("Value", content);
        }
        NetUtils.getInstance().requestPostNet(this, "UserManageHandler.ashx", "UpdatePersonalInfo", jsonObject,
                new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
                }.getType(), getSupportFragmentManager(), this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<?>> response) {
                        if (response.body() != null && response.body().isSuccess(false, getSupportFragmentManager())) {
                            showShortToast("修改成功！");
                            // The view and the shared profile change only after the server
                            // confirms.
                            setMessage(type, content);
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
     * description：
     * 修改人员信息
     *
     * @param content
     */
    public void changeUserInfo2(final String type, final String content) {
        // The JSON body holds a single key named by type, so type "city" with content "A-B-C"
        // becomes {"city":"A-B-C"}. For sex the value is the string "0" for 女 and "1" otherwise.
        JsonObject jsonObject = new JsonObject();
        if (type.equals("sex")) {
            if (content.equals("女")) {
                jsonObject.addProperty("sex", "0");
            } else {
                jsonObject.addProperty("sex", "1");
            }
        } else {
            jsonObject.addProperty(type, content);
        }
        NetUtils.getInstance().requestPostNetForJson(this, Constant.PERSON + "update", jsonObject,
                new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
                }.getType(), getSupportFragmentManager(), this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<?>> response) {
                        if (response.body() != null && response.body().isSuccess(false, getSupportFragmentManager())) {
                            showShortToast("修改成功！");
                            // setMessage receives the original content, such as the 女/男 label
                            // rather than the stored code, and does its own conversion.
                            setMessage(type, content);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<?>> response) {
                        super.onError(response);
                        loadError(response.getException(), Constant.PERSON + "update");
                    }
                });
    }

    private void setMessage(String type, String content) {
        // Types other than sex, city, birthday and picturePath are ignored.
        switch (type) {
            case "sex": // 性别
                mTvSex.setText(content);
                // Stores the code and not the label, so fillData2 and onViewClicked keep reading
                // "0" or "1".
                Constant.USERINFOBEAN2.getPersonalInfo().setSex(content.equals("女") ? "0" : "1");
                break;
            case "city":  //城市
                mTvCity.setText(content);
                Constant.USERINFOBEAN2.getPersonalInfo().setCity(content);
                break;
            case "birthday": //生日 日期
                mTvEntryDate.setText(content);
                Constant.USERINFOBEAN2.getPersonalInfo().setBirthday(content);
                break;
            case "picturePath":
                // Signals RESULT_OK to the launching screen whenever the avatar path changes.
                setResult(RESULT_OK, getIntent()); //数据回传
                Constant.USERINFOBEAN2.getPersonalInfo().setPicturePath(content);
                // Uses the same display rule as fillData2: a non-empty path loads the circular
                // image, otherwise the first letter of the employee name is shown.
                if (!TextUtils.isEmpty(Constant.USERINFOBEAN2.getPersonalInfo().getPicturePath())) {
                    mTvAvatar.setVisibility(View.GONE);
                    mIvAvatar.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(Constant.REGISTER + "img?path=" + Constant.USERINFOBEAN2.getPersonalInfo().getPicturePath())
                            .skipMemoryCache(true)
                            .centerCrop()
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(R.drawable.head_man)
                            .error(R.drawable.head_man)
                            .into(mIvAvatar);
                } else {
                    if (!Constant.USERINFOBEAN2.getEmployeeInfo().getEmpLoyeeName().trim().isEmpty()) {
                        mTvAvatar.setVisibility(View.VISIBLE);
                        mIvAvatar.setVisibility(View.GONE);
                        mTvAvatar.setText(Constant.USERINFOBEAN2.getEmployeeInfo().getEmpLoyeeName().trim().substring(0, 1));
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void OnSuccess(String type) {
        // "video" opens the platform camera activity, saving into
        // SelcectPictureDialog.fileFolderPath. "album" calls selectPicAndTakePic when
        // SelcectPictureDialog.mSelectVideo is set and selectPicFromLocal otherwise; both allow
        // one item and return under REQUEST_CODE_LOCAL. "camera" returns under REQUEST_CAMEAR. Any
        // other type does nothing.
        switch (type) {
            case "video":
                FreeUI_CameraActivity.goCameraActivity(this, SelcectPictureDialog.fileFolderPath);
                break;
            case "album":
                if (SelcectPictureDialog.mSelectVideo) {
                    CameraUtils.selectPicAndTakePic(this, SelcectPictureDialog.REQUEST_CODE_LOCAL, 1);
                } else {
                    CameraUtils.selectPicFromLocal(this, SelcectPictureDialog.REQUEST_CODE_LOCAL, 1);
                }
                break;
            case "camera":
                // 调用照相机
                CameraUtils.takePicture(this, SelcectPictureDialog.REQUEST_CAMEAR);
                break;
            default:
                break;
        }
    }

    @Override
    public void OnFailed(String type) {
        showFileDialog("当前权限开启失败，请重试！");
    }

    @Override
    public void OnFailedNotAsking(String type) {
        // Unlike OnFailed, this message sends the user to the system settings screen.
        showFileDialog("当前权限开启失败，并且设置为不在询问，请去设置界面重新开启！");
    }

    /**
     * 修改logo
     */
    private void upLogo(final File file) {
        // Uploads the file as the "file" part to Constant.REGISTER + "upload" with "avatar" as the
        // second argument. The path returned by the server is then saved through
        // changeUserInfo2("picturePath"), so the shown avatar changes only after both requests
        // succeed.
        NetUtils.getInstance().requestPostLogoFiles(this, Constant.REGISTER + "upload", "avatar", "file", file,
                new FreeUI_DialogEntityCallBack<BaseResponseBean<UserInfoBean2>>(new TypeToken<BaseResponseBean<UserInfoBean2>>() {
                }.getType(), getSupportFragmentManager(), this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<UserInfoBean2>> response) {
                        if (response.body() != null && response.body().isSuccess(false, getSupportFragmentManager())) {
                            String picturePath = response.body().getResponse().getBody().getPath();
                            changeUserInfo2("picturePath", picturePath);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<UserInfoBean2>> response) {
                        super.onError(response);
                        loadError(response.getException(), Constant.PERSON + "upload");
                    }
                });
    }
}
