/*
 * Stand-in for the Baidu location SDK (com.baidu.location), not the real library. No registry
 * serves the Baidu LBS SDK, so this class was written from this app's calls only
 * (SignInLocationActivity.kt initLocation(): locationMode, setCoorType, isOpenGps, setScanSpan,
 * setIsNeedAddress, setIsNeedLocationDescribe, setNeedDeviceDirect, setLocationNotify,
 * setIgnoreKillProcess, setIsNeedLocationPoiList, SetIgnoreCacheException, setIsNeedAltitude).
 */
package com.baidu.location;

/**
 * Settings for a {@link LocationClient}. Settings this stand-in has nothing to do with are kept
 * (and readable) but change nothing: coordinate type (positions are always WGS-84), device
 * direction, notify-on-GPS-change, kill-process handling, POI list, cache exception, altitude.
 */
public class LocationClientOption {

    /** Which providers are used. */
    public enum LocationMode {
        /** GPS (when isOpenGps) and network. */
        Hight_Accuracy,
        /** Network only. */
        Battery_Saving,
        /** GPS only. */
        Device_Sensors
    }

    LocationMode mLocationMode = LocationMode.Hight_Accuracy;
    String mCoorType = "gcj02";
    boolean mOpenGps;
    int mScanSpan;
    boolean mIsNeedAddress;
    boolean mIsNeedLocationDescribe;
    boolean mNeedDeviceDirect;
    boolean mLocationNotify;
    boolean mIgnoreKillProcess = true;
    boolean mIsNeedLocationPoiList;
    boolean mIgnoreCacheException = true;
    boolean mIsNeedAltitude;

    public LocationClientOption() {
    }

    public LocationMode getLocationMode() {
        return mLocationMode;
    }

    public void setLocationMode(LocationMode mode) {
        mLocationMode = mode != null ? mode : LocationMode.Hight_Accuracy;
    }


    public void setCoorType(String coorType) {
        mCoorType = coorType;
    }

    /** Whether the GPS provider may be used (Hight_Accuracy / Device_Sensors). */
    public boolean isOpenGps() {
        return mOpenGps;
    }

    public void setOpenGps(boolean openGps) {
        mOpenGps = openGps;
    }


    /**
     * Report interval in ms. 1000 or more: a report every {@code scanSpan} ms while started;
     * less: a single report per start().
     */
    public void setScanSpan(int scanSpan) {
        mScanSpan = scanSpan;
    }


    /** true: addrStr, district and street are filled with Android's Geocoder when it is present. */
    public void setIsNeedAddress(boolean isNeedAddress) {
        mIsNeedAddress = isNeedAddress;
    }


    /** true: locationDescribe is filled with Android's Geocoder when it is present. */
    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
        mIsNeedLocationDescribe = isNeedLocationDescribe;
    }


    public void setNeedDeviceDirect(boolean needDeviceDirect) {
        mNeedDeviceDirect = needDeviceDirect;
    }


    public void setLocationNotify(boolean locationNotify) {
        mLocationNotify = locationNotify;
    }


    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
        mIgnoreKillProcess = ignoreKillProcess;
    }


    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
        mIsNeedLocationPoiList = isNeedLocationPoiList;
    }


    public void SetIgnoreCacheException(boolean ignoreCacheException) {
        mIgnoreCacheException = ignoreCacheException;
    }


    public void setIsNeedAltitude(boolean isNeedAltitude) {
        mIsNeedAltitude = isNeedAltitude;
    }

}
