package com.valvidex.hiwork.widget.gesture_password;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码的九宫格与连线
 * <p>
 * Draws the 3 x 3 points in a square and the line the finger draws through them. Points are
 * numbered 1..9 row by row; the drawn code is the numbers of the touched points in touch order,
 * e.g. "1235". Each point counts once, and passing straight over an untouched point (1 → 3 over
 * 2) adds it too. When the finger lifts: in verify mode the code's digest is compared with the
 * password — equal calls checkedSuccess, different turns the path red and calls checkedFail; in
 * input mode onGestureCodeInput(code) is called. The path stays until clearDrawlineState; while a
 * delayed clear is pending, touches are ignored.
 */
public class GestureDrawline extends View {

    /**
     * 手势输入回调
     */
    public interface GestureCallBack {
        /**
         * 输入模式下，抬手后得到的手势码
         */
        void onGestureCodeInput(String inputCode);

        /**
         * 验证模式下，手势码与密码一致
         */
        void checkedSuccess();

        /**
         * 验证模式下，手势码与密码不一致
         */
        void checkedFail();
    }

    private static final int POINT_COUNT = 9;

    private final boolean mIsVerify;
    private final String mPassword;
    private final GestureCallBack mCallBack;

    private final int[] mStates = new int[POINT_COUNT];
    private final float[] mCenterX = new float[POINT_COUNT];
    private final float[] mCenterY = new float[POINT_COUNT];
    private final List<Integer> mSelected = new ArrayList<>();
    private float mRadius;
    private float mTouchX;
    private float mTouchY;
    private boolean mTracking;
    private boolean mClearPending;
    private boolean mFinished;

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mNormalColor;
    private final int mSelectedColor;
    private final int mWrongColor;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mClearTask = new Runnable() {
        @Override
        public void run() {
            mClearPending = false;
            reset();
        }
    };

    public GestureDrawline(Context context, AttributeSet attrs) {
        this(context, false, "", null, attrs);
    }

    /**
     * @param isVerify true to compare the drawn code's digest with password
     * @param password the stored digest (verify mode), or a code stored as plain points before
     * @param callBack receives the result when the finger lifts; may be null
     */
    public GestureDrawline(Context context, boolean isVerify, String password, GestureCallBack callBack) {
        this(context, isVerify, password, callBack, null);
    }

    private GestureDrawline(Context context, boolean isVerify, String password, GestureCallBack callBack, AttributeSet attrs) {
        super(context, attrs);
        mIsVerify = isVerify;
        mPassword = password == null ? "" : password;
        mCallBack = callBack;
        mNormalColor = ContextCompat.getColor(context, R.color.utils_gesture_normal);
        mSelectedColor = ContextCompat.getColor(context, R.color.utils_theme_blue);
        mWrongColor = ContextCompat.getColor(context, R.color.utils_gesture_wrong);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
        for (int i = 0; i < POINT_COUNT; i++) {
            mStates[i] = Constant.POINT_STATE_NORMAL;
        }
    }

    /**
     * Clears the drawn path after delayTime milliseconds (0: at once); until then touches are
     * ignored.
     */
    public void clearDrawlineState(long delayTime) {
        mHandler.removeCallbacks(mClearTask);
        if (delayTime <= 0) {
            mClearPending = false;
            reset();
        } else {
            mClearPending = true;
            mHandler.postDelayed(mClearTask, delayTime);
        }
    }

