package com.valvidex.hiwork.utils;

import android.app.Activity;
import android.graphics.Rect;

/**
 * 屏幕尺寸
 */
public class ScreenUtil {

    /**
     * Height in pixels of the activity's visible window area (screen minus status bar and any
     * navigation bar); before the window is laid out, the display height.
     */
    public static int getWindowHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        if (rect.height() > 0) {
            return rect.height();
        }
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
