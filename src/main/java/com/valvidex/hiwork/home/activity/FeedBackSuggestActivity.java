package com.valvidex.hiwork.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
import com.valvidex.hiwork.bean.EventMessageBean;
import com.valvidex.hiwork.mine.fragment.FeedBackSuggestFragment;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 意见反馈: the suggestion lists (SuggestHandler.ashx#GetSuggest, one FeedBackSuggestFragment per
 * tab) and the add button that opens NewSuggestActivity. Opened from MineFragment.
 * FeedBackSuggestActivity_ViewBinding binds mTabLayout (tl_11), mViewPager (view_pager) and routes
 * feed_back_add to onViewClicked.
 */
public class FeedBackSuggestActivity extends BaseActivity {

    /**
     * Request code for NewSuggestActivity; a RESULT_OK (a suggestion was created) reloads the lists.
     */
    public static final int REQUEST_NEW_SUGGEST = 1;

    /**
     * Tab order fixes each page's SearchType: the tab at index i lists with SearchType i.
     */
    private final String[] mTitles = {"全部建议", "我的建议"};

    CommonTabLayout mTabLayout;
    ViewPager mViewPager;

    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feedback_suggest;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.act_feedback_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        for (int i = 0; i < mTitles.length; i++) {
            mFragments.add(FeedBackSuggestFragment.createNewInstance(i));
            mTabEntities.add(new FreeUI_TabEntity(mTitles[i], null, null));
        }
        mViewPager.setAdapter(new SuggestPagerAdapter(getSupportFragmentManager()));
        // Both pages stay alive, so a reload event reaches every list.
        mViewPager.setOffscreenPageLimit(mFragments.size());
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
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }
        });
    }

    /**
     * The add button: a new suggestion, with the subject chooser open (no "data" extra).
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.feed_back_add) {
            startActivityForResult(NewSuggestActivity.class, REQUEST_NEW_SUGGEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_NEW_SUGGEST && resultCode == Activity.RESULT_OK) {
            // Event type 5 makes every FeedBackSuggestFragment reload from page 1.
            EventBus.getDefault().post(new EventMessageBean(5));
        }
    }

    private class SuggestPagerAdapter extends FragmentPagerAdapter {
        SuggestPagerAdapter(FragmentManager fm) {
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
