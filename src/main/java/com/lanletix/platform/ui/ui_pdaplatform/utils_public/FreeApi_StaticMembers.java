/*
 * Holds process-wide values in public static fields. These are storage paths built from the
 * external storage directory when the class first loads, screen sizes and an application context
 * that start empty, preference key names, and integer theme codes together with the current theme.
 */
package com.lanletix.platform.ui.ui_pdaplatform.utils_public;

import android.content.Context;
import android.os.Environment;

/**
 * PackageName : com.lanletix.platform.ui.ui_pdaplatform.utils_public
 */
public class FreeApi_StaticMembers {

    /**
     * 获取sd卡路径
     */
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * These start at 0 and are plain mutable fields, so any read before they are assigned sees 0.
     */
    public static int SCREEN_WIDTH = 0;
    public static int SCREEN_HEIGHT = 0;
    public static int STATUS_HEIGHT = 0;
    /**
     * Null until some code assigns it, so a read made earlier gets null.
     */
    public static Context appContext ;

    /**安装包的版本号**/
    public static final int VERSION_CODE = 1;
    /**连接超时时间**/
    public static final long CONNECT_OUT_TIME = 30000;

    /**是否显示插件的标记key*/
    public static final String SHOW_PLUGIN_KEY = "showPlugin";

    public static final String DOWN_PATH = "apk_download";

    public static final String SCREEN_ORIENTATION = "screenOrientation";

    /**日志存在的根目录*/
    public static String logRootPath =  Environment.getExternalStorageDirectory().getPath()+"/crash/";

    /**
     * 基础内容显示时长
     */
    public static int TOASTSHOWTIME;

    /**
     * 常规黑底黄主题
     */
    public static int THEME_DARK_GOLD = 0x00000010;

    /**
     *  常规天蓝白主题
     */
    public static int THEME_SKY_BLUE = 0x00000011;

    /**
     * 辉耀主题
     */
    public static int THEME_GLORY = 0x00000012;

    /**
     * 单品曜黑金
     */
    public static int THEME_SINGLE_DARK_GOLD = 0x00000013;

    /**
     * 单品玲珑蓝
     */
    public static int THEME_SINGLE_SKY_BLUE = 0x00000014;

    /**
     * 单品辉耀
     */
    public static int THEME_SINGLE_GLORY = 0x00000015;

    /**
     * 当前的主题
     */
    public static int CURRENT_THEME = THEME_DARK_GOLD;


}
