/*
 * Checks the 月度考评 scoring screen before and after the month's assessment is forced open through
 * the 月度绩效 helpers. A score is checked against the pool shown in tvTotal, and the remaining points
 * update as a score is typed. A saved score is shown again once the list reloads.
 */
package com.valvidex.hiwork.oa.monthevaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.WorkTiles;
import com.valvidex.hiwork.oa.OaRun;
import com.valvidex.hiwork.oa.monthevaluation.activity.MonthlyEvaluationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Zhangsan scores 陈晓东, who reports to him, once the month's assessment is open. */
@RunWith(RobolectricTestRunner.class)
public class MonthlyEvaluationTest {

    @Test
    public void scoreIsSavedAndShownAgain() {
        Activity home = AppRun.logIn("zhangsan", "zhangsan123");
        Activity screen = WorkTiles.open(home, "月度考评");
        assertTrue(screen instanceof MonthlyEvaluationActivity);
        RecyclerView rows = screen.findViewById(R.id.rvEvaluation);
        // The month has not been opened for scoring yet.
        AppRun.waitFor(() -> OaRun.rows(rows).contains("未结算"));
        // Without an open assessment the submit button stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.iv_right).getVisibility());

        // Uses the same logged-in home, then reopens the tile so the list is fetched anew with the
        // month open.
        MonthlyScoreTest.force(MonthlyScoreTest.open(home));
        Activity again = WorkTiles.open(home, "月度考评");
        RecyclerView list = again.findViewById(R.id.rvEvaluation);
        AppRun.waitFor(() -> OaRun.rows(list).contains("未评分"));
        assertEquals("100", OaRun.text(again, R.id.tvTotal));
        EditText score = OaRun.child(list, "陈晓东").findViewById(R.id.etScore);
        // More than the pool: refused on the phone.
        score.setText("110");
        AppRun.tap(again.findViewById(R.id.iv_right));
        OaRun.toast("剩余分数不能小于0，请修改评分");
        score.setText("95");
        // The pool is 100, so a score of 95 leaves 100 − 95 = 5.0.
        assertEquals("5.0", OaRun.text(again, R.id.tvLeaveTotal));
        // The admin score on its way to 0.5 reads "0." and stays so.
        EditText admin = OaRun.child(list, "陈晓东").findViewById(R.id.etAdminScore);
        // Kept so the field can be restored and the submitted admin score is not altered by this
        // check.
        String adminBefore = admin.getText().toString();
        admin.setText("0.");
        assertEquals("0.", admin.getText().toString());
        admin.setText(adminBefore);
        AppRun.idle(100);
        AppRun.tap(again.findViewById(R.id.iv_right));
        OaRun.confirm((FragmentActivity) again, "add_report", R.id.tvUtilsDialogConfirm);
        OaRun.toast("评分成功");
        AppRun.waitFor(() -> OaRun.rows(list).contains("已评分"));
        // Read from a freshly bound row after the reload, so the 95 shown comes back from the
        // saved data.
        assertEquals("95", ((EditText) OaRun.child(list, "陈晓东").findViewById(R.id.etScore)).getText().toString());
    }
}
