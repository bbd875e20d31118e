/*
 * Exercises the talent map tab: search, ability filter, threshold, profile, ability details and
 * comparison. talentMap() logs in, switches to the tab at index 1, finds the
 * KnowledgeMapFragment's view and waits until five colleagues are in the list. Every test calls it
 * first, and the home and map fields hold what it sets. Row checks read the BaseQuickAdapter's
 * data rather than the laid-out views, so they see every item. The ability picker is a dialog
 * confirmed on its default choice. The compare screen's contact picker is started from its queued
 * request, and its result is delivered by calling onActivityResult directly.
 */
package com.valvidex.hiwork.knowledgeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.RadarChart;
import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.UiRun;
import com.valvidex.hiwork.chain.activity.ProjectChainDetailsActivity;
import com.valvidex.hiwork.home.fragment.KnowledgeMapFragment;
import com.valvidex.hiwork.knowledgeMap.activity.EmployeeAbilityActivity;
import com.valvidex.hiwork.knowledgeMap.activity.EmployeeAbilityDetailsActivity;
import com.valvidex.hiwork.knowledgeMap.activity.EmployeeDetailsActivity;
import com.valvidex.hiwork.knowledgeMap.bean.SearchEmployeeBean;
import com.valvidex.hiwork.oa.score.activity.SelectUserFromContactActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Find a colleague in 藏龙阁 and view the profile; compare abilities. */
@RunWith(RobolectricTestRunner.class)
public class TalentMapTest {

