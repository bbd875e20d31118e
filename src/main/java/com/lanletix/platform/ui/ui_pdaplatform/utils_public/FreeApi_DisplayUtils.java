package com.lanletix.platform.ui.ui_pdaplatform.utils_public;

import android.content.Context;
import android.content.res.Resources;

/**
 * PackageName : com.lanletix.platform.ui.ui_pdaplatform.utils_public
 */
public class FreeApi_DisplayUtils {

    /**
     * dp to px, rounded to the nearest pixel: 280 on a density of 2.0 gives 560, 1 on 1.5 gives 2.
     * The density comes from the app context when one is known, else from the system resources.
     */
    public static int dip2px(float dpValue) {
        Context context = FreeApi_Utils.getAppContext();
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        final float scale = resources.getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
