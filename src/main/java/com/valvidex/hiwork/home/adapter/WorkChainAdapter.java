/*
 * Binds each work chain to a card showing subject, time, city, creator with customer, cooperating
 * departments and creator department. It then sets the card's controls by the chain's state. State
 * 1 shows the follow button and arrow. States 2, 3 and 4 hide them and show a state label. State 0
 * shows approve and reject buttons only when the current machine ID equals the chain's customer ID
 * or a fixed ID string, and a pending label otherwise. Follow and approval taps go to the Click
 * callback with the adapter position read at tap time.
 */
package com.valvidex.hiwork.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.App;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.WorkChainBean;

import java.util.List;

public class WorkChainAdapter extends BaseQuickAdapter<WorkChainBean.WorkChainBeans, BaseViewHolder> {
    private Click click;

    public WorkChainAdapter(int layoutResId, List<WorkChainBean.WorkChainBeans> data, Click click) {
        super(layoutResId, data);
        this.click = click;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkChainBean.WorkChainBeans item) {
        helper.setText(R.id.title_Tv, item.getChainSubject());
        helper.setText(R.id.tv_time, item.getAddedDttm());
        helper.setText(R.id.tv_city, item.getCityName());
        helper.setText(R.id.tv_creator, item.getCreatorName() + "(" + item.getCustomerName() + ")");
        // An empty cooperating-department list shows the not-set text instead of the department
        // names; getCoworkDepts must be non-null.
        helper.setText(R.id.tv_Group, item.getCoworkDepts().size() == 0 ? "暂未设置" : item.getDeptNames());

        helper.setText(R.id.deptName_Btn, item.getCreatorDeptName());
        // States outside 0 to 4 match no case and leave the controls' visibility and state text
        // unchanged.
        switch (item.getState()) {
            case 1:
                helper.setGone(R.id.follow_Btn, false);
                helper.setGone(R.id.ivArrow, false);
                helper.setGone(R.id.llStateArea, true);
                helper.setGone(R.id.llPassArea, true);


                // Only favourite values 1 and 0 are handled; any other value leaves the button's
                // text and colour as they were.
                if (item.getIsFavourite() == 1) {
                    helper.setText(R.id.follow_Btn, "已关注");
                    helper.setTextColor(R.id.follow_Btn, App.getInstance().getResources().getColor(R.color.tab_text_unselect_gray));
                } else if (item.getIsFavourite() == 0) {
                    helper.setText(R.id.follow_Btn, "关注");
                    helper.setTextColor(R.id.follow_Btn, App.getInstance().getResources().getColor(R.color.middle_white));

                }
                // The tap passes the bound item as well as the position, so the callback need not
                // look it up.
                helper.getView(R.id.follow_Btn).setOnClickListener(v -> {
                    click.follow(helper.getAdapterPosition(), item, v);
                });
                break;
            case 2:
                helper.setGone(R.id.follow_Btn, true);
                helper.setGone(R.id.ivArrow, true);
                helper.setGone(R.id.llStateArea, false);
                helper.setGone(R.id.llPassArea, true);
                helper.setText(R.id.tv_state, "已作废");
                break;
            case 3:
                helper.setGone(R.id.follow_Btn, true);
                helper.setGone(R.id.ivArrow, true);
                helper.setGone(R.id.llStateArea, false);
                helper.setGone(R.id.llPassArea, true);
                helper.setText(R.id.tv_state, "已冻结");
                break;
            case 4:
                helper.setGone(R.id.follow_Btn, true);
                helper.setGone(R.id.ivArrow, true);
                helper.setGone(R.id.llStateArea, false);
                helper.setGone(R.id.llPassArea, true);
                helper.setText(R.id.tv_state, "待评分");
                break;
            case 0:
                // equals is called on Constant.MACHINE_ID in the first check, so it must be
                // non-null.
                if (Constant.MACHINE_ID.equals(item.getCustomerID()) || "031698".equals(Constant.MACHINE_ID)) {
                    helper.setGone(R.id.follow_Btn, true);
                    helper.setGone(R.id.ivArrow, true);
                    helper.setGone(R.id.llStateArea, true);
                    helper.setGone(R.id.llPassArea, false);
                    helper.getView(R.id.tvPass).setOnClickListener(v -> {
                        // Approval type 1 comes from tvPass and type 2 from tvNoPass.
                        click.approval(helper.getAdapterPosition(), item, 1);
                    });
                    helper.getView(R.id.tvNoPass).setOnClickListener(v -> {
                        click.approval(helper.getAdapterPosition(), item, 2);
                    });


                } else {
                    helper.setGone(R.id.follow_Btn, true);
                    helper.setGone(R.id.ivArrow, true);
                    helper.setGone(R.id.llStateArea, false);
                    helper.setGone(R.id.llPassArea, true);
                    helper.setText(R.id.tv_state, "申请中");
                }
                break;
        }

    }

    /**
     * approval receives type 1 or 2 only from the pending-state buttons.
     */
    public interface Click {
        void follow(int position, WorkChainBean.WorkChainBeans item, View v);

        void approval(int position, WorkChainBean.WorkChainBeans item, int type);
    }
}
