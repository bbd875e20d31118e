/*
 * Hosts a two-page ranking pager whose tab strip and pages follow each other through listeners in
 * both directions, plus a period switch and a score switch. initView finds the views and paints
 * the period buttons. initData then builds or recovers the two fragments, attaches the adapter and
 * wires the listeners. The activity keeps isMonth and isLook, and it pushes each real change to
 * every page whose view exists. A page without a view gets no call.
 */
package com.valvidex.hiwork.home.index.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_TabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.home.index.fragment.ScoreRankFragment;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

import java.util.ArrayList;

/**
 * 工分排行榜 (home tab "tv_rank_list", shown to admins). Two ScoreRankFragment pages: the top of
 * the ranking (type 0) and the bottom (type 1). The period switch chooses the month ranking
 * (:8085/performance/rankingList, MonthRankBean top10 / lowest10, loaded by each page on start) or
 * the week ranking (getTopTenScore / getLastTenScore, ScroeRankBean, loaded on first use). Scores
 * start hidden; the eye switch shows or hides them on both pages.
 */
public class WorkScoreRankActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The number of titles fixes the page count. initData makes one fragment and one tab per title
     * and passes the index to createNewInstance, so index 0 is the top page and index 1 the bottom
     * page.
     */
    private final String[] mTitles = {"前十名", "后十名"};

    private CommonTabLayout mTabLayout;
    private ViewPager mViewPager;
    private TextView mTvMonth;
    private TextView mTvWeek;
    private TextView mTvShowScore;
    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private final ArrayList<ScoreRankFragment> mFragments = new ArrayList<>();
    /**
     * Starts true because the pages load the month ranking on start; showPeriod reads this flag to
     * mark the buttons.
     */
    private boolean isMonth = true;
    /**
     * Only drives the button label here; each page keeps its own flag, which setIsLook flips.
     */
    private boolean isLook = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_score_rank;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return new FreeUI_AddViewEntity("header", (LinearLayout) findViewById(R.id.llScoreRankMain));
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.act_score_rank_title));
        mTabLayout = findViewById(R.id.tlScoreRank);
        mViewPager = findViewById(R.id.vpScoreRank);
        mTvMonth = findViewById(R.id.tvMonthRank);
        mTvWeek = findViewById(R.id.tvWeekRank);
        mTvShowScore = findViewById(R.id.tvShowScore);
        mTvMonth.setOnClickListener(this);
        mTvWeek.setOnClickListener(this);
        mTvShowScore.setOnClickListener(this);
        // Paints the month button as selected before any tap, since isMonth starts true.
        showPeriod();
    }

    @Override
    protected void initData() {
        for (int i = 0; i < mTitles.length; i++) {
            // FragmentPagerAdapter tags its pages "android:switcher:<pagerId>:<position>" and
            // reuses tagged fragments after recreation without calling getItem again. Taking those
            // instances keeps mFragments pointing at the pages actually shown. mViewPager must
            // already be found in initView for its id to be read here.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + mViewPager.getId() + ":" + i);
            mFragments.add(restored instanceof ScoreRankFragment ? (ScoreRankFragment) restored : ScoreRankFragment.createNewInstance(i));
            mTabEntities.add(new FreeUI_TabEntity(mTitles[i], null, null));
        }
        // Set only after the loop, because getCount and getItem read mFragments.
        mViewPager.setAdapter(new RankPagerAdapter(getSupportFragmentManager()));
        // Both pages stay alive, so the period and score switches always reach both.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        // Takes the finished entry list; the tabs have titles but no icons.
        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The pager-to-tab direction, so a swipe moves the tab just as a tab tap moves the pager.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvMonthRank) {
            // A tap on the period already active returns early, so the pages are not asked to
            // switch to the same period.
            if (isMonth) return;
            isMonth = true;
            showPeriod();
            for (ScoreRankFragment fragment : mFragments) {
                // A page whose view is gone is skipped and does not learn of this switch.
                if (fragment.getView() != null) fragment.showMonthMessage();
            }
        } else if (id == R.id.tvWeekRank) {
            if (!isMonth) return;
            isMonth = false;
            showPeriod();
            for (ScoreRankFragment fragment : mFragments) {
                if (fragment.getView() != null) fragment.showWeekMessage();
            }
        } else if (id == R.id.tvShowScore) {
            // Flipped before the loop so the label below shows the new state; for example, false
            // becomes true and the label becomes the hide text.
            isLook = !isLook;
            // setIsLook flips each page's own state, so every page must get every toggle.
            for (ScoreRankFragment fragment : mFragments) {
                if (fragment.getView() != null) fragment.setIsLook();
            }
            mTvShowScore.setText(isLook ? R.string.act_score_rank_hide : R.string.act_score_rank_show);
        }
    }

    /**
     * The two buttons always get opposite states: with isMonth true, month is selected and blue
     * while week is gray, and the reverse with false.
     */
    private void showPeriod() {
        mTvMonth.setSelected(isMonth);
        mTvWeek.setSelected(!isMonth);
        mTvMonth.setTextColor(getResources().getColor(isMonth ? R.color.theme_blue : R.color.text_gray));
        mTvWeek.setTextColor(getResources().getColor(isMonth ? R.color.text_gray : R.color.theme_blue));
    }

    /**
     * Serves the prebuilt fragments instead of creating them, so a position, its fragment and its
     * title in mTitles share one index.
     */
    private class RankPagerAdapter extends FragmentPagerAdapter {
        RankPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }
}
