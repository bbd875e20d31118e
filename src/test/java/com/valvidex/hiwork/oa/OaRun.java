package com.valvidex.hiwork.oa;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Steps the OA tests share: log in through the log-in screen, open a 工作台 tile, answer dialogs. */
public final class OaRun {
    private OaRun() {
    }

    /** The texts of a list's rows. */
    public static java.util.List<String> rows(RecyclerView list) {
        return AppRun.rowTexts(list);
    }

    /** The row of a list that shows this text. */
    public static View child(RecyclerView list, String text) {
        View row = AppRun.row(list, r -> AppRun.texts(r).stream().anyMatch(t -> t.contains(text)));
        if (row == null) throw new AssertionError("no row with " + text + " in " + AppRun.rowTexts(list));
        return row;
    }

    /** Waits for the toast with this text. */
    public static void toast(String text) {
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null
                && text.equals(String.valueOf(((TextView) ShadowToast.getLatestToast().getView()).getText())));
        AppRun.idle(100);
    }

    /** Clicks the confirm button of the confirmation dialog shown under this tag. */
    public static void confirm(FragmentActivity screen, String tag, int buttonId) {
        AppRun.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        AppRun.idle(100);
        AppRun.tap(dialog.getView().findViewById(buttonId));
        AppRun.idle(100);
    }

    /** Texts of the dialog fragment under this tag. */
    public static java.util.List<String> dialogTexts(FragmentActivity screen, String tag) {
        AppRun.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        Fragment f = screen.getSupportFragmentManager().findFragmentByTag(tag);
        return AppRun.texts(((DialogFragment) f).getDialog().getWindow().getDecorView());
    }

    /** Picks the row with this text in the list pop-up shown last (PopUtils' one-choice lists). */
    public static void pickInPopup(String text) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View row = child(pop.getContentView().findViewById(R.id.rvUtilsPopList), text);
        AppRun.tap(row);
        AppRun.idle(100);
    }

    /** Hands a picker's answer back to the screen that asked for it. */
    public static void returnResult(Activity parent, Activity picker) {
        AppRun.waitFor(picker::isFinishing);
        shadowOf(parent).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppRun.idle(100);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** All texts under a view group. */
    public static String all(ViewGroup v) {
        return String.join("|", AppRun.texts(v));
    }

    /** Picks the item with this title in the pop-up menu shown last (appcompat PopupMenu). */
    public static void pickInMenu(String title) {
        AppRun.idle(100);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.ListView list = find(pop.getContentView(), android.widget.ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(((android.view.MenuItem) list.getAdapter().getItem(i)).getTitle()))) {
                list.performItemClick(null, i, i);
                AppRun.idle(100);
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The screen's own view with this id (lists' empty views may carry the same ids). */
    public static View view(Activity screen, int id) {
        View v = own(screen.findViewById(android.R.id.content), id);
        assertTrue("no view " + id, v != null);
        return v;
    }

    private static View own(View v, int id) {
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup && !(v instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = own(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until the screen starts an activity of this class (other starts are passed over) and starts it. */
    public static Activity opened(Activity from, Class<? extends Activity> cls) {
        AppRun.waitFor(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            while (i != null && !cls.getName().equals(i.getComponent().getClassName())) {
                System.out.println("passed over " + i);
                shadowOf(from).getNextStartedActivity();
                i = shadowOf(from).peekNextStartedActivity();
            }
            return i != null;
        });
        return AppRun.next(from);
    }
}
