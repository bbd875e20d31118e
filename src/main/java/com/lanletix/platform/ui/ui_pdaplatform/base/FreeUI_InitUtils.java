package com.lanletix.platform.ui.ui_pdaplatform.base;

/**
 * function:FreeUI库的初始化开关
 * <p>
 * Switches the host app sets once at start, before the first request is made.
 */
public class FreeUI_InitUtils {

    /**
     * When true, FreeUI_EntityCallBack and FreeUI_SimpleEntityCallBack save every response body
     * through FreeApi_LogUtils under the label "返回JSON". Off by default, so nothing is written
     * until the app turns it on.
     */
    public static boolean isLogCrash = false;
}
