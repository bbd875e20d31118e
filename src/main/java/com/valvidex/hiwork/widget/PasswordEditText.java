/*
 * Adds a drawn eye icon as the right compound drawable of an edit text. A tap that lifts over the
 * icon toggles the text between masked and plain. mPasswordVisible holds that state, and
 * applyVisibility pushes it into both the transformation method and the eye drawing, then moves
 * the cursor to the end, so every change goes through it. EyeDrawable draws the icon from shapes
 * sized in dp, so no image resource is used.
 */
package com.valvidex.hiwork.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * 密码输入框
 * <p>
 * Starts with the password hidden; an eye icon at the right end switches between hidden and shown
 * text (the eye is crossed out while the text is hidden). The cursor stays at the end.
 */
public class PasswordEditText extends AppCompatEditText {

    private EyeDrawable mEyeDrawable;
    private boolean mPasswordVisible = false;

    public PasswordEditText(@NonNull Context context) {
        this(context, null);
    }

    public PasswordEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passing the platform editTextStyle keeps the standard edit text styling, which a default
        // style of 0 would drop.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The 20 dp size is rounded to pixels. Bounds must be set because setCompoundDrawables,
        // unlike the WithIntrinsicBounds variant, uses the drawable's current bounds.
        int size = (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
        mEyeDrawable = new EyeDrawable(size);
        mEyeDrawable.setBounds(0, 0, size, size);
        Drawable[] drawables = getCompoundDrawables();
        // Keeps any left, top and bottom drawables from the layout and puts the eye at the right
        // end.
        setCompoundDrawables(drawables[0], drawables[1], mEyeDrawable, drawables[3]);
        // Adds an 8 dp gap before the icon only if no gap was set.
        if (getCompoundDrawablePadding() == 0) {
            setCompoundDrawablePadding((int) (8 * getResources().getDisplayMetrics().density));
        }
        applyVisibility();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift is tested, so a press that starts elsewhere and ends on the icon also
        // toggles; a disabled field never toggles.
        if (event.getAction() == MotionEvent.ACTION_UP && isEnabled()) {
            // The icon area runs from the start of the total right padding (padding, gap and
            // drawable) to the plain right padding. Example: width 600, padding 24, gap 21 and
            // icon 53 give the area 502 to 576, with the gap included.
            int iconLeft = getWidth() - getTotalPaddingRight();
            int iconRight = getWidth() - getPaddingRight();
            if (event.getX() >= iconLeft && event.getX() <= iconRight) {
                mPasswordVisible = !mPasswordVisible;
                applyVisibility();
                // The lift is not passed on, so the base edit text does not also handle it as a
                // tap in the text.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void applyVisibility() {
        // HideReturnsTransformationMethod shows the characters as typed, while
        // PasswordTransformationMethod masks them.
        setTransformationMethod(mPasswordVisible
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        mEyeDrawable.setOpen(mPasswordVisible);
        // Puts the cursor after the last character after each switch; the null check guards a
        // missing text.
        if (getText() != null) {
            setSelection(getText().length());
        }
    }

    /**
     * An eye outline with a pupil; crossed out when closed.
     */
    private static class EyeDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mSize;
        private boolean mOpen;

        EyeDrawable(int size) {
            mSize = size;
            // Round caps give the cross line rounded ends.
            mPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        void setOpen(boolean open) {
            mOpen = open;
            invalidateSelf();
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect b = getBounds();
            float w = b.width();
            float h = b.height();
            // The stroke scales with the icon but is at least 1.5 px. Example: a 53 px icon gets a
            // stroke of about 4.4 px.
            float stroke = Math.max(1.5f, w / 12f);
            mPaint.setColor(mOpen ? 0xFF1E88E5 : 0xFF9E9E9E);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
            // The oval is inset by one stroke width at the sides and fills the middle half of the
            // height.
            RectF eye = new RectF(b.left + stroke, b.top + h * 0.25f, b.right - stroke, b.bottom - h * 0.25f);
            canvas.drawOval(eye, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            // The pupil is a filled circle with a radius of 14% of the height.
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), h * 0.14f, mPaint);
            if (!mOpen) {
                mPaint.setStyle(Paint.Style.STROKE);
                // The cross line runs from lower left to upper right, inset 15% on every side.
                canvas.drawLine(b.left + w * 0.15f, b.bottom - h * 0.15f, b.right - w * 0.15f, b.top + h * 0.15f, mPaint);
            }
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
            // Reported as translucent because the icon covers only part of its square.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
