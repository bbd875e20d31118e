/*
 * Tests logging in from the login screen and starting the app with a saved session. fill types the
 * name and password and ticks the agreement box, which the login button needs before it is
 * enabled. After a good login, the test checks that a token is stored under spf_token in the
 * HiWork preferences and that the current user's login name is set. It then launches again, and
 * the splash screen goes straight to HomeActivity. A wrong password shows the server's 密码错误 in the
 * dialog tagged DIALOG and stores no token.
 */
package com.valvidex.hiwork.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.home.activity.HomeActivity;
import com.valvidex.hiwork.user.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Log in from the start, and the start with a saved session. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static void fill(Activity login, String name, String password) {
        ((EditText) login.findViewById(R.id.etPhone)).setText(name);
        ((EditText) login.findViewById(R.id.etPassWord)).setText(password);
        // Without this tick the login button stays disabled, as the first test shows.
        AppRun.check(login.findViewById(R.id.cbAgree), true);
    }

    @Test
    public void seededUserLogsInAndTheNextStartGoesHome() {
        Activity login = Accounts.loginScreen();
        ((EditText) login.findViewById(R.id.etPhone)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.etPassWord)).setText("zhangsan123");
        // Name and password alone leave the button disabled because the agreement box is not
        // ticked.
        assertFalse(login.findViewById(R.id.btnLogin).isEnabled());
        fill(login, "zhangsan", "zhangsan123");
        assertTrue(login.findViewById(R.id.btnLogin).isEnabled());
        AppRun.tap(login.findViewById(R.id.btnLogin));
        // Login is asynchronous; the next activity is taken only once one has been started.
        AppRun.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(AppRun.next(login) instanceof HomeActivity);
        // An empty default means an empty result shows that no token was saved.
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("HiWork", 0).getString("spf_token", "");
        assertFalse(token.isEmpty());
        assertEquals("zhangsan", Constant.USERINFOBEAN2.getLoginName());

        // The next start finds the token, loads the user and goes straight home.
        Activity splash = AppRun.launch();
        AppRun.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(AppRun.next(splash) instanceof HomeActivity);
    }

    @Test
    public void wrongPasswordShowsTheServersError() {
        Activity login = Accounts.loginScreen();
        fill(login, "zhangsan", "wrong-password");
        AppRun.tap(login.findViewById(R.id.btnLogin));
        FragmentActivity screen = (FragmentActivity) login;
        // The failure is reported in a dialog fragment tagged DIALOG, not as a toast.
        AppRun.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("DIALOG") != null);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DIALOG");
        assertTrue(AppRun.texts(dialog.getDialog().getWindow().getDecorView()).contains("密码错误"));
        // A failed login leaves no token behind.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("HiWork", 0).getString("spf_token", ""));
    }
}
