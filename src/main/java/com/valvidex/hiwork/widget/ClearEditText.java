/*
 * Adds a tap-to-clear icon to an edit text by putting the icon into the right compound drawable
 * slot or taking it out. init resolves the icon once into mClearDrawable and registers the view as
 * its own focus listener. Focus changes, text changes and setEnabled then each recompute whether
 * the icon shows, from mHasFocus and the current length. onTouchEvent treats a finger lifted
 * inside the right drawable's column as a clear. A focus listener the caller sets is stored and
 * called after the icon has been updated.
 */
package com.valvidex.hiwork.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * 带清除按钮的输入框
 * <p>
 * While the field has focus and holds text, a clear icon shows at its right end; tapping it empties
 * the field. The icon is the right (or end) drawable given in XML, or a grey round "×" drawn by
 * the view itself.
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener {

    /**
     * Null until init runs; onTextChanged and setEnabled rely on that to skip icon updates during
     * construction.
     */
    private Drawable mClearDrawable;
    /**
     * Focus as last reported to onFocusChange, read by the text and enabled handlers.
     */
    private boolean mHasFocus;
    /**
     * The caller's focus listener, called from onFocusChange after the icon has been updated.
     */
    private OnFocusChangeListener mExternalFocusListener;

    public ClearEditText(@NonNull Context context) {
        this(context, null);
    }

    public ClearEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Relative drawables are read first so a drawableEnd from XML is found; otherwise the
        // plain right drawable is used.
        Drawable[] drawables = getCompoundDrawablesRelative();
        mClearDrawable = drawables[2] != null ? drawables[2] : getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            // 18 dp rounded to whole pixels; at density 3 this gives 54 px.
            int size = (int) (18 * getResources().getDisplayMetrics().density + 0.5f);
            mClearDrawable = new ClearDrawable(size);
        }
        // Bounds are needed because setCompoundDrawables draws a drawable with the bounds it
        // already has.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        // Uses super because the override below only stores the listener instead of registering
        // it.
        super.setOnFocusChangeListener(this);
    }

    /**
     * Keeps the clear icon's own focus handling and also calls l.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        mExternalFocusListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only while a right drawable is present, which setClearIconVisible sets only while
        // the icon should show.
        if (event.getAction() == MotionEvent.ACTION_UP && isEnabled() && getCompoundDrawables()[2] != null) {
            // The right drawable sits between the total right padding and the plain right padding.
            // Example: width 600, total right padding 80 and right padding 20 make x from 520 to
            // 580 a hit.
            int iconLeft = getWidth() - getTotalPaddingRight();
            int iconRight = getWidth() - getPaddingRight();
            if (event.getX() >= iconLeft && event.getX() <= iconRight) {
                // Clearing triggers onTextChanged, which hides the icon; returning true keeps the
                // tap from also moving the cursor.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        mHasFocus = hasFocus;
        setClearIconVisible(hasFocus && length() > 0);
        if (mExternalFocusListener != null) {
            mExternalFocusListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called from the TextView constructor, before the icon exists.
        if (mClearDrawable != null && mHasFocus) {
            setClearIconVisible(text.length() > 0);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (mClearDrawable != null) {
            // Disabling hides the icon even with focus and text; enabling again shows it only if
            // both still hold.
            setClearIconVisible(enabled && mHasFocus && length() > 0);
        }
    }

    private void setClearIconVisible(boolean visible) {
        // Keeps the left, top and bottom drawables and changes only the right one.
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    /**
     * Grey circle with a white cross.
     */
    private static class ClearDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mSize;

        ClearDrawable(int size) {
            mSize = size;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            // Radius is half the smaller side, so the circle fits bounds that are not square.
            float r = Math.min(b.width(), b.height()) / 2f;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFFBDBDBD);
            canvas.drawCircle(cx, cy, r, mPaint);
            mPaint.setColor(0xFFFFFFFF);
            // Example: a 54 px icon gives radius 27, a stroke of 6 px and cross arms reaching 10.8
            // px from the centre on each axis.
            mPaint.setStrokeWidth(r / 4.5f);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            float d = r * 0.4f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, mPaint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, mPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return mSize;
        }

        @Override
        public int getIntrinsicHeight() {
            return mSize;
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners outside the circle stay transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
