/*
 * Shows one employee's profile. It reads an employee id from the launching intent, builds two tab
 * fragments that each receive that id, and posts the id to the employee info endpoint to fill the
 * header views. Pull-to-refresh posts an EventBus message that depends on the current tab, then
 * repeats the same request, and the request's onFinish stops the spinner. Header pull and app-bar
 * scroll offsets move a parallax image and switch the status bar and toolbar between light and
 * dark styles. The phone, email and picture path saved on a successful load drive the dial, copy
 * and PK click actions.
 */
package com.valvidex.hiwork.knowledgeMap.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.flyco.tablayout.listener.CustomTabEntity
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.EventMessageBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.knowledgeMap.bean.SearchEmployeeBean
import com.valvidex.hiwork.knowledgeMap.fragment.PersonInfoFragment
import com.valvidex.hiwork.knowledgeMap.fragment.PersonTimeFragment
import com.valvidex.hiwork.utils.DialogUtils
import com.valvidex.hiwork.utils.NetUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.gyf.barlibrary.ImmersionBar
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_EntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_DateUtils
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.scwang.smartrefresh.layout.util.DensityUtil

import kotlinx.android.synthetic.main.activity_employee_details.*

import org.greenrobot.eventbus.EventBus

class EmployeeDetailsActivity : BaseActivity(), View.OnClickListener, OnRefreshListener {
    /**
     * Half of the latest header pull offset, applied as the parallax image's vertical translation.
     */
    private var mOffset: Int = 0
    /**
     * Stays null when the intent has no "id" extra; it is copied into each fragment's bundle, sent
     * in the request and checked before opening the PK screen.
     */
    private var mEmpID: String? = null
    /**
     * Order sets tab indices: index 0 is the first title, which onRefresh relies on, and
     * initFragment maps that exact string to PersonInfoFragment and any other title to
     * PersonTimeFragment.
     */
    private val mTitlesArrays = arrayOf("个人信息", "时光荏苒")
    private val mTabEntities: ArrayList<CustomTabEntity> = ArrayList()
    private val mFragments: ArrayList<Fragment> = ArrayList()
    /**
     * These three stay empty until a load succeeds; the click handlers treat an empty string as
     * "not set".
     */
    private var mPhone = ""
    private var mEmail = ""
    private var mPicturePath = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_employee_details
    }

    override fun initView() {
        mImmersionBar.titleBar(toolbar).init()
        // Must run before initFragment, because each fragment bundle copies the id at build time.
        mEmpID = intent.getStringExtra("id")
        initFragment()
        initListener()
        // Only pull-down refresh is used; the loading-more gesture is turned off.
        refreshLayout.setEnableLoadmore(false)
        ivPhone.setOnClickListener(this)
        ivEmail.setOnClickListener(this)
        ivWechat.setOnClickListener(this)
        ivPk.setOnClickListener(this)
        refreshLayout.setOnRefreshListener(this)
    }

    private fun initFragment() {
        for (name in mTitlesArrays) {
            mTabEntities.add(object : CustomTabEntity {
                override fun getTabTitle(): String {
                    return name
                }

                override fun getTabSelectedIcon(): Int {
                    return 0
                }

                override fun getTabUnselectedIcon(): Int {
                    return 0
                }
            })
            var mFragment: Fragment? = null
            // A fresh Bundle per fragment, so the two fragments never share one arguments object.
            val bundle = Bundle()
            bundle.putString("id", mEmpID)
            when (name) {
                "个人信息" -> mFragment = PersonInfoFragment.createNewInstance()
                else -> mFragment = PersonTimeFragment.createNewInstance()
            }
            mFragment?.arguments = bundle
            if (mFragment != null) {
                mFragments.add(mFragment)
            }
        }
        // Fragments are shown in the R.id.content container, in the same order as the tab
        // entities.
        tabLayout.setTabData(mTabEntities, this, R.id.content, mFragments)
    }

    override fun initData() {
        val responseCallback = object :
            FreeUI_EntityCallBack<BaseResponseBean<SearchEmployeeBean>>(object :
                TypeToken<BaseResponseBean<SearchEmployeeBean>>() {

            }.type) {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(response: Response<BaseResponseBean<SearchEmployeeBean>>) {
                // Views are filled only when the response body reports success; otherwise nothing
                // here changes.
                if (response.body()!!.isSuccess(false, supportFragmentManager)) {
                    val result = response.body()!!.response.body
                    tvName.text = result?.name
                    tvNum.text = "No." + mEmpID
                    // Kept so the PK screen can reuse the same photo path.
                    mPicturePath = result?.personalInfo?.picturePath.toString()
                    // Memory and disk caching are both off, so the photo is fetched again on each
                    // load or refresh rather than served stale.
                    Glide.with(this@EmployeeDetailsActivity)
                        .load( Constant.REGISTER+"img?path="+mPicturePath)
                        .skipMemoryCache(true)
                        .centerCrop()
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.head_man)
                        .error(R.drawable.head_man)
                        .into(iv_head)
                    tvIndustry.text = result?.personalInfo?.intro
                    // Only the year part is compared. If the current year is 3 more than
                    // joinDate's first four characters, the label reads 入司3年. A difference of 0 or
                    // less gives the under-one-year text.
                    if (result?.joinDate != "") {
                        val year = FreeApi_DateUtils.getNowStringDate("yyyy")
                        val notYear = year.toInt() - result?.joinDate?.substring(0, 4)?.toInt()!!
                        if (notYear <= 0) {
                            tvJobDate.text = "入司未满一年"
                        } else {
                            tvJobDate.text = "入司${notYear}年"
                        }
                    }
                    // Joins department names with commas and no trailing one, e.g. names A and B
                    // give "A,B".
                    val sbDepartment = StringBuffer()
                    for (i in result?.departments?.indices!!) {
                        if (i == (result?.departments?.size!! - 1))
                            sbDepartment.append(result?.departments?.get(i)?.departmentName)
                        else
                            sbDepartment.append(result?.departments?.get(i)?.departmentName + ",")
                    }
                    tvDepartment.text = sbDepartment.toString()
                    // Only the first post is shown, with 暂无 when the list is empty.
                    tvPost.text = if (result.posts.size <= 0) "暂无" else result.posts[0]
                    mPhone = result.personalInfo?.phone.toString()
                    mEmail = result.personalInfo?.email.toString()
                }
            }

            override fun onError(response: Response<BaseResponseBean<SearchEmployeeBean>>) {
                super.onError(response)
                loadError(response.exception, Constant.EMPLOYEE + "info")
            }

            // Runs after success or error, so the refresh spinner always stops.
            override fun onFinish() {
                super.onFinish()
                refreshLayout.finishRefresh()
            }
        }

        val jsonObj = JsonObject()
        jsonObj.addProperty("id", mEmpID)
        // Request body is {"id": mEmpID}, the same endpoint string passed to loadError above.
        NetUtils.getInstance().requestPostNetWithUrl(this, Constant.EMPLOYEE + "info", jsonObj, responseCallback)
    }

    /**
     * Track the current status-bar font style so ImmersionBar is re-initialised only when the
     * style actually changes, not on every scroll callback.
     */
    var isblack: Boolean = false
    var iswhite: Boolean = true

    private fun initListener() {
        refreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onHeaderPulling(
                header: RefreshHeader,
                percent: Float,
                offset: Int,
                bottomHeight: Int,
                extendHeight: Int
            ) {
                // Halving makes the image move slower than the finger, e.g. a 200px pull shifts it
                // 100px.
                mOffset = offset / 2
                iv_parallax.translationY = mOffset.toFloat()
            }

            override fun onHeaderReleasing(
                header: RefreshHeader,
                percent: Float,
                offset: Int,
                bottomHeight: Int,
                extendHeight: Int
            ) {
                mOffset = offset / 2
                iv_parallax.translationY = mOffset.toFloat()
            }
        })
        appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // verticalOffset is 0 when expanded and grows negative while collapsing, so the
                // image scrolls up with the bar.
                iv_parallax.translationY = verticalOffset.toFloat()
                // Fully collapsed: switch to dark status bar font and dark toolbar icons
                if (Math.abs(verticalOffset) == DensityUtil.dp2px(220.0f) - toolbar.height) {
                    // Dark font is applied only once per transition, and only on devices that
                    // support it.
                    if (iswhite && ImmersionBar.isSupportStatusBarDarkFont()) {
                        mImmersionBar.statusBarDarkFont(true).init()
                        isblack = true
                        iswhite = false
                    }
                    buttonBarLayout.visibility = View.VISIBLE
                    collapsing_toolbar.setContentScrimResource(R.color.middle_white)
                    iv_back.setBackgroundResource(R.drawable.selector_black_back)
                    ivPk.setBackgroundResource(R.drawable.selector_black_pk)
                } else {
                    // Resets to light font only if it was dark before. The toolbar visuals below
                    // are set on every callback regardless.
                    if (isblack) {
                        mImmersionBar.statusBarDarkFont(false).init()
                        isblack = false
                        iswhite = true
                    }
                    buttonBarLayout.visibility = View.INVISIBLE
                    collapsing_toolbar.setContentScrimResource(R.color.transparent)
                    iv_back.setBackgroundResource(R.drawable.selector_white_back)
                    ivPk.setBackgroundResource(R.drawable.selector_white_pk)
                }
            }
        })
    }

    /**
     * Returns false when getting the clipboard or setting the clip throws, so onClick shows no
     * success toast in that case.
     */
    private fun copy(copyStr: String): Boolean {
        try {
            val cmb: ClipboardManager = this.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(ClipData.newPlainText("Label", copyStr))
            return true
        } catch (e: java.lang.Exception) {
            return false
        }
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivPhone -> {
                if (mPhone != "") {
                    // The dial intent starts only after the user confirms in the dialog.
                    DialogUtils.getDialogWithMyConfirmCallBack(
                        "您要打电话给${tvName.text.toString()}(${mPhone})吗？",
                        object : FreeUI_CommonCallback {
                            override fun onSuccess() {
                                // ACTION_DIAL opens the dialer with the number filled in without
                                // placing the call, so no call permission is needed.
                                val intent = Intent(Intent.ACTION_DIAL)
                                val data = Uri.parse("tel:$mPhone")
                                intent.data = data
                                startActivity(intent)
                            }
                        }).show(supportFragmentManager, "ContactAdapter")
                } else {
                    showToast("暂未设置电话", false)
                }
            }
            R.id.ivEmail -> {
                if (mEmail != "") {
                    // A failed copy shows no message at all.
                    if (copy(mEmail))
                        showToast("邮箱地址已复制到粘贴板", true)
                } else {
                    showToast("暂未设置邮箱", false)
                }
            }
            R.id.ivWechat -> showToast("暂未设置微信", false)
            R.id.ivPk -> {
                // Does nothing when no id was passed. Otherwise it blocks comparing the logged-in
                // employee with themselves.
                if (mEmpID != null) {
                    if (mEmpID!!.equals(Constant.USERINFOBEAN2.employeeInfo.empId)) {
                        showToast("自己不能和自己PK哦!", false)
                        return
                    }
                    val bundle = Bundle()
                    bundle.putString("id", mEmpID)
                    // The name is read from the TextView, so it is whatever text it holds when
                    // tapped and may be empty before the first load.
                    bundle.putString("NAME", tvName.text.toString())
                    bundle.putString("ICONPATH", mPicturePath)
                    startActivity(EmployeePkActivity::class.java, bundle)
                }
            }
        }
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        // Event code 22 goes out when the first tab is selected and 23 for any other tab, so
        // subscribers know which tab was visible.
        if (tabLayout.currentTab == 0) {
            EventBus.getDefault().post(EventMessageBean(22))
        } else {
            EventBus.getDefault().post(EventMessageBean(23))
        }
        // Re-requests the profile; the spinner is stopped by the request's onFinish.
        initData()
    }
}
