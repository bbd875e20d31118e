/*
 * Tests creating and editing an opportunity through CreateSaleChanceActivity, started from the
 * list. The helpers drive the form: pick runs a started picker and hands its result back with
 * receiveResult, and choose opens a drop-down and taps a row in its popup. confirm presses the
 * confirm button of a tagged dialog fragment, and fill uses all three to set each field the form
 * asks for. After saving, the form finishes with RESULT_OK and the test delivers that result to
 * the list by hand, after which the list shows the new or changed row. pick, tapRow, choose and
 * confirm are shared with the other sale tests.
 */
package com.valvidex.hiwork.saleTriangle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.saleTriangle.activity.CreateSaleChanceActivity;
import com.valvidex.hiwork.saleTriangle.activity.SaleChanceListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Create an opportunity from the list, and edit one; the list shows the result. */
@RunWith(RobolectricTestRunner.class)
public class CreateSaleChanceTest {

    /** Opens the picker the screen started, lets {@code choose} pick in it, and hands its result back. */
    static void pick(Activity from, java.util.function.Consumer<Activity> choose) {
        // getNextStartedActivity removes the intent from the queue. The same intent object is
        // passed to receiveResult, so the result is matched to this request.
        Intent request = shadowOf(from).getNextStartedActivity();
        Activity picker = AppRun.start(request);
        choose.accept(picker);
        // The result code and intent are read only after the picker finishes. receiveResult then
        // delivers them to the caller's onActivityResult, which Robolectric does not do between
        // activities by itself.
        AppRun.waitFor(picker::isFinishing);
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppRun.idle(100);
    }

