/*
 * Shows the "my reward" list: a RecyclerView driven by MyRewardAdaapter and filled with six empty
 * strings. initData does nothing, so those placeholder rows are all the list ever holds. The
 * factory stores the type on the new instance before it is attached, but the code shown here never
 * reads it.
 */
package com.valvidex.hiwork.mine.fragment;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment;
import com.valvidex.hiwork.mine.adapter.MyRewardAdaapter;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

import java.util.ArrayList;
import java.util.List;

//我的悬赏
public class MyRewardFragment extends BaseFragment {
    public int mType;
    @BindView(R.id.rcy_my_work_chain)
    RecyclerView mRcyMyWorkChain;
    private MyRewardAdaapter mAdaapter;


    public static MyRewardFragment createNewInstance(int type) {
        MyRewardFragment myRewardFragment = new MyRewardFragment();
        myRewardFragment.mType = type;
        return myRewardFragment;

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine_my_work_chain;
    }

    @Override
    protected void initView() {
        mRcyMyWorkChain.setLayoutManager(new LinearLayoutManager(getContext()));
        List<String> list = new ArrayList<>();
        // Six empty entries make the adapter draw six rows. The adapter decides what each row
        // shows.
        for (int i=0;i<6;i++) {
            list.add("");
        }
        mAdaapter = new MyRewardAdaapter(getContext(),list);
        mRcyMyWorkChain.setItemAnimator(new DefaultItemAnimator());
        mRcyMyWorkChain.setAdapter(mAdaapter);
    }

    /**
     * No request is made, so the rows set up in initView stay as they are.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }
}
