/*
 * Shows a vertical list of entries with an optional header row, and opens the activity an entry
 * names when it is tapped. Callers pass the entries and a show string through setList before the
 * view is built. initView then shows or hides the header based on that string and sets up the
 * RecyclerView, and initData attaches a FreeUI_MineAdapter with a click listener. ButterKnife.bind
 * runs in onCreateView and its Unbinder is released in onDestroyView, and the layouts are picked
 * from the static CURRENT_THEME.
 */
package com.lanletix.platform.ui.ui_pdaplatform.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanletix.platform.ui.ui_pdaplatform.R;
import com.lanletix.platform.ui.ui_pdaplatform.adapter.FreeUI_MineAdapter;
import com.lanletix.platform.ui.ui_pdaplatform.base.FreeUI_BaseFragment;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_TabIndexGridEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StaticMembers;

import java.util.List;

/**
 * 我的设置
 */
public class FreeUI_SettingFragment extends FreeUI_BaseFragment {
    LinearLayout llTitle;
    RecyclerView rvList;
    private List<FreeUI_TabIndexGridEntity> fragmentCountEntity;
    Unbinder unbinder;
    /**
     * Defaults to empty, so without setList the header stays hidden. setList stores its argument
     * as given, and a null there would make the contains call in initView throw, so pass a
     * non-null string.
     */
    private String show = "";

    public FreeUI_SettingFragment() {
        // Required empty public constructor
    }

    public static FreeUI_SettingFragment createNewInstance() {
        return new FreeUI_SettingFragment();
    }

    /**
     * Call this before the view is created, because initView and initData each read these fields
     * once.
     */
    public void setList(List<FreeUI_TabIndexGridEntity> fragmentCountEntity, String show) {
        this.fragmentCountEntity = fragmentCountEntity;
        this.show = show;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // super.onCreateView supplies the view that ButterKnife.bind then attaches to, so binding
        // has to follow it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //绑定
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // unbinder is set in onCreateView, so this relies on onCreateView having run for the same
        // view.
        super.onDestroyView();
        //解绑
        unbinder.unbind();
    }

    @Override
    protected int getLayoutResId() {
        return getResID1();
    }

    /**
     * All three themes resolve to the same layout here; an unmatched theme gives 0.
     */
    private int getResID1() {
        int resId = 0;
        if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_DARK_GOLD) {
            resId = R.layout.free_ui_golry_fragment_setting;
        } else if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_SKY_BLUE) {
            resId = R.layout.free_ui_golry_fragment_setting;
        } else if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_GLORY) {
            resId = R.layout.free_ui_golry_fragment_setting;
        }
        return resId;
    }

    @Override
    protected void initView() {
        // This is a substring match, so "header", "header,list" and "noheader" all show the title
        // row, while "" hides it.
        if (show.contains("header")) {
            llTitle.setVisibility(View.VISIBLE);
        } else {
            llTitle.setVisibility(View.GONE);
        }
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected void initData() {
        FreeUI_MineAdapter mineAdapter = new FreeUI_MineAdapter(fragmentCountEntity, getResID2());
        mineAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // An entry with an empty skip class gets no action, so its tap is ignored.
                if (fragmentCountEntity.get(position).getSkipClass().equals("")) {

                } else {
                    Intent intent = new Intent();
                    //反射
                    try {
                        // An unknown or unloadable name throws here; the trace is printed and the
                        // early return skips startActivity, so the tap does nothing.
                        Class<?> ourClass = Class.forName(fragmentCountEntity.get(position).getSkipClass());
                        // The entry's plugin name reaches the opened activity under the
                        // "showPlugin" extra key, and is an empty string when unset.
                        intent.putExtra("showPlugin", fragmentCountEntity.get(position).getShowPlugin());
                        intent.setClass(getActivity(), ourClass);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    // This sits outside the try, so an exception thrown by startActivity itself is
                    // not caught by the block above.
                    startActivity(intent);
                }
            }
        });
        rvList.setAdapter(mineAdapter);
    }

    /**
     * Picks the row layout for FreeUI_MineAdapter: dark gold and glory share the glory layout, sky
     * blue has its own, and an unmatched theme gives 0.
     */
    private int getResID2() {
        int resId = 0;
        if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_DARK_GOLD) {
            resId = R.layout.free_ui_glory_adapter_mine_list;
        } else if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_SKY_BLUE) {
            resId = R.layout.free_ui_blue_sky_adapter_mine_list;
        } else if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_GLORY) {
            resId = R.layout.free_ui_glory_adapter_mine_list;
        }
        return resId;
    }
}
