/*
 * Sends verification codes and registers accounts, and serves as the open base class of
 * LoginViewModel. An email code takes one repository call. A phone code takes two chained calls:
 * the first fetches a signature and the second sends the SMS request with it. Each successful send
 * sets countDownStatues to true, and setCountDownStatues lets observers change it again. register
 * checks the password pair and the code, then posts a register-success event and closes the page.
 */
package com.obbetia.module_login.viewmodel

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.RegexUtils
import com.obbetia.lib_base.base.BaseBean
import com.obbetia.lib_base.base.BaseViewModel
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.data.DataRepository
import com.obbetia.lib_base.event.LiveBusCenter
import com.obbetia.lib_base.extension.ApiSubscriberHelper
import com.obbetia.lib_base.extension.asLiveData
import com.obbetia.lib_base.util.RxThreadHelper
import com.obbetia.module_login.R

open class RegisterViewModel(
    application: MyApplication,
    model: DataRepository
) : BaseViewModel<DataRepository>(application, model) {
    // 开始计时
    private val _countDownStatues = MutableLiveData<Boolean>()
    /**
     * Observers get only read-only LiveData. The writes in this class use value, not postValue, so
     * they must run on the main thread.
     */
    val countDownStatues: LiveData<Boolean> = _countDownStatues.asLiveData()

    //点击返回按钮的点击事件
    val onBackClick =
        View.OnClickListener { //关闭页面
            finish()
        }

    // 获取邮箱验证码
    fun getEmailVerificationCode(
        account: String,
        type: String
    ) {
        if (RegexUtils.getMatches("^\\w+([-+.]+\\w+)*@([\\da-z](-[\\da-z])?)+(\\.{1,2}[a-z]+)+\$", account).isEmpty()) {
            showNormalToast(R.string.login_email_format_error)
            return
        }
        this.model.getVerificationCode(
            account,
            type
        )
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe { showLoading() }
            .subscribe(object : ApiSubscriberHelper<BaseBean<*>>() {
                // Only errorCode 200 starts the countdown. Other codes and failures leave
                // countDownStatues unchanged.
                override fun onResult(t: BaseBean<*>) {
                    dismissLoading()
                    if (t.errorCode == 200) {
                        // 发送成功
                        showSuccessToast(R.string.login_get_verification_code_success)
                        //开始倒计时
                        _countDownStatues.value = true
                    } else {
                        showErrorToast(t.errorMsg)
                    }
                }

                override fun onFailed(msg: Int?) {
                    dismissLoading()
                    showErrorToast(msg)
                }
            })
    }

    /** ------------------------------- 短码---------------------------------------------------*/
    fun getPhoneVerificationInfo(
        account: String,
        smsType: String,
        phoneDiallingCode: String
    ) {
        // On success, this first call does not dismiss loading. getPhoneVerificationCode
        // subscribes with an empty doOnSubscribe, and its own callbacks close the same indicator.
        this.model.getPhoneVerificationInfo()
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe { showLoading() }
            .subscribe(object : ApiSubscriberHelper<BaseBean<Any>>() {
                override fun onResult(t: BaseBean<Any>) {
                    // The signature is t.data converted with toString and passed unchanged to the
                    // second request.
                    if (t.errorCode == 200) {
                        // 用返回的签名请求短信验证码
                        getPhoneVerificationCode(
                            account, smsType,
                            phoneDiallingCode, t.data.toString()
                        )
                    } else {
                        dismissLoading()
                        showErrorToast(t.errorMsg)
                    }
                }

                override fun onFailed(msg: Int?) {
                    dismissLoading()
                    showErrorToast(msg)
                }
            })
    }

    /**
     * This can also be called directly with a known signValue. In that case no loading is shown,
     * but each callback still calls dismissLoading.
     */
    fun getPhoneVerificationCode(
        account: String,
        smsType: String,
        phoneDiallingCode: String,
        signValue: String
    ) {
        this.model.getPhoneVerificationCode(
            account, smsType,
            phoneDiallingCode, signValue
        )
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe { }
            .subscribe(object : ApiSubscriberHelper<BaseBean<Any>>() {
                override fun onResult(t: BaseBean<Any>) {
                    dismissLoading()
                    if (t.errorCode == 200) {
                        // 发送成功
                        showSuccessToast(R.string.login_get_verification_code_success)
                        //开始倒计时
                        _countDownStatues.value = true
                    } else {
                        showErrorToast(t.errorMsg)
                    }
                }

                override fun onFailed(msg: Int?) {
                    dismissLoading()
                    showErrorToast(msg)
                }
            })
    }

    /**
     * Setting the flag again, for example to false when a countdown ends, notifies observers. A
     * later successful send then sets it back to true.
     */
    fun setCountDownStatues(statues: Boolean) {
        _countDownStatues.value = statues
    }

    // 注册
    fun register(
        phone: String,
        password: String,
        password2: String,
        verificationCode: String,
        phoneDiallingCode: String,
        name: String
    ) {

        // 正则校验 至少8位字母加数字
        if (!RegexUtils.getMatches("^(?![0-9]+\$)(?![a-z]+\$)(?![A-Z]+\$)[a-zA-Z0-9]{8,}\$", password).isNotEmpty()) {
            // This is the same rule as in loginByPwd, and it runs first, so a blank password
            // reports a format error rather than a mismatch. Phone and name are not validated.
            showNormalToast(R.string.login_pwd_format_error)
            return
        }
        if (password != password2) {
            showNormalToast(R.string.login_pwd_not_same)
            return
        }
        // The code is checked only after the two passwords agree.
        if (verificationCode.isBlank()) {
            showNormalToast(R.string.login_verification_empty)
            return
        }

        this.model.register(
            phone, password,
            verificationCode, phoneDiallingCode, name
        )
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe { showLoading() }
            .subscribe(object : ApiSubscriberHelper<BaseBean<*>>() {
                override fun onResult(t: BaseBean<*>) {
                    dismissLoading()
                    if (t.errorCode == 200) {
                        showSuccessToast(R.string.login_register_success)
                        // The event carries the phone number and dialling code, and it is posted
                        // before finish closes this page.
                        LiveBusCenter.postRegisterSuccessEvent(phone, phoneDiallingCode)
                        finish()
                    } else {
                        showErrorToast(t.errorMsg)
                    }
                }

                override fun onFailed(msg: Int?) {
                    dismissLoading()
                    showErrorToast(msg)
                }
            })
    }
}