    /**
     * Casts the list's adapter to BaseQuickAdapter, so it only applies to lists backed by that
     * adapter; any other adapter throws ClassCastException.
     */
    private static List<?> rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Each item is cast to SearchEmployeeBean, so names() is only for the employee lists.
        for (Object o : rows(list)) out.add(((SearchEmployeeBean) o).getName());
        return out;
    }

    private Activity home;
    private View map;

    /** zhangsan logs in and opens the 藏龙阁 tab; the colleagues are listed. */
    private void talentMap() {
        home = AppRun.logIn("zhangsan", "zhangsan123");
        // Index 1 selects the talent map tab.
        AppRun.tab(home, 1);
        map = UiRun.fragmentView(home, KnowledgeMapFragment.class);
        RecyclerView list = map.findViewById(R.id.rvEmployeeDataList);
        // Waits for all five colleagues, so later filters start from the full list.
        AppRun.waitFor(() -> rows(list).size() == 5);
    }

    /** Confirms the ability picker on what it shows first (专业技能 > Java). */
    private static void confirmPicker() {
        // Checks all three conditions, because the latest dialog may be another one or may not
        // show its confirm button yet.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        UiRun.tap(picker.findViewById(R.id.tv_confirm));
    }

    @Test
    public void findAColleagueByAbilityAndOpenTheProfile() {
        talentMap();
        RecyclerView list = map.findViewById(R.id.rvEmployeeDataList);
        UiRun.type(map, R.id.edt_search, "陈");
        // A single-character name search leaves one colleague; clearing the box restores the full
        // list before filtering.
        assertEquals(List.of("陈晓东"), names(list));
        UiRun.type(map, R.id.edt_search, "");

        UiRun.tap(map.findViewById(R.id.tvFilter));
        confirmPicker();
        // The list is reloaded for the chosen ability; the wait ends once the first row carries
        // the picker's default ability.
        AppRun.waitFor(() -> "Java".equals(((SearchEmployeeBean) rows(list).get(0)).getAbilityDetailName()));
        assertEquals(List.of("张三", "刘洋", "陈晓东", "王建国", "李四"), names(list));
        UiRun.tap(map.findViewById(R.id.llNum));
        // The threshold popup can only follow a chosen ability. Picking "≥3" cuts the five rows to
        // three, still in the same order.
        UiRun.pickFromPopup("值≥3");
        AppRun.waitFor(() -> rows(list).size() == 3);
        assertEquals(List.of("张三", "刘洋", "陈晓东"), names(list));

        UiRun.tap(UiRun.row(list, "张三"));
        // The fragment lives in the home activity, so the profile is the next screen started from
        // home.
        Activity details = AppRun.next(home);
        assertTrue(details instanceof EmployeeDetailsActivity);
        AppRun.waitFor(() -> AppRun.texts(details).contains("年度优秀员工"));
        List<String> shown = AppRun.texts(details);
        assertTrue(shown.toString(), shown.contains("No.215"));
        assertTrue(shown.toString(), shown.contains("研发中心"));
        assertTrue(shown.toString(), shown.contains("年资")); // the strongest ability: 7 years since 2019
        RadarChart chart = UiRun.find(details.getWindow().getDecorView(), RadarChart.class);
        // The radar's first data set has two points, and the first has the value 12, within 0.01.
        assertEquals(2, chart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(12f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01);

        // A project row opens the project's work chain.
        UiRun.tap(UiRun.row(details.findViewById(R.id.rvProject), "HX-2026-031"));
        // Only the started intent's target is checked; the project chain screen itself is never
        // launched here.
        assertEquals(ProjectChainDetailsActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        // 时光荏苒: the experience timeline.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) details.findViewById(R.id.tabLayout)).getChildAt(0);
        // The tab layout's first child holds the tab views; index 1 is the timeline tab.
        UiRun.tap(tabs.getChildAt(1));
        AppRun.waitFor(() -> AppRun.texts(details).contains("晋升高级软件工程师"));
    }

    @Test
    public void aRadarPointOpensTheAbilityDetails() {
        talentMap();
        RecyclerView list = map.findViewById(R.id.rvEmployeeDataList);
        UiRun.tap(UiRun.row(list, "张三"));
        Activity details = AppRun.next(home);
        RadarChart chart = UiRun.find(details.getWindow().getDecorView(), RadarChart.class);
        AppRun.waitFor(() -> chart.getData() != null);
        // Taps the chart's centre with a down and an up event 50 ms apart at the same point.
        float x = chart.getWidth() / 2f;
        float y = chart.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Gives the chart 500 ms to handle the tap and start the details screen before reading it.
        AppRun.idle(500);
        Activity ability = AppRun.next(details);
        assertTrue(String.valueOf(ability), ability instanceof EmployeeAbilityDetailsActivity);

        UiRun.tap(ability.findViewById(R.id.tvOption));
        // The option list is a popup window, so this waits until the application shadow has one
        // before picking from it.
        AppRun.waitFor(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        UiRun.pickFromPopup("专业技能");
        RecyclerView rows = ability.findViewById(R.id.rvDetails);
        // After choosing the category, its details list has three rows, which must include both
        // named skills.
        AppRun.waitFor(() -> rows(rows).size() == 3);
        List<String> shown = AppRun.rowTexts(rows);
        assertTrue(shown.toString(), shown.contains("Java") && shown.contains("数据库"));
    }

    @Test
    public void aThresholdBeforeAnAbilityIsAskedFor() {
        talentMap();
        // Tapping the threshold before choosing an ability shows a toast asking for the filter
        // condition first.
        UiRun.tap(map.findViewById(R.id.llNum));
        assertEquals("请先选择筛选条件", UiRun.toast());
    }

    @Test
    public void compareTwoColleaguesOnOneAbility() {
        talentMap();
        // The compare screen refuses to continue until a dimension is chosen, as the toast check
        // shows.
        UiRun.tap(map.findViewById(R.id.ivCompare));
        Activity compare = AppRun.next(home);
        assertTrue(compare instanceof EmployeeAbilityActivity);
        UiRun.tap(compare.findViewById(R.id.iv_right));
        assertEquals("请先选择维度", UiRun.toast());

        UiRun.tap(compare.findViewById(R.id.tvAbility));
        confirmPicker();
        // Confirming the picker's default gives the category and ability, joined by " > ".
        assertEquals("专业技能 > Java", ((TextView) compare.findViewById(R.id.tvAbility)).getText().toString());
        UiRun.tap(compare.findViewById(R.id.iv_right));
        // Peek leaves the request queued, so AppRun.next can still start the picker, while its
        // request code stays known for delivering the result.
        ShadowActivity.IntentForResult asked = shadowOf(compare).peekNextStartedActivityForResult();
        Activity picker = AppRun.next(compare);
        assertTrue(picker instanceof SelectUserFromContactActivity);
        RecyclerView people = picker.findViewById(R.id.rvContact);
        AppRun.waitFor(() -> rows(people).size() > 0);
        UiRun.tap(UiRun.row(people, "陈晓东"));
        UiRun.tap(UiRun.row(people, "张三"));
        UiRun.tap(picker.findViewById(R.id.title_right));
        // Delivers the result straight to onActivityResult with the recorded request code, rather
        // than through receiveResult.
        shadowOf(compare).callOnActivityResult(asked.requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        RecyclerView result = compare.findViewById(R.id.rvEmployeeDataList);
        // -1 is Activity.RESULT_OK, so the picker confirmed rather than cancelled.
        assertEquals(-1, shadowOf(picker).getResultCode());
        AppRun.waitFor(() -> rows(result).size() == 2);
        List<String> shown = AppRun.rowTexts(result);
        // The rows come out in their own order, not the pick order. The one picked second is
        // listed first, and the two values shown are 5 and 3.
        assertTrue(shown.toString(), shown.indexOf("张三") < shown.indexOf("陈晓东"));
        assertTrue(shown.toString(), shown.contains("5") && shown.contains("3"));
    }
}
