/*
 * Builds the order screen as a tab strip over a swipeable pager of five order lists. initView only
 * looks up the two widgets; initData then fills the fragment list and the tab entities, attaches
 * the pager adapter and links tabs and pager. The fragment list and the title array are shared by
 * position: the adapter, the tabs and the page titles all index them the same way, so the two must
 * be kept in the same order and length.
 */
package com.valvidex.hiwork.mine.activity;

import android.widget.LinearLayout;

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
import com.valvidex.hiwork.mine.fragment.MyAllOrderFragment;
import com.valvidex.hiwork.mine.fragment.MyCancelOrderFragment;
import com.valvidex.hiwork.mine.fragment.MyCompleteOrderFragment;
import com.valvidex.hiwork.mine.fragment.MyPlaceOrderFragment;
import com.valvidex.hiwork.mine.fragment.MySendOrderFragment;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

import java.util.ArrayList;

/**
 * 我的订单: the shop bills (OnlineStoreHandler.ashx#GetMyBills) in one tab per bill state. Opened
 * from ShopActivity (title right) and after placing an order (ShopOrderActivity). Each page is the
 * order fragment of that state; the State values are the ones MyOrderAdapter labels:
 * 0 已下单, 1 已发货, 2 已完成, 3 已取消, and 4 for all bills.
 */
public class MyOrderActivity extends BaseActivity {

    /**
     * Tab order; entry p labels the fragment added p-th in initData, and getPageTitle reads it by
     * pager position.
     */
    private final String[] mTitles = {"全部", "已下单", "已发货", "已完成", "已取消"};

    private CommonTabLayout mTabLayout;
    private ViewPager mViewPager;
    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * The adapter hands out these exact instances; getCount is this list's size, so adding a page
     * means adding a title too.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mine_my_order;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return new FreeUI_AddViewEntity("header", (LinearLayout) findViewById(R.id.llMyOrderMain));
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.act_my_order_title));
        mTabLayout = findViewById(R.id.tlMyOrder);
        mViewPager = findViewById(R.id.vpMyOrder);
    }

    @Override
    protected void initData() {
        // The add order is the tab order: tab 0 shows all bills, then tab p (1 to 4) shows state
        // p-1, e.g. tab 2 "已发货" is state 1.
        mFragments.add(MyAllOrderFragment.createNewInstance(4));
        mFragments.add(MyPlaceOrderFragment.createNewInstance(0));
        mFragments.add(MySendOrderFragment.createNewInstance(1));
        mFragments.add(MyCompleteOrderFragment.createNewInstance(2));
        mFragments.add(MyCancelOrderFragment.createNewInstance(3));
        for (String title : mTitles) {
            mTabEntities.add(new FreeUI_TabEntity(title, null, null));
        }
        mViewPager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
        // All pages stay alive: cancelling or confirming on one page posts the events that make
        // the other pages reload.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mTabLayout.setTabData(mTabEntities);
        // The two listeners mirror each other: a tap moves the pager, and a swipe moves the tab
        // indicator.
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

    private class OrderPagerAdapter extends FragmentPagerAdapter {
        OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment; the FragmentPagerAdapter base class calls this only
            // when it has no fragment for that position yet.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Both arrays hold five entries, so every position the pager asks for is in range.
            return mTitles[position];
        }
    }
}
