/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), not the real library.
 * The real library is served only from JitPack, which this build cannot reach, so this file
 * was written from the calls this app makes and holds only what the app (and the rest of
 * this stand-in) uses.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Ready-made colour lists for data sets. The values are this stand-in's own picks (light and
 * mid tones, so dark labels on top of them stay readable).
 */
public final class ColorTemplate {

    private ColorTemplate() {
    }

    /** Soft greens, yellows and pinks. */
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(190, 235, 160), Color.rgb(250, 245, 160), Color.rgb(250, 215, 150),
            Color.rgb(150, 215, 245), Color.rgb(250, 170, 170)
    };

    /** Bright warm colours. */
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(235, 110, 150), Color.rgb(255, 160, 90), Color.rgb(250, 215, 100),
            Color.rgb(120, 205, 140), Color.rgb(70, 170, 210)
    };

    /** Strong saturated colours. */
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(200, 60, 60), Color.rgb(240, 170, 40), Color.rgb(70, 150, 70),
            Color.rgb(60, 110, 200), Color.rgb(150, 80, 180)
    };

    /** Pale blue-greys. */
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(205, 230, 240), Color.rgb(150, 200, 215), Color.rgb(120, 175, 195),
            Color.rgb(100, 150, 175), Color.rgb(180, 210, 225)
    };

    /** Muted pastels. */
    public static final int[] PASTEL_COLORS = {
            Color.rgb(175, 130, 180), Color.rgb(140, 170, 215), Color.rgb(215, 200, 150),
            Color.rgb(160, 205, 180), Color.rgb(225, 160, 140)
    };

    /** The light blue of the Android holo theme (#33B5E5). */
    public static int getHoloBlue() {
        return Color.rgb(0x33, 0xB5, 0xE5);
    }
}
