/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library. No registry serves the
 * Baidu LBS SDK, so this class was written from this app's calls only (SignInLocationActivity.kt:
 * MyLocationData.Builder().accuracy(r).direction(d).latitude(lat).longitude(lng).build()).
 */
package com.baidu.mapapi.map;

/**
 * The user's position as drawn on the map's location layer.
 */
public class MyLocationData {
    public final double latitude;
    public final double longitude;
    /** Accuracy radius in metres (drawn as a circle around the position). */
    public final float accuracy;
    /** Heading in degrees clockwise from north. */
    public final float direction;

    MyLocationData(double latitude, double longitude, float accuracy, float direction) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.direction = direction;
    }

    public static class Builder {
        private double mLatitude;
        private double mLongitude;
        private float mAccuracy;
        private float mDirection;

        public Builder() {
        }

        public Builder latitude(double latitude) {
            mLatitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            mLongitude = longitude;
            return this;
        }

        public Builder accuracy(float accuracy) {
            mAccuracy = accuracy;
            return this;
        }

        public Builder direction(float direction) {
            mDirection = direction;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(mLatitude, mLongitude, mAccuracy, mDirection);
        }
    }
}
