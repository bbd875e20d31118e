package com.valvidex.hiwork.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.SelectIconBean;
import com.valvidex.hiwork.bean.TaskActionsBean;
import com.valvidex.hiwork.home.activity.ShowBigPictureActivity;
import com.valvidex.hiwork.home.adapter.SelectIconAdapter;
import com.valvidex.hiwork.mine.activity.ShowBigVideoActivity;
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralFragmentDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 日报列表
 * <p>
 * One report action per row: reporter, time, the task (or chain node) it belongs to, subject,
 * result, attachments, hours and the appraisal state. The reporter may edit or delete an action
 * that is still waiting to be submitted (ActionState 0); an appraiser may evaluate (score and
 * effective hours) or refuse (with a reason) an action that has no score yet (AppraiseState 0).
 * The inputs are asked in a dialog shown on the FragmentManager given; the requests themselves
 * are left to the CallBack.
 */
public class DailyAdapter extends BaseQuickAdapter<TaskActionsBean.TaskActionInfo, BaseViewHolder> {

    private final CallBack mCallBack;
    private final FragmentManager mFragmentManager;

    /**
     * Row actions. Positions are read from the row when it is tapped.
     */
    public interface CallBack {
        /** Evaluate with the score and effective hours typed; view is the tapped button. */
        void evaluate(int position, String score, float hours, View view);

        /** Refuse with the reason typed; extra is the action's ActionID. */
        void refuse(int position, int extra, String refuse);

        void delete(int position, int ActionId);

        void edit(int position, TaskActionsBean.TaskActionInfo taskAction);
    }

    public DailyAdapter(int layoutResId, List<TaskActionsBean.TaskActionInfo> data, CallBack callBack, FragmentManager fragmentManager) {
        super(layoutResId, data);
        mCallBack = callBack;
        mFragmentManager = fragmentManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskActionsBean.TaskActionInfo item) {
        helper.setText(R.id.tvDailyReportor, item.getReportorName());
        helper.setText(R.id.tvDailyTime, item.getAddedDttm());
        // TaskID -1 marks an action on a work chain node rather than on a project task.
        if (item.getTaskID() == -1) {
            helper.setText(R.id.tvDailyTask, "节点：" + item.getNodeSubject());
        } else {
            helper.setText(R.id.tvDailyTask, "任务：" + item.getTaskSubject()
                    + (item.getProjCode().isEmpty() ? "" : "（" + item.getProjCode() + "）"));
        }
        helper.setText(R.id.tvDailySubject, item.getActionSubject());
        helper.setText(R.id.tvDailyResult, item.getActionResult());
        helper.setGone(R.id.tvDailyResult, item.getActionResult().isEmpty());
        helper.setText(R.id.tvDailyHours, "耗时：" + item.getActionExpendHours() + "小时");
        bindAppraise(helper, item);
        bindAttachments(helper, item);

        // Only the reporter (or the special account) may change an action, and only before it is
        // submitted.
        boolean isReportor = item.getReportorID().equals(Constant.MACHINE_ID) || "031698".equals(Constant.MACHINE_ID);
        boolean canChange = isReportor && item.getActionState() == 0;
        helper.setGone(R.id.tvDailyEdit, !canChange);
        helper.setGone(R.id.tvDailyDelete, !canChange);
        // An appraiser sees evaluate and refuse while the action has no score yet.
        boolean canAppraise = item.getIsAappraiser() == 1 && item.getAppraiseState() == 0;
        helper.setGone(R.id.tvDailyEvaluate, !canAppraise);
        helper.setGone(R.id.tvDailyRefuse, !canAppraise);

        helper.getView(R.id.tvDailyEdit).setOnClickListener(v -> {
            int position = helper.getAdapterPosition();
            if (mCallBack != null && position != RecyclerView.NO_POSITION) {
                mCallBack.edit(position, item);
            }
        });
        helper.getView(R.id.tvDailyDelete).setOnClickListener(v -> {
            int position = helper.getAdapterPosition();
            if (mCallBack != null && position != RecyclerView.NO_POSITION) {
                mCallBack.delete(position, item.getActionID());
            }
        });
        helper.getView(R.id.tvDailyEvaluate).setOnClickListener(v -> showAppraiseDialog(helper, item, v, true));
        helper.getView(R.id.tvDailyRefuse).setOnClickListener(v -> showAppraiseDialog(helper, item, v, false));
    }

    /**
     * 1 scored: score and effective hours; 2 refused: the reason; 0: waiting for a score.
     */
    private void bindAppraise(BaseViewHolder helper, TaskActionsBean.TaskActionInfo item) {
        switch (item.getAppraiseState()) {
            case 1:
                helper.setText(R.id.tvDailyAppraise, "评分：" + item.getScore() + "    有效工时：" + item.getEffectiveHours() + "小时");
                helper.setTextColor(R.id.tvDailyAppraise, ContextCompat.getColor(getContext(), R.color.adapters_green));
                break;
            case 2:
                helper.setText(R.id.tvDailyAppraise, "已拒绝" + (item.getDenyReason().isEmpty() ? "" : "：" + item.getDenyReason()));
                helper.setTextColor(R.id.tvDailyAppraise, ContextCompat.getColor(getContext(), R.color.adapters_red));
                break;
            default:
                helper.setText(R.id.tvDailyAppraise, "待评分");
                helper.setTextColor(R.id.tvDailyAppraise, ContextCompat.getColor(getContext(), R.color.adapters_orange));
                break;
        }
    }

