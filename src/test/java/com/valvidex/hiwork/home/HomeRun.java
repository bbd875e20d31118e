package com.valvidex.hiwork.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.home.activity.HomeActivity;

import org.robolectric.RuntimeEnvironment;

/** Reaches HomeActivity as a user does: launcher → log-in screen → log in as zhangsan → Home. */
public final class HomeRun {
    private HomeRun() {
    }

    public static HomeActivity home() {
        return home("zhangsan", "zhangsan123");
    }

    public static HomeActivity home(String loginName, String password) {
        RuntimeEnvironment.getApplication().getSharedPreferences("HiWork", 0).edit()
                .putString("guid", "guid1.0").putString("lighter", "lighter1.2").commit();
        Activity splash = AppRun.launch();
        AppRun.idle(2000);
        Activity login = AppRun.next(splash);
        ((EditText) login.findViewById(R.id.etPhone)).setText(loginName);
        ((EditText) login.findViewById(R.id.etPassWord)).setText(password);
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
        AppRun.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity home = AppRun.next(login);
        assertTrue(home instanceof HomeActivity);
        return (HomeActivity) home;
    }

    /**
     * Waits for a network answer as AppRun.waitFor does, letting the app's clock run a frame each
     * time so that lists lay out the rows the answer brought.
     */
    public static void until(java.util.function.BooleanSupplier condition) {
        AppRun.waitFor(() -> {
            AppRun.idle(20);
            return condition.getAsBoolean();
        });
    }

    /** Clicks a view of the home's first tab and starts the screen it opened. */
    public static Activity open(HomeActivity home, int viewId) {
        AppRun.idle(100); // re-arms ButterKnife's click debouncing
        home.findViewById(viewId).performClick();
        Activity next = AppRun.next(home);
        assertTrue("nothing opened", next != null);
        return next;
    }

    /** Selects tab i of the home tab bar and returns the fragment it shows. */
    public static <T extends Fragment> T tab(HomeActivity home, int i, Class<T> type) {
        ((CommonTabLayout) home.findViewById(R.id.tab_layout)).setCurrentTab(i);
        AppRun.idle(100);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " in the home screen");
    }
}
