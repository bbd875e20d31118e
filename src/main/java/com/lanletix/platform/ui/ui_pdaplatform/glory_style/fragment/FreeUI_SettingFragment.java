/*
 * Shows items as a vertical list with dividers and an optional title header. Tapping an item
 * starts the activity named by its skip-class string and passes along its plugin string. setList
 * must be called before the views are set up, because initView reads show and initData reads the
 * item list. ButterKnife binds the views after the superclass builds the root view and releases
 * them in onDestroyView.
 */
package com.lanletix.platform.ui.ui_pdaplatform.glory_style.fragment;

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

    private List<FreeUI_TabIndexGridEntity> fragmentCountEntity;

    /**
     * Searched for the substring "header", so it must not be null when initView runs.
     */
    private String show;

    public static FreeUI_SettingFragment createNewInstance() {
        FreeUI_SettingFragment fragment = new FreeUI_SettingFragment();

        return fragment;
    }

    /**
     * Package-visible so the generated binding class can assign them during ButterKnife.bind.
     */
    RecyclerView rvList;
    LinearLayout llTitle;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding needs the view returned by the superclass, so it follows this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //绑定fragment
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // unbind clears rvList and llTitle, and calling it a second time throws.
        super.onDestroyView();
        //解除绑定
        unbinder.unbind();
    }

    public void setList(List<FreeUI_TabIndexGridEntity> list, String showPlugin) {
        this.fragmentCountEntity = list;
        this.show = showPlugin;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.free_ui_golry_fragment_setting;
    }

    @Override
    protected void initView() {
        // This is a substring match, so a value such as "header,footer" also shows the title.
        if (show.contains("header"))
            llTitle.setVisibility(View.VISIBLE);
        else
            llTitle.setVisibility(View.GONE);

        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void initData() {
        FreeUI_MineAdapter adapter = new FreeUI_MineAdapter(fragmentCountEntity, R.layout.free_ui_glory_adapter_mine_list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // An empty skip class makes the item do nothing; getSkipClass must not be null.
                if (fragmentCountEntity.get(position).getSkipClass().equals(""))
                    return;

                Intent i = new Intent();
                Class c;
                try {
                    // Needs a fully qualified class name. A name that cannot be loaded throws
                    // inside the try, so the tap only prints the stack trace and returns.
                    c = Class.forName(fragmentCountEntity.get(position).getSkipClass());
                    // The target activity receives the item's plugin string under "showPlugin".
                    i.putExtra("showPlugin", fragmentCountEntity.get(position).getShowPlugin());
                    i.setClass(getActivity(), c);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                startActivity(i);

            }
        });
        rvList.setAdapter(adapter);
    }
}
