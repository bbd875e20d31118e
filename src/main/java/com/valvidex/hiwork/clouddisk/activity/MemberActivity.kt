/*
 * Shows the members of a cloud-disk space as a tree, starting from the list, folder id and type
 * passed in the launching intent. Tapping a member node calls select(), and tapping a title node
 * calls click(). Both open ControlMemberActivity for a result and pass on the same folder id and
 * type. When that screen returns RESULT_OK, getVisitors() reloads the list from the server for the
 * same folder id. Each load replaces body and refills mBaseNodes, the node list that the adapter
 * displays.
 */
package com.valvidex.hiwork.clouddisk.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.entity.node.BaseNode
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.clouddisk.adapter.tree.AllMemberAdapter
import com.valvidex.hiwork.clouddisk.adapter.tree.provider.AllMemberContentProvider
import com.valvidex.hiwork.clouddisk.adapter.tree.provider.AllMemberTitleProvider
import com.valvidex.hiwork.clouddisk.bean.VisitorsBean
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import kotlinx.android.synthetic.main.activity_clouddisk_member.*

class MemberActivity : BaseActivity(), View.OnClickListener ,
    AllMemberContentProvider.Click ,AllMemberTitleProvider.Click{
    // Holds the latest visitor list, first from the intent and later from each successful reload;
    // select() searches this list, so it must match what the adapter shows.
    private var body: ArrayList<VisitorsBean>? = null
    private var mAdapter: AllMemberAdapter? = null
    private var mMemberList: ArrayList<VisitorsBean.Employees> = ArrayList()
    private var mBaseNodes:ArrayList<BaseNode> = ArrayList()
    // The type and folderId come from the intent and are never changed; each bundle sent to
    // ControlMemberActivity forwards them, and folderId is also the "id" sent to visitorsByDept.
    private var mMemberType: String? = ""
    // Only a result carrying this request code together with RESULT_OK triggers a reload.
    private val REQUEST_CONTROL_MEMBER = 1001
    private var folderId: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clouddisk_member)
        setView()
    }

    private fun setView() {
        body = intent.getSerializableExtra("data") as ArrayList<VisitorsBean>?
        folderId = intent.getStringExtra("id")
        mMemberType = intent.getStringExtra("type")

        // Every top-level node starts collapsed, whatever expansion state it had when it was
        // serialized.
        body?.forEachIndexed { _, visitorsBean ->
            visitorsBean.isExpanded = false
        }

        // The adapter is built over the empty mMemberList; the real nodes are set just below with
        // setNewData.
        mAdapter = AllMemberAdapter(mMemberList,false,this,this)
        rcyMember.layoutManager = LinearLayoutManager(this)
        rcyMember.adapter = mAdapter
        // If the "data" extra is missing, mBaseNodes stays empty and the empty view set below is
        // what appears.
        mBaseNodes.clear()
        body?.let {
            mBaseNodes.addAll(it)
        }
        mAdapter?.setNewData(mBaseNodes)
        iv_back.setOnClickListener(this)
        rcyMember.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        mAdapter?.setEmptyView(R.layout.view_load_error)

        tv_title.text="空间成员"

    }

    /**
     *点击事件
     *
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
        }
    }

    override fun initView() {
    }

    override fun initData() {
    }


    // The layout is set directly in onCreate, so this returns 0 and getBaseEntity returns null.
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }



    // Posts {"id": folderId} to the visitorsByDept endpoint and rebuilds the tree from the
    // response.
    private fun getVisitors() {
        val params = JsonObject()
        params.addProperty("id", folderId)
        NetUtils.getInstance().requestPostNetWithCloudDiskUrl(this,
            Constant.REQUEST_GLORY_CLOUD_DISK_FOLDER + "visitorsByDept",
            params,
            object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<ArrayList<VisitorsBean>>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<ArrayList<VisitorsBean>>>) {
                    // Only a response that passes isSuccess replaces body; otherwise the current
                    // list stays on screen.
                    if ((response.body() as BaseResponseBean<*>).isSuccess(
                            false,
                            this@MemberActivity.supportFragmentManager
                        )
                    ) {
                        val response1 = (response.body() as BaseResponseBean<*>).response
                        // A null body leaves mBaseNodes empty, so replaceData clears the tree.
                        body = response1.body as ArrayList<VisitorsBean>?
                        mBaseNodes.clear()
                        body?.let {
                            mBaseNodes.addAll(it)
                        }
                        mAdapter?.replaceData(mBaseNodes)
                    }
                }

                override fun onError(response: Response<BaseResponseBean<ArrayList<VisitorsBean>>>) {
                    super.onError(response)
                    loadError(response.exception, "visitorsByDept")
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == REQUEST_CONTROL_MEMBER) {
            getVisitors()
        }
    }

    // Before opening the detail screen, this writes the containing department's visitorId and id
    // into the tapped member object itself. For example, a member with visitorId "e1" listed under
    // department entries d1 and d2 gets the values of d1, because return@outer stops at the first
    // match. Entries whose visitorType is not "department" are skipped, and a member that is not
    // found keeps its existing fields.
    override fun select(employees: VisitorsBean.Employees?) {
        // Stops at the first department that contains the selected member
        run outer@{
            body?.forEach {
                if (it.visitorType == "department"){
                    it.employees.forEach { it2 ->
                        if (employees?.visitorId == it2.visitorId){
                            employees?.department = it.visitorId
                            employees?.departmentId = it.id
                            return@outer
                        }
                    }
                }
            }
        }
        val bundle = Bundle()
        bundle.putString("type", mMemberType)
        bundle.putString("id", folderId)
        bundle.putSerializable("data", employees)
        startActivityForResult(ControlMemberActivity::class.java, REQUEST_CONTROL_MEMBER, bundle)
    }

    override fun click(visitorsBean: VisitorsBean) {
        // A title node is wrapped as an Employees object and sent without any department lookup.
        val employees = VisitorsBean.Employees(visitorsBean)
        val bundle = Bundle()
        bundle.putString("type", mMemberType)
        bundle.putString("id", folderId)
        bundle.putSerializable("data", employees)
        startActivityForResult(ControlMemberActivity::class.java, REQUEST_CONTROL_MEMBER, bundle)
    }


}
