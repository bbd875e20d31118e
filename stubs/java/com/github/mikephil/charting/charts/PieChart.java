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
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * Pie chart: one slice per entry of the single data set, in the set's colours, with an
 * optional hole and translucent ring in the middle, value and label text on the slices and
 * a legend entry per slice. Dragging turns the pie (with a fling that slows down by the
 * drag deceleration coefficient); a tap selects the slice under it, which then moves out by
 * the set's selection shift. Highlight x is the slice index.
 */
public class PieChart extends Chart<PieData> {

    private boolean mUsePercentValues = false;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawCenterText = true;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;

    private final RectF mCircleBox = new RectF();
    private float mCenterX;
    private float mCenterY;
    private float mRadius;

    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEntryLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Spin speed in degrees per second, from the last drag and while flinging. */
    private float mAngularVelocity = 0f;
    private long mLastDragTime = 0L;
    private long mLastFlingFrame = 0L;
    private final Runnable mFlingStep = new Runnable() {
        @Override
        public void run() {
            long now = android.os.SystemClock.uptimeMillis();
            float seconds = (now - mLastFlingFrame) / 1000f;
            mLastFlingFrame = now;
            mRotationAngle = normalize(mRotationAngle + mAngularVelocity * seconds);
            mAngularVelocity *= mDragDecelerationFrictionCoef;
            invalidate();
            if (Math.abs(mAngularVelocity) > 5f) {
                postOnAnimation(this);
            } else {
                mAngularVelocity = 0f;
            }
        }
    };

    public PieChart(Context context) {
        super(context);
        initPaints();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        mSlicePaint.setStyle(Paint.Style.FILL);
        mHolePaint.setStyle(Paint.Style.FILL);
        mEntryLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    // ---------------------------------------------------------------- settings

    /** Values are shown as percentages of the total (the formatter gets the percentage). */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** Colour of the translucent ring around the hole. */
    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    /** Alpha 0..255 of the translucent ring. */
    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /** Translucent ring radius in percent of the pie radius (drawn only when bigger than the hole). */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    /**
     * Whether a centre text is drawn. Stored only: this stand-in offers no way to set a centre
     * text (the app sets none), so there is nothing to draw.
     */
    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public boolean isDrawCenterTextEnabled() {
        return mDrawCenterText;
    }

    /** Angle in degrees (clockwise from 3 o'clock) where the first slice starts. */
    public void setRotationAngle(float angle) {
        mRotationAngle = normalize(angle);
        invalidate();
    }

    /** Whether dragging turns the pie. */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    /** Colour of the entry labels drawn on the slices. */
    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    /** Size in dp of the entry labels drawn on the slices. */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    // ---------------------------------------------------------------- layout

    @Override
    protected void calcMinMax() {
        mData.calcMinMax();
    }

    @Override
    protected void calculateOffsets() {
        float[] legend = getLegendReserve();
        mViewPortHandler.restrainViewPort(dp(mExtraLeftOffset) + legend[0], dp(mExtraTopOffset) + legend[1],
                dp(mExtraRightOffset) + legend[2], dp(mExtraBottomOffset) + legend[3]);
        PieDataSet set = mData.getDataSet();
        float shift = set != null ? dp(set.getSelectionShift()) : 0f;
        mCenterX = mViewPortHandler.getContentRect().centerX();
        mCenterY = mViewPortHandler.getContentRect().centerY();
        mRadius = Math.max(0f, Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentHeight()) / 2f - shift);
        mCircleBox.set(mCenterX - mRadius, mCenterY - mRadius, mCenterX + mRadius, mCenterY + mRadius);
    }

    @Override
    protected void collectLegendEntries(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSet();
        if (set == null) {
            return;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            labels.add(label != null ? label : "");
            colors.add(set.getColor(i));
        }
    }

    /** Sweep in degrees of every slice, scaled by the y animation. */
    private float[] sweeps(PieDataSet set) {
        float total = mData.getYValueSum();
        float[] sweeps = new float[set.getEntryCount()];
        for (int i = 0; i < sweeps.length; i++) {
            float value = Math.max(0f, set.getEntryForIndex(i).getY());
            sweeps[i] = total > 0f ? value / total * 360f * mPhaseY : 0f;
        }
        return sweeps;
    }

    private boolean isHighlighted(int index) {
        if (mIndicesToHighlight == null) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if ((int) h.getX() == index) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- drawing

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        if (set == null || set.getEntryCount() == 0 || mRadius <= 0f) {
            return;
        }
        float[] sweeps = sweeps(set);
        float shift = dp(set.getSelectionShift());
        float gap = set.getEntryCount() > 1 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / mRadius) : 0f;
        RectF box = new RectF();
        float angle = mRotationAngle;
        for (int i = 0; i < sweeps.length; i++) {
            float sliceGap = Math.min(gap, sweeps[i] / 2f);
            float sweep = sweeps[i] - sliceGap;
            if (sweep > 0f) {
                box.set(mCircleBox);
                if (isHighlighted(i)) {
                    double mid = Math.toRadians(angle + sweeps[i] / 2f);
                    box.offset((float) Math.cos(mid) * shift, (float) Math.sin(mid) * shift);
                }
                mSlicePaint.setColor(set.getColor(i));
                canvas.drawArc(box, angle + sliceGap / 2f, sweep, true, mSlicePaint);
            }
            angle += sweeps[i];
        }

        if (mDrawHole) {
            if (mTransparentCircleRadiusPercent > mHoleRadiusPercent) {
                mHolePaint.setColor(mTransparentCircleColor);
                mHolePaint.setAlpha(mTransparentCircleAlpha);
                canvas.drawCircle(mCenterX, mCenterY, mRadius * mTransparentCircleRadiusPercent / 100f, mHolePaint);
            }
            mHolePaint.setColor(mHoleColor);
            canvas.drawCircle(mCenterX, mCenterY, mRadius * mHoleRadiusPercent / 100f, mHolePaint);
        }

