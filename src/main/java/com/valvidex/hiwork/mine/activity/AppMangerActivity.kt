/*
 * Builds a fixed two-column grid of management entries: one full-width heading followed by five
 * items that open different activities when tapped. initView creates the grid layout manager and
 * an empty adapter. initData must run afterwards because it uses both: it fills the list, sets
 * span sizes per position and routes clicks by each item's numeric code.
 */
package com.valvidex.hiwork.mine.activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.bean.WorkTableBean
import com.valvidex.hiwork.home.adapter.WorkTableGridAdapter
import com.valvidex.hiwork.user.authority.AuthorityListActivity
import com.valvidex.hiwork.user.department.DepartmentListActivity
import com.valvidex.hiwork.user.employee.StaffInfoListActivity
import com.valvidex.hiwork.user.enterprise.CreateEnterpriseActivity
import com.valvidex.hiwork.user.enterprise.ReViewEnterpriseActivity
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity

/**
 * 应用管理界面
 *  */
class AppMangerActivity : BaseActivity() {

    private var layoutManager: GridLayoutManager? = null
    private var workTableGridAdapter: WorkTableGridAdapter? = null
    override fun getLayoutResId(): Int {
        return R.layout.activity_app_manger
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    override fun initView() {
        setTitle("应用管理")
        setRightGone()
        // Two spans per row, so a span size of 2 fills the row and a span size of 1 fills half of
        // it.
        layoutManager = GridLayoutManager(this, 2)
        this.findViewById<RecyclerView>(R.id.rvWorkTable).layoutManager = layoutManager

        workTableGridAdapter = WorkTableGridAdapter(null)
        this.findViewById<RecyclerView>(R.id.rvWorkTable).adapter = workTableGridAdapter
        // Shows the error layout while the adapter holds no items, which lasts until initData
        // calls replaceData.
        workTableGridAdapter!!.setEmptyView(R.layout.view_load_error)

    }

    override fun initData() {
        val list = mutableListOf<WorkTableBean>()
        list.add(WorkTableBean("权限卡控", 0, R.drawable.authority_title))
        list.add(WorkTableBean("权限定义", 1, 10011, R.drawable.authority_list))
        list.add(WorkTableBean("部门列表", 1, 10009, R.drawable.authority_list))
        list.add(WorkTableBean("员工列表", 1, 10010, R.drawable.authority_list))
        list.add(WorkTableBean("注册公司", 1, 10007, R.drawable.authority_list))
        list.add(WorkTableBean("公司审核", 1, 10008, R.drawable.authority_list))


        // 标题项占满整行，普通项各占一列
        layoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Reads from the same list given to replaceData, so positions match adapter rows only
            // while the two stay the same. Position 0 spans 2 and positions 1 to 5 span 1 each,
            // which gives the rows heading, 1+2, 3+4 and 5.
            override fun getSpanSize(position: Int): Int {
                when (list[position].type) {
                    0 ->
                        return 2
                    1 ->
                        return 1
                }
                // Any type other than 0 or 1 gets a span size of 0.
                return 0
            }
        }
        this.findViewById<RecyclerView>(R.id.rvWorkTable).layoutManager = layoutManager
        workTableGridAdapter!!.replaceData(list)
        // Dispatches on the tapped item's code; a code with no branch here does nothing.
        workTableGridAdapter!!.setOnItemClickListener { _, _, i ->
            when (list[i].typeName) {
                10007 -> {
                    this.startActivity(CreateEnterpriseActivity::class.java)
                }
                10008 -> {
                    this.startActivity(ReViewEnterpriseActivity::class.java)
                }
                10009 -> {
                    this.startActivity(DepartmentListActivity::class.java)

                }
                10010 -> {
                    this.startActivity(StaffInfoListActivity::class.java)

                }
                10011 -> {
                    this.startActivity(AuthorityListActivity::class.java)

                }

            }
        }
    }
}
