/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library. No registry serves the
 * Baidu LBS SDK, so this class was written from this app's calls only (SignInLocationActivity.kt:
 * bmapView.map, setMapStatus, animateMapStatus, setMyLocationEnabled, setMyLocationData).
 */
package com.baidu.mapapi.map;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import com.baidu.mapapi.model.LatLng;

/**
 * The state of one {@link MapView}: the current map status (centre and zoom) and the location
 * layer (on/off and the last location data). Every change redraws the map view. Calls after the
 * view's onDestroy() still update the state but draw nothing.
 */
public class BaiduMap {
    private static final long ANIMATION_MS = 300;

    private final MapView mMapView;
    private MapStatus mStatus = new MapStatus(null, 12f);
    private boolean mMyLocationEnabled;
    private MyLocationData mLocationData;
    private ValueAnimator mAnimator;

    BaiduMap(MapView mapView) {
        mMapView = mapView;
    }

    /** Current centre (null until a status with a target was applied) and zoom. */
    public MapStatus getMapStatus() {
        return mStatus;
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    /** The last data given to {@link #setMyLocationData(MyLocationData)}, or null. */
    public MyLocationData getLocationData() {
        return mLocationData;
    }

    /** Moves the map at once. */
    public void setMapStatus(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        cancelAnimation();
        mStatus = update.status.mergedOnto(mStatus);
        mMapView.onMapChanged();
    }

    /** Moves the map smoothly (about 300 ms) from the current status to the new one. */
    public void animateMapStatus(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        cancelAnimation();
        final MapStatus from = mStatus;
        final MapStatus to = update.status.mergedOnto(mStatus);
        if (from.target == null || to.target == null || mMapView.isDestroyed()) {
            mStatus = to;
            mMapView.onMapChanged();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = animation.getAnimatedFraction();
                LatLng target = new LatLng(
                        from.target.latitude + (to.target.latitude - from.target.latitude) * f,
                        from.target.longitude + (to.target.longitude - from.target.longitude) * f);
                mStatus = new MapStatus(target, from.zoom + (to.zoom - from.zoom) * f);
                mMapView.onMapChanged();
            }
        });
        mAnimator = animator;
        animator.start();
    }

    /** Turns the location layer (position dot, accuracy circle, heading) on or off. */
    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
        mMapView.onMapChanged();
    }

    /** The position shown by the location layer. */
    public void setMyLocationData(MyLocationData data) {
        mLocationData = data;
        mMapView.onMapChanged();
    }

    /** Finishes a running animation at its end status. */
    void cancelAnimation() {
        if (mAnimator != null) {
            ValueAnimator animator = mAnimator;
            mAnimator = null;
            animator.end();
        }
    }
}
