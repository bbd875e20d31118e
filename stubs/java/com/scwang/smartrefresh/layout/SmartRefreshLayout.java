/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), not the real library.
 * No registry serves the 1.0.x artifact (the served 2.x "refresh-layout-kernel" uses other package
 * and method names), so this class was written from this app's calls only: XML layouts and
 * `new SmartRefreshLayout(activity)` + addView(RecyclerView) (WorkPlanActivity, WorkChainFragment),
 * the setEnable* / setOn*Listener setters, autoRefresh(), finishRefresh/finishLoadmore and
 * setOnMultiPurposeListener (EmployeeDetailsActivity.kt).
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * A FrameLayout that holds its content (usually one RecyclerView) and adds pull-down refresh and
 * pull-up / automatic load-more around it.
 * <ul>
 * <li>Pull down while the content under the finger is at its top: a header ("下拉刷新") slides in
 * above the content. Released past the header height, the header stays open ("正在刷新...") and
 * {@link OnRefreshListener#onRefresh} is called; otherwise it springs back.</li>
 * <li>Pull up while the content is at its end: a footer slides in; released past its height,
 * {@link OnLoadmoreListener#onLoadmore} is called. With {@link #setEnableAutoLoadmore(boolean)}
 * the load-more also starts by itself when the user scrolls the content to its end.</li>
 * <li>The listener ends the work with {@link #finishRefresh()} / {@link #finishLoadmore()}: the
 * header / footer shows the result for a moment and closes.</li>
 * </ul>
 * Load-more only happens when it is enabled (the default), a load-more listener is set and
 * {@link #setLoadmoreFinished(boolean)} was not set to true. Defaults: refresh on, load-more on,
 * auto load-more off, load-more with content that does not fill the layout off.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    /** Finger movement → content movement. */
    private static final float DRAG_RATE = 0.5f;
    /** The header can be pulled to this many times its height. */
    private static final float HEADER_MAX_DRAG_RATE = 2.5f;
    /** How long the "刷新完成" / "加载完成" text stays before the header / footer closes. */
    private static final long FINISH_SHOW_MS = 300;

    private static final String TEXT_PULL_DOWN = "下拉刷新";
    private static final String TEXT_RELEASE_REFRESH = "释放立即刷新";
    private static final String TEXT_REFRESHING = "正在刷新...";
    private static final String TEXT_REFRESH_OK = "刷新完成";
    private static final String TEXT_REFRESH_FAIL = "刷新失败";
    private static final String TEXT_PULL_UP = "上拉加载更多";
    private static final String TEXT_RELEASE_LOAD = "释放立即加载";
    private static final String TEXT_LOADING = "正在加载...";
    private static final String TEXT_LOAD_OK = "加载完成";
    private static final String TEXT_LOAD_FAIL = "加载失败";
    private static final String TEXT_NO_MORE = "没有更多数据了";

    private final HeaderView mHeader;
    private final TextView mFooter;
    private final int mHeaderHeight;
    private final int mFooterHeight;
    private final int mTouchSlop;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mEnableAutoLoadmore = false;
    private boolean mEnableLoadmoreWhenContentNotFull = false;
    private boolean mLoadmoreFinished = false;
    private float mFooterMaxDragRate = 2f;
    private int mReboundDuration = 250;

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private SimpleMultiPurposeListener mMultiPurposeListener;

    private int mState = STATE_IDLE;
    /** &gt; 0: content pushed down (header visible); &lt; 0: content pushed up (footer visible). */
    private float mOffset = 0f;
    /** Whether the content was at its end at the last scroll seen (for auto load-more). */
    private boolean mContentAtEnd;

    private float mDownX;
    private float mDownY;
    private float mLastMoveX;
    private boolean mDragging;
    /** 1 = pulling the header down, -1 = pulling the footer up. */
    private int mDragDirection;
    private float mDragBaseY;

    private ValueAnimator mAnimator;
    private Runnable mPendingClose;

    private final ViewTreeObserver.OnScrollChangedListener mScrollWatcher =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    checkAutoLoadmore();
                }
            };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = dp(60);
        mFooterHeight = dp(50);

        mHeader = new HeaderView(context);
        setUpIndicator(mHeader, TEXT_PULL_DOWN);
        addView(mHeader, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight, Gravity.TOP));

        mFooter = new TextView(context);
        setUpIndicator(mFooter, TEXT_PULL_UP);
        addView(mFooter, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mFooterHeight, Gravity.BOTTOM));

        applyOffset(0f);
    }

    private void setUpIndicator(TextView view, String text) {
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(Color.parseColor("#666666"));
        view.setText(text);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    // ------------------------------------------------------------------ settings

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    /** true: load-more starts by itself when the user scrolls the content to its end. */
    public SmartRefreshLayout setEnableAutoLoadmore(boolean enable) {
        mEnableAutoLoadmore = enable;
        return this;
    }

    /** true: the footer can also be pulled when the content is too short to scroll. */
    public SmartRefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable) {
        mEnableLoadmoreWhenContentNotFull = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
        if (mState != STATE_LOADING) {
            mFooter.setText(finished ? TEXT_NO_MORE : TEXT_PULL_UP);
        }
        return this;
    }

    /** The footer can be pulled to {@code rate} times its height (default 2). */
    public SmartRefreshLayout setFooterMaxDragRate(float rate) {
        mFooterMaxDragRate = Math.max(1f, rate);
        return this;
    }

    /** Duration in ms of the header / footer opening and closing animations (default 250). */
    public SmartRefreshLayout setReboundDuration(int duration) {
        mReboundDuration = Math.max(0, duration);
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    /** Sets the same object as refresh listener and as load-more listener. */
    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mRefreshListener = listener;
        mLoadmoreListener = listener;
        return this;
    }

    /** Told about every movement of the header (see SimpleMultiPurposeListener). */
    public SmartRefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
        return this;
    }

    // ------------------------------------------------------------------ refresh / load-more

    @Override
    public boolean autoRefresh() {
        if (mState != STATE_IDLE || !mEnableRefresh) {
            return false;
        }
        cancelMotion();
        mState = STATE_REFRESHING;
        mHeader.setText(TEXT_REFRESHING);
        // Posted so a listener set right after this call (same frame) still gets onRefresh, and so
        // the header opens once the layout is attached.
        post(new Runnable() {
            @Override
            public void run() {
                if (mState != STATE_REFRESHING) {
                    return;
                }
                animateOffsetTo(mHeaderHeight, null);
                notifyRefresh();
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (mState != STATE_REFRESHING) {
            return this;
        }
        mState = STATE_IDLE;
        mHeader.setText(success ? TEXT_REFRESH_OK : TEXT_REFRESH_FAIL);
        scheduleClose(false);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        return finishLoadmore(true);
    }

    @Override
    public SmartRefreshLayout finishLoadmore(boolean success) {
        if (mState != STATE_LOADING) {
            return this;
        }
        mState = STATE_IDLE;
        mFooter.setText(success ? TEXT_LOAD_OK : TEXT_LOAD_FAIL);
        scheduleClose(success);
        return this;
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        mHeader.setText(TEXT_REFRESHING);
        animateOffsetTo(mHeaderHeight, null);
        notifyRefresh();
    }

    private void notifyRefresh() {
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            // Nobody would ever finish it: close the header again instead of spinning forever.
            finishRefresh(true);
        }
    }

    private void startLoadmore() {
        mState = STATE_LOADING;
        mFooter.setText(TEXT_LOADING);
        animateOffsetTo(-mFooterHeight, null);
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        } else {
            finishLoadmore(true);
        }
    }

    /**
     * Closes the header / footer after the result text was shown for a moment. After a successful
     * load-more the content is scrolled by the footer height so the first new rows come into view
     * where the footer was.
     */
    private void scheduleClose(final boolean scrollContentAfterLoad) {
        removePendingClose();
        mPendingClose = new Runnable() {
            @Override
            public void run() {
                mPendingClose = null;
                if (mState != STATE_IDLE || mDragging) {
                    return;
                }
                if (scrollContentAfterLoad && mOffset < 0 && scrollContentBy(Math.round(-mOffset))) {
                    // Scrolled by the footer height and moved back at once: the rows stay where
                    // they are and the new ones show where the footer was.
                    cancelMotion();
                    moveTo(0f, false);
                    resetIndicatorTexts();
                    return;
                }
                animateOffsetTo(0f, new Runnable() {
                    @Override
                    public void run() {
                        resetIndicatorTexts();
                    }
                });
            }
        };
        postDelayed(mPendingClose, FINISH_SHOW_MS);
    }

    /** Scrolls the content that can still scroll down; false when none could. */
    private boolean scrollContentBy(int dy) {
        boolean scrolled = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isIndicator(child) || child.getVisibility() != View.VISIBLE || !child.canScrollVertically(1)) {
                continue;
            }
            if (child instanceof AbsListView) {
                ((AbsListView) child).scrollListBy(dy);
            } else {
                child.scrollBy(0, dy);
            }
            scrolled = true;
        }
        return scrolled;
    }

    private void resetIndicatorTexts() {
        if (mState == STATE_IDLE) {
            mHeader.setText(TEXT_PULL_DOWN);
            mFooter.setText(mLoadmoreFinished ? TEXT_NO_MORE : TEXT_PULL_UP);
        }
    }

    private boolean canLoadmore() {
        return mEnableLoadmore && mLoadmoreListener != null && !mLoadmoreFinished;
    }

    /**
     * Load-more starts by itself when a scroll brings scrolled content to its end. Only the
     * moment of arriving there counts, so other scrolling in the window (or content that stays at
     * its end after a page without new rows) does not start it again.
     */
    private void checkAutoLoadmore() {
        boolean atEnd = isContentAtEnd();
        boolean arrived = atEnd && !mContentAtEnd;
        mContentAtEnd = atEnd;
        if (!arrived || !mEnableAutoLoadmore || mState != STATE_IDLE || mDragging || !canLoadmore()
                || !isShown()) {
            return;
        }
        removePendingClose();
        startLoadmore();
    }

    /** Every visible content child has been scrolled and cannot scroll further down. */
    private boolean isContentAtEnd() {
        boolean anyContent = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isIndicator(child) || child.getVisibility() != View.VISIBLE) {
                continue;
            }
            anyContent = true;
            // Content that was never scrolled (or cannot scroll) does not count as "scrolled to
            // the end"; that case is left to the pull-up gesture.
            if (child.canScrollVertically(1) || !child.canScrollVertically(-1)) {
                return false;
            }
        }
        return anyContent;
    }

    // ------------------------------------------------------------------ touch handling

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastMoveX = mDownX;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                mLastMoveX = ev.getX();
                if (!mDragging) {
                    tryStartDrag(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastMoveX = mDownX;
                mDragging = false;
                // Keep the gesture when a pull is possible at all, so later moves arrive here even
                // if no child took the DOWN.
                return mState == STATE_IDLE && (mEnableRefresh || (mEnableLoadmore && mLoadmoreListener != null));
            case MotionEvent.ACTION_MOVE:
                mLastMoveX = ev.getX();
                if (!mDragging) {
                    tryStartDrag(ev.getY());
                    return true;
                }
                float raw = (ev.getY() - mDragBaseY) * DRAG_RATE;
                float offset;
                if (mDragDirection > 0) {
                    offset = Math.max(0f, Math.min(raw, mHeaderHeight * HEADER_MAX_DRAG_RATE));
                    mHeader.setText(offset >= mHeaderHeight ? TEXT_RELEASE_REFRESH : TEXT_PULL_DOWN);
                } else {
                    offset = Math.min(0f, Math.max(raw, -mFooterHeight * mFooterMaxDragRate));
                    if (mLoadmoreFinished) {
                        mFooter.setText(TEXT_NO_MORE);
                    } else {
                        mFooter.setText(-offset >= mFooterHeight ? TEXT_RELEASE_LOAD : TEXT_PULL_UP);
                    }
                }
                moveTo(offset, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                    return true;
                }
                return false;
            default:
                return mDragging;
        }
    }

    /** Starts a pull once the finger moved past the touch slop in a direction that can be pulled. */
    private void tryStartDrag(float y) {
        if (mState != STATE_IDLE) {
            return;
        }
        float dy = y - mDownY;
        if (Math.abs(dy) < Math.abs(mLastMoveX - mDownX)) {
            // Mostly sideways: leave it to horizontally scrolling children.
            return;
        }
        if (dy > mTouchSlop && canPullDown()) {
            beginDrag(1, y);
        } else if (dy < -mTouchSlop && canPullUp()) {
            beginDrag(-1, y);
        }
    }

    private void beginDrag(int direction, float y) {
        cancelMotion();
        mDragging = true;
        mDragDirection = direction;
        // Continue from where the header / footer is now (it may still be closing).
        float current = (direction > 0) ? Math.max(0f, mOffset) : Math.min(0f, mOffset);
        mDragBaseY = y - current / DRAG_RATE;
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    private boolean canPullDown() {
        return mEnableRefresh && !contentCanScroll(-1);
    }

    private boolean canPullUp() {
        if (!mEnableLoadmore || mLoadmoreListener == null || contentCanScroll(1)) {
            return false;
        }
        return mEnableLoadmoreWhenContentNotFull || mLoadmoreFinished || contentCanScroll(-1);
    }

    /** Whether the content under the touch point can still scroll in {@code direction}. */
    private boolean contentCanScroll(int direction) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (isIndicator(child) || child.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (canScrollAt(child, direction, mDownX - child.getLeft() - child.getTranslationX(),
                    mDownY - child.getTop() - child.getTranslationY())) {
                return true;
            }
        }
        return false;
    }

    private static boolean canScrollAt(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != View.VISIBLE) {
                    continue;
                }
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScrollAt(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void onRelease() {
        if (mDragDirection > 0) {
            if (mOffset >= mHeaderHeight && mEnableRefresh) {
                startRefresh();
            } else {
                animateOffsetTo(0f, null);
                mHeader.setText(TEXT_PULL_DOWN);
            }
        } else {
            if (-mOffset >= mFooterHeight && canLoadmore()) {
                startLoadmore();
            } else {
                animateOffsetTo(0f, new Runnable() {
                    @Override
                    public void run() {
                        resetIndicatorTexts();
                    }
                });
            }
        }
    }

    // ------------------------------------------------------------------ movement

    private void cancelMotion() {
        removePendingClose();
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    private void removePendingClose() {
        if (mPendingClose != null) {
            removeCallbacks(mPendingClose);
            mPendingClose = null;
        }
    }

    private void animateOffsetTo(float target, final Runnable endAction) {
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
        }
        if (mOffset == target || mReboundDuration == 0) {
            mAnimator = null;
            moveTo(target, false);
            if (endAction != null) {
                endAction.run();
            }
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofFloat(mOffset, target);
        animator.setDuration(mReboundDuration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue(), false);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animator) {
                    mAnimator = null;
                }
                if (endAction != null) {
                    endAction.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    private void moveTo(float offset, boolean byUser) {
        boolean headerMoved = offset > 0f || mOffset > 0f;
        applyOffset(offset);
        if (headerMoved && mMultiPurposeListener != null) {
            int value = Math.max(0, Math.round(offset));
            float percent = value / (float) mHeaderHeight;
            int extend = Math.round(mHeaderHeight * (HEADER_MAX_DRAG_RATE - 1f));
            if (byUser) {
                mMultiPurposeListener.onHeaderPulling(mHeader, percent, value, mHeaderHeight, extend);
            } else {
                mMultiPurposeListener.onHeaderReleasing(mHeader, percent, value, mHeaderHeight, extend);
            }
        }
    }

    /** Moves the content by {@code offset} and keeps the header / footer attached to its edges. */
    private void applyOffset(float offset) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeader) {
                child.setTranslationY(Math.max(0f, offset) - mHeaderHeight);
            } else if (child == mFooter) {
                child.setTranslationY(Math.min(0f, offset) + mFooterHeight);
            } else {
                child.setTranslationY(offset);
            }
        }
    }

    private boolean isIndicator(View view) {
        return view == mHeader || view == mFooter;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (!isIndicator(child)) {
            // Content added later (XML children, addView from code) follows the current offset.
            child.setTranslationY(mOffset);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollWatcher);
        cancelMotion();
        if (mState == STATE_IDLE) {
            applyOffset(0f);
            resetIndicatorTexts();
        }
        super.onDetachedFromWindow();
    }

    /** The header view passed to SimpleMultiPurposeListener callbacks. */
    private static final class HeaderView extends TextView implements RefreshHeader {
        HeaderView(Context context) {
            super(context);
        }

        @Override
        public View getView() {
            return this;
        }
    }
}
