package com.valvidex.hiwork.mine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The steps the sales-administration screens share: an admin's way in, the picker, dialogs. */
final class SalesAdminRun {
    private SalesAdminRun() {
    }

    /** Logs in as 王建国 (empId 399, who sees the admin entries), opens 我的 and taps the entry. */
    static Activity openFromMine(int entryId) {
        Activity home = AppRun.logIn("wangjianguo", "wang123456");
        AppRun.tab(home, 3);
        View entry = home.findViewById(entryId);
        assertTrue(entry.isShown());
        AppRun.tap(entry);
        AppRun.idle(100);
        Activity screen = AppRun.next(home);
        assertNotNull(screen);
        return screen;
    }

    /** Starts the screen {@code from} opened for a result, lets {@code act} work on it, and hands its result back. */
    static void forResult(Activity from, java.util.function.Consumer<Activity> act) {
        Intent request = shadowOf(from).getNextStartedActivity();
        assertNotNull(request);
        Activity child = AppRun.start(request);
        act.accept(child);
        AppRun.waitFor(child::isFinishing);
        shadowOf(from).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppRun.idle(100);
    }

    /** In SelectUserFromContactActivity: waits for the address book and taps the person. */
    static void pick(Activity picker, String name) {
        RecyclerView list = picker.findViewById(R.id.rvContact);
        AppRun.waitFor(() -> row(list, name) != null);
        AppRun.tap(row(list, name));
    }

    /** The list row that shows the text, or null. */
    static View row(RecyclerView list, String text) {
        return AppRun.row(list, row -> AppRun.texts(row).contains(text));
    }

    /** All texts of the list's rows. */
    static List<String> texts(RecyclerView list) {
        return AppRun.rowTexts(list);
    }

    /** Taps 确定 in the open confirm dialog of the screen. */
    static void confirm(Activity screen) {
        AppRun.idle(100);
        View ok = null;
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                View found = ((DialogFragment) f).getDialog().getWindow().getDecorView().findViewById(R.id.tvUtilsDialogConfirm);
                if (found != null) ok = found;
            }
        }
        assertNotNull("no confirm dialog", ok);
        AppRun.tap(ok);
        AppRun.idle(100);
    }

    /** The texts of the open dialogs of the screen (server errors are shown in one). */
    static String dialogTexts(Activity screen) {
        AppRun.idle(100);
        StringBuilder out = new StringBuilder();
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                out.append(AppRun.texts(((DialogFragment) f).getDialog().getWindow().getDecorView()));
            }
        }
        return out.toString();
    }

    /** The text of the last toast. */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? "" : ((TextView) t.getView()).getText().toString();
    }

    /** Opens the drop-down under the anchor (once its list has loaded) and taps the entry with the text. */
    static void choose(Activity screen, int anchorId, String text) {
        AppRun.waitFor(() -> {
            android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (pop != null && pop.isShowing()) return true;
            AppRun.tap(screen.findViewById(anchorId));
            AppRun.idle(50);
            return false;
        });
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = pop.getContentView().findViewById(R.id.rvUtilsPopList);
        AppRun.waitFor(() -> row(list, text) != null);
        AppRun.tap(row(list, text));
        AppRun.idle(50);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
