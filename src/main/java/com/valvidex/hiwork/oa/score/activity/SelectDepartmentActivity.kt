/*
 * Shows a department picker that fetches business/department groups, filters them as the user
 * types and returns the chosen department to the caller. initData attaches a
 * SelectDepartmentAdapter to the list and calls getDepartment, whose successful response fills the
 * full lists that searchData later reads. Each text change either shows a filtered copy or
 * restores the full list. When the provider calls select, the department name is returned and the
 * screen closes.
 */
package com.valvidex.hiwork.oa.score.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.node.BaseNode
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.DepartmentBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.oa.score.adapter.tree.SelectDepartmentAdapter
import com.valvidex.hiwork.oa.score.adapter.tree.provider.DepartmentSelectContentProvider
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import kotlinx.android.synthetic.main.activity_oa_select_deparment.*
import java.util.ArrayList

class SelectDepartmentActivity : BaseActivity(), DepartmentSelectContentProvider.Click {
    /**
     * Unfiltered groups from the last successful request, as adapter nodes; kept so that clearing
     * the search box can restore them.
     */
    private var mBaseNodes: List<BaseNode>? = null
    public var mWrmodelBeanList: List<DepartmentBean.WrmodelBean>? = null
    /**
     * Filtered results rebuilt from scratch on each non-blank search.
     */
    private var mSearchBaseNodes: List<BaseNode>? = null
    public var mSearchWrmodelBeanList: List<DepartmentBean.WrmodelBean>? = null
    public var selectDepartmentAdapter:SelectDepartmentAdapter? = null
    override fun initView() {
        tv_title.text = "选择部门"
        iv_right.visibility = View.GONE
        edt_search.setHint("请输入部门名称查询")
        searchRight.visibility = View.GONE
        edt_search.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Filtering runs on every change, deletions included, and reads the field text, which
            // matches s here.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                searchData(edt_search.text.toString())
            }

        })
    }

    override fun initData() {
        // The adapter starts with no data; getDepartment supplies it.
        selectDepartmentAdapter = SelectDepartmentAdapter(null,false,this)
        rvDepartment.layoutManager = LinearLayoutManager(this)
        rvDepartment.adapter = selectDepartmentAdapter
        getDepartment()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_oa_select_deparment
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    fun getDepartment(){
        NetUtils.getInstance().requestPostNetWithURL(
            this, Constant.REQUEST_OA_SCORE + "/getBusinessAndDepartmentList", JsonObject(),
            object :
                FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<DepartmentBean>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<DepartmentBean>>) {
                    super.onSuccess(response)
                    if (response.body()!!
                            .isSuccess(true, supportFragmentManager)
                    ){
                        // A missing body or null wrmodel leaves mBaseNodes empty, so the list is
                        // cleared rather than left stale.
                        mWrmodelBeanList = response.body()!!.response.body?.wrmodel
                        mBaseNodes = ArrayList()
                        if(mWrmodelBeanList != null)
                            (mBaseNodes as ArrayList<BaseNode>).addAll(mWrmodelBeanList!!)
                        selectDepartmentAdapter?.replaceData(mBaseNodes as ArrayList<BaseNode>)
                    }
                }

                override fun onError(response: Response<BaseResponseBean<DepartmentBean>>) {
                    super.onError(response)
                    loadError(
                        response.exception,
                        "getScoreGroupByDepartment"
                    )
                }
            })
    }

    /**
     * Builds one new single-department group per match. Example: business A holds "Sales" and
     * "Sales Ops", and business B holds "Sales". The query "Sales" then yields three groups: A, A
     * and B. A business can therefore repeat instead of collecting its matches into one group.
     * Matching is a case-sensitive substring test on the untrimmed text; trimming only decides
     * whether to filter at all.
     */
    private fun searchData(condition: String) {//搜索中
        // Until a fetch has returned at least one group, typing leaves the list unchanged.
        if (mWrmodelBeanList != null && mWrmodelBeanList!!.size > 0) {
            if (condition.trim { it <= ' ' }.length > 0) {
                mSearchBaseNodes = ArrayList<BaseNode>()
                mSearchWrmodelBeanList = ArrayList<DepartmentBean.WrmodelBean>()
                for (i in mWrmodelBeanList!!.indices) {
                    val departments = mWrmodelBeanList!![i].departments
                    for (n in departments.indices) {
                        if (mWrmodelBeanList!![i].departments[n].department.contains(condition)) {
                            val wrmodelBeans: MutableList<DepartmentBean.WrmodelBean.DepartmentsBean> =
                                ArrayList()
                            wrmodelBeans.add(mWrmodelBeanList!![i].departments[n])
                            val bean:DepartmentBean.WrmodelBean = DepartmentBean.WrmodelBean()
                            bean.business = mWrmodelBeanList!![i].business
                            bean.departments = wrmodelBeans
                            (mSearchWrmodelBeanList as ArrayList<DepartmentBean.WrmodelBean>).add(bean)
                        }
                    }
                }
                (mSearchBaseNodes as ArrayList<BaseNode>).addAll(mSearchWrmodelBeanList!!)
                selectDepartmentAdapter?.replaceData(mSearchBaseNodes as ArrayList<BaseNode>)
            } else {
                // Empty or whitespace-only input restores the full, unfiltered list.
                if (mBaseNodes != null)
                    selectDepartmentAdapter?.replaceData(mBaseNodes!!)
            }
        }
    }

    /**
     * Stores the name under "data" on the activity's own launching intent and returns that intent
     * with RESULT_OK, so the caller must read that key.
     */
    override fun select(department: String) {
        val bundle = Bundle()
        bundle.putString("data",department)
        getIntent().putExtras(bundle)
        setResult(RESULT_OK,getIntent())
        finish()
    }

}
