package com.lanletix.platform.ui.ui_pdaplatform.utils_public;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Random;

/**
 * PackageName : com.lanletix.platform.ui.ui_pdaplatform.utils_public
 */
public class FreeApi_Utils {

    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final Random RANDOM = new Random();

    /**
     * Returns length characters drawn from a-z, A-Z and 0-9, e.g. "aZ3k9Q" for 6. A length of 0
     * or less gives "".
     */
    public static String createRandomCharData(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * The versionName of the running app from its package info, e.g. "1.0.3". Returns "" when no
     * context is known yet or the package info cannot be read.
     */
    public static String getVerName() {
        Context context = getAppContext();
        if (context == null) return "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The application context for the utils that take none: FreeApi_StaticMembers.appContext when
     * the app has set it, else the application of the newest open FreeUI activity, else null.
     */
    static Context getAppContext() {
        if (FreeApi_StaticMembers.appContext != null) return FreeApi_StaticMembers.appContext;
        Activity activity = FreeApi_ActivityManager.getActivityManager().currentActivity();
        return activity == null ? null : activity.getApplicationContext();
    }
}
