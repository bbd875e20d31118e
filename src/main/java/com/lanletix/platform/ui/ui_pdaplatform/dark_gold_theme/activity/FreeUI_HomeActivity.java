/*
 * Builds the dark-gold home screen: it fixes the orientation, reads tab descriptions from the
 * launching intent, and turns each one into a bottom tab with its page fragment. initView stores
 * the list and initData walks it, so initData needs initView to have run first. For each entry,
 * initData picks a grid, mine or setting fragment by its type number and decodes icon bytes into
 * drawables. It then hands the tabs and fragments to the tab layout together.
 */
package com.lanletix.platform.ui.ui_pdaplatform.dark_gold_theme.activity;

import android.content.pm.ActivityInfo;

import androidx.fragment.app.Fragment;

import com.lanletix.platform.ui.ui_pdaplatform.R;
import com.lanletix.platform.ui.ui_pdaplatform.base.FreeUI_BaseActivity;
import com.lanletix.platform.ui.ui_pdaplatform.dark_gold_theme.fragment.FreeUI_GridFragment;
import com.lanletix.platform.ui.ui_pdaplatform.dark_gold_theme.fragment.FreeUI_MineFragment;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_TabCountEntity;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_TabEntity;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_TabIndexGridEntity;
import com.lanletix.platform.ui.ui_pdaplatform.glory_style.fragment.FreeUI_SettingFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_PictureUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class FreeUI_HomeActivity extends FreeUI_BaseActivity {

    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;

    /**
     * Tab descriptions from the "home_list" extra; if the extra is absent this stays null and the
     * loop in initData throws.
     */
    private List<FreeUI_TabCountEntity> list;

    /**
     * Filled in step by step in initData; the tab layout pairs the tab at each index with the
     * fragment at the same index.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();


    @Override
    protected int getLayoutResId() {
        return R.layout.free_ui_dark_gold_activity_home;
    }

    @Override
    protected void initView() {
        // A missing extra reads as 0, so portrait is the default; any non-zero value, not just
        // one, selects landscape.
        int screenOrientation = getIntent().getIntExtra("screenOrientation", 0);
        if (screenOrientation == 0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        list = (List<FreeUI_TabCountEntity>) getIntent().getSerializableExtra("home_list");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the resume to the inherited home callback only when one has been set.
        if (freeUI_homeCallback != null)
            freeUI_homeCallback.onResume();
    }

    @Override
    protected void initData() {
        for (FreeUI_TabCountEntity freeUI_tabCountEntity : list) {
            // Type 1 is the grid page, which also receives the entry's row grid count and uses it
            // as the span count of its grid.
            if (freeUI_tabCountEntity.getWhatFragment() == 1) {
                FreeUI_GridFragment freeUI_gridFragment = FreeUI_GridFragment.createNewInstance();
                freeUI_gridFragment.setList(freeUI_tabCountEntity.getTabIndexGridEntityList(),
                        freeUI_tabCountEntity.getShowFragmentPlugin(), freeUI_tabCountEntity.getRowGridCount());
                mFragments.add(freeUI_gridFragment);
            } else if (freeUI_tabCountEntity.getWhatFragment() == 2) {
                FreeUI_MineFragment freeUI_mineFragment = FreeUI_MineFragment.createNewInstance();
                mFragments.add(freeUI_mineFragment);

            } else if (freeUI_tabCountEntity.getWhatFragment() == 3) {
                FreeUI_SettingFragment freeUI_settingFragment = FreeUI_SettingFragment.createNewInstance();
                freeUI_settingFragment.setList(
                        freeUI_tabCountEntity.getTabIndexGridEntityList(), freeUI_tabCountEntity.getShowFragmentPlugin());
                mFragments.add(freeUI_settingFragment);
            }


            // Each grid item's icon is decoded here from its raw bytes and stored on the item, so
            // the item carries a ready drawable for the grid adapter.
            for (FreeUI_TabIndexGridEntity freeUI_tabIndexGridEntity : freeUI_tabCountEntity.getTabIndexGridEntityList()) {
                freeUI_tabIndexGridEntity.setDrawable(FreeApi_PictureUtils
                        .getDrawableFromBytes(freeUI_tabIndexGridEntity.getPicBytes(), this));
            }

            mTabEntities.add(new FreeUI_TabEntity(freeUI_tabCountEntity.getTitle(),
                    FreeApi_PictureUtils.getDrawableFromBytes(freeUI_tabCountEntity.getSelectPicBytes(), this),
                    FreeApi_PictureUtils.getDrawableFromBytes(freeUI_tabCountEntity.getNormalPicBytes(), this)));

        }
        // R.id.content is the container in which the tab layout shows the fragment of the selected
        // tab.
        tabLayout.setTabData(mTabEntities, this, R.id.content, mFragments);
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }
}
