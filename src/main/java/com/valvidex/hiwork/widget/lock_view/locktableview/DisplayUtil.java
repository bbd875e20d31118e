package com.valvidex.hiwork.widget.lock_view.locktableview;

import android.content.Context;

/**
 * 屏幕参数与 dp / px 换算
 * <p>
 * The static screen fields are filled by whoever builds a table (LockTableViewUtils,
 * FreeUI_TabView) from the current display metrics before a LockTableView is created.
 */
public class DisplayUtil {

    /**
     * 屏幕密度（1 dp 对应的像素数）
     */
    public static float density;
    /**
     * 屏幕 dpi
     */
    public static int densityDPI;
    /**
     * 屏幕宽高（像素）
     */
    public static int screenWidthPx;
    public static int screenhightPx;
    /**
     * 屏幕宽高（dp）
     */
    public static int screenWidthDip;
    public static int screenHightDip;

    /**
     * 像素转 dp（四舍五入）
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * dp 转像素（四舍五入）
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * sp 转像素（四舍五入）
     */
    public static int sp2px(Context context, float spValue) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }
}
