/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), not the real library.
 * The real library is served only from JitPack, which this build cannot reach, so this file
 * was written from the calls this app makes and holds only what the app (and the rest of
 * this stand-in) uses.
 */
package com.github.mikephil.charting.components;

/** The horizontal axis of line and bar charts, and the corner labels of radar charts. */
public class XAxis extends AxisBase {

    /** Side of the chart the labels are drawn on. */
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    /** Size in pixels of the widest label, unrotated and rotated; set by the axis renderer. */
    public int mLabelWidth = 1;
    public int mLabelHeight = 1;
    public int mLabelRotatedWidth = 1;
    public int mLabelRotatedHeight = 1;

    private XAxisPosition mPosition = XAxisPosition.TOP;
    private float mLabelRotationAngle = 0f;

    public XAxis() {
        setYOffset(4f);
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setPosition(XAxisPosition position) {
        mPosition = position != null ? position : XAxisPosition.TOP;
    }

    public float getLabelRotationAngle() {
        return mLabelRotationAngle;
    }

    /** Angle in degrees the labels are turned by (clockwise). */
    public void setLabelRotationAngle(float angle) {
        mLabelRotationAngle = angle;
    }
}
