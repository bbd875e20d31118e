/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), not the real library.
 * The real library is served only from JitPack, which this build cannot reach, so this file
 * was written from the calls this app makes and holds only what the app (and the rest of
 * this stand-in) uses.
 */
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of all chart views: holds the data, the legend, the x axis, the selection and the
 * animation phases, draws legend and marker, and turns taps into selections. Subclasses
 * compute the ranges and the content area and draw the data.
 *
 * The whole chart is laid out again on every draw, so settings changed after setData take
 * effect with the next invalidate().
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();

    protected MarkerView mMarker;
    protected OnChartValueSelectedListener mSelectionListener;
    /** The current selection, or null. */
    protected Highlight[] mIndicesToHighlight;

    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTapEnabled = true;
    protected float mDragDecelerationFrictionCoef = 0.9f;

    /** Extra space (dp) around the chart, on top of what axes and legend need. */
    protected float mExtraLeftOffset = 0f;
    protected float mExtraTopOffset = 0f;
    protected float mExtraRightOffset = 0f;
    protected float mExtraBottomOffset = 0f;

    /** Animation progress 0..1 along x and y; 1 when not animating. */
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    /** Paint for value labels. */
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLegendLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLegendFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private GestureDetector mGestureDetector;
    private ValueAnimator mAnimatorX;
    private ValueAnimator mAnimatorY;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mLegendFormPaint.setStyle(Paint.Style.FILL);
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                performTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                onDrag(e2, distanceX, distanceY);
                return true;
            }
        });
    }

    // ---------------------------------------------------------------- data

    /** Shows new data (clears the selection) and redraws. */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data and the selection; the chart draws nothing until new data is set. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    /** Re-reads the data (after entries were changed) and redraws. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            calcMinMax();
            calculateOffsets();
        }
        invalidate();
    }

    // ---------------------------------------------------------------- components

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    /** The view drawn next to the selected value (null for none). */
    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    // ---------------------------------------------------------------- touch and selection

    /** With touch off, taps and drags are ignored. */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** Whether a tap selects the value under it. */
    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Selects the given values (null or empty clears the selection) without telling the listener. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    /**
     * How much of its speed a fling keeps per frame (0..0.999): 0 stops at once, values near 1
     * let it run long. Used by charts that spin on a fling.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    /** Extra space in dp around the chart content. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
        notifyDataSetChanged();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    /** Selects the value under a tap, or clears the selection, and tells the listener. */
    protected void performTap(float x, float y) {
        performClick();
        if (!mHighlightPerTapEnabled || mData == null) {
            return;
        }
        Highlight h = getHighlightByTouchPoint(x, y);
        Highlight current = mIndicesToHighlight != null ? mIndicesToHighlight[0] : null;
        Entry e = h != null ? mData.getEntryForHighlight(h) : null;
        if (h == null || e == null || h.equalTo(current)) {
            mIndicesToHighlight = null;
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else {
            mIndicesToHighlight = new Highlight[]{h};
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(e, h);
            }
        }
        invalidate();
    }

    /** A drag by (distanceX, distanceY) pixels since the last move event. Default: nothing. */
    protected void onDrag(MotionEvent current, float distanceX, float distanceY) {
    }

    // ---------------------------------------------------------------- animation

    /** Draws the data from left to right over the given time. */
    public void animateX(int durationMillis) {
        mAnimatorX = startPhase(mAnimatorX, durationMillis, null, true);
    }

    /** Grows the values from the bottom (pie: sweeps the slices) over the given time. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        mAnimatorY = startPhase(mAnimatorY, durationMillis, easing, false);
    }

    /** animateX and animateY together, both with the given easing. */
    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingFunction easing) {
        mAnimatorX = startPhase(mAnimatorX, durationMillisX, easing, true);
        mAnimatorY = startPhase(mAnimatorY, durationMillisY, easing, false);
    }

    private ValueAnimator startPhase(ValueAnimator old, int duration, TimeInterpolator easing, final boolean xPhase) {
        if (old != null) {
            old.cancel();
        }
        if (xPhase) {
            mPhaseX = 0f;
        } else {
            mPhaseY = 0f;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(0, duration));
        animator.setInterpolator(easing != null ? easing : new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                if (xPhase) {
                    mPhaseX = value;
                } else {
                    mPhaseY = value;
                }
                invalidate();
            }
        });
        animator.start();
        return animator;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimatorX != null) {
            mAnimatorX.cancel();
        }
        if (mAnimatorY != null) {
            mAnimatorY.cancel();
        }
        mPhaseX = 1f;
        mPhaseY = 1f;
    }

    // ---------------------------------------------------------------- layout and drawing

    /** Recomputes data and axis ranges. Only called with data present. */
    protected abstract void calcMinMax();

    /** Places the content area (mViewPortHandler) inside the view. Only called with data present. */
    protected abstract void calculateOffsets();

    /** Draws axes and data. */
    protected abstract void drawChart(Canvas canvas);

    /** The value under a view pixel, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** View pixel the marker for a selected value is drawn at, or null when it is off screen. */
    protected abstract float[] getMarkerPosition(Highlight h);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
        notifyDataSetChanged();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        calcMinMax();
        calculateOffsets();
        drawChart(canvas);
        drawLegend(canvas);
        drawMarkers(canvas);
    }

    /** Draws the marker at each selected value. */
    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || mIndicesToHighlight == null) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(h);
            float[] pos = getMarkerPosition(h);
            if (e == null || pos == null) {
                continue;
            }
            mMarker.refreshContent(e, h);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }

    /** dp to pixels. */
    protected static float dp(float value) {
        return Utils.convertDpToPixel(value);
    }

    // ---------------------------------------------------------------- legend

    /** Legend entries: by default one per data set, its label and first colour. */
    protected void collectLegendEntries(List<String> labels, List<Integer> colors) {
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            labels.add(set.getLabel() != null ? set.getLabel() : "");
            colors.add(set.getColor());
        }
    }

    /** Legend entry positions relative to the legend's top left corner. */
    private static final class LegendLayout {
        final List<String> labels = new ArrayList<>();
        final List<Integer> colors = new ArrayList<>();
        float[] x;
        float[] y;
        float width;
        float height;
        float lineHeight;
        float formSize;
        float formToText;
        float baselineShift;
    }

    private LegendLayout layoutLegend() {
        if (!mLegend.isEnabled() || mData == null) {
            return null;
        }
        LegendLayout lay = new LegendLayout();
        collectLegendEntries(lay.labels, lay.colors);
        int n = lay.labels.size();
        if (n == 0) {
            return null;
        }
        mLegendLabelPaint.setTextSize(dp(mLegend.getTextSize()));
        mLegendLabelPaint.setColor(mLegend.getTextColor());
        Paint.FontMetrics fm = mLegendLabelPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        lay.formSize = dp(mLegend.getFormSize());
        lay.formToText = dp(5f);
        lay.lineHeight = Math.max(textHeight, lay.formSize);
        lay.baselineShift = lay.lineHeight / 2f - (fm.ascent + fm.descent) / 2f;
        float xSpace = dp(mLegend.getXEntrySpace());
        float ySpace = dp(mLegend.getYEntrySpace());
        float maxWidth = getWidth() * 0.95f;
        lay.x = new float[n];
        lay.y = new float[n];
        float curX = 0f;
        float curY = 0f;
        for (int i = 0; i < n; i++) {
            String label = lay.labels.get(i);
            float w = lay.formSize + (label.isEmpty() ? 0f : lay.formToText + mLegendLabelPaint.measureText(label));
            if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
                lay.x[i] = 0f;
                lay.y[i] = i * (lay.lineHeight + ySpace);
                lay.width = Math.max(lay.width, w);
            } else {
                if (curX > 0f && curX + w > maxWidth) {
                    curX = 0f;
                    curY += lay.lineHeight + ySpace;
                }
                lay.x[i] = curX;
                lay.y[i] = curY;
                lay.width = Math.max(lay.width, curX + w);
                curX += w + xSpace;
            }
        }
        lay.height = lay.y[n - 1] + lay.lineHeight;
        return lay;
    }

    /**
     * Pixels the legend takes from each side {left, top, right, bottom}; all 0 when it is
     * disabled or drawn inside the chart.
     */
    protected float[] getLegendReserve() {
        float[] reserve = new float[4];
        LegendLayout lay = layoutLegend();
        if (lay == null || mLegend.isDrawInsideEnabled()) {
            return reserve;
        }
        float width = Math.min(lay.width, getWidth() / 2f) + dp(mLegend.getXOffset());
        float height = Math.min(lay.height, getHeight() / 2f) + dp(mLegend.getYOffset());
        Legend.LegendHorizontalAlignment h = mLegend.getHorizontalAlignment();
        Legend.LegendVerticalAlignment v = mLegend.getVerticalAlignment();
        boolean besideChart = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL
                ? h != Legend.LegendHorizontalAlignment.CENTER
                : v == Legend.LegendVerticalAlignment.CENTER;
        if (besideChart) {
            if (h == Legend.LegendHorizontalAlignment.LEFT) {
                reserve[0] = width;
            } else if (h == Legend.LegendHorizontalAlignment.RIGHT) {
                reserve[2] = width;
            }
        } else if (v == Legend.LegendVerticalAlignment.TOP) {
            reserve[1] = height;
        } else if (v == Legend.LegendVerticalAlignment.BOTTOM) {
            reserve[3] = height;
        }
        return reserve;
    }

    /** Draws the legend: a colour square and the label for each entry. */
    protected void drawLegend(Canvas canvas) {
        LegendLayout lay = layoutLegend();
        if (lay == null) {
            return;
        }
        float originX;
        switch (mLegend.getHorizontalAlignment()) {
            case RIGHT:
                originX = getWidth() - dp(mLegend.getXOffset()) - lay.width;
                break;
            case CENTER:
                originX = (getWidth() - lay.width) / 2f;
                break;
            default:
                originX = dp(mLegend.getXOffset());
                break;
        }
        float originY;
        switch (mLegend.getVerticalAlignment()) {
            case BOTTOM:
                originY = getHeight() - dp(mLegend.getYOffset()) - lay.height;
                break;
            case CENTER:
                originY = (getHeight() - lay.height) / 2f;
                break;
            default:
                originY = dp(mLegend.getYOffset());
                break;
        }
        for (int i = 0; i < lay.labels.size(); i++) {
            float left = originX + lay.x[i];
            float top = originY + lay.y[i];
            float formTop = top + (lay.lineHeight - lay.formSize) / 2f;
            mLegendFormPaint.setColor(lay.colors.get(i));
            canvas.drawRect(left, formTop, left + lay.formSize, formTop + lay.formSize, mLegendFormPaint);
            String label = lay.labels.get(i);
            if (!label.isEmpty()) {
                canvas.drawText(label, left + lay.formSize + lay.formToText, top + lay.baselineShift, mLegendLabelPaint);
            }
        }
    }
}
