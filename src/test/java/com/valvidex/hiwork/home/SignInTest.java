/*
 * Drives the check-in flow under Robolectric, with a shadow geocoder that answers every position
 * with one fixed office address. The first test grants location permissions and gives the GPS
 * provider a last-known fix. It then waits for the sign-in screen to show the geocoded address
 * line, checks in and sees the reward dialog. Finally it opens the records screen and waits for a
 * record that joins the address line and feature name. The second test grants nothing and expects
 * the tap to be refused with a toast.
 */
package com.valvidex.hiwork.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.home.activity.SignInLocationActivity;
import com.valvidex.hiwork.home.activity.SignInRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Check in at the device's position, then see it in the check-in records. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SignInTest.OfficeGeocoder.class)
public class SignInTest {

    /** The device's geocoder service: the office's address for any position. */
    @Implements(Geocoder.class)
    public static class OfficeGeocoder {
        /**
         * Reports a geocoder as available, so code that checks isPresent before geocoding goes on
         * to ask for an address.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Ignores max and always answers with one address, whatever the position. Only the
         * latitude and longitude are copied from the request.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address a = new Address(Locale.CHINA);
            a.setAddressLine(0, "浙江省杭州市西湖区文三路90号");
            a.setSubLocality("西湖区");
            a.setThoroughfare("文三路");
            a.setFeatureName("东部软件园");
            a.setLatitude(latitude);
            a.setLongitude(longitude);
            // An unmodifiable one-element list, so callers reading the first result always get
            // this address.
            return Collections.singletonList(a);
        }
    }

    /**
     * Opens the sign-in screen from the home screen's sign-in entry. Both tests start here.
     */
    private static Activity signInScreen() {
        return HomeRun.open(HomeRun.home(), R.id.lyt_sign_in);
    }

    @Test
    public void checkInAtTheDevicePositionShowsInTheRecords() {
        Application app = RuntimeEnvironment.getApplication();
        // Without these grants the check-in is refused, as the second test shows.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2799);
        fix.setLongitude(120.1207);
        fix.setTime(System.currentTimeMillis());
        // The fix is stamped with the current time and installed as the GPS provider's last known
        // location. The screen can then find a position without waiting for updates.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        Activity signIn = signInScreen();
        assertTrue(signIn.toString(), signIn instanceof SignInLocationActivity);
        TextView address = signIn.findViewById(R.id.tvAddress);
        // The address is filled in after the screen opens, so this polls until it has text instead
        // of reading it at once.
        HomeRun.until(() -> address.getText().length() > 0);
        assertEquals("浙江省杭州市西湖区文三路90号", address.getText().toString());
        AppRun.tap(signIn.findViewById(R.id.tvSingIn));
        HomeRun.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Hi币+5"));
        // Dismissed before moving on, so the dialog does not stay showing over the screen while
        // the records entry is tapped.
        ShadowDialog.getLatestDialog().dismiss();

        AppRun.idle(100);
        AppRun.tap(signIn.findViewById(R.id.tv_right));
        Activity records = AppRun.next(signIn);
        assertTrue(records instanceof SignInRecordActivity);
        // The record text is the shadow's address line followed directly by its feature name.
        HomeRun.until(() -> AppRun.texts(records).contains("浙江省杭州市西湖区文三路90号东部软件园"));
    }

    /**
     * No permissions are granted and no fix is set here, so no position is available when check-in
     * is tapped.
     */
    @Test
    public void withoutLocationPermissionTheCheckInIsRefused() {
        Activity signIn = signInScreen();
        AppRun.idle(100);
        AppRun.tap(signIn.findViewById(R.id.tvSingIn));
        assertEquals("未获取到位置，请稍后重试或者检查定位权限是否开启", HomeRun.toast());
    }
}