    private void reset() {
        mSelected.clear();
        mTracking = false;
        mFinished = false;
        for (int i = 0; i < POINT_COUNT; i++) {
            mStates[i] = Constant.POINT_STATE_NORMAL;
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mClearTask);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float side = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float cell = side / 3f;
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - side) / 2f;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - side) / 2f;
        for (int i = 0; i < POINT_COUNT; i++) {
            mCenterX[i] = left + cell * (i % 3 + 0.5f);
            mCenterY[i] = top + cell * (i / 3 + 0.5f);
        }
        mRadius = cell * 0.28f;
        mCirclePaint.setStrokeWidth(Math.max(2f, cell * 0.025f));
        mLinePaint.setStrokeWidth(Math.max(3f, cell * 0.04f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean wrong = false;
        for (int index : mSelected) {
            if (mStates[index] == Constant.POINT_STATE_WRONG) {
                wrong = true;
                break;
            }
        }
        // lines first, so the points are drawn over them
        if (!mSelected.isEmpty()) {
            mLinePaint.setColor(wrong ? mWrongColor : mSelectedColor);
            for (int i = 1; i < mSelected.size(); i++) {
                int a = mSelected.get(i - 1);
                int b = mSelected.get(i);
                canvas.drawLine(mCenterX[a], mCenterY[a], mCenterX[b], mCenterY[b], mLinePaint);
            }
            if (mTracking) {
                int last = mSelected.get(mSelected.size() - 1);
                canvas.drawLine(mCenterX[last], mCenterY[last], mTouchX, mTouchY, mLinePaint);
            }
        }
        for (int i = 0; i < POINT_COUNT; i++) {
            int color;
            if (mStates[i] == Constant.POINT_STATE_WRONG) {
                color = mWrongColor;
            } else if (mStates[i] == Constant.POINT_STATE_SELECTED) {
                color = mSelectedColor;
            } else {
                color = mNormalColor;
            }
            // hide the line inside the ring
            mCirclePaint.setStyle(Paint.Style.FILL);
            mCirclePaint.setColor(0xFFFFFFFF);
            canvas.drawCircle(mCenterX[i], mCenterY[i], mRadius, mCirclePaint);
            mCirclePaint.setStyle(Paint.Style.STROKE);
            mCirclePaint.setColor(color);
            canvas.drawCircle(mCenterX[i], mCenterY[i], mRadius, mCirclePaint);
            if (mStates[i] != Constant.POINT_STATE_NORMAL) {
                mCirclePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(mCenterX[i], mCenterY[i], mRadius * 0.35f, mCirclePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mClearPending || !isEnabled()) {
            return true;
        }
        mTouchX = event.getX();
        mTouchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mFinished) {
                    // the caller did not clear the last path; a new gesture replaces it
                    reset();
                }
                mTracking = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                selectAt(mTouchX, mTouchY);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mTracking) {
                    selectAt(mTouchX, mTouchY);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTracking) {
                    mTracking = false;
                    finishGesture(event.getActionMasked() == MotionEvent.ACTION_CANCEL);
                }
                return true;
            default:
                return true;
        }
    }

    private void selectAt(float x, float y) {
        float hit = mRadius * 1.3f;
        for (int i = 0; i < POINT_COUNT; i++) {
            float dx = x - mCenterX[i];
            float dy = y - mCenterY[i];
            if (dx * dx + dy * dy <= hit * hit && !mSelected.contains(i)) {
                if (!mSelected.isEmpty()) {
                    int last = mSelected.get(mSelected.size() - 1);
                    int middle = middleOf(last, i);
                    if (middle >= 0 && !mSelected.contains(middle)) {
                        select(middle);
                    }
                }
                select(i);
                return;
            }
        }
    }

    private void select(int index) {
        mSelected.add(index);
        mStates[index] = Constant.POINT_STATE_SELECTED;
    }

    /**
     * The point halfway between a and b on the grid (1 and 3 give 2, 1 and 9 give 5), or -1.
     */
    private static int middleOf(int a, int b) {
        int rowSum = a / 3 + b / 3;
        int columnSum = a % 3 + b % 3;
        if (rowSum % 2 != 0 || columnSum % 2 != 0) {
            return -1;
        }
        int middle = (rowSum / 2) * 3 + columnSum / 2;
        return (middle == a || middle == b) ? -1 : middle;
    }

    private void finishGesture(boolean cancelled) {
        if (mSelected.isEmpty() || cancelled) {
            reset();
            return;
        }
        mFinished = true;
        StringBuilder code = new StringBuilder();
        for (int index : mSelected) {
            code.append(index + 1);
        }
        String inputCode = code.toString();
        if (mIsVerify) {
            // mPassword is the stored digest; a lock stored as plain points before still matches.
            if (AppUtils.gestureHash(inputCode).equals(mPassword) || inputCode.equals(mPassword)) {
                invalidate();
                if (mCallBack != null) {
                    mCallBack.checkedSuccess();
                }
            } else {
                for (int index : mSelected) {
                    mStates[index] = Constant.POINT_STATE_WRONG;
                }
                invalidate();
                if (mCallBack != null) {
                    mCallBack.checkedFail();
                }
            }
        } else {
            invalidate();
            if (mCallBack != null) {
                mCallBack.onGestureCodeInput(inputCode);
            }
        }
    }
}
