/*
 * Lists the notices that share one subject, received as the "selectList" extra, and opens a web
 * view with the URL and content of a tapped notice. initView reads the extra into selectList and
 * titles the screen after the first notice's subject. initData builds the adapter from that same
 * field, so it must run after initView.
 */
package com.valvidex.hiwork.home.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.bean.NoticeBean;
import com.valvidex.hiwork.home.adapter.InternalJournalDetailsAdapter;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

import java.util.ArrayList;

public class InternalJournalDetailsActivity extends BaseActivity {

    @BindView(R.id.rvWorkTable)
    RecyclerView rvWorkTable;
    private InternalJournalDetailsAdapter mInternalJournalDetailsAdapter;
    private ArrayList<NoticeBean.Notices> selectList;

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
        selectList = (ArrayList<NoticeBean.Notices>) getIntent().getSerializableExtra("selectList");
        // Needs a non-empty list; InternalJournalActivity only sends lists holding at least one
        // notice with the tapped subject.
        setTitle(selectList.get(0).getNoticeSubject());
        setRightGone();
    }

    @Override
    protected void initData() {
        // The adapter and the click handler share selectList, so a row's position maps straight to
        // the notice shown in it.
        mInternalJournalDetailsAdapter = new InternalJournalDetailsAdapter(selectList);
        rvWorkTable.setLayoutManager(new LinearLayoutManager(this));
        rvWorkTable.setAdapter(mInternalJournalDetailsAdapter);

        mInternalJournalDetailsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent=new Intent(InternalJournalDetailsActivity.this, WebViewActivity.class);
                    intent.putExtra("url",selectList.get(position).getNoticeUrl());
                    // The notice content, not its subject, travels under the "title" key.
                    intent.putExtra("title",selectList.get(position).getNoticeContent());
                    startActivity(intent);
            }
        });
    }
}
