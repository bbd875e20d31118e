/*
 * Static helpers for vibration, hashing the gesture code and the login session state.
 * initBooleanData loads the machine id and the gesture and fingerprint flags from shared
 * preferences into the Constant globals. loginOutInitData blanks the token, machine id and order
 * address, wipes the gesture and fingerprint files, and reloads the flags, which then read empty
 * and false. It also resets both user beans and signs off the analytics profile. loginOut does all
 * of this too, then finishes every tracked activity and opens the login screen.
 */
package com.valvidex.hiwork.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;

import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.UserInfoBean;
import com.valvidex.hiwork.bean.UserInfoBean2;
import com.valvidex.hiwork.user.login.Login2Activity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_ActivityManager;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_SharePreferencesUtils;
import com.umeng.analytics.MobclickAgent;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 一些函数
 */
public class AppUtils {


    //震动
    public static void Vibrate(Activity activity, long milliseconds) { //震动milliseconds毫秒
        Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }

    // The gesture lock is stored as the SHA-256 digest (hex) of its points, not as the points.
    public static String gestureHash(String code) {
        try {
            StringBuilder hex = new StringBuilder();
            // The code is encoded as UTF-8 before hashing, so the same points always give the same
            // 64-character lowercase hex string. A null code throws a NullPointerException.
            for (byte b : MessageDigest.getInstance("SHA-256").digest(code.getBytes(StandardCharsets.UTF_8))) {
                // %02x prints a signed byte as its unsigned value with two digits, so -1 gives
                // "ff" and 10 gives "0a".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this branch is not expected to be
            // reached. It is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    //方法：删除key
    public static void deleteSharedPreferences(Context context, final String fileName){
        // Mode 0 is MODE_PRIVATE. apply updates the in-memory copy right away, so reads straight
        // after see the file empty while the disk write finishes in the background.
        SharedPreferences preferences = context.getSharedPreferences(fileName, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    //初始化使用boolean数据
    public static void initBooleanData(Context context){
        Constant.MACHINE_ID = FreeApi_SharePreferencesUtils.getSharePre("HiWork",
                                "spf_machine_id", "",context);

        // The gesture lock counts as set when any text is stored, but fingerprint counts as on
        // only when the stored value is exactly "1".
        boolean isGestureHave = FreeApi_SharePreferencesUtils.getSharePre("GesturePwdFile",
                                "GesturePwdData",context).length() > 0;
        Constant.IS_NEED_GESTURE_PWD = isGestureHave;

        boolean isFingerHave = FreeApi_SharePreferencesUtils.getSharePre("FingerPwdFile",
                "FingerPwdData",context).equals("1");
        Constant.IS_NEED_FINGER_PWD = isFingerHave;
    }

    //退出登录所需初始化的内容
    public static void loginOutInitData(Context context){
        //清空Token等信息
        FreeApi_SharePreferencesUtils.setSharePre("HiWork",
                "spf_token","",context);
        // These blank values must be written before initBooleanData runs below, so that it reloads
        // an empty machine id.
        FreeApi_SharePreferencesUtils.setSharePre("HiWork",
                "spf_machine_id","",context);
        FreeApi_SharePreferencesUtils.setSharePre("HiWork",
                "spf_order_address","",context);

        //删除手势密码、指纹
        deleteSharedPreferences(context, "GesturePwdFile");
        // Both whole files are cleared, so the reload that follows sets both the gesture flag and
        // the fingerprint flag to false.
        deleteSharedPreferences(context, "FingerPwdFile");

        // 重置用户信息
        initBooleanData(context);
        // The user beans are replaced with new instances rather than cleared field by field.
        Constant.USERINFOBEAN = new UserInfoBean();
        Constant.USERINFOBEAN2 = new UserInfoBean2();

        //去除登陆
        MobclickAgent.onProfileSignOff();
    }
    //执行跳转到登陆界面
    public static void loginOut(Context context){
        //Token、ID等置空
        loginOutInitData(context);

        //Activity结束，同时跳转
        FreeApi_ActivityManager.getActivityManager().finishAllActivity();
        // The login screen starts after every tracked activity has been finished, so it is left as
        // the new screen.
        context.startActivity(new Intent(context, Login2Activity.class));
    }

}
