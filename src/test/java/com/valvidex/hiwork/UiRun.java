package com.valvidex.hiwork;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.home.activity.HomeActivity;
import com.valvidex.hiwork.mine.activity.AppMangerActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What a person does on the screens: log in, pick a Home tab, tap a list row, read a toast. */
public final class UiRun {
    private UiRun() {
    }

    /** Logs in as the administrator 王建国 (empId 399) and opens 我的 → 应用管理 → the tile with this label. */
    public static Activity appTile(String label) {
        Activity home = AppRun.logIn("wangjianguo", "wang123456");
        AppRun.tab(home, 3);
        tap(home.findViewById(R.id.llAppManger));
        Activity manager = AppRun.next(home);
        assertTrue(manager instanceof AppMangerActivity);
        tap(row(manager.findViewById(R.id.rvWorkTable), label));
        return AppRun.next(manager);
    }

    /** Types into a text field. */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types into a text field under this view. */
    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The view of the fragment of this class that the activity shows. */
    public static View fragmentView(Activity activity, Class<?> type) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps a view (and lets ButterKnife's one-click-at-a-time guard re-arm). */
    public static void tap(View view) {
        AppRun.tap(view);
        AppRun.idle(100);
    }

    /** The row of the list that shows this text, or an AssertionError. */
    public static View row(RecyclerView list, String text) {
        View row = AppRun.row(list, r -> AppRun.texts(r).contains(text));
        if (row == null) throw new AssertionError("no row " + text + " in " + AppRun.rowTexts(list));
        return row;
    }

    /** Picks the entry with this text in the pop-up list shown last. */
    public static void pickFromPopup(String text) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = find(pop.getContentView(), RecyclerView.class);
        AppRun.tap(row(list, text));
        AppRun.idle(100);
    }

    /** The text of the toast shown last ("" if none). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return "";
        View view = toast.getView();
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        String text = ShadowToast.getTextOfLatestToast();
        return text == null ? "" : text;
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return (T) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
