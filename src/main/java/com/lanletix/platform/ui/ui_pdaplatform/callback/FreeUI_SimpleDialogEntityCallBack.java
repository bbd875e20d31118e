/*
 * Adds a loading dialog to the type-inferring callback. The dialog is created in the constructor
 * and shown in onStart through the activity's support fragment manager. It is dismissed in the
 * success, cache, error and finish callbacks.
 */
package com.lanletix.platform.ui.ui_pdaplatform.callback;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_LoadingDialog;

/**
 * 网络请求简单封装-弹dialog
 * <p>
 * <p>
 * <p>
 * 泛型T实体（entity）
 */
public abstract class FreeUI_SimpleDialogEntityCallBack<T> extends FreeUI_SimpleEntityCallBack<T> {

    private FreeUI_LoadingDialog dialog;
    /**
     * Must be an AppCompatActivity even when it comes through the Activity constructor, because
     * onStart casts it. Any other Activity type throws ClassCastException there.
     */
    private Activity activity;

    /**
     * @param activity 上下文（能够弹出dialog的activity）
     */
    public FreeUI_SimpleDialogEntityCallBack(AppCompatActivity activity) {
        this.activity = activity;
        dialog = new FreeUI_LoadingDialog();
        dialog.setData(activity);
    }

    /**
     * @param text     dialog显示的文字
     * @param activity 上下文（能够弹出dialog的activity）
     */
    public FreeUI_SimpleDialogEntityCallBack(String text, Activity activity) {
        this.activity = activity;
        dialog = new FreeUI_LoadingDialog();
        dialog.setData(activity, text);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        //显示Dialog
        if (dialog != null) {
            // The dialog is only attached when the request starts, not when the callback is built.
            dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "loading");
        }
    }

    @Override
    public void onSuccess(Response<T> response) {
        //移除Dialog

        if (dialog != null && !dialog.isHidden()) {
            // A subclass that overrides onSuccess replaces this dismissal; onFinish still closes
            // the dialog once OkGo ends the request.
            dialog.dismissAllowingStateLoss();
        }

    }

    @Override
    public void onCacheSuccess(Response<T> response) {
        super.onCacheSuccess(response);

        if (dialog != null && !dialog.isHidden()) {
            dialog.dismissAllowingStateLoss();
        }

    }


    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        if (dialog != null && !dialog.isHidden()) {
            dialog.dismissAllowingStateLoss();
        }

    }

    @Override
    public void onFinish() {
        //移除Dialog
        if (dialog != null && !dialog.isHidden()) {
            // dismissAllowingStateLoss lets the dialog close even after the activity has saved its
            // state, where a plain dismiss would throw.
            dialog.dismissAllowingStateLoss();
        }
    }

}
