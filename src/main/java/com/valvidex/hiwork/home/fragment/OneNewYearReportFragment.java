/*
 * Shows the opening page of the annual report: it starts the down-arrow animation and greets the
 * signed-in employee by name, taken from the shared Constant.USERINFOBEAN2; it keeps no report
 * data of its own.
 */
package com.valvidex.hiwork.home.fragment;

import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment;
import com.valvidex.hiwork.base.Constant;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

public class OneNewYearReportFragment extends BaseFragment {

    /**
     * This id comes from the platform UI library's resource class, not the app's, so the layout
     * must use the library's tvName id.
     */
    @BindView(com.lanletix.platform.ui.ui_pdaplatform.R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivDownArrow)
    ImageView ivDownArrow;
    public static OneNewYearReportFragment createNewInstance() {
        OneNewYearReportFragment oneNewYearReportFragment = new OneNewYearReportFragment();
        return oneNewYearReportFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_annual_report_one;
    }

    @Override
    protected void initView() {
        AnimationSet animationSet = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.down_anim);
        ivDownArrow.startAnimation(animationSet);
        // USERINFOBEAN2 and its employee info must be set before this view is built, or this line
        // throws NullPointerException; the suffix is appended directly after the name.
        tvName.setText(Constant.USERINFOBEAN2.getEmployeeInfo().getEmpLoyeeName()+"亲启");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }
}
