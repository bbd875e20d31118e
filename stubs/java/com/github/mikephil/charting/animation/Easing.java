/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), not the real library.
 * The real library is served only from JitPack, which this build cannot reach, so this file
 * was written from the calls this app makes and holds only what the app (and the rest of
 * this stand-in) uses.
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/** Easing curves for the chart animations (animateX / animateY / animateXY). */
public final class Easing {

    private Easing() {
    }

    /** A curve mapping elapsed time 0..1 to animation progress 0..1. */
    public interface EasingFunction extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }

    /** Starts slow, speeds up to the middle, slows down at the end (quadratic). */
    public static final EasingFunction EaseInOutQuad = new EasingFunction() {
        @Override
        public float getInterpolation(float t) {
            if (t < 0.5f) {
                return 2f * t * t;
            }
            float rest = 1f - t;
            return 1f - 2f * rest * rest;
        }
    };
}
