/*
 * Drives a password-reset screen where the user enters a phone login name, a new password twice
 * and a six-character code. Each text change in the four fields reruns resetRead, which enables
 * the reset button and, while no countdown runs, the code link. Tapping the code link posts the
 * login name and, on success, starts a 60-second countdown kept in timer. When the countdown ends,
 * timer is cleared and the link is enabled again. Tapping reset checks that both passwords match,
 * posts the fields to findPassword and calls AppUtils.loginOut on success.
 */
package com.valvidex.hiwork.user.login

import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.alibaba.fastjson.JSONObject
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.utils.AppUtils
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import kotlinx.android.synthetic.main.activity_reset_password.*

class ResetPwd2Activity : BaseActivity(), View.OnClickListener, TextWatcher {

    override fun initData() {
    }

    // The activity itself is the click listener and the text watcher for every field, so a
    // keystroke in any of the four fields reaches onTextChanged.
    override fun initView() {
        ivClose.setOnClickListener(this)
        tvGetCode.setOnClickListener(this)
        btnReset.setOnClickListener(this)
        etPhone.addTextChangedListener(this)
        etPassWord.addTextChangedListener(this)
        etConfirmPassWord.addTextChangedListener(this)
        etCode.addTextChangedListener(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_reset_password
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> finish()
            R.id.btnReset -> {
                // Mismatched passwords stop here with a toast and no request is sent.
                if (etPassWord.text.toString() != etConfirmPassWord.text.toString()) {
                    showToast("两次密码输入不一致，请检查后重新输入", false)
                    return
                }
                reset()
            }
            R.id.tvGetCode -> getCode()
        }
    }

    private fun reset() {
        var params = JsonObject()
        params.addProperty("loginName", etPhone.text.toString())
        params.addProperty("password", etPassWord.text.toString())
        // passwordConfirm is read from etPassWord. The check in onClick has already required it to
        // equal etConfirmPassWord.
        params.addProperty("passwordConfirm", etPassWord.text.toString())
        params.addProperty("validateCode", etCode.text.toString())
        NetUtils.getInstance()
                .requestPostNetWithUrl(this, Constant.REGISTER + "findPassword", params, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<JSONObject>>(this) {
                    override fun onSuccess(response: Response<BaseResponseBean<JSONObject>>) {
                        super.onSuccess(response)
                        // body() is asserted non-null, so a response with no body throws here.
                        val body = response.body()!!
                        // The toast and logout run only when isSuccess returns true.
                        if (body.isSuccess(false, supportFragmentManager)) {
                            showToast("重置密码成功", true)
                            AppUtils.loginOut(this@ResetPwd2Activity)
                        }
                    }

                    override fun onError(response: Response<BaseResponseBean<JSONObject>>) {
                        super.onError(response)
                        loadError(response.exception, "findPassword")
                    }
                })
    }

    private fun getCode() {
        var params = JsonObject()
        params.addProperty("loginName", etPhone.text.toString())
        NetUtils.getInstance()
                .requestPostNetWithUrl(this, Constant.REGISTER + "sendValidcodeByLoginName", params, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<JSONObject>>(this) {
                    override fun onSuccess(response: Response<BaseResponseBean<JSONObject>>) {
                        super.onSuccess(response)
                        val body = response.body()!!
                        if (body.isSuccess(false, supportFragmentManager)) {
                            showToast("发送成功", true)
                            // The link is greyed out and disabled before showTimer, so it can't be
                            // tapped again during the countdown. resetRead leaves it alone while
                            // timer is non-null.
                            tvGetCode.setTextColor(Color.parseColor("#d2d2d2"))
                            tvGetCode.isEnabled = false
                            showTimer()
                        }
                    }

                    override fun onError(response: Response<BaseResponseBean<JSONObject>>) {
                        super.onError(response)
                        loadError(response.exception, "sendValidcodeByEmail")
                    }
                })
    }

    // Seconds left in the countdown. onTick decrements it and onFinish sets it back to 60.
    var time = 60
    private var timer: CountDownTimer? = null
    private fun showTimer() {
        // The countdown lasts time seconds with one-second ticks. time is 60 here whenever the
        // last countdown has finished.
        timer = object : CountDownTimer(time * 1000L, 1000L) {
            override fun onFinish() {
                // restore the full countdown for the next request
                time = 60
                // With timer null, resetRead again sets the link's enabled state from the phone
                // field.
                timer = null
                tvGetCode.text = "获取验证码"
                tvGetCode.isEnabled = true
                tvGetCode.setTextColor(Color.parseColor("#006DCC"))

            }

            override fun onTick(millisUntilFinished: Long) {
                // The value is decremented before it is shown, so starting from 60 the first value
                // shown is 59.
                tvGetCode.text = (--time).toString()
            }
        }
                .start()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        resetRead()
    }

    // Example: phone "1", passwords "abcdef" and "abcdef", and code "12345" leave the button
    // disabled until the code reaches six characters.
    private fun resetRead() {
        val isPhone = etPhone.text.toString().isNotEmpty()
        val isPassWord = etPassWord.text.toString().length >= 6 && etConfirmPassWord.text.toString().length >= 6
        val isCode = etCode.text.toString().length == 6
        // Requesting a code needs only a non-empty phone field once no countdown is running. The
        // text colour is kept in step with the enabled state.
        if (timer == null) {
            tvGetCode.isEnabled=isPhone
            tvGetCode.setTextColor(Color.parseColor(if (isPhone) "#006DCC" else "#d2d2d2"))
        }
        // The reset button needs all three conditions: a non-empty phone, both passwords of at
        // least six characters, and a code of exactly six.
        btnReset.isEnabled = isPhone && isPassWord && isCode
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun onDestroy() {
        // Cancelling stops later ticks from touching the views after the activity is destroyed.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }
}
