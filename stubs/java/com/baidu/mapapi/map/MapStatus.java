/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library. No registry serves the
 * Baidu LBS SDK, so this class was written from this app's calls only (SignInLocationActivity.kt:
 * MapStatus.Builder().zoom(15f).build() and MapStatus.Builder().target(ll).zoom(18.0f).build()).
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * A view of the map: the centre and the zoom level (3 = whole country … 21 = single buildings).
 * A status built without a target or without a zoom leaves that part of the map's current
 * status as it is when applied.
 */
public class MapStatus {
    /** Map centre; null = keep the current centre. */
    public final LatLng target;
    /** Zoom level; NaN = keep the current zoom. */
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /** This status with the unset parts taken from {@code current}. */
    MapStatus mergedOnto(MapStatus current) {
        LatLng newTarget = target != null ? target : current.target;
        float newZoom = Float.isNaN(zoom) ? current.zoom : zoom;
        return new MapStatus(newTarget, newZoom);
    }

    public static class Builder {
        private LatLng mTarget;
        private float mZoom = Float.NaN;

        public Builder() {
        }

        public Builder target(LatLng target) {
            mTarget = target;
            return this;
        }

        /** Clamped to 3 … 21. */
        public Builder zoom(float zoom) {
            mZoom = Math.max(3f, Math.min(21f, zoom));
            return this;
        }

        public MapStatus build() {
            return new MapStatus(mTarget, mZoom);
        }
    }
}
