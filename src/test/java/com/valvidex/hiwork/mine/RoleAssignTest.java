/*
 * Robolectric tests of 角色分配, entered as the admin account. Each test opens the screen through
 * `roles()`, which waits for the seeded 张三 row and checks the division name. Holders are chosen in
 * the contact picker, whose result `forResult` hands back. The confirm dialog's wording is read
 * with `dialogTexts` before 确定 is tapped. The tests add and remove a 售前 holder, replace the single
 * 事业部总经理, and check that closing the picker without a choice leaves everything as it was.
 */
package com.valvidex.hiwork.mine;

import static com.valvidex.hiwork.mine.SalesAdminRun.confirm;
import static com.valvidex.hiwork.mine.SalesAdminRun.forResult;
import static com.valvidex.hiwork.mine.SalesAdminRun.pick;
import static com.valvidex.hiwork.mine.SalesAdminRun.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.mine.activity.RoleAssignActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 我的 → 角色分配: the holders of each sales role of a business unit, added and removed. */
@RunWith(RobolectricTestRunner.class)
public class RoleAssignTest {

    /**
     * The 张三 row in `rvSale` shows that the roles have loaded, so each test starts from a filled
     * screen.
     */
    private static Activity roles() {
        Activity screen = SalesAdminRun.openFromMine(R.id.lyt_assign);
        assertTrue(screen instanceof RoleAssignActivity);
        RecyclerView sale = screen.findViewById(R.id.rvSale);
        AppRun.waitFor(() -> row(sale, "张三") != null);
        assertEquals("智能制造事业部", ((TextView) screen.findViewById(R.id.tvDivision)).getText().toString());
        return screen;
    }

    @Test
    public void addAndRemoveRoleHolders() {
        Activity screen = roles();
        RecyclerView before = screen.findViewById(R.id.rvSaleBefore);
        AppRun.tap(screen.findViewById(R.id.ivAddSaleBefore));
        forResult(screen, picker -> pick(picker, "刘洋"));
        // The question names both the person and the role before anything changes.
        assertTrue(SalesAdminRun.dialogTexts(screen).contains("确定要添加刘洋为售前吗？"));
        confirm(screen);
        AppRun.waitFor(() -> row(before, "刘洋") != null);
        // After the add, the 售前 list and the untouched `rvSale` list both show their people.
        AppRun.waitFor(() -> row(screen.findViewById(R.id.rvSale), "张三") != null);

        AppRun.tap(row(before, "刘洋").findViewById(R.id.ivDelete));
        assertTrue(SalesAdminRun.dialogTexts(screen).contains("确定要删除售前刘洋吗？"));
        confirm(screen);
        AppRun.waitFor(() -> row(before, "刘洋") == null);
    }

    @Test
    public void replaceASingleHolder() {
        Activity screen = roles();
        TextView manager = screen.findViewById(R.id.tvDepartment);
        // The seeded manager is 刘洋, who the replacement then swaps for 张三.
        assertEquals("刘洋", manager.getText().toString());
        AppRun.tap(screen.findViewById(R.id.ivDepReplace));
        forResult(screen, picker -> pick(picker, "张三"));
        assertTrue(SalesAdminRun.dialogTexts(screen).contains("确定要将事业部总经理刘洋替换为张三吗？"));
        confirm(screen);
        AppRun.waitFor(() -> manager.getText().toString().equals("张三"));
    }

    @Test
    public void closingThePickerChangesNothing() {
        Activity screen = roles();
        AppRun.tap(screen.findViewById(R.id.ivAddCarry));
        // The picker finishes without setting a result, so no person comes back.
        forResult(screen, Activity::finish);
        // Each open dialog adds its texts in list form. Removing "[]" leaves an empty string when
        // no dialog shows any text, so no confirm question was asked.
        assertEquals("", SalesAdminRun.dialogTexts(screen).replace("[]", ""));
        assertNull(row(screen.findViewById(R.id.rvCarry), "刘洋"));
        // The `rvCarry` list stays empty, so its empty label is still shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvDesEmpty).getVisibility());
    }
}
