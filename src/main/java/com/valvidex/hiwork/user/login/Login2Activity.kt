/*
 * Handles phone-and-password login and moves the user on once their admin status is known. Text
 * and checkbox listeners keep the login button enabled only while both fields are non-empty and
 * the agreement box is ticked. login posts the credentials, stores the returned token in shared
 * preferences and in Constant.TOKEN, and then calls getUserInfo2. getLimits runs only when an
 * EventMessageBean of type 0 arrives on EventBus, which this activity registers for in initView
 * and unregisters from in onDestroy. On success getLimits sets Constant.IS_ADMIN and opens
 * HomeActivity.
 */
package com.valvidex.hiwork.user.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.EventMessageBean
import com.valvidex.hiwork.bean.MachineIDBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.home.activity.HomeActivity
import com.valvidex.hiwork.home.index.bean.AdminOrNotBean
import com.valvidex.hiwork.mine.activity.ServiceAndPrivacyActivity
import com.valvidex.hiwork.user.register.RegisterActivity
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_SharePreferencesUtils
import kotlinx.android.synthetic.main.activity_login2.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is its own listener, so a single onClick and a single enable check serve every
 * control.
 */
class Login2Activity : BaseActivity(), TextWatcher, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    override fun getLayoutResId(): Int = R.layout.activity_login2

    override fun getBaseEntity(): FreeUI_AddViewEntity? = null

    override fun initView() {
        // Pairs with the unregister in onDestroy. Without it, getEventMessage never receives the
        // message that starts getLimits.
        EventBus.getDefault().register(this)

        etPhone.addTextChangedListener(this)
        etPassWord.addTextChangedListener(this)
        cbAgree.setOnCheckedChangeListener(this)

        ivClose.setOnClickListener(this)
        tvRegister.setOnClickListener(this)
        tvForgetPsd.setOnClickListener(this)
        tvAgreement.setOnClickListener(this)
        btnLogin.setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Runs on every edit to either field, because both share this watcher. beforeTextChanged
        // and afterTextChanged are left empty.
        loginRead()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * All three conditions must hold. For example, both fields filled but the box unticked leaves
     * the button disabled, so login cannot start before the agreement is accepted.
     */
    private fun loginRead() {
        var phone = etPhone.text?.length!! > 0
        var pwd = etPassWord.text?.length!! > 0
        var read = cbAgree.isChecked
        btnLogin.isEnabled = phone && pwd && read
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        loginRead()
    }

    override fun onClick(v: View?) {
        // Only filled for the agreement link, where type 1 is passed to ServiceAndPrivacyActivity.
        val intent = Bundle()
        when (v?.id) {
            R.id.ivClose -> finish()
            // 注册
            R.id.tvRegister -> {
                // Finishes this screen after opening registration, so going back from there does
                // not return here. Forget-password leaves this screen on the stack.
                startActivity(RegisterActivity::class.java)
                finish()
            }
            // 忘记密码
            R.id.tvForgetPsd -> startActivity(ResetPwd2Activity::class.java)
            // 协议
            R.id.tvAgreement -> {
                intent.putInt("type", 1)
                startActivity(ServiceAndPrivacyActivity::class.java, intent)
            }
            // 登陆
            R.id.btnLogin -> login()
        }
    }

    private fun login() {
        val obj = JsonObject()
        obj.addProperty("loginName", etPhone.text.toString())
        obj.addProperty("password", etPassWord.text.toString())
        NetUtils.getInstance().requestPostNetWithUrl(this, Constant.REGISTER + "user/login", obj, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<MachineIDBean>>(this@Login2Activity) {
            override fun onSuccess(response: Response<BaseResponseBean<MachineIDBean>>) {
                super.onSuccess(response)
                if (response.body()!!.isSuccess(false, supportFragmentManager)) {
                    // The token is saved under "HiWork"/"spf_token" and also copied into
                    // Constant.TOKEN, so it is kept both persistently and in memory.
                    FreeApi_SharePreferencesUtils.setSharePre("HiWork", "spf_token", response.body()!!.response.body!!.token, this@Login2Activity)
                    Constant.TOKEN = response.body()!!.response.body!!.token
                    getUserInfo2()
                }
            }

            override fun onError(response: Response<BaseResponseBean<MachineIDBean>>) {
                super.onError(response)
                loadError(response.exception, "login")
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun getEventMessage(message: EventMessageBean) {
        // Messages of any other type are ignored.
        if (message.type == 0) {
            getLimits()
        }
    }

    private fun getLimits() {
        NetUtils.getInstance().requestPostNetWithURL(this, Constant.REQUEST_OA_SCORE + "/isAdminOrNot", JsonObject(), object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<AdminOrNotBean>>(this@Login2Activity) {
            override fun onSuccess(response: Response<BaseResponseBean<AdminOrNotBean>>) {
                if (response.body().isSuccess(true, supportFragmentManager)) {
                    val wrmodel = response.body().response.body.wrmodel
                    // An absent or empty wrmodel leaves the user on this screen with no toast and
                    // no navigation.
                    if (wrmodel != null && wrmodel.size > 0) {
                        // Only the first entry counts: an admin value of 0 makes IS_ADMIN true,
                        // and any other value makes it false.
                        Constant.IS_ADMIN = wrmodel[0].admin == 0
                        showToast("登陆成功", true)
                        startActivity(HomeActivity::class.java)
                        finish()
                    }
                }
            }

            override fun onError(response: Response<BaseResponseBean<AdminOrNotBean>>) {
                super.onError(response)
                // A failed admin check still proceeds to HomeActivity and leaves IS_ADMIN at
                // whatever value it held before.
                showToast("登陆成功", true)
                startActivity(HomeActivity::class.java)
                finish()
                loadError(response.exception, "isAdminOrNot")
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
