/*
 * Drives the 人力安排 screen under Robolectric. Each test first seeds one plan record through plan,
 * opens the screen from the work tiles and waits for the project code to appear, then taps that
 * code. As the default user, the first test checks the role, month value and 小计, and expects the
 * tap to start PersonPlanInfoActivity showing the person and role. The second test logs in as lisi
 * and expects the same tap to start nothing and show a toast instead.
 */
package com.valvidex.hiwork.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.WorkTiles;
import com.valvidex.hiwork.pms.activity.PersonPlanActivity;
import com.valvidex.hiwork.pms.activity.PersonPlanInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Year;
import java.util.List;

/** 工作台 → 人力安排: my plan for this year by project and month, and a project's detail. */
@RunWith(RobolectricTestRunner.class)
public class PersonPlanTest {

    /** A plan row in the PMS records for this year (the screen opens on the current year). */
    static void plan(String empId, String project, String role, String m12) {
        // Year is set to Year.now(), so the row falls in the year the screen opens on. M11 is
        // fixed at 0.5 and only M12 comes from the caller, so a test can look for its own value,
        // such as 1.5.
        WorkTiles.addRecord("pmsHumanPlans", "{\"Year\":\"" + Year.now() + "\",\"ProjectCode\":\"" + project
                + "\",\"empId\":\"" + empId + "\",\"RoleName\":\"" + role + "\",\"M11\":\"0.5\",\"M12\":\"" + m12 + "\"}");
    }

    @Test
    public void myPlanShowsMonthsAndSubtotalAndOpensTheProject() {
        plan("399", "HX-2026-023", "项目总监", "1.5");
        Activity screen = WorkTiles.open("人力安排");
        assertTrue(screen instanceof PersonPlanActivity);
        assertEquals("王建国", ((TextView) screen.findViewById(R.id.tvName)).getText().toString());
        // The project rows fill in after the screen is shown, so the texts are read only once the
        // project code is found in the window.
        AppRun.waitFor(() -> WorkTiles.text(screen.getWindow().getDecorView(), "HX-2026-023") != null);
        List<String> texts = AppRun.texts(screen);
        assertTrue(texts.toString(), texts.contains("项目总监") && texts.contains("1.5") && texts.contains("小计"));
        // 王建国 may open any project's detail (authority 20002).
        AppRun.tap(WorkTiles.text(screen.getWindow().getDecorView(), "HX-2026-023"));
        // AppRun.next returns the activity the tap started, and the test checks that it is the
        // detail screen.
        Activity info = AppRun.next(screen);
        assertTrue(info instanceof PersonPlanInfoActivity);
        AppRun.waitFor(() -> WorkTiles.text(info.getWindow().getDecorView(), "王建国") != null);
        assertTrue(AppRun.texts(info).contains("项目总监"));
    }

    @Test
    public void onlyTheProjectManagerMayOpenTheDetail() {
        plan("216", "HX-2026-017", "售前顾问", "1");
        Activity screen = WorkTiles.open(AppRun.logIn("lisi", "lisi123456"), "人力安排");
        AppRun.waitFor(() -> WorkTiles.text(screen.getWindow().getDecorView(), "HX-2026-017") != null);
        // The call comes just before the tap, so that the peek below judges only what this tap may
        // have started.
        AppRun.dropStarted();
        AppRun.tap(WorkTiles.text(screen.getWindow().getDecorView(), "HX-2026-017"));
        assertNull(shadowOf(screen).peekNextStartedActivity());
        assertEquals("[只有项目经理才能查看详细信息]", WorkTiles.toast());
        // Without authority 20002 the person cannot be changed.
        AppRun.tap(screen.findViewById(R.id.tvName));
        // Peeking again after tapping tvName checks that this tap also started no activity.
        assertNull(shadowOf(screen).peekNextStartedActivity());
        assertNotNull(screen);
    }
}
