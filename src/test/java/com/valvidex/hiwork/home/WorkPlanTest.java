/*
 * Walks the work-plan screens: the plan list, a new plan with its project code and collaborators,
 * a plan's tasks and a task's details, and a project manager adding a collaborator. Robolectric
 * does not run a screen started for a result, so pick() starts the requested intent itself, lets a
 * callback act on it, then feeds the picker's result code and intent back to the asking screen.
 * row() polls until a list row containing a text appears, using find() to search the view tree
 * depth-first. The new-plan screen is itself started and answered by hand, because the test needs
 * it open while it picks.
 */
package com.valvidex.hiwork.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.home.activity.NewlyWorkPlanActivity;
import com.valvidex.hiwork.home.activity.WorkPlanActivity;
import com.valvidex.hiwork.home.activity.WorkTaskActivity;
import com.valvidex.hiwork.home.activity.WorkTaskDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The plans I am on, a new plan with its project code and collaborators, a plan's tasks and a task's details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // a tall screen, so the lists lay out all their rows
public class WorkPlanTest {

    /** Starts the screen {@code from} started for a result, lets {@code pick} choose, and hands the answer back. */
    private static void pick(Activity from, java.util.function.Consumer<Activity> pick) {
        // Takes the next for-result request off the shadow's queue. The tap that starts the picker
        // must come before this call; with nothing queued, asked is null and the next line fails.
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        Activity picker = AppRun.start(asked.intent);
        pick.accept(picker);
        // The callback's confirm tap must finish the picker; otherwise no result is ready to hand
        // back.
        assertTrue("picker still open", picker.isFinishing());
        // Passing the original intent lets the shadow match the request and deliver
        // onActivityResult with the picker's code and data.
        shadowOf(from).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppRun.idle(100);
    }

    /** The list row of the screen that shows the text, once it is there. */
    private static View row(Activity screen, String text) {
        // A one-element array, because the lambda can only capture effectively final locals but
        // must hand the found view out.
        View[] found = new View[1];
        // The assignment inside the condition keeps the latest search result, so after the wait
        // found[0] holds the matching row.
        HomeRun.until(() -> (found[0] = find(screen.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    /**
     * Depth-first search that returns the first RecyclerView child whose texts contain the string.
     * For example, rows A and B where only B shows the text yields B. Inside a list it checks only
     * the direct children and does not descend further, so the whole row comes back, not the
     * TextView in it. Leaf views give null.
     */
    private static View find(View view, String text) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppRun.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
            }
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = find(group.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    public void newPlanShowsInTheListAndTasksOpen() {
        // The asserted screen is WorkPlanActivity, whatever this entry's id says.
        Activity plans = HomeRun.open(HomeRun.home(), R.id.tv_share_area);
        assertTrue(plans instanceof WorkPlanActivity);
        HomeRun.until(() -> AppRun.texts(plans).contains("HX-2026-031"));

        AppRun.idle(100);
        AppRun.tap(plans.findViewById(R.id.btn_add));
        // The plan list asked for the new-plan screen for a result. The request is kept so its
        // result can be returned at the end.
        ShadowActivity.IntentForResult asked = shadowOf(plans).getNextStartedActivityForResult();
        Activity plan = AppRun.start(asked.intent);
        assertTrue(plan instanceof NewlyWorkPlanActivity);
        AppRun.idle(100);
        // Saving before a project code is chosen is refused with a toast.
        AppRun.tap(plan.findViewById(R.id.iv_right));
        assertEquals("请选择项目代码", HomeRun.toast());

        AppRun.idle(100);
        AppRun.tap(plan.findViewById(R.id.fly_project_code));
        // Taps the code's row, then the picker's confirm button, which must finish the picker for
        // pick() to pass.
        pick(plan, codes -> {
            AppRun.tap(row(codes, "HX-2026-018"));
            AppRun.idle(100);
            AppRun.tap(codes.findViewById(R.id.rightBtn_Txt));
        });
        assertEquals("HX-2026-018", ((TextView) plan.findViewById(R.id.tv_project_code)).getText().toString());

        AppRun.idle(100);
        AppRun.tap(plan.findViewById(R.id.synergetic_Lay));
        pick(plan, users -> {
            // Ticks the checkbox in the row that shows the department text. The plan then lists
            // the collaborator name checked below.
            AppRun.tap(row(users, "销售部").findViewById(com.chad.library.R.id.checkbox));
            AppRun.idle(100);
            AppRun.tap(users.findViewById(R.id.iv_right));
        });
        assertEquals("李四", ((TextView) plan.findViewById(R.id.synergetic_Txt)).getText().toString());

        ((EditText) plan.findViewById(R.id.content_Ext)).setText("调度算法原型与评审");
        AppRun.idle(100);
        AppRun.tap(plan.findViewById(R.id.iv_right));
        // Saving finishes the screen; the result is handed back to the plan list with the request
        // from earlier, and the list then shows the new code and collaborator.
        HomeRun.until(plan::isFinishing);
        shadowOf(plans).receiveResult(asked.intent, shadowOf(plan).getResultCode(), shadowOf(plan).getResultIntent());
        HomeRun.until(() -> AppRun.texts(plans).contains("HX-2026-018"));
        assertTrue(AppRun.texts(plans).contains("李四"));

        AppRun.idle(100);
        // Tapping an existing plan's row opens its tasks, and a task row opens its details.
        AppRun.tap(row(plans, "HX-2026-031"));
        Activity tasks = AppRun.next(plans);
        AppRun.idle(100);
        assertTrue(tasks instanceof WorkTaskActivity);
        AppRun.tap(row(tasks, "闸机通信协议适配"));
        Activity task = AppRun.next(tasks);
        assertTrue(task instanceof WorkTaskDetailsActivity);
        String shown = AppRun.texts(task).toString();
        HomeRun.shows(task.getWindow().getDecorView(), "完成协议解析模块");
        assertTrue(shown, shown.contains("完成新旧闸机协议的适配层") && shown.contains("HX-2026-031") && shown.contains("进行中"));
    }

    /** The project's manager (张三 on HX-2026-031) adds a collaborator to a plan that another made. */
    @Test
    public void managerAddsACollaborator() {
        Activity plans = HomeRun.open(HomeRun.home(), R.id.tv_share_area);
        // A plan made by another user, opened by the project's manager; its row offers the
        // add-collaborator action, as the next assert checks.
        View plan = row(plans, "HX-2026-031");
        AppRun.idle(100);
        assertTrue(AppRun.texts(plan).contains("添加协同人"));
        AppRun.tap(plan.findViewById(R.id.ivAddUser));
        pick(plans, users -> {
            assertEquals("添加协同人", ((TextView) users.findViewById(R.id.tv_title)).getText().toString());
            AppRun.tap(row(users, "销售部").findViewById(com.chad.library.R.id.checkbox));
            AppRun.idle(100);
            AppRun.tap(users.findViewById(R.id.iv_right));
        });
        // The update toast appears after the picker's result is handled, so this polls for it.
        HomeRun.until(() -> "更新成功".equals(HomeRun.toast()));
        // row() runs again on each poll, because the list may bind the plan to a new row view once
        // it is updated.
        HomeRun.until(() -> AppRun.texts(row(plans, "HX-2026-031")).toString().contains("李四"));
    }
}
