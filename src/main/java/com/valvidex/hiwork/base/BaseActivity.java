/*
 * Gives every screen one place to drive its title bar: setTitle and the title-action setters first
 * update FreeUI's bar through super, then the same element in the screen's own layout, found
 * through the bound field or a list of ids. onCreate prepares ImmersionBar before super.onCreate,
 * then sizes the status-bar spacer and wires the layout's back arrow. The request helpers post
 * through NetUtils and share results through Constant: getUserInfo2 stores the logged-in user that
 * filterAuthority later reads. Both user-info calls post EventBus event type 0 on success, and
 * errors are reported through MobclickAgent.
 */
package com.valvidex.hiwork.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.EventMessageBean;
import com.valvidex.hiwork.bean.UpdateVersionBean;
import com.valvidex.hiwork.bean.UserInfoBean;
import com.valvidex.hiwork.bean.UserInfoBean2;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.utils.DialogUtils;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.utils.StatusBarUtils;
import com.valvidex.hiwork.widget.DownloadFragmentDialog;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.base.FreeUI_BaseActivity;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_EntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralFragmentDialog;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_SharePreferencesUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's screens: FreeUI_BaseActivity's life cycle and title bar, plus the title views
 * that BaseActivity_ViewBinding binds, the user-info requests and the helpers the screens share.
 */
