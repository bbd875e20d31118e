/*
 * Builds the app's pop-up windows: a single-choice list, a weekly-report list, a text bubble, a
 * value-score breakdown and a cloud-disk file menu. Each builder inflates its own layout, fills
 * it, wraps it in a FreeUI_GeneralPop of the requested size and makes taps outside close it.
 * Tappable rows and menu items dismiss the pop-up first and then report to the caller's callback
 * or listener. The three list builders copy the given data into a new list, treating null as
 * empty, so later edits to the caller's list do not reach the adapter.
 */
package com.valvidex.hiwork.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_TextAndPositionCallback;
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralPop;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.ValueScoreTipsBean;
import com.valvidex.hiwork.bean.WeeklyListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择框、气泡提示等 PopupWindow
 * <p>
 * All pop-ups are FreeUI_GeneralPop instances that the caller shows with showAsDropDown and
 * closes with dismiss (or a touch outside). The list pop-ups turn the caller's arrow back with
 * setArrowMiss when they close; the caller turns it with setArrowShow when opening them. A null
 * arrow is allowed.
 */
public class PopUtils {

    /**
     * 云盘文件“更多”菜单的点击回调
     */
    public interface onPopClickListener {
        /**
         * Called after the pop-up is dismissed, when the rename row is tapped; that row is visible
         * only when the menu was built with isAdmin.
         */
        void Rename();

        /**
         * Called after dismissal for the retry row, which is visible whatever isAdmin is.
         */
        void Retry();

        /**
         * Called after dismissal for the delete row, which, like rename, is visible only for
         * admins.
         */
        void delete();
    }

    /**
     * 单选列表，宽度为 width，高度随内容
     */
    public static FreeUI_GeneralPop getOneChoosePop(Context context, int width, List<String> data,
                                                    View ivArrow, FreeUI_TextAndPositionCallback callback) {
        // Delegates with WRAP_CONTENT as the height, so the pop-up grows with the number of rows.
        return getOneChoosePop(context, width, ViewGroup.LayoutParams.WRAP_CONTENT, data, ivArrow, callback);
    }

    /**
     * 单选列表，宽 width、高 height（列表在其中滚动）
     */
    public static FreeUI_GeneralPop getOneChoosePop(Context context, int width, int height, List<String> data,
                                                    View ivArrow, FreeUI_TextAndPositionCallback callback) {
        // Inflated with a null parent, so the root's layout params are not applied; the width and
        // height given to the pop-up set its size instead.
        View popView = LayoutInflater.from(context).inflate(R.layout.utils_pop_list, null);
        RecyclerView rvList = popView.findViewById(R.id.rvUtilsPopList);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        // Draws a divider line between the rows.
        rvList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // The pop-up is created before the adapter so the click lambda below can capture it and
        // dismiss it.
        FreeUI_GeneralPop pop = new FreeUI_GeneralPop(context, popView, width, height);
        TextListAdapter adapter = new TextListAdapter(data == null ? new ArrayList<>() : new ArrayList<>(data));
        // A tap closes the pop-up, then reports the row's text and its index in the copied list;
        // with a null callback the tap only closes it.
        adapter.setOnItemClickListener((a, view, position) -> {
            pop.dismiss();
            if (callback != null) {
                // String.valueOf turns a null entry into the text "null" rather than passing null
                // on.
                callback.onSuccess(String.valueOf(a.getItem(position)), position);
            }
        });
        rvList.setAdapter(adapter);
        pop.setOutsideTouchable(true);
        // Set on the pop-up itself, so the arrow is turned back whether the pop-up closes by a row
        // tap, an outside tap or a dismiss from the caller.
        pop.setOnDismissListener(() -> setArrowMiss(ivArrow));
        return pop;
    }

