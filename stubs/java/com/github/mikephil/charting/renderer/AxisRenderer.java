/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), not the real library.
 * The real library is served only from JitPack, which this build cannot reach, so this file
 * was written from the calls this app makes and holds only what the app (and the rest of
 * this stand-in) uses.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Works out where an axis gets its labels (filling mAxis.mEntries and friends) and draws
 * its labels, grid lines and axis line.
 */
public abstract class AxisRenderer {

    protected AxisBase mAxis;
    protected ViewPortHandler mViewPortHandler;
    protected Transformer mTrans;

    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        mViewPortHandler = viewPortHandler;
        mTrans = trans;
        mAxis = axis;
        mGridPaint.setColor(Color.rgb(220, 220, 220));
        mGridPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint.setColor(Color.GRAY);
        mAxisLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
    }

    /** Computes the label positions for the value range min..max (ends may come in either order). */
    public void computeAxis(float min, float max) {
        if (min > max) {
            float swap = min;
            min = max;
            max = swap;
        }
        computeAxisValues(min, max);
    }

    /**
     * Fills mAxis.mEntries with label positions for min..max. Forced labels: exactly the label
     * count, evenly spread from min to max. Otherwise: multiples of a rounded step (range /
     * label count rounded to one significant digit, at least the granularity when that is on)
     * that lie within the range.
     */
    protected void computeAxisValues(float min, float max) {
        int labelCount = mAxis.getLabelCount();
        double range = Math.abs(max - min);
        if (labelCount <= 0 || range <= 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            mAxis.mEntries = new float[0];
            mAxis.mCenteredEntries = new float[0];
            mAxis.mEntryCount = 0;
            return;
        }
        double step;
        double first;
        int count;
        if (mAxis.isForceLabelsEnabled()) {
            count = labelCount;
            step = range / (labelCount - 1);
            first = min;
        } else {
            step = Utils.roundToNextSignificant(range / labelCount);
            if (mAxis.isGranularityEnabled() && step < mAxis.getGranularity()) {
                step = mAxis.getGranularity();
            }
            if (step <= 0) {
                step = range;
            }
            first = Math.ceil(min / step) * step;
            double last = Utils.nextUp(Math.floor(max / step) * step);
            count = 0;
            for (double v = first; v <= last; v += step) {
                count++;
            }
        }
        if (mAxis.isCenterAxisLabelsEnabled() && !mAxis.isForceLabelsEnabled()) {
            first -= step;
            count++;
        }
        mAxis.mEntries = new float[count];
        mAxis.mCenteredEntries = new float[count];
        mAxis.mEntryCount = count;
        double v = first;
        for (int i = 0; i < count; i++) {
            float value = (float) v;
            mAxis.mEntries[i] = value == 0f ? 0f : value; // no "-0"
            mAxis.mCenteredEntries[i] = (float) (v + step / 2);
            v += step;
        }
        mAxis.mDecimals = step < 1 ? (int) Math.ceil(-Math.log10(step)) : 0;
    }

    /** Sets size and colour of the label paint from the axis. */
    protected void prepareLabelPaint() {
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(mAxis.getTextSize()));
        mAxisLabelPaint.setColor(mAxis.getTextColor());
    }

    /** Draws the labels (nothing when the axis or its labels are off). */
    public abstract void renderAxisLabels(Canvas c);

    /** Draws a grid line per label (nothing when the axis or its grid lines are off). */
    public abstract void renderGridLines(Canvas c);

    /** Draws the axis line (nothing when the axis is off). */
    public abstract void renderAxisLine(Canvas c);
}
