/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), not the real library.
 * The real library is served only from JitPack, which this build cannot reach, so this file
 * was written from the calls this app makes and holds only what the app (and the rest of
 * this stand-in) uses.
 */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/** One pie slice: its value, the label drawn on it and in the legend, and an optional icon. */
public class PieEntry extends Entry {

    private final String mLabel;

    public PieEntry(float value, String label, Drawable icon) {
        super(0f, value, icon);
        mLabel = label;
    }

    public String getLabel() {
        return mLabel;
    }
}
