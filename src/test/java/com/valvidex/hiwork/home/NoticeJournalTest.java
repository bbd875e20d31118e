/*
 * Starts on Home after log-in and follows three links from its first tab: the notice detail, the
 * internal journal grid with one issue's details, and the journal search. HomeRun.open clicks a
 * view and returns the screen it started, and the notice text is awaited first so that the notice
 * link has data to open. Search runs when the search button is tapped, and the idle gives its
 * results time to show.
 */
package com.valvidex.hiwork.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.home.activity.HomeActivity;
import com.valvidex.hiwork.home.activity.InternalJournalDetailsActivity;
import com.valvidex.hiwork.home.activity.NoticeDetailActivity;
import com.valvidex.hiwork.home.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The company notice, the internal journal and the search over it, from the home tab. */
@RunWith(RobolectricTestRunner.class)
public class NoticeJournalTest {

    @Test
    public void noticeJournalAndSearch() {
        HomeActivity home = HomeRun.home();
        TextView notice = home.findViewById(R.id.llNotice).findViewById(R.id.tv_notice);
        // Waits until the notice has loaded, so the detail screen opened from it has content.
        HomeRun.until(() -> notice.getText().toString().startsWith("关于"));

        Activity detail = HomeRun.open(home, R.id.llNotice);
        assertTrue(detail instanceof NoticeDetailActivity);
        assertEquals("元旦放假时间为1月1日至1月3日，共3天。请各部门提前安排好工作。",
                ((TextView) detail.findViewById(R.id.tv_content)).getText().toString().trim());

        Activity journal = HomeRun.open(home, R.id.tv_work_plan);
        List<String> tiles = AppRun.texts(journal);
        assertTrue(tiles.toString(), tiles.contains("恒信内刊第12期") && tiles.contains("恒信内刊第11期"));
        RecyclerView grid = journal.findViewById(R.id.rvWorkTable);
        // Taps the 第12期 issue whatever order the grid lists them in: position 0 if its title comes
        // before the 第11期 title in the texts, else position 1.
        AppRun.tap(grid.findViewHolderForAdapterPosition(
                tiles.indexOf("恒信内刊第12期") < tiles.indexOf("恒信内刊第11期") ? 0 : 1).itemView);
        Activity issue = AppRun.next(journal);
        assertTrue(issue instanceof InternalJournalDetailsActivity);
        assertTrue(AppRun.texts(issue).toString(), AppRun.texts(issue).toString().contains("研发中心完成新一代工作平台上线"));

        Activity search = HomeRun.open(home, R.id.llSearch);
        assertTrue(search instanceof SearchActivity);
        ((EditText) search.findViewById(R.id.etSearch)).setText("签约额");
        AppRun.tap(search.findViewById(R.id.tvSearch));
        AppRun.idle(100);
        String found = AppRun.texts(search).toString();
        assertTrue(found, found.contains("销售部第三季度签约额同比增长两成"));
        // The keyword has to filter, so the other issue's headline must not appear.
        assertFalse(found, found.contains("研发中心完成新一代工作平台上线"));

        // a word in no issue finds nothing
        ((EditText) search.findViewById(R.id.etSearch)).setText("不存在的词");
        AppRun.tap(search.findViewById(R.id.tvSearch));
        AppRun.idle(100);
        // Only the absence of the earlier hit is checked.
        assertFalse(AppRun.texts(search).toString().contains("签约额"));
    }
}
