package com.valvidex.hiwork;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.valvidex.hiwork.bean.WorkTableBean;
import com.valvidex.hiwork.home.activity.HomeActivity;
import com.valvidex.hiwork.home.fragment.WorkTableFragment;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The way in of the work-table jobs: launcher → log in → Home → tab 工作台 → a tile. */
public final class WorkTiles {
    private WorkTiles() {
    }

    /** Logs in through the login screen (wangjianguo holds every work-table tile) and returns Home. */
    public static Activity home() {
        RuntimeEnvironment.getApplication().getSharedPreferences("HiWork", 0).edit().putString("guid", "guid1.0").commit();
        Activity splash = AppRun.launch();
        AppRun.idle(2000);
        Activity login = AppRun.next(splash);
        ((EditText) login.findViewById(R.id.etPhone)).setText("wangjianguo");
        ((EditText) login.findViewById(R.id.etPassWord)).setText("wang123456");
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
        AppRun.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity home = AppRun.next(login);
        assertTrue(home instanceof HomeActivity);
        return home;
    }

    /** Logs in, opens the 工作台 tab, taps the tile with this title and returns the screen it opens. */
    public static Activity open(String title) {
        Activity home = home();
        ((CommonTabLayout) home.findViewById(R.id.tab_layout)).setCurrentTab(2);
        AppRun.idle(100);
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
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(at);
        assertNotNull(holder);
        holder.itemView.performClick();
        Activity next = AppRun.next(home);
        assertNotNull("the tile opened nothing", next);
        return next;
    }
}
