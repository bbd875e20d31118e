/*
 * Picker screen whose title is chosen from type and which closes when the back icon is tapped. The
 * right-hand icon is made invisible, so it keeps its layout space.
 */
package com.valvidex.hiwork.saleTriangle.activity

import android.view.View
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.saleTriangle.bean.ValueScoreBean
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import kotlinx.android.synthetic.main.activity_select_value_score.*

class SelectValueScoreActivity : BaseActivity(), View.OnClickListener {

    /*  0：签单金额
        1：行业评定
        2：竞争对手
        3：额外分*/
    private var type = -1
    private var mData: ValueScoreBean.DataObjectBean? = null

    override fun getBaseEntity(): FreeUI_AddViewEntity? = null

    override fun getLayoutResId(): Int = R.layout.activity_select_value_score
    override fun initView() {}

    override fun initData() {
        iv_right.visibility = View.INVISIBLE
        iv_back.setOnClickListener(this)
        // Only values 0 to 3 set a title. Any other value, including the starting -1, leaves the
        // layout's title text unchanged.
        when (type) {
            0 -> tv_title.text = "选择签单金额"
            1 -> tv_title.text = "选择行业评定"
            2 -> tv_title.text = "选择竞争对手"
            3 -> tv_title.text = "选择额外分"
        }
    }
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_back -> finish()
        }
    }

}
