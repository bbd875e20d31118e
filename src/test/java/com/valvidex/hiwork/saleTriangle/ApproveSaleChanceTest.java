/*
 * Walks one sales opportunity after another through their states as different users. lisi passes
 * 数据治理咨询 from 审批中 to 指派中. For 园区能耗监测, zhangsan assigns lisi (成团中), lisi accepts (准备中), and
 * zhangsan closes it as won (已关闭). Each user opens the details afresh through details, acts, then
 * waits for the new state text and for the matching history entry. The static helpers details and
 * dialog are also called from SaleChanceDetailsTest.
 */
package com.valvidex.hiwork.saleTriangle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.oa.OaRun;
import com.valvidex.hiwork.saleTriangle.activity.SaleChanceDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A committee member approves an opportunity; a window assigns, the assignee accepts, the creator closes. */
@RunWith(RobolectricTestRunner.class)
public class ApproveSaleChanceTest {

    @Test
    public void committeeMemberPassesAndTheStateMovesOn() {
        Activity list = SaleChanceListTest.saleList("lisi", "lisi123456");
        AppRun.tap(SaleChanceListTest.row(list.findViewById(R.id.rvSaleChance), "数据治理咨询"));
        SaleChanceDetailsActivity details = (SaleChanceDetailsActivity) AppRun.next(list);
        AppRun.waitFor(() -> AppRun.texts(details).contains("审批中"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tvAgreeApprove).getVisibility());

        AppRun.tap(details.findViewById(R.id.tvAgreeApprove));
        // PASS is the tag of the confirm dialog fragment opened by the approve button; confirm
        // presses that dialog's confirm button.
        CreateSaleChanceTest.confirm(details, "PASS");
        AppRun.waitFor(() -> AppRun.texts(details).contains("指派中"));
        SaleChanceListTest.toast("审批通过");
        // After the state moves on, the approve button is expected to be hidden.
        assertEquals(View.GONE, details.findViewById(R.id.tvAgreeApprove).getVisibility());
    }

    /** The details of an opportunity, opened from the start by this user. */
    static SaleChanceDetailsActivity details(String user, String password, String name) {
        // The stored spf_token is removed from the HiWork preferences before each login, because
        // this test class switches users between steps.
        RuntimeEnvironment.getApplication().getSharedPreferences("HiWork", 0).edit().remove("spf_token").commit();
        Activity list = SaleChanceListTest.saleList(user, password);
        AppRun.tap(SaleChanceListTest.row(list.findViewById(R.id.rvSaleChance), name));
        SaleChanceDetailsActivity details = (SaleChanceDetailsActivity) AppRun.next(list);
        // Seeing the opportunity's name on screen is taken as the sign that the details have
        // loaded.
        AppRun.waitFor(() -> AppRun.texts(details).contains(name));
        return details;
    }

    /** The window of the dialog fragment shown under this tag. */
    static View dialog(FragmentActivity screen, String tag) {
        // The fragment is awaited first, then the looper is idled so that its dialog exists.
        // DialogFragment.getDialog returns null until the dialog has been created.
        AppRun.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        AppRun.idle(100);
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    static void waitShown(Activity screen, int id) {
        AppRun.waitFor(() -> screen.findViewById(id).getVisibility() == View.VISIBLE);
    }

    @Test
    public void windowAssignsAssigneeAcceptsCreatorCloses() {
        SaleChanceDetailsActivity window = details("zhangsan", "zhangsan123", "园区能耗监测");
        // The assign button is awaited because the visibility of these action buttons is set only
        // after the details load.
        waitShown(window, R.id.tv_assign);
        AppRun.tap(window.findViewById(R.id.tv_assign));
        Activity assign = AppRun.next(window);
        AppRun.tap(assign.findViewById(R.id.fl_select_personnel));
        Activity people = AppRun.next(assign);
        RecyclerView rows = people.findViewById(R.id.rcy_list);
        AppRun.waitFor(() -> SaleChanceListTest.has(rows, "李四"));
        AppRun.tap(SaleChanceListTest.row(rows, "李四"));
        // The person chosen in the people list is handed back to the assign screen before saving
        // with iv_right.
        OaRun.returnResult(assign, people);
        AppRun.tap(assign.findViewById(R.id.iv_right));
        SaleChanceListTest.toast("指派人员成功");
        // The assign screen's result then goes back to the details, which must come to show 成团中.
        OaRun.returnResult(window, assign);
        AppRun.waitFor(() -> AppRun.texts(window).contains("成团中"));
        SaleChanceDetailsTest.waitHistory(window, "张三指派了李四为售前");

        // A refusal needs its reason; the assignee then accepts instead.
        SaleChanceDetailsActivity assignee = details("lisi", "lisi123456", "园区能耗监测");
        waitShown(assignee, R.id.tv_accept);
        AppRun.tap(assignee.findViewById(R.id.tv_refuse));
        // Confirming the refuse dialog with an empty reason gives the toast below. The test then
        // dismisses that fragment itself before accepting.
        AppRun.tap(dialog(assignee, "refuseDialog").findViewById(R.id.tvConfirm));
        SaleChanceListTest.toast("请输入拒绝原因");
        ((DialogFragment) assignee.getSupportFragmentManager().findFragmentByTag("refuseDialog")).dismiss();
        AppRun.tap(assignee.findViewById(R.id.tv_accept));
        // The accept button's confirm dialog is looked up under the tag refuse, so that tag is
        // used here.
        CreateSaleChanceTest.confirm(assignee, "refuse");
        AppRun.waitFor(() -> AppRun.texts(assignee).contains("准备中"));
        SaleChanceDetailsTest.waitHistory(assignee, "李四同意了售前指派");

        SaleChanceDetailsActivity creator = details("zhangsan", "zhangsan123", "园区能耗监测");
        waitShown(creator, R.id.tv_close);
        SaleChanceDetailsTest.waitHistory(creator, "新增了风险");
        AppRun.tap(creator.findViewById(R.id.tv_close));
        CreateSaleChanceTest.confirm(creator, "closeProject");
        View close = dialog(creator, "showAssignDialog");
        // rbWin chooses a won close and etWinNum takes the amount; the history later shows 120 as
        // 赢单金额：120万元.
        AppRun.check(close.findViewById(R.id.rbWin), true);
        ((EditText) close.findViewById(R.id.etWinNum)).setText("120");
        AppRun.tap(close.findViewById(R.id.tvConfirm));
        AppRun.waitFor(() -> AppRun.texts(creator).contains("已关闭"));
        SaleChanceDetailsTest.waitHistory(creator, "张三关闭了商机,状态为赢单");
        assertTrue(SaleChanceDetailsTest.historyShows(creator, "赢单金额：120万元"));
        // Once closed, the close button is expected to be hidden.
        assertEquals(View.GONE, creator.findViewById(R.id.tv_close).getVisibility());
    }
}
