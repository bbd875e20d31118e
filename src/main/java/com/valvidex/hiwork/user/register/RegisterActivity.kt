/*
 * Registers a new account by email: the user fills in an email, a password twice and a
 * verification code, and ticks an agreement box. Every text change or checkbox toggle runs
 * registerRead, which decides whether the get-code link and the register button are enabled.
 * Tapping the link posts the email. On success the link is disabled and a 60-second CountDownTimer
 * starts, held in codeTimer. While codeTimer is non-null, registerRead keeps the link disabled.
 * Tapping register compares the two passwords locally, then posts the form, and on success opens
 * the login screen.
 */
package com.valvidex.hiwork.user.register

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.alibaba.fastjson.JSONObject
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.databinding.ActivityRegisterBinding
import com.valvidex.hiwork.mine.activity.ServiceAndPrivacyActivity
import com.valvidex.hiwork.user.login.Login2Activity
import com.valvidex.hiwork.utils.NetUtils
import com.valvidex.hiwork.utils.RegexUtils
import com.valvidex.hiwork.widget.ClearEditText
import com.valvidex.hiwork.widget.PasswordEditText
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import kotlinx.android.synthetic.main.activity_register.*

/**
 * 注册用户
 */

class RegisterActivity : BaseActivity(), View.OnClickListener, TextWatcher,
    CompoundButton.OnCheckedChangeListener {

    // Holds the binding returned by setContentView in initView, so it stays null until initView
    // has run.
    private var mViewDatBinding: ActivityRegisterBinding?=null

    // Sends every clickable view to onClick, and all four inputs plus the checkbox to
    // registerRead. Until the first edit or toggle, the enabled states of the link and button come
    // from the layout.
    override fun initView() {
        // setContentView must run before the findViewById calls below, otherwise they would find
        // no views.
        mViewDatBinding = DataBindingUtil.setContentView(this, R.layout.activity_register)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(this)
        findViewById<TextView>(R.id.tvGetCode).setOnClickListener(this)
        findViewById<Button>(R.id.btnRegister).setOnClickListener(this)
        findViewById<TextView>(R.id.tvLogin).setOnClickListener(this)
        findViewById<TextView>(R.id.tvAgreement).setOnClickListener(this)
        findViewById<ClearEditText>(R.id.etPhone).addTextChangedListener(this)
        findViewById<PasswordEditText>(R.id.etPassWord).addTextChangedListener(this)
        findViewById<PasswordEditText>(R.id.etConfirmPassWord).addTextChangedListener(this)
        findViewById<ClearEditText>(R.id.etCode).addTextChangedListener(this)

        findViewById<CheckBox>(R.id.cbAgree).setOnCheckedChangeListener(this)
    }

    // Dispatches on the view id, so a null view or an unlisted id does nothing.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> {
                finish()
            }
            R.id.tvGetCode -> {
                getCode()
            }
            R.id.tvLogin -> {
                startActivity(Login2Activity::class.java)
                finish()
            }
            R.id.btnRegister -> {
                // The equality check is local and runs before any request, so register is only
                // reached with identical password texts.
                if (etPassWord.text.toString() != etConfirmPassWord.text.toString()) {
                    showToast("两次密码输入不一致，请检查后重新输入", false)
                } else {
                    register()
                }
            }
            R.id.tvAgreement -> {
                // Passes the int 1 under the key "type" to the opened activity.
                val bundle = Bundle()
                bundle.putInt("type", 1)
                startActivity(ServiceAndPrivacyActivity::class.java, bundle)
            }
        }
    }

    // Posts the email field as receiverNo together with the entered code to the validCode
    // endpoint, and calls register when the response body passes isSuccess.
    private fun checkCode() {
        val obj = JsonObject()
        obj.addProperty("receiverNo", etPhone.text.toString())
        obj.addProperty("code", etCode.text.toString())

        NetUtils.getInstance().requestPostNetWithUrl(this, Constant.REGISTER + "validCode",
            obj, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<JSONObject>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<JSONObject>>) {
                    super.onSuccess(response)
                    val body = response.body()
                    // The !! throws if the response has no body; only a body passing
                    // isSuccess(false, supportFragmentManager) leads on to register.
                    if (body!!.isSuccess(false, supportFragmentManager)) {
                        register()
                    }
                }

                override fun onError(response: Response<BaseResponseBean<JSONObject>>) {
                    super.onError(response)
                    loadError(
                        response.exception,
                        "validCode"
                    )
                }
            })
    }

    // Builds the request from the current field texts: the email comes from etPhone, registerType
    // is fixed to "email", and the code is sent as validateCode.
    private fun register() {
        val obj = JsonObject()
        obj.addProperty("email", etPhone.text.toString())
        obj.addProperty("password", etPassWord.text.toString())
        obj.addProperty("passwordConfirm", etPassWord.text.toString())
        obj.addProperty("registerType", "email")
        obj.addProperty("validateCode", etCode.text.toString())

        NetUtils.getInstance().requestPostNetWithUrl(this, Constant.REGISTER + "user/register",
            obj, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<JSONObject>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<JSONObject>>) {
                    super.onSuccess(response)
                    val body = response.body()
                    if (body!!.isSuccess(false, supportFragmentManager)) {
                        showToast("注册成功", true)
                        // Finishing after opening the login screen means Back does not return to
                        // the completed form.
                        startActivity(Login2Activity::class.java)
                        finish()
                    }
                }

                override fun onError(response: Response<BaseResponseBean<JSONObject>>) {
                    super.onError(response)
                    // Failures go to loadError, tagged with the endpoint name so the failing
                    // request can be told apart.
                    loadError(
                        response.exception,
                        "register"
                    )
                }
            })
    }

    // Posts only the email text. The link that triggers this is enabled by registerRead only when
    // the email passes its check and no countdown is running.
    private fun getCode() {
        val obj = JsonObject()
        obj.addProperty("email", etPhone.text.toString())

        NetUtils.getInstance().requestPostNetWithUrl(this, Constant.REGISTER + "sendValidcodeByEmail",
            obj, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<JSONObject>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<JSONObject>>) {
                    super.onSuccess(response)
                    val body = response.body()
                    if (body!!.isSuccess(false, supportFragmentManager)) {
                        showToast("发送成功", true)
                        findViewById<TextView>(R.id.tvGetCode).setTextColor(
                            Color.parseColor("#d2d2d2"))
                        // The link is disabled before showTimer runs, so it cannot be tapped again
                        // while the countdown is being set up.
                        findViewById<TextView>(R.id.tvGetCode).isEnabled =false
                        showTimer()
                    }
                }

                override fun onError(response: Response<BaseResponseBean<JSONObject>>) {
                    super.onError(response)
                    loadError(
                        response.exception,
                        "sendValidcodeByEmail"
                    )
                }
            })
    }

    // Seconds still to show; onTick decrements it and onFinish resets it to 60.
    var time = 60
    // Non-null exactly while a countdown is running; registerRead reads it to keep the link
    // disabled.
    private var codeTimer: CountDownTimer? = null
    private fun showTimer() {
        // With time at 60 this gives 60000 ms, ticking every 1000 ms.
        val totalTime = (time * 1000).toLong()
        val countDownTimer = object : CountDownTimer(totalTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The pre-decrement changes time before it is displayed, so with time at 60 the
                // first tick shows 59.
                findViewById<TextView>(R.id.tvGetCode).text = "${--time}"
            }

            override fun onFinish() {
                // restore the countdown length for the next request
                time = 60
                // Clearing the timer lets a later registerRead enable the link again.
                codeTimer = null
                findViewById<TextView>(R.id.tvGetCode).text = "获取验证码"
                findViewById<TextView>(R.id.tvGetCode).isEnabled =true
                findViewById<TextView>(R.id.tvGetCode).setTextColor(
                    Color.parseColor("#006DCC"))
            }
        }
        codeTimer = countDownTimer
        countDownTimer.start()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        registerRead()
    }

    // check1 needs a non-empty text accepted by RegexUtils().isEmail; check2 needs both passwords
    // to be at least 6 characters; check3 needs a code of at least 6 characters; check4 is the
    // agreement box. Example: a valid email, passwords "123456" twice and code "12345" make check3
    // false, so the button stays disabled.
    private fun registerRead() {
        val check1 =
            if (etPhone.text.toString().length > 0 && RegexUtils().isEmail(etPhone.text.toString()))
                true else false
        val check2 =
            if (etPassWord.text.toString().length>=6 &&  etConfirmPassWord.text.toString().length>=6) true else false
        val check3 =
            if (etCode.text.toString().length >= 6) true else false
        val check4 = cbAgree.isChecked

        // The get-code link depends on the email check and on no countdown running, and is greyed
        // out whenever either fails.
        findViewById<TextView>(R.id.tvGetCode).isEnabled = check1 && codeTimer == null
        findViewById<TextView>(R.id.tvGetCode).setTextColor(
            if (!check1 || codeTimer != null) Color.parseColor("#d2d2d2")
            else Color.parseColor("#006DCC"))
        // All four checks must hold. The link depends only on check1 and the timer, so a code can
        // be requested before the other fields are filled.
        findViewById<Button>(R.id.btnRegister).isEnabled = check1 && check2 && check3 &&check4
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        registerRead()
    }

    // Cancelling stops onTick and onFinish from touching views after the activity is destroyed.
    override fun onDestroy() {
        codeTimer?.cancel()
        codeTimer = null
        super.onDestroy()
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? = null

    // The layout is set in initView through DataBindingUtil, not through this id.
    override fun getLayoutResId(): Int = 0

    override fun initData() {
    }
}
