/*
 * Shows a fixed layout with no data of its own and builds its view directly, without the platform
 * base fragment. setList only keeps the given list in a field.
 */
package com.lanletix.platform.ui.ui_pdaplatform.glory_style.fragment;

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

    /**
     * Factory that sets no arguments, so nothing is restored from a Bundle.
     */
    public static FreeUI_MineFragment createNewInstance() {
        FreeUI_MineFragment fragment = new FreeUI_MineFragment();
        return fragment;
    }

    public void setList(List<FreeUI_TabIndexGridEntity> list) {
        this.fragmentCountEntity = list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.free_ui_blue_sky_fragment_mine, container, false);
        return view;
    }
}
