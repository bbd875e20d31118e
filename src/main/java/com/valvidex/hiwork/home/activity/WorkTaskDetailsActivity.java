/*
 * Shows a task's header from whichever bean the intent carries, then gathers the actions that
 * belong to it by reading the user's action pages one after another, and lets the user appraise
 * several of them in a row. The show methods must run before loadActions because they set mTaskId,
 * the filter each page is checked against. mActions is the adapter's own list and is replaced only
 * when the last page arrives, while mLoading gathers matching rows across pages. Batch mode lives
 * in three places at once: isBatch, each bean's select flag and the adapter's batch flag;
 * enterBatch and leaveBatch set all three. Every successful change goes through markChanged, whose
 * flag later decides in finish whether the task list gets a result.
 */
package com.valvidex.hiwork.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.EventMessageBean;
import com.valvidex.hiwork.bean.TaskActionsBean;
import com.valvidex.hiwork.bean.WorkTasksBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.chain.activity.NewlyActionActivity;
import com.valvidex.hiwork.utils.DialogUtils;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.utils.PopUtils;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralFragmentDialog;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务详情: one project task and the work actions (日报) reported against it.
 * <p>
 * Two entries, told apart by the "type" extra:
 * <ul>
 * <li>0 — from the task list (WorkTaskActivity, request 22): "workTaskBean"
 * (WorkTasksBean.TaskBean) and its list "position". If actions were added or appraised here, the
 * screen returns RESULT_OK with the same two extras so the list row is set again.</li>
 * <li>1 — from the daily list (DailyActivity, REQUEST_TASK_DETAILS): "data"
 * (TaskActionsBean.TaskActionInfo), one action whose task is shown. Changes post
 * EventMessageBean(3), on which DailyActivity reloads.</li>
 * </ul>
 * The actions come from NodeActionHandler.ashx#GetMyNodeAction (DailyActivity's request, all pages)
 * and are kept when their TaskID is this task's. "批量" (tv_right) switches to batch mode: the
 * actions waiting for the user's appraisal (AppraiseState 0, IsAappraiser 1) get a check box, and
 * the bottom bar (lyt_bech) selects all, refuses or evaluates them, each through
 * NodeActionHandler.ashx#AppraiseNodeAction as DailyActivity does for one action. "+"
 * (add_other_btn) reports a new action (NewlyActionActivity type 1). From the daily list, the state
 * row's button (change_Btn) re-edits the opened action (NewlyActionActivity type 2) while it is the
 * user's own and not yet approved; from the task list it is hidden: TaskBean has the state labels
 * (getStateString / getStateInt), but no request in the app changes a task.
 */
public class WorkTaskDetailsActivity extends BaseActivity {

    /**
     * Both request codes lead to the same handling in onActivityResult; they only need to differ
     * from each other and from codes the base class might use.
     */
    private static final int REQUEST_ADD_ACTION = 1;
    private static final int REQUEST_EDIT_ACTION = 2;
    /**
     * A page that comes back with fewer rows than this ends the paging loop in requestActionPage.
     */
    private static final int PAGE_SIZE = 30;

    // Bound by WorkTaskDetailsActivity_ViewBinding.
    TextView planContentTv;
    TextView stateTv;
    TextView changeBtn;
    LinearLayout stateLay;
    TextView reviewerTv;
    TextView timeTv;
    TextView takingTv;
    RecyclerView actionRv;
    TextView mTvAppraiser;
    TextView tvProCode;
    TextView mTvRight;
    TextView mTvAll;
    CheckBox mCbAll;
    TextView mTvRefuse;
    TextView mTvEvaluate;
    LinearLayout mLytBech;

    /**
     * 1 means the screen was opened from one action, anything else from a task; finish only
     * returns a result for type 0.
     */
    private int mType;
    private int mPosition;
    /**
     * Only set for type 0; it is sent back unchanged in finish so the caller can refresh the row
     * at mPosition.
     */
    private WorkTasksBean.TaskBean mTaskBean;
    /**
     * Only set for type 1; it supplies the NodeID for a new action and the data for re-editing.
     */
    private TaskActionsBean.TaskActionInfo mActionInfo;
    /**
     * Stays empty when no bean was passed, so only actions whose TaskID reads as empty text would
     * match.
     */
    private String mTaskId = "";

