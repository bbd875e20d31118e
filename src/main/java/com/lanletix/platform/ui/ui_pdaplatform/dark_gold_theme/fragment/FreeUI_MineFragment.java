/*
 * Shows the dark-gold mine tab page by inflating a fixed layout. It extends the androidx Fragment
 * directly instead of the base fragment, so it has no initView or initData steps.
 */
package com.lanletix.platform.ui.ui_pdaplatform.dark_gold_theme.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanletix.platform.ui.ui_pdaplatform.R;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_TabIndexGridEntity;

import java.util.List;

/**
 * 我的界面
 */


public class FreeUI_MineFragment extends Fragment {


    private List<FreeUI_TabIndexGridEntity> fragmentCountEntity;

    public static FreeUI_MineFragment createNewInstance() {
        return new FreeUI_MineFragment();
    }

    public void setList(List<FreeUI_TabIndexGridEntity> fragmentCountEntity) {
        this.fragmentCountEntity = fragmentCountEntity;

    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.free_ui_dark_gold_fragment_mine, container, false);
    }

}
