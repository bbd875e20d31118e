/*
 * Shows setting entries as a vertical list with dividers and opens an activity when an entry is
 * tapped. The caller passes the entries and a show string through setList. ButterKnife fills
 * rvList and llTitle in onCreateView through the generated binding. initView then toggles the
 * title bar and sets up the list, and initData attaches FreeUI_MineAdapter with the click handler.
 * The bindings are released again in onDestroyView.
 */
package com.lanletix.platform.ui.ui_pdaplatform.blue_sky_theme.fragment;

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

import java.util.List;

public class FreeUI_SettingFragment extends FreeUI_BaseFragment {


    RecyclerView rvList;
    LinearLayout llTitle;
    Unbinder unbinder;
    private List<FreeUI_TabIndexGridEntity> fragmentCountEntity;

    /**
     * Display flags, checked by substring; this must be non-null by the time initView runs.
     */
    private String show;

    public static FreeUI_SettingFragment createNewInstance() {
        return new FreeUI_SettingFragment();
    }

    public void setList(List<FreeUI_TabIndexGridEntity> list, String show) {
        fragmentCountEntity = list;
        this.show = show;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from the base fragment; bind then assigns rvList and llTitle, which
        // initView and initData depend on.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. A second unbind on the same binding throws
        // IllegalStateException, and unbinder is null if onCreateView never ran.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.free_ui_golry_fragment_setting;
    }

    @Override
    protected void initView() {
        // Any show value containing header shows the title bar, for example "header" or
        // "list_header". A value such as "list" hides the bar, and the bar takes no space.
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
    protected void initData() {
        FreeUI_MineAdapter adapter = new FreeUI_MineAdapter(fragmentCountEntity, R.layout.free_ui_blue_sky_adapter_mine_list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // An empty skipClass marks an entry with no target, so the tap does nothing; a
                // null skipClass throws here instead.
                if (!fragmentCountEntity.get(position).getSkipClass().equals("")) {
                    Intent intent = new Intent();
                    try {
                        // skipClass must be a fully qualified activity class name. If loading
                        // fails, the exception is printed and the click is ignored.
                        Class c = Class.forName(fragmentCountEntity.get(position).getSkipClass());
                        // The entry's showPlugin value reaches the opened activity under the extra
                        // key showPlugin.
                        intent.putExtra("showPlugin", fragmentCountEntity.get(position).getShowPlugin());
                        intent.setClass(getActivity(), c);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    // Only reached when the class loaded, because the catch returns early.
                    startActivity(intent);
                }
            }
        });
        rvList.setAdapter(adapter);
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }
}
