/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), not the real library.
 * The real library is served only from JitPack, which this build cannot reach, so this file
 * was written from the calls this app makes and holds only what the app (and the rest of
 * this stand-in) uses.
 */
package com.github.mikephil.charting.components;

/**
 * A value axis: the left or right axis of line and bar charts, or the radius of a radar chart.
 * When not fixed, each end is placed 10 % of the data range beyond the data.
 */
public class YAxis extends AxisBase {

    @Override
    protected float getSpaceFraction() {
        return 0.1f;
    }
}
