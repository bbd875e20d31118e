/*
 * Holds one leaderboard page. createNewInstance records the page type, and initData fills a
 * RecyclerView with a fixed list of eight rows through RankListAdapter. The list uses a vertical
 * LinearLayoutManager with nested scrolling turned off.
 */
package com.valvidex.hiwork.home.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment;
import com.valvidex.hiwork.home.adapter.RankListAdapter;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

import java.util.ArrayList;
import java.util.List;

public class RankListFragment extends BaseFragment {
    /**
     * Set directly by createNewInstance; RankListActivity passes 1, 2 or 3 for its three tabs.
     */
    public int mType;
    @BindView(R.id.rcy_rank_list)
    RecyclerView mRcyRankList;
    private int position;

    private RankListAdapter mAdapter;

    public static RankListFragment createNewInstance(int type) {
        RankListFragment fragment=new RankListFragment();
        fragment.mType = type;
        return fragment;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_rank_list;
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        List<String> mList = new ArrayList<>();
        // Eight entries, so the list always shows eight rows.
        for (int i=0;i<8;i++){
            mList.add("");
        }
        mAdapter = new RankListAdapter(getContext(),R.layout.item_rank_list,mList);
        mRcyRankList.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, the list does not take part in a parent's nested scroll.
        mRcyRankList.setNestedScrollingEnabled(false);
        mRcyRankList.setAdapter(mAdapter);
    }




}
