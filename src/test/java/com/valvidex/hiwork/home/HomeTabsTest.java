/*
 * Logs in through HomeRun and checks tab by tab what the home screen's four fragments show: the
 * first tab's notice and active projects, the second tab's employee list, the work-table tiles and
 * the profile tab. HomeRun.tab selects a tab and returns the fragment of the asked class, and
 * HomeRun.until and HomeRun.shows poll for the backend's answer before texts are read. The
 * tall-screen qualifier keeps every row laid out so that AppRun.texts can see it.
 */
package com.valvidex.hiwork.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.home.activity.HomeActivity;
import com.valvidex.hiwork.home.fragment.IndexFragment2;
import com.valvidex.hiwork.home.fragment.KnowledgeMapFragment;
import com.valvidex.hiwork.home.fragment.MineFragment;
import com.valvidex.hiwork.home.fragment.WorkTableFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Home after log-in: each of the four tabs shows what the backend has for zhangsan. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // a tall screen, so the lists lay out all their rows
public class HomeTabsTest {

    /**
     * Counts adapter items rather than laid-out rows; a list that has no adapter yet counts as 0.
     */
    private static int count(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void everyTabShowsItsData() {
        HomeActivity home = HomeRun.home();

        IndexFragment2 index = HomeRun.tab(home, 0, IndexFragment2.class);
        TextView notice = index.getView().findViewById(R.id.llNotice).findViewById(R.id.tv_notice);
        // Waits for the notice text to arrive before comparing it.
        HomeRun.until(() -> notice.getText().length() > 0);
        assertEquals("关于2027年元旦放假安排的通知", notice.getText().toString());
        HomeRun.until(() -> AppRun.texts(index.getView()).contains("杭州地铁票务系统升级"));
        // only zhangsan's active projects: not the closed one, not one he is not on
        assertFalse(AppRun.texts(index.getView()).contains("温州医院预约挂号系统"));

        KnowledgeMapFragment map = HomeRun.tab(home, 1, KnowledgeMapFragment.class);
        HomeRun.shows(map.getView(), "陈晓东");
        // Five entries in the employee list, counted from its adapter rather than from the visible
        // rows.
        assertEquals(5, count(map.getView(), R.id.rvEmployeeDataList));

        WorkTableFragment table = HomeRun.tab(home, 2, WorkTableFragment.class);
        List<String> tiles = AppRun.texts(table.getView());
        // Passing the tile list as the message shows what was there when the check fails.
        assertTrue(tiles.toString(), tiles.contains("周报") && tiles.contains("个人云盘") && tiles.contains("铁三角成团分析"));

        MineFragment mine = HomeRun.tab(home, 3, MineFragment.class);
        List<String> me = AppRun.texts(mine.getView());
        assertTrue(me.toString(), me.contains("张三") && me.contains("研发中心") && me.contains("杭州恒信软件科技有限公司"));
        // The profile shows the user's number, 215, with a "No." prefix.
        assertTrue(me.contains("No.215"));
        // The assign row stays hidden for this user.
        assertEquals(View.GONE, mine.getView().findViewById(R.id.lyt_assign).getVisibility());
    }
}
