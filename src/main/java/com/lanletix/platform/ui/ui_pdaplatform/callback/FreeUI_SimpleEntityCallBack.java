/*
 * Parses the response body with Gson like FreeUI_EntityCallBack does, but takes the target type
 * from the subclass's generic declaration instead of a constructor argument.
 */
package com.lanletix.platform.ui.ui_pdaplatform.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;
import com.lanletix.platform.ui.ui_pdaplatform.base.FreeUI_InitUtils;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_LogUtils;

import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

/**
 * 网络请求扩展封装-回调方法（简写，无需传type）
 * <p>
 * <p>
 * 泛型T实体（entity）
 */
public abstract class FreeUI_SimpleEntityCallBack<T> extends AbsCallback<T> {

    private StringConvert convert = new StringConvert();


    @Override
    public T convertResponse(Response response) throws Throwable {
        T data;
        String json = convert.convertResponse(response);
        Log.e("json", json);
        if (FreeUI_InitUtils.isLogCrash) {
            FreeApi_LogUtils.saveErrorMessages(json, "返回JSON");
        }
        Gson gson = new Gson();
        // The direct superclass of the runtime class supplies T. For new
        // FreeUI_SimpleDialogEntityCallBack<User>(activity){...} that superclass is
        // FreeUI_SimpleDialogEntityCallBack<User>, which gives User. A raw subclass fails the
        // ParameterizedType cast.
        data = gson.fromJson(json, ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        response.close();
        return data;
    }


}
