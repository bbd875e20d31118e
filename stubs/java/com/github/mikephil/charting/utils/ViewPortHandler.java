/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), not the real library.
 * The real library is served only from JitPack, which this build cannot reach, so this file
 * was written from the calls this app makes and holds only what the app (and the rest of
 * this stand-in) uses.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * The area of a chart view that data is drawn in (the content rect), and the zoom and pan
 * applied to it by touch. The touch matrix works in content coordinates (0,0 at the content
 * rect's top left); it never zooms out below 1 and never pans the data off the content rect.
 */
public class ViewPortHandler {

    /** Largest zoom factor a pinch can reach. */
    private static final float MAX_SCALE = 20f;

    protected final Matrix mMatrixTouch = new Matrix();
    protected final RectF mContentRect = new RectF();
    protected float mChartWidth = 0f;
    protected float mChartHeight = 0f;

    private float mScaleX = 1f;
    private float mScaleY = 1f;
    private float mTransX = 0f;
    private float mTransY = 0f;

    /** Sets the size of the chart view; the content rect becomes the whole view. */
    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
        mContentRect.set(0, 0, width, height);
        limitTransAndScale();
    }

    /** Places the content rect inside the view, the given pixels away from each edge. */
    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        float right = Math.max(offsetLeft, mChartWidth - offsetRight);
        float bottom = Math.max(offsetTop, mChartHeight - offsetBottom);
        mContentRect.set(offsetLeft, offsetTop, right, bottom);
        limitTransAndScale();
    }

    public float offsetLeft() {
        return mContentRect.left;
    }

    public float offsetTop() {
        return mContentRect.top;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public Matrix getMatrixTouch() {
        return mMatrixTouch;
    }

    public float getScaleX() {
        return mScaleX;
    }

    public float getScaleY() {
        return mScaleY;
    }

    /**
     * Zooms by the given factors around a point given in view pixels. The zoom is limited to
     * 1..20 on each axis.
     */
    public void zoom(float scaleFactorX, float scaleFactorY, float x, float y) {
        float px = x - mContentRect.left;
        float py = y - mContentRect.top;
        float newScaleX = clamp(mScaleX * scaleFactorX, 1f, MAX_SCALE);
        float newScaleY = clamp(mScaleY * scaleFactorY, 1f, MAX_SCALE);
        // Keep the content point under (px, py) where it is.
        mTransX = px - (px - mTransX) * (newScaleX / mScaleX);
        mTransY = py - (py - mTransY) * (newScaleY / mScaleY);
        mScaleX = newScaleX;
        mScaleY = newScaleY;
        limitTransAndScale();
    }

    /** Pans by the given pixels (positive dx moves the data right). */
    public void translate(float dx, float dy) {
        mTransX += dx;
        mTransY += dy;
        limitTransAndScale();
    }

    private void limitTransAndScale() {
        float width = mContentRect.width();
        float height = mContentRect.height();
        mTransX = clamp(mTransX, -(mScaleX - 1f) * width, 0f);
        mTransY = clamp(mTransY, -(mScaleY - 1f) * height, 0f);
        mMatrixTouch.reset();
        mMatrixTouch.postScale(mScaleX, mScaleY);
        mMatrixTouch.postTranslate(mTransX, mTransY);
    }

    private static float clamp(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }
}
