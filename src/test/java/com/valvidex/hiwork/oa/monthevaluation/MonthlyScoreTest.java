/*
 * Drives the menu and calculate button of the 月度绩效 summary screen. Each action is confirmed in a
 * tagged dialog and acknowledged by a toast. A snapshot is refused before any calculation.
 * Calculate, force and recalculate then run in that order, after which a snapshot and an export
 * succeed. open and force are package-visible so the monthly evaluation test can force the
 * assessment open.
 */
package com.valvidex.hiwork.oa.monthevaluation;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.WorkTiles;
import com.valvidex.hiwork.oa.OaRun;
import com.valvidex.hiwork.oa.monthevaluation.activity.MonthlyScoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The monthly performance summary: calculate, force the assessment, snapshot, export. */
@RunWith(RobolectricTestRunner.class)
public class MonthlyScoreTest {

    /**
     * Idles 200 ms after the screen opens, before callers tap its controls.
     */
    static Activity open(Activity home) {
        Activity screen = WorkTiles.open(home, "月度绩效");
        assertTrue(screen instanceof MonthlyScoreActivity);
        AppRun.idle(200);
        return screen;
    }

    /** Menu → 强制发起考核 → confirm. */
    static void force(Activity screen) {
        AppRun.tap(screen.findViewById(R.id.ivRight));
        OaRun.pickInMenu("强制发起考核");
        OaRun.confirm((FragmentActivity) screen, "requestForceEnd()", R.id.tvUtilsDialogConfirm);
        OaRun.toast("强制发起考核成功，现在所有数据都可以开始打分啦！");
    }

    private static void calculate(Activity screen) {
        AppRun.tap(screen.findViewById(R.id.ivCalc));
        OaRun.confirm((FragmentActivity) screen, "requestCalcScore()", R.id.tvUtilsDialogConfirm);
        OaRun.toast("重新计算成功，正在刷新数据。");
    }

    @Test
    public void calculateForceSnapshotAndExport() {
        Activity screen = open(AppRun.logIn("zhangsan", "zhangsan123"));
        FragmentActivity f = (FragmentActivity) screen;
        // Nothing summarised yet: a snapshot is refused with the server's reason.
        AppRun.tap(screen.findViewById(R.id.ivRight));
        OaRun.pickInMenu("保存版本");
        OaRun.confirm(f, "requestSaveVersion()", R.id.tvUtilsDialogConfirm);
        // The refusal arrives as a dialog fragment tagged DIALOG whose text carries the 请先计算
        // reason.
        AppRun.waitFor(() -> f.getSupportFragmentManager().findFragmentByTag("DIALOG") != null);
        assertTrue(String.join("|", OaRun.dialogTexts(f, "DIALOG")).contains("请先计算"));

        calculate(screen);
        RecyclerView rows = screen.findViewById(R.id.rvUserScore);
        AppRun.waitFor(() -> OaRun.rows(rows).contains("陈晓东"));

        force(screen);
        // The wait for 刘洋's row to read 正在评分 comes only after this recalculation that follows the
        // forcing.
        calculate(screen);
        AppRun.waitFor(() -> AppRun.texts(OaRun.child(rows, "刘洋")).contains("正在评分"));

        AppRun.tap(screen.findViewById(R.id.ivRight));
        OaRun.pickInMenu("保存版本");
        OaRun.confirm(f, "requestSaveVersion()", R.id.tvUtilsDialogConfirm);
        // With scores calculated, the same snapshot request that was refused at the start now
        // succeeds.
        OaRun.toast("保存成功");

        AppRun.tap(screen.findViewById(R.id.ivRight));
        OaRun.pickInMenu("导出绩效");
        OaRun.confirm(f, "requestExport()", R.id.tvUtilsDialogConfirm);
        OaRun.toast("导出成功，请在邮箱查看！");
    }
}