    /** Taps the row showing {@code text} once the list holds it. */
    static void tapRow(RecyclerView rv, String text) {
        // On a timeout the error is thrown again carrying the list's shown texts, every text in
        // the window and the latest toast, so a failure tells what was on screen.
        try {
            AppRun.waitFor(() -> SaleChanceListTest.has(rv, text));
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in " + SaleChanceListTest.shown(rv) + " of " + AppRun.texts(rv.getRootView())
                    + " toast " + (ShadowToast.getLatestToast() == null ? "" : AppRun.texts(ShadowToast.getLatestToast().getView())));
        }
        AppRun.tap(SaleChanceListTest.row(rv, text));
    }

    /** Taps a drop-down field and picks the entry showing {@code text}. */
    static void choose(Activity screen, int field, String text) {
        AppRun.tap(screen.findViewById(field));
        // The popup is taken as the application's latest PopupWindow, so choose relies on the tap
        // on field having just opened one.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapRow(pop.getContentView().findViewById(R.id.rvUtilsPopList), text);
        AppRun.idle(100);
    }

    static void confirm(FragmentActivity screen, String tag) {
        AppRun.idle(100);
        // The idle lets the dialog fragment be added first; otherwise findFragmentByTag returns
        // null and the cast and tap fail.
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        AppRun.tap(dialog.getDialog().findViewById(R.id.tvUtilsDialogConfirm));
    }

    static CreateSaleChanceActivity createScreen(SaleChanceListActivity list) {
        AppRun.tap(list.findViewById(R.id.iv_right));
        // The intent is peeked, not taken, so it stays queued. createdOpportunityShowsInTheList
        // takes it afterwards with getNextStartedActivity to send the result back.
        Activity create = AppRun.start(shadowOf(list).peekNextStartedActivity());
        assertTrue(create instanceof CreateSaleChanceActivity);
        // hasDepartments is polled until it sees the division popup open, so the department list
        // has loaded before any field is filled.
        AppRun.waitFor(() -> !((FragmentActivity) create).isFinishing() && hasDepartments(create));
        return (CreateSaleChanceActivity) create;
    }

    private static boolean hasDepartments(Activity create) {
        // Each poll taps the division field and closes the popup again if it opened, so the form
        // is left as it was between attempts.
        AppRun.tap(create.findViewById(R.id.flDivision));
        boolean shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing();
        if (shown) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        return shown;
    }

    /** Fills every field the form asks for: 杭州云帆物流有限公司's 运输管理系统. */
    static void fill(CreateSaleChanceActivity create) {
        AppRun.tap(create.findViewById(R.id.fl_customer));
        // Picking the customer also fills tv_opportunity, and the next line checks that it shows
        // 运输管理系统.
        pick(create, picker -> tapRow(picker.findViewById(R.id.rcy_select_plan_task), "杭州云帆物流有限公司"));
        assertEquals("运输管理系统", ((TextView) create.findViewById(R.id.tv_opportunity)).getText().toString());
        choose(create, R.id.flDivision, "智慧城市事业部");
        choose(create, R.id.fl_industry, "政务-城市大脑");
        choose(create, R.id.fl_money, "金额-100万以上");
        choose(create, R.id.fl_customer_type, "新客户");
        AppRun.tap(create.findViewById(R.id.flCity));
        pick(create, picker -> tapRow(picker.findViewById(R.id.rcy_project_code), "杭州"));
        ((EditText) create.findViewById(R.id.et_keep_day)).setText("25");
        AppRun.tap(create.findViewById(R.id.tvFinishDate));
        Dialog datePicker = ShadowDialog.getLatestDialog();
        // The date dialog is confirmed with whatever date it starts on.
        AppRun.tap(datePicker.findViewById(R.id.tvConfirm));
        ((EditText) create.findViewById(R.id.describe_Ext)).setText("园区车辆调度系统");
        AppRun.idle(100);
    }

    @Test
    public void createdOpportunityShowsInTheList() {
        SaleChanceListActivity list = SaleChanceListTest.saleList();
        CreateSaleChanceActivity create = createScreen(list);
        // This is the list's request that the create screen answers, taken here after createScreen
        // only peeked it.
        Intent createRequest = shadowOf(list).getNextStartedActivity();

        // Saving an empty form names the first missing field.
        AppRun.tap(create.findViewById(R.id.iv_right));
        SaleChanceListTest.toast("请选择客户");

        fill(create);

        AppRun.tap(create.findViewById(R.id.iv_right));
        // The tag, with its leading space and parentheses, must match exactly the tag the form
        // gives its confirm dialog.
        confirm(create, " createSaleChance()");
        AppRun.waitFor(create::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        // Only the result code is passed, with null data.
        shadowOf(list).receiveResult(createRequest, Activity.RESULT_OK, null);
        AppRun.waitFor(() -> SaleChanceListTest.names(list).contains("运输管理系统"));
        // 20 (amount) + 15 (industry) + 5 (new customer)
        assertTrue(AppRun.texts(SaleChanceListTest.row(list.findViewById(R.id.rvSaleChance), "运输管理系统")).stream().anyMatch(t -> t.startsWith("40")));
    }

    @Test
    public void editedOpportunityShowsChangedInTheList() {
        SaleChanceListActivity list = SaleChanceListTest.saleList();
        AppRun.tap(SaleChanceListTest.row(list.findViewById(R.id.rvSaleChance), "ERP升级").findViewById(R.id.tv_edit));
        // The request is taken before starting the editor and used again at the end to return its
        // result.
        Intent request = shadowOf(list).getNextStartedActivity();
        Activity edit = AppRun.start(request);
        // The test waits until the stored amount 金额-100万以下 is shown, before changing it. The list
        // row then shows the new amount as 100万以上, without the 金额- prefix.
        AppRun.waitFor(() -> ((TextView) edit.findViewById(R.id.tv_money)).getText().toString().equals("金额-100万以下"));
        assertEquals("编辑机会", ((TextView) edit.findViewById(R.id.tv_title)).getText().toString());
        choose(edit, R.id.fl_money, "金额-100万以上");
        AppRun.tap(edit.findViewById(R.id.iv_right));
        confirm((FragmentActivity) edit, " createSaleChance()");
        AppRun.waitFor(edit::isFinishing);
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, null);
        AppRun.waitFor(() -> AppRun.texts(SaleChanceListTest.row(list.findViewById(R.id.rvSaleChance), "ERP升级")).contains("100万以上"));
    }
}
