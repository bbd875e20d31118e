package com.valvidex.hiwork;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Runs the app as its host would: the launcher activity from the manifest, and each activity the
 * app starts (BackendListener has started the backend stand-in and pointed the app at it).
 */
public final class AppRun {
    private AppRun() {
    }

    /**
     * The launcher activity, built from the intent the manifest declares for it. Each launch is a
     * new run of the app: screens left over from an earlier test no longer hear its events, and
     * what they started and nobody opened is dropped.
     */
    public static Activity launch() {
        newRun();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /**
     * Screens left over from earlier runs no longer hear the app's events or count as started,
     * and what they still had in flight is dropped (answers already in are handed to them first).
     */
    public static void newRun() {
        com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
        shadowOf(Looper.getMainLooper()).idle();
        try {
            java.lang.reflect.Field events = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            events.setAccessible(true);
            events.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        dropStarted();
        screens.clear();
    }

    /**
     * As a person does it: launcher → (guide and Home's tour seen) → Login2Activity → these words,
     * the agreement ticked, 登录 → HomeActivity, which is returned.
     */
    public static Activity logIn(String name, String password) {
        RuntimeEnvironment.getApplication().getSharedPreferences("HiWork", 0).edit().putString("guid", "guid1.0")
                .putString("lighter", "lighter1.2").remove("spf_token").commit();
        Activity splash = launch();
        idle(2000);
        Activity login = next(splash);
        ((EditText) login.findViewById(R.id.etPhone)).setText(name);
        ((EditText) login.findViewById(R.id.etPassWord)).setText(password);
        check(login.findViewById(R.id.cbAgree), true);
        tap(login.findViewById(R.id.btnLogin));
        // Log-in closes once it has the token and has opened Home; a screen of an earlier run that
        // heard the log-in's events may have opened Home too: any of them is the same Home now.
        waitFor(login::isFinishing);
        Intent opened = null;
        for (Intent i; (i = shadowOf(login).getNextStartedActivity()) != null; ) opened = i;
        Activity home = start(opened);
        if (!(home instanceof com.valvidex.hiwork.home.activity.HomeActivity)) throw new AssertionError("not home: " + home);
        return home;
    }

    /** The screens of this run; a finished one is destroyed as the system does, once it is left. */
    private static final List<org.robolectric.android.controller.ActivityController<? extends Activity>> screens = new ArrayList<>();

    private static void reap() {
        screens.removeIf(c -> {
            if (!c.get().isFinishing()) return false;
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
            return true;
        });
    }

    /** Forgets the screens started so far and not opened (Robolectric keeps one list for the app). */
    public static void dropStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            reap();
            org.robolectric.android.controller.ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, intent);
            screens.add(screen);
            return screen.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity that {@code from} started last, started in turn, or null. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /**
     * Taps the view as a person does: it must be shown with a size, in reach once scrolled to
     * (a view hidden behind others or pushed off a screen that does not scroll is not).
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("not shown with a size: " + view);
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.getGlobalVisibleRect(new Rect())) throw new AssertionError("out of reach: " + view);
        rearmClicks();
        view.performClick();
    }

    /** Taps Home's bottom tab i (0 首页, 1 藏龙阁, 2 工作台, 3 我的). */
    public static void tab(Activity home, int i) {
        tap(((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(i));
        idle(100);
    }

    /** Ticks or unticks a check box or radio button by tapping it, as a person does. */
    public static void check(android.widget.CompoundButton button, boolean on) {
        if (button.isChecked() != on) tap(button);
    }

    /**
     * ButterKnife's DebouncingOnClickListener keeps a static "enabled" flag that a posted runnable
     * re-arms; a runnable lost with an earlier screen's looper would leave it off, as after a person's pause it is on.
     */
    private static void rearmClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The row of the list that passes the test, found as a person finds it: the list scrolled to
     * each row in turn (a list that the screen gives no room shows none); null if none passes.
     */
    public static View row(RecyclerView list, Predicate<View> test) {
        idle(20);
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            list.scrollToPosition(i);
            idle(20);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && test.test(holder.itemView)) return holder.itemView;
        }
        return null;
    }

    /** The texts of all the list's rows, top to bottom, as a person reads them scrolling through. */
    public static List<String> rowTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        row(list, row -> !out.addAll(texts(row)));
        return out;
    }

    /** Lets the main looper run for this long of the app's clock. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds: network answers come on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("not within 10 s");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts a person sees on the activity's window. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return file;
    }
}
