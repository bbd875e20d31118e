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
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;

/**
 * Radar chart: a web of spokes (one per entry index, the first pointing up, going
 * clockwise) and rings (one per y axis label value), each data set drawn as a polygon whose
 * corners lie at (value - axis minimum) / axis range of the radius. The x axis formatter
 * gives the spoke labels (it is passed the entry index). A tap selects the corner of the
 * nearest spoke; highlight x is the entry index. The y animation grows the polygons from
 * the centre.
 */
public class RadarChart extends Chart<RadarData> {

    /** Angle of the first spoke: straight up. */
    private static final float ROTATION = 270f;

    private float mWebLineWidth = 2.5f;
    private float mWebLineWidthInner = 1.5f;
    private int mWebColor = Color.rgb(122, 122, 122);
    private int mWebColorInner = Color.rgb(122, 122, 122);
    private int mWebAlpha = 150;

    private final YAxis mYAxis = new YAxis();
    private YAxisRenderer mYAxisRenderer;

    private float mCenterX;
    private float mCenterY;
    private float mRadius;

    private final Paint mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarChart(Context context) {
        super(context);
        initRadar();
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRadar();
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRadar();
    }

    private void initRadar() {
        mYAxisRenderer = new YAxisRenderer(mViewPortHandler, mYAxis, new Transformer(mViewPortHandler), true);
        mWebPaint.setStyle(Paint.Style.STROKE);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        mHighlightPaint.setStrokeWidth(dp(1f));
    }

    // ---------------------------------------------------------------- settings

    /** The value axis: its range sets the radius scale, its label values the rings. */
    public YAxis getYAxis() {
        return mYAxis;
    }

    public float getWebLineWidth() {
        // Returns the width in dp, just as it was set. The library converts to pixels in the
        // setter, so its getter gives pixels.
        return mWebLineWidth;
    }

    /** Width in dp of the spokes. */
    public void setWebLineWidth(float width) {
        mWebLineWidth = width;
    }

    public float getWebLineWidthInner() {
        // Returns dp as set. The library's getter gives the pixel value its setter converted.
        return mWebLineWidthInner;
    }

    /** Width in dp of the rings. */
    public void setWebLineWidthInner(float width) {
        mWebLineWidthInner = width;
    }

    public int getWebColor() {
        return mWebColor;
    }

    /** Colour of the spokes. */
    public void setWebColor(int color) {
        mWebColor = color;
    }

    public int getWebColorInner() {
        return mWebColorInner;
    }

    /** Colour of the rings. */
    public void setWebColorInner(int color) {
        mWebColorInner = color;
    }

    public int getWebAlpha() {
        return mWebAlpha;
    }

    /** Alpha 0..255 of spokes and rings. */
    public void setWebAlpha(int alpha) {
        mWebAlpha = alpha;
    }

    // ---------------------------------------------------------------- layout

    @Override
    protected void calcMinMax() {
        mData.calcMinMax();
        mYAxis.calculate(mData.getYMin(), mData.getYMax());
        // The x axis ends at the last entry index, count - 1. The library's radar chart calculates
        // its x axis from 0 up to the entry count itself.
        mXAxis.calculate(0f, Math.max(0, mData.getMaxEntryCount() - 1));
    }

    private String spokeLabel(int index) {
        String text = mXAxis.getValueFormatter().getFormattedValue(index);
        return text != null ? text : "";
    }

    private boolean drawSpokeLabels() {
        return mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
    }

