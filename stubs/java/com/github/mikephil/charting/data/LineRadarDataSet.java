/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), not the real library.
 * The real library is served only from JitPack, which this build cannot reach, so this file
 * was written from the calls this app makes and holds only what the app (and the rest of
 * this stand-in) uses.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.List;

/** Line and fill settings shared by line and radar data sets. Line width is in dp. */
public abstract class LineRadarDataSet<T extends Entry> extends DataSet<T> {

    private int mFillColor = Color.rgb(0x33, 0xB5, 0xE5);
    private Drawable mFillDrawable;
    private int mFillAlpha = 85;
    private float mLineWidth = 2.5f;
    private boolean mDrawFilled = false;
    private boolean mDrawHighlightIndicators = true;

    public LineRadarDataSet(List<T> entries, String label) {
        super(entries, label);
    }

    public int getFillColor() {
        return mFillColor;
    }

    /** Colour of the filled area; replaces a fill drawable. */
    public void setFillColor(int color) {
        mFillColor = color;
        mFillDrawable = null;
    }

    public Drawable getFillDrawable() {
        return mFillDrawable;
    }

    /** Drawable stretched over the filled area; used instead of the fill colour when set. */
    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    public int getFillAlpha() {
        return mFillAlpha;
    }

    /** Alpha 0..255 of the fill colour. */
    public void setFillAlpha(int alpha) {
        mFillAlpha = alpha;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float width) {
        mLineWidth = Math.max(0f, Math.min(width, 10f));
    }

    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    /** Whether the area under the line (inside the radar polygon) is filled. */
    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public boolean isDrawHighlightIndicatorsEnabled() {
        return mDrawHighlightIndicators;
    }

    /** Whether a selected value gets crossing lines through it. */
    public void setDrawHighlightIndicators(boolean enabled) {
        mDrawHighlightIndicators = enabled;
    }
}
