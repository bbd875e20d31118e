/*
 * Drives the sales weekly report screen. rows counts the adapter's bound data, week reads the week
 * label, and menu opens the "more" menu and clicks an entry found by searching every window root
 * for a ListView. The first test reads the latest week, steps back and forth, narrows the report
 * to one author through the contact picker, and exports after a confirmation. The picker's result
 * is handed back by hand. The second test steps to a week with no rows and checks that export is
 * refused with a toast. Week labels and row counts come from the seeded backend.
 */
package com.valvidex.hiwork.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.WorkTiles;
import com.valvidex.hiwork.oa.score.activity.SelectUserFromContactActivity;
import com.valvidex.hiwork.oa.weekreport.activity.SaleWeekReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 工作台 → 销售周报: the latest week, another week, one author, and the export by mail. */
@RunWith(RobolectricTestRunner.class)
public class SaleWeekReportTest {

    private static int rows(Activity screen) {
        // Counts the adapter's data list, not the laid-out children, so rows off screen are
        // counted too.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.rvWeekReport)).getAdapter()).getData().size();
    }

    private static String week(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tvWeek)).getText().toString();
    }

    /** Opens the "more" menu and taps the entry with this title in its drop-down list. */
    private static void menu(Activity screen, String title) {
        AppRun.tap(screen.findViewById(R.id.ivRightMore));
        AppRun.idle(100);
        // The drop-down list is not in the activity's view tree, so every root view registered
        // with WindowManagerGlobal is searched.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            ListView list = list(windows.getRootView(name));
            if (list == null) continue;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Items are compared by String.valueOf, so an entry matches only if its string
                // form equals the title exactly.
                if (title.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                    // Passing a null view still calls the list's item click listener with this
                    // position and id.
                    list.performItemClick(null, i, list.getAdapter().getItemId(i));
                    AppRun.idle(100);
                    return;
                }
            }
        }
        // Reached when no window holds a list entry with this title.
        throw new AssertionError("no menu entry " + title);
    }

    private static ListView list(View view) {
        // Depth-first search that returns the first ListView in child order, or null when the tree
        // holds none.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView l = list(((ViewGroup) view).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    @Test
    public void readAWeekPickAnAuthorAndExport() {
        Activity screen = WorkTiles.open("销售周报");
        assertTrue(screen instanceof SaleWeekReportActivity);
        // No week chosen yet: the server answers with its latest week, one row per opportunity line.
        AppRun.waitFor(() -> rows(screen) == 3);
        assertEquals("2026年第49周", week(screen));
        AppRun.tap(screen.findViewById(R.id.ivLastWeek));
        // The previous week has a single row, so the label and the count are checked together.
        AppRun.waitFor(() -> week(screen).equals("2026年第48周") && rows(screen) == 1);

        // Only 王建国's report of week 49.
        AppRun.tap(screen.findViewById(R.id.ivNextWeek));
        AppRun.waitFor(() -> rows(screen) == 3);
        menu(screen, "选择人员");
        Activity picker = AppRun.next(screen);
        assertTrue(picker instanceof SelectUserFromContactActivity);
        RecyclerView people = picker.findViewById(R.id.rvContact);
        // The contact picker is used only after both of its people are loaded.
        AppRun.waitFor(() -> ((BaseQuickAdapter<?, ?>) people.getAdapter()).getData().size() == 2);
        AppRun.tap(WorkTiles.row(people, "王建国"));
        AppRun.idle(100);
        AppRun.tap(picker.findViewById(R.id.title_right));
        // Confirming the picker finishes it at once, leaving its result intent ready to read.
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        // The picker's result is delivered to the report screen against its own for-result
        // request, so the author filter is applied.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        // Only the chosen author's row remains for that week.
        AppRun.waitFor(() -> rows(screen) == 1);

        menu(screen, "导出周报");
        FragmentActivity host = (FragmentActivity) screen;
        AppRun.idle(100);
        // The export confirmation is a dialog fragment found by this tag; the export is sent only
        // after its confirm button is tapped.
        DialogFragment confirm = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("requestExport()");
        AppRun.tap(confirm.getDialog().findViewById(R.id.tvUtilsDialogConfirm));
        AppRun.waitFor(() -> "[导出成功，请在邮箱查看！]".equals(WorkTiles.toast()));
    }

    @Test
    public void aWeekWithoutReportsCannotBeExported() {
        Activity screen = WorkTiles.open("销售周报");
        AppRun.waitFor(() -> rows(screen) == 3);
        AppRun.tap(screen.findViewById(R.id.ivNextWeek));
        // The week after the latest has no reports, so its row count is zero.
        AppRun.waitFor(() -> week(screen).equals("2026年第50周") && rows(screen) == 0);
        menu(screen, "导出周报");
        // The empty week is refused at once with a toast and no dialog, so no wait is needed
        // before the check.
        assertEquals("[当前没有数据，导出没有意义。]", WorkTiles.toast());
    }
}
