/*
 * Keeps a view's height equal to the bottom edge of the window's visible frame, so its content
 * sits above the soft keyboard. assistActivity attaches a global layout listener, and only that
 * listener holds on to the instance. On each layout pass the height is recomputed, and it is
 * applied only when it has changed.
 */
package com.valvidex.hiwork.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 此工具类解决全面屏软键盘遮挡EditText问题
 */
public class AndroidBug5497Workaround {
    private View mChildOfContent;
    private int usableHeightPrevious;
    private ViewGroup.LayoutParams frameLayoutParams;

    /**
     * A null view leaves nothing attached, and the call does nothing.
     */
    public static void assistActivity(View content) {
        new AndroidBug5497Workaround(content);
    }

    private AndroidBug5497Workaround(View content) {
        if (null != content) {
            mChildOfContent = content;
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        public void onGlobalLayout() {
                            possiblyResizeChildOfContent();
                        }
                    });
            frameLayoutParams = mChildOfContent.getLayoutParams();
        }
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Because usableHeightPrevious starts at 0, the first layout pass applies the height. The
        // requestLayout that follows triggers another pass, which sees an equal value and stops
        // there rather than looping.
        if (usableHeightNow != usableHeightPrevious) {
            frameLayoutParams.height = usableHeightNow;
            // 当控件变化后，重新request layout布局
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * 获取可见区域底部的坐标
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // This returns the bottom coordinate, not the frame's height. For a visible frame with top
        // 80 and bottom 1440, the view gets 1440, not 1360.
        return (r.bottom);

    }
}
