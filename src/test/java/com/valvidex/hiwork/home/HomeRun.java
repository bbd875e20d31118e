package com.valvidex.hiwork.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.home.activity.HomeActivity;
import com.valvidex.hiwork.user.Accounts;


/** Reaches HomeActivity as a user does: launcher → log-in screen → log in as zhangsan → Home. */
public final class HomeRun {
    private HomeRun() {
    }

    public static HomeActivity home() {
        return Accounts.logIn("zhangsan", "zhangsan123");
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

    /** Waits until the view shows the text; on failure says what it shows. */
    public static void shows(android.view.View root, String text) {
        try {
            until(() -> AppRun.texts(root).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown; shown: " + AppRun.texts(root) + dump(root), e);
        }
    }

    private static String dump(android.view.View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView r = (androidx.recyclerview.widget.RecyclerView) v;
            out.append(" [list ").append(r.getWidth()).append('x').append(r.getHeight()).append(" items=")
                    .append(r.getAdapter() == null ? -1 : r.getAdapter().getItemCount()).append(" children=").append(r.getChildCount()).append(']');
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) out.append(dump(g.getChildAt(i)));
        }
        return out.toString();
    }

    /** Clicks a view of the home's first tab and starts the screen it opened. */
    public static Activity open(HomeActivity home, int viewId) {
        AppRun.idle(100); // re-arms ButterKnife's click debouncing
        StringBuilder before = new StringBuilder();
        for (android.content.Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) {
            before.append(' ').append(i.getComponent());
        }
        AppRun.tap(home.findViewById(viewId));
        Activity next = AppRun.next(home);
        assertTrue("nothing opened (opened before:" + before + ")", next != null);
        return next;
    }

    /** The text of the last toast (the app's toasts carry their own text view). */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return null;
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (t.getView() instanceof android.widget.TextView) text = ((android.widget.TextView) t.getView()).getText().toString();
        return text;
    }

    /** Selects tab i of the home tab bar and returns the fragment it shows. */
    public static <T extends Fragment> T tab(HomeActivity home, int i, Class<T> type) {
        AppRun.tab(home, i);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " in the home screen");
    }
}
