/*
 * Stand-in for the Baidu location SDK (com.baidu.location), not the real library. No registry
 * serves the Baidu LBS SDK, so this class was written from this app's calls only
 * (SignInLocationActivity.kt: inner class MyLocationListener : BDAbstractLocationListener()).
 */
package com.baidu.location;

/**
 * Receives the reports of a {@link LocationClient}, on the main thread.
 */
public abstract class BDAbstractLocationListener {

    /**
     * One report: a position (check {@link BDLocation#getLocType()}) or a failure with no
     * position. Never called with null.
     */
    public abstract void onReceiveLocation(BDLocation location);
}
