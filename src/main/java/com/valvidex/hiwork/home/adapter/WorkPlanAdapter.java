/*
 * Binds each work plan to a card with subject, project code, delegators, creator, creation time
 * and planned-versus-spent hours, plus a source badge and a follow toggle. The add-user icon shows
 * only when the adapter's type is non-zero, the plan's source is 0, and the current machine ID is
 * the plan's director, its manager, or a fixed ID string. Add-user and follow taps are sent to the
 * Click callback.
 */
package com.valvidex.hiwork.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.App;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.WorkPlansBean;

import java.util.List;

public class WorkPlanAdapter extends BaseQuickAdapter<WorkPlansBean.WorkPlanInfo, BaseViewHolder> {
    private Click click;
    /**
     * Mode from the constructor; a value of 0 always hides the add-user icon.
     */
    private int mType;

    public WorkPlanAdapter(int layoutResId, List<WorkPlansBean.WorkPlanInfo> data, Click click, int type) {
        super(layoutResId, data);
        this.click = click;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final WorkPlansBean.WorkPlanInfo item) {
        if (mType != 0) {
            // For source-0 plans the director and manager IDs have equals called on them before
            // MACHINE_ID is compared, so both must be non-null.
            if (item.getSource() == 0 && (item.getProjectDirectorID().equals(Constant.MACHINE_ID) || item.getProjectManagerID().equals(Constant.MACHINE_ID) || Constant.MACHINE_ID.equals("031698"))) {
                helper.setGone(R.id.ivAddUser, false);
            } else {
                helper.setGone(R.id.ivAddUser, true);
            }
        } else {
            helper.setGone(R.id.ivAddUser, true);
        }

        // The listener is set even when the icon is hidden; a GONE view receives no taps.
        helper.getView(R.id.ivAddUser).setOnClickListener(v -> {
            click.AddUser(helper.getAdapterPosition(), v);
        });
        helper.setText(R.id.title_Tv, item.getPlanSubject());
        helper.setText(R.id.tv_task_project, item.getProjCode());
        helper.setText(R.id.tv_group, item.getDelegatorsStirng());
        helper.setText(R.id.tv_creator, item.getCreatorName());
        helper.setText(R.id.tvCreateTime, item.getAddedDttm());
        // For example, 8 planned and 3 spent hours shows "计划:8(已耗:3)".
        helper.setText(R.id.tv_plan_time, "计划:" + item.getPlanHours() + "(已耗:" + item.getExpendHours() + ")");
        helper.setText(R.id.tvCreateTime, item.getAddedDttm());

        TextView tvWhere = helper.getView(R.id.tvWhere);

        // Source 0 gets the HiWork label in blue; any other source gets the other label in yellow.
        if (item.getSource() == 0) {
            tvWhere.setText("HiWork");
            tvWhere.setTextColor(getContext().getResources().getColor(R.color.theme_blue));
            tvWhere.setBackground(getContext().getResources().getDrawable(R.drawable.shape_blue_line_corner20));
        } else {
            tvWhere.setText("RedMine");
            tvWhere.setTextColor(getContext().getResources().getColor(R.color.yellow));
            tvWhere.setBackground(getContext().getResources().getDrawable(R.drawable.shape_yellow_line_corner20));
        }
        if (item.getIsFavourite() == 1) {
            helper.setText(R.id.tv_favourite, "已关注");
            helper.setTextColor(R.id.tv_favourite, App.getInstance().getResources().getColor(R.color.tab_text_unselect_gray));
        } else if (item.getIsFavourite() == 0) {
            helper.setText(R.id.tv_favourite, "关注");
            helper.setTextColor(R.id.tv_favourite, App.getInstance().getResources().getColor(R.color.middle_white));

        }
        // The favourite flag is read at tap time: 0 asks to add the favourite, and any other value
        // asks to delete it. A null click skips both calls.
        helper.getView(R.id.tv_favourite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) {
                    if (item.getIsFavourite() == 0) {
                        click.AddFavouriteProjPlan(item.getPlanID(), v, helper.getAdapterPosition());
                    } else {
                        click.DelFavouriteProjPlan(item.getPlanID(), v, helper.getAdapterPosition());
                    }
                }

            }
        });

    }

    public interface Click {
        void AddUser(int position, View v);

        /**
         * The favourite callbacks take the plan ID first and the position last, the reverse of
         * AddUser's position-first order.
         */
        void AddFavouriteProjPlan(int id, View v, int position);

        void DelFavouriteProjPlan(int id, View v, int position);
    }
}
