/*
 * Shows the third annual report page from an AnnualReportBean: how many projects the user joined,
 * the hours they took up, and the project that took the most hours with its hour count. The
 * one-argument constructor stores the bean in the arguments under "reportBean", and initData reads
 * it back from there. The up and down arrows are animated from down_anim.
 */
package com.valvidex.hiwork.home.fragment;

import android.os.Bundle;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment;
import com.valvidex.hiwork.bean.AnnualReportBean;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

public class ThreeNewYearReportFragment extends BaseFragment {


    @BindView(R.id.tvjoinedProjectCount)
    TextView tvjoinedProjectCount;
    @BindView(R.id.tvtakeUpTime)
    TextView tvtakeUpTime;
    @BindView(R.id.tvlongestTakeUpTimeProject)
    TextView tvlongestTakeUpTimeProject;
    @BindView(R.id.tvlongestTakeUpTime)
    TextView tvlongestTakeUpTime;
    @BindView(R.id.ivUpArrow)
    ImageView ivUpArrow;
    @BindView(R.id.ivDownArrow)
    ImageView ivDownArrow;
    private AnnualReportBean mReportBean;

    public ThreeNewYearReportFragment() {
    }

    /**
     * A null bean is stored as it is, and initData then throws when it calls a getter on it.
     */
    public ThreeNewYearReportFragment(AnnualReportBean mReportBean) {
        this.mReportBean = mReportBean;
        Bundle arguments = new Bundle();
        arguments.putSerializable("reportBean", mReportBean);
        setArguments(arguments);
    }

    public static ThreeNewYearReportFragment createNewInstance(AnnualReportBean mReportBean) {
        ThreeNewYearReportFragment threeNewYearReportFragment = new ThreeNewYearReportFragment(mReportBean);
        return threeNewYearReportFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_annual_report_three;
    }

    @Override
    protected void initView() {
        AnimationSet animationSet = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.down_anim);
        ivUpArrow.startAnimation(animationSet);
        ivDownArrow.startAnimation(animationSet);
    }

    @Override
    protected void initData() {
        // Throws if the fragment has no arguments, as happens when it is made through the
        // no-argument constructor alone.
        mReportBean = (AnnualReportBean) getArguments().getSerializable("reportBean");
        tvjoinedProjectCount.setText(mReportBean.getJoinedProjectCount() + "个项目");
        tvtakeUpTime.setText(mReportBean.getTakeUpTime() + "个小时");
        // The project name is shown unchanged with no suffix, unlike the three numeric fields.
        tvlongestTakeUpTimeProject.setText(mReportBean.getLongestTakeUpTimeProject());
        tvlongestTakeUpTime.setText(mReportBean.getLongestTakeUpTime() + "个小时~");

    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }
}
