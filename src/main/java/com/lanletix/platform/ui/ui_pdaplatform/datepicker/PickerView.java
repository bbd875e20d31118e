package com.lanletix.platform.ui.ui_pdaplatform.datepicker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.lanletix.platform.ui.ui_pdaplatform.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel that shows a list of strings, five rows at a time, with the chosen one in the middle
 * row between two lines. Dragging or flinging moves through the list and it always comes to rest
 * on a whole row; a tap on a row above or below the middle moves to it. When a gesture ends on
 * another item, OnSelectListener.onSelect(this, text) is called. setSelected(int) moves without
 * calling it, so an owner can preset the wheel without its own handler running.
 * <p>
 * Used in layouts as &lt;com.lanletix.platform.ui.ui_pdaplatform.datepicker.PickerView&gt; with a
 * width and a height; a wrap_content height gives five rows of 40dp.
 */
public class PickerView extends View {

    /**
     * Rows shown at once: the selected row and two on each side.
     */
    private static final int VISIBLE_ROWS = 5;
    private static final float DEFAULT_ROW_HEIGHT_DP = 40f;
    private static final float SELECTED_TEXT_SP = 18f;
    private static final float NORMAL_TEXT_SP = 14f;
    /**
     * How far a fling carries, in rows per (row per second) of release speed.
     */
    private static final float FLING_FACTOR = 0.25f;
    private static final long SETTLE_DURATION = 200;
    private static final long START_ANIM_DURATION = 250;

    private final List<String> mDataList = new ArrayList<>();
    private int mSelectedIndex;
    /**
     * The index the owner last knew of: the one it set, or the last one reported to it.
     */
    private int mReportedIndex;
    /**
     * Scroll position in rows: 3.0 means item 3 sits in the middle, 3.4 that it has moved 0.4 of
     * a row up. Always within [0, size - 1] unless looping.
     */
    private float mPosition;

