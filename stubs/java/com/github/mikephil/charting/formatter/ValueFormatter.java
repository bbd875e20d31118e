/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), not the real library.
 * The real library is served only from JitPack, which this build cannot reach, so this file
 * was written from the calls this app makes and holds only what the app (and the rest of
 * this stand-in) uses.
 */
package com.github.mikephil.charting.formatter;

/**
 * Turns a chart value (a point's y value, an axis position, a pie slice value or percentage)
 * into the text drawn for it. Subclasses override getFormattedValue.
 */
public abstract class ValueFormatter {

    /**
     * The text for a value. This default prints whole numbers without decimals and other
     * numbers with one decimal.
     */
    public String getFormattedValue(float value) {
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        return String.format(java.util.Locale.getDefault(), "%.1f", value);
    }
}
