package com.valvidex.hiwork;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvidex.hiwork.bean.WorkTableBean;
import com.valvidex.hiwork.home.fragment.WorkTableFragment;


import java.util.List;

/** The way in of the work-table jobs: launcher → log in → Home → tab 工作台 → a tile. */
public final class WorkTiles {
    private WorkTiles() {
    }

    /** Logs in through the login screen (wangjianguo holds every work-table tile) and returns Home. */
    public static Activity home() {
        return AppRun.logIn("wangjianguo", "wang123456");
    }

    /** Logs in as wangjianguo, opens the 工作台 tab, taps the tile with this title and returns the screen it opens. */
    public static Activity open(String title) {
        return open(home(), title);
    }

    /** Opens the 工作台 tab of this Home, taps the tile with this title and returns the screen it opens. */
    public static Activity open(Activity home, String title) {
        AppRun.tab(home, 2);
        WorkTableFragment table = null;
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkTableFragment) table = (WorkTableFragment) f;
        }
        assertNotNull(table);
        RecyclerView rv = table.getView().findViewById(R.id.rvWorkTable);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        List<?> tiles = adapter.getData();
        int position = -1;
        for (int i = 0; i < tiles.size(); i++) {
            if (title.equals(((WorkTableBean) tiles.get(i)).getTitle())) position = i;
        }
        assertTrue("tile " + title, position >= 0);
        int at = position + adapter.getHeaderLayoutCount();
        rv.scrollToPosition(at);
        AppRun.idle(50);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(at);
        assertNotNull(holder);
        AppRun.tap(holder.itemView);
        Activity next = AppRun.next(home);
        assertNotNull("the tile opened nothing", next);
        return next;
    }

    /**
     * Adds a row to a table of the backend stand-in's records (test data that depends on today's
     * date). The backend runs outside Robolectric's sandbox, so it is reached through the system
     * class loader that BackendListener was loaded by.
     */
    public static void addRecord(String table, String json) {
        try {
            ClassLoader outside = ClassLoader.getSystemClassLoader();
            Object backend = outside.loadClass("com.valvidex.hiwork.BackendListener").getField("backend").get(null);
            Object store = backend.getClass().getMethod("store").invoke(backend);
            Class<?> jsonObject = outside.loadClass("com.google.gson.JsonObject");
            Object element = outside.loadClass("com.google.gson.JsonParser").getMethod("parseString", String.class).invoke(null, json);
            Object row = element.getClass().getMethod("getAsJsonObject").invoke(element);
            synchronized (store) {
                store.getClass().getMethod("insert", String.class, jsonObject).invoke(store, table, row);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the last toast (the app's toasts carry their text in a custom view). */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t == null || t.getView() == null ? null : AppRun.texts(t.getView()).toString();
    }

    /** Lays the list out and returns the row (item view) that shows this text; fails when none does. */
    public static View row(RecyclerView list, String text) {
        View row = AppRun.row(list, r -> text(r, text) != null);
        if (row == null) throw new AssertionError("no row shows " + text);
        return row;
    }

    /** The text view showing exactly this text, or null. */
    public static android.widget.TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return (android.widget.TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.widget.TextView t = text(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
