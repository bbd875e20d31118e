/*
 * Shows a leaderboard screen with three tabs, one for each entry in titles, and each tab is backed
 * by its own RankListFragment inside a ViewPager. initData builds one fragment and one tab entry
 * per title in the same loop, so tab index i, pager page i and titles[i] always refer to the same
 * board. A tab tap moves the pager, and a swipe updates the tab strip, through two listeners. The
 * back icon closes the activity.
 */
package com.valvidex.hiwork.home.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.home.fragment.RankListFragment;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

import java.util.ArrayList;

public class RankListActivity extends BaseActivity {
    /**
     * Translated: points-earned board, points-spent board, tier board. The array's length sets how
     * many tabs and fragments initData creates, and getPageTitle indexes it by position, so adding
     * a title adds a page.
     */
    private String[] titles = {"积分获取榜", "积分消耗榜", "段位排行榜"};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Filled once in initData and then only read by MyPagerAdapter, which hands out these same
     * instances by position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tabLayout)
    CommonTabLayout mTabRankList;
    @BindView(R.id.vp_rank_list)
    ViewPager mVpRankList;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home_rank_list;
    }

    @Override
    protected void initView() {
        setTitle("排行榜");
        // INVISIBLE, unlike GONE, hides the right icon but keeps its space in the title bar
        // layout.
        ivRight.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData() {
        for (int i = 0; i < titles.length; i++) {
            // Fragment types are 1-based: the first tab gets type 1 and the third gets type 3.
            mFragments.add(RankListFragment.createNewInstance(i + 1));
            // Copy of the loop counter, because the anonymous tab entry below can only read an
            // effectively final local.
            final int index = i;
            mTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return titles[index];
                }

                // Both icon getters return 0, so no icon resource is supplied for either the
                // selected or the unselected state.
                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }

        // The adapter reads mFragments, so it must be set after the loop above has filled that
        // list.
        mVpRankList.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        //绑定ViewPage 和 TabLayout
        mTabRankList.setTabData(mTabEntities);
        mTabRankList.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // A tab tap moves the pager, and the pager's onPageSelected then calls
                // setCurrentTab with the same index.
                mVpRankList.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        mVpRankList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // A swipe updates the tab strip, which is the reverse of the tab listener above.
                mTabRankList.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Pages are served straight from mFragments, so after initData getCount equals titles.length,
     * which is 3.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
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
            return titles[position];
        }

        /**
         * Empty override, so the base class does not remove a fragment when its page moves off
         * screen, and each page stays attached once it is created.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    /**
     * Bound to the back icon; it finishes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