    private boolean mCanScroll = true;
    private boolean mCanScrollLoop = true;
    private boolean mCanShowAnim = true;
    private OnSelectListener mOnSelectListener;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mSelectedTextSize;
    private final float mNormalTextSize;
    private final int mSelectedColor;
    private final int mNormalColor;
    private float mRowHeight;

    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private ValueAnimator mScrollAnimator;
    private ValueAnimator mStartAnimator;
    /**
     * 0..1 while startAnim runs, 1 otherwise; fades and grows the text in.
     */
    private float mAnimFraction = 1f;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSelectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, SELECTED_TEXT_SP, getResources().getDisplayMetrics());
        mNormalTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, NORMAL_TEXT_SP, getResources().getDisplayMetrics());
        mRowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_ROW_HEIGHT_DP, getResources().getDisplayMetrics());
        mSelectedColor = ContextCompat.getColor(context, R.color.free_ui_picker_text_selected);
        mNormalColor = ContextCompat.getColor(context, R.color.free_ui_picker_text_normal);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(ContextCompat.getColor(context, R.color.free_ui_picker_line));
        mLinePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public interface OnSelectListener {
        /**
         * @param view     the wheel that changed
         * @param selected the text now in the middle row
         */
        void onSelect(View view, String selected);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    /**
     * Replaces the items (the list is copied). The selected index is kept when still in range,
     * else moved to the last item; a running scroll is stopped. No listener call.
     */
    public void setDataList(List<String> list) {
        stopScroll();
        mDataList.clear();
        if (list != null) mDataList.addAll(list);
        if (mSelectedIndex >= mDataList.size()) mSelectedIndex = Math.max(0, mDataList.size() - 1);
        mReportedIndex = mSelectedIndex;
        mPosition = mSelectedIndex;
        invalidate();
    }

    /**
     * Puts the item at index in the middle row, clamped to the list. No listener call.
     */
    public void setSelected(int index) {
        stopScroll();
        if (mDataList.isEmpty()) {
            mSelectedIndex = 0;
        } else {
            mSelectedIndex = Math.max(0, Math.min(index, mDataList.size() - 1));
        }
        mReportedIndex = mSelectedIndex;
        mPosition = mSelectedIndex;
        invalidate();
    }

    /**
     * Index of the item in the middle row (0 for an empty list).
     */
    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    /**
     * False makes the wheel ignore touches; it can still be moved with setSelected.
     */
    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    /**
     * True lets the wheel run on from the last item to the first and back. It only loops when the
     * list has more than five items, so no item is ever shown twice at once.
     */
    public void setCanScrollLoop(boolean canLoop) {
        mCanScrollLoop = canLoop;
        invalidate();
    }

    /**
     * True lets startAnim fade the items in; false makes startAnim do nothing.
     */
    public void setCanShowAnim(boolean canShowAnim) {
        mCanShowAnim = canShowAnim;
    }

    /**
     * Fades and grows the items in over 250 ms, to mark that the list was just refilled. Does
     * nothing when setCanShowAnim(false) was called.
     */
    public void startAnim() {
        if (!mCanShowAnim) return;
        if (mStartAnimator != null) mStartAnimator.cancel();
        mStartAnimator = ValueAnimator.ofFloat(0f, 1f);
        mStartAnimator.setDuration(START_ANIM_DURATION);
        mStartAnimator.setInterpolator(new DecelerateInterpolator());
        mStartAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAnimFraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mStartAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimFraction = 1f;
                invalidate();
            }
        });
        mStartAnimator.start();
    }

    /**
     * Stops the animations and drops the listener; call when the owner is destroyed.
     */
    public void onDestroy() {
        stopScroll();
        if (mStartAnimator != null) {
            mStartAnimator.cancel();
            mStartAnimator = null;
        }
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        mOnSelectListener = null;
    }

    private boolean isLooping() {
        return mCanScrollLoop && mDataList.size() > VISIBLE_ROWS;
    }

    private int wrap(int index) {
        int size = mDataList.size();
        int r = index % size;
        return r < 0 ? r + size : r;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) (mRowHeight * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        int height = resolveSize(defaultHeight, heightMeasureSpec);
        int defaultWidth = (int) (mSelectedTextSize * 4) + getPaddingLeft() + getPaddingRight();
        int width = resolveSize(defaultWidth, widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int contentHeight = h - getPaddingTop() - getPaddingBottom();
        if (contentHeight > 0) mRowHeight = contentHeight / (float) VISIBLE_ROWS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;

        // Lines above and below the middle row.
        canvas.drawLine(getPaddingLeft(), centerY - mRowHeight / 2f, getWidth() - getPaddingRight(), centerY - mRowHeight / 2f, mLinePaint);
        canvas.drawLine(getPaddingLeft(), centerY + mRowHeight / 2f, getWidth() - getPaddingRight(), centerY + mRowHeight / 2f, mLinePaint);

        if (mDataList.isEmpty()) return;
        int base = Math.round(mPosition);
        float frac = mPosition - base;
        int half = VISIBLE_ROWS / 2 + 1;
        boolean looping = isLooping();
        for (int i = -half; i <= half; i++) {
            int index = base + i;
            if (looping) {
                index = wrap(index);
            } else if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            float offsetRows = i - frac;
            float distance = Math.min(Math.abs(offsetRows) / (VISIBLE_ROWS / 2f), 1f);
            // Size and colour ease from the middle row out to the edge rows.
            float size = mSelectedTextSize - (mSelectedTextSize - mNormalTextSize) * distance;
            mTextPaint.setTextSize(size * (0.8f + 0.2f * mAnimFraction));
            mTextPaint.setColor(Math.abs(offsetRows) < 0.5f ? mSelectedColor : mNormalColor);
            mTextPaint.setAlpha((int) (255 * (1f - 0.6f * distance) * mAnimFraction));
            float y = centerY + offsetRows * mRowHeight;
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float baseline = y - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mDataList.get(index), centerX, baseline, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mCanScroll || !isEnabled() || mDataList.size() < 2) {
            return super.onTouchEvent(event);
        }
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A running scroll stops where it is; the drag goes on from there.
                stopScroll();
                if (isLooping()) mPosition = wrap((int) Math.floor(mPosition)) + (mPosition - (float) Math.floor(mPosition));
                mDownY = mLastY = event.getY();
                mDragging = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) mDragging = true;
                if (mDragging) {
                    moveTo(mPosition - (y - mLastY) / mRowHeight);
                    invalidate();
                }
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocity = mVelocityTracker.getYVelocity();
                    float target = Math.abs(velocity) > mMinFlingVelocity
                            ? mPosition - velocity / mRowHeight * FLING_FACTOR
                            : mPosition;
                    scrollToRow(Math.round(target));
                } else {
                    // A tap: move to the row that was touched.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    int rows = Math.round((event.getY() - centerY) / mRowHeight);
                    scrollToRow(Math.round(mPosition) + rows);
                    performClick();
                }
                releaseVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                scrollToRow(Math.round(mPosition));
                releaseVelocityTracker();
                return true;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        mDragging = false;
    }

    /**
     * Sets the position, clamped to the ends when not looping.
     */
    private void moveTo(float position) {
        if (isLooping()) {
            mPosition = position;
        } else {
            mPosition = Math.max(0f, Math.min(position, mDataList.size() - 1));
        }
    }

    /**
     * Animates to a whole row, then selects it and reports it if it changed.
     */
    private void scrollToRow(int row) {
        stopScroll();
        final int targetRow = isLooping() ? row : Math.max(0, Math.min(row, mDataList.size() - 1));
        float distance = Math.abs(targetRow - mPosition);
        long duration = (long) (SETTLE_DURATION * Math.min(Math.max(distance, 1f), 6f) / 2f + SETTLE_DURATION / 2f);
        mScrollAnimator = ValueAnimator.ofFloat(mPosition, targetRow);
        mScrollAnimator.setDuration(duration);
        mScrollAnimator.setInterpolator(new DecelerateInterpolator());
        mScrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPosition = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mScrollAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) return;
                settle(targetRow);
            }
        });
        mScrollAnimator.start();
    }

    private void settle(int row) {
        if (mDataList.isEmpty()) return;
        int index = isLooping() ? wrap(row) : Math.max(0, Math.min(row, mDataList.size() - 1));
        boolean changed = index != mReportedIndex;
        mSelectedIndex = index;
        mReportedIndex = index;
        mPosition = index;
        invalidate();
        if (changed && mOnSelectListener != null) {
            mOnSelectListener.onSelect(this, mDataList.get(index));
        }
    }

    /**
     * Cancels a running scroll where it is, without a listener call.
     */
    private void stopScroll() {
        if (mScrollAnimator != null) {
            ValueAnimator animator = mScrollAnimator;
            mScrollAnimator = null;
            animator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mScrollAnimator != null) {
            // Finish the move at once so the selection is not left between rows.
            ValueAnimator animator = mScrollAnimator;
            mScrollAnimator = null;
            animator.end();
        }
    }
}
