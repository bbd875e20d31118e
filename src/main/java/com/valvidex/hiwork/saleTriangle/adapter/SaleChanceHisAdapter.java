package com.valvidex.hiwork.saleTriangle.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.saleTriangle.activity.HisCommentActivity;
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceHisBean;

import java.util.List;

/**
 * 商机历史记录
 * <p>
 * One history entry per row: a text avatar and the name of who acted, the time, a sentence for
 * the action (worded as on the entry's comment screen, the action word coloured), a reason or
 * amount line where there is one, and like / comment buttons. A like tap is handed to
 * commentAndLikeClick with the row's position (the screen saves it and redraws the row); a
 * comment tap opens HisCommentActivity for the entry. Tapping the row itself is left to the
 * screen's OnItemClickListener.
 */
public class SaleChanceHisAdapter extends BaseQuickAdapter<SaleChanceHisBean.OpportunityHisBean.HisBean, BaseViewHolder> {

    private final commentAndLikeClick mClick;

    public interface commentAndLikeClick {
        void like(int position, SaleChanceHisBean.OpportunityHisBean.HisBean item);
    }

    public SaleChanceHisAdapter(List<SaleChanceHisBean.OpportunityHisBean.HisBean> data, commentAndLikeClick click) {
        super(R.layout.item_sale_chance_his, data);
        mClick = click;
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleChanceHisBean.OpportunityHisBean.HisBean item) {
        String user = s(item.getActionUser());
        helper.setText(R.id.tvHisHead, user.length() > 0 ? user.substring(0, 1) : "无");
        helper.setText(R.id.tvHisName, user);
        helper.setText(R.id.tvHisTime, TextUtils.isEmpty(item.getActionTime()) ? s(item.getCreateTime()) : item.getActionTime());
        helper.setText(R.id.tvHisContent, content(item));

        CharSequence reason = reason(item);
        helper.setGone(R.id.tvHisReason, reason == null);
        if (reason != null) {
            helper.setText(R.id.tvHisReason, reason);
        }

        TextView tvLike = helper.getView(R.id.tvHisLike);
        tvLike.setText(String.valueOf(item.getPraiseCount()));
        Drawable likeIcon = ContextCompat.getDrawable(getContext(),
                item.isPraiseFlag() ? R.drawable.likes_checked : R.drawable.likes_normal);
        if (likeIcon != null) {
            // setCompoundDrawables draws nothing without bounds.
            likeIcon.setBounds(0, 0, 48, 48);
        }
        tvLike.setCompoundDrawables(likeIcon, null, null, null);
        // Positions are read at tap time, so they follow rows added or removed since the bind.
        tvLike.setOnClickListener(v -> {
            int position = helper.getAdapterPosition();
            if (mClick != null && position != RecyclerView.NO_POSITION) {
                mClick.like(position, item);
            }
        });
        helper.getView(R.id.tvHisComment).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", item);
            Intent intent = new Intent(getContext(), HisCommentActivity.class);
            intent.putExtras(bundle);
            getContext().startActivity(intent);
        });
    }

    /**
     * The sentence for the entry. Picture entries (fileType "images", jpg/png folded together)
     * and video entries ("image") say what was uploaded; every other entry is worded by its
     * actionType; an unknown actionType shows "user actionType：content".
     */
    private CharSequence content(SaleChanceHisBean.OpportunityHisBean.HisBean item) {
        String user = s(item.getActionUser());
        String action = s(item.getActionType());
        String content = s(item.getContent());
        String role = s(item.getRoleName());
        String target = s(item.getTargetUser());
        boolean chainEntry = "OpportunityHis".equals(item.getHisType());
        if ("images".equals(item.getFileType())) {
            int count = item.getImgaeFiles() == null ? 0 : item.getImgaeFiles().size();
            return colored(user, "上传了图片", "（" + count + "张）", R.color.adapters_theme_blue);
        }
        if ("image".equals(item.getFileType())) {
            return colored(user, "上传了视频", "", R.color.adapters_theme_blue);
        }
        switch (action) {
            case "等待指派":
            case "组团中":
            case "已成团":
            case "等待方案中":
            case "方案准备中":
                return colored("当前机会状态变为", action, "", R.color.adapters_theme_blue);
            case "更新":
                return colored(user, "发表了评论", "：" + content, R.color.adapters_theme_blue);
            case "同意":
                return colored(user, "同意", "了" + role + "指派", R.color.adapters_green);
            case "拒绝":
                return colored(user, "拒绝", "了" + role + "指派", R.color.adapters_red);
            case "接受":
                return colored(user, "取消", "了" + target + "的" + role + "指派", R.color.adapters_green);
            case "新增机会":
                return colored(user, "创建", "了商机", R.color.adapters_theme_blue);
            case "新增":
                if ("RISK".equals(item.getHisType())) {
                    return colored(user, "新增了风险", "：" + content, R.color.adapters_red);
                }
                return colored(user, "新增", "了资料：" + content, R.color.adapters_theme_blue);
            case "删除":
                if ("RISK".equals(item.getHisType())) {
                    return colored(user, "删除了风险", "：" + content, R.color.adapters_red);
                }
                return colored(user, "删除", "了资料：" + content, R.color.adapters_theme_blue);
            case "审批通过":
                if ("无需审批".equals(item.getApproveInfo())) {
                    return colored(user, "上传", "了资料：" + content, R.color.adapters_theme_blue);
                }
                return colored(user, action, chainEntry ? "这条铁三角" : "了资料：" + content, R.color.adapters_green);
            case "审批拒绝":
                return colored(user, action, chainEntry ? "这条铁三角" : "了资料：" + content, R.color.adapters_red);
            case "等待同意":
                return colored(user, "指派", "了" + target + "为" + role, R.color.adapters_theme_blue);
            case "等待审批":
                if ("一级审批".equals(item.getApproveInfo())) {
                    return colored(user, "上传", "了资料：" + content, R.color.adapters_theme_blue);
                }
                if (chainEntry) {
                    return colored("当前铁三角状态为", "等待审批", "", R.color.adapters_orange);
                }
                return colored("资料：" + content, "等待", s(item.getApproveInfo()) + "审批", R.color.adapters_orange);
            case "强分配":
                return colored(user, "强制指派", "了" + target + "为" + role, R.color.adapters_orange);
            case "机会关闭":
                String state = TextUtils.isEmpty(item.getResult()) ? "" : ",状态为" + item.getResult() + "单";
                return colored(user, "关闭", "了商机" + state, R.color.adapters_red);
            default:
                return colored(user, action, content.isEmpty() ? "" : "：" + content, R.color.adapters_theme_blue);
        }
    }

    /**
     * The second line: the refusal reason of refused entries, and for a closed opportunity the
     * reason it was lost or else the amount it was won for; null when there is none.
     */
    private CharSequence reason(SaleChanceHisBean.OpportunityHisBean.HisBean item) {
        String action = s(item.getActionType());
        if ("拒绝".equals(action) || "审批拒绝".equals(action)) {
            if (!TextUtils.isEmpty(item.getReason())) {
                return colored("拒绝原因：", item.getReason(), "", R.color.adapters_red);
            }
        } else if ("机会关闭".equals(action)) {
            if (!TextUtils.isEmpty(item.getReason())) {
                return colored("输单原因：", item.getReason(), "", R.color.adapters_red);
            } else if (!TextUtils.isEmpty(item.getResultMoney())) {
                return colored("赢单金额：", item.getResultMoney() + "万元", "", R.color.adapters_theme_blue);
            }
        }
        return null;
    }

    /**
     * prefix + highlighted + suffix, with only highlighted in the given colour.
     */
    private CharSequence colored(String prefix, String highlighted, String suffix, int colorRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder(prefix);
        int start = builder.length();
        builder.append(highlighted);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), colorRes)),
                start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(suffix);
        return builder;
    }

    private static String s(String value) {
        return value == null ? "" : value;
    }
}
