/*
 * Edits a cloud-disk folder's name and description. setView fills the two fields from the folder
 * passed in "data", and the complete button asks for confirmation before changeFolderInfo posts
 * updateMetaData with the id, the edited text and the unchanged volume. On a successful response
 * it posts an EventBus message, writes the new text back into the bean, and returns that bean
 * under "data" with RESULT_OK.
 */
package com.valvidex.hiwork.clouddisk.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.EventMessageBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.clouddisk.bean.FolderDetailBean
import com.valvidex.hiwork.utils.DialogUtils
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import kotlinx.android.synthetic.main.activity_clouddisk_change_folder.*
import org.greenrobot.eventbus.EventBus

/**
 * 修改文件夹信息
 */
class ChangeFolderActivity : BaseActivity(), View.OnClickListener {

    /**
     * Holds the folder from the intent; it is updated only after the server confirms the change.
     */
    private var mFoldersBean: FolderDetailBean.Children? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clouddisk_change_folder)
        setView()
    }

    /**
     * 初始化界面
     */
    private fun setView() {
        mFoldersBean = intent.getSerializableExtra("data") as FolderDetailBean.Children?
        mFoldersBean?.let {
            etFolderName.setText(it.name)
            etFolderDesc.setText(it.description)
            // Moves the cursor to the end of the name; the !! means a folder with a null name
            // throws here.
            etFolderName.setSelection(it.name!!.length)
        }
        findViewById<TextView>(R.id.tv_title).text = "修改文件夹名称"
        findViewById<ImageView>(R.id.ivCreate).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivCreate).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivCreate).setImageResource(R.drawable.selector_complete)
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.ivCreate -> {
                // The update request is sent only after the user confirms.
                DialogUtils.getDialogWithMyConfirmCallBack("是否确定修改？", object : FreeUI_CommonCallback {
                    override fun onSuccess() {
                        changeFolderInfo()
                    }
                }).show(supportFragmentManager, " changeFolderInfo")
            }
        }
    }

    /**
     * 修改文件夹名称
     */
    private fun changeFolderInfo() {
        val data = JsonObject()
        data.addProperty("id", mFoldersBean?.id)//文件夹id
        data.addProperty("description", etFolderDesc.text.toString())//文件夹描述
        data.addProperty("name", etFolderName.text.toString())//文件夹名称
        // The volume is sent back unchanged from the bean, since this screen does not edit it.
        data.addProperty("volume", mFoldersBean?.volume)//存储容量
        NetUtils.getInstance().requestPostNetWithCloudDiskUrl(this, Constant.REQUEST_GLORY_CLOUD_DISK_FOLDER + "updateMetaData", data,
                object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<FolderDetailBean.Children>>(this) {
                    override fun onSuccess(response: Response<BaseResponseBean<FolderDetailBean.Children>>) {
                        if (response.body().isSuccess(false, supportFragmentManager)) {
                            // Notifies EventBus subscribers with event code 15 before the result
                            // is returned to the caller.
                            EventBus.getDefault().post(EventMessageBean(15))
                            // Reads the fields when the response arrives, which matches what was
                            // sent unless they were edited in the meantime.
                            mFoldersBean?.description = etFolderDesc.text.toString()
                            mFoldersBean?.name = etFolderName.text.toString()
                            val data = Bundle()
                            data.putSerializable("data",mFoldersBean)
                            // Reuses the launching intent as the result, so its other extras
                            // remain and "data" is overwritten with the updated bean.
                            intent.putExtras(data)
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }

                    override fun onError(response: Response<BaseResponseBean<FolderDetailBean.Children>>) {
                        super.onError(response)
                        loadError(response.exception, "updateMetaData")
                    }
                })
    }

    /**
     * The layout is set in onCreate, so this returns 0.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    /**
     * Returns null, so no base entity is supplied for this screen.
     */
    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }
}
