/*
 * Fragment that shows one title string in the text view of the task layout.
 */
package com.valvidex.hiwork.chain.fragment;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

public class TaskFragment extends BaseFragment {
    @BindView(R.id.tv_content)
    TextView mTvContent;
    private View mView;
    String mTitle;

    /**
     * The title is stored straight into the field of the new instance and read later in initView.
     */
    public static TaskFragment getInstance(String title) {
        TaskFragment taskFragment = new TaskFragment();
        taskFragment.mTitle = title;
        return taskFragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        Log.e("2222", "---" + mTitle);
        // Shows mTitle, which stays null when the fragment is created without getInstance.
        mTvContent.setText(mTitle);
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_task;
    }


}
