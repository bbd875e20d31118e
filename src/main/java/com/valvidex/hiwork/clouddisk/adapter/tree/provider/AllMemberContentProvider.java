/*
 * Draws the employee rows of the member tree (view type 2). Each row shows the first letter of the
 * visitor name as an avatar, the ID after a "工 号：" label and the name after "姓名：". Rows whose
 * isAdmin is not "N" are drawn bold in the theme blue and labelled "管理员"; the rest are normal
 * weight in middle black and labelled "可下载". A click is reported through Click only in
 * single-select mode.
 */
package com.valvidex.hiwork.clouddisk.adapter.tree.provider;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.clouddisk.bean.VisitorsBean;
import com.lanletix.platform.ui.ui_pdaplatform.R;

import java.util.ArrayList;
import java.util.List;

public class AllMemberContentProvider extends BaseNodeProvider {

    /**
     * Starts empty and is replaced by the caller's list when one is given; AllMemberAdapter passes
     * the same list to the title provider.
     */
    private List<VisitorsBean.Employees> checkUserList = new ArrayList<>();
    private boolean isMultiple;
    private Click mClick;

    public AllMemberContentProvider(List<VisitorsBean.Employees> checkUserList, boolean isMultiple, Click click) {
        if (checkUserList != null) {
            this.checkUserList = checkUserList;
        }
        this.isMultiple = isMultiple;
        mClick = click;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // Safe only because AllMemberAdapter gives this provider the type-2 rows, which are
        // Employees nodes.
        VisitorsBean.Employees entity = (VisitorsBean.Employees) item;
        // tvName comes from the platform R while the other ids come from the app's R, so the item
        // layout must define ids from both.
        TextView tvUserName = helper.getView(R.id.tvName);
        TextView tvType = helper.getView(com.valvidex.hiwork.R.id.tvType);
        TextView tvCode = helper.getView(com.valvidex.hiwork.R.id.tvCode);

        // The visitor name must not be null; an empty name shows the placeholder "无" instead of a
        // letter.
        if (!entity.getVisitorName().isEmpty()) {
            helper.setText(com.valvidex.hiwork.R.id.tvHead, entity.getVisitorName().substring(0, 1));
        } else {
            helper.setText(com.valvidex.hiwork.R.id.tvHead, "无");
        }
        tvCode.setText("工 号：" + entity.getVisitorId());
        helper.setText(R.id.tvName, "姓名：" + entity.getVisitorName());
        //每一个anable实体对象的model值
        String model = entity.getIsAdmin();
        // Only an exact "N" counts as a non-admin; any other value, such as "n" or "Y", gets admin
        // styling, and a null value throws.
        if (model.equals("N")) {
            tvUserName.setTextColor(context.getResources().getColor(com.valvidex.hiwork.R.color.text_middle_black));
            tvCode.setTextColor(context.getResources().getColor(com.valvidex.hiwork.R.color.text_middle_black));
            tvType.setTextColor(context.getResources().getColor(com.valvidex.hiwork.R.color.text_middle_black));
            tvUserName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));  //普通字体
            tvCode.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));  //普通字体
            tvType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));  //普通字体
            helper.setText(com.valvidex.hiwork.R.id.tvType, "可下载");
        } else {
            tvUserName.setTextColor(context.getResources().getColor(com.valvidex.hiwork.R.color.theme_blue));
            tvCode.setTextColor(context.getResources().getColor(com.valvidex.hiwork.R.color.theme_blue));
            tvType.setTextColor(context.getResources().getColor(com.valvidex.hiwork.R.color.theme_blue));
            tvUserName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));  //加粗
            tvCode.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));  //加粗
            tvType.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));  //加粗
            helper.setText(com.valvidex.hiwork.R.id.tvType, "管理员");
        }
    }


    /**
     * In multi-select mode clicks are ignored here, and a null callback is skipped.
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode item, int position) {

        if (!isMultiple) {
            if (mClick != null) {
                mClick.select((VisitorsBean.Employees) item);
            }
        }

    }

    /**
     * Must stay equal to the 2 that AllMemberAdapter.getItemType returns for Employees.
     */
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return com.valvidex.hiwork.R.layout.item_clouddisk_all_member_content;
    }


    /**
     * Receives the clicked employee in single-select mode.
     */
    public interface Click {
        void select(VisitorsBean.Employees menuItem);

    }
}
