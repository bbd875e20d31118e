/*
 * Tests password reset and the handling of a rejected token. The reset test registers a fresh
 * address, takes 忘记密码 from login, requests a code, reads the code mailed to that address and sets
 * a new password. It then checks that the old password is refused with 密码错误 and that the new one
 * logs in. The token test stores an unknown token, launches the app, and expects the login screen,
 * an expiry toast and the stored token cleared.
 */
package com.valvidex.hiwork.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.user.Accounts;
import com.valvidex.hiwork.user.register.RegisterTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reset a forgotten password with the mailed code; and the 401 of an unknown token. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    @Test
    public void afterTheResetTheNewPasswordLogsInAndTheOldDoesNot() {
        // nanoTime keeps each run's address new, so registration is never refused as already
        // registered.
        String email = "rst" + System.nanoTime() + "@example.com";
        RegisterTest.register(email, "oldpass1");

        Activity login = Accounts.loginScreen();
        Accounts.tap(login.findViewById(R.id.tvForgetPsd));
        Activity reset = AppRun.next(login);
        assertTrue(reset instanceof ResetPwd2Activity);
        ((EditText) reset.findViewById(R.id.etPhone)).setText(email);
        Accounts.tap(reset.findViewById(R.id.tvGetCode));
        // The get-code link disables once the request has gone out; only then is the mailed code
        // read.
        AppRun.waitFor(() -> !reset.findViewById(R.id.tvGetCode).isEnabled());
        ((EditText) reset.findViewById(R.id.etCode)).setText(Accounts.mailedCode(email));
        ((EditText) reset.findViewById(R.id.etPassWord)).setText("newpass2");
        ((EditText) reset.findViewById(R.id.etConfirmPassWord)).setText("newpass2");
        // The reset button is enabled once code and both password fields are filled.
        assertTrue(reset.findViewById(R.id.btnReset).isEnabled());
        AppRun.idle(100);
        Accounts.tap(reset.findViewById(R.id.btnReset));
        FragmentActivity resetScreen = (FragmentActivity) reset;
        // Either outcome ends the wait: the login screen starting, or an error dialog appearing.
        AppRun.waitFor(() -> Accounts.started(reset, Login2Activity.class)
                || resetScreen.getSupportFragmentManager().findFragmentByTag("DIALOG") != null);
        DialogFragment failed = (DialogFragment) resetScreen.getSupportFragmentManager().findFragmentByTag("DIALOG");
        // If a dialog did appear, its texts become the failure message.
        assertTrue(failed == null ? "" : AppRun.texts(failed.getDialog().getWindow().getDecorView()).toString(), failed == null);
        AppRun.idle(100);
        assertTrue(Accounts.toasted("重置密码成功"));

        Activity again = Accounts.loginScreen();
        // The old password is tried first and must be refused.
        Accounts.submit(again, email, "oldpass1");
        FragmentActivity screen = (FragmentActivity) again;
        AppRun.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("DIALOG") != null);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DIALOG");
        assertTrue(AppRun.texts(dialog.getDialog().getWindow().getDecorView()).contains("密码错误"));

        // The new password must complete a login.
        Accounts.logIn(email, "newpass2");
    }

    @Test
    public void aTokenTheServerDoesNotKnowLogsOut() {
        RuntimeEnvironment.getApplication().getSharedPreferences("HiWork", 0).edit()
                .putString("guid", "guid1.0").putString("spf_token", "no-such-token").commit();
        Activity splash = AppRun.launch();
        AppRun.waitFor(() -> Accounts.started(splash, Login2Activity.class));
        assertTrue(Accounts.toasted("token已过期,请重新登录"));
        // The default is "x", so an empty result means the key holds an empty string rather than
        // being absent.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("HiWork", 0).getString("spf_token", "x"));
    }
}
