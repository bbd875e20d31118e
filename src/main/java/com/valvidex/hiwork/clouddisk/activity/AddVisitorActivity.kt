/*
 * Adds members to a cloud-disk folder. setView reads the folder, the already-added members, the
 * member type and a superior department id from the intent, and when that id is non-empty it loads
 * the department's members through getVisitors. Tapping the visitor field opens
 * SelectUserAndDeptsActivity with the current selection, the added members and those department
 * members, and onActivityResult replaces the selection and rebuilds the joined name text. The
 * complete button stamps permission flags on each selected member from the admin radio choice,
 * asks for confirmation, then addVisitor posts visitorsCD and returns RESULT_OK when the server
 * reports success.
 */
package com.valvidex.hiwork.clouddisk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.clouddisk.bean.FolderDetailBean
import com.valvidex.hiwork.clouddisk.bean.VisitorsBean
import com.valvidex.hiwork.utils.DialogUtils
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import kotlinx.android.synthetic.main.activity_clouddisk_add_visitor.*
import java.io.Serializable

class AddVisitorActivity : BaseActivity(), View.OnClickListener {

    /**
     * Request code that onActivityResult checks to accept the picker's result.
     */
    private val REQUEST_SELECT_MEMBER = 1001 //跳转选择添加人员页面
    private var mFoldersBean: FolderDetailBean.Children? = null //文件夹信息
    /**
     * Replaced wholesale by the list the picker returns, so it becomes null if the result carries
     * no "data" extra.
     */
    private var mSelectMemberList: ArrayList<VisitorsBean>? = ArrayList() //选择的添加人员
    private var mAddMemberList: ArrayList<VisitorsBean>? = ArrayList() //已经添加的人员
    /**
     * Only "created" shows the role radio group; with any other type isAdmin stays false, so every
     * member gets "N" flags.
     */
    private var mMemberType: String? = "" //created：成员
    private var isAdmin: Boolean = false // 是否管理员
    private var SuperiorId: String = "" //上级部门id
    /**
     * Stays null until getVisitors succeeds, and it is handed to the picker as it is, so a tap
     * before the response arrives passes null.
     */
    private var SuperiorMemberList: ArrayList<VisitorsBean>? = null //上级部门的成员


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clouddisk_add_visitor)
        setView()
    }

    /**
     * 初始化界面
     */
    private fun setView() {
        findViewById<TextView>(R.id.tv_title).text = "添加成员"
        mFoldersBean = intent.getSerializableExtra("data") as FolderDetailBean.Children?
        mAddMemberList = intent.getSerializableExtra("content") as ArrayList<VisitorsBean>?
        mMemberType = intent.getStringExtra("type")
        // The value goes into a non-null String, so callers must supply this extra; an empty
        // string skips the department lookup at the end of setView.
        SuperiorId = intent.getStringExtra("SUPERIORID")
        if (mMemberType.equals("created")) {
            findViewById<LinearLayout>(R.id.lyt_action_type).visibility = View.VISIBLE //成员角色许可的线性布局
            findViewById<RadioGroup>(R.id.rgMemberType).visibility = View.VISIBLE //成员角色许可的按钮组
        }
        //返回按钮监听
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        //完成按钮
        findViewById<ImageView>(R.id.ivCreate).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivCreate).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.flVisitor).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivCreate).setImageResource(R.drawable.selector_complete)
        //成员dialog 单选按钮 用来标记管理员
        findViewById<RadioGroup>(R.id.rgMemberType).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checked: Int) {
                // Only these two button ids change isAdmin; the default false holds until the user
                // picks one.
                when(checked){
                    R.id.rbuttonMember ->{
                        isAdmin = false
                    }
                    R.id.rbuttonAdmin ->{
                        isAdmin = true
                    }
                }
            }
        })
        // The department members are fetched only when a superior id was passed in.
        if (!TextUtils.isEmpty(SuperiorId))
            getVisitors()
    }

    override fun initData() {
    }

    override fun initView() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.flVisitor -> {
                //选择添加访客
                val bundle = Bundle()
                bundle.putBoolean("isMultiple", true)
                // The casts require both lists to be non-null here; mSelectMemberList can be null
                // after a result that lacked "data".
                bundle.putSerializable("data", mSelectMemberList as Serializable)
                bundle.putSerializable("content", mAddMemberList as Serializable)
                bundle.putSerializable("SuperiorMember",SuperiorMemberList)
                startActivityForResult(SelectUserAndDeptsActivity::class.java, REQUEST_SELECT_MEMBER, bundle)
            }
            R.id.ivCreate -> {
                // tvVisitor is filled only in onActivityResult, so empty text means no member has
                // been picked yet.
                if (TextUtils.isEmpty(tvVisitor.text.toString())) {
                    showToast("请选择需要添加的成员", false)
                    return
                }
                // Flags are set on the shared bean objects before confirmation. With admin chosen
                // a member ends up isAdmin/childUpdate/childDelete "Y", childCreate "N",
                // childDownload/childRetrieve "Y"; otherwise the first three are "N" and the rest
                // are the same.
                mSelectMemberList?.forEach {
                    if (isAdmin){
                        it.isAdmin ="Y"
                        it.childUpdate ="Y"
                        it.childDelete = "Y"
                    }else{
                        it.isAdmin = "N"
                        it.childUpdate="N"
                        it.childDelete ="N"
                    }
                    it.childCreate="N"
                    it.childDownload = "Y"
                    it.childRetrieve = "Y"
                }
                // addVisitor runs only from the confirm callback; cancelling leaves the flags
                // already written on the beans.
                DialogUtils.getDialogWithMyConfirmCallBack("是否确定添加成员？", object : FreeUI_CommonCallback {
                    override fun onSuccess() {
                        addVisitor()
                    }
                }).show(supportFragmentManager, " addVisitor")
            }
        }
    }

    /**
     * 添加访客
     */
    private fun addVisitor() {
        val data = JsonObject()
        data.addProperty("folderId", mFoldersBean?.id)//文件夹id
        data.addProperty("actionType", "Create")//操作类型
        // Round-trips the list through Gson to get a JsonArray, so the body is {folderId,
        // actionType:"Create", visitors:[…]} with the flags set in onClick.
        val array = JsonParser().parse(Gson().toJson(mSelectMemberList)).asJsonArray //选择的列表
        data.add("visitors", array)
        NetUtils.getInstance().requestPostNetWithCloudDiskUrl(this, Constant.REQUEST_GLORY_CLOUD_DISK_FOLDER + "visitorsCD", data,
                object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<FolderDetailBean.Children>>(this) {
                    override fun onSuccess(response: Response<BaseResponseBean<FolderDetailBean.Children>>) {
                        // The activity closes with RESULT_OK only when the server reports success;
                        // otherwise it stays open for another try.
                        if (response.body().isSuccess(false, supportFragmentManager)) {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }

                    override fun onError(response: Response<BaseResponseBean<FolderDetailBean.Children>>) {
                        super.onError(response)
                        // The endpoint name is passed as a tag for the error handling.
                        loadError(response.exception, "visitorsCD")
                    }
                })
    }
    private fun getVisitors(){

        val data = JsonObject()
        data.addProperty("id", SuperiorId)
        NetUtils.getInstance().requestPostNetWithCloudDiskUrl(this, Constant.REQUEST_GLORY_CLOUD_DISK_FOLDER + "visitorsByDept", data,
            object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<List<VisitorsBean>>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<List<VisitorsBean>>>) {
                    if (response.body().isSuccess(false, supportFragmentManager)) {
                        // The body list is cast to ArrayList so it can be put into the picker's
                        // Bundle as a Serializable.
                        SuperiorMemberList= response.body().response.body as ArrayList<VisitorsBean>?
                    }
                }

                override fun onError(response: Response<BaseResponseBean<List<VisitorsBean>>>) {
                    super.onError(response)
                    loadError(response.exception, "visitorsByDept")
                }
            })
    }

    //接受返回值选择添加人员操作
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SELECT_MEMBER) {
            // Both the result code and the request code must match, so a cancelled picker leaves
            // the previous selection and text untouched.
            mSelectMemberList = data?.extras?.getSerializable("data") as ArrayList<VisitorsBean>?
            tvVisitor.text = ""

            mSelectMemberList?.forEach {
                if (TextUtils.isEmpty(tvVisitor.text.toString())) {
                    tvVisitor.text = it.visitorName
                } else {
                    // Names are joined with tab-slash-tab; picking A then B gives "A\t/\tB".
                    tvVisitor.text = tvVisitor.text.toString() + "\t/\t" + it.visitorName
                }
            }
        }
    }

    /**
     * The layout is set directly in onCreate, so this returns 0.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }
}
