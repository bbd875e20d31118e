/*
 * Stand-in for Lighter (me.samlss.lighter), not the real library. No registry serves it, so this
 * class was written from this app's calls only (IndexFragment / IndexFragment2:
 * new MarginOffset(0, 20, 0, 0), new MarginOffset(-100, 0, 0, 0), new MarginOffset(0, 0, 0, 0)).
 */
package me.samlss.lighter.parameter;

/**
 * Moves the tip view away from its place next to the highlighted view, in px: the tip moves
 * right by {@code left - right} and down by {@code top - bottom} (negative values move it the
 * other way, e.g. left = -100 moves it 100px to the left).
 */
public class MarginOffset {
    private final int mLeft;
    private final int mTop;
    private final int mRight;
    private final int mBottom;

    public MarginOffset(int left, int top, int right, int bottom) {
        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;
    }

    public int getLeft() {
        return mLeft;
    }

    public int getTop() {
        return mTop;
    }

    public int getRight() {
        return mRight;
    }

    public int getBottom() {
        return mBottom;
    }
}
