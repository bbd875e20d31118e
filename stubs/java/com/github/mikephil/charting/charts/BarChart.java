/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), not the real library.
 * The real library is served only from JitPack, which this build cannot reach, so this file
 * was written from the calls this app makes and holds only what the app (and the rest of
 * this stand-in) uses.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Bar chart: one vertical bar per entry, from 0 to its value, centred on its x and
 * BarData.getBarWidth() wide. Bars of several data sets at the same x overlap.
 */
public class BarChart extends BarLineChartBase<BarData> {

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBarHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
        initPaints();
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        mBarPaint.setStyle(Paint.Style.FILL);
        mBarHighlightPaint.setStyle(Paint.Style.FILL);
        mBarHighlightPaint.setColor(Color.BLACK);
        mBarHighlightPaint.setAlpha(120);
    }

    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        // Bars grow from 0, so a positive data range starts the axis at 0 (unless fixed).
        if (!mAxisLeft.isAxisMinCustom() && mData.getYMin() >= 0f) {
            mAxisLeft.mAxisMinimum = 0f;
            mAxisLeft.mAxisRange = Math.abs(mAxisLeft.mAxisMaximum);
        }
        if (!mAxisRight.isAxisMinCustom() && mData.getYMin() >= 0f) {
            mAxisRight.mAxisMinimum = 0f;
            mAxisRight.mAxisRange = Math.abs(mAxisRight.mAxisMaximum);
        }
    }

    @Override
    protected float getXRangeExtension() {
        return mData.getBarWidth() / 2f;
    }

    @Override
    protected float[] getYDataRange() {
        return new float[]{Math.min(0f, mData.getYMin()), Math.max(0f, mData.getYMax())};
    }

    @Override
    protected float getPhaseBase() {
        return Math.max(mAxisLeft.mAxisMinimum, Math.min(0f, mAxisLeft.mAxisMaximum));
    }

    /** Pixel rect {left, top, right, bottom} of a bar. */
    private float[] barRect(float x, float y) {
        float half = mData.getBarWidth() / 2f;
        float[] pts = {x - half, phaseY(y), x + half, getPhaseBase()};
        mLeftAxisTransformer.pointValuesToPixel(pts);
        return new float[]{Math.min(pts[0], pts[2]), Math.min(pts[1], pts[3]),
                Math.max(pts[0], pts[2]), Math.max(pts[1], pts[3])};
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (BarDataSet set : mData.getDataSets()) {
            int count = getDrawnCount(set.getEntryCount());
            for (int i = 0; i < count; i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] r = barRect(e.getX(), e.getY());
                mBarPaint.setColor(set.getColor(i));
                canvas.drawRect(r[0], r[1], r[2], r[3], mBarPaint);
                if (set.isDrawIconsEnabled()) {
                    drawIcon(canvas, set, e.getIcon(), (r[0] + r[2]) / 2f, e.getY() >= 0 ? r[1] : r[3]);
                }
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (BarDataSet set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            int count = getDrawnCount(set.getEntryCount());
            for (int i = 0; i < count; i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] r = barRect(e.getX(), e.getY());
                float centerX = (r[0] + r[2]) / 2f;
                if (!isInContentX(centerX)) {
                    continue;
                }
                float y = e.getY() >= 0 ? r[1] - dp(4f) : r[3] + dp(4f) + dp(set.getValueTextSize());
                drawValueText(canvas, set, e, centerX, y);
            }
        }
    }

    @Override
    protected void drawHighlighted(Canvas canvas, Highlight h) {
        float[] r = barRect(h.getX(), h.getY());
        canvas.drawRect(r[0], r[1], r[2], r[3], mBarHighlightPaint);
    }
}
