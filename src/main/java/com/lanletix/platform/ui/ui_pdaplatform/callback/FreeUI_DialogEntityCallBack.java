/*
 * Extends the typed JSON callback so that a loading dialog is shown while an OkGo request runs.
 * The dialog is built and configured in the constructor and shown through the supplied
 * FragmentManager when OkGo calls onStart. It is dismissed in the success, cache, error and finish
 * callbacks, so it closes however the request ends.
 */
package com.lanletix.platform.ui.ui_pdaplatform.callback;

import androidx.fragment.app.FragmentManager;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_LoadingDialog;

import java.lang.reflect.Type;

/**
 * 网络请求扩展封装-弹dialog
 * <p>
 * <p>
 * <p>
 * 泛型T实体（entity）
 */
public abstract class FreeUI_DialogEntityCallBack<T> extends FreeUI_EntityCallBack<T> {

    private FreeUI_LoadingDialog dialog;
    private FragmentManager fragmentManager;

    /**
     * @param type            明确类型
     * @param fragmentManager 用于显示dialog的FragmentManager
     * @param data            数据
     */
    public FreeUI_DialogEntityCallBack(Type type, FragmentManager fragmentManager, Object data) {
        // The type goes to FreeUI_EntityCallBack, which uses it to parse the JSON body.
        super(type);
        dialog = new FreeUI_LoadingDialog();
        dialog.setData(data);
        this.fragmentManager = fragmentManager;
    }

    /**
     * @param type            明确类型
     * @param text            dialog显示的文字
     * @param fragmentManager 用于显示dialog的FragmentManager
     * @param data            数据
     */
    public FreeUI_DialogEntityCallBack(String text, Type type, FragmentManager fragmentManager, Object data) {
        super(type);
        dialog = new FreeUI_LoadingDialog();
        dialog.setData(data, text);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        //显示Dialog
        if (dialog != null) {
            // Every dialog shown this way uses the tag "loading" in the given fragment manager.
            dialog.show(fragmentManager, "loading");
        }
    }

    @Override
    public void onSuccess(Response<T> response) {
        //移除Dialog

        if (dialog != null && !dialog.isHidden()) {
            // A subclass that overrides onSuccess replaces this dismissal. onFinish still closes
            // the dialog after the result has been delivered.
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
        // super runs first so the base error handling happens before the dialog goes away.
        super.onError(response);
        if (dialog != null && !dialog.isHidden()) {
            dialog.dismissAllowingStateLoss();
        }

    }

    @Override
    public void onFinish() {
        //移除Dialog

        if (dialog != null && !dialog.isHidden()) {
            // dismissAllowingStateLoss closes the dialog even after the host has saved its state,
            // where a plain dismiss would throw.
            dialog.dismissAllowingStateLoss();
        }
    }

}
