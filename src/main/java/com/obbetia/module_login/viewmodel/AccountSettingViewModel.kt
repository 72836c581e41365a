/*
 * Backs the account-settings screens: each public method checks input where it needs to, sends one
 * request through DataRepository, and turns the BaseBean reply into toasts, a loading indicator, a
 * countdown flag or a closed screen. Every request has the same shape: it is composed with
 * RxThreadHelper bound to this view model and subscribed with an ApiSubscriberHelper. Its onResult
 * treats errorCode 200 as success and shows errorMsg otherwise, while onFailed hides loading and
 * shows the failure value. Phone codes need two calls in order: getPhoneVerificationInfo fetches a
 * sign value, then hands it to getPhoneVerificationCode. Edits to phone, email, added login or
 * nickname also patch the cached UserBean from model.getUserData() and save it back, so local data
 * follows the server without a refetch.
 */
package com.obbetia.module_login.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.jpush.android.api.JPushInterface

import com.blankj.utilcode.util.RegexUtils
import com.obbetia.lib_base.base.AppManager
import com.obbetia.lib_base.base.BaseBean
import com.obbetia.lib_base.base.BaseViewModel
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.data.DataRepository
import com.obbetia.lib_base.data.bean.UserBean
import com.obbetia.lib_base.extension.ApiSubscriberHelper
import com.obbetia.lib_base.extension.asLiveData
import com.obbetia.lib_base.route.RouteCenter
import com.obbetia.lib_base.util.RxThreadHelper
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.module_login.R

