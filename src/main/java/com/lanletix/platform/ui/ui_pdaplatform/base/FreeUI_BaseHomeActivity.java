/*
 * Home screen built from a list of tab menu entries. The layout is chosen from CURRENT_THEME: only
 * the three normal themes have a layout, and any other value gives 0, so no content view is set.
 * getBaseEntity returns null, so the base class adds no header or remind view. A subclass calls
 * setHomeActivity with an orientation flag and the menu list. That method creates one fragment for
 * each recognised entry type, rebuilds drawables from the stored image bytes, and hands the tabs
 * and fragments to CommonTabLayout.
 */
package com.lanletix.platform.ui.ui_pdaplatform.base;

import android.content.pm.ActivityInfo;

import androidx.fragment.app.Fragment;

import com.lanletix.platform.ui.ui_pdaplatform.R;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_TabCountEntity;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_TabEntity;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_TabIndexGridEntity;
import com.lanletix.platform.ui.ui_pdaplatform.fragment.FreeUI_GridFragment;
import com.lanletix.platform.ui.ui_pdaplatform.fragment.FreeUI_MineFragment;
import com.lanletix.platform.ui.ui_pdaplatform.fragment.FreeUI_SettingFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_PictureUtils;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StaticMembers;

import java.util.ArrayList;
import java.util.List;

/**
 * function:主页面activity基类
 */
public class FreeUI_BaseHomeActivity extends FreeUI_BaseActivity {

    /**
     * Looked up in initView, which the base onCreate calls after setContentView.
     */
    CommonTabLayout tabLayout;

    /**
     * Tab entries and fragments are added in the same loop pass, so each tab lines up with the
     * fragment created for the same entry.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<FreeUI_TabCountEntity> list;

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutResId() {
        return getResID();
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    private int getResID() {
        if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_DARK_GOLD) {
            return R.layout.free_ui_dark_gold_activity_home;
        } else if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_SKY_BLUE) {
            return R.layout.free_ui_blue_sky_activity_home;
        } else if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_GLORY) {
            return R.layout.free_ui_glory_activity_home;
        } else {
            return 0;
        }
    }

    protected void setHomeActivity(int screenOrientation, List<FreeUI_TabCountEntity> tabIndexEntityList) {
        // 0 requests portrait; any other value requests landscape.
        if (screenOrientation == 0) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        this.list = tabIndexEntityList;
        for (FreeUI_TabCountEntity entity : tabIndexEntityList) {//Fragment加入Activity管理
            // The fragment type comes from getWhatFragment: 1 is a grid, 2 is the mine page, and 3
            // is the settings page. The grid also receives the row count, and the settings page
            // receives the item list and plugin flags.
            if (entity.getWhatFragment() == 1) {
                FreeUI_GridFragment fragment = FreeUI_GridFragment.createNewInstance();
                fragment.setList(entity.getTabIndexGridEntityList(), entity.getShowFragmentPlugin(), entity.getRowGridCount());
                mFragments.add(fragment);
            } else if (entity.getWhatFragment() == 2) {
                mFragments.add(FreeUI_MineFragment.createNewInstance());
            } else if (entity.getWhatFragment() == 3) {
                FreeUI_SettingFragment fragment = FreeUI_SettingFragment.createNewInstance();
                fragment.setList(entity.getTabIndexGridEntityList(), entity.getShowFragmentPlugin());
                mFragments.add(fragment);
            }

            // Rebuilds each grid item's drawable from the bytes that
            // FreeUI_BaseActivity.getBytesList stored.
            for (FreeUI_TabIndexGridEntity entity1 : entity.getTabIndexGridEntityList()) {
                entity1.setDrawable(FreeApi_PictureUtils.getDrawableFromBytes(entity1.getPicBytes(), this));
            }
            // FreeUI_TabEntity receives the title, then the selected icon, then the normal icon,
            // each decoded from the stored bytes.
            mTabEntities.add(new FreeUI_TabEntity(entity.getTitle(), FreeApi_PictureUtils.getDrawableFromBytes(entity.getSelectPicBytes(), this), FreeApi_PictureUtils.getDrawableFromBytes(entity.getNormalPicBytes(), this)));
        }
        // The tab layout switches among mFragments inside the container with id R.id.content.
        tabLayout.setTabData(mTabEntities, this, R.id.content, mFragments);
    }

    @Override
    protected void initView() {
        tabLayout = (CommonTabLayout) findViewById(R.id.tabLayout);
    }


}
