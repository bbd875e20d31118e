package com.valvidex.hiwork.widget.gesture_password;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.valvidex.hiwork.base.Constant;

/**
 * 手势密码面板
 * <p>
 * Holds the 3 x 3 GestureDrawline as a square centred in its width; the square leaves
 * Constant.GESTURE_WIDTH_GAP dp of margin in all (split over both sides) and is never taller
 * than the room given. setParentView puts the panel into the activity's container. In verify mode
 * the drawn code's digest is compared with password (checkedSuccess / checkedFail); otherwise each
 * drawn code goes to onGestureCodeInput (the caller checks e.g. the minimum of four points).
 */
public class GestureContentView extends ViewGroup {

    private final GestureDrawline mGestureDrawline;

    /**
     * From XML: input mode without a callback.
     */
    public GestureContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDrawline = new GestureDrawline(context, false, "", null);
        addView(mGestureDrawline);
    }

    /**
     * @param isVerify true: compare the drawn code's digest with password; false: report each drawn code
     * @param password the stored gesture (verify mode): the digest AppUtils.gestureHash gives
     * @param callBack the result callback
     */
    public GestureContentView(Context context, boolean isVerify, String password, GestureDrawline.GestureCallBack callBack) {
        super(context);
        mGestureDrawline = new GestureDrawline(context, isVerify, password, callBack);
        addView(mGestureDrawline);
    }

    /**
     * Adds this panel to parent, filling it (a previous parent is left first).
     */
    public void setParentView(ViewGroup parent) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        parent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Clears the drawn path after delayTime milliseconds (0: at once), keeping it visible (red
     * after a failed check) until then.
     */
    public void clearDrawlineState(long delayTime) {
        mGestureDrawline.clearDrawlineState(delayTime);
    }

    private int squareSide(int width) {
        int gap = (int) (Constant.GESTURE_WIDTH_GAP * getResources().getDisplayMetrics().density + 0.5f);
        int side = width - gap;
        if (side < width / 2) {
            side = width * 3 / 4;
        }
        return side;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            widthSize = getResources().getDisplayMetrics().widthPixels;
        }
        int contentWidth = widthSize - getPaddingLeft() - getPaddingRight();
        int side = squareSide(contentWidth);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode != MeasureSpec.UNSPECIFIED) {
            side = Math.min(side, heightSize - getPaddingTop() - getPaddingBottom());
        }
        side = Math.max(side, 0);
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : side + getPaddingTop() + getPaddingBottom();
        int spec = MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY);
        mGestureDrawline.measure(spec, spec);
        setMeasuredDimension(widthSize, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int side = mGestureDrawline.getMeasuredWidth();
        int contentWidth = r - l - getPaddingLeft() - getPaddingRight();
        int contentHeight = b - t - getPaddingTop() - getPaddingBottom();
        int left = getPaddingLeft() + (contentWidth - side) / 2;
        int top = getPaddingTop() + Math.max(0, (contentHeight - side) / 2);
        mGestureDrawline.layout(left, top, left + side, top + side);
    }
}