class AccountSettingViewModel(
    application: MyApplication,
    model: DataRepository
) : BaseViewModel<DataRepository>(application, model) {

    /**
     * Backing flag for the code-request countdown; it becomes true only after a successful email
     * or phone code request, and is otherwise written only through setCountDownStatues.
     */
    private val _countDownStatues = MutableLiveData<Boolean>()

    /**
     * Read-only view for the screen, so that only this class can write the flag.
     */
    val countDownStatues: LiveData<Boolean> = _countDownStatues.asLiveData()

    /**
     * 获取邮箱验证码
     */
    fun getEmailVerificationCode(account: String, type: String) {
        if (RegexUtils.getMatches(
                "^\\w+([-+.]+\\w+)*@([\\da-z](-[\\da-z])?)+(\\.{1,2}[a-z]+)+\$",
                account
            ).isEmpty()
        ) {
            // A format failure shows a normal toast, not an error toast, and never shows the
            // loading indicator.
            showNormalToast(R.string.login_email_format_error)
        } else {
            // type is passed through unchanged; this method does not check its value.
            model.getVerificationCode(account, type)
                .compose(RxThreadHelper.rxSchedulerHelper(this))
                .doOnSubscribe { showLoading() }
                .subscribe(object : ApiSubscriberHelper<BaseBean<*>>() {
                    override fun onResult(t: BaseBean<*>) {
                        dismissLoading()
                        if (t.errorCode == 200) {
                            showSuccessToast(R.string.login_get_verification_code_success)
                            // Set only on success, so a rejected or failed request never starts
                            // the countdown.
                            _countDownStatues.value = true
                        } else {
                            showErrorToast(t.errorMsg)
                        }
                    }

                    // Covers failures reported by ApiSubscriberHelper rather than a non-200 reply;
                    // both paths hide loading before the toast.
                    override fun onFailed(msg: Int?) {
                        dismissLoading()
                        showErrorToast(msg)
                    }

                })
        }
    }

    /**
     * 先获取签名，再获取手机验证码
     */
    fun getPhoneVerificationInfo(account: String, smsType: String, phoneDiallingCode: String) {
        // Loading shown here stays on when the sign request succeeds. The handlers in
        // getPhoneVerificationCode hide it, so the indicator spans both calls.
        model.getPhoneVerificationInfo()
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe { showLoading() }
            .subscribe(object : ApiSubscriberHelper<BaseBean<Any>>() {
                override fun onResult(t: BaseBean<Any>) {
                    if (t.errorCode == 200) {
                        // The sign arrives as the untyped data field and is forwarded as its
                        // toString(). This success path deliberately skips dismissLoading because
                        // the next request is still pending.
                        getPhoneVerificationCode(account, smsType, phoneDiallingCode, t.data.toString())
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
     * 获取手机验证码
     */
    fun getPhoneVerificationCode(
        account: String,
        smsType: String,
        phoneDiallingCode: String,
        signValue: String
    ) {
        // Subscribing shows nothing here, because getPhoneVerificationInfo already put the loading
        // indicator up. Calling this method directly therefore runs with no indicator, yet
        // dismissLoading still runs at the end.
        model.getPhoneVerificationCode(account, smsType, phoneDiallingCode, signValue)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe { }
            .subscribe(object : ApiSubscriberHelper<BaseBean<Any>>() {
                override fun onResult(t: BaseBean<Any>) {
                    dismissLoading()
                    if (t.errorCode == 200) {
                        showSuccessToast(R.string.login_get_verification_code_success)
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
     * The only public way to write the flag, letting the screen set or clear it without a network
     * call.
     */
    fun setCountDownStatues(statues: Boolean) {
        _countDownStatues.value = statues
    }

    /**
     * 忘记密码
     */
    fun forgetPassword(
        account: String,
        pwd: String,
        type: String,
        code: String,
        phoneDiallingCode: String,
        tenantId: String?
    ) {
        // Accepts only ASCII letters and digits, at least 8 of them. It rejects passwords made of
        // digits alone, lowercase alone or uppercase alone: abcdefgh and 12345678 fail, while
        // abcd1234 passes. A failing password only shows a toast.
        if (RegexUtils.getMatches("^(?![0-9]+\$)(?![a-z]+\$)(?![A-Z]+\$)[a-zA-Z0-9]{8,}\$", pwd).isEmpty()) {
            showNormalToast(R.string.login_pwd_format_error)
        } else {
            // type decides which of the first two slots carries account. "0" fills the first slot
            // and blanks the second, "1" does the reverse, and any other value sends both as empty
            // strings. For example, type "1" with account abc sends "" and "abc".
            model.forgetPassword(
                if (type == "0") account else "",
                if (type == "1") account else "",
                pwd,
                type,
                code,
                phoneDiallingCode,
                tenantId
            )
                .compose(RxThreadHelper.rxSchedulerHelper(this))
                .doOnSubscribe { showLoading() }
                .subscribe(object : ApiSubscriberHelper<BaseBean<*>>() {
                    override fun onResult(t: BaseBean<*>) {
                        dismissLoading()
                        if (t.errorCode == 200) {
                            // On success the screen closes with no toast; only failures give
                            // feedback.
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

    /**
     * 删除电子邮件或电话，成功后退出登录
     */
    fun deleteUser(
        phone: String,
        code: String,
        phoneDiallingCode: String,
        email: String?,
        verificationType: String
    ) {
        // Nothing is checked locally: phone, code and the possibly null email go straight to the
        // repository.
        model.deleteUser(phone, code, phoneDiallingCode, email, verificationType)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe { showLoading() }
            .subscribe(object : ApiSubscriberHelper<BaseBean<*>>() {
                override fun onResult(t: BaseBean<*>) {
                    dismissLoading()
                    if (t.errorCode == 200) {
                        // Teardown runs in this order: the saved login is cleared, the JPush alias
                        // is removed (1 is the request sequence number JPush takes), every tracked
                        // activity is finished, and the splash route is opened. On any failure the
                        // user stays logged in.
                        model.clearLoginState()
                        JPushInterface.deleteAlias(getApplication<Context>(), 1)
                        AppManager.getInstance().finishAllActivity()
                        RouteCenter.navigate("/login/SplashActivity")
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
     * 修改电话
     */
    fun updatePhone(account: String, code: String, phoneDiallingCode: String) {
        // The user id is read from SpHelper under "user_id", and the fixed "1" is sent as given.
        model.updatePhone(
            SpHelper.decodeString("user_id"),
            "1",
            account,
            code,
            phoneDiallingCode
        )
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe { showLoading() }
            .subscribe(object : ApiSubscriberHelper<BaseBean<*>>() {
                override fun onResult(t: BaseBean<*>) {
                    dismissLoading()
                    if (t.errorCode == 200) {
                        // If no cached user exists, nothing is saved but the screen still closes.
                        // A null detail leaves only account changed.
                        model.getUserData()?.apply {
                            this.account = account
                            detail?.phone = account
                            detail?.phoneDiallingCode = phoneDiallingCode
                            model.saveUserData(this)
                        }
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

    /**
     * 修改邮箱
     */
    fun updateEmail(email: String, pwd: String, code: String) {
        // Uses the same user-id lookup as updatePhone, with "2" as the fixed value.
        model.updateEmail(
            SpHelper.decodeString("user_id"),
            "2",
            email,
            code,
            pwd
        )
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe { showLoading() }
            .subscribe(object : ApiSubscriberHelper<BaseBean<*>>() {
                override fun onResult(t: BaseBean<*>) {
                    dismissLoading()
                    if (t.errorCode == 200) {
                        // The new email becomes both the login account and detail.email in the
                        // cache. A missing cached user skips the save without blocking finish().
                        model.getUserData()?.apply {
                            account = email
                            detail?.email = email
                            model.saveUserData(this)
                        }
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

    /**
     * @param updateType 登录类型（1电话，其他为邮箱）
     */
    fun addUser(
        phone: String?,
        verificationCode: String,
        phoneDiallingCode: String?,
        email: String?,
        password: String,
        updateType: String
    ) {
        // The user id comes from SpHelper. Phone, dialling code and email may each be null, and
        // updateType decides which of them is applied locally.
        model.addUser(
            SpHelper.decodeString("user_id"),
            phone,
            verificationCode,
            phoneDiallingCode,
            email,
            password,
            updateType
        )
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe { showLoading() }
            .subscribe(object : ApiSubscriberHelper<BaseBean<*>>() {
                override fun onResult(t: BaseBean<*>) {
                    dismissLoading()
                    if (t.errorCode == 200) {
                        model.getUserData()?.apply {
                            // Only "1" takes the phone branch; any other value, including an empty
                            // one, takes the email branch. A null phone leaves account unchanged
                            // but still writes null into detail.phone and
                            // detail.phoneDiallingCode.
                            if (updateType == "1") {
                                phone?.let {
                                    account = it
                                }
                                detail?.phone = phone
                                detail?.phoneDiallingCode = phoneDiallingCode
                            } else {
                                // Likewise, a null email keeps the old account yet clears
                                // detail.email.
                                email?.let {
                                    account = email
                                }
                                detail?.email = email
                            }
                            model.saveUserData(this)
                        }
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

    /**
     * A straight pass-through to the repository's cached user; the result may be null, as the
     * handlers above allow for.
     */
    fun getUserData(): UserBean? {
        return model.getUserData()
    }

    /**
     * 修改用户昵称
     */
    fun updateUser(nickName: String) {
        // Only the nickname is sent, along with the stored user id. On success the cached user's
        // name is updated and saved before the screen closes.
        model.updateUser(SpHelper.decodeString("user_id"), nickName)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe { showLoading() }
            .subscribe(object : ApiSubscriberHelper<BaseBean<*>>() {
                override fun onResult(t: BaseBean<*>) {
                    dismissLoading()
                    if (t.errorCode == 200) {
                        model.getUserData()?.apply {
                            this.name = nickName
                            model.saveUserData(this)
                        }
                        finish()
                    } else {
                        showErrorToast(t.errorMsg)
                    }
                }

                override fun onFailed(msg: Int?) {
                    dismissLoading()
                    showErrorToast(msg)
                }
            }
            )
    }
}
