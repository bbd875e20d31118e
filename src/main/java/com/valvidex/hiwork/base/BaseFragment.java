/*
 * Common base for the app's fragments. It keeps the host activity from onAttach, adjusts a
 * status-bar spacer while the view is created, and offers helpers for launching activities,
 * toasts, a tip dialog and an inflated load-error view. Two user-info requests go through
 * NetUtils. On success each one stores its result in Constant's shared static fields and posts an
 * EventMessageBean with code 0 on the default EventBus for subscribers. filterAuthority later
 * reads the authority list that getUserInfo2 stored. Both load-error helpers share one errorView
 * field, so only the view added last can be removed.
 */
package com.valvidex.hiwork.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.EventMessageBean;
import com.valvidex.hiwork.bean.UserInfoBean;
import com.valvidex.hiwork.bean.UserInfoBean2;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.utils.DialogUtils;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.utils.StatusBarUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.base.FreeUI_BaseFragment;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_EntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralFragmentDialog;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_SharePreferencesUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends FreeUI_BaseFragment {
    View errorView;
    @BindView(R.id.main_position_view)
    View mainPositionView;
    @BindView(R.id.view_parent)
    ViewGroup mViewGroup;
    protected Activity mActivity;
    private transient FreeUI_GeneralFragmentDialog tipDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast assumes the host context is an Activity; any other context throws
        // ClassCastException here.
        mActivity = (Activity) context;
    }

    /**
     * Returns true only when the decimal text of authority equals one of the stored user's
     * authority strings. For example, 105 is compared as "105", so an entry "0105" does not match.
     * An empty list returns false at once. Until getUserInfo2 succeeds, the list comes from the
     * default bean held in Constant.USERINFOBEAN2.
     */
    public boolean filterAuthority(int authority) {
        boolean flag = false;

        if (Constant.USERINFOBEAN2.getAuthorities().size() <= 0)
            return false;
        for (String  item:Constant.USERINFOBEAN2.getAuthorities()){
            if (String.valueOf(authority).equals(item)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // The status-bar setup runs before the superclass creates and returns the view.
        setStateBarHeight();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Always applies the immersive status bar and dark status text to the host activity, then
     * adjusts the spacer only if it is bound. When immersion took effect, the spacer is sized to
     * the status bar height and painted black if dark mode could not be set; otherwise it is
     * hidden with GONE.
     */
    private void setStateBarHeight() {
        //设置沉浸式布局
        boolean isShow = StatusBarUtils.immerseStatusBar(getActivity());
        //设置标题颜色是否是深色
        boolean isDarkMode = StatusBarUtils.setDarkMode(getActivity());
        // The activity-level calls above still take effect even when there is no spacer to size.
        if (mainPositionView == null) return;
        if (isShow) {
            ViewGroup.LayoutParams layoutParams = mainPositionView.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusBarHeight(getActivity());
            mainPositionView.setLayoutParams(layoutParams);
            if (!isDarkMode) {
                mainPositionView.setBackgroundColor(Color.BLACK);
            }
        } else {
            mainPositionView.setVisibility(View.GONE);
        }
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        JsonObject jsonObject = new JsonObject();
        // The legacy request sends only the current Constant.MACHINE_ID, which getUserInfo2 sets
        // to the user id.
        jsonObject.addProperty("MachineID", Constant.MACHINE_ID);
        NetUtils.getInstance().requestPostNet(this, Constant.REQUEST_USERMANGER, "GetUserInfo", jsonObject, new FreeUI_EntityCallBack<BaseResponseBean<UserInfoBean>>(new TypeToken<BaseResponseBean<UserInfoBean>>() {
        }.getType()) {
            @Override
            public void onSuccess(Response<BaseResponseBean<UserInfoBean>> response) {
                if (response.body() != null) {
                    // Only a non-null body that passes isSuccess replaces the stored bean and
                    // triggers the event.
                    if (response.body().isSuccess(true, getFragmentManager())) {
                        Constant.USERINFOBEAN = response.body().getResponse().getBody();
                        // Code 0 is the same event that getUserInfo2 posts on success.
                        EventBus.getDefault().post(new EventMessageBean(0));
                    }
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
     * 获取用户信息(新)
     */
    public void getUserInfo2() {
        // The newer request posts an empty JSON object to the "currentLoginUser" endpoint, with no
        // handler name and no machine id.
        NetUtils.getInstance().requestPostNet(this, "currentLoginUser",new JsonObject(), new FreeUI_EntityCallBack<BaseResponseBean<UserInfoBean2>>(new TypeToken<BaseResponseBean<UserInfoBean2>>() {
        }.getType()) {
            @Override
            public void onSuccess(Response<BaseResponseBean<UserInfoBean2>> response) {
                if (response.body().isSuccess(true, getFragmentManager())) {
                    Constant.USERINFOBEAN2 = response.body().getResponse().getBody();
                    // The user id also becomes the machine id. It is set in memory and written to
                    // the preferences file named by SPF_NAME under SPF_MACHINE_ID.
                    Constant.MACHINE_ID = response.body().getResponse().getBody().getUserId();
                    FreeApi_SharePreferencesUtils.setSharePre(Constant.SPF_NAME, Constant.SPF_MACHINE_ID, response.body().getResponse().getBody().getUserId(), App.app);
                    EventBus.getDefault().post(new EventMessageBean(0));
                    //友盟统计用户登录
                    MobclickAgent.onProfileSignIn(Constant.USERINFOBEAN2.getUserId()+"_"+Constant.USERINFOBEAN2.getEmployeeInfo().getEmpLoyeeName());
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<UserInfoBean2>> response) {
                super.onError(response);
                // A failure is reported through loadError with the endpoint name, and then code 6
                // is posted so subscribers can tell a failed fetch from the success code 0.
                loadError(response.getException(), "currentLoginUser");
                EventBus.getDefault().post(new EventMessageBean(6));
            }

        });
    }

    /**
     * 显示加载错误
     */
    public void LoadErrorView() {
        // The view is inflated with attachToRoot false and then added explicitly, so its layout
        // params come from mViewGroup. Nothing happens when no container is bound. Each call adds
        // a new view, and errorView keeps only the latest one.
        if (mViewGroup != null) {
            errorView = LayoutInflater.from(App.app).inflate(R.layout.view_load_error, mViewGroup, false);
            mViewGroup.addView(errorView);
        }
    }

    /**
     * 移除加载错误
     */
    public void removeErrorView() {
        // Removes only the view referenced by errorView. The field is not cleared afterwards.
        if (mViewGroup != null && errorView != null) {
            mViewGroup.removeView(errorView);
        }
    }

    /**
     * Same as the no-argument version, but it inflates into the caller's group, which must be
     * non-null.
     */
    public void LoadErrorView(ViewGroup viewGroup) {
        errorView = LayoutInflater.from(App.app).inflate(R.layout.view_load_error, viewGroup, false);
        viewGroup.addView(errorView);
    }

    public void removeErrorView(ViewGroup viewGroup) {
        if (errorView != null) {
            viewGroup.removeView(errorView);
        }
    }

    public void startActivity(Class clazz) {
        // Intents are built from the application context App.app and then launched through the
        // fragment's own startActivity(Intent).
        Intent intent = new Intent(App.app, clazz);
        startActivity(intent);
    }

    public void startActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(App.app, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startActivityForResult(Class clazz, int requestCode) {
        Intent intent = new Intent(App.app, clazz);
        startActivityForResult(intent, requestCode);
    }

    public void startActivityForResult(Class clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(App.app, clazz);
        intent.putExtras(bundle);
        // Unlike the two-argument overload, this one launches through the host activity. The
        // result therefore goes to the activity's onActivityResult, not the fragment's.
        getActivity().startActivityForResult(intent, requestCode);
    }

    public void LoadErrow(Throwable throwable) {
        // Only sends the throwable to Umeng error reporting; nothing is shown to the user.
        MobclickAgent.reportError(App.app, throwable);
    }

    public void showShortToast(String msg) {
        // Toasts use the application context, so they do not reference the host activity.
        Toast.makeText(App.app, msg, Toast.LENGTH_SHORT).show();
    }

    public void showFileDialog(String msg) {
        // tipDialog holds the most recent dialog, which is shown with the tag "DIALOG" through
        // getFragmentManager().
        tipDialog = DialogUtils.getDialogNoConfirmCallBack(msg);
        tipDialog.show(getFragmentManager(), "DIALOG");
    }

    public void showLongToast(String msg) {
        Toast.makeText(App.app, msg, Toast.LENGTH_LONG).show();
    }
}
