package com.valvidex.hiwork.sales;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.WorkTiles;
import com.valvidex.hiwork.saleTriangle.activity.SalesAnalysisActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** 工作台 → 铁三角成团分析 shows the opportunities counted per department and per team role. */
@RunWith(RobolectricTestRunner.class)
public class SalesAnalysisTest {

    @Test
    public void analysisCountsOpportunitiesPerDepartmentAndRole() {
        Activity screen = WorkTiles.open("铁三角成团分析");
        assertTrue(screen instanceof SalesAnalysisActivity);
        RecyclerView dept = screen.findViewById(R.id.ryAnalysisDept);
        AppRun.waitFor(() -> dept.getAdapter().getItemCount() >= 2);
        AppRun.idle(100);
        List<String> texts = AppRun.texts(screen);
        // 销售部: two opportunities, one still open and one closed.
        int i = texts.indexOf("销售部");
        assertTrue(texts.toString(), i >= 0);
        assertTrue(texts.toString(), texts.subList(i + 1, i + 4).equals(List.of("1", "1", "2")));
        // 张三 is presales on two of them and delivery on one.
        assertTrue(texts.toString(), texts.contains("张三"));
        assertTrue(((RecyclerView) screen.findViewById(R.id.ryAnalysisBefore)).getAdapter().getItemCount() == 2);
    }
}
