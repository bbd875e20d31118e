/*
 * Robolectric tests of the profile screen reached from the 我的 header. The first registers a fresh
 * account, changes the nickname and city, and logs out. After logging back in it checks that the
 * account data held in `Constant.USERINFOBEAN2` and the 我的 header show the changes. The second
 * changes lisi's password, trying a wrong old one first, then logs in with the new one. The @After
 * method puts lisi's password back after each test.
 */
package com.valvidex.hiwork.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.home.activity.HomeActivity;
import com.valvidex.hiwork.mine.activity.ChangePasswordActivity;
import com.valvidex.hiwork.mine.activity.ChangeUserInfoActivity;
import com.valvidex.hiwork.mine.activity.PeopleInfoActivity;
import com.valvidex.hiwork.user.Accounts;
import com.valvidex.hiwork.user.login.Login2Activity;
import com.valvidex.hiwork.user.register.RegisterTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** 我的 → profile: change the nickname and city, log out; change the password. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** Home → 我的 → header → PeopleInfoActivity. */
    static PeopleInfoActivity profile(HomeActivity home) {
        // Both tests share this path into the profile screen. It fails at once if the header tap
        // opens anything else.
        AppRun.tab(home, 3);
        Accounts.tap(home.findViewById(R.id.rly_my_title));
        Activity people = AppRun.next(home);
        assertTrue(people instanceof PeopleInfoActivity);
        return (PeopleInfoActivity) people;
    }

    @Test
    public void changedNicknameShowsAndStaysAfterLoggingOutAndIn() {
        // The nanoTime address registers a new account on each run, so the nickname and city
        // changes never touch a seeded user.
        String email = "me" + System.nanoTime() + "@example.com";
        RegisterTest.register(email, "secret88");
        PeopleInfoActivity people = profile(Accounts.logIn(email, "secret88"));

        Accounts.tap(people.findViewById(R.id.lyt_name));
        // The intent is only peeked at, so it stays queued for `AppRun.next`. The copy kept here
        // is the request used later to deliver the edit screen's result.
        Intent request = shadowOf(people).peekNextStartedActivity();
        Activity edit = AppRun.next(people);
        assertTrue(edit instanceof ChangeUserInfoActivity);
        ((EditText) edit.findViewById(R.id.edt_content)).setText("");
        // Saving a cleared field is refused with a toast before the real name is typed.
        Accounts.tap(edit.findViewById(R.id.iv_right));
        assertTrue(Accounts.toasted("输入内容不能为空！"));
        AppRun.idle(100);
        ((EditText) edit.findViewById(R.id.edt_content)).setText("小明");
        Accounts.tap(edit.findViewById(R.id.iv_right));
        AppRun.waitFor(edit::isFinishing);
        // The finished edit screen's result is handed to `people` by hand, and only then does the
        // toolbar show the new name.
        Accounts.giveResult(people, request, edit);
        assertEquals("小明", ((TextView) people.findViewById(R.id.toolbar_name)).getText().toString());

        AppRun.idle(100);
        Accounts.tap(people.findViewById(R.id.lyt_city));
        AppRun.idle(500);
        // The city dialog is confirmed with its preset selection, so the test learns the chosen
        // city from the screen.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        TextView city = people.findViewById(R.id.tv_city);
        // The city counts as set once its text splits on "-" into exactly three parts, for example
        // "A-B-C". That text is kept to compare after logging in again.
        AppRun.waitFor(() -> city.getText().toString().split("-").length == 3);
        String chosen = city.getText().toString();

        AppRun.idle(100);
        Accounts.tap(people.findViewById(R.id.iv_right));
        AppRun.waitFor(() -> Accounts.started(people, Login2Activity.class));
        // The default "x" tells a missing key apart from a token that log-out set to the empty
        // string.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("HiWork", 0).getString("spf_token", "x"));

        HomeActivity home = Accounts.logIn(email, "secret88");
        // After the fresh login, the nickname and city must come from what the server kept.
        assertEquals("小明", Constant.USERINFOBEAN2.getPersonalInfo().getNickName());
        assertEquals(chosen, Constant.USERINFOBEAN2.getPersonalInfo().getCity());
        AppRun.tab(home, 3);
        assertEquals("小明", ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void newPasswordLogsIn() {
        PeopleInfoActivity people = profile(Accounts.logIn("lisi", "lisi123456"));
        Accounts.tap(people.findViewById(R.id.lyt_change_password));
        Activity change = AppRun.next(people);
        assertTrue(change instanceof ChangePasswordActivity);
        ((EditText) change.findViewById(R.id.etOldPassword)).setText("wrong-old");
        ((EditText) change.findViewById(R.id.edt_password)).setText("lisi654321");
        ((EditText) change.findViewById(R.id.edt_password_again)).setText("lisi654321");
        Accounts.tap(change.findViewById(R.id.btn_reset));
        // The wrong old password opens a dialog tagged DIALOG instead of starting the login
        // screen.
        AppRun.waitFor(() -> ((androidx.fragment.app.FragmentActivity) change).getSupportFragmentManager().findFragmentByTag("DIALOG") != null);
        AppRun.idle(100);

        ((EditText) change.findViewById(R.id.etOldPassword)).setText("lisi123456");
        Accounts.tap(change.findViewById(R.id.btn_reset));
        // With the right old password the app starts the login screen, then the success toast is
        // checked.
        AppRun.waitFor(() -> Accounts.started(change, Login2Activity.class));
        assertTrue(Accounts.toasted("修改密码成功！"));
        Accounts.logIn("lisi", "lisi654321");
    }

    /**
     * This runs after each test in the class and sets lisi's stored password back to lisi123456.
     * Other logins as lisi then still work even after `newPasswordLogsIn` changed it.
     */
    @After
    public void leaveLisiAsSeeded() {
        Accounts.restore("users", "loginName", "lisi", "password", "lisi123456");
    }
}
