/*
 * Tests the risk list of 城市运行平台. An empty form is refused, then a risk is added, edited and
 * deleted, each change going through NewlyRiskActivity as started by the list. riskForm takes the
 * list's next started intent, fills content, days and grade, saves with iv_right and passes the
 * form's result back with receiveResult. After the delete, the details screen that is still open
 * below the list is checked for both history entries.
 */
package com.valvidex.hiwork.saleTriangle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.saleTriangle.activity.NewlyRiskActivity;
import com.valvidex.hiwork.saleTriangle.activity.RiskListActivity;
import com.valvidex.hiwork.saleTriangle.activity.SaleChanceDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** An opportunity's risks: add, edit, delete; the details' history records them. */
@RunWith(RobolectricTestRunner.class)
public class RiskListTest {

    /** Runs the risk form the list opened, fills it and hands its result back to the list. */
    static void riskForm(Activity risks, String content, String days, String grade) {
        // The list must have started the form just before, through iv_right for a new risk or
        // tvEdit for an existing one; both paths fill the same three fields.
        Intent request = shadowOf(risks).getNextStartedActivity();
        Activity form = AppRun.start(request);
        assertTrue(form instanceof NewlyRiskActivity);
        ((EditText) form.findViewById(R.id.edtRiskContent)).setText(content);
        ((EditText) form.findViewById(R.id.edtRiskTime)).setText(days);
        ((EditText) form.findViewById(R.id.edtRiskGrade)).setText(grade);
        AppRun.tap(form.findViewById(R.id.iv_right));
        AppRun.waitFor(form::isFinishing);
        // The form's own result code and intent are passed on rather than a fixed RESULT_OK, so
        // the list receives exactly what the form set.
        shadowOf(risks).receiveResult(request, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    @Test
    public void addEditAndDeleteARisk() {
        SaleChanceDetailsActivity details = SaleChanceDetailsTest.details("城市运行平台");
        AppRun.tap(details.findViewById(R.id.lytRick));
        Activity risks = AppRun.next(details);
        assertTrue(risks instanceof RiskListActivity);
        RecyclerView rows = risks.findViewById(R.id.rcyRisk);

        // An empty form names the missing field and stays open.
        AppRun.tap(risks.findViewById(R.id.iv_right));
        // This empty form is never finished and its result is never returned; the test only checks
        // the toast and then starts a second form from the list.
        Activity empty = AppRun.start(shadowOf(risks).getNextStartedActivity());
        AppRun.tap(empty.findViewById(R.id.iv_right));
        SaleChanceListTest.toast("请输入风险内容");
        AppRun.idle(100);

        AppRun.tap(risks.findViewById(R.id.iv_right));
        riskForm(risks, "甲方预算未批复", "10", "2");
        AppRun.waitFor(() -> SaleChanceListTest.shown(rows).contains("甲方预算未批复"));
        // Grade 2 is shown as 级别：2级, and after the edit, days 5 is shown as 时长：5天.
        assertTrue(SaleChanceListTest.shown(rows).contains("级别：2级"));

        // The row is found by its content, so after the edit the later lookups use the new text.
        AppRun.tap(SaleChanceListTest.row(rows, "甲方预算未批复").findViewById(R.id.tvEdit));
        riskForm(risks, "甲方预算已批复一半", "5", "1");
        AppRun.waitFor(() -> SaleChanceListTest.shown(rows).contains("甲方预算已批复一半"));
        assertTrue(SaleChanceListTest.shown(rows).contains("时长：5天"));

        AppRun.tap(SaleChanceListTest.row(rows, "甲方预算已批复一半").findViewById(R.id.tvDelete));
        // The tag deleteRisk, with its leading space and parentheses, must match the list's
        // confirm dialog.
        CreateSaleChanceTest.confirm((FragmentActivity) risks, " deleteRisk()");
        AppRun.waitFor(() -> !SaleChanceListTest.shown(rows).contains("甲方预算已批复一半"));

        // Event 21 reloaded the details' history: the risk was added, then deleted.
        SaleChanceDetailsTest.waitHistory(details, "删除了风险：甲方预算已批复一半");
        assertTrue(SaleChanceDetailsTest.historyShows(details, "新增了风险：甲方预算未批复"));
    }
}
