/*
 * Inflates a layout chosen from the static CURRENT_THEME each time the fragment's view is created,
 * and returns that view as inflated, with no binding or data filled in by this class.
 */
package com.lanletix.platform.ui.ui_pdaplatform.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lanletix.platform.ui.ui_pdaplatform.R;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_TabIndexGridEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StaticMembers;

import java.util.List;

/**
 * 我的个人中心
 */
public class FreeUI_MineFragment extends Fragment {
    private List<FreeUI_TabIndexGridEntity> fragmentCountEntity;

    public FreeUI_MineFragment() {
        // Required empty public constructor
    }

    public static FreeUI_MineFragment createNewInstance() {
        return new FreeUI_MineFragment();
    }

    public void setList(List<FreeUI_TabIndexGridEntity> fragmentCountEntity) {
        this.fragmentCountEntity = fragmentCountEntity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getResID(), container, false);
        return view;
    }

    /**
     * Maps CURRENT_THEME to a layout; an unmatched theme leaves resId at 0, which inflate cannot
     * resolve and for which it throws Resources.NotFoundException.
     */
    private int getResID() {
        int resId = 0;
        if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_DARK_GOLD) {
            resId = R.layout.free_ui_dark_gold_fragment_mine;
        } else if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_SKY_BLUE) {
            resId = R.layout.free_ui_blue_sky_fragment_mine;
        } else if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_GLORY) {
            resId = R.layout.free_ui_blue_sky_fragment_mine;
        }
        return resId;
    }
}
