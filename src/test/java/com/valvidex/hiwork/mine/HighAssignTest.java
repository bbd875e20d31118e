/*
 * A Robolectric test of 高级分配, entered as the admin account. The role 销售管理员 is chosen from a
 * drop-down, and a holder is picked through a single-choice picker whose result `forResult` hands
 * back. That holder is then removed through a confirm dialog, while the seeded holder 王建国 is
 * checked to remain at each step. A second test checks that adding before any role is chosen only
 * shows a toast.
 */
package com.valvidex.hiwork.mine;

import static com.valvidex.hiwork.mine.SalesAdminRun.confirm;
import static com.valvidex.hiwork.mine.SalesAdminRun.forResult;
import static com.valvidex.hiwork.mine.SalesAdminRun.pick;
import static com.valvidex.hiwork.mine.SalesAdminRun.row;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.mine.activity.HighAssignActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 我的 → 高级分配: the holders of the high sales roles, added and removed. */
@RunWith(RobolectricTestRunner.class)
public class HighAssignTest {

    @Test
    public void addAndRemoveHighRoleHolders() {
        Activity screen = SalesAdminRun.openFromMine(R.id.lyt_high_assign);
        assertTrue(screen instanceof HighAssignActivity);
        assertTrue(AppRun.texts(screen).contains("高级角色分配"));
        // `choose` keeps tapping the anchor until its popup shows, then taps the entry. The people
        // list loads for that role.
        SalesAdminRun.choose(screen, R.id.flHighRole, "销售管理员");
        RecyclerView people = screen.findViewById(R.id.rcyPeople);
        AppRun.waitFor(() -> row(people, "王建国") != null);

        AppRun.tap(screen.findViewById(R.id.ivAddPeople));
        forResult(screen, picker -> {
            // The picker started here shows no confirm button, so one tap on a name ends it.
            assertFalse("a single pick has no confirm", picker.findViewById(R.id.title_right).isShown());
            pick(picker, "张三");
        });
        AppRun.waitFor(() -> row(people, "张三") != null);
        assertTrue(row(people, "王建国") != null);

        AppRun.tap(row(people, "张三").findViewById(R.id.ivDelete));
        // Removal goes through a confirm dialog, and 确定 must be tapped before the row disappears.
        confirm(screen);
        AppRun.waitFor(() -> row(people, "张三") == null);
        assertTrue(row(people, "王建国") != null);
    }

    @Test
    public void addingBeforeChoosingARoleIsRefused() {
        Activity screen = SalesAdminRun.openFromMine(R.id.lyt_high_assign);
        AppRun.tap(screen.findViewById(R.id.ivAddPeople));
        assertTrue(com.valvidex.hiwork.user.Accounts.toasted("请先选择高级角色"));
        // No screen was started, so the refusal stops before the picker opens.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
