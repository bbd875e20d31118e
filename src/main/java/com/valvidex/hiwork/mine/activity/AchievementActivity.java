/*
 * Shows an achievement wall: initView sets the title and hides the right icon, and initData fills
 * a RecyclerView with fifteen items through AchievementAdapter in a three-column grid. The back
 * icon closes the screen. Fields marked @BindView are filled by the matching view binding before
 * they are used.
 */
package com.valvidex.hiwork.mine.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.mine.adapter.AchievementAdapter;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

import java.util.ArrayList;
import java.util.List;

public class AchievementActivity extends BaseActivity {
    @BindView(R.id.rcy_achievement)
    RecyclerView mRcyAchievement;
    private AchievementAdapter mAdaapter;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;

    protected void initView( ) {
        setTitle("成就墙");
        setRightGone();
    }

    protected void initData( ) {
        // Each item is an empty string, so only the count matters here: fifteen cells.
        List<String> list=new ArrayList<>();
        for (int i = 0; i <15 ; i++) {
            list.add("");
        }
        mAdaapter = new AchievementAdapter(this,list);
        // This linear manager is replaced by the grid manager set at the end of the method; the
        // vertical divider and the animator stay in effect.
        mRcyAchievement.setLayoutManager(new LinearLayoutManager(this));
        mRcyAchievement.setItemAnimator(new DefaultItemAnimator());
        mRcyAchievement.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRcyAchievement.setAdapter(mAdaapter);

        // Three columns put the fifteen items in five rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRcyAchievement.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }



    @Override
    protected int getLayoutResId( ) {
        return R.layout.activity_mine_achievement;
    }


    /**
     * The back icon simply finishes the activity.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
