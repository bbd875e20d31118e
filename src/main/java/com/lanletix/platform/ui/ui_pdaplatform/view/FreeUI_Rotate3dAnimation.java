package com.lanletix.platform.ui.ui_pdaplatform.view;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view about its vertical (Y) axis through (centerX, centerY) from fromDegrees to
 * toDegrees, while moving it depthZ away from the viewer. Used in pairs to flip a panel: the first
 * half turns 0 to 90 with reverse true (moving away), the content is swapped while the panel is
 * edge-on, and the second half turns 270 to 360 with reverse false (coming back).
 */
public class FreeUI_Rotate3dAnimation extends Animation {
    private final float mFromDegrees;
    private final float mToDegrees;
    private final float mCenterX;
    private final float mCenterY;
    private final float mDepthZ;
    private final boolean mReverse;
    private Camera mCamera;

    /**
     * @param fromDegrees start angle about the Y axis
     * @param toDegrees   end angle
     * @param centerX     x of the turning axis, in the view's pixels
     * @param centerY     y of the turning axis, in the view's pixels
     * @param depthZ      how far the view moves along Z over the animation
     * @param reverse     true moves from 0 to depthZ (away), false from depthZ back to 0
     */
    public FreeUI_Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ, boolean reverse) {
        mFromDegrees = fromDegrees;
        mToDegrees = toDegrees;
        mCenterX = centerX;
        mCenterY = centerY;
        mDepthZ = depthZ;
        mReverse = reverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mCamera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final float degrees = mFromDegrees + ((mToDegrees - mFromDegrees) * interpolatedTime);
        final Camera camera = mCamera;
        final Matrix matrix = t.getMatrix();
        camera.save();
        if (mReverse) {
            camera.translate(0.0f, 0.0f, mDepthZ * interpolatedTime);
        } else {
            camera.translate(0.0f, 0.0f, mDepthZ * (1.0f - interpolatedTime));
        }
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // The camera turns about the origin; shifting before and after moves the axis to the centre.
        matrix.preTranslate(-mCenterX, -mCenterY);
        matrix.postTranslate(mCenterX, mCenterY);
    }
}
