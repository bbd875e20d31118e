/*
 * Stand-in for Lighter (me.samlss.lighter), not the real library. No registry serves it, so this
 * class was written from this app's calls only (IndexFragment / IndexFragment2 build each step
 * with new LighterParameter.Builder().setHighlightedViewId(..).setTipView(..).setLighterShape(..)
 * .setTipViewRelativeDirection(2|3).setTipViewDisplayAnimation(..).setTipViewRelativeOffset(..)
 * .build()).
 */
package me.samlss.lighter.parameter;

import android.view.View;
import android.view.animation.Animation;

import me.samlss.lighter.shape.RectShape;

/**
 * One step of a guide: which view to highlight, the hole's shape, and the tip shown next to it.
 */
public class LighterParameter {

    /** Tip to the left of the highlighted view. */
    public static final int DIRECTION_LEFT = 0;
    /** Tip to the right of the highlighted view. */
    public static final int DIRECTION_RIGHT = 1;
    /** Tip above the highlighted view (IndexFragment uses 2 for its bottom-of-screen targets). */
    public static final int DIRECTION_TOP = 2;
    /** Tip below the highlighted view (IndexFragment uses 3 for targets near the top). */
    public static final int DIRECTION_BOTTOM = 3;

    private int mHighlightedViewId = View.NO_ID;
    private View mTipView;
    private RectShape mLighterShape;
    private int mTipViewRelativeDirection = DIRECTION_BOTTOM;
    private Animation mTipViewDisplayAnimation;
    private MarginOffset mTipViewRelativeOffset;

    private LighterParameter() {
    }

    public int getHighlightedViewId() {
        return mHighlightedViewId;
    }

    public View getTipView() {
        return mTipView;
    }

    /** The hole shape; null means a plain rectangle with a sharp edge. */
    public RectShape getLighterShape() {
        return mLighterShape;
    }

    public int getTipViewRelativeDirection() {
        return mTipViewRelativeDirection;
    }

    public Animation getTipViewDisplayAnimation() {
        return mTipViewDisplayAnimation;
    }

    /** Never null (no offset when none was set). */
    public MarginOffset getTipViewRelativeOffset() {
        return mTipViewRelativeOffset != null ? mTipViewRelativeOffset : new MarginOffset(0, 0, 0, 0);
    }

    public static class Builder {
        private final LighterParameter mParameter = new LighterParameter();

        public Builder() {
        }

        /** Id of the view to highlight; it is looked up in the activity's window when shown. */
        public Builder setHighlightedViewId(int id) {
            mParameter.mHighlightedViewId = id;
            return this;
        }

        /** The view shown next to the highlight (e.g. an arrow and a text). */
        public Builder setTipView(View tipView) {
            mParameter.mTipView = tipView;
            return this;
        }

        public Builder setLighterShape(RectShape shape) {
            mParameter.mLighterShape = shape;
            return this;
        }

        /**
         * Where the tip goes: {@link #DIRECTION_LEFT} 0, {@link #DIRECTION_RIGHT} 1,
         * {@link #DIRECTION_TOP} 2, {@link #DIRECTION_BOTTOM} 3 (default).
         */
        public Builder setTipViewRelativeDirection(int direction) {
            mParameter.mTipViewRelativeDirection = direction;
            return this;
        }

        /** Played on the tip view when its step appears. */
        public Builder setTipViewDisplayAnimation(Animation animation) {
            mParameter.mTipViewDisplayAnimation = animation;
            return this;
        }

        public Builder setTipViewRelativeOffset(MarginOffset offset) {
            mParameter.mTipViewRelativeOffset = offset;
            return this;
        }

        public LighterParameter build() {
            return mParameter;
        }
    }
}
