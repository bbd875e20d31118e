/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), not the real library.
 * The real library is served only from JitPack, which this build cannot reach, so this file
 * was written from the calls this app makes and holds only what the app (and the rest of
 * this stand-in) uses.
 */
package com.github.mikephil.charting.data;

import java.util.Arrays;

/** The bar series of a bar chart. */
public class BarData extends ChartData<BarDataSet> {

    /** Width of a bar in x units (1 unit is the usual distance between two bars). */
    private static final float BAR_WIDTH = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }

    public float getBarWidth() {
        return BAR_WIDTH;
    }
}