        drawSliceTexts(canvas, set, sweeps, shift);
    }

    private float textRadius() {
        float inner = mDrawHole ? mRadius * mHoleRadiusPercent / 100f : 0f;
        return (inner + mRadius) / 2f + (mDrawHole ? 0f : mRadius * 0.1f);
    }

    private void drawSliceTexts(Canvas canvas, PieDataSet set, float[] sweeps, float shift) {
        float total = mData.getYValueSum();
        mValuePaint.setTextSize(dp(set.getValueTextSize()));
        mValuePaint.setColor(set.getValueTextColor());
        mEntryLabelPaint.setTextSize(dp(mEntryLabelTextSize));
        mEntryLabelPaint.setColor(mEntryLabelColor);
        Paint.FontMetrics labelMetrics = mEntryLabelPaint.getFontMetrics();
        float labelHeight = labelMetrics.descent - labelMetrics.ascent;
        float radius = textRadius();
        float angle = mRotationAngle;
        for (int i = 0; i < sweeps.length; i++) {
            PieEntry e = set.getEntryForIndex(i);
            double mid = Math.toRadians(angle + sweeps[i] / 2f);
            float r = radius + (isHighlighted(i) ? shift : 0f);
            float x = mCenterX + (float) Math.cos(mid) * r;
            float y = mCenterY + (float) Math.sin(mid) * r;
            angle += sweeps[i];
            if (sweeps[i] <= 0f) {
                continue;
            }
            String label = e.getLabel();
            boolean hasLabel = label != null && !label.isEmpty();
            if (set.isDrawValuesEnabled()) {
                float value = mUsePercentValues && total > 0f ? e.getY() / total * 100f : e.getY();
                String text = set.getValueFormatter().getFormattedValue(value);
                if (text != null && !text.isEmpty()) {
                    canvas.drawText(text, x, hasLabel ? y : y + labelHeight / 3f, mValuePaint);
                }
            }
            if (hasLabel) {
                canvas.drawText(label, x, y + labelHeight, mEntryLabelPaint);
            }
            if (set.isDrawIconsEnabled()) {
                drawIcon(canvas, set.getIconsOffset(), e.getIcon(), x, y);
            }
        }
    }

    private void drawIcon(Canvas canvas, MPPointF offset, Drawable icon, float x, float y) {
        if (icon == null) {
            return;
        }
        int cx = (int) (x + dp(offset.x));
        int cy = (int) (y + dp(offset.y));
        int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) dp(16f);
        int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) dp(16f);
        icon.setBounds(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
        icon.draw(canvas);
    }

    // ---------------------------------------------------------------- selection and touch

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = mData.getDataSet();
        if (set == null || set.getEntryCount() == 0) {
            return null;
        }
        float distance = (float) Math.hypot(x - mCenterX, y - mCenterY);
        if (distance > mRadius + dp(set.getSelectionShift())) {
            return null;
        }
        if (mDrawHole && distance < mRadius * mHoleRadiusPercent / 100f) {
            return null;
        }
        float touchAngle = normalize(angleOf(x, y) - mRotationAngle);
        float[] sweeps = sweeps(set);
        float start = 0f;
        for (int i = 0; i < sweeps.length; i++) {
            if (touchAngle >= start && touchAngle < start + sweeps[i]) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
            start += sweeps[i];
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        PieDataSet set = mData.getDataSet();
        int index = (int) h.getX();
        if (set == null || index < 0 || index >= set.getEntryCount()) {
            return null;
        }
        float[] sweeps = sweeps(set);
        float angle = mRotationAngle;
        for (int i = 0; i < index; i++) {
            angle += sweeps[i];
        }
        double mid = Math.toRadians(angle + sweeps[index] / 2f);
        float r = textRadius() + dp(set.getSelectionShift());
        return new float[]{mCenterX + (float) Math.cos(mid) * r, mCenterY + (float) Math.sin(mid) * r};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTouchEnabled && mData != null) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                removeCallbacks(mFlingStep);
                mAngularVelocity = 0f;
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                    && mRotationEnabled
                    && event.getEventTime() - mLastDragTime < 100
                    && Math.abs(mAngularVelocity) > 30f) {
                mLastFlingFrame = android.os.SystemClock.uptimeMillis();
                postOnAnimation(mFlingStep);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDrag(MotionEvent current, float distanceX, float distanceY) {
        if (!mRotationEnabled) {
            return;
        }
        if (getParent() != null) {
            // The drag turns the pie; keep scrolling parents from taking it over.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        float before = angleOf(current.getX() + distanceX, current.getY() + distanceY);
        float after = angleOf(current.getX(), current.getY());
        float delta = after - before;
        if (delta > 180f) {
            delta -= 360f;
        } else if (delta < -180f) {
            delta += 360f;
        }
        long now = current.getEventTime();
        long elapsed = Math.max(1L, now - mLastDragTime);
        mAngularVelocity = elapsed < 100 ? delta / elapsed * 1000f : 0f;
        mLastDragTime = now;
        mRotationAngle = normalize(mRotationAngle + delta);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mFlingStep);
    }

    /** Angle in degrees of a pixel around the pie centre, clockwise from 3 o'clock. */
    private float angleOf(float x, float y) {
        return normalize((float) Math.toDegrees(Math.atan2(y - mCenterY, x - mCenterX)));
    }

    private static float normalize(float angle) {
        float a = angle % 360f;
        return a < 0f ? a + 360f : a;
    }
}
