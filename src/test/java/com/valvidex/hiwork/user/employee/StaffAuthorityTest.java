/*
 * Tests an employee's authority screen, reached from 员工列表 by searching a name and tapping that
 * row's menu icon. addRoleGroup opens the + bottom dialog, taps its 添加权限组 entry and returns the
 * selector activity that starts. Across the tests, a role group is ticked and saved and the
 * employee screen reloads to show it. Saving with nothing ticked is refused with a toast. In the
 * third test, thirty seeded extra roles fill a first page, and a simulated pull-up gesture loads
 * the remaining four.
 */
package com.valvidex.hiwork.user.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.UiRun;
import com.valvidex.hiwork.WorkTiles;
import com.valvidex.hiwork.user.authority.AuthoritySelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 我的 → 应用管理 → 员工列表 → an employee's menu → their authorities and roles; a role group added. */
@RunWith(RobolectricTestRunner.class)
public class StaffAuthorityTest {

    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** 员工列表, searched for the name, and the menu of that employee's row opened. */
    private static Activity staffAuthority(String name) {
        Activity staff = UiRun.appTile("员工列表");
        assertTrue(staff instanceof StaffInfoListActivity);
        RecyclerView list = staff.findViewById(R.id.rvEmployeeDataList);
        AppRun.waitFor(() -> rows(list) > 0);
        UiRun.type(staff, R.id.etSearch, name);
        // Advances the clock 600 ms after typing, then polls until the list has narrowed to the
        // one matching employee.
        AppRun.idle(600);
        AppRun.waitFor(() -> rows(list) == 1);
        // ivMenu on the matching row opens that employee's authority screen.
        UiRun.tap(UiRun.row(list, name).findViewById(R.id.ivMenu));
        Activity screen = AppRun.next(staff);
        assertTrue(screen instanceof StaffAuthorityActivity);
        // The screen has finished loading when it shows the employee's name.
        AppRun.waitFor(() -> AppRun.texts(screen).contains(name));
        return screen;
    }

    /** Taps 添加权限组 in the bottom dialog the + button opens, and starts the selector. */
    private static Activity addRoleGroup(Activity screen) {
        UiRun.tap(screen.findViewById(R.id.iv_right));
        // The + button shows a DialogFragment tagged bottom_dialog; its tv_album view is the 添加权限组
        // entry.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("bottom_dialog");
        UiRun.tap(dialog.getDialog().findViewById(R.id.tv_album));
        Activity selector = AppRun.next(screen);
        assertTrue(selector instanceof AuthoritySelectorActivity);
        return selector;
    }

    @Test
    public void giveAnEmployeeARoleGroup() {
        Activity screen = staffAuthority("陈晓东");
        RecyclerView authorities = screen.findViewById(R.id.rvAuthorityList);
        AppRun.waitFor(() -> rows(authorities) > 0);
        // Precondition: the employee does not hold 销售人员 yet, so the later wait proves the save
        // added it.
        assertFalse(AppRun.texts(authorities).contains("销售人员"));

        Activity selector = addRoleGroup(screen);
        RecyclerView roles = selector.findViewById(R.id.rvAuthorityList);
        AppRun.waitFor(() -> rows(roles) > 0);
        // check(..., true) sets the box to ticked, so the result does not depend on its starting
        // state.
        AppRun.check(UiRun.row(roles, "销售人员").findViewById(R.id.cbCheck), true);
        UiRun.tap(selector.findViewById(R.id.iv_right));
        // The toast is read once the selector has closed after saving.
        AppRun.waitFor(selector::isFinishing);
        assertEquals("保存成功", UiRun.toast());

        // The employee screen hears the change and reloads: the role group is listed.
        AppRun.waitFor(() -> {
            return AppRun.rowTexts(authorities).contains("销售人员");
        });
    }

    @Test
    public void savingWithNothingTickedIsRefused() {
        Activity selector = addRoleGroup(staffAuthority("张三"));
        RecyclerView roles = selector.findViewById(R.id.rvAuthorityList);
        AppRun.waitFor(() -> rows(roles) > 0);
        // Unticks 普通员工 whether or not it started ticked, so nothing is selected when save is
        // tapped.
        AppRun.check(UiRun.row(roles, "普通员工").findViewById(R.id.cbCheck), false);
        UiRun.tap(selector.findViewById(R.id.iv_right));
        assertEquals("请先选择权限", UiRun.toast());
        // The refused save leaves the selector open.
        assertFalse(selector.isFinishing());
    }

    @Test
    public void aSecondPageOfRoleGroupsIsAddedBelowTheFirst() {
        for (int i = 1; i <= 30; i++) {
            // Thirty roles with ids 101 to 130 and names 项目角色1 to 项目角色30 are added before the
            // selector opens.
            WorkTiles.addRecord("roles", "{\"id\":\"" + (100 + i) + "\",\"name\":\"项目角色" + i
                    + "\",\"companyId\":\"1\",\"description\":\"\",\"authorities\":[]}");
        }
        Activity selector = addRoleGroup(staffAuthority("张三"));
        RecyclerView roles = selector.findViewById(R.id.rvAuthorityList);
        // The first load stops at 30 rows even though more roles exist.
        AppRun.waitFor(() -> rows(roles) == 30);
        // Pulled up at the end of the list, as a finger does: the last four come below the thirty.
        roles.scrollToPosition(29);
        AppRun.idle(100);
        View layout = selector.findViewById(R.id.smart);
        float x = layout.getWidth() / 2f;
        // The touch starts 10 px above the bottom edge of the refresh layout, centred
        // horizontally.
        float y = layout.getHeight() - 10;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, each 20 ms apart and 40 px higher: by t+200 the finger is 400 px above
            // the start.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        // Lifting at t+220, still 400 px up, ends the drag as an upward swipe.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y - 400, 0));
        // Thirty plus the four further roles makes 34.
        AppRun.waitFor(() -> rows(roles) == 34);
        // 普通员工 is among the four loaded on the second page.
        assertTrue(AppRun.rowTexts(roles).contains("普通员工"));
    }
}
