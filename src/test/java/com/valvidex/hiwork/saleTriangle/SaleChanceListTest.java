/*
 * Drives the presales opportunity list through its screens under Robolectric and checks search,
 * status filters, sorting, deletion, and the refusal shown to a user without a sales role.
 * saleList chains logIn, tapSalesTile, a wait for the started screen and a wait for its first
 * rows, so callers always get a loaded list. Other test classes reuse these static helpers.
 * Assertions look only at the four seeded names through seeded, because other tests add their own
 * opportunities to the same backend. The role test edits a shared backend record and puts it back
 * in a finally block.
 */
package com.valvidex.hiwork.saleTriangle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.home.fragment.WorkTableFragment;
import com.valvidex.hiwork.saleTriangle.activity.SaleChanceListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** 工作台 → 售前铁三角 → the opportunity list: search, filter, sort, delete. */
@RunWith(RobolectricTestRunner.class)
public class SaleChanceListTest {

    /** Home → 工作台 → taps 售前铁三角 (the role check then opens the list or says why not). */
    static void tapSalesTile(Activity home) {
        // Switches to the workbench tab and gives its fragment time to lay out the tiles before
        // the grid is searched.
        AppRun.tab(home, 2);
        AppRun.idle(200);
        // The tile grid belongs to the workbench fragment, not the activity, so it is found
        // through the fragment manager; tiles stays null when no such fragment is attached.
        RecyclerView tiles = null;
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkTableFragment) tiles = f.getView().findViewById(R.id.rvWorkTable);
        }
        View tile = row(tiles, "售前铁三角");
        // Drops screens started earlier, so the next started screen peeked after this tap is the
        // one this tap opens.
        AppRun.dropStarted();
        AppRun.tap(tile);
    }

    /** The opportunity list of a sales user, opened from the start. */
    static SaleChanceListActivity saleList(String name, String password) {
        Activity home = AppRun.logIn(name, password);
        tapSalesTile(home);
        // The role check runs before any screen starts, so this waits for a start request instead
        // of reading it at once.
        AppRun.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Activity list = AppRun.next(home);
        assertTrue(list instanceof SaleChanceListActivity);
        // Returns only once at least one row is bound, so callers never read a list that is still
        // loading.
        AppRun.waitFor(() -> names(list).size() > 0);
        return (SaleChanceListActivity) list;
    }

    /**
     * The seeded sales account used by every test that does not need another user.
     */
    static SaleChanceListActivity saleList() {
        return saleList("zhangsan", "zhangsan123");
    }

    /** Waits for a toast showing this text. */
    static void toast(String text) {
        // Only the latest toast is read, so a matching toast that was followed by another one is
        // never seen.
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null && AppRun.texts(ShadowToast.getLatestToast().getView()).contains(text));
    }

    /**
     * Takes the first row whose texts contain the text as a substring. On failure the error shows
     * the row texts, child count, adapter item count (-1 without an adapter) and visibility, which
     * tells unbound data apart from rows that were not laid out.
     */
    static View row(RecyclerView rv, String text) {
        View row = AppRun.row(rv, r -> AppRun.texts(r).stream().anyMatch(t -> t.contains(text)));
        if (row != null) return row;
        throw new AssertionError(text + " not among " + AppRun.rowTexts(rv) + " children " + rv.getChildCount()
                + " items " + (rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount()) + " shown " + rv.isShown());
    }

    /** The texts of a list's rows. */
    static List<String> shown(RecyclerView rv) {
        return AppRun.rowTexts(rv);
    }

    /** Whether a text of the list holds this text. */
    static boolean has(RecyclerView rv, String text) {
        return shown(rv).stream().anyMatch(t -> t.contains(text));
    }

    /** The opportunity names the list shows, top to bottom. */
    static List<String> names(Activity list) {
        RecyclerView rv = list.findViewById(R.id.rvSaleChance);
        List<String> out = new ArrayList<>();
        // The predicate always returns false, so every row is visited and the visit only collects
        // titles; rows without a tvTitle view are skipped.
        AppRun.row(rv, row -> {
            View name = row.findViewById(R.id.tvTitle);
            if (name != null) out.add(((android.widget.TextView) name).getText().toString());
            return false;
        });
        return out;
    }

    static void waitNames(Activity list, List<String> expected) {
        // Uses List.equals, so order and count must both match, not just membership.
        AppRun.waitFor(() -> names(list).equals(expected));
    }

    /** The seeded opportunities the list shows, in its order (other tests add and change their own). */
    static List<String> seeded(Activity list) {
        // retainAll keeps the list's own order and drops names added by other tests; for example,
        // [运输管理系统, 智慧园区安防, MES二期] becomes [智慧园区安防, MES二期].
        List<String> out = new ArrayList<>(names(list));
        out.retainAll(List.of("智慧园区安防", "MES二期", "城市运行平台", "仓储WMS"));
        return out;
    }

    @Test
    public void searchFilterSortAndDelete() {
        SaleChanceListActivity list = saleList();
        assertEquals(List.of("智慧园区安防", "MES二期", "城市运行平台", "仓储WMS"), seeded(list));

        ((EditText) list.findViewById(R.id.edtSearch)).setText("运行平台");
        // Idles so the typed text is applied to the list before its rows are polled.
        AppRun.idle(600);
        waitNames(list, List.of("城市运行平台"));
        ((EditText) list.findViewById(R.id.edtSearch)).setText("");
        AppRun.idle(600);
        // Clearing the search must bring back all four seeded opportunities before the filters are
        // tried.
        AppRun.waitFor(() -> seeded(list).size() == 4);

        // Each status filter keeps the seeded rows in their default relative order. Closed leaves
        // one row, approving leaves two, and All restores four.
        AppRun.check(list.findViewById(R.id.rdbClosed), true);
        AppRun.waitFor(() -> seeded(list).equals(List.of("仓储WMS")));
        AppRun.check(list.findViewById(R.id.rdbApprove), true);
        AppRun.waitFor(() -> seeded(list).equals(List.of("智慧园区安防", "MES二期")));
        AppRun.check(list.findViewById(R.id.rdbAll), true);
        AppRun.waitFor(() -> seeded(list).size() == 4);

        AppRun.tap(list.findViewById(R.id.lytValueScore)); // ascending value score: 28, 40, 43, 45
        AppRun.waitFor(() -> seeded(list).equals(List.of("智慧园区安防", "仓储WMS", "城市运行平台", "MES二期")));
        // With signing dates ascending, 仓储WMS moves to the top and the lowest value score, 智慧园区安防,
        // drops to third.
        AppRun.tap(list.findViewById(R.id.lytFinishTime)); // ascending signing date
        AppRun.waitFor(() -> seeded(list).equals(List.of("仓储WMS", "城市运行平台", "智慧园区安防", "MES二期")));

        // Only the creator's own opportunities in an editable state can be deleted.
        View own = row(list.findViewById(R.id.rvSaleChance), "智慧园区安防");
        // This opportunity cannot be deleted by this user, so its delete control is GONE, not just
        // disabled.
        assertEquals(View.GONE, row(list.findViewById(R.id.rvSaleChance), "MES二期").findViewById(R.id.tv_delete).getVisibility());
        AppRun.tap(own.findViewById(R.id.tv_delete));
        // Deletion goes through a confirmation dialog tagged "delete"; nothing is removed until it
        // is confirmed.
        CreateSaleChanceTest.confirm(list, "delete");
        // The remaining three keep the signing-date order set above.
        AppRun.waitFor(() -> seeded(list).equals(List.of("仓储WMS", "城市运行平台", "MES二期")));
    }

    @Test
    public void userWithoutSalesRoleIsToldSo() {
        // 王建国's one sales role is taken away for this test.
        com.valvidex.hiwork.user.Accounts.restore("salesUserRoles", "empId", "399", "roleCode", "");
        // The role is put back in finally, so a failing assertion cannot leave the shared user
        // without a role for later tests.
        try {
            Activity home = AppRun.logIn("wangjianguo", "wang123456");
            tapSalesTile(home);
            toast("您不是销售人员，没有该项功能的权限");
            // getNextStartedActivity also consumes the request; null means the tile opened no
            // screen at all.
            assertNull(shadowOf(home).getNextStartedActivity());
        } finally {
            // Writes back the role code exactly as seeded.
            com.valvidex.hiwork.user.Accounts.restore("salesUserRoles", "empId", "399", "roleCode", "SALES_SUPPER_ROLE");
        }
    }
}
