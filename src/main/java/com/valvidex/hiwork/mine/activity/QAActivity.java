/*
 * Shows the activity_qa layout and nothing more: view and data setup are empty and getBaseEntity
 * returns null.
 */
package com.valvidex.hiwork.mine.activity;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

public class QAActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_qa;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

}