    /**
     * Weekly report list: each row shows the report id with its period and submit date; picking
     * one returns the report id (WrId) and its position.
     */
    public static FreeUI_GeneralPop getManyContentPop(Context context, int width, List<WeeklyListBean.WeekBean> data,
                                                      View ivArrow, FreeUI_TextAndPositionCallback callback) {
        View popView = LayoutInflater.from(context).inflate(R.layout.utils_pop_list, null);
        RecyclerView rvList = popView.findViewById(R.id.rvUtilsPopList);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // Unlike getOneChoosePop, there is no height parameter; the pop-up always wraps its rows.
        FreeUI_GeneralPop pop = new FreeUI_GeneralPop(context, popView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        WeekListAdapter adapter = new WeekListAdapter(data == null ? new ArrayList<>() : new ArrayList<>(data));
        adapter.setOnItemClickListener((a, view, position) -> {
            pop.dismiss();
            if (callback != null) {
                // The cast holds because this adapter is built only from WeekBean items.
                WeeklyListBean.WeekBean bean = (WeeklyListBean.WeekBean) a.getItem(position);
                callback.onSuccess(bean.getWrId(), position);
            }
        });
        rvList.setAdapter(adapter);
        pop.setOutsideTouchable(true);
        pop.setOnDismissListener(() -> setArrowMiss(ivArrow));
        return pop;
    }

    /**
     * 气泡提示，点外部关闭
     */
    public static FreeUI_GeneralPop getTipsPop(Context context, String tips) {
        View popView = LayoutInflater.from(context).inflate(R.layout.utils_pop_tips, null);
        TextView tvTips = popView.findViewById(R.id.tvUtilsPopTips);
        tvTips.setText(tips);
        FreeUI_GeneralPop pop = new FreeUI_GeneralPop(context, popView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bubble has its own background; the pop-up's dark default would frame it.
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        return pop;
    }

    /**
     * Breakdown of the value score (category, chosen option, score per row), as wide as the
     * screen and at most maxHeight tall; taller content scrolls.
     */
    public static FreeUI_GeneralPop getValueScoreTipsPop(Context context, int maxHeight, ArrayList<ValueScoreTipsBean> data) {
        View popView = LayoutInflater.from(context).inflate(R.layout.utils_pop_value_score, null);
        RecyclerView rvList = popView.findViewById(R.id.rvUtilsPopList);
        TextView tvEmpty = popView.findViewById(R.id.tvUtilsPopEmpty);
        // A null or empty list leaves the RecyclerView empty and shows the empty-state text
        // instead.
        List<ValueScoreTipsBean> list = data == null ? new ArrayList<>() : new ArrayList<>(data);
        tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(new ValueScoreAdapter(list));

        // The pop-up is MATCH_PARENT wide, so the content is measured at the full screen width to
        // get the height it will really take.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // A maxHeight of zero or less means no cap: the height stays WRAP_CONTENT and the content
        // is not measured.
        if (maxHeight > 0) {
            // Measures with an unbounded height to learn the content's natural height before the
            // pop-up exists. Example: content 900 px tall with maxHeight 600 gives a 600 px pop-up
            // whose list scrolls; content 400 px tall keeps WRAP_CONTENT.
            popView.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            if (popView.getMeasuredHeight() > maxHeight) {
                height = maxHeight;
            }
        }
        FreeUI_GeneralPop pop = new FreeUI_GeneralPop(context, popView, ViewGroup.LayoutParams.MATCH_PARENT, height);
        pop.setOutsideTouchable(true);
        return pop;
    }

    /**
     * "更多" menu of a cloud-disk file: 重命名 / 重新下载 / 删除; rename and delete only when
     * isAdmin. Each item closes the pop-up, then calls the listener.
     */
    public static FreeUI_GeneralPop getCloudDiskMenuPop(Context context, boolean isAdmin, int width, onPopClickListener listener) {
        View popView = LayoutInflater.from(context).inflate(R.layout.utils_pop_menu, null);
        TextView tvRename = popView.findViewById(R.id.tvUtilsPopRename);
        TextView tvRetry = popView.findViewById(R.id.tvUtilsPopRetry);
        TextView tvDelete = popView.findViewById(R.id.tvUtilsPopDelete);
        // GONE rather than INVISIBLE, so for non-admins the hidden rows take no space and only the
        // retry row remains.
        tvRename.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
        tvDelete.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
        // A width of zero or less falls back to WRAP_CONTENT, sizing the menu to its widest item.
        int popWidth = width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT;
        FreeUI_GeneralPop pop = new FreeUI_GeneralPop(context, popView, popWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setOutsideTouchable(true);
        // Each item dismisses before calling the listener, and a null listener is tolerated.
        tvRename.setOnClickListener(v -> {
            pop.dismiss();
            if (listener != null) listener.Rename();
        });
        tvRetry.setOnClickListener(v -> {
            pop.dismiss();
            if (listener != null) listener.Retry();
        });
        tvDelete.setOnClickListener(v -> {
            pop.dismiss();
            if (listener != null) listener.delete();
        });
        return pop;
    }

    /**
     * Turns the arrow from 180 back to 0 degrees in 300 ms and keeps it there; null is ignored.
     */
    public static void setArrowMiss(View view) {
        rotate(view, 180f, 0f);
    }

    /**
     * Turns the arrow from 0 to 180 degrees in 300 ms and keeps it there; null is ignored.
     */
    public static void setArrowShow(View view) {
        rotate(view, 0f, 180f);
    }

    private static void rotate(View view, float from, float to) {
        if (view == null) {
            return;
        }
        // Pivots at the view's centre, so the arrow turns in place.
        RotateAnimation animation = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        // Keeps the end angle after the 300 ms run; without it the arrow would snap back to its
        // layout angle. The view's rotation property is not changed, so each call starts from its
        // own from angle.
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    /**
     * One line of text per row, from the plain strings of the single-choice list.
     */
    private static class TextListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        TextListAdapter(List<String> data) {
            super(R.layout.utils_pop_list_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            holder.setText(R.id.tvUtilsPopItem, item);
        }
    }

    /**
     * Two-line row: the report id as the title and, below it, the period and submit date.
     */
    private static class WeekListAdapter extends BaseQuickAdapter<WeeklyListBean.WeekBean, BaseViewHolder> {
        WeekListAdapter(List<WeeklyListBean.WeekBean> data) {
            super(R.layout.utils_pop_many_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, WeeklyListBean.WeekBean item) {
            holder.setText(R.id.tvUtilsPopTitle, item.getWrId());
            // Example: period P and submit date D give "P  提交于 D"; an empty period gives "提交于 D"
            // with no leading spaces; no date gives just "P".
            StringBuilder sub = new StringBuilder(item.getTimeFrame());
            if (!TextUtils.isEmpty(item.getSubmitDate())) {
                if (sub.length() > 0) sub.append("  ");
                sub.append("提交于 ").append(item.getSubmitDate());
            }
            holder.setText(R.id.tvUtilsPopSub, sub.toString());
            // Hides the second line when both period and date are empty, so the row shows only the
            // title.
            holder.setGone(R.id.tvUtilsPopSub, sub.length() == 0);
        }
    }

    /**
     * One row per score item: category title, the chosen option with any detail, and the score.
     */
    private static class ValueScoreAdapter extends BaseQuickAdapter<ValueScoreTipsBean, BaseViewHolder> {
        ValueScoreAdapter(List<ValueScoreTipsBean> data) {
            super(R.layout.utils_pop_value_score_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, ValueScoreTipsBean item) {
            holder.setText(R.id.tvUtilsPopTitle, item.getTitle());
            String sub = item.getContent();
            // Example: content "A" and sub-content "B" give "A / B"; empty content gives "B";
            // empty sub-content leaves "A".
            if (!TextUtils.isEmpty(item.getSubContent())) {
                sub = TextUtils.isEmpty(sub) ? item.getSubContent() : sub + " / " + item.getSubContent();
            }
            holder.setText(R.id.tvUtilsPopSub, sub);
            holder.setGone(R.id.tvUtilsPopSub, TextUtils.isEmpty(sub));
            // The score is shown with a leading plus sign, e.g. 5 becomes "+5".
            holder.setText(R.id.tvUtilsPopValue, "+" + item.getValue());
        }
    }
}
