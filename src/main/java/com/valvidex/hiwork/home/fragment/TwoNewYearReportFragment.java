/*
 * Shows the second annual report page: how long the user has been with the team, the total days
 * and the join date, from an AnnualReportBean kept in the arguments under "reportBean". initData
 * builds the first line as a styled span, chooses its range by whether joinedYears is zero, and
 * cuts the date to its first ten characters.
 */
package com.valvidex.hiwork.home.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment;
import com.valvidex.hiwork.bean.AnnualReportBean;
import com.valvidex.hiwork.utils.StringUtils;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

public class TwoNewYearReportFragment extends BaseFragment {


    @BindView(R.id.tvJoineYear)
    TextView tvJoineYear;
    @BindView(R.id.tvJoineDate)
    TextView tvJoineDate;
    @BindView(R.id.tvJoineTime)
    TextView tvJoineTime;
    @BindView(R.id.ivUpArrow)
    ImageView ivUpArrow;
    @BindView(R.id.ivDownArrow)
    ImageView ivDownArrow;


    private AnnualReportBean mReportBean;

    public TwoNewYearReportFragment() {
    }

    /**
     * Writing the bean into the arguments is what lets initData recover it after the fragment is
     * recreated with the no-argument constructor.
     */
    public TwoNewYearReportFragment(AnnualReportBean mReportBean) {
        this.mReportBean = mReportBean;
        Bundle arguments = new Bundle();
        arguments.putSerializable("reportBean", mReportBean);
        setArguments(arguments);
    }

    public static TwoNewYearReportFragment createNewInstance(AnnualReportBean mReportBean) {
        TwoNewYearReportFragment twoNewYearReportFragment = new TwoNewYearReportFragment(mReportBean);
        return twoNewYearReportFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_annual_report_two;
    }

    @Override
    protected void initView() {
        AnimationSet animationSet = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.down_anim);
        ivUpArrow.startAnimation(animationSet);
        ivDownArrow.startAnimation(animationSet);
    }

    @Override
    protected void initData() {
        mReportBean = (AnnualReportBean) getArguments().getSerializable("reportBean");
        // The text starts with a five-character prefix, so from index 5 on it is whatever
        // StringUtils.getJoinTime returns for the year count.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("我们在一起" + StringUtils.getJoinTime(Integer.valueOf(mReportBean.getJoinedYears())));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.theme_blue));
        // The size 60 is in pixels, since this constructor takes no dip flag.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(60);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // Zero years styles from index 8 to one before the end, and other values from index 7 to
        // three before the end, so the highlighted range depends on the shape of getJoinTime's
        // text in each case; setSpan throws if that text is too short to leave the end after the
        // start.
        if (mReportBean.getJoinedYears() == 0) {
            stringBuilder.setSpan(foregroundColorSpan, 8, stringBuilder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(absoluteSizeSpan, 8, stringBuilder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(styleSpan, 8, stringBuilder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            stringBuilder.setSpan(foregroundColorSpan, 7, stringBuilder.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(absoluteSizeSpan, 7, stringBuilder.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(styleSpan, 7, stringBuilder.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvJoineYear.setText(stringBuilder);
        // Total days get a fixed suffix; for example, 400 becomes "400天了~".
        tvJoineTime.setText(mReportBean.getJoinedAllDays() + "天了~");
        // substring(0, 10) throws StringIndexOutOfBoundsException when the joined date has fewer
        // than ten characters, and a null date throws NullPointerException.
        tvJoineDate.setText(mReportBean.getJoinedDate().substring(0, 10));
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }
}
