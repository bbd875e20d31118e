/*
 * Draws a read-only row of stars from a fractional mark. The constructor reads sizes and colours,
 * with dp defaults that attributes can override. onMeasure asks for the row plus padding, and
 * onDraw paints each star empty, then paints it again in the fill colour clipped to the filled
 * fraction. buildStar rewrites the single shared mStarPath, so it must run before each star is
 * drawn. setStarMark stores the clamped mark and redraws.
 */
package com.valvidex.hiwork.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valvidex.hiwork.R;

/**
 * 星级评分条（只读）
 * <p>
 * Draws starBarCount stars (default 5) in a row and fills them up to the mark, fractions included:
 * setStarMark(3.5f) fills three stars and half of the fourth. Marks are clamped to 0..count.
 * Attributes: starBarCount, starBarSize, starBarSpacing, starBarFillColor, starBarEmptyColor,
 * starBarMark.
 */
public class StarBar extends View {

    private int mStarCount = 5;
    private float mStarSize;
    private float mSpacing;
    /**
     * clamp keeps this within 0..mStarCount, both in the constructor and in setStarMark.
     */
    private float mStarMark = 0f;
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mStarSize = 16 * density;
        mSpacing = 4 * density;
        int fillColor = ContextCompat.getColor(context, R.color.utils_star_fill);
        int emptyColor = ContextCompat.getColor(context, R.color.utils_star_empty);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StarBar);
            // Forces at least one star, so the clamp range and the width formula never go below
            // one star.
            mStarCount = Math.max(1, a.getInt(R.styleable.StarBar_starBarCount, mStarCount));
            mStarSize = a.getDimension(R.styleable.StarBar_starBarSize, mStarSize);
            mSpacing = a.getDimension(R.styleable.StarBar_starBarSpacing, mSpacing);
            fillColor = a.getColor(R.styleable.StarBar_starBarFillColor, fillColor);
            emptyColor = a.getColor(R.styleable.StarBar_starBarEmptyColor, emptyColor);
            mStarMark = a.getFloat(R.styleable.StarBar_starBarMark, mStarMark);
            a.recycle();
        }
        mFillPaint.setColor(fillColor);
        mFillPaint.setStyle(Paint.Style.FILL);
        mEmptyPaint.setColor(emptyColor);
        mEmptyPaint.setStyle(Paint.Style.FILL);
        // The mark is clamped only after the count is read, since the count is its upper bound.
        mStarMark = clamp(mStarMark);
    }

    /**
     * 设置分值（可带小数）
     */
    public void setStarMark(float mark) {
        mStarMark = clamp(mark);
        invalidate();
    }

    private float clamp(float mark) {
        // NaN and negative marks become 0. Example with 5 stars: 7 becomes 5 and -1 becomes 0.
        if (Float.isNaN(mark) || mark < 0) {
            return 0f;
        }
        return Math.min(mark, mStarCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 5 stars of 16 dp with 4 dp gaps at density 2 need 5 * 32 + 4 * 8 = 192 px, plus
        // padding.
        int width = (int) Math.ceil(mStarCount * mStarSize + (mStarCount - 1) * mSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(mStarSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centres the stars vertically when the view is taller than a star; in a shorter view they
        // start at the top padding.
        float top = getPaddingTop() + Math.max(0, (getHeight() - getPaddingTop() - getPaddingBottom() - mStarSize) / 2f);
        for (int i = 0; i < mStarCount; i++) {
            float left = getPaddingLeft() + i * (mStarSize + mSpacing);
            buildStar(left, top, mStarSize);
            canvas.drawPath(mStarPath, mEmptyPaint);
            // This is the fraction of star i to fill. A mark of 3.5 gives 1 for stars 0 to 2, 0.5
            // for star 3 and 0 for star 4.
            float fill = Math.max(0f, Math.min(1f, mStarMark - i));
            if (fill > 0f) {
                canvas.save();
                // The clip shows only the left part of the fill, so half a star is filled on its
                // left half. save and restore remove the clip before the next star is drawn.
                canvas.clipRect(left, top, left + mStarSize * fill, top + mStarSize);
                canvas.drawPath(mStarPath, mFillPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Five-pointed star inside the square (left, top, size).
     */
    private void buildStar(float left, float top, float size) {
        mStarPath.reset();
        float cx = left + size / 2f;
        // The centre sits 5% of the size below the square's middle. With points at radius size /
        // 2, the top point then lies 5% below the square's top, and the lower points stay inside
        // the square.
        float cy = top + size / 2f + size * 0.05f;
        float outer = size / 2f;
        // Inner vertices at 40% of the outer radius set how slim the points are.
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            // Places ten vertices 36 degrees apart, starting straight up at -90 degrees; even k
            // are the points and odd k the notches between them.
            double angle = Math.toRadians(-90 + k * 36);
            float r = (k % 2 == 0) ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }
}
