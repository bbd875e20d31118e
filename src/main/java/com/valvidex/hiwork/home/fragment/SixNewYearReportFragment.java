/*
 * Shows the sixth annual report page: three counts from an AnnualReportBean for the sale teams the
 * user joined, won and failed, plus a button that leads to NewYearDanmuActivity. The bean travels
 * in the fragment's arguments under the key "reportBean". It is written by the one-argument
 * constructor and read back in initData, so a fragment recreated through the no-argument
 * constructor still finds it.
 */
package com.valvidex.hiwork.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment;
import com.valvidex.hiwork.bean.AnnualReportBean;
import com.valvidex.hiwork.home.activity.NewYearDanmuActivity;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

public class SixNewYearReportFragment extends BaseFragment {


    @BindView(R.id.tvjoinedSale3Teams)
    TextView tvjoinedSale3Teams;
    @BindView(R.id.tvwinSale3Teams)
    TextView tvwinSale3Teams;
    @BindView(R.id.tvfailedSale3Teams)
    TextView tvfailedSale3Teams;
    @BindView(R.id.btnGoDanMu)
    Button btnGoDanMu;
    @BindView(R.id.ivUpArrow)
    ImageView ivUpArrow;

    /**
     * Set by the constructor, but replaced in initData by the copy read from the arguments, which
     * is the one the views display.
     */
    private AnnualReportBean mReportBean;

    public SixNewYearReportFragment() {
    }

    /**
     * The bean is kept in the arguments and read back from them in initData, so it must be
     * non-null.
     */
    public SixNewYearReportFragment(AnnualReportBean mReportBean) {
        this.mReportBean = mReportBean;
        Bundle arguments = new Bundle();
        arguments.putSerializable("reportBean", mReportBean);
        setArguments(arguments);
    }

    /**
     * Factory that only forwards to the argument-taking constructor.
     */
    public static SixNewYearReportFragment createNewInstance(AnnualReportBean mReportBean) {
        SixNewYearReportFragment sixNewYearReportFragment = new SixNewYearReportFragment(mReportBean);
        return sixNewYearReportFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_annual_report_six;
    }

    @Override
    protected void initView() {
        // down_anim must have a set as its root for this cast. The arrow and the button each run
        // their own copy: one animation object shared by two views leaves the button undrawn.
        AnimationSet animationSet = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.down_anim);
        ivUpArrow.startAnimation(animationSet);
        btnGoDanMu.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.down_anim));
        btnGoDanMu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NewYearDanmuActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        // getArguments() is null for a fragment built with the no-argument constructor and never
        // given arguments, so this line throws in that case.
        mReportBean = (AnnualReportBean) getArguments().getSerializable("reportBean");
        // Each count is shown with a fixed suffix; for example, 3 joined teams reads "3个团".
        tvjoinedSale3Teams.setText(mReportBean.getJoinedSale3Teams() + "个团");
        tvwinSale3Teams.setText(mReportBean.getWonSale3Teams() + "个");
        tvfailedSale3Teams.setText(mReportBean.getFailedSale3Teams() + "个");
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }
}
