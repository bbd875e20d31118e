/*
 * Drives the 验收报告 screens. The overview lists six months with a total, and a tapped month opens
 * ReviewReportInfoActivity with that month's acceptances. Its 下载查看 button writes the record's
 * reportText into the download folder. The second test logs in as lisi, picks his department from
 * a popup, then confirms the end-date dialog and expects the reload to count one more acceptance.
 * Records are added with WorkTiles.addRecord before the load or reload that must pick them up.
 */
package com.valvidex.hiwork.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.WorkTiles;
import com.valvidex.hiwork.oa.OaRun;
import com.valvidex.hiwork.pms.activity.ReviewReportInfoActivity;
import com.valvidex.hiwork.pms.activity.ReviewReportOverActivity;
import com.valvidex.hiwork.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.YearMonth;

/** 工作台 → 验收报告: accepted projects per month, a month's table, and a report downloaded. */
@RunWith(RobolectricTestRunner.class)
public class ReviewReportTest {

    @Test
    public void monthOpensItsProjectsAndTheReportDownloads() throws Exception {
        // A project accepted this month (the screen shows the last six months).
        String month = YearMonth.now().toString();
        // The date is the current year-month plus day 08, so the acceptance always falls in the
        // sixth, last row. The amount 30.5 and the report text are checked later on the month
        // table and in the saved file.
        WorkTiles.addRecord("pmsAcceptances", "{\"id\":\"90\",\"ProjectCode\":\"HX-2026-017\",\"AcceptanceDate\":\"" + month
                + "-08\",\"AcceptanceMoney\":\"30.5\",\"reportName\":\"r.txt\",\"reportText\":\"制造执行系统升级 验收通过\"}");
        Activity over = WorkTiles.open("验收报告");
        assertTrue(over instanceof ReviewReportOverActivity);
        RecyclerView months = over.findViewById(R.id.rvReportList);
        // The month list fills after the screen opens, so the count of six is awaited before the
        // total is read.
        AppRun.waitFor(() -> months.getAdapter().getItemCount() == 6);
        AppRun.idle(100);
        assertTrue(((TextView) over.findViewById(R.id.tvTotalNum)).getText().toString().length() > 0);
        // The current month is the last row; tap it.
        months.scrollToPosition(5);
        AppRun.idle(50);
        AppRun.dropStarted();
        AppRun.tap(months.findViewHolderForAdapterPosition(5).itemView);
        Activity info = AppRun.next(over);
        assertTrue(info instanceof ReviewReportInfoActivity);
        assertEquals(month, ((TextView) info.findViewById(R.id.tvTime)).getText().toString());
        AppRun.waitFor(() -> WorkTiles.text(info.getWindow().getDecorView(), "HX-2026-017") != null);
        // Either name is accepted; the test does not fix which one the row shows for this project.
        assertTrue(AppRun.texts(info).contains("刘洋") || AppRun.texts(info).contains("陈晓东"));
        assertTrue(AppRun.texts(info).contains("30.5"));

        // The saved file is named by the project code plus -验收报告, not by reportName r.txt. The
        // wait below needs the file to exist, be non-empty and a toast to have been shown before
        // its content is compared with reportText.
        File saved = new File(FileUtils.getDownloadDataPath(info), "HX-2026-017-验收报告");
        AppRun.tap(WorkTiles.text(info.getWindow().getDecorView(), "下载查看"));
        AppRun.waitFor(() -> saved.isFile() && saved.length() > 0 && WorkTiles.toast() != null);
        assertEquals("制造执行系统升级 验收通过", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aDepartmentHeadIsOfferedADepartment() {
        Activity over = WorkTiles.open(AppRun.logIn("lisi", "lisi123456"), "验收报告");
        RecyclerView months = over.findViewById(R.id.rvReportList);
        AppRun.waitFor(() -> months.getAdapter().getItemCount() == 6);
        // lisi may see his own department only; choosing it filters the months.
        AppRun.tap(over.findViewById(R.id.tvDepartment));
        AppRun.idle(100);
        // The assertion only rules out the failure toast for loading departments; a popup is then
        // expected to offer 销售部.
        assertTrue(!"[获取事业部门失败!]".equals(WorkTiles.toast()));
        OaRun.pickInPopup("销售部");
        AppRun.waitFor(() -> OaRun.text(over, R.id.tvListTitle).contains("销售部"));
        // The total is read after the department filter is applied, so the baseline is 销售部's count
        // for the range.
        int before = Integer.parseInt(OaRun.text(over, R.id.tvTotalNum));

        // A month picked after that loads the range again, with the acceptance that came in.
        WorkTiles.addRecord("pmsAcceptances", "{\"id\":\"91\",\"ProjectCode\":\"HX-2026-023\",\"AcceptanceDate\":\""
                + YearMonth.now().minusMonths(1) + "-09\",\"AcceptanceMoney\":\"12\"}");
        AppRun.tap(over.findViewById(R.id.tvEndDate));
        AppRun.idle(100);
        // The end-date dialog is confirmed without changing the date. The expected total is the
        // baseline plus one, so for example 3 must become 4.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        AppRun.waitFor(() -> String.valueOf(before + 1).equals(OaRun.text(over, R.id.tvTotalNum)));
    }
}
