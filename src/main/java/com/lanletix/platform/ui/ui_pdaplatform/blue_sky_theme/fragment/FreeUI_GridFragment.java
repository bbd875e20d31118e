/*
 * Shows a list of entries as a grid of cells, using FreeUI_TabIndexGridAdapter with the blue-sky
 * grid item layout. The caller passes the entries and the column count through setList. The
 * base-fragment hooks then apply the count in initView and attach the adapter in initData.
 */
package com.lanletix.platform.ui.ui_pdaplatform.blue_sky_theme.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletix.platform.ui.ui_pdaplatform.R;
import com.lanletix.platform.ui.ui_pdaplatform.adapter.FreeUI_TabIndexGridAdapter;
import com.lanletix.platform.ui.ui_pdaplatform.base.FreeUI_BaseFragment;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_TabIndexGridEntity;

import java.util.List;

public class FreeUI_GridFragment extends FreeUI_BaseFragment {


    RecyclerView rvGrid;
    private List<FreeUI_TabIndexGridEntity> fragmentCountEntity;
    /**
     * Default span count, kept if setList has not set another value by the time initView runs.
     */
    private int rowCount = 3;

    public static FreeUI_GridFragment createNewInstance() {
        return new FreeUI_GridFragment();
    }

    public void setList(List<FreeUI_TabIndexGridEntity> list, String title, int rowCount) {
        fragmentCountEntity = list;
        this.rowCount = rowCount;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.free_ui_blue_sky_fragment_grid;
    }

    @Override
    protected void initView() {
        // rowCount becomes the span count of a vertical grid, so it sets the number of columns:
        // with 3 and seven entries, the rows hold 3, 3 and 1 cells.
        rvGrid.setLayoutManager(new GridLayoutManager(getActivity(), rowCount));
    }

    @Override
    protected void initData() {
        FreeUI_TabIndexGridAdapter mGridAdapter = new FreeUI_TabIndexGridAdapter(fragmentCountEntity, R.layout.free_ui_blue_sky_adapter_tab_index_grid);
        rvGrid.setAdapter(mGridAdapter);
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }
}
