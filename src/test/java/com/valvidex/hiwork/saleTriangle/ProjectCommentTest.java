/*
 * Tests scoring on ProjectCommentActivity, reached through tv_score on the details of 仓储WMS. The
 * test rates 李四 on three RatingBars, confirms the projectScore dialog and waits for his row to
 * change from 请评价: to 已评价:. It then calls onRefresh and checks that the three values come back and
 * that 陈晓东 is still unscored.
 */
package com.valvidex.hiwork.saleTriangle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RatingBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.saleTriangle.activity.ProjectCommentActivity;
import com.valvidex.hiwork.saleTriangle.activity.SaleChanceDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After an opportunity is closed its creator scores the team members; the scores are kept. */
@RunWith(RobolectricTestRunner.class)
public class ProjectCommentTest {

    @Test
    public void scoreATeamMember() {
        SaleChanceDetailsActivity details = SaleChanceDetailsTest.details("仓储WMS");
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_score).getVisibility());
        AppRun.tap(details.findViewById(R.id.tv_score));
        Activity comment = AppRun.next(details);
        assertTrue(comment instanceof ProjectCommentActivity);
        RecyclerView rows = comment.findViewById(R.id.rcy_score);
        // The team rows load after the screen opens, so 李四 is awaited before 陈晓东 is checked.
        AppRun.waitFor(() -> SaleChanceListTest.has(rows, "李四"));
        assertTrue(SaleChanceListTest.has(rows, "陈晓东"));

        View lisi = SaleChanceListTest.row(rows, "李四");
        assertTrue(AppRun.texts(lisi).contains("请评价:"));
        ((RatingBar) lisi.findViewById(R.id.rb_technicality)).setRating(4f);
        ((RatingBar) lisi.findViewById(R.id.rb_punctuality)).setRating(5f);
        ((RatingBar) lisi.findViewById(R.id.rb_initiative)).setRating(3f);
        // btn_commit is taken from 李四's row, so only his three ratings are sent.
        AppRun.tap(lisi.findViewById(R.id.btn_commit));
        CreateSaleChanceTest.confirm((FragmentActivity) comment, " projectScore()");
        AppRun.waitFor(() -> AppRun.texts(SaleChanceListTest.row(rows, "李四")).contains("已评价:"));

        // The scores were saved: a fresh load shows them.
        ((ProjectCommentActivity) comment).onRefresh(null);
        AppRun.idle(100);
        // The ratings 4, 5 and 3 set above must reappear formatted as 4.0分, 5.0分 and 3.0分.
        AppRun.waitFor(() -> AppRun.texts(SaleChanceListTest.row(rows, "李四")).containsAll(java.util.List.of("已评价:", "4.0分", "5.0分", "3.0分")));
        assertTrue(AppRun.texts(SaleChanceListTest.row(rows, "陈晓东")).contains("请评价:"));
    }
}
