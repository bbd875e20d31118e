/*
 * Creates and fills weekly reports that other tests build on. newReport logs in, adds a report
 * from the 周报 list and opens its details. writeAndSubmit adds one timesheet entry and one
 * next-week plan, each on its own form whose result is handed back with OaRun.returnResult, and
 * then submits. pickProjectAndCity fills the project-code and city pickers on either form. The two
 * tests check refusals on the phone: an empty report cannot be submitted, nor can an entry without
 * a project code.
 */
package com.valvidex.hiwork.oa.weekreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.WorkTiles;
import com.valvidex.hiwork.oa.OaRun;
import com.valvidex.hiwork.home.activity.SelectCityActivity;
import com.valvidex.hiwork.oa.weekreport.activity.NewlyWeekPlanActivity;
import com.valvidex.hiwork.oa.weekreport.activity.SelectOaProjectCodeActivity;
import com.valvidex.hiwork.oa.weekreport.activity.NewlyWeekSheetActivity;
import com.valvidex.hiwork.oa.weekreport.activity.WeekReportDetailsActivity;
import com.valvidex.hiwork.oa.weekreport.activity.WeeklyListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Write a weekly report (an entry and a next-week plan) and submit it. */
@RunWith(RobolectricTestRunner.class)
public class WeeklyReportTest {

    /** 工作台 → 周报 → "+" → the new report's details (one report per person and week). */
    static Activity newReport(String user, String password) {
        Activity list = WorkTiles.open(AppRun.logIn(user, password), "周报");
        assertTrue(list instanceof WeeklyListActivity);
        // OaRun.view searches outside RecyclerViews, so a same-id view inside a list row or empty
        // view is not tapped by mistake.
        AppRun.tap(OaRun.view(list, R.id.iv_right));
        OaRun.confirm((FragmentActivity) list, "add_report", R.id.tvUtilsDialogConfirm);
        OaRun.toast("创建成功");
        RecyclerView rows = list.findViewById(R.id.rcy_weekly_list);
        // A freshly created report is listed with status New; tapping that row opens its details.
        AppRun.waitFor(() -> OaRun.rows(rows).contains("状态：New"));
        AppRun.tap(OaRun.child(rows, "状态：New"));
        Activity details = OaRun.opened(list, WeekReportDetailsActivity.class);
        assertTrue(details instanceof WeekReportDetailsActivity);
        AppRun.idle(200);
        return details;
    }

    /** One entry of 5 × 8 hours on HX2026-001 in 杭州 and a 40-hour plan, then submit. */
    static void writeAndSubmit(Activity details) {
        AppRun.tap(details.findViewById(R.id.other));
        Activity sheet = OaRun.opened(details, NewlyWeekSheetActivity.class);
        assertTrue(sheet instanceof NewlyWeekSheetActivity);
        AppRun.idle(200);
        pickProjectAndCity(sheet);
        AppRun.tap(sheet.findViewById(R.id.flState));
        OaRun.pickInPopup("进行中");
        ((EditText) sheet.findViewById(R.id.describeExt)).setText("园区门禁接口联调");
        RecyclerView days = sheet.findViewById(R.id.rvSeekArea);
        // Five days at 8 hours each make the 40.0-hour total that the entries list is awaited for
        // further down.
        for (String day : new String[]{"星期一", "星期二", "星期三", "星期四", "星期五"}) {
            ((EditText) OaRun.child(days, day).findViewById(R.id.etHour)).setText("8");
        }
        AppRun.tap(sheet.findViewById(R.id.tvRight));
        OaRun.toast("提交成功");
        // Waits for the sheet to finish; the entry reaches the details screen only through this
        // hand-back of its result.
        OaRun.returnResult(details, sheet);
        RecyclerView entries = details.findViewById(R.id.rcy_details);
        AppRun.waitFor(() -> OaRun.rows(entries).contains("总时长：40.0小时"));

        ((androidx.viewpager.widget.ViewPager) details.findViewById(R.id.view_pager)).setCurrentItem(1);
        AppRun.idle(200);
        // With the pager on its second page, the same other button opens the plan form instead of
        // the entry sheet.
        AppRun.tap(details.findViewById(R.id.other));
        AppRun.idle(100);
        Activity plan = OaRun.opened(details, NewlyWeekPlanActivity.class);
        assertTrue(plan instanceof NewlyWeekPlanActivity);
        AppRun.idle(200);
        pickProjectAndCity(plan);
        ((EditText) plan.findViewById(R.id.etTime)).setText("40");
        ((EditText) plan.findViewById(R.id.describeExt)).setText("访客预约模块开发");
        AppRun.tap(plan.findViewById(R.id.rlytCommonTitleRight));
        OaRun.toast("提交成功");
        OaRun.returnResult(details, plan);
        RecyclerView plans = details.findViewById(R.id.rvNextWeek);
        AppRun.waitFor(() -> OaRun.rows(plans).contains("访客预约模块开发"));

        AppRun.tap(details.findViewById(R.id.tvSubmit));
        OaRun.confirm((FragmentActivity) details, "submit_report", R.id.tvUtilsDialogConfirm);
        OaRun.toast("提交成功！");
        // Submitting the report closes its details screen.
        assertTrue(details.isFinishing());
    }

    /**
     * Both forms use these ids, so one helper fills either; the city picker's list also uses the
     * rcy_project_code id.
     */
    private static void pickProjectAndCity(Activity form) {
        AppRun.tap(form.findViewById(R.id.fly_proj_code));
        Activity codes = OaRun.opened(form, SelectOaProjectCodeActivity.class);
        RecyclerView codeList = codes.findViewById(R.id.rcy_project_code);
        AppRun.waitFor(() -> OaRun.rows(codeList).contains("HX2026-001"));
        AppRun.tap(OaRun.child(codeList, "HX2026-001"));
        OaRun.returnResult(form, codes);
        // The chosen code shows on the form only after the picker's result is returned.
        assertEquals("HX2026-001", OaRun.text(form, R.id.tv_proj_code));
        AppRun.tap(form.findViewById(R.id.flCity));
        Activity cities = OaRun.opened(form, SelectCityActivity.class);
        RecyclerView cityList = cities.findViewById(R.id.rcy_project_code);
        AppRun.waitFor(() -> OaRun.rows(cityList).contains("杭州"));
        AppRun.tap(OaRun.child(cityList, "杭州"));
        OaRun.returnResult(form, cities);
        assertEquals("杭州", OaRun.text(form, R.id.tvCity));
    }

    @Test
    public void writeAnEntryAndAPlanAndSubmit() {
        Activity details = newReport("liuyang", "liuyang123");
        // Submitting an empty report is refused on the phone.
        AppRun.tap(details.findViewById(R.id.tvSubmit));
        OaRun.toast("周报内容数据为空，无法提交");
        writeAndSubmit(details);
    }

    @Test
    public void anEntryWithoutProjectCodeIsRefused() {
        // A different user from the first test, since each person gets one report per week.
        Activity details = newReport("wangjianguo", "wang123456");
        AppRun.tap(details.findViewById(R.id.other));
        Activity sheet = OaRun.opened(details, NewlyWeekSheetActivity.class);
        AppRun.idle(200);
        AppRun.tap(sheet.findViewById(R.id.tvRight));
        OaRun.toast("请选择项目代码!");
        // The refusal happens on the phone, and the sheet does not finish.
        assertTrue(!sheet.isFinishing());
    }
}