    /**
     * No attachments hides both views. If the first path is a video (".mp4" / ".mov") only that
     * one opens, in the video viewer; otherwise all are shown as pictures in a three-column grid
     * that opens the picture viewer at the tapped one. Paths are relative to Constant.BASE_URL
     * and may use backslashes.
     */
    private void bindAttachments(BaseViewHolder helper, TaskActionsBean.TaskActionInfo item) {
        List<TaskActionsBean.TaskActionInfo.Attachments> attachments = item.getAttachments();
        if (attachments.isEmpty()) {
            helper.setGone(R.id.rvDailyAttachment, true);
            helper.setGone(R.id.ivDailyVideo, true);
            return;
        }
        String first = attachments.get(0).getAttachmentPath();
        if (first.contains(".mp4") || first.contains(".mov")) {
            helper.setGone(R.id.rvDailyAttachment, true);
            helper.setGone(R.id.ivDailyVideo, false);
            helper.getView(R.id.ivDailyVideo).setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("data", Constant.BASE_URL + first.replaceAll("\\\\", "/"));
                Intent intent = new Intent(getContext(), ShowBigVideoActivity.class);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            });
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        List<SelectIconBean> icons = new ArrayList<>();
        for (TaskActionsBean.TaskActionInfo.Attachments attachment : attachments) {
            String url = Constant.BASE_URL + attachment.getAttachmentPath().replaceAll("\\\\", "/");
            paths.add(url);
            icons.add(new SelectIconBean(0, url));
        }
        helper.setGone(R.id.rvDailyAttachment, false);
        helper.setGone(R.id.ivDailyVideo, true);
        RecyclerView rvAttachment = helper.getView(R.id.rvDailyAttachment);
        rvAttachment.setLayoutManager(new GridLayoutManager(getContext(), 3));
        SelectIconAdapter iconAdapter = new SelectIconAdapter(icons);
        rvAttachment.setAdapter(iconAdapter);
        iconAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putInt("type", 0);
            bundle.putStringArrayList("data", paths);
            Intent intent = new Intent(getContext(), ShowBigPictureActivity.class);
            intent.putExtras(bundle);
            getContext().startActivity(intent);
        });
    }

    /**
     * evaluate true asks for a score and the effective hours (prefilled with the hours the
     * reporter gave); false asks for the refusal reason. Confirm with missing or unreadable input
     * only shows a toast and keeps the dialog open.
     */
    private void showAppraiseDialog(BaseViewHolder helper, TaskActionsBean.TaskActionInfo item, View button, boolean evaluate) {
        Context context = getContext();
        FreeUI_GeneralFragmentDialog dialog = new FreeUI_GeneralFragmentDialog();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_daily_appraise, null);
        TextView tvTitle = view.findViewById(R.id.tvDailyDialogTitle);
        EditText etScore = view.findViewById(R.id.etDailyDialogScore);
        EditText etHours = view.findViewById(R.id.etDailyDialogHours);
        EditText etReason = view.findViewById(R.id.etDailyDialogReason);

        tvTitle.setText(evaluate ? R.string.adapters_appraise_title : R.string.adapters_refuse_title);
        etScore.setVisibility(evaluate ? View.VISIBLE : View.GONE);
        etHours.setVisibility(evaluate ? View.VISIBLE : View.GONE);
        etReason.setVisibility(evaluate ? View.GONE : View.VISIBLE);
        if (evaluate) {
            etHours.setText(String.valueOf(item.getActionExpendHours()));
        }

        view.findViewById(R.id.tvDailyDialogCancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.tvDailyDialogConfirm).setOnClickListener(v -> {
            int position = helper.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                // The row left the list while the dialog was open.
                dialog.dismiss();
                return;
            }
            if (evaluate) {
                String score = etScore.getText().toString().trim();
                if (TextUtils.isEmpty(score)) {
                    Toast.makeText(context, R.string.adapters_score_hint, Toast.LENGTH_SHORT).show();
                    return;
                }
                float hours;
                try {
                    hours = Float.parseFloat(etHours.getText().toString().trim());
                } catch (NumberFormatException e) {
                    Toast.makeText(context, R.string.adapters_hours_hint, Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                if (mCallBack != null) {
                    mCallBack.evaluate(position, score, hours, button);
                }
            } else {
                String reason = etReason.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    Toast.makeText(context, R.string.adapters_reason_hint, Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                if (mCallBack != null) {
                    mCallBack.refuse(position, item.getActionID(), reason);
                }
            }
        });
        dialog.setLayout(view);
        dialog.show(mFragmentManager, evaluate ? "DailyEvaluate" : "DailyRefuse");
    }
}
