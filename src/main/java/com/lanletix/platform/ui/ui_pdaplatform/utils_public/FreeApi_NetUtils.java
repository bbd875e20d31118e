package com.lanletix.platform.ui.ui_pdaplatform.utils_public;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_EntityCallBack;

import java.util.Map;

/**
 * PackageName : com.lanletix.platform.ui.ui_pdaplatform.utils_public
 */
public class FreeApi_NetUtils {

    /**
     * True when the device has an active, connected network. Needs the ACCESS_NETWORK_STATE
     * permission; without it, or with no context known yet, this gives false.
     */
    public static boolean isNetworkConnected() {
        Context context = FreeApi_Utils.getAppContext();
        if (context == null) return false;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) return false;
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (SecurityException e) {
            Log.e("FreeApi_NetUtils", "ACCESS_NETWORK_STATE not granted", e);
            return false;
        }
    }

    /**
     * Posts the parameters as form fields (application/x-www-form-urlencoded) to url with OkGo,
     * under tag so the request can be cancelled with OkGo.getInstance().cancelTag(tag). A value
     * given again under the same key replaces the earlier one. The answer goes to callback, which
     * parses it and runs on the main thread.
     */
    public static <T> void requestPostNet(String url, Object tag, Map<String, String> params, FreeUI_EntityCallBack<T> callback) {
        Log.d("FreeApi_NetUtils", "POST " + url);
        OkGo.<T>post(url).tag(tag)
                .params(params, true)
                .execute(callback);
    }
}
