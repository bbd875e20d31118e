/*
 * Robolectric tests drive the annual report reached from the 我的 tab, logged in as zhangsan. The
 * first test pages through the report's ViewPager and gathers every visible text to check the
 * year's figures. It then opens the message screen, checks the empty-wish toast, posts a wish and
 * waits for it in the danmaku view, both there and on a fresh launch. The second test rebuilds the
 * report through its own controller and checks that the chosen page and its text come back.
 * `comments` and `field` read the danmaku view's private lists by reflection.
 */
package com.valvidex.hiwork.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.home.activity.AnnualReportActivity;
import com.valvidex.hiwork.home.activity.HomeActivity;
import com.valvidex.hiwork.home.activity.NewYearDanmuActivity;
import com.valvidex.hiwork.user.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** 我的 → 年度报告: the year's numbers page by page, then a New-Year message among the comments. */
@RunWith(RobolectricTestRunner.class)
public class AnnualReportTest {

    @Test
    public void reportShowsTheYearAndAPostedMessageScrollsBy() throws Exception {
        HomeActivity home = Accounts.logIn("zhangsan", "zhangsan123");
        AppRun.tab(home, 3);
        Accounts.tap(home.findViewById(R.id.llEndYear));
        Activity report = AppRun.next(home);
        assertTrue(report instanceof AnnualReportActivity);
        ViewPager pager = report.findViewById(R.id.view_pager);
        AppRun.waitFor(() -> pager.getAdapter() != null);
        List<String> seen = new ArrayList<>();
        // Pages 1 through 5 are visited and page 0 is not read. Texts from all five pages pile
        // into one list, so each figure may sit on any of them.
        for (int page = 1; page < 6; page++) {
            // Passing false turns off smooth scrolling, so the page becomes current at once and
            // the short idle only has to let its views settle.
            pager.setCurrentItem(page, false);
            AppRun.idle(100);
            seen.addAll(AppRun.texts(report));
        }
        // This accepts the exact label or any text holding 542. The collected texts are the
        // failure message, so a miss shows what the pages did contain.
        assertTrue(seen.toString(), seen.contains("542天了~") || seen.stream().anyMatch(t -> t.contains("542")));
        assertTrue(seen.contains("1876个小时"));
        assertTrue(seen.contains("南京"));
        assertTrue(seen.contains("89.3分"));
        assertTrue(seen.contains("3个团"));

        // 写下新年愿望 fades in; once drawn to the end its animation is cleared (one animation shared
        // with the arrow left it at alpha 0, never drawn).
        View go = report.findViewById(R.id.btnGoDanMu);
        AppRun.idle(1000);
        assertNull(go.getAnimation());
        Accounts.tap(go);
        Activity danmu = AppRun.next(report);
        assertTrue(danmu instanceof NewYearDanmuActivity);
        View view = danmu.findViewById(R.id.danmuViewMessage);
        // The seeded message from 王建国 shows that the stored messages have loaded. Each entry reads
        // "name:text", as built from the danmaku objects by `comments`.
        AppRun.waitFor(() -> comments(view).contains("王建国:新的一年，大家一起再创佳绩！"));

        Accounts.tap(danmu.findViewById(R.id.tvSubmit));
        // A submit with the box still empty is refused with a toast, before any text is typed.
        assertTrue(Accounts.toasted("新年愿望不能为空！"));
        AppRun.idle(100);
        ((EditText) danmu.findViewById(R.id.edtMessage)).setText("明年多出差少加班");
        Accounts.tap(danmu.findViewById(R.id.tvSubmit));
        // The poster's name is prefixed as 张三, the name of the zhangsan account logged in above.
        AppRun.waitFor(() -> comments(view).contains("张三:明年多出差少加班"));

        // The message is kept: the next visit loads it with the others.
        Activity again = AppRun.start(danmu.getIntent());
        View againView = again.findViewById(R.id.danmuViewMessage);
        AppRun.waitFor(() -> comments(againView).contains("张三:明年多出差少加班"));
    }

    @Test
    public void reportPagesComeBackWhenTheScreenTurns() {
        HomeActivity home = Accounts.logIn("zhangsan", "zhangsan123");
        AppRun.tab(home, 3);
        Accounts.tap(home.findViewById(R.id.llEndYear));
        // Built here rather than by AppRun.next, to keep the controller that turns the screen.
        ActivityController<AnnualReportActivity> screen =
                Robolectric.buildActivity(AnnualReportActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        ViewPager pager = screen.get().findViewById(R.id.view_pager);
        AppRun.waitFor(() -> pager.getAdapter() != null);
        // Page 1 is chosen so that, after recreation, a current item of 1 can only come from saved
        // state and not from the default of 0.
        pager.setCurrentItem(1, false);
        AppRun.idle(100);

        // Rotation: the system re-creates the activity and its pages from the saved state.
        screen.recreate();
        Activity turned = screen.get();
        ViewPager turnedPager = turned.findViewById(R.id.view_pager);
        AppRun.waitFor(() -> turnedPager.getAdapter() != null);
        AppRun.idle(100);
        assertEquals(1, turnedPager.getCurrentItem());
        // The failure message lists the turned screen's texts. A text starting with 我们在一起 shows
        // that page content was rebuilt, not just the pager.
        assertTrue(AppRun.texts(turned).toString(), AppRun.texts(turned).stream().anyMatch(t -> t.startsWith("我们在一起")));
    }

    /** The texts of the comments the danmaku view holds (waiting or on screen). */
    private static List<String> comments(View view) {
        List<String> out = new ArrayList<>();
        try {
            for (String name : new String[]{"waiting", "showing"}) {
                Field f = view.getClass().getDeclaredField(name);
                f.setAccessible(true);
                for (Object o : new ArrayList<>((List<?>) f.get(view))) {
                    Object danmaku = name.equals("waiting") ? o : field(o, "danmaku");
                    out.add(String.valueOf(field(danmaku, "text")));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return out;
    }

    /**
     * `getDeclaredField` sees only fields declared on that exact class, so this walks from the
     * runtime class up through each superclass. It returns the first match, so a subclass field
     * shadows a parent's field of the same name. If no class in the chain declares the name, it
     * throws NoSuchFieldException with that name.
     */
    private static Object field(Object o, String name) throws ReflectiveOperationException {
        Class<?> c = o.getClass();
        while (c != null) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
        throw new NoSuchFieldException(name);
    }
}