public abstract class BaseActivity extends FreeUI_BaseActivity<Object> {
    /**
     * These title views are bound by BaseActivity_ViewBinding when it runs; the helpers below fall
     * back to findViewById whenever a field is still null.
     */
    ImageView mIvBack;
    TextView mTvTitle;
    TextView mTvRight;
    ImageView mIvRight;
    ImageView mIvRight2;
    /**
     * Spacer view under the status bar; setStateBarHeight does nothing while it is null, because
     * no id lookup replaces it.
     */
    View mainPositionView;
    ViewGroup mViewGroup;
    LinearLayout llTitleMain;
    protected ImmersionBar mImmersionBar;
    /**
     * Holds the dialog from the latest showFileDialog call; each call replaces it.
     */
    private transient FreeUI_GeneralFragmentDialog tipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Ready before initView, which the base class runs inside onCreate.
        mImmersionBar = ImmersionBar.with(this);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, once the layout is set, so the spacer's layout params can be
        // read.
        setStateBarHeight();
        // The layout's own back goes back, unless the screen handles it itself.
        mIvBack = own(mIvBack, R.id.iv_back);
        if (mIvBack != null && !mIvBack.hasOnClickListeners()) mIvBack.setOnClickListener(v -> finish());
    }

    /**
     * Shows the title in the layout's own title row too (FreeUI's title view is attached only
     * through getBaseEntity).
     */
    @Override
    public void setTitle(String title) {
        super.setTitle(title);
        showTitle(title);
    }

    /** Activity's own setTitle (Kotlin's {@code title = …}) shows there too. */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        showTitle(title);
    }

    /**
     * Tries tv_title (bound or looked up), then the tvTitle id; if the layout has neither, the
     * title shows only in FreeUI's bar.
     */
    private void showTitle(CharSequence title) {
        TextView tv = own(mTvTitle, R.id.tv_title);
        if (tv == null) tv = findViewById(R.id.tvTitle);
        if (tv != null) tv.setText(title);
    }

    /**
     * The bound view, or the layout's view of that id: the bindings that the build's ButterKnife
     * step generates don't fill BaseActivity's fields.
     */
    private <T extends View> T own(T bound, int id) {
        return bound != null ? bound : findViewById(id);
    }

    /**
     * The title-bar action setters reach the layout's own action too (iv_right, a title_right, the
     * 完成 bar below a form: tvRight / rlytCommonTitleRight, or 周报详情's 新增: other), and its text
     * action (tv_right, or 周报详情's titleRight), as setTitle does.
     */
    private View right() {
        // The first view found wins, in the order iv_right, title_right, tvRight,
        // rlytCommonTitleRight, other; the loop only assigns while right is still null. For
        // example, a layout with both tvRight and other gets tvRight.
        View right = own(mIvRight, R.id.iv_right);
        for (int id : new int[]{R.id.title_right, R.id.tvRight, R.id.rlytCommonTitleRight, R.id.other}) {
            if (right == null) right = findViewById(id);
        }
        return right;
    }

    /**
     * Tries tv_right (bound or looked up), then titleRight; null when the layout has neither.
     */
    private TextView rightText() {
        TextView tv = own(mTvRight, R.id.tv_right);
        return tv != null ? tv : findViewById(R.id.titleRight);
    }

    @Override
    public void setRightGone() {
        // FreeUI's bar is updated first, then the layout's action is made INVISIBLE, which keeps
        // its space in the row.
        super.setRightGone();
        View right = right();
        if (right != null) right.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setRightVisible() {
        super.setRightVisible();
        View right = right();
        if (right != null) right.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRightBg(int res) {
        super.setRightBg(res);
        View right = right();
        if (right != null) right.setVisibility(View.VISIBLE);
        // Only an ImageView takes the image; a TextView or a layout found by right() is just made
        // visible.
        if (right instanceof ImageView) ((ImageView) right).setImageResource(res);
    }

    @Override
    public void setRightText(String rightText) {
        // Making the view visible as well lets one call show text that setRightTextGone hid.
        super.setRightText(rightText);
        TextView tv = rightText();
        if (tv != null) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(rightText);
        }
    }

    @Override
    public void setRightTextGone() {
        super.setRightTextGone();
        TextView tv = rightText();
        if (tv != null) tv.setVisibility(View.GONE);
    }

    @Override
    public void setRightTextVisible() {
        super.setRightTextVisible();
        TextView tv = rightText();
        if (tv != null) tv.setVisibility(View.VISIBLE);
    }

    /**
     * When the status bar can be made immersive, the spacer takes the status bar's height. If dark
     * status-bar mode cannot be set, the spacer is painted black. Otherwise the spacer is hidden.
     */
    private void setStateBarHeight() {
        if (mainPositionView == null) return;
        if (StatusBarUtils.immerseStatusBar(this)) {
            ViewGroup.LayoutParams layoutParams = mainPositionView.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
            mainPositionView.setLayoutParams(layoutParams);
            if (!StatusBarUtils.setDarkMode(this)) mainPositionView.setBackgroundColor(Color.BLACK);
        } else {
            mainPositionView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the authorities stored by getUserInfo2; the number is compared as decimal text, so 12
     * matches the entry "12".
     */
    public boolean filterAuthority(int authority) {
        return Constant.USERINFOBEAN2.getAuthorities().contains(String.valueOf(authority));
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // Asks for the user of Constant.MACHINE_ID. On success it stores Constant.USERINFOBEAN and
        // posts event 0; a network error is only reported through LoadErrow.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("MachineID", Constant.MACHINE_ID);
        NetUtils.getInstance().requestPostNet(this, Constant.REQUEST_USERMANGER, "GetUserInfo", jsonObject, new FreeUI_EntityCallBack<BaseResponseBean<UserInfoBean>>(new TypeToken<BaseResponseBean<UserInfoBean>>() {
        }.getType()) {
            @Override
            public void onSuccess(Response<BaseResponseBean<UserInfoBean>> response) {
                if (response.body() != null && response.body().isSuccess(true, getSupportFragmentManager())) {
                    Constant.USERINFOBEAN = response.body().getResponse().getBody();
                    EventBus.getDefault().post(new EventMessageBean(0));
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<UserInfoBean>> response) {
                super.onError(response);
                LoadErrow(response.getException());
            }
        });
    }

    /**
     * 获取用户信息(新): on success event type 0, on a failed request event type 6.
     */
    public void getUserInfo2() {
        // Besides storing the user, its id becomes Constant.MACHINE_ID and is saved in shared
        // preferences under SPF_MACHINE_ID.
        NetUtils.getInstance().requestPostNet(this, "currentLoginUser", new JsonObject(), new FreeUI_EntityCallBack<BaseResponseBean<UserInfoBean2>>(new TypeToken<BaseResponseBean<UserInfoBean2>>() {
        }.getType()) {
            @Override
            public void onSuccess(Response<BaseResponseBean<UserInfoBean2>> response) {
                if (response.body().isSuccess(true, getSupportFragmentManager())) {
                    UserInfoBean2 user = response.body().getResponse().getBody();
                    Constant.USERINFOBEAN2 = user;
                    Constant.MACHINE_ID = user.getUserId();
                    FreeApi_SharePreferencesUtils.setSharePre(Constant.SPF_NAME, Constant.SPF_MACHINE_ID, user.getUserId(), App.app);
                    EventBus.getDefault().post(new EventMessageBean(0));
                    // Signs in to MobclickAgent as the user id and the employee name joined by
                    // "_", e.g. user id 1001 gives "1001_" followed by the name.
                    MobclickAgent.onProfileSignIn(user.getUserId() + "_" + user.getEmployeeInfo().getEmpLoyeeName());
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<UserInfoBean2>> response) {
                super.onError(response);
                loadError(response.getException(), "currentLoginUser");
                // Event 6 is posted only on a request error, not when isSuccess returns false.
                EventBus.getDefault().post(new EventMessageBean(6));
            }
        });
    }

    /**
     * Asks for the newest app version; a different one opens the download dialog, otherwise
     * showLatest tells the user that this one is current.
     */
    public void checkUpDate(final boolean showLatest) {
        // Both the request and the comparison use the installed versionName.
        final String current = currentVersionName();
        JsonObject body = new JsonObject();
        body.addProperty("Version", current);
        NetUtils.getInstance().requestPostNet(this, Constant.REQUEST_BASEDATAHANDLER, "GetNewVersion", body, new FreeUI_EntityCallBack<BaseResponseBean<UpdateVersionBean>>(new TypeToken<BaseResponseBean<UpdateVersionBean>>() {
        }.getType()) {
            @Override
            public void onSuccess(Response<BaseResponseBean<UpdateVersionBean>> response) {
                if (!response.body().isSuccess(true, getSupportFragmentManager())) return;
                UpdateVersionBean version = response.body().getResponse().getBody();
                // Any different, non-empty server version opens the dialog, not only a higher one:
                // with "1.0.3" installed, a server answer of "1.0.2" also offers the download. An
                // empty apkVersion counts as none.
                if (!version.getApkVersion().isEmpty() && !version.getApkVersion().equals(current)) {
                    version.setCurrentVersion(current);
                    DownloadFragmentDialog dialog = new DownloadFragmentDialog(BaseActivity.this);
                    dialog.setData(version);
                    dialog.setView(R.layout.dialog_update_version);
                    dialog.show(getSupportFragmentManager(), "UPDATE");
                } else if (showLatest) {
                    showToast("当前已是最新版本", true);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<UpdateVersionBean>> response) {
                super.onError(response);
                loadError(response.getException(), "GetNewVersion");
            }
        });
    }

    /**
     * "" when the package info cannot be read; that empty text is then sent as the Version.
     */
    private String currentVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Without a focused view there is no window token to use, so nothing is hidden.
     */
    public void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void startActivity(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void startActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startActivityForResult(Class clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    public void startActivityForResult(Class clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Sends the throwable to MobclickAgent's error report under the application context.
     */
    public void LoadErrow(Throwable throwable) {
        MobclickAgent.reportError(App.app, throwable);
    }

    /**
     * Uses App.app, so the toast does not depend on this screen's context.
     */
    public void showShortToast(String msg) {
        Toast.makeText(App.app, msg, Toast.LENGTH_SHORT).show();
    }

    public void showFileDialog(String msg) {
        tipDialog = DialogUtils.getDialogNoConfirmCallBack(msg);
        tipDialog.show(getSupportFragmentManager(), "DIALOG");
    }
}
