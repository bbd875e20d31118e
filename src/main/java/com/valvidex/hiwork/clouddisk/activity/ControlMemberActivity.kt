/*
 * Lets the user change one folder visitor's role to admin or member, or remove the visitor, and
 * sends the change to the cloud disk service. setView reads the member, the folder id and the type
 * from the intent, preselects a radio button and keeps mType in step with the radio group. A
 * confirm tap rewrites the member's permission flags or builds a delete list, then asks for
 * confirmation. Only after confirmation does controlMember post the list. On a successful response
 * it posts an event, returns RESULT_OK and finishes.
 */
package com.valvidex.hiwork.clouddisk.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.EventMessageBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.clouddisk.bean.FolderDetailBean
import com.valvidex.hiwork.clouddisk.bean.VisitorsBean.Employees
import com.valvidex.hiwork.utils.DialogUtils
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity

import kotlinx.android.synthetic.main.activity_clouddisk_control_member.*

import org.greenrobot.eventbus.EventBus

/**
 * 修改管理员 删除成员 等
 */
class ControlMemberActivity: BaseActivity(), View.OnClickListener {
    private var mMemberBean: Employees? = null
    /**
     * Selected action: 0 is admin, 1 is member and 2 is delete. It picks the permission flags in
     * onClick and the actionType in controlMember.
     */
    private var mType: Int = 0
    private var mMemberType: String = "member"
    /**
     * Folder id from the intent extra "id", sent as folderId.
     */
    private var id: String? = ""

    /**
     * Sent as the "visitors" array. It is rebuilt with the member and any department entry on
     * each confirm tap.
     */
    private var mMemberList: ArrayList<Employees?> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clouddisk_control_member)
        setView()
    }

    private fun setView() {
        mMemberBean = intent.getSerializableExtra("data") as Employees
        id = intent.getStringExtra("id")

        mMemberType = intent.getStringExtra("type")
        // These views are made visible only when the type extra is "created"; for any other type
        // their visibility stays as the layout sets it.
        if(mMemberType == "created") {
            lytCreated.visibility = View.VISIBLE
            rbAdmin.visibility = View.VISIBLE
            vLineAdmin.visibility = View.VISIBLE
            rbMember.visibility = View.VISIBLE
            vLineMember.visibility = View.VISIBLE
        }

        // A null or any non-"Y" isAdmin preselects delete, so mType starts at 2 rather than 1.
        if(mMemberBean?.isAdmin.equals("Y")) {
            rbAdmin.isChecked = true
            this.mType = 0
        } else {
            rbDelete.isChecked = true
            this.mType = 2
        }

        tv_title.text = "权限设置"

        ivCreate.visibility = View.VISIBLE
        iv_back.setOnClickListener(this)
        ivCreate.setOnClickListener(this)
        ivCreate.setImageResource(R.drawable.selector_complete);

        // Keeps mType in step with the checked button; any other id leaves it unchanged.
        rgMember.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId) {
                R.id.rbAdmin -> {
                    mType = 0
                }
                R.id.rbMember -> {
                    mType = 1
                }
                R.id.rbDelete -> {
                    mType = 2
                }
            }
        }
    }

    /**
     * Returns 0 because onCreate sets the layout itself with setContentView.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.iv_back -> finish()

            R.id.ivCreate -> {

                // Cleared first so that repeated confirm taps do not resend entries from an
                // earlier tap.
                mMemberList.clear()
                when(mType) {
                    0 -> { //管理员
                        // An admin gets every flag set to "Y" except childCreate.
                        mMemberBean?.isAdmin = "Y"
                        mMemberBean?.childCreate = "N"
                        mMemberBean?.childDelete = "Y"
                        mMemberBean?.childDownload = "Y"
                        mMemberBean?.childRetrieve = "Y"
                        mMemberBean?.childUpdate = "Y"
                    }
                    1 -> { //成员
                        // Example: choosing member leaves only childDownload and childRetrieve as
                        // "Y"; the other three flags become "N".
                        mMemberBean?.isAdmin = "N"
                        mMemberBean?.childCreate = "N"
                        mMemberBean?.childDelete = "N"
                        mMemberBean?.childDownload = "Y"
                        mMemberBean?.childRetrieve = "Y"
                        mMemberBean?.childUpdate = "N"
                    }
                    2 -> { //删除
                        // With an empty department only the member is sent. Otherwise a department
                        // entry goes first, using the department text as both visitorId and
                        // visitorName and departmentId as its id.
                        if(!TextUtils.isEmpty(mMemberBean?.department)) {
                            val employee: Employees = Employees()
                            employee.visitorId = mMemberBean?.department
                            employee.visitorName = mMemberBean?.department
                            employee.visitorType = "department"
                            employee.id = mMemberBean?.departmentId


                            mMemberList.add(employee)
                        }
                    }
                }

                // The member is added for every type, so it always follows any department entry.
                mMemberList.add(mMemberBean)
                // controlMember runs only from the dialog's onSuccess, so no request is made until
                // the user confirms.
                DialogUtils.getDialogWithMyConfirmCallBack("是否确定这项操作？", object : FreeUI_CommonCallback {
                    override fun onSuccess() {
                        controlMember()
                    }

                }).show(supportFragmentManager, " deleteFolder")
            }
        }
    }

    /**
     * 管理员 成员 操作
     */
    private fun controlMember() {

        val jsonObject = JsonObject()
        jsonObject.addProperty("folderId", id);
        // Only mType 2 sends "Delete"; types 0 and 1 both send "Update" with the flags set in
        // onClick.
        if(mType == 2) {
            jsonObject.addProperty("actionType", "Delete")
        } else {
            jsonObject.addProperty("actionType", "Update")
        }
        val parser = JsonParser()
        // Gson serializes the list to a string, which is parsed back so it can be attached as a
        // JsonArray under "visitors".
        val array = parser.parse(Gson().toJson(mMemberList))
        jsonObject.add("visitors", array.asJsonArray);

        NetUtils.getInstance().requestPostNetWithCloudDiskUrl(this, Constant.REQUEST_GLORY_CLOUD_DISK_FOLDER + "visitorsCD", jsonObject, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<FolderDetailBean.Children?>>(this as AppCompatActivity) {

                override fun onSuccess(response: Response<BaseResponseBean<FolderDetailBean.Children?>>) {
                    // Only when the body reports success does it post event 16 on the default
                    // EventBus, set RESULT_OK and close; otherwise the activity stays open.
                    if(response.body().isSuccess(false, supportFragmentManager)){
                        EventBus.getDefault().post(EventMessageBean(16))
                        setResult(RESULT_OK)
                        finish()
                    }

                }

                override fun onError(response: Response<BaseResponseBean<FolderDetailBean.Children?>>) {
                    super.onError(response)
                    // After the base class handles the error, the exception is passed to
                    // loadError, tagged with the request name.
                    loadError(response.exception, "visitorsCD")

                }

            })
    }

}
