/*
 * Stand-in for the Baidu location SDK (com.baidu.location), not the real library. No registry
 * serves the Baidu LBS SDK, so this class was written from this app's calls only
 * (SignInLocationActivity.kt: LocationClient(this), registerLocationListener, setLocOption,
 * start, stop, isStarted, unRegisterLocationListener; IndexFragment / IndexFragment2 only declare
 * a field). Positions come from Android's LocationManager, addresses from Android's Geocoder.
 */
package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reports the device position to its listeners, on the main thread.
 * <p>
 * While started, each report takes the newest position known to Android's LocationManager for
 * the providers the option allows (GPS only when isOpenGps; see
 * {@link LocationClientOption.LocationMode}): the last known position of each enabled provider,
 * kept fresh by location updates requested from those providers while started. With no
 * location permission the report has type {@link BDLocation#TypeNoPermission}; with no known
 * position {@link BDLocation#TypeCriteriaException} (no coordinates). When the option asks for
 * the address or the location description and a Geocoder is present, they are looked up off the
 * main thread before the report is delivered. The first report follows start() at once; with a
 * scan span of 1000 ms or more another follows every scan span until stop().
 */
public class LocationClient {

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;
    /** Bumped by start()/stop(), so reports from an earlier run are dropped. */
    private int mRun;
    private Location mLatestUpdate;
    /** Whether location updates are requested for this run (needs the permission). */
    private boolean mUpdatesRequested;
    private ExecutorService mGeocodeExecutor;

    private final Runnable mReportTask = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            report();
            if (mOption.mScanSpan >= 1000) {
                mMainHandler.postDelayed(this, mOption.mScanSpan);
            }
        }
    };

    private final LocationListener mUpdateListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null && isNewer(location, mLatestUpdate)) {
                mLatestUpdate = location;
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    /** Takes effect at the next start() (and for the report interval at once). */
    public void setLocOption(LocationClientOption option) {
        mOption = option != null ? option : new LocationClientOption();
    }

    public boolean isStarted() {
        return mStarted;
    }

    /** Starts reporting; does nothing when already started. */
    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        mRun++;
        requestUpdates();
        mMainHandler.removeCallbacks(mReportTask);
        mMainHandler.post(mReportTask);
    }

    /** Stops reporting; reports still being prepared are dropped. */
    public void stop() {
        if (!mStarted) {
            return;
        }
        mStarted = false;
        mRun++;
        mMainHandler.removeCallbacks(mReportTask);
        LocationManager manager = locationManager();
        if (manager != null && mUpdatesRequested) {
            manager.removeUpdates(mUpdateListener);
        }
        mUpdatesRequested = false;
        if (mGeocodeExecutor != null) {
            mGeocodeExecutor.shutdownNow();
            mGeocodeExecutor = null;
        }
    }

    // ------------------------------------------------------------------ positions

    private LocationManager locationManager() {
        return (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** The enabled providers this option allows. */
    private List<String> allowedProviders(LocationManager manager) {
        List<String> allowed = new ArrayList<>();
        for (String provider : manager.getProviders(true)) {
            boolean gps = LocationManager.GPS_PROVIDER.equals(provider);
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                continue;
            }
            switch (mOption.mLocationMode) {
                case Device_Sensors:
                    if (gps && mOption.mOpenGps) {
                        allowed.add(provider);
                    }
                    break;
                case Battery_Saving:
                    if (!gps) {
                        allowed.add(provider);
                    }
                    break;
                case Hight_Accuracy:
                default:
                    if (!gps || mOption.mOpenGps) {
                        allowed.add(provider);
                    }
                    break;
            }
        }
        return allowed;
    }

    private void requestUpdates() {
        LocationManager manager = locationManager();
        if (manager == null || mUpdatesRequested || !hasPermission()) {
            return;
        }
        mUpdatesRequested = true;
        long interval = Math.max(1000, mOption.mScanSpan);
        for (String provider : allowedProviders(manager)) {
            try {
                manager.requestLocationUpdates(provider, interval, 0f, mUpdateListener, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException ignored) {
                // Permission withdrawn meanwhile or provider gone: the last known position is
                // still used.
            }
        }
    }

    private Location newestKnownLocation(LocationManager manager) {
        Location best = null;
        List<String> providers = allowedProviders(manager);
        for (String provider : providers) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && isNewer(location, best)) {
                    best = location;
                }
            } catch (SecurityException | IllegalArgumentException ignored) {
                // Treated as "nothing known" for this provider.
            }
        }
        if (mLatestUpdate != null && providers.contains(mLatestUpdate.getProvider())
                && isNewer(mLatestUpdate, best)) {
            best = mLatestUpdate;
        }
        return best;
    }

    /** Newer fix wins; at the same time the more accurate one. */
    private static boolean isNewer(Location candidate, Location current) {
        if (current == null) {
            return true;
        }
        if (candidate.getTime() != current.getTime()) {
            return candidate.getTime() > current.getTime();
        }
        return candidate.hasAccuracy() && (!current.hasAccuracy() || candidate.getAccuracy() < current.getAccuracy());
    }

    // ------------------------------------------------------------------ reports

    private void report() {
        if (!hasPermission()) {
            deliver(new BDLocation(BDLocation.TypeNoPermission), mRun);
            return;
        }
        // The permission may have been granted after start().
        requestUpdates();
        LocationManager manager = locationManager();
        Location location = manager != null ? newestKnownLocation(manager) : null;
        if (location == null) {
            deliver(new BDLocation(BDLocation.TypeCriteriaException), mRun);
            return;
        }
        final BDLocation result = new BDLocation(LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        result.setPosition(location.getLatitude(), location.getLongitude(),
                location.hasAccuracy() ? location.getAccuracy() : 0f,
                location.hasBearing() ? location.getBearing() : 0f);
        final boolean needAddress = mOption.mIsNeedAddress;
        final boolean needDescribe = mOption.mIsNeedLocationDescribe;
        if ((!needAddress && !needDescribe) || !Geocoder.isPresent()) {
            deliver(result, mRun);
            return;
        }
        final int run = mRun;
        final double latitude = location.getLatitude();
        final double longitude = location.getLongitude();
        if (mGeocodeExecutor == null) {
            mGeocodeExecutor = Executors.newSingleThreadExecutor();
        }
        try {
            mGeocodeExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    fillAddress(result, latitude, longitude, needAddress, needDescribe);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            deliver(result, run);
                        }
                    });
                }
            });
        } catch (java.util.concurrent.RejectedExecutionException e) {
            deliver(result, run);
        }
    }

    /** Runs off the main thread. A failed lookup leaves the address parts null. */
    @SuppressWarnings("deprecation")
    private void fillAddress(BDLocation result, double latitude, double longitude,
                             boolean needAddress, boolean needDescribe) {
        try {
            List<Address> addresses = new Geocoder(mContext, Locale.getDefault())
                    .getFromLocation(latitude, longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                return;
            }
            Address address = addresses.get(0);
            if (needAddress) {
                StringBuilder line = new StringBuilder();
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    if (address.getAddressLine(i) != null) {
                        if (line.length() > 0) {
                            line.append(' ');
                        }
                        line.append(address.getAddressLine(i));
                    }
                }
                String district = address.getSubLocality() != null ? address.getSubLocality() : address.getSubAdminArea();
                result.setAddress(line.length() > 0 ? line.toString() : null, district, address.getThoroughfare());
            }
            if (needDescribe) {
                result.setLocationDescribe(address.getFeatureName());
            }
        } catch (Exception ignored) {
            // No network / no geocoder backend: the position is reported without address.
        }
    }

    private void deliver(BDLocation location, int run) {
        if (!mStarted || run != mRun) {
            return;
        }
        for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
