/*
 * Tests the department list behind the 部门列表 tile: it waits for the rows, checks the seeded count
 * of seven, and filters the list by typing into the search box. One test opens the single 销售部
 * match and checks the level screen for its name, its level, a row ending in 李四 and a head count.
 * The other checks that a name no department has empties the list and that clearing the search
 * brings back all seven.
 */
package com.valvidex.hiwork.user.department;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.UiRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** 我的 → 应用管理 → 部门列表: the company's departments, searched by name, one opened. */
@RunWith(RobolectricTestRunner.class)
public class DepartmentTest {

    private static RecyclerView loadedList(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rvDataList);
        // Rows load after the screen opens, so counts are taken only once at least one row has
        // arrived.
        AppRun.waitFor(() -> rows(list) > 0);
        return list;
    }

    @Test
    public void searchADepartmentAndOpenIt() {
        Activity screen = UiRun.appTile("部门列表");
        assertTrue(screen instanceof DepartmentListActivity);
        RecyclerView list = loadedList(screen);
        assertEquals(7, rows(list));

        UiRun.type(screen, R.id.edt_search, "销售");
        // The search narrows the adapter's data itself, from seven rows to the single 销售部.
        assertEquals(1, rows(list));
        UiRun.tap(UiRun.row(list, "销售部"));
        Activity level = AppRun.next(screen);
        assertTrue(level instanceof DepartmentLevelActivity);
        AppRun.waitFor(() -> AppRun.texts(level).contains("销售部"));
        List<String> shown = AppRun.texts(level);
        assertTrue(shown.toString(), shown.contains("部门层级2"));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.endsWith("李四")));
        // The head count is the number followed by the app's person string, so the assertion holds
        // whatever text that resource has.
        assertTrue(shown.toString(), shown.contains("1" + level.getString(R.string.person)));
    }

    @Test
    public void aNameNoDepartmentHasListsNothing() {
        Activity screen = UiRun.appTile("部门列表");
        RecyclerView list = loadedList(screen);
        UiRun.type(screen, R.id.edt_search, "财务");
        assertEquals(0, rows(list));
        // An empty search restores the full seven rows.
        UiRun.type(screen, R.id.edt_search, "");
        assertEquals(7, rows(list));
    }

    private static int rows(RecyclerView list) {
        // Counts the BaseQuickAdapter's data, which is the filtered list rather than the views on
        // screen.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
