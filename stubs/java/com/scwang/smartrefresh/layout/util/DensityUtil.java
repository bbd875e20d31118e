/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), not the real library.
 * No registry serves the 1.0.x artifact with these package and method names, so this file was
 * written from this app's calls only (EmployeeDetailsActivity.kt: DensityUtil.dp2px(220.0f)).
 */
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

/**
 * dp to px with the system display density.
 */
public class DensityUtil {

    /**
     * @return {@code dpValue} in pixels, rounded to the nearest whole pixel (e.g. 220dp at
     * density 3.0 → 660)
     */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
