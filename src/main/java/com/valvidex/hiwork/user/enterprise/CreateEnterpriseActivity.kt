/*
 * Collects a company's registration details on one screen, checks them, and posts them as JSON to
 * the register endpoint. The three dropdown choices come from fixed lists filled in initData and
 * are shown in lazily built popups. Each choice is written into a TextView, and submit reads that
 * TextView back. A separate logo path runs from a picture-source dialog to the camera or album,
 * then through onActivityResult to an upload request. The onClick branches assume initView has
 * already bound the layout and initData has filled the lists.
 */
package com.valvidex.hiwork.user.enterprise

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.WeeklyListBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.databinding.ActivityEnterpriseCreateBinding
import com.valvidex.hiwork.utils.CameraUtils
import com.valvidex.hiwork.utils.NetUtils
import com.valvidex.hiwork.utils.PopUtils
import com.valvidex.hiwork.widget.ClearEditText
import com.valvidex.hiwork.widget.SelcectPictureDialog
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.activity_public.FreeUI_CameraActivity
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_TextAndPositionCallback
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralPop
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_PopUtils
import com.zhihu.matisse.Matisse
import java.io.File

/**
 * Serves as the click listener for every tappable view set up in initView, and as the camera/album
 * callback target for the picture dialog.
 */
class CreateEnterpriseActivity : BaseActivity(), View.OnClickListener, SelcectPictureDialog.CameraAndAlbumListener {

    /**
     * Option lists backing the three dropdowns; they stay empty until initData runs, and onClick
     * checks their size before building a popup.
     */
    private var mCompanyDimensionsList = ArrayList<String>()
    private var mCompanyPromoterTypeList = ArrayList<String>()
    private var mCompanyTypeList = ArrayList<String>()
    /**
     * Popups are created on first tap and reused after that, so a choice list added to after the
     * first tap is not reflected in the popup.
     */
    private var mCompanyDimensionsPop: FreeUI_GeneralPop? = null
    private var mCompanyPromoterTypePop: FreeUI_GeneralPop? = null
    private var mCompanyTypePop: FreeUI_GeneralPop? = null

    /**
     * Assigned in initView; touching it before then throws because it is lateinit.
     */
    private lateinit var mViewDatBinding: ActivityEnterpriseCreateBinding

    /**
     * The screen's layout is set through DataBindingUtil in initView rather than through this id.
     */
    override fun getLayoutResId(): Int = 0

    override fun getBaseEntity(): FreeUI_AddViewEntity? = null

