/*
 * A FrameLayout that animates a flip-clock page turn between its topmost child (front layer) and
 * the child just below it (behind layer). A ValueAnimator drives mRate from 0 to 1. While
 * flipping, drawChild clips the front layer to its lower half, and dispatchDraw paints two shadows
 * and a bitmap of the turning half cut from the children's drawing caches and rotated with a
 * Camera. When the animation ends, onComplete reorders the children so the behind layer becomes
 * the front, clears caches, notifies the listener and requests a layout. Layers are picked on the
 * first layout pass; release stops the animation and drops layers and caches.
 */
package com.valvidex.hiwork.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valvidex.hiwork.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FlipClockView extends FrameLayout {
    private static final String TAG = "FlipClockView2";
    private Bitmap mFlipBitmap;
    private View mFrontLayer, mBehindLayer;
    private Rect mSrcRect, mDstRect;
    private Paint mShadowPaint;
    private Paint mBitmapPaint;
    private ValueAnimator mValueAnimator;
    private boolean mInitialize;
    private boolean mFlipping;
    private final int DEFAULT_DURATION = 300;
    /**
     * Written by the animator's update callback and read while drawing.
     */
    private volatile float mRate;
    private int mDuration;
    private float mShadowScale = 0.95F;
    private float mShadowRadius = 15f;
    private FlipAnimatorListener mAnimListener;
    private WeakReference<FlipListener> mListener;
    private Camera mCamera;
    /**
     * Once set by release, onComplete returns immediately, so no reordering or listener call
     * follows.
     */
    private boolean mRelease;

    public FlipClockView(Context context) {
        this(context, null);
    }

    public FlipClockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlipClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by index: 0 duration, 1 shadow radius, 2 shadow scale. A field keeps
        // its own initial value unless its attribute is present.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FlipClock);
        // shadow scale
        if (array.hasValue(2))
            mShadowScale = array.getFloat(2, 1f);
        // duration
        if (array.hasValue(0))
            mDuration = array.getInt(0, DEFAULT_DURATION);
        // shadow radius
        if (array.hasValue(1))
            mShadowRadius = array.getFloat(1, 10f);
        array.recycle();
        mCamera = new Camera();
        // Runs after the attributes are read because it passes mDuration to the animator.
        initValue();
    }

    private void initValue() {
        mBitmapPaint = new Paint();
        mBitmapPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mShadowPaint = new Paint();
        mShadowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mShadowPaint.setColor(Color.BLACK);
        mAnimListener = new FlipAnimatorListener();
        mValueAnimator = new ValueAnimator();
        mValueAnimator.setDuration(mDuration);
        // The animated value from 0 to 1 becomes mRate.
        mValueAnimator.setFloatValues(0, 1);
        mValueAnimator.addUpdateListener(mAnimListener);
        // One object serves as both update listener and lifecycle listener, so progress, start and
        // end all reach FlipAnimatorListener.
        mValueAnimator.addListener(mAnimListener);

    }

    public void setDuration(int duration) {
        this.mDuration = duration;
        mValueAnimator.setDuration(duration);
    }

    /**
     * Starts only when there are at least two children; the return value tells whether a flip
     * began.
     */
    public boolean flipping() {
        if (isAdjustable()) {
            mValueAnimator.start();
            return true;
        }
        return false;
    }

    public boolean isRunning() {
        return mValueAnimator.isRunning();
    }

    /**
     * Starts whatever the child count; with fewer than two children isFlipping stays false, so
     * nothing extra is drawn.
     */
    public void forceFlipping(){
        mValueAnimator.start();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Layers are chosen once, on the first layout, after children from XML have been added;
        // the listener's onInitialize fires at that point.
        if (!mInitialize) {
            mSrcRect = new Rect();
            mDstRect = new Rect();
            mFrontLayer = innerFrontLayer();
            mBehindLayer = innerBehindLayer();
            mInitialize = true;
            if (mListener != null)
                mListener.get().onInitialize(this);
        }
        // Source is the top half and destination the bottom half; e.g. height 201 gives 201 >> 1 =
        // 100, so rows 0 to 100 and 100 to 201.
        mSrcRect.set(0, 0, getWidth(), getHeight() >> 1);
        mDstRect.set(0, getHeight() >> 1, getWidth(), getHeight());

        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Every added child keeps a drawing cache so drawFlip can read it through getDrawingCache.
        child.setDrawingCacheEnabled(true);
    }

    /**
     * Rotates the stack: with children [A, B, C], front C and behind B, the new order is [C, A,
     * B]; the front becomes B and the behind A, the new second from top.
     */
    private void adjustNextLayer() {
        List<View> mLayers = new ArrayList<>();
        for (int index = 0; index < getChildCount(); index++) {
            View oldchild = getChildAt(index);
            if (oldchild != mBehindLayer && oldchild != mFrontLayer)
                mLayers.add(getChildAt(index));
        }
        // Re-adding goes through the overridden addView, which enables the drawing cache again on
        // each child.
        removeAllViews();
        addView(mFrontLayer);
        for (int index = 0; index < mLayers.size(); index++) {
            addView(mLayers.get(index));
        }
        addView(mBehindLayer);
        mFrontLayer = mBehindLayer;
        mBehindLayer = innerBehindLayer();
    }

    public boolean hasLayer() {
        return getChildCount() > 0;
    }

    public int getLayerCount() {
        return getChildCount();
    }

    private View innerBehindLayer() {
        if (hasLayer()) {
            if (getLayerCount() >= 2)
                return getChildAt(getLayerCount() - 2);
        }
        return null;
    }

    private View innerFrontLayer() {
        if (hasLayer())
            return getChildAt(getLayerCount() - 1);
        return null;
    }

    public boolean isAdjustable() {
        return hasLayer() && getLayerCount() >= 2;
    }

    public View getBehindLayer() {
        return mBehindLayer;
    }

    public View getFrontLayer() {
        return mFrontLayer;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result;
        // Clipping the front to its lower half during a flip lets the behind layer, drawn just
        // below it, show through in the top half.
        if (isFlipping() && child == mFrontLayer) {
            canvas.save();
            canvas.clipRect(mDstRect);
            result = super.drawChild(canvas, child, drawingTime);
            canvas.restore();
        } else
            result = super.drawChild(canvas, child, drawingTime);
        return result;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Shadows and the turning half are drawn after and over all children.
        if (isFlipping()) {
            drawShadow(canvas);
            drawFlip(canvas);
        }
    }

    public boolean isRelease() {
        return mRelease;
    }

    public void release() {
        // The flag is set before cancel, and cancelling also delivers onAnimationEnd, so the
        // resulting onComplete returns early.
        mRelease = true;
        setFlipping(false);
        mValueAnimator.cancel();
        if (mBehindLayer != null) {
            mBehindLayer.setDrawingCacheEnabled(false);
            mBehindLayer.destroyDrawingCache();
        }
        if (mFrontLayer != null) {
            mFrontLayer.setDrawingCacheEnabled(false);
            mFrontLayer.destroyDrawingCache();
        }
        if (mFlipBitmap != null && !mFlipBitmap.isRecycled())
            mFlipBitmap.recycle();
        mFrontLayer = null;
        mBehindLayer = null;
        invalidate();
    }

    /**
     * Destroying both caches makes the next flip read fresh content of the new layers.
     */
    public void clearCache() {
        mFrontLayer.destroyDrawingCache();
        mBehindLayer.destroyDrawingCache();
    }

    private void drawShadow(Canvas canvas) {
        // Shadows cross-fade with progress: at mRate 0.25, alpha is 20, so the top shadow is drawn
        // at 60 and the bottom one at 20.
        int alpha = (int) ((1 * 80) * mRate);
        RectF shadowF = new RectF();
        int left = getWidth() >> 1;
        int top = mSrcRect.bottom;
        canvas.save();
        // Scaling pivots on the middle of the fold line, so both shadows shrink toward it.
        canvas.scale(mShadowScale, mShadowScale, left, top);
        mShadowPaint.setAlpha(80 - alpha);
        shadowF.set(mSrcRect.left, mSrcRect.top, mSrcRect.right, mSrcRect.bottom);
        canvas.drawRoundRect(shadowF, mShadowRadius, mShadowRadius, mShadowPaint);
        canvas.restore();

        canvas.save();
        canvas.scale(mShadowScale, mShadowScale, left, top);
        mShadowPaint.setAlpha(alpha);
        shadowF.set(mDstRect.left, mDstRect.top, mDstRect.right, mDstRect.bottom);
        canvas.drawRoundRect(shadowF, mShadowRadius, mShadowRadius, mShadowPaint);
        canvas.restore();
    }

    /**
     * Draw the front part of the graph or the reverse part of the graph
     *
     * @param canvas canvas
     */
    private void drawFlip(Canvas canvas) {
        float centerX = mSrcRect.right / 2F;
        float centerY = (getHeight() >> 1);
        Matrix matrix = new Matrix();

        // Before halfway the front's top half is drawn turning down. From halfway on, the behind
        // layer's bottom half is mirrored vertically, so after turning past 90 degrees about the
        // fold it lands upright in the lower half.
        if (mRate >= .5F) {
            //past halfway, take the lower half of the behind layer, mirrored vertically
            mCamera.save();
            mCamera.rotateX(180);
            mCamera.getMatrix(matrix);
            mCamera.restore();
            // Crops from the top of the lower half with width mDstRect.right, which equals the
            // view width because left is 0.
            mFlipBitmap = Bitmap.createBitmap(mBehindLayer.getDrawingCache(true), mDstRect.left, mDstRect.top,
                    mDstRect.right, mDstRect.bottom - mDstRect.top, matrix, false);
            matrix.reset();
        } else {
            mFlipBitmap = Bitmap.createBitmap(mFrontLayer.getDrawingCache(true), 0, 0,
                    mSrcRect.right, mSrcRect.bottom - mSrcRect.top);
        }
        //rotate the flipping half around the horizontal center line
        mCamera.save();
        // e.g. mRate 0.25 gives -45 degrees and mRate 1 gives -180.
        float z = mRate * -180;
        mCamera.rotateX(z);
        mCamera.getMatrix(matrix);
        mCamera.restore();
        // The pre and post translations move the rotation pivot to the middle of the fold line
        // instead of the bitmap origin.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
        canvas.drawBitmap(mFlipBitmap, matrix, mBitmapPaint);
        // A bitmap is created and recycled on every frame, so no bitmap is kept between frames.
        mFlipBitmap.recycle();
        mFlipBitmap = null;
    }

    public void setFlipListener(FlipListener listener) {
        //Save the Listener with Weak Reference
        if (listener != null)
            this.mListener = new WeakReference<>(listener);
    }

    /**
     * Called from the animator's end callback. Layers rotate before the listener is told, so the
     * listener already sees the new front layer.
     */
    void onComplete() {
        if (isRelease())
            return;
        if (isAdjustable()) {
            adjustNextLayer();
            clearCache();
        }
        if (mListener != null)
            mListener.get().onComplete(this);
        requestUpdateLayer();
    }

    public void requestUpdateLayer() {
        invalidate();
        requestLayout();
    }

    public void setFlipping(boolean flipping) {
        mFlipping = flipping;
    }

    public boolean isFlipping() {
        // Also requires two children, so a flip flag alone never triggers the flip drawing.
        return mFlipping && isAdjustable();
    }

    public interface FlipListener {
        void onFlipping(FlipClockView flipClockView, float rate);

        void onComplete(FlipClockView flipClockView);

        void onInitialize(FlipClockView flipClockView);
    }

    class FlipAnimatorListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {

        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            // invalidate after storing the rate makes dispatchDraw redraw with the new angle.
            mRate = (float) animator.getAnimatedValue();
            if (mListener != null) {
                mListener.get().onFlipping(FlipClockView.this, mRate);
            }
            invalidate();
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Flipping is cleared before onComplete, so the redraw it requests shows the plain,
            // unclipped layers.
            setFlipping(false);
            onComplete();
        }

        @Override
        public void onAnimationStart(Animator animation) {
            setFlipping(true);
        }
    }
}
