/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), not the real library.
 * The real library is served only from JitPack, which this build cannot reach, so this file
 * was written from the calls this app makes and holds only what the app (and the rest of
 * this stand-in) uses.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/** The polygons of a radar chart. */
public class RadarData extends ChartData<RadarDataSet> {

    /** The list is copied. */
    public RadarData(List<? extends RadarDataSet> dataSets) {
        super(dataSets);
    }

    /** Largest number of corners over the data sets. */
    public int getMaxEntryCount() {
        int max = 0;
        for (RadarDataSet set : mDataSets) {
            max = Math.max(max, set.getEntryCount());
        }
        return max;
    }

    /** For radar charts a highlight's x is the corner index. */
    @Override
    public Entry getEntryForHighlight(Highlight h) {
        RadarDataSet set = getDataSetByIndex(h.getDataSetIndex());
        int index = (int) h.getX();
        return set != null && index >= 0 && index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
    }
}
