/*
 * Drives one work chain through the app for two people. 张三 creates it, choosing an internal
 * customer, a city and a department through pickers started for result. 李四 then passes it in a
 * chain list attached by hand, opens it, reports a node and an action on it, and likes and
 * comments that action. The helpers pick, list and find connect the screens to AppRun and OaRun.
 * Each AppRun.logIn starts a new run, so screens from an earlier person's run stop hearing events.
 * A second test checks that a chain without a title is refused.
 */
package com.valvidex.hiwork.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.chain.activity.NewlyActionActivity;
import com.valvidex.hiwork.chain.activity.NewlyNodeActivity;
import com.valvidex.hiwork.chain.activity.NewlyWorkChainActivity;
import com.valvidex.hiwork.chain.activity.SelectUserExpandableListActivity;
import com.valvidex.hiwork.chain.activity.WorkChainActionActivity;
import com.valvidex.hiwork.chain.activity.WorkChainOperateActivity;
import com.valvidex.hiwork.home.adapter.WorkChainAdapter;
import com.valvidex.hiwork.home.fragment.WorkChainFragment;
import com.valvidex.hiwork.oa.OaRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Work chains, started by their intents (nothing in the app opens them): a chain made by 张三
 * with 李四 as internal customer, passed by 李四 in the chain list, a node and an action reported on
 * it, then liked and commented.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class WorkChainTest {

    /** Starts the picker {@code from} asked for, lets {@code pick} choose, and hands the answer back. */
    private static void pick(Activity from, java.util.function.Consumer<Activity> pick) {
        // Takes the next start-for-result request recorded on from, so from must have asked for a
        // picker before this is called.
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        Activity picker = AppRun.start(asked.intent);
        // The choice is made inside the picker before its answer is handed back, so from receives
        // what pick selected.
        pick.accept(picker);
        OaRun.returnResult(from, picker);
    }

    private static RecyclerView list(Activity a, int id) {
        return (RecyclerView) OaRun.view(a, id);
    }

    @Test
    public void chainNodeAndActionShowAndTakeLikesAndComments() {
        Activity home = AppRun.logIn("zhangsan", "zhangsan123");
        // Home serves only as the intent's context; AppRun.start builds the screen and adds it to
        // AppRun's screen list.
        Activity make = AppRun.start(new Intent(home, NewlyWorkChainActivity.class));
        ((EditText) make.findViewById(R.id.title_Ext)).setText("闸机二期上线");
        AppRun.tap(make.findViewById(R.id.flUserLayout));
        pick(make, users -> {
            // The picker fills its list from a network answer on another thread, so the test waits
            // until 销售部 appears before tapping.
            AppRun.waitFor(() -> OaRun.rows(list(users, R.id.rcy_select_plan_task)).contains("销售部"));
            AppRun.tap(OaRun.child(list(users, R.id.rcy_select_plan_task), "销售部"));
            // 销售部 is tapped before 李四, in the order a person opens a department and then picks
            // someone in it.
            AppRun.tap(OaRun.child(list(users, R.id.rcy_select_plan_task), "李四"));
        });
        // Lets the returned choice settle on the form before the next field is tapped.
        AppRun.idle(100);
        AppRun.tap(make.findViewById(R.id.flCityLayout));
        pick(make, cities -> {
            AppRun.waitFor(() -> OaRun.rows(list(cities, R.id.rcy_project_code)).contains("宁波"));
            AppRun.tap(OaRun.child(list(cities, R.id.rcy_project_code), "宁波"));
        });
        AppRun.idle(100);
        AppRun.tap(make.findViewById(R.id.flDeptLayout));
        pick(make, depts -> {
            AppRun.tap(OaRun.child(list(depts, R.id.rv_contact), "人力资源部"));
            AppRun.tap(depts.findViewById(R.id.ivRight));
        });
        // Checks that the department chosen in the picker came back into the form.
        assertEquals("人力资源部", OaRun.text(make, R.id.department_Txt));
        AppRun.tap(make.findViewById(R.id.ivRight));
        OaRun.toast("您的工作链已创建成功，正在审批中，请耐心等待");

        // 李四, the internal customer, passes it in the chain list and opens it.
        AppRun.dropStarted();
        // Logging in starts a new run, so only 李四's screens react to the events that follow.
        FragmentActivity home2 = (FragmentActivity) AppRun.logIn("lisi", "lisi123456");
        WorkChainFragment chains = WorkChainFragment.createNewInstance();
        home2.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chains).commitNow();
        // Hiding the fragment and showing it again takes it through a hidden-to-shown change, as
        // when a person switches to it.
        home2.getSupportFragmentManager().beginTransaction().hide(chains).commitNow();
        home2.getSupportFragmentManager().beginTransaction().show(chains).commitNow();
        // Looks for the list whose adapter is a WorkChainAdapter, since the fragment's view may
        // hold other lists.
        RecyclerView rows = find(chains.getView());
        AppRun.waitFor(() -> OaRun.rows(rows).contains("闸机二期上线"));
        AppRun.tap(OaRun.child(rows, "闸机二期上线").findViewById(R.id.tvPass));
        // Confirms through the dialog tagged pass_dialog.
        OaRun.confirm(home2, "pass_dialog", R.id.tvUtilsDialogConfirm);
        OaRun.toast("操作成功");
        // The row shows 关注 only after the list reloads with the chain passed.
        AppRun.waitFor(() -> AppRun.texts(OaRun.child(rows, "闸机二期上线")).contains("关注"));
        AppRun.tap(OaRun.child(rows, "闸机二期上线"));
        Activity chain = OaRun.opened(home2, WorkChainOperateActivity.class);
        AppRun.idle(100);

        // A node on it (its reporter is 李四 himself: he is no coordinator of the chain).
        WorkChainAdapter adapter = (WorkChainAdapter) rows.getAdapter();
        // The node screen receives the chain as the list's first item, under the extra
        // WorkChainBeans.
        Intent nodeIntent = new Intent(chain, NewlyNodeActivity.class).putExtra("WorkChainBeans", adapter.getItem(0));
        Activity node = AppRun.start(nodeIntent);
        assertEquals("李四", OaRun.text(node, R.id.user_Txt));
        AppRun.tap(node.findViewById(R.id.flVisibleUserLayout));
        // Only the start request is checked; the user picker is never opened.
        assertEquals(SelectUserExpandableListActivity.class.getName(),
                shadowOf(node).getNextStartedActivity().getComponent().getClassName());
        ((EditText) node.findViewById(R.id.title_Ext)).setText("现场闸机联调");
        AppRun.tap(node.findViewById(R.id.iv_right));
        OaRun.toast("创建成功");
        // A node created successfully closes its screen.
        assertTrue(node.isFinishing());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) OaRun.view(chain, R.id.wChainOp_rLy)).autoRefresh();
        RecyclerView groups = list(chain, R.id.wChainOp_Rv);
        AppRun.waitFor(() -> OaRun.rows(groups).contains("现场闸机联调"));

        // Its actions: add one through the menu, then like and comment it.
        AppRun.tap(OaRun.child(groups, "现场闸机联调").findViewById(R.id.item_jump));
        Activity actions = OaRun.opened(chain, WorkChainActionActivity.class);
        AppRun.tap(OaRun.view(actions, R.id.iv_right));
        OaRun.pickInMenu("添加动作");
        // The 添加动作 menu entry starts the action screen for result.
        ShadowActivity.IntentForResult asked = shadowOf(actions).getNextStartedActivityForResult();
        Activity act = AppRun.start(asked.intent);
        assertTrue(act instanceof NewlyActionActivity);
        AppRun.tap(act.findViewById(R.id.fly_report_time));
        // Accepts the report time the dialog offers.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        AppRun.idle(100);
        AppRun.tap(act.findViewById(R.id.flResult));
        OaRun.pickInPopup("80%");
        ((EditText) act.findViewById(R.id.edt_task_time)).setText("3");
        ((EditText) act.findViewById(R.id.describe_Ext)).setText("三号闸机通信测试通过");
        AppRun.idle(100);
        AppRun.tap(act.findViewById(R.id.ivRight));
        OaRun.toast("新建动作成功！");
        // The action screen's result is handed back to the actions screen by hand, using the same
        // request intent.
        shadowOf(actions).receiveResult(asked.intent, shadowOf(act).getResultCode(), shadowOf(act).getResultIntent());
        RecyclerView done = list(actions, R.id.nodeAction_Rv);
        AppRun.waitFor(() -> OaRun.rows(done).contains("三号闸机通信测试通过"));
        assertTrue(OaRun.rows(done).contains("80%"));

        AppRun.tap(OaRun.child(done, "三号闸机通信测试通过").findViewById(R.id.praise_Btn));
        OaRun.toast("点赞成功！");
        // After the like, the row's count reads 1.
        AppRun.waitFor(() -> AppRun.texts(OaRun.child(done, "三号闸机通信测试通过")).contains("1"));
        AppRun.tap(OaRun.child(done, "三号闸机通信测试通过").findViewById(R.id.comment_Btn));
        // Gives the comment box time to appear before text is typed into it.
        AppRun.idle(400);
        ((EditText) OaRun.view(actions, R.id.et_comment)).setText("进度很快");
        AppRun.tap(OaRun.view(actions, R.id.tv_send_comment));
        OaRun.toast("评论成功！");
        AppRun.waitFor(() -> OaRun.rows(done).contains("进度很快"));
    }

    /**
     * Searches depth-first and returns the first matching list, or null if the tree has none.
     */
    private static RecyclerView find(android.view.View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof WorkChainAdapter) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void chainNeedsATitle() {
        Activity home = AppRun.logIn("zhangsan", "zhangsan123");
        Activity make = AppRun.start(new Intent(home, NewlyWorkChainActivity.class));
        // Saves with the title left empty.
        AppRun.tap(make.findViewById(R.id.ivRight));
        OaRun.toast("请输入标题");
        // A refused chain leaves the screen open.
        assertTrue(!make.isFinishing());
    }
}
