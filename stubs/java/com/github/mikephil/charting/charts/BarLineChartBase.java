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
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;

/**
 * Base of charts with an x axis and left/right value axes (line and bar charts): axis
 * ranges and labels, grid, zoom by pinch, pan by drag, and selection of the value nearest
 * to a tap. The data is drawn against the left axis.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();

    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected XAxisRenderer mXAxisRenderer;
    protected YAxisRenderer mAxisRendererLeft;
    protected YAxisRenderer mAxisRendererRight;

    protected boolean mDrawGridBackground = false;
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mPinchZoom = false;

    protected final Paint mGridBackgroundPaint = new Paint();
    /** Paint for selection marks. */
    protected final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ScaleGestureDetector mScaleDetector;

    public BarLineChartBase(Context context) {
        super(context);
        initBase();
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBase();
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBase();
    }

    private void initBase() {
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer, true);
        mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer, false);
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        mHighlightPaint.setStrokeWidth(dp(1f));
        mHighlightPaint.setColor(Color.rgb(255, 187, 115));
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                return onPinch(detector);
            }
        });
    }

    // ---------------------------------------------------------------- settings

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Whether the content area gets a light grey background. */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Whether a zoomed chart can be panned by dragging. */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    /** Whether pinching zooms the chart (both axes). */
    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    /** True: a pinch zooms both axes alike. False: it zooms the axis it is made along. */
    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    // ---------------------------------------------------------------- ranges and layout

    @Override
    protected void calcMinMax() {
        mData.calcMinMax();
        float extension = getXRangeExtension();
        mXAxis.calculate(mData.getXMin() - extension, mData.getXMax() + extension);
        float[] y = getYDataRange();
        mAxisLeft.calculate(y[0], y[1]);
        mAxisRight.calculate(y[0], y[1]);
    }

    /** Room added to the data's x range on each side (bar charts: half a bar). */
    protected float getXRangeExtension() {
        return 0f;
    }

    /** The y range the value axes must show. */
    protected float[] getYDataRange() {
        return new float[]{mData.getYMin(), mData.getYMax()};
    }

    /** The y value the data grows from while animating along y. */
    protected float getPhaseBase() {
        return mAxisLeft.mAxisMinimum;
    }

    /** y moved towards the phase base by the y animation. */
    protected float phaseY(float y) {
        float base = getPhaseBase();
        return base + (y - base) * mPhaseY;
    }

    /** How many of count entries the x animation shows so far. */
    protected int getDrawnCount(int count) {
        if (count == 0) {
            return 0;
        }
        return Math.max(1, Math.min(count, (int) Math.ceil(mPhaseX * count)));
    }

    @Override
    protected void calculateOffsets() {
        float[] legend = getLegendReserve();
        float left = dp(mExtraLeftOffset) + legend[0];
        float top = dp(mExtraTopOffset) + legend[1];
        float right = dp(mExtraRightOffset) + legend[2];
        float bottom = dp(mExtraBottomOffset) + legend[3];

        mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        mAxisRendererRight.computeAxis(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum);
        mXAxisRenderer.computeAxis(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum);
        left += mAxisRendererLeft.getRequiredWidth();
        right += mAxisRendererRight.getRequiredWidth();
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float space = mXAxis.mLabelRotatedHeight + dp(mXAxis.getYOffset());
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += space;
            } else {
                top += space;
            }
        }
        float min = dp(10f);
        mViewPortHandler.restrainViewPort(Math.max(left, min), Math.max(top, min),
                Math.max(right, min), Math.max(bottom, min));
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange,
                mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange,
                mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
    }

    // ---------------------------------------------------------------- drawing

    @Override
    protected void drawChart(Canvas canvas) {
        if (mDrawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }
        // Labels for the part that is visible (differs from the whole range when zoomed).
        MPPointF lowLeft = mLeftAxisTransformer.getValuesByTouchPoint(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom());
        MPPointF highLeft = mLeftAxisTransformer.getValuesByTouchPoint(mViewPortHandler.contentRight(), mViewPortHandler.contentTop());
        MPPointF lowRight = mRightAxisTransformer.getValuesByTouchPoint(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom());
        MPPointF highRight = mRightAxisTransformer.getValuesByTouchPoint(mViewPortHandler.contentRight(), mViewPortHandler.contentTop());
        mXAxisRenderer.computeAxis(lowLeft.x, highLeft.x);
        mAxisRendererLeft.computeAxis(lowLeft.y, highLeft.y);
        mAxisRendererRight.computeAxis(lowRight.y, highRight.y);

        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);

        int saveId = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        drawData(canvas);
        if (mIndicesToHighlight != null) {
            for (Highlight h : mIndicesToHighlight) {
                drawHighlighted(canvas, h);
            }
        }
        canvas.restoreToCount(saveId);
        drawValues(canvas);

        mXAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
    }

    /** Draws the data sets (clipped to the content area). */
    protected abstract void drawData(Canvas canvas);

    /** Draws the value labels. */
    protected abstract void drawValues(Canvas canvas);

    /** Marks one selected value (clipped to the content area). */
    protected abstract void drawHighlighted(Canvas canvas, Highlight h);

    /** Draws a value label centred at x with its baseline at y, in the set's text size and colour. */
    protected void drawValueText(Canvas canvas, IDataSet<? extends Entry> set, Entry e, float x, float y) {
        String text = set.getValueFormatter().getFormattedValue(e.getY());
        if (text == null || text.isEmpty()) {
            return;
        }
        mValuePaint.setTextSize(dp(set.getValueTextSize()));
        mValuePaint.setColor(set.getValueTextColor());
        canvas.drawText(text, x, y, mValuePaint);
    }

    /** Draws an entry's icon centred at (x, y) moved by the set's icon offset (dp). */
    protected void drawIcon(Canvas canvas, IDataSet<? extends Entry> set, Drawable icon, float x, float y) {
        if (icon == null) {
            return;
        }
        MPPointF offset = set.getIconsOffset();
        int cx = (int) (x + dp(offset.x));
        int cy = (int) (y + dp(offset.y));
        int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) dp(16f);
        int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) dp(16f);
        icon.setBounds(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
        icon.draw(canvas);
    }

    /** Whether a pixel x lies inside the content area (with a pixel of slack). */
    protected boolean isInContentX(float x) {
        return x >= mViewPortHandler.contentLeft() - 1f && x <= mViewPortHandler.contentRight() + 1f;
    }

    // ---------------------------------------------------------------- selection and touch

    /** Picks, per data set, the entry closest in x to the tap, then the set whose point is nearest. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (!isInContentX(x)) {
            return null;
        }
        MPPointF value = mLeftAxisTransformer.getValuesByTouchPoint(x, y);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        float[] pts = new float[2];
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            int index = set.getEntryIndexClosestToX(value.x);
            if (index < 0) {
                continue;
            }
            Entry e = set.getEntryForIndex(index);
            pts[0] = e.getX();
            pts[1] = e.getY();
            mLeftAxisTransformer.pointValuesToPixel(pts);
            float distance = Math.abs(pts[0] - x) + Math.abs(pts[1] - y);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        float[] pts = {h.getX(), phaseY(h.getY())};
        mLeftAxisTransformer.pointValuesToPixel(pts);
        return isInContentX(pts[0]) ? pts : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTouchEnabled && mData != null) {
            mScaleDetector.onTouchEvent(event);
            boolean zoomed = mViewPortHandler.getScaleX() > 1f || mViewPortHandler.getScaleY() > 1f;
            ViewParent parent = getParent();
            if (parent != null && (zoomed || event.getPointerCount() > 1)) {
                // Keep scrolling parents from taking over a pan or pinch.
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.onTouchEvent(event);
    }

    private boolean onPinch(ScaleGestureDetector detector) {
        if (!mScaleXEnabled && !mScaleYEnabled) {
            return false;
        }
        float factor = detector.getScaleFactor();
        float scaleX = factor;
        float scaleY = factor;
        if (!mPinchZoom) {
            if (Math.abs(detector.getCurrentSpanX()) >= Math.abs(detector.getCurrentSpanY())) {
                scaleY = 1f;
            } else {
                scaleX = 1f;
            }
        }
        if (!mScaleXEnabled) {
            scaleX = 1f;
        }
        if (!mScaleYEnabled) {
            scaleY = 1f;
        }
        mViewPortHandler.zoom(scaleX, scaleY, detector.getFocusX(), detector.getFocusY());
        invalidate();
        return true;
    }

    @Override
    protected void onDrag(MotionEvent current, float distanceX, float distanceY) {
        if (!mDragEnabled || mScaleDetector.isInProgress() || current.getPointerCount() > 1) {
            return;
        }
        mViewPortHandler.translate(-distanceX, -distanceY);
        invalidate();
    }
}
