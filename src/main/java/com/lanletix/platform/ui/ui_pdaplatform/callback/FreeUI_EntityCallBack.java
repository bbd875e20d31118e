/*
 * Turns an OkHttp response into a T. It reads the body as a string, logs it, and parses it with
 * Gson into the type given to the constructor. Subclasses only handle the parsed result.
 */
package com.lanletix.platform.ui.ui_pdaplatform.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;
import com.lanletix.platform.ui.ui_pdaplatform.base.FreeUI_InitUtils;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_LogUtils;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 网络请求扩展封装-回调方法
 * <p>
 * <p>
 * 泛型T实体（entity）
 */
public abstract class FreeUI_EntityCallBack<T> extends AbsCallback<T> {

    private Type type;
    private StringConvert convert = new StringConvert();

    /**
     * @param type 明确的类型
     */
    public FreeUI_EntityCallBack(Type type) {
        this.type = type;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        T data;
        String json = convert.convertResponse(response);
        Log.e("json", json);
        if (FreeUI_InitUtils.isLogCrash) {
            // The raw body is also written through the log utility, but only when crash logging is
            // enabled.
            FreeApi_LogUtils.saveErrorMessages(json, "返回JSON");
        }
        Gson gson = new Gson();
        // An empty body yields null, and malformed JSON throws out of convertResponse.
        data = gson.fromJson(json, type);
        response.close();
        return data;
    }


}
