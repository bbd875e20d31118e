/*
 * Starts screens directly by explicit intents after a @Before log-in, and checks each one's main
 * flow. The helpers find views by id through OaRun.view, type by setting text directly, and tap
 * through Accounts.tap. dialog() joins with "|" the texts of the dialog fragment with the given
 * tag. The tests cover the old log-in with password reset, publishing to the share area with likes
 * and comments, and reward requests. They also cover the contact list and search, file comments
 * with replies, and the employee list.
 */
package com.valvidex.hiwork.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.DynamicsBean;
import com.valvidex.hiwork.clouddisk.activity.FileCommentActivity;
import com.valvidex.hiwork.clouddisk.activity.ReplyCommentActivity;
import com.valvidex.hiwork.clouddisk.bean.FolderDetailBean;
import com.valvidex.hiwork.home.activity.ContactActivity;
import com.valvidex.hiwork.home.activity.HomeActivity;
import com.valvidex.hiwork.home.activity.NewRewardActivity;
import com.valvidex.hiwork.home.activity.PublishShareActivity;
import com.valvidex.hiwork.home.activity.RewardHelpActivity;
import com.valvidex.hiwork.home.activity.ShareAreaActivity;
import com.valvidex.hiwork.knowledgeMap.activity.EmployeeListActivity;
import com.valvidex.hiwork.login.LoginActivity;
import com.valvidex.hiwork.login.ResetPwdActivity;
import com.valvidex.hiwork.oa.OaRun;
import com.valvidex.hiwork.user.Accounts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screens nothing in this version opens, started by their intents after logging in. */
@RunWith(RobolectricTestRunner.class)
public class LegacyScreensTest {

    @Before
    public void logIn() {
        AppRun.logIn("zhangsan", "zhangsan123");
    }

