/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), not the real library.
 * The real library is served only from JitPack, which this build cannot reach, so this file
 * was written from the calls this app makes and holds only what the app (and the rest of
 * this stand-in) uses.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Range, label and grid settings of an axis. The renderers fill in the label positions
 * (mEntries, mCenteredEntries, mEntryCount, mDecimals) from the range and the label count.
 */
public abstract class AxisBase extends ComponentBase {

    /** Label positions in axis values, computed by the axis renderer. */
    public float[] mEntries = new float[0];

    /** Label positions moved half an interval on, used when labels are centered. */
    public float[] mCenteredEntries = new float[0];

    /** Number of valid values in mEntries. */
    public int mEntryCount;

    /** Decimals the default label format shows. */
    public int mDecimals;

    /** The axis range in use (custom or computed from the data). */
    public float mAxisMinimum = 0f;
    public float mAxisMaximum = 0f;
    public float mAxisRange = 0f;

    private ValueFormatter mValueFormatter;
    private final ValueFormatter mDefaultFormatter = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            return String.format(java.util.Locale.getDefault(), "%." + Math.max(0, mDecimals) + "f", value);
        }
    };

    private int mLabelCount = 6;
    private boolean mForceLabels = false;
    private float mGranularity = 1f;
    private boolean mGranularityEnabled = false;
    private final boolean mCenterAxisLabels = false;
    private boolean mDrawGridLines = true;
    private boolean mDrawLabels = true;
    private boolean mDrawLimitLinesBehindData = false;
    private boolean mCustomAxisMin = false;
    private boolean mCustomAxisMax = false;

    /** Label count wanted (2..25); the actual count also depends on rounding and granularity. */
    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, Math.min(count, 25));
        mForceLabels = false;
    }

    /**
     * Label count; with force the labels are exactly count evenly spaced values from the axis
     * minimum to the axis maximum.
     */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }

    /** Smallest step between two labels; setting it turns the limit on. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public boolean isGranularityEnabled() {
        return mGranularityEnabled;
    }

    /** Labels are never centered between grid lines in this stand-in (the app does not ask). */
    public boolean isCenterAxisLabelsEnabled() {
        return mCenterAxisLabels;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    /**
     * Whether limit lines go behind the data. Stored only: this stand-in has no limit lines,
     * since the app adds none.
     */
    public void setDrawLimitLinesBehindData(boolean enabled) {
        mDrawLimitLinesBehindData = enabled;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return mDrawLimitLinesBehindData;
    }

    /** Formatter for the labels; null goes back to the default (mDecimals decimals). */
    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter != null ? mValueFormatter : mDefaultFormatter;
    }

    /** The text of label index (centered position when centering is on), "" when out of range. */
    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntryCount || index >= mEntries.length) {
            return "";
        }
        float value = isCenterAxisLabelsEnabled() && index < mCenteredEntries.length
                ? mCenteredEntries[index] : mEntries[index];
        String text = getValueFormatter().getFormattedValue(value);
        return text != null ? text : "";
    }

    /** Fixes the lower end of the axis instead of taking it from the data. */
    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    /** Whether the lower end was fixed with setAxisMinimum. */
    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    /** Fixes the upper end of the axis instead of taking it from the data. */
    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /**
     * Sets the axis range from the data range: ends fixed by setAxisMinimum/Maximum are kept,
     * the others get the data value plus the axis' spacing. An empty range is widened by 1
     * on each free end.
     */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (Math.abs(max - min) == 0f) {
            if (!mCustomAxisMax) {
                max += 1f;
            }
            if (!mCustomAxisMin) {
                min -= 1f;
            }
        }
        float range = Math.abs(max - min);
        mAxisMinimum = mCustomAxisMin ? min : min - range * getSpaceFraction();
        mAxisMaximum = mCustomAxisMax ? max : max + range * getSpaceFraction();
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }

    /** Share of the data range added beyond each free end of the axis. */
    protected float getSpaceFraction() {
        return 0f;
    }
}
