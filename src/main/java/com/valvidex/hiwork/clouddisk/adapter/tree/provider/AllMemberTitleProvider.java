/*
 * Draws the top-level rows of the member tree (view type 1). A row whose visitor type is
 * "department" shows a department icon and an expand arrow and hides the ID and type. Any other
 * row shows a letter avatar, the ID, the prefixed name and the type label. Both kinds then get
 * admin or non-admin styling from isAdmin, as in the content provider. Clicking a department
 * expands or collapses it and passes EXPAND_COLLAPSE_PAYLOAD, which returns to the payload convert
 * and animates only the arrow. Clicks on other rows go to the Click callback.
 */
package com.valvidex.hiwork.clouddisk.adapter.tree.provider;

import android.graphics.Typeface;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.clouddisk.adapter.tree.AllMemberAdapter;
import com.valvidex.hiwork.clouddisk.bean.VisitorsBean;

import java.util.ArrayList;
import java.util.List;

public class AllMemberTitleProvider extends BaseNodeProvider {

    private List<VisitorsBean.Employees> checkUserList = new ArrayList<>();
    private boolean isMultiple;
    private Click mClick;

    public AllMemberTitleProvider(List<VisitorsBean.Employees> checkUserList, boolean isMultiple, Click click) {
        if (checkUserList != null) {
            this.checkUserList = checkUserList;
        }
        this.isMultiple = isMultiple;
        mClick = click;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {

        // Safe only because AllMemberAdapter gives this provider the type-1 rows, which are
        // VisitorsBean nodes.
        VisitorsBean entity = (VisitorsBean) item;
        FrameLayout flyHead = helper.getView(R.id.flyHead);
        ImageView ivDepHead = helper.getView(R.id.ivDepHead);
        TextView tvUserName = helper.getView(com.lanletix.platform.ui.ui_pdaplatform.R.id.tvName);
        TextView tvType = helper.getView(R.id.tvType);
        TextView tvCode = helper.getView(R.id.tvCode);
        ImageView ivArrow = helper.getView(R.id.ivArrow);
        // The type must be non-null and match "department" exactly; every other value is drawn as
        // a person row.
        if (entity.getVisitorType().equals("department")) {
            ivDepHead.setVisibility(View.VISIBLE);
            flyHead.setVisibility(View.GONE);
            tvCode.setVisibility(View.GONE);
            tvType.setVisibility(View.GONE);
            ivArrow.setVisibility(View.VISIBLE);
            // Department rows show the bare name without the "姓名：" prefix used for people.
            helper.setText(com.lanletix.platform.ui.ui_pdaplatform.R.id.tvName, entity.getVisitorName());
        } else {
            tvCode.setVisibility(View.VISIBLE);
            tvCode.setText("工 号：" + entity.getVisitorId());
            ivDepHead.setVisibility(View.GONE);
            flyHead.setVisibility(View.VISIBLE);
            tvType.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.GONE);

            // An empty name shows the placeholder "无"; a null name would throw.
            if (!entity.getVisitorName().isEmpty()) {
                helper.setText(R.id.tvHead, entity.getVisitorName().substring(0, 1));
            } else {
                helper.setText(R.id.tvHead, "无");
            }
            helper.setText(com.lanletix.platform.ui.ui_pdaplatform.R.id.tvName, "姓名：" + entity.getVisitorName());
        }


        // Styling is applied to department rows too, even though their ID and type views are
        // hidden.
        String model = entity.getIsAdmin();
        if (model.equals("N")) {
            tvUserName.setTextColor(context.getResources().getColor(R.color.text_middle_black));
            tvCode.setTextColor(context.getResources().getColor(R.color.text_middle_black));
            tvType.setTextColor(context.getResources().getColor(R.color.text_middle_black));
            tvUserName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));  //普通字体
            tvCode.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));  //普通字体
            tvType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));  //普通字体
            helper.setText(R.id.tvType, "可下载");
        } else {
            tvUserName.setTextColor(context.getResources().getColor(R.color.theme_blue));
            tvCode.setTextColor(context.getResources().getColor(R.color.theme_blue));
            tvType.setTextColor(context.getResources().getColor(R.color.theme_blue));
            tvUserName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));  //加粗
            tvCode.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));  //加粗
            tvType.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));  //加粗
            helper.setText(R.id.tvType, "管理员");
        }
        // Sets the rotation without animation so a recycled row shows the right arrow angle for
        // this node at once.
        setArrowSpin(helper, item, false);
    }

    /**
     * An expanded node turns the arrow to 0°, a collapsed one to 180°; with isAnimate the turn
     * takes 200 ms and slows toward the end, and otherwise it jumps. For example, expanding a
     * collapsed department moves the arrow from 180° to 0°.
     */
    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        VisitorsBean entity = (VisitorsBean) data;
        ImageView arrow = helper.getView(R.id.ivArrow);
        if (entity.isExpanded()) {
            if (isAnimate) {
                ViewCompat.animate(arrow).setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(0f)
                        .start();
            } else {
                arrow.setRotation(0f);
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(arrow).setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(180f)
                        .start();
            } else {
                arrow.setRotation(180f);
            }
        }
    }

    /**
     * Partial rebind: only the expand/collapse payload is handled, so text and styling stay as
     * they were and any other payload changes nothing.
     */
    @Override
    public void convert(BaseViewHolder helper, BaseNode item, List<?> payloads) {

        for (Object payload : payloads) {
            // The payload arrives boxed, so it is checked as an Integer before being compared with
            // 110.
            if (payload instanceof Integer && (int) payload == AllMemberAdapter.EXPAND_COLLAPSE_PAYLOAD) {
                setArrowSpin(helper, item, true);
            }
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode item, int position) {

        VisitorsBean entity = (VisitorsBean) item;
        if (entity.getVisitorType().equals("department")) {
            // Expands or collapses with animation and notification, and the payload is delivered
            // to this row's partial rebind so the arrow rotates.
            getAdapter().expandOrCollapse(position, true, true, AllMemberAdapter.EXPAND_COLLAPSE_PAYLOAD);
        } else {
            // Non-department rows go to the callback in both single- and multi-select mode; a null
            // callback is skipped.
            if (mClick != null) {
                mClick.click(entity);
            }
        }

    }

    /**
     * Must stay equal to the 1 that AllMemberAdapter.getItemType returns for VisitorsBean.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_clouddisk_all_member_title;
    }


    /**
     * Receives a clicked non-department row.
     */
    public interface Click {
        void click(VisitorsBean menuItem);

    }
}
