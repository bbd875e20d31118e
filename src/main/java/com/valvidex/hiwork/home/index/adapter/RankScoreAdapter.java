package com.valvidex.hiwork.home.index.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.home.index.bean.ScroeRankBean;

import java.util.List;

/**
 * 积分排行榜列表（前三名之后）
 * <p>
 * One ranked employee per row: rank, a text avatar, "name(empid)", department and score. The
 * score is shown only while isLook is on, the same switch that shows the three header scores.
 */
public class RankScoreAdapter extends BaseQuickAdapter<ScroeRankBean.WrmodelBean, BaseViewHolder> {

    private boolean isLook = false;

    public RankScoreAdapter(List<ScroeRankBean.WrmodelBean> data) {
        super(R.layout.item_rank_score, data);
    }

    /**
     * Shows or hides the score of every row; the visible rows are redrawn at once.
     */
    public void setIsLook(boolean isLook) {
        this.isLook = isLook;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ScroeRankBean.WrmodelBean item) {
        String name = item.getName() == null ? "" : item.getName();
        helper.setText(R.id.tvRank, String.valueOf(item.getRank()));
        // The avatar is the first character of the name, or "无" for an empty name, as in the
        // header cards.
        helper.setText(R.id.tvRankIcon, name.length() > 0 ? name.substring(0, 1) : "无");
        helper.setText(R.id.tvRankName, name + "(" + item.getEmpid() + ")");
        helper.setText(R.id.tvRankDept, item.getDepartment());
        helper.setText(R.id.tvRankScore, item.getScore());
        // INVISIBLE keeps the row layout from shifting when scores are hidden.
        helper.getView(R.id.tvRankScore).setVisibility(isLook ? View.VISIBLE : View.INVISIBLE);
    }
}
