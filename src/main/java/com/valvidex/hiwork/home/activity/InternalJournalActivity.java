/*
 * Shows the notices passed in through the intent as a two-column grid with one tile per distinct
 * notice subject, and opens a detail screen that lists every notice under the tapped subject.
 * initView sets up the grid and an adapter with no data. initData then reads the extra, builds the
 * tiles and attaches the click handler. That handler reads both the tile list and the notice list
 * that initData captured.
 */
package com.valvidex.hiwork.home.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.bean.NoticeBean;
import com.valvidex.hiwork.bean.WorkTableBean;
import com.valvidex.hiwork.home.adapter.WorkTableGridAdapter;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InternalJournalActivity extends BaseActivity {
    @BindView(R.id.rvWorkTable)
    RecyclerView rvWorkTable;
    private WorkTableGridAdapter workTableGridAdapter;
    private GridLayoutManager mLayoutManager;
    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_internal_journal;
    }

    @Override
    protected void initView() {
        setTitle("内刊列表");
        setRightGone();
        mLayoutManager = new GridLayoutManager(this, 2);
        rvWorkTable.setLayoutManager(mLayoutManager);
        workTableGridAdapter = new WorkTableGridAdapter(null);
        rvWorkTable.setAdapter(workTableGridAdapter);
        // The error layout shows whenever the adapter holds no items, including when the intent
        // carries no notice list.
        workTableGridAdapter.setEmptyView(R.layout.view_load_error);
    }

    @Override
    protected void initData() {
        // This is null when the sender put no "mList" extra; the loop below then leaves titleList
        // empty, so no tile can be tapped.
        ArrayList<NoticeBean.Notices> mList = (ArrayList<NoticeBean.Notices>) getIntent().getSerializableExtra("mList");


        // one tile per distinct notice subject
        List<WorkTableBean> titleList = new ArrayList<>();
        if (mList != null) {
            for (NoticeBean.Notices leftNotice : mList) {
                // add becomes true when this subject already has a tile, so only the first notice
                // of each subject creates one.
                boolean add=false;
                for (WorkTableBean workTableBean:titleList){
                    if (workTableBean.getTitle().equals(leftNotice.getNoticeSubject())){
                        add=true;
                        break;
                    }
                }
                if (!add){
                    titleList.add(new WorkTableBean(leftNotice.getNoticeSubject(), 1, R.drawable.index_nkbook));
                }
            }
        }

        // Reversing puts the subject first seen last at the top: subjects A, B, A, C give tiles A,
        // B, C, which show as C, B, A.
        Collections.reverse(titleList);

        rvWorkTable.setLayoutManager(mLayoutManager);
        workTableGridAdapter.replaceData(titleList);
        workTableGridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes titleList itself, the same list handed to the adapter, so the
                // tapped tile and the looked-up title match; mList cannot be null here because
                // tiles exist only when it was not.
                String noticeTitle=titleList.get(position).getTitle();
                ArrayList<NoticeBean.Notices> selectList=new ArrayList<>();
                // Every notice with the tapped subject is collected in mList order, so selectList
                // always holds at least one entry.
                for (NoticeBean.Notices leftNotice : mList) {
                    if (noticeTitle.equals(leftNotice.getNoticeSubject())){
                        selectList.add(leftNotice);
                    }
                }
                Intent intent=new Intent(InternalJournalActivity.this,InternalJournalDetailsActivity.class);
                intent.putExtra("selectList",selectList);
                startActivity(intent);
            }
        });
    }
}