    override fun initView() {
        mViewDatBinding = DataBindingUtil.setContentView(this, R.layout.activity_enterprise_create)
        // The same iv_right view gets the completion image here and acts as the submit button in
        // onClick.
        findViewById<ImageView>(R.id.iv_right).setImageResource(R.drawable.selector_complete)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_right).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.flCompanyDimensions).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.flCompanyPromoterType).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.flCompanyType).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llCompanyLogo).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_title).text = "注册审核企业"
    }

    /**
     * Appends to the lists rather than replacing them, so a second call would show every option
     * twice in any popup built afterwards.
     */
    override fun initData() {
        mCompanyDimensionsList.add("0-20人")
        mCompanyDimensionsList.add("21-99人")
        mCompanyDimensionsList.add("100-499人")
        mCompanyDimensionsList.add("500-999人")
        mCompanyDimensionsList.add("1000-9999人")
        mCompanyDimensionsList.add("10000人以上")

        mCompanyPromoterTypeList.add("民营企业")
        mCompanyPromoterTypeList.add("国有企业")
        mCompanyPromoterTypeList.add("外资企业")

        mCompanyTypeList.add("企业")
        mCompanyTypeList.add("学校/教育局")
        mCompanyTypeList.add("政府")
        mCompanyTypeList.add("个人")
        mCompanyTypeList.add("其他")
    }

    /**
     * Dispatches on view id; a null view or an id not listed here does nothing.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.iv_back -> finish()
            // Validates in a fixed order and stops at the first failure, so only one toast shows.
            // TextUtils.isEmpty only checks for zero length, so a field holding just spaces (for
            // example "  ") passes and is submitted as-is.
            R.id.iv_right -> {
                val companyName = findViewById<ClearEditText>(R.id.edtCompanyName)
                if (TextUtils.isEmpty(companyName.text.toString())) {
                    showToast("请输入企业名称", false)
                    return
                }

                val companyEditName = findViewById<ClearEditText>(R.id.edtCompanySimpleName)
                if (TextUtils.isEmpty(companyEditName.text.toString())) {
                    showToast("请输入企业简称", false)
                    return
                }

                // The three selection fields can only be filled by picking an item in the matching
                // popup, so these checks fail until the user has opened each dropdown.
                if (TextUtils.isEmpty(findViewById<TextView>(R.id.tvCompanyDimensions).text.toString())) {
                    showToast("请选择企业规模", false)
                    return
                }

                if (TextUtils.isEmpty(findViewById<TextView>(R.id.tvCompanyPromoterType).text.toString())) {
                    showToast("请选择企业类型", false)
                    return
                }

                if (TextUtils.isEmpty(findViewById<TextView>(R.id.tvCompanyType).text.toString())) {
                    showToast("请选择团队类型", false)
                    return
                }

                val companyLegalPerson = findViewById<ClearEditText>(R.id.edtCompanyLegalPerson)
                if (TextUtils.isEmpty(companyLegalPerson.text.toString())) {
                    showToast("请输入公司法人", false)
                    return
                }

                val companyContact = findViewById<ClearEditText>(R.id.edtCompanyContact)
                if (TextUtils.isEmpty(companyContact.text.toString())) {
                    showToast("请输入公司联系人", false)
                    return
                }

                val companyContactTel = findViewById<ClearEditText>(R.id.edtCompanyContactTel)
                if (TextUtils.isEmpty(companyContactTel.text.toString())) {
                    showToast("请输入联系人电话", false)
                    return
                }

                createEnterprise()
            }
            // The three dropdown branches share one shape: guard against an empty list, build the
            // popup once using the frame's current width, then toggle it. A second tap on an open
            // popup dismisses it instead of showing it again.
            R.id.flCompanyDimensions -> {
                if (mCompanyDimensionsList.size == 0) {
                    showToast("获取企业规模失败!", false)
                    return
                }
                // The callback writes the picked text into tvCompanyDimensions, which is the value
                // both the submit check and createEnterprise later read.
                if (mCompanyDimensionsPop == null) {
                    mCompanyDimensionsPop = PopUtils.getOneChoosePop(applicationContext,
                        findViewById<FrameLayout>(R.id.flCompanyDimensions).width,
                        mCompanyDimensionsList,
                        findViewById<ImageView>(R.id.ivCompanyDimensions), object : FreeUI_TextAndPositionCallback{
                            override fun onSuccess(text: String, position: Int) {
                                findViewById<TextView>(R.id.tvCompanyDimensions).text = text
                            }
                        })
                }
                // Non-null is guaranteed here because the block above assigns the popup whenever
                // it was null.
                if (mCompanyDimensionsPop!!.isShowing) {
                    mCompanyDimensionsPop?.dismiss()
                } else {
                    // The arrow icon is switched before the popup opens.
                    FreeApi_PopUtils.setArrowShow(findViewById<ImageView>(R.id.ivCompanyDimensions))
                    mCompanyDimensionsPop!!.showAsDropDown(findViewById<FrameLayout>(R.id.flCompanyDimensions), 0, 0)
                }
            }
            R.id.flCompanyPromoterType -> {
                if (mCompanyPromoterTypeList.size == 0) {
                    showToast("获取企业类型失败!", false)
                    return
                }
                if (mCompanyPromoterTypePop == null) {
                    mCompanyPromoterTypePop = PopUtils.getOneChoosePop(applicationContext,
                        findViewById<FrameLayout>(R.id.flCompanyPromoterType).width,
                        mCompanyPromoterTypeList,
                        findViewById<ImageView>(R.id.ivCompanyPromoterType), object : FreeUI_TextAndPositionCallback{
                            override fun onSuccess(text: String, position: Int) {
                                findViewById<TextView>(R.id.tvCompanyPromoterType).text = text
                            }
                        })
                }
                if (mCompanyPromoterTypePop!!.isShowing) {
                    mCompanyPromoterTypePop?.dismiss()
                } else {
                    FreeApi_PopUtils.setArrowShow(findViewById<ImageView>(R.id.ivCompanyPromoterType))
                    mCompanyPromoterTypePop!!.showAsDropDown(findViewById<FrameLayout>(R.id.flCompanyPromoterType), 0, 0)
                }
            }
            R.id.flCompanyType -> {
                if (mCompanyTypeList.size == 0) {
                    showToast("获取团队类型失败!", false)
                    return
                }
                if (mCompanyTypePop == null) {
                    mCompanyTypePop = PopUtils.getOneChoosePop(applicationContext,
                        findViewById<FrameLayout>(R.id.flCompanyType).width,
                        mCompanyTypeList,
                        findViewById<ImageView>(R.id.ivCompanyType), object : FreeUI_TextAndPositionCallback{
                            override fun onSuccess(text: String, position: Int) {
                                findViewById<TextView>(R.id.tvCompanyType).text = text
                            }
                        })
                }
                if (mCompanyTypePop!!.isShowing) {
                    mCompanyTypePop?.dismiss()
                } else {
                    FreeApi_PopUtils.setArrowShow(findViewById<ImageView>(R.id.ivCompanyType))
                    mCompanyTypePop!!.showAsDropDown(findViewById<FrameLayout>(R.id.flCompanyType), 0, 0)
                }
            }
            // The logo row only opens the source picker; the upload itself starts later, from
            // onActivityResult.
            R.id.llCompanyLogo -> {
                showSelectPicture()
            }
        }
    }

    /**
     * The picker reports the user's choice, or a permission failure, back through OnSuccess,
     * OnFailed or OnFailedNotAsking on this activity.
     */
    private fun showSelectPicture() {
        val pictureDialog = SelcectPictureDialog()
        pictureDialog.setTitle("选择照片")
        pictureDialog.show(supportFragmentManager, "picture_dialog")
        pictureDialog.setOnCameraAndAlbumListener(this)
    }


    /**
     * Re-reads the same views that onClick just validated, so the JSON holds exactly the checked
     * text. The dropdown values are sent as their display strings, not as positions.
     */
    private fun createEnterprise() {
        val dictionary = JsonObject()
        val companyName = findViewById<ClearEditText>(R.id.edtCompanyName)
        dictionary.addProperty("companyName", companyName.text.toString())
        val companyEditName = findViewById<ClearEditText>(R.id.edtCompanySimpleName)
        dictionary.addProperty("companySimpleName", companyEditName.text.toString())
        dictionary.addProperty("companyDimensions", findViewById<TextView>(R.id.tvCompanyDimensions).text.toString())
        dictionary.addProperty("companyPromoterType", findViewById<TextView>(R.id.tvCompanyPromoterType).text.toString())
        dictionary.addProperty("companyType", findViewById<TextView>(R.id.tvCompanyType).text.toString())
        dictionary.addProperty("companyLogoPath", "LOGO地址")
        val companyLegalPerson = findViewById<ClearEditText>(R.id.edtCompanyLegalPerson)
        dictionary.addProperty("companyLegalPerson", companyLegalPerson.text.toString())
        val companyContact = findViewById<ClearEditText>(R.id.edtCompanyContact)
        dictionary.addProperty("companyContact", companyContact.text.toString())
        val companyContactTel = findViewById<ClearEditText>(R.id.edtCompanyContactTel)
        dictionary.addProperty("companyContactTel", companyContactTel.text.toString())

        // The target URL is Constant.REGISTER joined with "company/register"; the same suffix is
        // passed to loadError on failure.
        NetUtils.getInstance().requestPostNetWithUrl(this, Constant.REGISTER + "company/register", dictionary,
                object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<*>>(this) {
                    override fun onSuccess(response: Response<BaseResponseBean<*>>) {
                        super.onSuccess(response)
                        // The non-null assertion throws if the response has no body. The screen
                        // closes only when isSuccess returns true; otherwise it stays open with
                        // its fields intact.
                        if (response.body()!!.isSuccess(false, this@CreateEnterpriseActivity.supportFragmentManager)) {
                            showToast("注册成功", true)
                            finish()
                        }
                    }

                    override fun onError(response: Response<BaseResponseBean<*>>) {
                        super.onError(response)
                        loadError(response.exception, "company/register")
                    }
                })
    }

    /**
     * Any result other than RESULT_OK, including a cancelled camera or album, is ignored before
     * the request code is examined.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != RESULT_OK)
            return

        // 100: photo taken with the camera, 106: picture picked from the album
        when (requestCode) {
            SelcectPictureDialog.REQUEST_CAMEAR ->{
                // The file path is resolved from CameraUtils.imageUri rather than from the
                // returned intent, so this branch does not read data.
                val path = CameraUtils.getPath(this, CameraUtils.imageUri)
                upLogo(File(path))
            }

            SelcectPictureDialog.REQUEST_CODE_LOCAL ->{
                // A null intent is skipped. Only the first picked path is used, and indexing it
                // throws if the list is empty.
                data?.let {
                    val pathResult = Matisse.obtainPathResult(it)
                    // The picked path is turned into a content Uri and then resolved back to a
                    // file path before the upload.
                    val aboveQNewFile = CameraUtils.getImageContentUri(this, pathResult[0])
                    val path3 = CameraUtils.getPath(this, aboveQNewFile)
                    upLogo(File(path3))
                }
            }
        }
    }

    /**
     * Sends the file as a multipart POST to Constant.REGISTER + "upload"; the response is parsed
     * as BaseResponseBean of WeeklyListBean through the TypeToken.
     */
    private fun upLogo(file: File) {
        NetUtils.getInstance().requestPostLogoFiles(this, Constant.REGISTER + "upload", "logo", "file", file, object: FreeUI_DialogEntityCallBack<BaseResponseBean<*>>(object : TypeToken<BaseResponseBean<WeeklyListBean>>() {

        }.type, this@CreateEnterpriseActivity.supportFragmentManager, this@CreateEnterpriseActivity){
            override fun onSuccess(response: Response<BaseResponseBean<*>>) {
                // This override does not call super, unlike onError; the body is only passed
                // through isSuccess with the fragment manager.
                response.body().isSuccess(false, this@CreateEnterpriseActivity.supportFragmentManager)
            }

            override fun onError(response: Response<BaseResponseBean<*>>) {
                super.onError(response)
                // The full upload URL is passed to loadError here, whereas createEnterprise passes
                // only the path suffix.
                loadError(response.exception, Constant.REGISTER + "upload")
            }
        }

        );
    }

    /**
     * Maps the picker's type string to a launch action; any other string, including null, does
     * nothing. Camera and album launches reuse the request codes that onActivityResult matches on.
     */
    override fun OnSuccess(type: String?) {
        when(type){
            "camera" -> CameraUtils.takePicture(this, SelcectPictureDialog.REQUEST_CAMEAR)
            "video" -> FreeUI_CameraActivity.goCameraActivity(this@CreateEnterpriseActivity, SelcectPictureDialog.fileFolderPath)
            "album" -> {
                // The static mSelectVideo flag on the dialog decides which album picker opens;
                // both are given REQUEST_CODE_LOCAL and the same final argument of 1.
                if (SelcectPictureDialog.mSelectVideo){
                    CameraUtils.selectPicAndTakePic(this, SelcectPictureDialog.REQUEST_CODE_LOCAL, 1)
                }else{
                    CameraUtils.selectPicFromLocal(this, SelcectPictureDialog.REQUEST_CODE_LOCAL, 1)
                }
            }
        }
    }

    /**
     * Called when a permission request is denied; the message asks the user to try again.
     */
    override fun OnFailed(type: String?) {
        showFileDialog("当前权限开启失败，请重试！")
    }

    /**
     * Called when a permission is denied with "don't ask again" set; the message sends the user to
     * system settings, since the app can no longer prompt.
     */
    override fun OnFailedNotAsking(type: String?) {
        showFileDialog("当前权限开启失败，并且设置为不在询问，请去设置界面重新开启！")
    }
}