    private final List<TaskActionsBean.TaskActionInfo> mActions = new ArrayList<>();
    /**
     * Gathers this task's rows across all pages of one load; the visible list is left alone until
     * the final page, so a failed page leaves the previous rows on screen.
     */
    private final List<TaskActionsBean.TaskActionInfo> mLoading = new ArrayList<>();
    private ActionAdapter mAdapter;
    /**
     * Starts at 1 in loadActions and is raised once per full page.
     */
    private int mPageNum;
    private boolean isBatch = false;
    /**
     * Set only by markChanged and read only by finish.
     */
    private boolean isChanged = false;
    /**
     * The chosen label itself is sent as the Score text, so the words here are what the server
     * receives.
     */
    private final List<String> mEvaluateList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_task_details;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mTvRight.setText(R.string.act_task_batch);
        mLytBech.setVisibility(View.GONE);

        actionRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ActionAdapter(mActions);
        actionRv.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_load_error);
        // Outside batch mode a row tap does nothing; in batch mode only appraisable rows toggle,
        // and the select-all box is then brought in line.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!isBatch) return;
            TaskActionsBean.TaskActionInfo action = mActions.get(position);
            if (!canAppraise(action)) return;
            action.setSelect(!action.isSelect());
            mAdapter.notifyItemChanged(position);
            syncAllBox();
        });

        // Filled once here; showEvaluate hands this same list to each popup it opens.
        mEvaluateList.add("杰出");
        mEvaluateList.add("优秀");
        mEvaluateList.add("高效");
        mEvaluateList.add("有效");
        mEvaluateList.add("有待改善");
        mEvaluateList.add("不合格");
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // A missing bundle falls back to the task entry with no bean, which hides the edit button
        // and leaves mTaskId empty.
        mType = bundle == null ? 0 : bundle.getInt("type", 0);
        if (mType == 1) {
            mActionInfo = bundle == null ? null : (TaskActionsBean.TaskActionInfo) bundle.getSerializable("data");
            showAction();
        } else {
            mPosition = bundle == null ? 0 : bundle.getInt("position", 0);
            mTaskBean = bundle == null ? null : (WorkTasksBean.TaskBean) bundle.getSerializable("workTaskBean");
            showTask();
        }
        // Must follow showTask or showAction, since those set the mTaskId that requestActionPage
        // filters by.
        loadActions();
    }

    private void showTask() {
        // The task entry never allows editing, so the button is hidden before the null check as
        // well.
        changeBtn.setVisibility(View.GONE);
        if (mTaskBean == null) return;
        mTaskId = mTaskBean.getTaskID();
        ((TextView) findViewById(R.id.tv_title)).setText(mTaskBean.getTaskSubject());
        tvProCode.setText(mTaskBean.getProjCode());
        planContentTv.setText(mTaskBean.getTaskContent());
        stateTv.setText(mTaskBean.getStateString());
        reviewerTv.setText(getString(R.string.act_task_creator) + mTaskBean.getCreatorName()
                + "    " + getString(R.string.act_task_executor) + mTaskBean.getExecutorName());
        mTvAppraiser.setText(getString(R.string.act_task_appraiser) + mTaskBean.getAppraiserName());
        timeTv.setText(mTaskBean.getPlanStartTime() + " ~ " + mTaskBean.getPlanEndTime());
        takingTv.setText(mTaskBean.getExpendHours() + " / " + mTaskBean.getPlanHours() + getString(R.string.hour));
    }

    private void showAction() {
        if (mActionInfo == null) {
            changeBtn.setVisibility(View.GONE);
            return;
        }
        // Converted to text so it is compared in the same form that requestActionPage uses on each
        // fetched action.
        mTaskId = String.valueOf(mActionInfo.getTaskID());
        ((TextView) findViewById(R.id.tv_title)).setText(mActionInfo.getTaskSubject());
        tvProCode.setText(mActionInfo.getProjCode());
        // The action carries no task content, so the subject fills this field too.
        planContentTv.setText(mActionInfo.getTaskSubject());
        stateTv.setText(actionState(mActionInfo.getActionState()));
        reviewerTv.setText(getString(R.string.act_task_reportor) + mActionInfo.getReportorName());
        mTvAppraiser.setText(getString(R.string.act_task_node) + mActionInfo.getNodeSubject());
        timeTv.setText(mActionInfo.getTaskPlanStartTime() + " ~ " + mActionInfo.getTaskPlanEndTime());
        takingTv.setText(mActionInfo.getTaskExpendHours() + " / " + mActionInfo.getTaskPlanHours() + getString(R.string.hour));
        // Only the reporter may re-edit, and only while the action is not approved.
        boolean editable = Constant.MACHINE_ID.equals(mActionInfo.getReportorID()) && mActionInfo.getActionState() != 10;
        changeBtn.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    /**
     * ActionState: 0 待提交, 1 待审批, 10 通过, 20 否决 (TaskActionsBean).
     */
    private static String actionState(int state) {
        switch (state) {
            case 0:
                return "待提交";
            case 1:
                return "待审批";
            case 10:
                return "通过";
            case 20:
                return "否决";
            default:
                return "";
        }
    }

    /**
     * AppraiseState: 0 待评分, 1 已评分, 2 无需评分.
     */
    private static String appraiseState(int state) {
        switch (state) {
            case 0:
                return "待评分";
            case 1:
                return "已评分";
            case 2:
                return "无需评分";
            default:
                return "";
        }
    }

    private static boolean canAppraise(TaskActionsBean.TaskActionInfo action) {
        // Both conditions must hold: an action with AppraiseState 1 (already scored) or one where
        // IsAappraiser is 0 never gets a check box and is never counted as selected.
        return action.getAppraiseState() == 0 && action.getIsAappraiser() == 1;
    }

    /*------------------------------ actions of the task ------------------------------*/

    private void loadActions() {
        // The buffer is cleared and paging restarted from page 1 each time, so a reload never
        // mixes in rows from an earlier load.
        mLoading.clear();
        mPageNum = 1;
        requestActionPage();
    }

    /**
     * One page of the user's actions; pages are read until one comes back short, then the rows of
     * this task replace the list.
     */
    private void requestActionPage() {
        JsonObject object = new JsonObject();
        object.addProperty("SearchKeyWord", "");
        object.addProperty("PageNum", mPageNum);
        object.addProperty("PageSize", PAGE_SIZE);
        // The request takes the user's own actions across all tasks; narrowing to this task
        // happens on the client in onSuccess.
        object.addProperty("SearchType", 0);
        object.addProperty("ReportorID", "");
        object.addProperty("StartDttm", "");
        object.addProperty("EndDttm", "");
        NetUtils.getInstance().requestPostNet(this, "NodeActionHandler.ashx", "GetMyNodeAction", object,
                new FreeUI_DialogEntityCallBack<BaseResponseBean<TaskActionsBean>>(new TypeToken<BaseResponseBean<TaskActionsBean>>() {
                }.getType(), getSupportFragmentManager(), this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<TaskActionsBean>> response) {
                        // A failed or rejected page ends the load without replacing mActions.
                        if (response.body() == null || !response.body().isSuccess(true, getSupportFragmentManager())) {
                            return;
                        }
                        List<TaskActionsBean.TaskActionInfo> page = response.body().getResponse().getBody().getActions();
                        if (page == null) page = new ArrayList<>();
                        for (TaskActionsBean.TaskActionInfo action : page) {
                            if (mTaskId.equals(String.valueOf(action.getTaskID()))) {
                                mLoading.add(action);
                            }
                        }
                        // Reading continues while pages are full: with 65 actions the loop asks
                        // for pages 1, 2 and 3 (30, 30, 5 rows); with exactly 60 it needs a
                        // fourth, empty page before it stops.
                        if (page.size() >= PAGE_SIZE) {
                            mPageNum++;
                            requestActionPage();
                        } else {
                            mActions.clear();
                            mActions.addAll(mLoading);
                            // Rows have just been replaced, so batch mode is left before
                            // redrawing; this also clears every select flag on the new rows.
                            if (isBatch) leaveBatch();
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<TaskActionsBean>> response) {
                        super.onError(response);
                        loadError(response.getException(), "GetMyNodeAction");
                    }
                });
    }

    /*------------------------------ clicks ------------------------------*/

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                if (isBatch) {
                    leaveBatch();
                } else {
                    enterBatch();
                }
                break;
            case R.id.cb_all:
                // A click has already toggled the box, so its state here is the new one and is
                // copied to every appraisable row.
                boolean all = mCbAll.isChecked();
                for (TaskActionsBean.TaskActionInfo action : mActions) {
                    if (canAppraise(action)) action.setSelect(all);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_refuse:
                // Selection is checked before any dialog opens; the dialogs read it again on
                // confirm.
                if (selected().isEmpty()) {
                    showToast(getString(R.string.act_task_none_refuse), false);
                    return;
                }
                showRefuse();
                break;
            case R.id.tv_evaluate:
                if (selected().isEmpty()) {
                    showToast(getString(R.string.act_task_none_evaluate), false);
                    return;
                }
                showEvaluate();
                break;
            case R.id.add_other_btn: {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);  //1新增2重新编辑
                // Only the daily entry has a node to pass; from the task list the new action gets
                // no NodeID.
                if (mActionInfo != null) bundle.putString("NodeID", mActionInfo.getNodeID());
                startActivityForResult(NewlyActionActivity.class, REQUEST_ADD_ACTION, bundle);
                break;
            }
            case R.id.change_Btn:
                if (mActionInfo == null) return;
                // The edit only starts after the user confirms the warning that attachments will
                // be cleared.
                DialogUtils.getDialogWithMyConfirmCallBack("重新编辑的话，附件将会被置空，还要继续吗？", () -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putSerializable("data", mActionInfo);
                    startActivityForResult(NewlyActionActivity.class, REQUEST_EDIT_ACTION, bundle);
                }).show(getSupportFragmentManager(), "edit");
                break;
            default:
                break;
        }
    }

    private void enterBatch() {
        // Old select flags are cleared first so a new batch starts empty; if no row is appraisable
        // batch mode is not entered at all.
        boolean any = false;
        for (TaskActionsBean.TaskActionInfo action : mActions) {
            action.setSelect(false);
            if (canAppraise(action)) any = true;
        }
        if (!any) {
            showToast(getString(R.string.act_task_no_batch), false);
            return;
        }
        isBatch = true;
        mCbAll.setChecked(false);
        mLytBech.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.act_task_cancel);
        // The adapter's flag is what makes the check boxes appear on the next draw.
        mAdapter.setBatch(true);
    }

    private void leaveBatch() {
        isBatch = false;
        for (TaskActionsBean.TaskActionInfo action : mActions) {
            action.setSelect(false);
        }
        mCbAll.setChecked(false);
        mLytBech.setVisibility(View.GONE);
        mTvRight.setText(R.string.act_task_batch);
        mAdapter.setBatch(false);
    }

    private void syncAllBox() {
        boolean all = true;
        boolean any = false;
        for (TaskActionsBean.TaskActionInfo action : mActions) {
            if (!canAppraise(action)) continue;
            any = true;
            if (!action.isSelect()) all = false;
        }
        // The box is ticked only when there is at least one appraisable row and all of them are
        // selected; with rows A and B appraisable and only A selected it stays unticked.
        mCbAll.setChecked(any && all);
    }

    private List<TaskActionsBean.TaskActionInfo> selected() {
        List<TaskActionsBean.TaskActionInfo> list = new ArrayList<>();
        for (TaskActionsBean.TaskActionInfo action : mActions) {
            // canAppraise is checked again so a stale select flag on a row that cannot be
            // appraised is never sent.
            if (action.isSelect() && canAppraise(action)) list.add(action);
        }
        return list;
    }

    /*------------------------------ appraisal ------------------------------*/

    private void showEvaluate() {
        FreeUI_GeneralFragmentDialog dialog = new FreeUI_GeneralFragmentDialog();
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_task_evaluate, null);
        ImageView ivClose = inflate.findViewById(R.id.ivClose);
        TextView tvConfirm = inflate.findViewById(R.id.tvConfirm);
        FrameLayout flEvaluate = inflate.findViewById(R.id.flEvaluate);
        TextView tvEvaluate = inflate.findViewById(R.id.tvEvaluate);
        ImageView ivEvaluateArrow = inflate.findViewById(R.id.ivEvaluateArrow);
        // Batch appraisal keeps each action's reported hours as its effective hours.
        inflate.findViewById(R.id.lyt_time).setVisibility(View.GONE);
        ivClose.setOnClickListener(v -> dialog.dismiss());
        flEvaluate.setOnClickListener(v -> {
            // Picking a label writes it into tvEvaluate, which is the only place the confirm
            // handler reads the score from.
            PopupWindow pop = PopUtils.getOneChoosePop(this, flEvaluate.getWidth(), mEvaluateList, ivEvaluateArrow,
                    (name, position) -> tvEvaluate.setText(name));
            PopUtils.setArrowShow(ivEvaluateArrow);
            pop.showAsDropDown(flEvaluate, 0, 0);
        });
        tvConfirm.setOnClickListener(v -> {
            String score = tvEvaluate.getText().toString();
            // An empty text means no label was picked yet, so the dialog stays open.
            if (TextUtils.isEmpty(score)) {
                showToast(getString(R.string.act_task_choose_score), false);
                return;
            }
            dialog.dismiss();
            // The selection is read at confirm time and the chain starts at index 0 with result 1
            // and no deny reason.
            appraise(selected(), 0, score, 1, "");
        });
        dialog.setLayout(inflate);
        dialog.show(getSupportFragmentManager(), "evaluateDialog");
    }

    private void showRefuse() {
        FreeUI_GeneralFragmentDialog dialog = new FreeUI_GeneralFragmentDialog();
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_task_refuse, null);
        ImageView ivClose = inflate.findViewById(R.id.ivClose);
        TextView tvConfirm = inflate.findViewById(R.id.tvConfirm);
        EditText edtRefuse = inflate.findViewById(R.id.edt_refuse);
        ivClose.setOnClickListener(v -> dialog.dismiss());
        tvConfirm.setOnClickListener(v -> {
            // Blank or whitespace-only text counts as no reason and keeps the dialog open.
            String reason = edtRefuse.getText().toString().trim();
            if (TextUtils.isEmpty(reason)) {
                showToast(getString(R.string.act_task_refuse_reason), false);
                return;
            }
            dialog.dismiss();
            // A second confirmation is shown after the input dialog closes; the selection is read
            // only when that is accepted.
            DialogUtils.getDialogWithMyConfirmCallBack("确定拒绝选中的动作吗？",
                    () -> appraise(selected(), 0, "", 0, reason)).show(getSupportFragmentManager(), "refuse");
        });
        dialog.setLayout(inflate);
        dialog.show(getSupportFragmentManager(), "RefuseDialog");
    }

    /**
     * Appraises the actions one after another (Result 1 = evaluate with score, 0 = refuse with
     * reason); after the last one the list is reloaded. A failed request stops the run.
     */
    private void appraise(List<TaskActionsBean.TaskActionInfo> actions, int index, String score, int result, String reason) {
        // Reached after the last request succeeds, so the success toast, the change mark and the
        // reload happen once per run, not per action.
        if (index >= actions.size()) {
            showToast(getString(result == 1 ? R.string.act_task_evaluated : R.string.act_task_refused), true);
            markChanged();
            loadActions();
            return;
        }
        TaskActionsBean.TaskActionInfo action = actions.get(index);
        JsonObject object = new JsonObject();
        // Each call sends a single action; the next one is sent only from this request's success
        // handler, so requests never overlap.
        object.addProperty("ActionID", action.getActionID());
        object.addProperty("Score", score);
        // An evaluation passes the action's reported hours as effective hours; a refusal sends 0.
        object.addProperty("EffectiveHours", result == 1 ? action.getActionExpendHours() : 0);
        object.addProperty("Result", result);
        object.addProperty("DenyReason", reason);
        NetUtils.getInstance().requestPostNet(this, "NodeActionHandler.ashx", "AppraiseNodeAction", object,
                new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
                }.getType(), getSupportFragmentManager(), this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<?>> response) {
                        // On failure at index 0 nothing was changed, so there is no reload; with 3
                        // actions where the second fails, index is 1, the first is kept, the list
                        // reloads and the third is never sent.
                        if (response.body() != null && response.body().isSuccess(false, getSupportFragmentManager())) {
                            appraise(actions, index + 1, score, result, reason);
                        } else if (index > 0) {
                            // Some actions were appraised before the failure.
                            markChanged();
                            loadActions();
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<?>> response) {
                        super.onError(response);
                        loadError(response.getException(), "AppraiseNodeAction");
                        // The same rule as a rejected response: reload only when earlier actions
                        // in the run already went through.
                        if (index > 0) {
                            markChanged();
                            loadActions();
                        }
                    }
                });
    }

    private void markChanged() {
        // Returns a result later in finish and notifies the daily list right away.
        isChanged = true;
        // DailyActivity reloads on event 3, as after its own appraisal.
        EventBus.getDefault().post(new EventMessageBean(3));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled edit, leaves the list and the change flag
        // untouched.
        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_ADD_ACTION || requestCode == REQUEST_EDIT_ACTION)) {
            markChanged();
            loadActions();
        }
    }

    @Override
    public void finish() {
        // Only the task entry returns a result, and only if something changed; the daily entry
        // relies on the event instead.
        if (mType == 0 && isChanged && mTaskBean != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("workTaskBean", mTaskBean);
            bundle.putInt("position", mPosition);
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
        }
        super.finish();
    }

    /**
     * Rows of item_task_action: subject, result, reporter / hours / date, state; the check box
     * shows in batch mode on the actions the user can appraise.
     */
    static class ActionAdapter extends BaseQuickAdapter<TaskActionsBean.TaskActionInfo, BaseViewHolder> {
        /**
         * Mirrors isBatch; it is kept separately because the adapter is static and cannot read the
         * activity's field.
         */
        private boolean batch = false;

        ActionAdapter(List<TaskActionsBean.TaskActionInfo> data) {
            super(R.layout.item_task_action, data);
        }

        void setBatch(boolean batch) {
            this.batch = batch;
            // All rows are redrawn so check boxes appear or vanish at once.
            notifyDataSetChanged();
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, TaskActionsBean.TaskActionInfo item) {
            holder.setText(R.id.tvActionSubject, item.getActionSubject());
            holder.setText(R.id.tvActionResult, item.getActionResult());
            // The date is the actual finish time, or the time the action was added when that is
            // empty.
            holder.setText(R.id.tvActionInfo, item.getReportorName() + "  " + item.getActionExpendHours() + "h  "
                    + (item.getActualFinishDttm().isEmpty() ? item.getAddedDttm() : item.getActualFinishDttm()));
            String state = actionState(item.getActionState());
            String appraise = appraiseState(item.getAppraiseState());
            // A score is appended only once the action is scored; for state 10, appraise state 1
            // and score 优秀 the row reads 通过 · 已评分：优秀.
            if (item.getAppraiseState() == 1 && !TextUtils.isEmpty(item.getScore())) {
                appraise = appraise + "：" + item.getScore();
            }
            // An unknown action state gives an empty label, and then only the appraisal text is
            // shown.
            holder.setText(R.id.tvActionState, state.isEmpty() ? appraise : state + " · " + appraise);
            CheckBox cbSelect = holder.getView(R.id.cbActionSelect);
            boolean selectable = batch && canAppraise(item);
            cbSelect.setVisibility(selectable ? View.VISIBLE : View.GONE);
            // Rows are recycled, so the box is set unchecked whenever it is hidden, rather than
            // keeping the state of the row drawn there before.
            cbSelect.setChecked(selectable && item.isSelect());
        }
    }
}
