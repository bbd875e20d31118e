/*
 * Inflates the blue-sky mine layout as a plain androidx Fragment, without the base-fragment hooks.
 * setList only stores the entries on the instance.
 */
package com.lanletix.platform.ui.ui_pdaplatform.blue_sky_theme.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lanletix.platform.ui.ui_pdaplatform.R;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_TabIndexGridEntity;

import java.util.List;

public class FreeUI_MineFragment extends Fragment {


    private List<FreeUI_TabIndexGridEntity> fragmentCountEntity;

    public static FreeUI_MineFragment createNewInstance() {
        return new FreeUI_MineFragment();
    }

    public void setList(List<FreeUI_TabIndexGridEntity> list) {
        fragmentCountEntity = list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.free_ui_blue_sky_fragment_mine, container, false);
    }
}
