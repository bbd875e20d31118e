/*
 * A Robolectric test of 审批分配, entered as the admin account through `SalesAdminRun.openFromMine`.
 * It creates a type through a form opened for a result, checking the toast for a missing name.
 * Then it opens the seeded 技术方案 type's flow and adds a step, meeting two required-field toasts and
 * choosing the responsible person in a nested picker. Last, it deletes that step. Each child
 * screen's result is handed back by `forResult`, and the lists are then polled with `row` until
 * they change.
 */
package com.valvidex.hiwork.mine;

import static com.valvidex.hiwork.mine.SalesAdminRun.confirm;
import static com.valvidex.hiwork.mine.SalesAdminRun.forResult;
import static com.valvidex.hiwork.mine.SalesAdminRun.pick;
import static com.valvidex.hiwork.mine.SalesAdminRun.row;
import static com.valvidex.hiwork.mine.SalesAdminRun.toast;
import static com.valvidex.hiwork.mine.SalesAdminRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.hiwork.AppRun;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.mine.activity.ApprovalAssignActivity;
import com.valvidex.hiwork.mine.activity.ApprovalProcessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 我的 → 审批分配: attachment approval types and the steps of their flow. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalFlowTest {

    @Test
    public void createTypeAndAddAStep() {
        Activity types = SalesAdminRun.openFromMine(R.id.lyt_approval);
        assertTrue(types instanceof ApprovalAssignActivity);
        RecyclerView list = types.findViewById(R.id.rcyApproval);
        // Waiting for a seeded type shows the list has loaded before the add button is used.
        AppRun.waitFor(() -> row(list, "技术方案") != null);

        AppRun.tap(types.findViewById(R.id.iv_right));
        forResult(types, create -> {
            AppRun.tap(create.findViewById(R.id.iv_right));
            // The first save, with nothing typed, must be refused with this toast.
            assertEquals("请先输入类型名称！", toast());
            type(create, R.id.etApprovalName, "商务合同");
            type(create, R.id.etDescribe, "合同条款审核");
            AppRun.tap(create.findViewById(R.id.iv_right));
            // A valid save opens a confirm dialog, and 确定 in it lets the form finish so
            // `forResult` can pass its result back.
            confirm(create);
        });
        AppRun.waitFor(() -> row(list, "商务合同") != null);

        AppRun.tap(row(list, "技术方案"));
        Activity steps = AppRun.next(types);
        assertTrue(steps instanceof ApprovalProcessActivity);
        RecyclerView flow = steps.findViewById(R.id.rcyProcess);
        AppRun.waitFor(() -> row(flow, "技术副总审核") != null);
        // The header names the type's creator, though 刘洋 edited it last.
        assertEquals("王建国", ((TextView) steps.findViewById(R.id.tvCreator)).getText().toString());

        AppRun.tap(steps.findViewById(R.id.iv_right));
        forResult(steps, step -> {
            // Both required fields are checked in turn: the name first, then the responsible
            // person once the name and description are filled.
            AppRun.tap(step.findViewById(R.id.iv_right));
            assertEquals("审批流程名称为必填项", toast());
            type(step, R.id.etApprovalName, "商务审核");
            type(step, R.id.etDescribe, "核对报价");
            AppRun.tap(step.findViewById(R.id.iv_right));
            assertEquals("审批负责人为必选项", toast());
            AppRun.tap(step.findViewById(R.id.flUser));
            // Here the picker is started from the step form, so its result goes to `step`, not to
            // `steps`. The chosen name then shows in `tvUserName`.
            forResult(step, picker -> pick(picker, "张三"));
            assertEquals("张三", ((TextView) step.findViewById(R.id.tvUserName)).getText().toString());
            AppRun.tap(step.findViewById(R.id.iv_right));
        });
        AppRun.waitFor(() -> row(flow, "商务审核") != null);
        assertTrue(AppRun.texts(row(flow, "商务审核")).contains("张三"));

        AppRun.tap(row(flow, "商务审核").findViewById(R.id.tv_delete));
        // Only the new step disappears, and the seeded step is checked to stay.
        AppRun.waitFor(() -> row(flow, "商务审核") == null);
        assertTrue(row(flow, "技术副总审核") != null);
    }
}
