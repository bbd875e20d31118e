package com.valvidex.hiwork.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.home.activity.HomeActivity;
import com.valvidex.hiwork.home.index.activity.WorkScoreRankActivity;
import com.valvidex.hiwork.user.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The work-score ranking: only a performance administrator sees its entry; it ranks the latest month's scores. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // a tall screen, so the lists lay out all their rows
public class ScoreRankTest {

    @Test
    public void adminSeesTheMonthRanking() {
        HomeActivity home = Accounts.logIn("wangjianguo", "wang123456");
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_rank_list).getVisibility());
        Activity rank = HomeRun.open(home, R.id.tv_rank_list);
        assertTrue(rank instanceof WorkScoreRankActivity);
        HomeRun.shows(rank.getWindow().getDecorView(), "陈晓东(241)");
        assertTrue(com.valvidex.hiwork.AppRun.texts(rank).toString(), com.valvidex.hiwork.AppRun.texts(rank).contains("王建国(399)"));
    }
}
