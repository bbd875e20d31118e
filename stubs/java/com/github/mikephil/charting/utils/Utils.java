/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), not the real library.
 * The real library is served only from JitPack, which this build cannot reach, so this file
 * was written from the calls this app makes and holds only what the app (and the rest of
 * this stand-in) uses.
 */
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.os.Build;

/** Number and size helpers used by the app and by the charts. */
public final class Utils {

    private Utils() {
    }

    /** The Android API level of the running device. */
    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Rounds a number to one significant digit, e.g. 16.67 gives 20, 0.034 gives 0.03 and
     * 1000 stays 1000. Zero, infinities and NaN give 0.
     */
    public static float roundToNextSignificant(double number) {
        if (number == 0 || Double.isInfinite(number) || Double.isNaN(number)) {
            return 0f;
        }
        // Number of digits in front of the decimal point (negative for numbers below 0.1).
        int digits = (int) Math.ceil(Math.log10(number < 0 ? -number : number));
        double magnitude = Math.pow(10, 1 - digits);
        long shifted = Math.round(number * magnitude);
        return (float) (shifted / magnitude);
    }

    /** The smallest double greater than d (d itself for +infinity and NaN). */
    public static double nextUp(double d) {
        return Math.nextUp(d);
    }

    /** Converts density-independent pixels to pixels of the device screen. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
