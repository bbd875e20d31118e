/*
 * Stand-in for Lighter (me.samlss.lighter), not the real library. No registry serves it, so this
 * class was written from this app's calls only (IndexFragment / IndexFragment2:
 * new RectShape(5, 5, 30) and new RectShape(5f, 5f, 30f)).
 */
package me.samlss.lighter.shape;

/**
 * The highlight hole: a rounded rectangle around the highlighted view.
 */
public class RectShape {
    private final float mXRadius;
    private final float mYRadius;
    private final float mBlurRadius;

    /**
     * @param xRadius    horizontal corner radius in px
     * @param yRadius    vertical corner radius in px
     * @param blurRadius width in px of the soft edge around the hole (0 = sharp edge)
     */
    public RectShape(float xRadius, float yRadius, float blurRadius) {
        mXRadius = Math.max(0f, xRadius);
        mYRadius = Math.max(0f, yRadius);
        mBlurRadius = Math.max(0f, blurRadius);
    }

    public float getXRadius() {
        return mXRadius;
    }

    public float getYRadius() {
        return mYRadius;
    }

    public float getBlurRadius() {
        return mBlurRadius;
    }
}
