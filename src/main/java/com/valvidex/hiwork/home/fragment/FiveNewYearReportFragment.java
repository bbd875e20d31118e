/*
 * One page of the annual report, showing the user's monthly assessment scores. The report bean is
 * stored in the arguments bundle, so it survives recreation. initData reads it back and writes the
 * highest, lowest and average scores with a points suffix, plus a percentage rate followed by
 * fixed text. initView starts one shared animation on the up and down arrow images.
 */
package com.valvidex.hiwork.home.fragment;

import android.content.Context;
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

public class FiveNewYearReportFragment extends BaseFragment {
    @BindView(R.id.tvhighestMonthAssessScore)
    TextView tvhighestMonthAssessScore;
    @BindView(R.id.tvlowestMonthAssessScore)
    TextView tvlowestMonthAssessScore;
    @BindView(R.id.tvavgMonthAssessScore)
    TextView tvavgMonthAssessScore;
    @BindView(R.id.tvmonthAssessScoreRate)
    TextView tvmonthAssessScoreRate;
    @BindView(R.id.ivUpArrow)
    ImageView ivUpArrow;
    @BindView(R.id.ivDownArrow)
    ImageView ivDownArrow;

    private AnnualReportBean mReportBean;

    /**
     * The framework recreates fragments through this no-argument constructor, so the bean must
     * come from the arguments bundle, not this constructor path.
     */
    public FiveNewYearReportFragment() {
    }

    /**
     * Putting the bean in the arguments bundle lets it be restored after the fragment is
     * recreated. The field alone would be lost.
     */
    public FiveNewYearReportFragment(AnnualReportBean mReportBean) {
        this.mReportBean = mReportBean;
        Bundle arguments = new Bundle();
        arguments.putSerializable("reportBean", mReportBean);
        setArguments(arguments);
    }

    public static FiveNewYearReportFragment createNewInstance(AnnualReportBean mReportBean) {
        return new FiveNewYearReportFragment(mReportBean);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_annual_report_five;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected void initData() {
        // The bean is reread from arguments because after recreation only the no-argument
        // constructor has run, and mReportBean would be null.
        mReportBean = (AnnualReportBean) getArguments().getSerializable("reportBean");
        tvhighestMonthAssessScore.setText(mReportBean.getHighestMonthAssessScore() + "分");
        tvlowestMonthAssessScore.setText(mReportBean.getLowestMonthAssessScore() + "分");
        tvavgMonthAssessScore.setText(mReportBean.getAvgMonthAssessScore() + "分");
        tvmonthAssessScoreRate.setText(mReportBean.getMonthAssessScoreRate() + "%的同事~");
    }

    @Override
    protected void initView() {
        Context context = getContext();
        // The cast assumes down_anim loads as an AnimationSet.
        AnimationSet animationSet = (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.down_anim);
        ivUpArrow.startAnimation(animationSet);
        // Both arrows receive the same animation instance, so they animate in step.
        ivDownArrow.startAnimation(animationSet);
    }
}
