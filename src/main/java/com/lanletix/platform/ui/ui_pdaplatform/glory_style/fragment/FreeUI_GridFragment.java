/*
 * Shows a list of grid items in a RecyclerView grid laid out with a configurable number of
 * columns. setList has to be called before the views are set up, because initView reads rowCount
 * for the column count and initData builds the adapter from the stored list.
 */
package com.lanletix.platform.ui.ui_pdaplatform.glory_style.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletix.platform.ui.ui_pdaplatform.R;
import com.lanletix.platform.ui.ui_pdaplatform.adapter.FreeUI_TabIndexGridAdapter;
import com.lanletix.platform.ui.ui_pdaplatform.base.FreeUI_BaseFragment;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_TabIndexGridEntity;

import java.util.List;

import butterknife.BindView;

public class FreeUI_GridFragment extends FreeUI_BaseFragment {

    private List<FreeUI_TabIndexGridEntity> fragmentCountEntity;

    /**
     * Default column count, used when setList is never called.
     */
    private int rowCount = 3;

    public static FreeUI_GridFragment createNewInstance() {
        FreeUI_GridFragment fragment = new FreeUI_GridFragment();

        return fragment;
    }

    /**
     * Filled by ButterKnife from R.id.rv_grid.
     */
    @BindView(R.id.rv_grid)
    RecyclerView rvGrid;

    public void setList(List<FreeUI_TabIndexGridEntity> list, String showPlugin, int rowCount) {
        this.fragmentCountEntity = list;
        this.rowCount = rowCount;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.free_ui_glory_fragment_grid;
    }

    @Override
    protected void initView() {
        // rowCount is the span count, which is the number of columns in a vertical grid: with 4,
        // ten items fill rows of 4, 4 and 2. GridLayoutManager rejects a span count below 1.
        rvGrid.setLayoutManager(new GridLayoutManager(getActivity(), rowCount));

    }

    @Override
    protected void initData() {
        // The adapter takes the stored list together with the layout used for each cell.
        FreeUI_TabIndexGridAdapter gridAdapter = new FreeUI_TabIndexGridAdapter(fragmentCountEntity, R.layout.free_ui_glory_adapter_tab_index_grid);
        rvGrid.setAdapter(gridAdapter);
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }
}
