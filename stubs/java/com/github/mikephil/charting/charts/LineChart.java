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

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Line chart: each data set's points joined by straight lines or horizontal bezier curves,
 * with point circles, optional fill down to the axis minimum, value labels and icons.
 * Entries are joined in list order.
 */
public class LineChart extends BarLineChartBase<LineData> {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
        initPaints();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mFillPaint.setStyle(Paint.Style.FILL);
    }

    /** Pixel positions of the first count entries. */
    private float[] pixels(ILineDataSet set, int count) {
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            pts[i * 2] = e.getX();
            pts[i * 2 + 1] = phaseY(e.getY());
        }
        mLeftAxisTransformer.pointValuesToPixel(pts);
        return pts;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            int count = getDrawnCount(set.getEntryCount());
            if (count == 0) {
                continue;
            }
            float[] pts = pixels(set, count);
            Path line = new Path();
            line.moveTo(pts[0], pts[1]);
            for (int i = 1; i < count; i++) {
                float x = pts[i * 2];
                float y = pts[i * 2 + 1];
                // Only HORIZONTAL_BEZIER bends the path here; every other mode is joined by
                // straight segments, whereas MPAndroidChart draws CUBIC_BEZIER as smoothed curves
                // and STEPPED as steps.
                if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float prevX = pts[i * 2 - 2];
                    float prevY = pts[i * 2 - 1];
                    float midX = (prevX + x) / 2f;
                    line.cubicTo(midX, prevY, midX, y, x, y);
                } else {
                    line.lineTo(x, y);
                }
            }
            if (set.isDrawFilledEnabled() && count > 1) {
                drawFill(canvas, set, line, pts, count);
            }
            if (set.getLineWidth() > 0f && count > 1) {
                mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
                mLinePaint.setColor(set.getColor());
                canvas.drawPath(line, mLinePaint);
            }
            float radius = dp(set.getCircleRadius());
            for (int i = 0; i < count; i++) {
                float x = pts[i * 2];
                float y = pts[i * 2 + 1];
                if (radius > 0f) {
                    mCirclePaint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, radius, mCirclePaint);
                    // The hole is always white and half the circle radius here, and one circle
                    // colour serves all points; MPAndroidChart uses the set's circle hole colour,
                    // hole radius and per-entry circle colours.
                    if (set.isDrawCircleHoleEnabled()) {
                        mCirclePaint.setColor(Color.WHITE);
                        canvas.drawCircle(x, y, radius / 2f, mCirclePaint);
                    }
                }
                if (set.isDrawIconsEnabled()) {
                    drawIcon(canvas, set, set.getEntryForIndex(i).getIcon(), x, y);
                }
            }
        }
    }

    private void drawFill(Canvas canvas, ILineDataSet set, Path line, float[] pts, int count) {
        float[] base = {0f, mAxisLeft.mAxisMinimum};
        mLeftAxisTransformer.pointValuesToPixel(base);
        Path fill = new Path(line);
        fill.lineTo(pts[(count - 1) * 2], base[1]);
        fill.lineTo(pts[0], base[1]);
        fill.close();
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            int saveId = canvas.save();
            canvas.clipPath(fill);
            drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                    (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
            drawable.draw(canvas);
            canvas.restoreToCount(saveId);
        } else {
            mFillPaint.setColor(set.getFillColor());
            mFillPaint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, mFillPaint);
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            int count = getDrawnCount(set.getEntryCount());
            if (count == 0) {
                continue;
            }
            float[] pts = pixels(set, count);
            float lift = dp(set.getCircleRadius()) + dp(4f);
            for (int i = 0; i < count; i++) {
                if (!isInContentX(pts[i * 2])) {
                    continue;
                }
                drawValueText(canvas, set, set.getEntryForIndex(i), pts[i * 2], pts[i * 2 + 1] - lift);
            }
        }
    }

    @Override
    protected void drawHighlighted(Canvas canvas, Highlight h) {
        ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        if (set == null || !set.isDrawHighlightIndicatorsEnabled()) {
            return;
        }
        float[] pts = {h.getX(), phaseY(h.getY())};
        mLeftAxisTransformer.pointValuesToPixel(pts);
        // Both crosshair lines are always drawn with the chart's shared highlight paint;
        // MPAndroidChart applies the set's highlight colour and line width and can switch the
        // vertical and horizontal lines off separately.
        canvas.drawLine(pts[0], mViewPortHandler.contentTop(), pts[0], mViewPortHandler.contentBottom(), mHighlightPaint);
        canvas.drawLine(mViewPortHandler.contentLeft(), pts[1], mViewPortHandler.contentRight(), pts[1], mHighlightPaint);
    }
}
