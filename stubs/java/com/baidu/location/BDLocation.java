/*
 * Stand-in for the Baidu location SDK (com.baidu.location), not the real library. No registry
 * serves the Baidu LBS SDK, so this class was written from this app's calls only
 * (SignInLocationActivity.kt reads addrStr, locationDescribe, district, street, radius,
 * direction, latitude, longitude). The loc-type codes are this stand-in's own values.
 */
package com.baidu.location;

/**
 * One report of a {@link LocationClient}. With a failure type, latitude/longitude are 0 and the
 * address parts null. Coordinates are those Android's LocationManager gives (WGS-84), whatever
 * coordinate type the option asked for.
 */
public class BDLocation {

    /** Position from the GPS provider. */
    public static final int TypeGpsLocation = 1;
    /** Position from the network (cell / Wi-Fi) or another non-GPS provider. */
    public static final int TypeNetWorkLocation = 2;
    /** Failure: the app holds neither ACCESS_FINE_LOCATION nor ACCESS_COARSE_LOCATION. */
    public static final int TypeNoPermission = 10;
    /** Failure: no enabled provider has a known position yet. */
    public static final int TypeCriteriaException = 11;

    private int mLocType;
    private double mLatitude;
    private double mLongitude;
    private float mRadius;
    private float mDirection;
    private String mAddrStr;
    private String mDistrict;
    private String mStreet;
    private String mLocationDescribe;

    BDLocation(int locType) {
        mLocType = locType;
    }

    /** One of the Type* constants. */
    public int getLocType() {
        return mLocType;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    /** Accuracy radius in metres (0 when unknown). */
    public float getRadius() {
        return mRadius;
    }

    /** Heading of movement in degrees clockwise from north (0 when unknown). */
    public float getDirection() {
        return mDirection;
    }


    /** The full address line from Android's Geocoder, or null (not asked for, no geocoder, no result). */
    public String getAddrStr() {
        return mAddrStr;
    }

    /** District (the Geocoder's sub-locality, else its sub-admin area), or null. */
    public String getDistrict() {
        return mDistrict;
    }

    /** Street (the Geocoder's thoroughfare), or null. */
    public String getStreet() {
        return mStreet;
    }

    /** Name of the place at the position (the Geocoder's feature name), or null. */
    public String getLocationDescribe() {
        return mLocationDescribe;
    }

    void setPosition(double latitude, double longitude, float radius, float direction) {
        mLatitude = latitude;
        mLongitude = longitude;
        mRadius = radius;
        mDirection = direction;
    }

    void setAddress(String addrStr, String district, String street) {
        mAddrStr = addrStr;
        mDistrict = district;
        mStreet = street;
    }

    void setLocationDescribe(String describe) {
        mLocationDescribe = describe;
    }
}
