/*
 * Shows the scores other people gave the current user, plus a summary of the final scorer, all
 * taken from a ProjectScoreBean passed in the launching intent under "data". initData reads the
 * bean, binds its scoreByList to a vertical, divided RecyclerView through MyProjectCommentAdapter,
 * then fills the header views from lastScore. initView sets the title and wires the back icon.
 * When the extra is missing, a toast is shown and initData returns, leaving both list and header
 * unfilled.
 */
package com.valvidex.hiwork.saleTriangle.activity

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.saleTriangle.adapter.MyProjectCommentAdapter
import com.valvidex.hiwork.saleTriangle.bean.ProjectScoreBean
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity

/**
 * 商机评价列表
 */
class MyProjectCommentActivity : BaseActivity(), View.OnClickListener {


    /**
     * Set once in initData; every later access uses !!, relying on the early return when the
     * intent carries no bean.
     */
    private var mBody: ProjectScoreBean? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_myproject_comment
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    override fun initData() {
        mBody = intent.getSerializableExtra("data") as ProjectScoreBean?
        if (mBody == null) {
            showToast("数据异常!", false)
            return
        }
        val scoreBy = mBody!!.scoreByList
        val adapter =
            MyProjectCommentAdapter(scoreBy)

        findViewById<RecyclerView>(R.id.rcy_score).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcy_score).addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        findViewById<RecyclerView>(R.id.rcy_score).adapter = adapter

        /*填充最终评价人*/
        val last_score = mBody!!.lastScore!!
        // The head view shows only the first character of the name, e.g. "张三" gives "张"; an empty
        // name shows "无" instead.
        if (last_score.lastScoreByName!!.isNotEmpty()) {
            findViewById<TextView>(R.id.tvHead).text = last_score.lastScoreByName!!.subSequence(0, 1)
        } else {
            findViewById<TextView>(R.id.tvHead).text = "无"
        }
        findViewById<TextView>(R.id.tv_name).text = last_score.lastScoreByName!!
        // TextUtils.isEmpty is true for both null and "", so either falls back to the generic
        // "最终评价人" label.
        if (TextUtils.isEmpty(last_score.roleName)) {
            findViewById<TextView>(R.id.tv_role).text = "最终评价人"
        } else {
            findViewById<TextView>(R.id.tv_role).text = last_score.roleName
        }
        // scoreFlag switches all three fields together: numeric scores get a "分" suffix
        // (technicality 8 becomes "8分"), otherwise each reads "未评价".
        if (last_score.scoreFlag!!) {
            findViewById<TextView>(R.id.tv_technicality).text = last_score.technicality!!.toString() + "分"
            findViewById<TextView>(R.id.tv_initiative).text = last_score.initiative!!.toString() + "分"
            findViewById<TextView>(R.id.tv_punctuality).text = last_score.punctuality!!.toString() + "分"
        } else {
            findViewById<TextView>(R.id.tv_technicality).text = "未评价"
            findViewById<TextView>(R.id.tv_initiative).text = "未评价"
            findViewById<TextView>(R.id.tv_punctuality).text = "未评价"
        }
    }


    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "对我的评价"
        // INVISIBLE rather than GONE, so the icon keeps its space in the title bar.
        findViewById<ImageView>(R.id.iv_right).visibility = View.INVISIBLE

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Only iv_back registers this listener, so finish is the only action.
        when (v!!.id) {
            R.id.iv_back -> finish()
        }
    }
}
