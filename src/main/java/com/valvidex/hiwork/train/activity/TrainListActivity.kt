/*
 * A screen that supplies only its layout; its view setup and data loading are empty, and it
 * returns no base entity.
 */
package com.valvidex.hiwork.train.activity

import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity

class TrainListActivity : BaseActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_train_list
    override fun initView() {

    }

    override fun initData() {
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? = null
}
