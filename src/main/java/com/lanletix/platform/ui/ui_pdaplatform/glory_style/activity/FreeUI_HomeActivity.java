/*
 * Builds a bottom-tab home screen from a serialized list of tab descriptions passed in the
 * launching Intent. initView fixes the screen orientation from an int extra and stores the
 * "home_list" extra. initData walks that list once. For each entry it picks a fragment by its
 * kind, decodes the icons of the entry's items and tabs from bytes, and then gives the tab and
 * fragment lists to the tab layout. initData reads the list that initView stores, so it depends on
 * initView having run first.
 */
package com.lanletix.platform.ui.ui_pdaplatform.glory_style.activity;

import android.content.pm.ActivityInfo;

import androidx.fragment.app.Fragment;

import com.lanletix.platform.ui.ui_pdaplatform.R;
import com.lanletix.platform.ui.ui_pdaplatform.base.FreeUI_BaseActivity;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_TabCountEntity;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_TabEntity;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_TabIndexGridEntity;
import com.lanletix.platform.ui.ui_pdaplatform.glory_style.fragment.FreeUI_GridFragment;
import com.lanletix.platform.ui.ui_pdaplatform.glory_style.fragment.FreeUI_MineFragment;
import com.lanletix.platform.ui.ui_pdaplatform.glory_style.fragment.FreeUI_SettingFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_PictureUtils;

import java.util.ArrayList;
import java.util.List;

public class FreeUI_HomeActivity extends FreeUI_BaseActivity {

    /**
     * Package-visible so FreeUI_HomeActivity_ViewBinding can assign it, and null until that
     * binding has run.
     */
    CommonTabLayout tabLayout;

    private List<FreeUI_TabCountEntity> list;

    /**
     * One tab entity is added per list entry, and an entry of kind 1, 2 or 3 also adds one
     * fragment to mFragments.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();


    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.free_ui_glory_activity_home;
    }

    @Override
    protected void initView() {

        // A missing extra reads as 0, so portrait is the default; any other value, for example 1,
        // selects landscape.
        if (this.getIntent().getIntExtra("screenOrientation", 0) == 0)
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // The caller must supply "home_list", because without it list stays null and the loop in
        // initData throws.
        list = (List<FreeUI_TabCountEntity>) this.getIntent().getSerializableExtra("home_list");

    }

    @Override
    protected void initData() {
        // Entries of kinds 1, 2 and 3 each add one fragment, so for those kinds a tab and its
        // fragment sit at the same index in both lists.
        for (FreeUI_TabCountEntity entity : list) {

            //菜单显示Fragment
            if (entity.getWhatFragment() == 1) {
                FreeUI_GridFragment freeUI_gridFragment = FreeUI_GridFragment.createNewInstance();
                // The grid gets the entry's items, plugin string and column count.
                freeUI_gridFragment.setList(entity.getTabIndexGridEntityList(), entity.getShowFragmentPlugin(), entity.getRowGridCount());
                mFragments.add(freeUI_gridFragment);
            }

            //我的Fragment
            else if (entity.getWhatFragment() == 2) {
                FreeUI_MineFragment freeUI_mineFragment = FreeUI_MineFragment.createNewInstance();
                // This kind gets no item list from the entry.
                mFragments.add(freeUI_mineFragment);
            }

            //设置Fragment
            else if (entity.getWhatFragment() == 3) {
                FreeUI_SettingFragment freeUI_settingFragment = FreeUI_SettingFragment.createNewInstance();
                freeUI_settingFragment.setList(entity.getTabIndexGridEntityList(), entity.getShowFragmentPlugin());
                mFragments.add(freeUI_settingFragment);

            }

            //设置图片格式
            for (FreeUI_TabIndexGridEntity tabIndexGridEntity : entity.getTabIndexGridEntityList()) {
                tabIndexGridEntity.setDrawable(FreeApi_PictureUtils.getDrawableFromBytes(tabIndexGridEntity.getPicBytes(), FreeUI_HomeActivity.this));
            }

            // Tab entity arguments are the title, then the selected icon, then the normal icon.
            mTabEntities.add(new FreeUI_TabEntity(entity.getTitle(), FreeApi_PictureUtils.getDrawableFromBytes(entity.getSelectPicBytes(), FreeUI_HomeActivity.this), FreeApi_PictureUtils.getDrawableFromBytes(entity.getNormalPicBytes(), FreeUI_HomeActivity.this)));

        }

        // Runs after the loop so both lists are complete; R.id.content is the container into which
        // the tab layout places each tab's fragment.
        tabLayout.setTabData(mTabEntities, FreeUI_HomeActivity.this, R.id.content, mFragments);

    }

}
