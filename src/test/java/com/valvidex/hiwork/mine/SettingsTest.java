/*
 * Robolectric tests of the settings screen reached from 我的 as zhangsan. The first sets a gesture
 * lock: it draws a pattern that is too short, then the same five-point pattern twice. It checks
 * that the stored value does not hold the digits in plain form, relaunches the app, and unlocks
 * with that pattern. The second confirms log-out and checks that the token is cleared. `pad` finds
 * the touch surface and `draw` turns point numbers into a stroke of touch events on it.
 */
package com.valvidex.hiwork.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.home.activity.HomeActivity;
import com.valvidex.hiwork.mine.activity.GesturePasswordEditActivity;
import com.valvidex.hiwork.mine.activity.GesturePasswordVerifyActivity;
import com.valvidex.hiwork.mine.activity.PersonalSettingsActivity;
import com.valvidex.hiwork.user.Accounts;
import com.valvidex.hiwork.user.login.Login2Activity;
import com.valvidex.hiwork.widget.gesture_password.GestureContentView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings: set a gesture lock, the next start asks for it; local log-out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Both tests enter settings this way, through the gear on the 我的 tab.
     */
    static PersonalSettingsActivity settings(HomeActivity home) {
        AppRun.tab(home, 3);
        Accounts.tap(home.findViewById(R.id.iv_set));
        Activity settings = AppRun.next(home);
        assertTrue(settings instanceof PersonalSettingsActivity);
        return (PersonalSettingsActivity) settings;
    }

    @Test
    public void gestureLockSetHereIsAskedAtTheNextStart() {
        PersonalSettingsActivity settings = settings(Accounts.logIn("zhangsan", "zhangsan123"));
        Accounts.tap(settings.findViewById(R.id.toggleBtnPwd));
        Activity edit = AppRun.next(settings);
        assertTrue(edit instanceof GesturePasswordEditActivity);
        View pad = pad(edit);
        draw(pad, 1, 2, 3);
        // Three points are refused, and the tip shows the at_least_four_point string.
        assertEquals(edit.getString(R.string.at_least_four_point), ((TextView) edit.findViewById(R.id.text_tip)).getText().toString());
        AppRun.idle(100);
        draw(pad, 1, 2, 3, 6, 9);
        AppRun.idle(100);
        // The second matching stroke confirms the first and finishes the edit screen.
        draw(pad, 1, 2, 3, 6, 9);
        assertTrue(edit.isFinishing());
        String stored = RuntimeEnvironment.getApplication().getSharedPreferences("GesturePwdFile", 0).getString("GesturePwdData", "");
        // The stored value is 64 characters and does not contain the point sequence 12369.
        assertEquals(64, stored.length());
        assertFalse(stored.contains("12369"));

        // On a fresh launch the verify screen comes up first, and the same stroke must reach
        // HomeActivity.
        AppRun.launch();
        Activity lock = Accounts.await(GesturePasswordVerifyActivity.class);
        draw(pad(lock), 1, 2, 3, 6, 9);
        assertTrue(Accounts.await(HomeActivity.class) instanceof HomeActivity);
    }

    @Test
    public void exitLoginAfterConfirmingClearsTheSession() {
        PersonalSettingsActivity settings = settings(Accounts.logIn("zhangsan", "zhangsan123"));
        Accounts.tap(settings.findViewById(R.id.tvExitLogin));
        AppRun.idle(100);
        // The exit dialog is found by its tag, exit_dialog, after the idle lets it show.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) settings).getSupportFragmentManager().findFragmentByTag("exit_dialog");
        AppRun.tap(dialog.getDialog().findViewById(R.id.tvUtilsDialogConfirm));
        assertTrue(Accounts.started(settings, Login2Activity.class));
        // The default "x" tells a removed key apart from a token that log-out set to the empty
        // string.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("HiWork", 0).getString("spf_token", "x"));
    }

    private static View pad(Activity activity) {
        FrameLayout container = activity.findViewById(R.id.gesture_container);
        // The touch surface is the first child of the GestureContentView that sits first in the
        // container.
        return ((GestureContentView) container.getChildAt(0)).getChildAt(0);
    }

    /** Draws through the numbered points (1..9, row by row) of the 3 x 3 pad. */
    private static void draw(View pad, int... points) {
        // Each point's centre comes from a cell a third of the pad's shorter side. For point p the
        // column is (p-1)%3 and the row is (p-1)/3, each plus 0.5. For example, point 6 gives
        // index 5, so column 2 and row 1, which is x = 2.5 cells and y = 1.5 cells. Events are 50
        // ms apart: DOWN on the first point, MOVE on the rest, and UP on the last point at t +
        // n·50.
        float cell = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            float x = cell * ((points[i] - 1) % 3 + 0.5f);
            float y = cell * ((points[i] - 1) / 3 + 0.5f);
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        float x = cell * ((points[points.length - 1] - 1) % 3 + 0.5f);
        float y = cell * ((points[points.length - 1] - 1) / 3 + 0.5f);
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + points.length * 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
