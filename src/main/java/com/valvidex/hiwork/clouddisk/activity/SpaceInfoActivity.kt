/*
 * Shows a cloud-disk space's details and members, and offers edit, dismiss, quit and add-member
 * actions according to the user's role. onCreate first runs setView, which reads the folder and
 * mode from the intent. Mode 0 shows the dismiss and edit controls without any request. Any other
 * mode loads metadata, whose permissions set mMemberType and the visible controls, and the visitor
 * list, which fills body for the member screens. EventBus type 16 and results from child screens
 * reload data, while a successful dismiss or quit posts type 14 and closes the screen.
 */
package com.valvidex.hiwork.clouddisk.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.EventMessageBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.clouddisk.adapter.MemberAdapter
import com.valvidex.hiwork.clouddisk.bean.FolderDetailBean
import com.valvidex.hiwork.clouddisk.bean.VisitorsBean
import com.valvidex.hiwork.utils.DialogUtils
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import kotlinx.android.synthetic.main.activity_clouddisk_space_info.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SpaceInfoActivity : BaseActivity(), View.OnClickListener {

    /**
     * Read from the intent extra "type" in setView: 0 skips both network loads, and 2 also
     * requires the SUPERIORID extra.
     */
    private var mType = 0
    private var mShowQuit = false//是否展示退出
    private var mFoldersBean: FolderDetailBean.Children? = null
    private var mAdapter: MemberAdapter? = null
    /**
     * Full visitor list from the last visitorsByDept response, which may be null. The adapter
     * shows at most six entries, but MemberActivity receives this whole list.
     */
    private var body: ArrayList<VisitorsBean>? = arrayListOf()
    private var mMetaDataBean: FolderDetailBean.MetaData? = null
    private val REQUEST_CHANGE_FOLDER = 1001
    private val REQUEST_ADD_MEMBERS = 1002
    /**
     * Only filled when mType is 2; otherwise the empty string is still forwarded to
     * AddVisitorActivity.
     */
    private var SuperiorId: String = ""
    /**
     * Role string, either "created", "admin" or "member", chosen in setMetaView and forwarded as
     * the "type" extra to the member screens.
     */
    private var mMemberType = "member"

    /**
     * Returns 0 because onCreate sets the layout itself with setContentView.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clouddisk_space_info)
        // Needed for getEventMessage to receive events; paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
        // Must run before the mType check below, since setView is where mType is read from the
        // intent; otherwise it would still be 0.
        setView()
        // Mode 0 hides the member rows and shows dismiss and edit without checking permissions or
        // loading visitors.
        if (mType == 0) {
            lytMember.visibility = View.GONE
            lytAddMember.visibility = View.GONE
            tvDismiss.visibility = View.VISIBLE
            ivCreate.visibility = View.VISIBLE
        } else {
            getMetaData()
            getVisitors()
        }
    }

    override fun initView() {

    }

    private fun setView() {
        tv_title.text = "空间信息"
        // A missing extra leaves the folder null, so every later request sends a null id and the
        // text fields stay blank.
        mFoldersBean = intent.getSerializableExtra("data") as FolderDetailBean.Children?
        mType = intent.getIntExtra("type", 0)
        if (mType == 2) {
            // The caller must supply SUPERIORID with type 2, because a null cannot be stored in
            // this non-null String.
            SuperiorId = intent.getStringExtra("SUPERIORID")
        }
        setFolderMessage()
        ivCreate.setImageResource(R.drawable.selector_edit)
        lytAddMember.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        tvDismiss.setOnClickListener(this)
        ivCreate.setOnClickListener(this)
        lytMember.setOnClickListener(this)
        tvOut.setOnClickListener(this)
        mAdapter = MemberAdapter(null)
        // Six columns, matching the six-item preview limit in getVisitors.
        rcyMember.layoutManager = GridLayoutManager(this, 6)
        rcyMember.adapter = mAdapter
        mAdapter?.setEmptyView(R.layout.view_load_empty)
    }

    /**
     * @Todo 获取成员，用户权限
     */
    private fun getMetaData() {
        val params = JsonObject()
        params.addProperty("id", mFoldersBean?.id)
        NetUtils.getInstance().requestPostNetWithCloudDiskUrl(this, Constant.REQUEST_GLORY_CLOUD_DISK_FOLDER + "getMetaData", params, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<FolderDetailBean.MetaData>>(this) {
            override fun onSuccess(response: Response<BaseResponseBean<FolderDetailBean.MetaData>>) {
                // Metadata is stored and applied only when the response reports success; on
                // failure the controls keep their layout defaults.
                if (response.body().isSuccess(false, supportFragmentManager)) {
                    mMetaDataBean = response.body().response.body
                    setMetaView()
                }
            }

            override fun onError(response: Response<BaseResponseBean<FolderDetailBean.MetaData>>) {
                super.onError(response)
                loadError(response.exception, "getMetaData")
            }

        })
    }

    /**
     * @Todo 设置管理员，创建者可见的权限
     */
    private fun setMetaView() {
        // Compares the folder creator with the logged-in employee id. The !! throws a
        // NullPointerException if the folder or its createdBy is null.
        if (mFoldersBean?.createdBy?.equals(Constant.USERINFOBEAN2.employeeInfo.empId)!!) {
            tvDismiss.visibility = View.VISIBLE
            mMemberType = "created"
            ivCreate.visibility = View.VISIBLE
            lytAddMember.visibility = View.VISIBLE
        } else {
            // For a non-creator with no metadata or no visitorPermission, visibility is left
            // unchanged and mMemberType stays "member".
            if (mMetaDataBean != null) {
                val visitorPermission = mMetaDataBean?.visitorPermission
                if (visitorPermission != null) {
                    // Only the exact value "N" counts as a plain member; any other isAdmin value
                    // grants the admin controls.
                    if (visitorPermission.isAdmin.equals("N")) {
                        ivCreate.visibility = View.GONE
                        mMemberType = "member"
                        lytAddMember.visibility = View.GONE
                    } else {
                        ivCreate.visibility = View.VISIBLE
                        mMemberType = "admin"
                        lytAddMember.visibility = View.VISIBLE
                    }
                }
            }
            // The quit button appears for every non-creator, whatever the admin flag says.
            tvOut.visibility = View.VISIBLE
        }
    }

    /**
     * @Todo 获取空间成员
     */
    private fun getVisitors() {
        val params = JsonObject()
        params.addProperty("id", mFoldersBean?.id)
        NetUtils.getInstance().requestPostNetWithCloudDiskUrl(this, Constant.REQUEST_GLORY_CLOUD_DISK_FOLDER + "visitorsByDept", params, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<ArrayList<VisitorsBean>>>(this) {
            override fun onSuccess(response: Response<BaseResponseBean<ArrayList<VisitorsBean>>>) {
                if (response.body().isSuccess(false, supportFragmentManager)) {
                    // Replaces the previous list, so a null body clears what later clicks pass to
                    // the member screens.
                    body = response.body().response.body as ArrayList<VisitorsBean>?
                    if (body != null) {
                        val count = body!!.size
                        tvCount.text = "$count"
                        // Example: with 9 visitors, tvCount shows 9, the adapter gets indices 0..5
                        // (six items) and ivMore is shown; with 4 visitors, all four are shown and
                        // ivMore is hidden.
                        if (body!!.size > 6) {
                            ivMore.visibility = View.VISIBLE
                            val list = arrayListOf<VisitorsBean>()
                            for (index in 0..5) {
                                list.add(body!![index])
                            }
                            mAdapter?.setNewData(list)
                        } else {
                            mAdapter?.setNewData(body)
                            ivMore.visibility = View.GONE
                        }

                        // Scans the full list, not just the six-item preview, for an employee
                        // entry whose id matches the current user.
                        body?.forEach {
                            if (it.visitorType.equals("employee") && it.visitorId == Constant.USERINFOBEAN2.employeeInfo.empId) {
                                mShowQuit = true
                            }
                        }
                    } else {
                        // A null list shows a count of 0 and no more-indicator, and the adapter
                        // keeps its previous data.
                        tvCount.text = "0"
                        ivMore.visibility = View.GONE
                    }
                }
            }

            override fun onError(response: Response<BaseResponseBean<ArrayList<VisitorsBean>>>) {
                super.onError(response)
                loadError(response.exception, "visitorsByDept")
            }

        })
    }

    private fun setFolderMessage() {
        tvSpaceNaem.text = mFoldersBean?.name
        tvCreateName.text = mFoldersBean?.createdByName
        tvCreateDate.text = mFoldersBean?.created
        tvDesc.text = mFoldersBean?.description
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.iv_back -> {
                finish()
            }

            // Asks for confirmation first; only the dialog's confirm callback calls deleteFolder.
            R.id.tvDismiss -> {//解散空间
                DialogUtils.getDialogWithMyConfirmCallBack("是否确定解散空间？", object : FreeUI_CommonCallback {
                    override fun onSuccess() {
                        deleteFolder()
                    }
                }).show(supportFragmentManager, " deleteFolder")

            }

            R.id.tvOut -> {//退出空间
                // Same confirmation pattern as dismiss, leading to outFolder.
                DialogUtils.getDialogWithMyConfirmCallBack("是否确定退出空间？", object : FreeUI_CommonCallback {
                    override fun onSuccess() {
                        outFolder()
                    }
                }).show(supportFragmentManager, " deleteFolder")

            }

            R.id.ivCreate -> {//编辑空间，传值
                val bundle = Bundle()
                // ChangeFolderActivity returns the edited folder under the same "data" key, which
                // onActivityResult reads back.
                bundle.putSerializable("data", mFoldersBean)
                startActivityForResult(ChangeFolderActivity::class.java, REQUEST_CHANGE_FOLDER, bundle)
            }

            R.id.lytMember -> {//查看成员
                val bundle = Bundle()
                bundle.putString("type", mMemberType)//权限
                bundle.putString("id", mFoldersBean?.id)
                // Passes the full visitor list, which may be null if the last load returned none.
                bundle.putSerializable("data", body)
                startActivity(MemberActivity::class.java, bundle)
            }

            R.id.lytAddMember -> {//添加成员
                val bundle = Bundle()
                bundle.putSerializable("data", mFoldersBean)
                bundle.putString("type", mMemberType)//权限

                // Copies into a new list, so appending the creator below does not change body or
                // the on-screen count.
                val userList: ArrayList<VisitorsBean> = arrayListOf()
                if (body != null) {
                    userList.addAll(body!!)
                }
                // Adds the creator as an extra entry with only visitorId set, so
                // AddVisitorActivity receives the creator along with the current visitors.
                val visitorsBean = VisitorsBean()
                visitorsBean.visitorId = "${mFoldersBean?.createdBy}"
                userList.add(visitorsBean)
                bundle.putSerializable("content", userList)
                bundle.putString("SUPERIORID", SuperiorId)
                startActivityForResult(AddVisitorActivity::class.java, REQUEST_ADD_MEMBERS, bundle)
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun getEventMessage(message: EventMessageBean) {
        // Only type 16 triggers a visitor reload; all other event types are ignored here.
        when (message.type) {
            16 -> {
                getVisitors()
            }
        }
    }

    //解散空间
    private fun deleteFolder() {
        val params = JsonObject()
        params.addProperty("id", mFoldersBean?.id)
        NetUtils.getInstance().requestPostNetWithCloudDiskUrl(this, Constant.REQUEST_GLORY_CLOUD_DISK_FOLDER + "delete", params, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<*>>(this) {
            override fun onSuccess(response: Response<BaseResponseBean<*>>) {
                if (response.body().isSuccess(false, supportFragmentManager)) {
                    // Posts type 14 before finishing, so other subscribers can refresh after the
                    // space is removed.
                    EventBus.getDefault().post(EventMessageBean(14))
                    finish()
                }
            }

            override fun onError(response: Response<BaseResponseBean<*>>) {
                super.onError(response)
                loadError(response.exception, "delete")
            }

        })
    }

    //退出空间
    private fun outFolder() {
        val params = JsonObject()
        params.addProperty("id", mFoldersBean?.id)
        NetUtils.getInstance().requestPostNetWithCloudDiskUrl(this, Constant.REQUEST_GLORY_CLOUD_DISK_FOLDER + "visitorExitSelf", params, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<*>>(this) {
            override fun onSuccess(response: Response<BaseResponseBean<*>>) {
                if (response.body().isSuccess(false, supportFragmentManager)) {
                    // Leaving the space posts the same type 14 event as dismissing it.
                    EventBus.getDefault().post(EventMessageBean(14))
                    finish()
                }
            }

            override fun onError(response: Response<BaseResponseBean<*>>) {
                super.onError(response)
                loadError(response.exception, "visitorExitSelf")
            }

        })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so the bus no longer holds this finished activity.
        EventBus.getDefault().unregister(this)
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK, so cancelled child screens change nothing.
        if (resultCode == -1) {
            when (requestCode) {
                REQUEST_CHANGE_FOLDER -> {
                    // Replaces the folder with the edited copy and refreshes only the text fields;
                    // metadata and permissions are not reloaded. A result without "data" sets the
                    // folder to null.
                    mFoldersBean = data?.extras?.getSerializable("data") as FolderDetailBean.Children?
                    setFolderMessage()
                }

                REQUEST_ADD_MEMBERS -> {
                    // Re-fetches members so the count, preview and body include anyone just added.
                    getVisitors()
                }
            }
        }
    }
}
