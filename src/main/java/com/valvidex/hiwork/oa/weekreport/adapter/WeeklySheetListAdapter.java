/*
 * Binds each weekly time-sheet entry to one list row, choosing which parts of the row show from
 * the page-wide state and status given at construction, and from the entry's own source,
 * evaluation, hReject mark and mold. Most taps in a row go to the CallBack along with the row's
 * adapter position or the entry id. Two taps are handled here instead: the time-panel toggle flips
 * visibility, and the attachment icon starts a picture or video activity. Check-box mode is shared
 * adapter state. showCheck only changes the flag, and each row picks it up the next time convert
 * binds it.
 */
package com.valvidex.hiwork.oa.weekreport.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.TimeSheetListBean;
import com.valvidex.hiwork.home.activity.ShowBigPictureActivity;
import com.valvidex.hiwork.mine.activity.ShowBigVideoActivity;
import com.valvidex.hiwork.utils.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows use the item_week_report_sheet layout, and the list passed in becomes the adapter's data,
 * so the positions handed to the CallBack index into that list.
 */
public class WeeklySheetListAdapter extends BaseQuickAdapter<TimeSheetListBean.TimeSheetBean, BaseViewHolder> {


    /**
     * Page-wide sheet state read in convert: 1, 2 with 4, and 3 each pick their own branch. Any
     * other value skips that switch and leaves those views as they already were.
     */
    private int state;
    /**
     * Compared only against "Reject", both in editable and in the state-1 branch of convert.
     */
    private  String status;
    /**
     * May be null. Then the edit button is hidden and every other tap handler returns without
     * acting.
     */
    private CallBack mCallBack;
    /**
     * When true, convert shows the check box on every row, and in state 3 it also hides the
     * approve/refuse bar.
     */
    public boolean mIsShowCheck = false;

    public WeeklySheetListAdapter(List<TimeSheetListBean.TimeSheetBean> data, int state, String status, CallBack callBack) {
        super(R.layout.item_week_report_sheet, data);
        this.state = state;
        this.mCallBack = callBack;
        this.status = status;
    }

    /**
     * Whether the row's edit opens the entry to change it (how 1002): in state 1, a HiWork entry,
     * unless its returned report marks it to be deleted (hReject 0); else it opens to read (1003).
     */
    public boolean editable(TimeSheetListBean.TimeSheetBean bean) {
        // Example: state 1, empty work chain, status "Reject" and hReject "0" give false, so the
        // row reads 查看. The same row with hReject "1" or an empty hReject gives true.
        return state == 1 && bean.getWorkChain().isEmpty() && !(status.equals("Reject") && bean.getHReject().equals("0"));
    }

    /**
     * Rows already on screen keep their old check-box visibility until they are bound again.
     */
    public void showCheck(boolean show) {
        mIsShowCheck = show;
    }

    public boolean getShowCheck() {
        return mIsShowCheck;
    }

