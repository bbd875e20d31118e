/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), not the real library.
 * The real library is served only from JitPack, which this build cannot reach, so this file
 * was written from the calls this app makes and holds only what the app (and the rest of
 * this stand-in) uses.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * X axis of a bar chart whose bars run horizontally: the x values go down the side of the
 * chart, so labels sit left of the content (position BOTTOM) or right of it (TOP) and grid
 * lines are horizontal. The transformer passed in must map an x value given as the second
 * member of a value pair onto the vertical pixel axis (bar values go in the first member).
 */
public class XAxisRendererHorizontalBarChart extends XAxisRenderer {

    protected BarChart mChart;

    public XAxisRendererHorizontalBarChart(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, BarChart chart) {
        super(viewPortHandler, xAxis, trans);
        mChart = chart;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled() || mChart == null || mChart.getData() == null) {
            return;
        }
        prepareLabelPaint();
        float xOffset = Utils.convertDpToPixel(mXAxis.getXOffset());
        float centerX = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? mViewPortHandler.contentLeft() - xOffset - mXAxis.mLabelRotatedWidth / 2f
                : mViewPortHandler.contentRight() + xOffset + mXAxis.mLabelRotatedWidth / 2f;
        float[] pts = new float[2];
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            pts[0] = 0f;
            pts[1] = mXAxis.isCenterAxisLabelsEnabled() ? mXAxis.mCenteredEntries[i] : mXAxis.mEntries[i];
            mTrans.pointValuesToPixel(pts);
            if (pts[1] < mViewPortHandler.contentTop() - 1f || pts[1] > mViewPortHandler.contentBottom() + 1f) {
                continue;
            }
            drawLabel(c, mXAxis.getFormattedLabel(i), centerX, pts[1]);
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) {
            return;
        }
        float[] pts = new float[2];
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            pts[0] = 0f;
            pts[1] = mXAxis.mEntries[i];
            mTrans.pointValuesToPixel(pts);
            if (pts[1] < mViewPortHandler.contentTop() || pts[1] > mViewPortHandler.contentBottom()) {
                continue;
            }
            c.drawLine(mViewPortHandler.contentLeft(), pts[1], mViewPortHandler.contentRight(), pts[1], mGridPaint);
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        float x = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
    }
}
