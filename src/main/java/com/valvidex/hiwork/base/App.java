package com.valvidex.hiwork.base;

import android.app.Application;
import android.util.DisplayMetrics;

import com.valvidex.hiwork.utils.AppUtils;
import com.valvidex.hiwork.utils.NetUtils;
import com.lzy.okgo.OkGo;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StaticMembers;

/**
 * The application: App.app / getInstance() serve as the app-wide Context, and the start-up work
 * that nothing else does runs here once (network helpers, screen sizes for the FreeUI library, the
 * lock flags that SplashActivity reads).
 */
public class App extends Application {

    public static App app;

    public static App getInstance() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        FreeApi_StaticMembers.appContext = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        FreeApi_StaticMembers.SCREEN_WIDTH = metrics.widthPixels;
        FreeApi_StaticMembers.SCREEN_HEIGHT = metrics.heightPixels;
        int statusBar = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBar > 0) FreeApi_StaticMembers.STATUS_HEIGHT = getResources().getDimensionPixelSize(statusBar);
        FreeApi_StaticMembers.TOASTSHOWTIME = 2000;
        OkGo.getInstance().init(this);
        NetUtils.init();
        // Sets the gesture and fingerprint flags from the saved preferences before the splash
        // decides where to go.
        AppUtils.initBooleanData(this);
    }
}
