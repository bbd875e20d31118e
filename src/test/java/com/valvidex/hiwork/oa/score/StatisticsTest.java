package com.valvidex.hiwork.oa.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.WorkTiles;
import com.valvidex.hiwork.oa.OaRun;
import com.valvidex.hiwork.oa.score.activity.PersonnelStatisticalAnalysisActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Performance statistics for an employee (own charts) and for a performance administrator. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Test
    public void employeeSeesOwnEvaluationsAndTrend() {
        Activity stats = WorkTiles.open(AppRun.logIn("zhangsan", "zhangsan123"), "绩效统计");
        assertTrue(stats instanceof PersonnelStatisticalAnalysisActivity);
        RecyclerView items = stats.findViewById(R.id.rvContent);
        AppRun.tap(OaRun.child(items, "评价分布图"));
        Activity pie = AppRun.next(stats);
        PieChart chart = pie.findViewById(R.id.mPieChart);
        AppRun.waitFor(() -> chart.getData() != null);
        // The latest month with evaluated entries; in the records November: one 杰出, two 优秀, one
        // 高效 and four 有效 entries (a review test may have evaluated one of this week).
        if (OaRun.text(pie, R.id.tvDesc).equals("2026-11")) {
            assertEquals(4, chart.getData().getDataSetByIndex(0).getEntryCount());
        } else {
            assertTrue(chart.getData().getDataSetByIndex(0).getEntryCount() > 0);
        }

        AppRun.tap(OaRun.child(items, "绩效趋势图"));
        Activity trend = AppRun.next(stats);
        LineChart line = trend.findViewById(R.id.mLineChart);
        AppRun.waitFor(() -> line.getData() != null);
        assertTrue(line.getData().getDataSetByIndex(0).getEntryCount() > 0);
    }

    @Test
    public void administratorComparesBusinessUnits() {
        Activity stats = WorkTiles.open(AppRun.logIn("wangjianguo", "wang123456"), "绩效统计");
        // The latest month with scores (2026-11 in the records, unless a test scored the current one).
        AppRun.waitFor(() -> OaRun.text(stats, R.id.tvDesc).startsWith("20"));
        assertTrue(Integer.parseInt(OaRun.text(stats, R.id.tvTotalPeople)) > 0);
        AppRun.tap(OaRun.child(stats.findViewById(R.id.rvContent), "事业部绩效对比图"));
        Activity bars = AppRun.next(stats);
        RecyclerView rows = bars.findViewById(R.id.rvReport);
        // 研发中心 averages 张三's 101 and 陈晓东's 88 for November.
        AppRun.waitFor(() -> OaRun.rows(rows).contains("研发中心"));
        if (OaRun.text(bars, R.id.tvDesc).equals("2026-11")) {
            assertTrue(AppRun.texts(OaRun.child(rows, "研发中心")).contains("94.50"));
        }
    }
}