    @Override
    protected void calculateOffsets() {
        float[] legend = getLegendReserve();
        mViewPortHandler.restrainViewPort(dp(mExtraLeftOffset) + legend[0], dp(mExtraTopOffset) + legend[1],
                dp(mExtraRightOffset) + legend[2], dp(mExtraBottomOffset) + legend[3]);
        mYAxisRenderer.computeAxis(mYAxis.mAxisMinimum, mYAxis.mAxisMaximum);
        mCenterX = mViewPortHandler.getContentRect().centerX();
        mCenterY = mViewPortHandler.getContentRect().centerY();

        float sideRoom = 0f;
        float topRoom = 0f;
        if (drawSpokeLabels()) {
            mLabelPaint.setTextSize(dp(mXAxis.getTextSize()));
            float widest = 0f;
            for (int i = 0; i < mData.getMaxEntryCount(); i++) {
                widest = Math.max(widest, mLabelPaint.measureText(spokeLabel(i)));
            }
            Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
            // The x offset is the least room kept beside the web for the labels.
            sideRoom = Math.max(widest, dp(mXAxis.getXOffset()));
            topRoom = fm.descent - fm.ascent + dp(mXAxis.getYOffset()) + dp(4f);
        }
        float radius = Math.min(mViewPortHandler.contentWidth() / 2f - sideRoom,
                mViewPortHandler.contentHeight() / 2f - topRoom);
        if (radius < dp(10f)) {
            radius = Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentHeight()) / 4f;
        }
        mRadius = Math.max(0f, radius);
    }

    /** Pixel of value y on spoke index (count spokes), with the y animation applied. */
    private float[] point(int index, int count, float y) {
        float range = mYAxis.mAxisRange > 0f ? mYAxis.mAxisRange : 1f;
        float r = Math.max(0f, (y - mYAxis.mAxisMinimum) / range * mRadius * mPhaseY);
        // The first spoke is fixed at 270 degrees in this stub. The library also starts there, but
        // it lets the web be turned by dragging and by setRotationAngle.
        double angle = Math.toRadians(ROTATION + index * 360f / count);
        return new float[]{mCenterX + (float) Math.cos(angle) * r, mCenterY + (float) Math.sin(angle) * r};
    }

    // ---------------------------------------------------------------- drawing

    @Override
    protected void drawChart(Canvas canvas) {
        int count = mData.getMaxEntryCount();
        if (count == 0 || mRadius <= 0f) {
            return;
        }
        drawWeb(canvas, count);
        for (RadarDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set, count);
        }
        if (mIndicesToHighlight != null) {
            for (Highlight h : mIndicesToHighlight) {
                drawHighlighted(canvas, h, count);
            }
        }
        drawValues(canvas, count);
        drawLabels(canvas, count);
    }

    private void drawWeb(Canvas canvas, int count) {
        mWebPaint.setColor(mWebColor);
        mWebPaint.setAlpha(mWebAlpha);
        mWebPaint.setStrokeWidth(dp(mWebLineWidth));
        for (int i = 0; i < count; i++) {
            double angle = Math.toRadians(ROTATION + i * 360f / count);
            canvas.drawLine(mCenterX, mCenterY, mCenterX + (float) Math.cos(angle) * mRadius,
                    mCenterY + (float) Math.sin(angle) * mRadius, mWebPaint);
        }
        mWebPaint.setColor(mWebColorInner);
        mWebPaint.setAlpha(mWebAlpha);
        mWebPaint.setStrokeWidth(dp(mWebLineWidthInner));
        float range = mYAxis.mAxisRange > 0f ? mYAxis.mAxisRange : 1f;
        for (int j = 0; j < mYAxis.mEntryCount; j++) {
            float r = (mYAxis.mEntries[j] - mYAxis.mAxisMinimum) / range * mRadius;
            if (r <= 0f || r > mRadius + 1f) {
                continue;
            }
            Path ring = new Path();
            for (int i = 0; i < count; i++) {
                double angle = Math.toRadians(ROTATION + i * 360f / count);
                float x = mCenterX + (float) Math.cos(angle) * r;
                float y = mCenterY + (float) Math.sin(angle) * r;
                if (i == 0) {
                    ring.moveTo(x, y);
                } else {
                    ring.lineTo(x, y);
                }
            }
            ring.close();
            canvas.drawPath(ring, mWebPaint);
        }
    }

    private void drawDataSet(Canvas canvas, RadarDataSet set, int count) {
        if (set.getEntryCount() == 0) {
            return;
        }
        Path polygon = new Path();
        for (int i = 0; i < set.getEntryCount(); i++) {
            float[] p = point(i, count, set.getEntryForIndex(i).getY());
            if (i == 0) {
                polygon.moveTo(p[0], p[1]);
            } else {
                polygon.lineTo(p[0], p[1]);
            }
        }
        polygon.close();
        if (set.isDrawFilledEnabled()) {
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int saveId = canvas.save();
                canvas.clipPath(polygon);
                // The drawable is bounded by the square around the web. The library sets the fill
                // drawable's bounds to the whole content rect before drawing it into the clipped
                // path.
                drawable.setBounds((int) (mCenterX - mRadius), (int) (mCenterY - mRadius),
                        (int) (mCenterX + mRadius), (int) (mCenterY + mRadius));
                drawable.draw(canvas);
                canvas.restoreToCount(saveId);
            } else {
                mDataPaint.setStyle(Paint.Style.FILL);
                mDataPaint.setColor(set.getFillColor());
                mDataPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(polygon, mDataPaint);
            }
        }
        if (set.getLineWidth() > 0f) {
            mDataPaint.setStyle(Paint.Style.STROKE);
            mDataPaint.setStrokeWidth(dp(set.getLineWidth()));
            mDataPaint.setColor(set.getColor());
            canvas.drawPath(polygon, mDataPaint);
        }
    }

    private void drawHighlighted(Canvas canvas, Highlight h, int count) {
        RadarDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        int index = (int) h.getX();
        if (set == null || index < 0 || index >= set.getEntryCount()) {
            return;
        }
        float[] p = point(index, count, set.getEntryForIndex(index).getY());
        if (set.isDrawHighlightIndicatorsEnabled()) {
            mHighlightPaint.setStyle(Paint.Style.STROKE);
            // The highlight lines use a fixed colour and span only the web's diameter. The library
            // takes the data set's highlight colour and runs the lines across the whole content
            // area.
            mHighlightPaint.setColor(Color.rgb(255, 187, 115));
            canvas.drawLine(p[0], mCenterY - mRadius, p[0], mCenterY + mRadius, mHighlightPaint);
            canvas.drawLine(mCenterX - mRadius, p[1], mCenterX + mRadius, p[1], mHighlightPaint);
        }
        if (set.isDrawHighlightCircleEnabled()) {
            // This draws a fixed white dot of 4 dp with a 2 dp ring in the set's colour. The
            // library takes the fill colour, radii, stroke colour and alpha from the data set's
            // highlight-circle settings.
            mHighlightPaint.setStyle(Paint.Style.FILL);
            mHighlightPaint.setColor(Color.WHITE);
            canvas.drawCircle(p[0], p[1], dp(4f), mHighlightPaint);
            mHighlightPaint.setStyle(Paint.Style.STROKE);
            mHighlightPaint.setColor(set.getColor());
            mHighlightPaint.setStrokeWidth(dp(2f));
            canvas.drawCircle(p[0], p[1], dp(4f), mHighlightPaint);
            mHighlightPaint.setStrokeWidth(dp(1f));
        }
    }

    private void drawValues(Canvas canvas, int count) {
        for (RadarDataSet set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            mValuePaint.setTextSize(dp(set.getValueTextSize()));
            mValuePaint.setColor(set.getValueTextColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                RadarEntry e = set.getEntryForIndex(i);
                float[] p = point(i, count, e.getY());
                String text = set.getValueFormatter().getFormattedValue(e.getY());
                if (text != null && !text.isEmpty()) {
                    canvas.drawText(text, p[0], p[1] - dp(5f), mValuePaint);
                }
            }
        }
    }

    private void drawLabels(Canvas canvas, int count) {
        if (drawSpokeLabels()) {
            mLabelPaint.setTextSize(dp(mXAxis.getTextSize()));
            mLabelPaint.setColor(mXAxis.getTextColor());
            Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
            float textHeight = fm.descent - fm.ascent;
            float labelRadius = mRadius + dp(mXAxis.getYOffset()) + dp(4f);
            for (int i = 0; i < count; i++) {
                String label = spokeLabel(i);
                double angle = Math.toRadians(ROTATION + i * 360f / count);
                float cos = (float) Math.cos(angle);
                float sin = (float) Math.sin(angle);
                // Push the label's centre out so the whole text stays outside the web.
                float x = mCenterX + cos * labelRadius + cos * mLabelPaint.measureText(label) / 2f;
                float y = mCenterY + sin * labelRadius + sin * textHeight / 2f;
                canvas.drawText(label, x, y - (fm.ascent + fm.descent) / 2f, mLabelPaint);
            }
        }
        if (mYAxis.isEnabled() && mYAxis.isDrawLabelsEnabled()) {
            mLabelPaint.setTextSize(dp(mYAxis.getTextSize()));
            mLabelPaint.setColor(mYAxis.getTextColor());
            float range = mYAxis.mAxisRange > 0f ? mYAxis.mAxisRange : 1f;
            for (int j = 0; j < mYAxis.mEntryCount; j++) {
                float r = (mYAxis.mEntries[j] - mYAxis.mAxisMinimum) / range * mRadius;
                if (r < 0f || r > mRadius + 1f) {
                    continue;
                }
                canvas.drawText(mYAxis.getFormattedLabel(j), mCenterX + dp(10f), mCenterY - r, mLabelPaint);
            }
        }
    }

    // ---------------------------------------------------------------- selection

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        int count = mData.getMaxEntryCount();
        if (count == 0 || Math.hypot(x - mCenterX, y - mCenterY) > mRadius * 1.2f + dp(10f)) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(y - mCenterY, x - mCenterX)) - ROTATION;
        angle = ((angle % 360f) + 360f) % 360f;
        int index = Math.round(angle / (360f / count)) % count;
        Highlight best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            RadarDataSet set = mData.getDataSetByIndex(s);
            if (index >= set.getEntryCount()) {
                continue;
            }
            float value = set.getEntryForIndex(index).getY();
            float[] p = point(index, count, value);
            double distance = Math.hypot(p[0] - x, p[1] - y);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(index, value, s);
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        int count = mData.getMaxEntryCount();
        return count == 0 ? null : point((int) h.getX(), count, h.getY());
    }
}
