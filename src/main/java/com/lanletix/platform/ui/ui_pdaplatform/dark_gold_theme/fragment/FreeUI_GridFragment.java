/*
 * Shows one tab page as a grid of entries. The home activity calls setList before the fragment's
 * view exists, initView builds a grid layout with rowCount spans, and initData attaches an adapter
 * over the stored entries.
 */
package com.lanletix.platform.ui.ui_pdaplatform.dark_gold_theme.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletix.platform.ui.ui_pdaplatform.R;
import com.lanletix.platform.ui.ui_pdaplatform.adapter.FreeUI_TabIndexGridAdapter;
import com.lanletix.platform.ui.ui_pdaplatform.base.FreeUI_BaseFragment;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_TabIndexGridEntity;

import java.util.List;

import butterknife.BindView;

/**
 * 九宫格界面
 */


public class FreeUI_GridFragment extends FreeUI_BaseFragment {
    @BindView(R.id.rv_grid)
    RecyclerView rvGrid;
    private List<FreeUI_TabIndexGridEntity> fragmentCountEntity;


    /**
     * 行数
     */
    private int rowCount = 3;

    public static FreeUI_GridFragment createNewInstance() {
        return new FreeUI_GridFragment();
    }

    /**
     * Must be called before the view is built, because initView reads rowCount only once.
     */
    public void setList(List<FreeUI_TabIndexGridEntity> fragmentCountEntity, String showFragmentPlugin, int rowCount) {
        this.fragmentCountEntity = fragmentCountEntity;
        this.rowCount = rowCount;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.free_ui_dark_gold_fragment_grid;
    }

    @Override
    protected void initView() {
        // rowCount is the span count, which for this default vertical grid is the number of
        // columns: 4 spans with 10 entries gives rows of 4, 4 and 2.
        rvGrid.setLayoutManager(new GridLayoutManager(getActivity(), rowCount));

    }

    @Override
    protected void initData() {

        FreeUI_TabIndexGridAdapter adapter = new FreeUI_TabIndexGridAdapter(fragmentCountEntity, R.layout.free_ui_dark_gold_adapter_tab_index_grid);
        rvGrid.setAdapter(adapter);
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {

        return null;
    }
}
