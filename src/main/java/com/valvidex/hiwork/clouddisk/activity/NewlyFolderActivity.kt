/*
 * A form that creates a shared cloud-disk folder and posts its name, optional size, owner, share
 * flag and description to the "create" endpoint. The parent folder passed as "data" sets the path
 * prefix, and the "showsize" extra decides whether the size field is shown, required and sent. The
 * owner starts as the logged-in user and can be swapped by picking a contact from
 * SelectUserFromContactActivity. On a successful response the screen finishes with RESULT_OK, so
 * the caller can refresh.
 */
package com.valvidex.hiwork.clouddisk.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup

import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.ContactBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.clouddisk.bean.FolderDetailBean
import com.valvidex.hiwork.oa.score.activity.SelectUserFromContactActivity
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import kotlinx.android.synthetic.main.activity_clouddisk_newly_folder.*

class NewlyFolderActivity : BaseActivity(), View.OnClickListener {
    // The parent folder; when it is null, the new folder is created at the root.
    private var mFoldersBean: FolderDetailBean.Children? = null
    private var mUser: ContactBean? = null
    private var showSize = false
    private val REQUEST_SELECT_OWER = 1001
    // Holds "Y" or "N" for the isShare parameter; it starts at "Y" in setView, and only
    // rbutton_yes and rbutton_no change it afterwards.
    private var isShare = ""
    // The owner id sent in the request; it defaults to the current user's empId and is replaced by
    // the employeeID of a picked contact.
    private var owerId: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clouddisk_newly_folder)
        setView()
    }

    private fun setView() {
        mFoldersBean = intent.getSerializableExtra("data") as FolderDetailBean.Children?
        showSize = intent.getBooleanExtra("showsize", false)

        flOwer.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        ivCreate.setOnClickListener(this)
        tv_title.text = "新建共享文件夹"
        ivCreate.visibility = View.VISIBLE
        if (showSize)
            lytSize.visibility = View.VISIBLE
        ivCreate.setImageResource(R.drawable.selector_complete)

        // Shows the user's nickname, or the userId when the nickname is empty.
        if (TextUtils.isEmpty(Constant.USERINFOBEAN2.personalInfo.nickName)) {
            tvOwer.text = Constant.USERINFOBEAN2.userId
        } else
            tvOwer.text = Constant.USERINFOBEAN2.personalInfo.nickName
        owerId = Constant.USERINFOBEAN2.employeeInfo.empId
        isShare = "Y"
        rgroupIsShare.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                when (checkedId) {
                    R.id.rbutton_yes -> {
                        isShare = "Y"
                    }
                    R.id.rbutton_no -> {
                        isShare = "N"
                    }
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            // The picked contact comes back through onActivityResult under this request code.
            R.id.flOwer -> startActivityForResult(
                SelectUserFromContactActivity::class.java,
                REQUEST_SELECT_OWER
            )
            R.id.ivCreate -> {
                // The name is always required; the size is required only when showSize is true.
                if (TextUtils.isEmpty(etFolderName.text.toString())) {
                    showToast("请输入文件夹名称", false)
                    return
                }
                if (showSize) {
                    if (TextUtils.isEmpty(etFolderSize.text.toString())) {
                        showToast("请输入文件夹空间大小", false)
                        return
                    }
                }
                createFolder()
            }
        }
    }

    override fun initView() {
    }

    override fun initData() {
    }


    override fun getLayoutResId(): Int {
        return 0
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    private fun createFolder() {
        val params = JsonObject()
        if (mFoldersBean != null) {
            // The name is the full path. For example, a parent path "/docs" and the name "a" give
            // "/docs/a", and with no parent the result is "/a".
            params.addProperty("name", "${mFoldersBean?.path}/${etFolderName.text}")
        } else
            params.addProperty("name", "/${etFolderName.text}")
        if (showSize) {
            // The entered number is treated as megabytes and sent in bytes: 5 becomes 5 * 1024 *
            // 1024 = 5242880.
            params.addProperty("volume", etFolderSize.text.toString().toLong() * 1024 * 1024)
        }
        params.addProperty("owner", owerId)
        params.addProperty("isShare", isShare)
        params.addProperty("description", etDescribe.text.toString())

        NetUtils.getInstance().requestPostNetWithCloudDiskUrl(
            this,
            Constant.REQUEST_GLORY_CLOUD_DISK_FOLDER + "create",
            params,
            object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<FolderDetailBean.Children>>(
                this
            ) {
                override fun onSuccess(response: Response<BaseResponseBean<FolderDetailBean.Children>>) {
                    // Only a response that passes isSuccess closes the form; otherwise the user's
                    // input stays on screen.
                    if (response.body().isSuccess(
                            false,
                            this@NewlyFolderActivity.supportFragmentManager
                        )
                    ) {
                        setResult(RESULT_OK)
                        finish()
                    }
                }

                override fun onError(response: Response<BaseResponseBean<FolderDetailBean.Children>>) {
                    super.onError(response)
                    // Reports the failure through loadError with "create" as its tag.
                    loadError(response.exception, "create")
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The contact's employeeName updates the label, and its employeeID becomes the owner sent
        // on create.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_OWER) {
            val bundle = data!!.extras
            mUser = bundle!!.getSerializable("data") as ContactBean
            tvOwer.text = mUser?.employeeName
            owerId = mUser?.employeeID

        }
    }
}
