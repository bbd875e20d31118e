/*
 * Another annual report page, showing the user's travel. As in the sibling report pages, the bean
 * travels in the arguments bundle and initData reads it back. It then picks one of two layouts.
 * With no longest-trip city, a placeholder city and fixed messages are shown and the duration is
 * hidden. Otherwise the city, the trip length in days and the list of cities are shown. initView
 * runs the arrow animation.
 */
package com.valvidex.hiwork.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment;
import com.valvidex.hiwork.bean.AnnualReportBean;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

public class FourNewYearReportFragment extends BaseFragment {
    @BindView(R.id.tvtripLongestCity)
    TextView tvtripLongestCity;
    @BindView(R.id.tvtripLongestTime)
    TextView tvtripLongestTime;
    @BindView(R.id.tvCityTips)
    TextView tvCityTips;
    @BindView(R.id.tvtripCities)
    TextView tvtripCities;
    @BindView(R.id.ivUpArrow)
    ImageView ivUpArrow;
    @BindView(R.id.ivDownArrow)
    ImageView ivDownArrow;

    private AnnualReportBean mReportBean;

    /**
     * The framework needs this no-argument constructor to recreate the fragment. The data then
     * comes only from the restored arguments.
     */
    public FourNewYearReportFragment() {
    }

    /**
     * The bean is stored in the arguments bundle so recreation can restore it.
     */
    public FourNewYearReportFragment(AnnualReportBean mReportBean) {
        this.mReportBean = mReportBean;
        Bundle arguments = new Bundle();
        arguments.putSerializable("reportBean", mReportBean);
        setArguments(arguments);
    }

    public static FourNewYearReportFragment createNewInstance(AnnualReportBean mReportBean) {
        return new FourNewYearReportFragment(mReportBean);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_annual_report_four;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected void initData() {
        // The bean is taken from arguments, not the field, because the field is null after
        // recreation.
        mReportBean = (AnnualReportBean) getArguments().getSerializable("reportBean");
        // TextUtils.isEmpty treats both null and "" as no trip city. Either one selects the
        // placeholder layout.
        if (TextUtils.isEmpty(mReportBean.getTripLongestCity())) {
            tvtripLongestCity.setText("入职地");
            tvtripLongestTime.setVisibility(View.GONE);
            tvCityTips.setText("2020年，你一直坚守在入职地");
            tvtripCities.setText("期待你明年出去走走~");
        } else {
            // Visibility is set explicitly in both branches, so the result does not depend on the
            // view's earlier state.
            tvtripLongestTime.setVisibility(View.VISIBLE);
            tvtripLongestCity.setText(mReportBean.getTripLongestCity());
            tvtripLongestTime.setText(mReportBean.getTripLongestTime()+"天~");
            tvCityTips.setText("2020年，你的足迹遍布了");
            tvtripCities.setText(mReportBean.getTripCities());
        }
    }

    @Override
    protected void initView() {
        Context context = getContext();
        // Both arrows share this one loaded animation, so they move together.
        AnimationSet animationSet = (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.down_anim);
        ivUpArrow.startAnimation(animationSet);
        ivDownArrow.startAnimation(animationSet);
    }
}
