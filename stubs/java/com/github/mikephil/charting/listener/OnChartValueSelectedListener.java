/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), not the real library.
 * The real library is served only from JitPack, which this build cannot reach, so this file
 * was written from the calls this app makes and holds only what the app (and the rest of
 * this stand-in) uses.
 */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** Told when a tap on a chart selects a value, or clears the selection. */
public interface OnChartValueSelectedListener {

    /** A value was tapped; e is its entry and h describes the selection. */
    void onValueSelected(Entry e, Highlight h);

    /** A tap cleared the selection (tapped the selected value again, or nothing). */
    void onNothingSelected();
}
