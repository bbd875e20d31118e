/*
 * Drives the authority screens through Robolectric using the UiRun and AppRun helpers. Each test
 * opens the 权限定义 tile and waits for its list, then opens the edit form with the top-right button.
 * It fills the form's EditTexts, which are found by walking the window's view tree, saves, and
 * checks the toast and the reloaded list. Pickers are started for a result; their result code and
 * intent are passed back to the opener by hand with callOnActivityResult. The last test adds a
 * contact to an authority, saves, then logs in as that contact and looks for the authority's tile
 * on home tab 2.
 */
package com.valvidex.hiwork.user.authority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.UiRun;
import com.valvidex.hiwork.oa.score.activity.SelectUserFromContactActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** 我的 → 应用管理 → 权限定义: an authority and a role defined, and an authority given to an employee who then sees its tile. */
@RunWith(RobolectricTestRunner.class)
public class AuthorityTest {

    /**
     * Counts the adapter's data list rather than the views on screen; the cast fails with
     * ClassCastException if the list uses any adapter other than BaseQuickAdapter.
     */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static RecyclerView loaded(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rvAuthorityList);
        // Rows arrive after the screen opens, so tapping or reading the list any earlier would
        // find it empty.
        AppRun.waitFor(() -> rows(list) > 0);
        return list;
    }

    /** The text fields of the edit form, top to bottom: name, description, code, api url, page route. */
    private static List<EditText> fields(View root) {
        List<EditText> out = new ArrayList<>();
        // Depth-first walk: a node is added before its children, and children are visited in index
        // order, so the result follows the layout's declaration order.
        if (root instanceof EditText) out.add((EditText) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(fields(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    private static Activity newAuthorityForm(Activity list) {
        // On the list screen, iv_right is the add button that starts the edit form.
        UiRun.tap(list.findViewById(R.id.iv_right));
        Activity form = AppRun.next(list);
        assertTrue(form instanceof AuthorityEditActivity);
        return form;
    }

    @Test
    public void defineAnAuthority() {
        Activity screen = UiRun.appTile("权限定义");
        assertTrue(screen instanceof AuthorityListActivity);
        RecyclerView list = loaded(screen);
        Activity form = newAuthorityForm(screen);
        // Only the first three fields are filled (name, description, code); the API URL and page
        // route are left empty.
        List<EditText> f = fields(form.getWindow().getDecorView());
        f.get(0).setText("考勤打卡");
        f.get(1).setText("工作台-考勤打卡");
        f.get(2).setText("10015");
        // On the form, the same iv_right id saves.
        UiRun.tap(form.findViewById(R.id.iv_right));
        // The toast is read only after the form has closed, so it belongs to the finished save.
        AppRun.waitFor(form::isFinishing);
        assertEquals("创建成功", UiRun.toast());
        // The list reloads on its own after the form closes, so this polls until the new name
        // appears.
        AppRun.waitFor(() -> {
            return AppRun.rowTexts(list).contains("考勤打卡");
        });
    }

    @Test
    public void aNameLeftEmptyIsAskedFor() {
        // Saving with every field empty.
        Activity form = newAuthorityForm(loadedScreen());
        UiRun.tap(form.findViewById(R.id.iv_right));
        assertEquals("权限名称不能为空", UiRun.toast());
        // A refused save keeps the form open.
        assertFalse(form.isFinishing());
    }

    @Test
    public void aNewRoleWithTwoAuthoritiesIsSavedAndListed() {
        Activity screen = loadedScreen();
        // Child 0 of the tab layout holds the tab views; its child 1 is the second tab, which
        // switches the list to role groups before the + button is pressed.
        UiRun.tap(((ViewGroup) ((ViewGroup) screen.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(1));
        Activity form = newAuthorityForm(screen);
        UiRun.tap(form.findViewById(R.id.iv_right));
        // An empty group name is refused first, on the same form the rest of the test then fills.
        assertEquals("权限组名称不能为空", UiRun.toast());
        List<EditText> f = fields(form.getWindow().getDecorView());
        f.get(0).setText("项目经理");
        f.get(1).setText("周报与人力安排");
        UiRun.tap(form.findViewById(R.id.tvAdd));
        // The pending start-for-result is read before AppRun.next, so its request code is kept for
        // returning the picker's answer.
        ShadowActivity.IntentForResult asked = shadowOf(form).peekNextStartedActivityForResult();
        Activity picker = AppRun.next(form);
        assertTrue(picker instanceof AuthoritySelectorActivity);
        RecyclerView options = loaded(picker);
        UiRun.tap(UiRun.row(options, "周报").findViewById(R.id.cbCheck));
        UiRun.tap(UiRun.row(options, "人力安排").findViewById(R.id.cbCheck));
        UiRun.tap(picker.findViewById(R.id.iv_right));
        // Robolectric does not carry a finished activity's result back, so the picker's result
        // code and intent are handed to the form under the recorded request code.
        shadowOf(form).callOnActivityResult(asked.requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Two rows: one for each authority ticked in the picker.
        assertEquals(2, rows(form.findViewById(R.id.rvAuthorityList)));

        UiRun.tap(form.findViewById(R.id.iv_right));
        AppRun.waitFor(form::isFinishing);
        assertEquals("创建成功", UiRun.toast());
        RecyclerView list = screen.findViewById(R.id.rvAuthorityList);
        AppRun.waitFor(() -> AppRun.rowTexts(list).contains("项目经理"));
    }

    private static Activity loadedScreen() {
        Activity screen = UiRun.appTile("权限定义");
        loaded(screen);
        return screen;
    }

    @Test
    public void anEmployeeGivenAnAuthoritySeesItsTileAtTheNextLogIn() {
        Activity screen = loadedScreen();
        // Tapping the row's llAuthorityLayout opens the assignment screen for 绩效统计.
        UiRun.tap(UiRun.row(screen.findViewById(R.id.rvAuthorityList), "绩效统计").findViewById(R.id.llAuthorityLayout));
        Activity assign = AppRun.next(screen);
        assertTrue(assign instanceof AuthorityAssignmentActivity);
        AppRun.waitFor(() -> AppRun.texts(assign).contains("215")); // 张三 holds it already

        UiRun.tap(assign.findViewById(R.id.tvVisitor));
        // Request code kept for the same manual hand-back as in the role test.
        ShadowActivity.IntentForResult asked = shadowOf(assign).peekNextStartedActivityForResult();
        Activity picker = AppRun.next(assign);
        assertTrue(picker instanceof SelectUserFromContactActivity);
        RecyclerView people = picker.findViewById(R.id.rvContact);
        AppRun.waitFor(() -> rows(people) > 0);
        UiRun.tap(UiRun.row(people, "李四"));
        // title_right confirms the selection and closes the picker.
        UiRun.tap(picker.findViewById(R.id.title_right));
        assertTrue(picker.isFinishing());
        shadowOf(assign).callOnActivityResult(asked.requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The on-screen texts are the failure message; only a substring match is needed because
        // the number may share a text with other words.
        assertTrue(AppRun.texts(assign).toString(), AppRun.texts(assign).stream().anyMatch(t -> t.contains("216")));

        UiRun.tap(assign.findViewById(R.id.iv_right));
        AppRun.waitFor(assign::isFinishing);
        assertEquals("保存成功", UiRun.toast());

        // Logging in again as 李四 shows that the saved assignment now reaches that account's home
        // screen.
        Activity home = AppRun.logIn("lisi", "lisi123456");
        AppRun.tab(home, 2);
        AppRun.waitFor(() -> AppRun.texts(home).contains("绩效统计"));
    }
}
