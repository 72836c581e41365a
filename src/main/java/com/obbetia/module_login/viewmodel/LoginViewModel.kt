/*
 * Handles the login screens. Each login function checks its input, sends the matching
 * DataRepository request on RxThreadHelper's schedulers, and shows loading while the request runs.
 * On errorCode 200, every path saves the returned UserBean, copies its fields into SpHelper, opens
 * the main route and then finishes all activities that AppManager holds. Through
 * RegisterViewModel, the class also gets the verification-code requests and the countdown LiveData
 * that the code logins depend on.
 */
package com.obbetia.module_login.viewmodel

import com.blankj.utilcode.util.RegexUtils
import com.obbetia.lib_base.base.AppManager
import com.obbetia.lib_base.base.BaseBean
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.binding.command.BindingCommand
import com.obbetia.lib_base.data.DataRepository
import com.obbetia.lib_base.data.bean.UserBean
import com.obbetia.lib_base.extension.ApiSubscriberHelper
import com.obbetia.lib_base.route.RouteCenter
import com.obbetia.lib_base.util.RxThreadHelper
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.module_login.R

class LoginViewModel(
    application: MyApplication,
    model: DataRepository
) : RegisterViewModel(application, model) {
    // 注册点击
    val registerClickCommand = BindingCommand<Void>({ startContainerActivity("/login/RegisterFragment") })

    // 跳转忘记密码页面
    val touristClickCommand = BindingCommand<Void>({ startContainerActivity("/login/ForgotPwdFragment") })

    // 密码登录
    fun loginByPwd(
        account: String,
        pwd: String,
        phoneDiallingCode: String,
        type: String
    ) {
        // isBlank also rejects whitespace-only input, such as a password of "   ". Both fields
        // share one toast, so the user is not told which field was empty.
        if (account.isBlank() || pwd.isBlank()) {
            showNormalToast(R.string.login_account_or_pwd_empty)
            return
        }
        // 正则校验 至少8位字母加数字
        if (!RegexUtils.getMatches("^(?![0-9]+\$)(?![a-z]+\$)(?![A-Z]+\$)[a-zA-Z0-9]{8,}\$", pwd).isNotEmpty()) {
            // The password must be 8 or more ASCII letters or digits, and it must not be only
            // digits, only lowercase or only uppercase. For example, "12345678" and "abcdefgh"
            // fail, while "abcd1234" and "abcdEFGH" pass.
            showNormalToast(R.string.login_pwd_format_error)
            return
        }
        // The request is built only after both checks pass. showLoading runs on subscribe, and
        // each callback calls dismissLoading first, so the indicator closes on success, on a
        // server error and on failure.
        this.model.userLogin(
            account, pwd,
            phoneDiallingCode, type
        )
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe { showLoading() }
            .subscribe(object : ApiSubscriberHelper<BaseBean<UserBean>>() {
                // errorCode 200 is treated as success. Any other code keeps the user on this page
                // and shows the server's errorMsg.
                override fun onResult(t: BaseBean<UserBean>) {
                    dismissLoading()
                    if (t.errorCode == 200) { // 输入正确

                        // The whole UserBean goes to the repository first. The SpHelper writes
                        // below each skip a null field, so any value already stored under that key
                        // stays.
                        t.data?.run { model.saveUserData(this) }
                        // Like the code-based logins, this stores login_name and user_id too.
                        t.data?.account?.run { SpHelper.encode("login_name",this)}
                        t.data?.refresh_token?.run { SpHelper.encode("refresh_token", this) }
                        t.data?.access_token?.run { SpHelper.encode("access_token", this) }
                        t.data?.userId?.run { SpHelper.encode("user_id", this) }
                        // The main route is opened before the tracked activities are finished.
                        RouteCenter.navigate("/main/MainActivity")
                        AppManager.getInstance().finishAllActivity()
                    } else {
                        showErrorToast(t.errorMsg)
                    }
                }

                // Failures arrive as a nullable string resource id and are shown as a normal
                // toast, not an error toast.
                override fun onFailed(msg: Int?) {
                    dismissLoading()
                    showNormalToast(msg)
                }
            })
    }

    /**
     * Phone-code login checks only for blank values. The code and the dialling code get no format
     * check.
     */
    fun loginByCode(loginName: String, verificationCode: String, phoneDiallingCode: String) {
        if (loginName.isBlank() || verificationCode.isBlank()) {
            showNormalToast(R.string.login_account_or_code_empty)
            return
        }
        this.model.userLoginByCode(
            loginName, verificationCode,
            phoneDiallingCode
        )
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe { showLoading() }
            .subscribe(object : ApiSubscriberHelper<BaseBean<UserBean>>() {
                // Success handling matches loginByPwd step for step, so any change to the stored
                // keys must be made in all three subscribers.
                override fun onResult(t: BaseBean<UserBean>) {
                    dismissLoading()
                    if (t.errorCode == 200) { // 输入正确

                        t.data?.run { model.saveUserData(this) }
                        t.data?.account?.run { SpHelper.encode("login_name",this)}
                        t.data?.refresh_token?.run { SpHelper.encode("refresh_token", this) }
                        t.data?.access_token?.run { SpHelper.encode("access_token", this) }
                        t.data?.userId?.run { SpHelper.encode("user_id", this) }
                        RouteCenter.navigate("/main/MainActivity")
                        AppManager.getInstance().finishAllActivity()
                    } else {
                        showErrorToast(t.errorMsg)
                    }
                }

                override fun onFailed(msg: Int?) {
                    dismissLoading()
                    showNormalToast(msg)
                }
            })
    }

    /**
     * Email-code login sends no dialling code. The address is format-checked only in
     * getEmailVerificationCode, not here.
     */
    fun userLoginByEmailCode(loginName: String, verificationCode: String) {
        if (loginName.isBlank() || verificationCode.isBlank()) {
            showNormalToast(R.string.login_account_or_code_empty)
            return
        }

        this.model.userLoginByEmailCode(
            loginName, verificationCode
        )
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe { showLoading() }
            .subscribe(object : ApiSubscriberHelper<BaseBean<UserBean>>() {
                override fun onResult(t: BaseBean<UserBean>) {
                    dismissLoading()
                    if (t.errorCode == 200) { // 输入正确

                        t.data?.run { model.saveUserData(this) }
                        t.data?.account?.run { SpHelper.encode("login_name",this)}
                        t.data?.refresh_token?.run { SpHelper.encode("refresh_token", this) }
                        t.data?.access_token?.run { SpHelper.encode("access_token", this) }
                        t.data?.userId?.run { SpHelper.encode("user_id", this) }
                        RouteCenter.navigate("/main/MainActivity")
                        AppManager.getInstance().finishAllActivity()
                    } else {
                        showErrorToast(t.errorMsg)
                    }
                }

                override fun onFailed(msg: Int?) {
                    dismissLoading()
                    showNormalToast(msg)
                }
            })
    }
}
