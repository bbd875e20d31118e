/*
 * Covers the first start, the guide and its agreement, and the gesture lock. The fresh-install
 * test launches the splash screen, waits 2000 ms, and moves through the four-page guide. The
 * go-home button there stays refused until the agreement box is ticked. A second launch then goes
 * straight to log-in. The gesture test stores a gesture and a token in preferences and opens the
 * lock screen. It draws wrong patterns with draw(), which turns point numbers into touch events,
 * and expects log-out with both values cleared after the fifth failure.
 */
package com.valvidex.hiwork.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.mine.activity.GesturePasswordVerifyActivity;
import com.valvidex.hiwork.mine.activity.ServiceAndPrivacyActivity;
import com.valvidex.hiwork.user.login.Login2Activity;
import com.valvidex.hiwork.utils.AppUtils;
import com.valvidex.hiwork.widget.gesture_password.GestureContentView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start, the first-run guide and its agreement, and the gesture lock. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshInstallShowsGuideOnceThenLogin() {
        Activity splash = AppRun.launch();
        assertTrue(splash instanceof SplashActivity);
        // The splash moves on after a delay, so the clock is advanced 2000 ms before reading the
        // next screen.
        AppRun.idle(2000);
        Activity guide = AppRun.next(splash);
        assertTrue(guide instanceof GuideActivity);

        ViewPager pager = guide.findViewById(R.id.viewpager_slidsow);
        assertEquals(4, pager.getAdapter().getCount());
        // Index 3 is the last of the four pages, where the go-home area shows.
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.lyt_go_home).getVisibility());

        AppRun.tap(guide.findViewById(R.id.tv_service));
        Activity service = AppRun.next(guide);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.service),
                ((TextView) service.findViewById(R.id.tv_content)).getText().toString());

        // The agreement box gates the way on.
        AppRun.tap(guide.findViewById(R.id.tv_go_home));
        assertEquals("请先阅读协议！", ShadowToast.getTextOfLatestToast());
        // Nothing was started, so the refused tap did not leave the guide.
        assertNull(shadowOf(guide).getNextStartedActivity());
        AppRun.check(guide.findViewById(R.id.cb_agree), true);
        AppRun.tap(guide.findViewById(R.id.tv_go_home));
        assertTrue(AppRun.next(guide) instanceof Login2Activity);

        // The next start skips the guide.
        Activity again = AppRun.launch();
        AppRun.idle(2000);
        assertTrue(AppRun.next(again) instanceof Login2Activity);
    }

    @Test
    public void fiveWrongGesturesLogOut() {
        Context app = RuntimeEnvironment.getApplication();
        // Both values are committed before the lock screen starts, so it finds a stored gesture
        // and a logged-in token.
        app.getSharedPreferences("GesturePwdFile", 0).edit().putString("GesturePwdData", "12369").commit();
        app.getSharedPreferences("HiWork", 0).edit().putString("spf_token", "t1").commit();
        AppUtils.initBooleanData(app);
        Activity lock = AppRun.start(new Intent(app, GesturePasswordVerifyActivity.class).putExtra("where", 0));
        FrameLayout container = lock.findViewById(R.id.gesture_container);
        View pad = ((GestureContentView) container.getChildAt(0)).getChildAt(0);
        TextView tip = lock.findViewById(R.id.tvTip);

        for (int i = 1; i <= 4; i++) {
            draw(pad, 1, 2, 3, 5);
            // The remaining count is 5 - i, showing 4, 3, 2 and 1 over the loop, and no screen is
            // started yet.
            assertEquals("密码错误，您还可以输入" + (5 - i) + "次", tip.getText().toString());
            assertNull(shadowOf(lock).getNextStartedActivity());
            // Waits 1500 ms between attempts so the lock screen's delayed work runs before the
            // next draw.
            AppRun.idle(1500);
        }
        // The fifth wrong pattern ends the attempts and starts the log-in screen.
        draw(pad, 1, 4, 7, 8);
        assertTrue(AppRun.next(lock) instanceof Login2Activity);
        // The default "" passes whether the key was removed or set to empty, so both mean cleared.
        assertEquals("", app.getSharedPreferences("GesturePwdFile", 0).getString("GesturePwdData", ""));
        assertEquals("", app.getSharedPreferences("HiWork", 0).getString("spf_token", ""));
    }

    /** Draws through the numbered points (1..9, row by row) of the 3 x 3 pad. */
    private static void draw(View pad, int... points) {
        // Cells are a third of the pad's shorter side; a 900 x 1200 pad gives 300.
        float cell = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            // Points map row by row to cell centres: point 5 gives column (5 - 1) % 3 = 1 and row
            // (5 - 1) / 3 = 1, i.e. (450, 450) with 300-pixel cells.
            float x = cell * ((points[i] - 1) % 3 + 0.5f);
            float y = cell * ((points[i] - 1) / 3 + 0.5f);
            // The first point starts the gesture and the rest extend it; all share one down time,
            // t.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, action, x, y, 0));
            // An up 10 ms after the last move ends the gesture, so the pad judges the pattern.
            if (i == points.length - 1) {
                pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50 + 10, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }
}