    @Override
    protected void convert(BaseViewHolder holder, TimeSheetListBean.TimeSheetBean bean) {

        // setGone with true hides the view, so the box is visible only in check mode.
        holder.setGone(R.id.cb_action, !mIsShowCheck);
        holder.setText(R.id.tv_sheet_name,bean.getSheetsName());
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_action);
        // The checked state is restored from the bean on each bind, because a reused row view
        // would otherwise keep the previous row's check.
        checkBox.setChecked(bean.isSelect());
        // The listener is set again on every bind, so the captured holder and checkBox belong to
        // the row now shown.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack == null) {
                    return;
                }
                // By the time onClick runs the box has already toggled, so isChecked gives the new
                // state. getAdapterPosition gives the row's current position, not the one it had
                // at bind time.
                if (checkBox.isChecked()) {
                    mCallBack.selectAction(true, holder.getAdapterPosition());
                } else {
                    mCallBack.selectAction(false, holder.getAdapterPosition());
                }
            }
        });


        //来源   HiWork:没有workChain字段    禅道：workChain字段不为空
        if (bean.getWorkChain().isEmpty()) {
            holder.setText(R.id.tvFrom, "HiWork");
        } else {
            holder.setText(R.id.tvFrom, "禅道");
        }
        switch (state) {
            case 1:  //未填写
                // In state 1 the approve/refuse bar never shows, whatever the source.
                holder.setGone(R.id.llBottom, true); //不显示底部布局
                if (bean.getWorkChain().isEmpty()) { //HiWork
                    holder.getView(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mCallBack != null) {
                                mCallBack.delete(holder.getAdapterPosition(),bean.getId());
                            }
                        }
                    });
                    // In a returned report, the evaluation decides first, then hReject. An empty
                    // hReject keeps delete, "1" shows the reason text, and any other value hides
                    // delete. This matches editable, which turns the row read-only when that value
                    // is "0".
                    if (status.equals("Reject")) { //驳回状态
                        if (bean.getEvaluate().isEmpty()) {
                            if (bean.getHReject().isEmpty()) { //来自与直属领导的驳回
                                holder.setGone(R.id.tvRefuseReason,true);
                                holder.setGone(R.id.tvEvaluateResult,true);
                                holder.setGone(R.id.ivDelete,false);
                            }else if(bean.getHReject().equals("1")){  //来自与HR的驳回
                                holder.setGone(R.id.tvRefuseReason,false);
                                holder.setGone(R.id.tvEvaluateResult,true);
                                holder.setGone(R.id.ivDelete,false);
                                holder.setText(R.id.tvRefuseReason,"拒绝原因：" + bean.getRejectReason());
                            }else {//要被删除的
                                holder.setGone(R.id.tvRefuseReason,true);
                                holder.setGone(R.id.tvEvaluateResult,true);
                                holder.setGone(R.id.ivDelete, true);
                            }
                        } else { //被HR评价了
                            holder.setGone(R.id.tvRefuseReason, true);
                            holder.setGone(R.id.tvEvaluateResult, false);
                            holder.setGone(R.id.ivDelete,true);
                            // The evaluation reads as evaluate followed by effective hours in
                            // brackets. For example, an evaluate of A with 7.5 effective hours
                            // shows A(7.5). The same format is used in every state.
                            holder.setText(R.id.tvEvaluateResult, bean.getEvaluate() + "(" + bean.getEffectiveHour() + ")");
                        }
                    } else { //非驳回状态
                        holder.setGone(R.id.tvRefuseReason, true);
                        holder.setGone(R.id.tvEvaluateResult, true);
                        holder.setGone(R.id.ivDelete, false);
                    }
                } else { //禅道
                    // 禅道 rows never show delete in state 1, and their delete icon gets no listener
                    // in this branch.
                    if (bean.getEvaluate().isEmpty()) {  //HR还没有评价
                        if (bean.getHReject().equals("1")) { //来自于HR的驳回
                            holder.setGone(R.id.tvRefuseReason,false);
                            holder.setGone(R.id.tvEvaluateResult,true);
                            holder.setGone(R.id.ivDelete,true);
                            holder.setText(R.id.tvRefuseReason,"拒绝原因：" + bean.getRejectReason());
                        }else {
                            holder.setGone(R.id.tvRefuseReason, true);
                            holder.setGone(R.id.tvEvaluateResult, true);
                            holder.setGone(R.id.ivDelete,true);
                        }
                    } else { //被HR评价了
                        holder.setGone(R.id.tvRefuseReason, true);
                        holder.setGone(R.id.tvEvaluateResult, false);
                        holder.setGone(R.id.ivDelete, true);
                        holder.setText(R.id.tvEvaluateResult, bean.getEvaluate() + "(" + bean.getEffectiveHour() + ")");
                    }
                }
                break;
            case 2://已提交
            case 4://已归档
                holder.setGone(R.id.ivDelete,true); //不显示删除按钮
                holder.setGone(R.id.llBottom,true); //不显示底部布局
                holder.setGone(R.id.tvRefuseReason, true);
                // Only an evaluated entry shows a result line here. The reason line is always
                // hidden in these two states.
                if (bean.getEvaluate().isEmpty()) { //HR还没有评价
                    holder.setGone(R.id.tvEvaluateResult, true);
                } else { //HR已经评价
                    holder.setGone(R.id.tvEvaluateResult, false);
                    holder.setText(R.id.tvEvaluateResult, bean.getEvaluate() + "(" + bean.getEffectiveHour() + ")");
                }
                break;
            case 3: //被拒绝
                holder.setGone(R.id.ivDelete,true); //不显示删除按钮
                holder.setGone(R.id.tvRefuseReason,true);
                // In state 3 the bottom bar appears only for an unevaluated entry while check mode
                // is off. Once evaluated, the entry shows its result instead of the bar.
                if (bean.getEvaluate().isEmpty()) { //HR还没有评价
                    holder.setGone(R.id.tvEvaluateResult, true);
                    if (mIsShowCheck) {
                        holder.setGone(R.id.llBottom,true); //不显示底部布局
                    } else {
                        holder.setGone(R.id.llBottom,false); //显示底部布局
                    }
                } else{
                    holder.setGone(R.id.llBottom,true); //不显示底部布局
                    holder.setGone(R.id.tvEvaluateResult,false);
                    holder.setText(R.id.tvEvaluateResult,bean.getEvaluate()+"(" + bean.getEffectiveHour()+")");
                }
                //拒绝按钮
                holder.getView(R.id.tv_apply_disagree).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCallBack != null) {
                            mCallBack.refuse(bean.getId());
                        }
                    }
                });
                //通过按钮
                holder.getView(R.id.tv_evaluate).setOnClickListener(v -> {
                    if (mCallBack != null) {
                        // The total hours go as a string, so 7.5 becomes "7.5", and the project
                        // code fills the billCode slot.
                        mCallBack.evaluate(bean.getId(),String.valueOf(bean.getTotalHour()),bean.getProjectCode());
                    }
                });
                break;
        }
        //编辑按钮: its word says what WeekSheetFragment.edit opens (编辑 how 1002, else 查看 how 1003)
        holder.setGone(R.id.ivEdit, mCallBack == null);
        // The word shown next to the edit icon comes from editable, so it follows the same state,
        // source, status and hReject rules as above.
        holder.setText(R.id.tvEditWord, editable(bean) ? "编辑" : "查看");
        if (mCallBack != null) {
            // The handler itself does not check editable. Every tap reaches the callback with the
            // current position and the bean, and only the label depends on editable.
            holder.getView(R.id.ivEdit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallBack.edit(holder.getAdapterPosition(), bean);
                }
            });
        }
        holder.setText(R.id.tvProjectCode, bean.getProjectCode());
        holder.setText(R.id.tvJobDesp, bean.getJobDesp());
        // Total hours are printed as the double's string form, for example 7.5 or 8.0.
        holder.setText(R.id.tvTime, "总时长：" + bean.getTotalHour() + "小时");
        // Mold picks the extra lines. Every case, default included, sets all four of lyt_sc,
        // tvTask, tvCustomer and tvOpportunity, so none is left over from a reused row.
        switch (bean.getMold()) {
            case 1: //非禅道(销售)
                holder.setText(R.id.tvType, "销售");
                holder.setGone(R.id.lyt_sc, true);// 不显示所属场景
                holder.setGone(R.id.tvTask, true); //不显示任务
                if (!TextUtils.isEmpty(bean.getCustomer())) {
                    holder.setGone(R.id.tvCustomer, false);
                    holder.setText(R.id.tvCustomer, "客户：" + bean.getCustomer());
                } else {
                    holder.setGone(R.id.tvCustomer, true);
                }
                if (!TextUtils.isEmpty(bean.getOpportunity())) {
                    holder.setGone(R.id.tvOpportunity, false);
                    holder.setText(R.id.tvOpportunity, "商机：" + bean.getOpportunity());
                } else {
                    holder.setGone(R.id.tvOpportunity, true);
                }
                break;
            case 2://禅道(工程)
                holder.setText(R.id.tvType, "工程");
                String workChain = bean.getWorkChain();
                // The task shown is the last colon-separated segment of the work chain: "P:M:T"
                // shows "T". Without a colon the task line is hidden.
                if (!TextUtils.isEmpty(workChain) && workChain.contains(":")) {
                    holder.setGone(R.id.tvTask, false);
                    String[] work = workChain.split(":");
                    holder.setText(R.id.tvTask, "任务：" + work[work.length - 1]);
                } else {
                    holder.setGone(R.id.tvTask, true);
                }
                holder.setGone(R.id.lyt_sc, true);// 不显示所属场景
                holder.setGone(R.id.tvCustomer, true);
                holder.setGone(R.id.tvOpportunity, true);
                break;
            case 3://禅道(职能)
                holder.setGone(R.id.tvCustomer, true);
                holder.setGone(R.id.tvOpportunity, true);
                holder.setGone(R.id.tvTask, true);

                // A 职能 entry shows its scene row only when it has a scene name.
                if (!TextUtils.isEmpty(bean.getScName())) {
                    holder.setGone(R.id.lyt_sc, false);// 显示所属场景
                    holder.setText(R.id.tv_sc, "场景：" + bean.getScName());
                } else {
                    holder.setGone(R.id.lyt_sc, true);// 不显示所属场景
                }

                holder.setText(R.id.tvType, "职能");
                break;
            default:
                holder.setGone(R.id.lyt_sc, true);// 不显示所属场景
                holder.setGone(R.id.tvCustomer, true);
                holder.setGone(R.id.tvOpportunity, true);
                holder.setGone(R.id.tvTask, true);
                break;
        }
        // The seven days are drawn the same way, each through setHours with that day's hours from
        // the bean.
        setHours((TextView) holder.getView(R.id.tvMon), (ProgressBar) holder.getView(R.id.pbMon), bean.getMon());
        setHours((TextView) holder.getView(R.id.tvTue), (ProgressBar) holder.getView(R.id.pbTue), bean.getTue());
        setHours((TextView) holder.getView(R.id.tvWen), (ProgressBar) holder.getView(R.id.pbWen), bean.getWed());
        setHours((TextView) holder.getView(R.id.tvThu), (ProgressBar) holder.getView(R.id.pbThu), bean.getThu());
        setHours((TextView) holder.getView(R.id.tvFri), (ProgressBar) holder.getView(R.id.pbFri), bean.getFri());
        setHours((TextView) holder.getView(R.id.tvSat), (ProgressBar) holder.getView(R.id.pbSat), bean.getSat());
        setHours((TextView) holder.getView(R.id.tvSun), (ProgressBar) holder.getView(R.id.pbSun), bean.getSun());

        LinearLayout llTimeContent = (LinearLayout) holder.getView(R.id.llTimeContent);
        ImageView ivTimeArrow = (ImageView) holder.getView(R.id.ivTimeArrow);
        // The time panel toggles on the title tap. arrowAnimation gets 2 when the panel collapses
        // and 1 when it opens, so the arrow tracks the panel's visibility.
        holder.getView(R.id.llTimeTitle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llTimeContent.getVisibility() == View.VISIBLE) {
                    llTimeContent.setVisibility(View.GONE);
                    AnimationUtils.arrowAnimation(ivTimeArrow, 2);
                } else {
                    llTimeContent.setVisibility(View.VISIBLE);
                    AnimationUtils.arrowAnimation(ivTimeArrow, 1);
                }
            }
        });
        // The watch icon appears only when the entry has at least one attachment URL. Otherwise it
        // is hidden and no listener is set.
        if (bean.getUrl().size() > 0) {
            holder.setGone(R.id.ivWatch, false);
            holder.getView(R.id.ivWatch).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = bean.getUrl().get(0).getUrl();
                    // Only the first attachment's URL decides which viewer opens. For a video,
                    // only that first file is sent, under the key "data".
                    if (url.contains(".mp4") || url.contains(".mov")) {
                        Bundle bundle = new Bundle();
                        String url_temp = bean.getUrl().get(0).getUrl();
                        // Each backslash becomes a forward slash, then each "//" pair collapses to
                        // "/". For example, files\\2\a.mp4 becomes files/2/a.mp4. The result is
                        // then prefixed with Constant.BASE_OA_URL.
                        url_temp = url_temp.replaceAll("\\\\", "/");
                        url_temp = url_temp.replaceAll("//", "/");
                        bundle.putString("data", Constant.BASE_OA_URL + url_temp);
                        Intent intent = new Intent(getContext(), ShowBigVideoActivity.class);
                        intent.putExtras(bundle);
                        getContext().startActivity(intent);
                    } else {
                        // Otherwise every attachment, normalized the same way, goes to the picture
                        // viewer as a list. The viewer is given type 0 and starts at position 0.
                        List<String> tempData = new ArrayList<>();
                        for (int i = 0; i < bean.getUrl().size(); i++) {
                            String url_temp = bean.getUrl().get(i).getUrl();
                            url_temp = url_temp.replaceAll("\\\\", "/");
                            url_temp = url_temp.replaceAll("//", "/");
                            tempData.add(Constant.BASE_OA_URL + url_temp);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 0);
                        bundle.putInt("position", 0);
                        bundle.putStringArrayList("data",(ArrayList<String>)tempData);
                        Intent intent = new Intent(getContext(), ShowBigPictureActivity.class);
                        intent.putExtras(bundle);
                        getContext().startActivity(intent);
                    }
                }
            });
        } else {
            holder.setGone(R.id.ivWatch, true);
        }
    }

    /**
     * Writes one day's hours as text and as a progress bar, and colors both by whether the day
     * goes past eight hours.
     */
    private void setHours(TextView tvHour, ProgressBar pb, double hours) {
        tvHour.setText(String.valueOf(hours));
        // Progress is the hours in tenths, truncated: 7.5 gives 75 and 8.25 gives 82.
        pb.setProgress((int) (hours * 10));
        // Only values strictly above 8 turn green, so exactly 8.0 stays blue. Both color and
        // drawable are set on every call, so a reused bar never keeps the other color.
        if (hours > 8) {
            tvHour.setTextColor(ContextCompat.getColor(getContext(), R.color.free_ui_light_green));
            pb.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progress_green_bar));
        } else {
            tvHour.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_blue));
            pb.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progress_blue_bar));
        }
    }

    /**
     * Receives every row action except the time toggle and the attachment viewer. When the adapter
     * holds none, those taps do nothing and edit is hidden.
     */
    public interface CallBack {
        void edit(int position, TimeSheetListBean.TimeSheetBean bean);

        /**
         * Called from a HiWork row's delete icon in state 1, with the row's current adapter
         * position and the entry id.
         */
        void delete(int position, String id);

        void refuse(String id);

        /**
         * Called from the approve button in state 3, with the entry id, its total hours as text
         * and its project code.
         */
        void evaluate(String id, String numberHour, String billCode);

        /**
         * Called from the check box with its state after the tap and the row's current position.
         */
        void selectAction(boolean isChecked, int position);
    }

}
