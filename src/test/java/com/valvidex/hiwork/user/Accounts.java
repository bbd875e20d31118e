package com.valvidex.hiwork.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.home.activity.HomeActivity;
import com.valvidex.hiwork.user.login.Login2Activity;

import org.robolectric.RuntimeEnvironment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The steps a user takes around the account screens, shared by the account and "me" tests. */
public final class Accounts {
    private Accounts() {
    }

    /** Launcher → (guide seen) → Login2Activity. */
    public static Activity loginScreen() {
        RuntimeEnvironment.getApplication().getSharedPreferences("HiWork", 0).edit().putString("guid", "guid1.0").commit();
        Activity splash = AppRun.launch();
        AppRun.idle(2000);
        Activity login = AppRun.next(splash);
        assertTrue(login instanceof Login2Activity);
        return login;
    }

    /** Types the name and password on the login screen, ticks the agreement and taps log in. */
    public static void submit(Activity login, String name, String password) {
        ((EditText) login.findViewById(R.id.etPhone)).setText(name);
        ((EditText) login.findViewById(R.id.etPassWord)).setText(password);
        AppRun.check(login.findViewById(R.id.cbAgree), true);
        tap(login.findViewById(R.id.btnLogin));
        AppRun.idle(100);
    }

    /** Launcher → log in → HomeActivity. */
    public static HomeActivity logIn(String name, String password) {
        return (HomeActivity) AppRun.logIn(name, password);
    }

    /** The activity the given one started last (peek), or null. */
    public static boolean started(Activity from, Class<?> cls) {
        android.content.Intent next = shadowOf(from).peekNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(cls.getName());
    }

    /**
     * The 6-digit code in the last mail the backend stand-in sent to the address, or null. The
     * stand-in runs outside Robolectric's sandbox, so it is reached through the system class loader.
     */
    public static String mailedCode(String address) {
        try {
            Object backend = Class.forName("com.valvidex.hiwork.BackendListener", true, ClassLoader.getSystemClassLoader())
                    .getField("backend").get(null);
            Object store = backend.getClass().getMethod("store").invoke(backend);
            Object mail = store.getClass().getMethod("lastMailTo", String.class).invoke(store, address);
            if (mail == null) return null;
            Matcher m = Pattern.compile("验证码：(\\d{6})").matcher((String) mail.getClass().getField("text").get(mail));
            return m.find() ? m.group(1) : null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the result the finished activity set back to the one that started it for a result. */
    public static void giveResult(Activity from, android.content.Intent request, Activity finished) {
        shadowOf(from).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /**
     * Sets a field of a record of the backend stand-in back (tests that change a shared seed user
     * leave it as they found it).
     */
    public static void restore(String table, String keyField, String key, String field, String value) {
        try {
            Object backend = Class.forName("com.valvidex.hiwork.BackendListener", true, ClassLoader.getSystemClassLoader())
                    .getField("backend").get(null);
            Object store = backend.getClass().getMethod("store").invoke(backend);
            Object row = store.getClass().getMethod("find", String.class, String.class, String.class).invoke(store, table, keyField, key);
            row.getClass().getMethod("addProperty", String.class, String.class).invoke(row, field, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A tap as a person makes it: screens started before are dropped from the app's one list of
     * started screens (so the next one is what this tap opens), and ButterKnife's click debounce,
     * a static flag re-armed by a posted runnable, is armed as it is after a person's pause.
     */
    public static void tap(android.view.View view) {
        AppRun.dropStarted();
        AppRun.tap(view);
    }


    /** True when a toast with this text was shown in this test (other screens' toasts may follow it). */
    public static boolean toasted(String text) {
        AppRun.idle(50);
        for (android.widget.Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            String shown = t.getView() instanceof android.widget.TextView
                    ? ((android.widget.TextView) t.getView()).getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
            if (text.equals(shown)) return true;
        }
        return false;
    }

    /**
     * Waits until the app starts a screen of this class and starts it; screens started on the way by
     * others (an earlier screen still listening for the same answer) are passed over.
     */
    public static Activity await(Class<?> cls) {
        android.content.Intent[] found = new android.content.Intent[1];
        AppRun.waitFor(() -> {
            android.content.Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return AppRun.start(found[0]);
    }
}