    /**
     * Builds an explicit intent on the application context, so any activity class can be started
     * without a calling screen.
     */
    private static Activity start(Class<? extends Activity> cls) {
        return AppRun.start(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /**
     * Sets the text directly, with no key events, so only text-change listeners see the input.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) OaRun.view(a, id)).setText(text);
    }

    private static void tap(Activity a, int id) {
        Accounts.tap(OaRun.view(a, id));
    }

    /**
     * The cast needs a FragmentActivity; a plain Activity passed here throws ClassCastException.
     */
    private static String dialog(Activity a, String tag) {
        return String.join("|", OaRun.dialogTexts((FragmentActivity) a, tag));
    }

    /** The old log-in waits for the agreement, refuses a wrong password and goes home with the right one; reset mails a new password. */
    @Test
    public void oldLogInAndPasswordReset() {
        // A wrong password is typed first. Before the agreement box is ticked, the log-in only
        // toasts about it; once ticked, the same tap brings the wrong-password dialog.
        Activity login = start(LoginActivity.class);
        type(login, R.id.edt_number, "zhangsan");
        type(login, R.id.edt_password, "zhangsan000");
        tap(login, R.id.btn_login);
        assertTrue(Accounts.toasted("请先阅读并同意用户协议"));
        tap(login, R.id.cb_agree);
        tap(login, R.id.btn_login);
        assertTrue(dialog(login, "DIALOG").contains("密码错误"));

        // The reset screen shows a toast for an empty account and a dialog when the email does not
        // match the account. A matching email brings the dialog tagged "PasswordReset".
        tap(login, R.id.reset_password);
        Activity reset = Accounts.await(ResetPwdActivity.class);
        tap(reset, R.id.iv_right);
        assertTrue(Accounts.toasted("请输入账号！"));
        type(reset, R.id.edt_number, "lisi");
        type(reset, R.id.edt_email, "zhangsan@hengxin-soft.cn");
        tap(reset, R.id.iv_right);
        assertTrue(dialog(reset, "DIALOG").contains("邮箱与账号不符"));
        type(reset, R.id.edt_email, "lisi@hengxin-soft.cn");
        tap(reset, R.id.iv_right);
        assertTrue(dialog(reset, "PasswordReset").contains("重置后的密码已经发送到您的邮箱，请查收"));

        // Back on the log-in screen, still open behind the reset, the right password goes home,
        // finishes the log-in screen and toasts success.
        type(login, R.id.edt_password, "zhangsan123");
        tap(login, R.id.btn_login);
        Accounts.await(HomeActivity.class);
        assertTrue(login.isFinishing());
        assertTrue(Accounts.toasted("登陆成功"));
    }

    /** A published post is listed first; liking and commenting it are taken. */
    @Test
    public void publishedPostIsListedAndTakesLikesAndComments() {
        Activity area = start(ShareAreaActivity.class);
        tap(area, R.id.iv_publish_share_area);
        Activity publish = Accounts.await(PublishShareActivity.class);
        tap(publish, R.id.iv_right);
        assertTrue(Accounts.toasted("请输入内容"));
        // The nanoTime suffix makes the post unique, so the wait below matches this run's post and
        // not an older one with the same words.
        String text = "周末羽毛球约起 " + System.nanoTime();
        type(publish, R.id.edt_content, text);
        tap(publish, R.id.iv_right);
        AppRun.waitFor(publish::isFinishing);
        assertTrue(Accounts.toasted("发布成功"));

        // A new share-area screen is started so its list loads after the post was published.
        Activity again = start(ShareAreaActivity.class);
        RecyclerView list = again.findViewById(R.id.rcy_share_area);
        // Waits until the adapter's first item is the new post, i.e. newest first.
        AppRun.waitFor(() -> !posts(list).isEmpty() && text.equals(((DynamicsBean.DynamicInfo) posts(list).get(0)).getContent()));
        assertEquals("张三", ((DynamicsBean.DynamicInfo) posts(list).get(0)).getIssueUserName());
        // This overload taps the view with that id inside the list's first row.
        tap(list, R.id.tvLikes);
        OaRun.toast("点赞成功");
        tap(list, R.id.tvCommentNum);
        tap(again, R.id.tv_send_comment);
        assertTrue(Accounts.toasted("请输入评论内容"));
        type(again, R.id.et_comment, "算我一个");
        tap(again, R.id.tv_send_comment);
        OaRun.toast("评论成功");
    }

    /** Taps the view with this id in the first row of the list. */
    private static void tap(RecyclerView list, int id) {
        OaRun.rows(list);
        // Child 0 is the first row laid out, which holds the post just checked when the list is at
        // its top.
        Accounts.tap(list.getChildAt(0).findViewById(id));
    }

    private static java.util.List<?> posts(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The reward list shows the shipped requests; a help request with a reward is submitted from it. */
    @Test
    public void newRewardIsSubmitted() {
        Activity rewards = start(RewardHelpActivity.class);
        RecyclerView list = rewards.findViewById(R.id.rvRewardHelpList);
        assertTrue(OaRun.rows(list).contains("新员工入职培训讲师"));
        // The list holds exactly the three requests it ships with.
        assertEquals(3, posts(list).size());
        tap(rewards, R.id.iv_right);
        Activity form = Accounts.await(NewRewardActivity.class);
        // Submitting without task content shows a toast; with title and content, a dialog tagged
        // "SUBMIT" appears, and its confirm button finishes the form.
        tap(form, R.id.bt_right);
        assertTrue(Accounts.toasted("任务内容不能为空"));
        type(form, R.id.etTaskTitle, "帮忙排查打印机驱动");
        type(form, R.id.etTaskContent, "三楼打印机在新电脑上装不上驱动，求懂行的同事看看");
        tap(form, R.id.bt_right);
        assertTrue(dialog(form, "SUBMIT").contains("提交成功"));
        OaRun.confirm((FragmentActivity) form, "SUBMIT", R.id.btnConfirm);
        assertTrue(form.isFinishing());
    }

    /** The company's contacts are listed by employee number and found by name. */
    @Test
    public void contactsAreListedAndSearched() {
        Activity contacts = start(ContactActivity.class);
        RecyclerView list = contacts.findViewById(R.id.rvContact);
        AppRun.waitFor(() -> OaRun.rows(list).contains("王建国"));
        String all = String.join("|", OaRun.rows(list));
        // Joined with "|" so the order of the three names can be checked by their positions in one
        // string.
        assertTrue(all, all.indexOf("刘洋") < all.indexOf("张三") && all.indexOf("张三") < all.indexOf("王建国"));
        // Typing a surname filters the list to matching names and drops the others.
        type(contacts, R.id.edt_search, "李");
        assertTrue(OaRun.rows(list).contains("李四"));
        assertFalse(OaRun.rows(list).contains("张三"));
    }

    /** A comment on a cloud-disk file is listed, and a reply to it too. */
    @Test
    public void fileCommentAndReplyAreListed() {
        // A document with id "1" is built locally and passed as the "data" extra that the comment
        // screen reads.
        FolderDetailBean.Document doc = new FolderDetailBean.Document();
        doc.setId("1");
        doc.setName("周会纪要.txt");
        Activity comments = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), FileCommentActivity.class).putExtra("data", doc));
        RecyclerView list = comments.findViewById(R.id.rcyComment);
        AppRun.waitFor(() -> String.join("|", OaRun.rows(list)).contains("纪要很清楚"));
        // An empty comment is refused with a toast; a typed one is sent and then waited for in the
        // list.
        tap(comments, R.id.tvSend);
        assertTrue(Accounts.toasted("评论内容不能为空"));
        type(comments, R.id.etComment, "第二条也已跟进");
        tap(comments, R.id.tvSend);
        AppRun.waitFor(() -> OaRun.rows(list).contains("第二条也已跟进"));

        // Tapping the new comment's row opens the reply screen. After replying, the original list
        // shows a reply count on it.
        Accounts.tap(OaRun.child(list, "第二条也已跟进"));
        Activity reply = Accounts.await(ReplyCommentActivity.class);
        type(reply, R.id.etComment, "谢谢");
        tap(reply, R.id.tvSend);
        AppRun.waitFor(() -> OaRun.rows(reply.findViewById(R.id.rcyComment)).contains("谢谢"));
        AppRun.waitFor(() -> OaRun.rows(list).contains("1回复"));
    }

    /** The employee list shows the colleagues and filters them by name. */
    @Test
    public void employeeListIsShownAndSearched() {
        Activity employees = start(EmployeeListActivity.class);
        RecyclerView list = employees.findViewById(R.id.rvEmployeeDataList);
        // The list loads after the screen opens, so this waits for a known colleague before
        // searching.
        AppRun.waitFor(() -> String.join("|", OaRun.rows(list)).contains("李四"));
        type(employees, R.id.edt_search, "陈");
        String shown = String.join("|", OaRun.rows(list));
        assertTrue(shown, shown.contains("陈晓东") && !shown.contains("李四"));
    }
}
