/*
 * Shows one sales opportunity from a weekly report in a popup: the constructor inflates the
 * layout, caches its views and sets size, focus, animation and background once, and setData copies
 * one item's fields into those cached views. Because the views are kept, one instance can be
 * refilled with setData for another item; call it before showing, or the text views keep whatever
 * the layout gives them.
 */
package com.valvidex.hiwork.oa.weekreport.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.oa.weekreport.bean.SaleWeekReportBean;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StaticMembers;

public class SaleWeekReportPop extends PopupWindow {

    private TextView tvName;
    private TextView tvCustomer;
    private TextView tvChance;
    private TextView tvNewStatus;
    private TextView tvNextPlan;
    private TextView tvPlanHour;
    private ImageView ivClose;

    public SaleWeekReportPop(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_sale_report_detail, null);
        tvName = view.findViewById(com.lanletix.platform.ui.ui_pdaplatform.R.id.tvName);
        tvCustomer = view.findViewById(R.id.tvCustomer);
        tvChance = view.findViewById(R.id.tvChance);
        tvNewStatus = view.findViewById(R.id.tvNewStatus);
        tvNextPlan = view.findViewById(R.id.tvNextPlan);
        tvPlanHour = view.findViewById(R.id.tvPlanHour);
        ivClose = view.findViewById(R.id.ivClose);
        // The close icon dismisses from inside; setFocusable and setOutsideTouchable below also
        // let back or an outside tap close it.
        ivClose.setOnClickListener(v -> dismiss());
        setContentView(view);
        // Size comes from the shared screen fields: a 1080 by 1920 screen gives an 880 by 960
        // popup.
        setWidth(FreeApi_StaticMembers.SCREEN_WIDTH - 200);
        setHeight(FreeApi_StaticMembers.SCREEN_HEIGHT / 2);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopupWindowBottomAnimation);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    public void setData(SaleWeekReportBean.OpportunitiesBean item) {
        tvName.setText(item.getEname());
        tvCustomer.setText(item.getCustomer());
        tvChance.setText(item.getOpportunity());
        tvNewStatus.setText(item.getSummary());
        tvNextPlan.setText(item.getPlan());
        // The hour sum gets an H suffix through string concatenation, so 12 shows as 12H.
        tvPlanHour.setText(item.getPlantimeSum() + "H");
    }
}
