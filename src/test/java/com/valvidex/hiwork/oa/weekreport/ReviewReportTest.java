/*
 * Checks the leader's review of weekly reports. reportToReview reuses WeeklyReportTest to have a
 * writer create and submit a report. It then logs in as 王建国, opens the 待我审核 tab and opens the
 * writer's report. One test evaluates an entry with a rating and hours; the other returns all
 * entries with a reason and checks that the writer sees the report as rejected. Each test uses a
 * different writer, since a person has one report per week.
 */
package com.valvidex.hiwork.oa.weekreport;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.WorkTiles;
import com.valvidex.hiwork.oa.OaRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The leader (王建国) judges the entries of submitted reports of people who report to him. */
@RunWith(RobolectricTestRunner.class)
public class ReviewReportTest {

    /** The writer writes and submits a report; their leader 王建国 opens it from 待我审核. */
    private static Activity reportToReview(String user, String password, String row) {
        WeeklyReportTest.writeAndSubmit(WeeklyReportTest.newReport(user, password));
        Activity list = WorkTiles.open(AppRun.logIn("wangjianguo", "wang123456"), "周报");
        // Switches the list to the tab holding the reports that wait on this leader.
        AppRun.tap(list.findViewById(R.id.btn_approval_no));
        RecyclerView rows = list.findViewById(R.id.rcy_weekly_list);
        AppRun.waitFor(() -> OaRun.rows(rows).contains(row));
        AppRun.tap(OaRun.child(rows, row));
        // opened passes over any other activity start, so the details screen is found even if the
        // tap started something else first.
        Activity details = OaRun.opened(list, com.valvidex.hiwork.oa.weekreport.activity.WeekReportDetailsActivity.class);
        RecyclerView entries = details.findViewById(R.id.rcy_details);
        AppRun.waitFor(() -> OaRun.rows(entries).contains("园区门禁接口联调"));
        return details;
    }

    /**
     * Waits until a fragment is attached under the tag, then idles so that its view exists before
     * callers look inside it.
     */
    private static DialogFragment dialog(Activity screen, String tag) {
        FragmentActivity f = (FragmentActivity) screen;
        AppRun.waitFor(() -> f.getSupportFragmentManager().findFragmentByTag(tag) != null);
        AppRun.idle(100);
        return (DialogFragment) f.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void leaderEvaluatesAnEntryAndTheReportIsApproved() {
        Activity details = reportToReview("zhangsan", "zhangsan123", "姓名：张三(215)");
        RecyclerView entries = details.findViewById(R.id.rcy_details);
        AppRun.tap(OaRun.child(entries, "园区门禁接口联调").findViewById(R.id.tv_evaluate));
        DialogFragment evaluate = dialog(details, "evaluateDialog");
        // No evaluation picked: the dialog says so.
        AppRun.tap(evaluate.getView().findViewById(R.id.tvConfirm));
        OaRun.toast("请选择评价结果");
        AppRun.tap(evaluate.getView().findViewById(R.id.flEvaluate));
        OaRun.pickInPopup("优秀");
        ((EditText) evaluate.getView().findViewById(R.id.etHours)).setText("36");
        AppRun.tap(evaluate.getView().findViewById(R.id.tvConfirm));
        OaRun.toast("评价成功");
        // Hours typed as 36 are shown with one decimal, so the row reads 优秀(36.0).
        AppRun.waitFor(() -> OaRun.rows(entries).contains("优秀(36.0)"));
    }

    @Test
    public void leaderReturnsAllEntriesInABatch() {
        Activity details = reportToReview("lisi", "lisi123456", "姓名：李四(216)");
        // Taps titleRight first, then tvAll, then tvRefuse, which opens the dialog tagged
        // RefuseDialog.
        AppRun.tap(details.findViewById(R.id.titleRight));
        AppRun.idle(100);
        AppRun.tap(details.findViewById(R.id.tvAll));
        AppRun.idle(100);
        AppRun.tap(details.findViewById(R.id.tvRefuse));
        DialogFragment refuse = dialog(details, "RefuseDialog");
        AppRun.tap(refuse.getView().findViewById(R.id.tvConfirm));
        // An empty reason is refused before any confirmation dialog appears.
        OaRun.toast("请输入拒绝原因");
        ((EditText) refuse.getView().findViewById(R.id.edt_refuse)).setText("工时与项目计划不符");
        AppRun.tap(refuse.getView().findViewById(R.id.tvConfirm));
        // The refusal needs a second confirmation, in a dialog tagged refuse.
        OaRun.confirm((FragmentActivity) details, "refuse", R.id.tvUtilsDialogConfirm);
        OaRun.toast("拒绝成功");
        // The writer finds the report back among the unsubmitted ones, marked returned.
        Activity list = WorkTiles.open(AppRun.logIn("lisi", "lisi123456"), "周报");
        RecyclerView rows = list.findViewById(R.id.rcy_weekly_list);
        // Logged in again as the writer, the report is listed with status Reject.
        AppRun.waitFor(() -> OaRun.rows(rows).contains("状态：Reject"));
        assertTrue(OaRun.rows(rows).contains("姓名：李四(216)"));
    }
}
