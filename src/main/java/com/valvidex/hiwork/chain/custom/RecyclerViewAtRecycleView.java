/*
 * RecyclerView meant to sit inside another scrolling parent, deciding during each gesture whether
 * that parent may intercept touches. A down event records the start point and blocks interception;
 * each move compares total horizontal and vertical travel from that point and keeps the parent
 * blocked only while this list can still scroll that way; up or cancel releases the parent again.
 */
package com.valvidex.hiwork.chain.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAtRecycleView extends RecyclerView {

    private int startY;
    private int startX;

    public RecyclerViewAtRecycleView(Context context) {
        super(context);
    }

    public RecyclerViewAtRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                //一开始就通知父类不要拦截事件
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();

                // Distances are measured from the down point, not the previous move; a tie,
                // including no movement, takes the vertical branch.
                int disX = Math.abs(endX - startX);
                int disY = Math.abs(endY - startY);

                //判断两个recyclerview哪一个能滚动,就赋值给它处理事件,如果两个都可以滚动就由子类recyclerview处理(在父类请求不拦截事件)
                if (disX > disY) {
                    // Example: start x 300 and current x 200 give direction 100, asking whether
                    // the content can still scroll toward its end.
                    boolean isScrollX = this.canScrollHorizontally(startX - endX);
                    getParent().requestDisallowInterceptTouchEvent(isScrollX);
                } else {
                    boolean isScrollY = this.canScrollVertically(startY - endY);
                    getParent().requestDisallowInterceptTouchEvent(isScrollY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
