/*
 * Shows the app version and reacts to two rows. One row opens NewSuggestActivity with the int 0
 * under "data"; the other starts a version check through the base class.
 */
package com.valvidex.hiwork.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.home.activity.NewSuggestActivity;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_Utils;

public class SetActivity extends BaseActivity {

    @BindView(R.id.tvVersion)
    TextView tvVersion;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mine_set;
    }

    @Override
    protected void initView() {
        setRightGone();
        setTitle("");
        // The label is "Version:" followed directly by the version name, with no space.
        tvVersion.setText("Version:" + FreeApi_Utils.getVerName());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }


    @OnClick({R.id.lyt_function_info, R.id.lyt_check_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lyt_function_info:
                Bundle bundle1 = new Bundle();
                // NewSuggestActivity receives 0 under "data"; what that value selects is decided
                // in that activity.
                bundle1.putInt("data", 0);
                startActivity(NewSuggestActivity.class, bundle1);
                break;
            case R.id.lyt_check_update:
                checkUpDate(true);
                break;
        }
    }
}
