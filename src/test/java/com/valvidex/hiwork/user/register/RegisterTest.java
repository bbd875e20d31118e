/*
 * Tests registering by e-mail through the login screen's 注册 link. requestCode types the address,
 * taps the get-code link and waits until the link disables. register then enters the mailed code,
 * both passwords and the agreement tick, and waits for the login screen; ResetPasswordTest calls
 * it to create its accounts. The tests check that a new address registers and logs in under that
 * address as login name. They also check that mismatched passwords stop the form before anything
 * is started, leaving the typed address in place.
 */
package com.valvidex.hiwork.user.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.user.Accounts;
import com.valvidex.hiwork.user.login.Login2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Register with an e-mail address and the code mailed to it, then log in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /** Login → 注册 → RegisterActivity, address typed, code requested; returns the screen. */
    static Activity requestCode(String email) {
        Activity login = Accounts.loginScreen();
        Accounts.tap(login.findViewById(R.id.tvRegister));
        Activity register = AppRun.next(login);
        assertTrue(register instanceof RegisterActivity);
        ((EditText) register.findViewById(R.id.etPhone)).setText(email);
        TextView getCode = register.findViewById(R.id.tvGetCode);
        // Before any request the link is enabled, so the later disabled state shows the tap took
        // effect.
        assertTrue(getCode.isEnabled());
        Accounts.tap(getCode);
        // The link turns disabled once the code request has been sent, which is when a mailed code
        // can be read.
        AppRun.waitFor(() -> !getCode.isEnabled());
        return register;
    }

    /** Registers a new account through the screens; ends on the login screen. */
    public static void register(String email, String password) {
        Activity register = requestCode(email);
        // Accounts.mailedCode supplies the code sent to this address.
        String code = Accounts.mailedCode(email);
        ((EditText) register.findViewById(R.id.etCode)).setText(code);
        ((EditText) register.findViewById(R.id.etPassWord)).setText(password);
        ((EditText) register.findViewById(R.id.etConfirmPassWord)).setText(password);
        // Registration needs the agreement ticked, like login.
        AppRun.check(register.findViewById(R.id.cbAgree), true);
        Accounts.tap(register.findViewById(R.id.btnRegister));
        // A finished registration returns to the login screen.
        AppRun.waitFor(() -> Accounts.started(register, Login2Activity.class));
        assertTrue(Accounts.toasted("注册成功"));
    }

    @Test
    public void newAddressRegistersWithTheMailedCodeAndLogsIn() {
        // A unique address each run, so it is never already registered.
        String email = "reg" + System.nanoTime() + "@example.com";
        Activity register = requestCode(email);
        // One second of idle time lets the countdown tick once.
        AppRun.idle(1000);
        // The link counts down the seconds until a new code may be asked for.
        assertEquals("58", ((TextView) register.findViewById(R.id.tvGetCode)).getText().toString());
        String code = Accounts.mailedCode(email);
        ((EditText) register.findViewById(R.id.etCode)).setText(code);
        ((EditText) register.findViewById(R.id.etPassWord)).setText("secret88");
        ((EditText) register.findViewById(R.id.etConfirmPassWord)).setText("secret88");
        AppRun.check(register.findViewById(R.id.cbAgree), true);
        Accounts.tap(register.findViewById(R.id.btnRegister));
        AppRun.waitFor(() -> Accounts.started(register, Login2Activity.class));

        // Logging in with the new account is the real check that it exists.
        Accounts.logIn(email, "secret88");
        // The account's login name is the e-mail address itself.
        assertEquals(email, Constant.USERINFOBEAN2.getLoginName());
    }

    @Test
    public void differentPasswordsSendNothing() {
        String email = "mis" + System.nanoTime() + "@example.com";
        Activity register = requestCode(email);
        ((EditText) register.findViewById(R.id.etCode)).setText(Accounts.mailedCode(email));
        ((EditText) register.findViewById(R.id.etPassWord)).setText("secret88");
        ((EditText) register.findViewById(R.id.etConfirmPassWord)).setText("secret89");
        AppRun.check(register.findViewById(R.id.cbAgree), true);
        // A short idle before tapping, so pending UI work settles.
        AppRun.idle(100);
        Accounts.tap(register.findViewById(R.id.btnRegister));
        // Gives the toast time to appear before it is checked.
        AppRun.idle(500);
        assertTrue(Accounts.toasted("两次密码输入不一致，请检查后重新输入"));
        // No activity started, so the form never moved on to the login screen.
        assertNull(org.robolectric.Shadows.shadowOf(register).peekNextStartedActivity());
        // The address stays filled, so the user can fix the passwords without retyping it.
        assertFalse(((EditText) register.findViewById(R.id.etPhone)).getText().toString().isEmpty());
    }
}
