/*
 * Checks the home's active-project list, the timeline of its first project, and the full project
 * list with its keyword filter. HomeRun.shows waits for each list's data. No search tap follows
 * the typed keyword, so the test idles 600 ms, waits for the project that does not match to
 * disappear, and then counts what is left.
 */
package com.valvidex.hiwork.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.chain.activity.ProjectChainDetailsActivity;
import com.valvidex.hiwork.home.activity.HomeActivity;
import com.valvidex.hiwork.home.activity.ProjectChainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The active projects, the project list with its keyword, and a project's weekly timeline. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // a tall screen, so the lists lay out all their rows
public class ProjectChainTest {

    @Test
    public void projectsAndTimeline() {
        HomeActivity home = HomeRun.home();
        RecyclerView mine = home.findViewById(R.id.rcy_task_list);
        HomeRun.shows(mine, "杭州地铁票务系统升级");
        // Opens the first active project; its timeline is expected to hold two nodes but not
        // "需求评审".
        AppRun.tap(mine.findViewHolderForAdapterPosition(0).itemView);
        Activity details = AppRun.next(home);
        assertTrue(details instanceof ProjectChainDetailsActivity);
        HomeRun.shows(details.getWindow().getDecorView(), "闸机接口联调");
        assertTrue(AppRun.texts(details).contains("售票模块性能测试"));
        assertFalse(AppRun.texts(details).contains("需求评审"));

        FragmentActivity all = (FragmentActivity) HomeRun.open(home, R.id.tv_contact);
        assertTrue(all instanceof ProjectChainActivity);
        HomeRun.shows(all.getWindow().getDecorView(), "温州医院预约挂号系统");
        ((EditText) all.findViewById(R.id.etSearch)).setText("宁波");
        // The list is expected to filter from the typed text alone, and the 600 ms idle gives it
        // time to do so.
        AppRun.idle(600);
        HomeRun.until(() -> !AppRun.texts(all).contains("温州医院预约挂号系统"));
        assertTrue(AppRun.texts(all).contains("宁波港物流调度平台"));
        RecyclerView list = all.findViewById(R.id.rvChainList);
        // Exactly one project matches the keyword.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
