/*
 * Shows grid entries in a RecyclerView laid out as a grid with a column count the caller chooses.
 * The caller hands over the entries and the column count through setList before the view is built.
 * The base class then drives getLayoutResId, initView (which reads rowCount) and initData (which
 * reads the entry list), so values set later do not reach a grid that is already built. Both the
 * fragment layout and the item layout come from the static CURRENT_THEME, matched against three
 * themes.
 */
package com.lanletix.platform.ui.ui_pdaplatform.fragment;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletix.platform.ui.ui_pdaplatform.R;
import com.lanletix.platform.ui.ui_pdaplatform.adapter.FreeUI_TabIndexGridAdapter;
import com.lanletix.platform.ui.ui_pdaplatform.base.FreeUI_BaseFragment;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_TabIndexGridEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StaticMembers;

import java.util.List;

import butterknife.BindView;

/**
 * 九宫格界面
 */
public class FreeUI_GridFragment extends FreeUI_BaseFragment {
    @BindView(R.id.rv_grid)
    RecyclerView rvGrid;
    /**
     * Set only through setList and passed to the adapter as is in initData.
     */
    private List<FreeUI_TabIndexGridEntity> fragmentCountEntity;
    /**
     * Column count for the GridLayoutManager, 3 until setList replaces it. setList stores the
     * value without checks, and GridLayoutManager rejects a span count below 1, so pass a positive
     * number.
     */
    private int rowCount = 3;

    public FreeUI_GridFragment() {
        // Required empty public constructor
    }

    public static FreeUI_GridFragment createNewInstance() {
        return new FreeUI_GridFragment();
    }

    /**
     * Call this before the view is created, because initView and initData each read these fields
     * once.
     */
    public void setList(List<FreeUI_TabIndexGridEntity> fragmentCountEntity, String showPlugin, int rowCount) {
        this.fragmentCountEntity = fragmentCountEntity;
        this.rowCount = rowCount;
    }

    @Override
    protected int getLayoutResId() {
        return getResID1();
    }

    /**
     * Picks the fragment layout for the current theme; if CURRENT_THEME matches none of the three
     * themes, resId stays 0.
     */
    private int getResID1() {
        int resId = 0;
        if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_DARK_GOLD) {
            resId = R.layout.free_ui_dark_gold_fragment_grid;
        } else if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_SKY_BLUE) {
            resId = R.layout.free_ui_blue_sky_fragment_grid;
        } else if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_GLORY) {
            resId = R.layout.free_ui_glory_fragment_grid;
        }
        return resId;
    }

    @Override
    protected void initView() {
        // rowCount is read here, so it must already hold the value from setList; for example, 4
        // gives four cells in each row.
        rvGrid.setLayoutManager(new GridLayoutManager(getActivity(), rowCount));
        rvGrid.setItemAnimator(new DefaultItemAnimator());
        rvGrid.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected void initData() {
        // The item layout comes from getResID2, which checks the same three themes as getResID1.
        FreeUI_TabIndexGridAdapter tabIndexGridAdapter = new FreeUI_TabIndexGridAdapter(fragmentCountEntity, getResID2());
        rvGrid.setAdapter(tabIndexGridAdapter);
    }

    /**
     * Maps the theme to the item layout used by FreeUI_TabIndexGridAdapter; an unmatched theme
     * gives 0.
     */
    private int getResID2() {
        int resId = 0;
        if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_DARK_GOLD) {
            resId = R.layout.free_ui_dark_gold_adapter_tab_index_grid;
        } else if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_SKY_BLUE) {
            resId = R.layout.free_ui_blue_sky_adapter_tab_index_grid;
        } else if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_GLORY) {
            resId = R.layout.free_ui_glory_adapter_tab_index_grid;
        }
        return resId;
    }
}
