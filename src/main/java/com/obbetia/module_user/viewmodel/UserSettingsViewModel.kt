/*
 * Drives the account settings screen. Commands route either to account-name editing or to one
 * shared account-setting fragment, which is told apart by a from value. The log-out command starts
 * the server request asynchronously and, without waiting for the reply, clears the push alias and
 * saved login fields. It then broadcasts a logout event, closes every activity and starts the
 * splash activity.
 */
package com.obbetia.module_user.viewmodel

import android.os.Bundle

import cn.jpush.android.api.JPushInterface

import com.obbetia.lib_base.base.AppManager
import com.obbetia.lib_base.base.BaseBean
import com.obbetia.lib_base.base.BaseViewModel
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.binding.command.BindingAction
import com.obbetia.lib_base.binding.command.BindingCommand
import com.obbetia.lib_base.data.DataRepository
import com.obbetia.lib_base.event.LiveBusCenter
import com.obbetia.lib_base.event.SingleLiveEvent
import com.obbetia.lib_base.extension.ApiSubscriberHelper
import com.obbetia.lib_base.route.RouteCenter
import com.obbetia.lib_base.util.RxThreadHelper
import com.obbetia.lib_base.util.SpHelper

class UserSettingsViewModel(application: MyApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {
    var uc = UiChangeEvent()


    //修改账号名
    val btnAccountNameClickCommand =
        BindingCommand<Void>(BindingAction {
            startContainerActivity("/login/ModifyAccountNameFragment")
        })
    var email: String? = null
    var phone: String? = null
    var phoneDiallingCode: String? = null

    //重新绑定手机号
    val btnPhoneClickCommand = BindingCommand<Void>(BindingAction {
        val bundle = Bundle()
        // Only the from value differs between the three AccountSettingFragment commands, so it
        // alone tells these routes apart.
        bundle.putInt("from", 4)
        startContainerActivity("/login/AccountSettingFragment", bundle)
    })
    // 修改密码
    val onSettingRestPwdClickCommand = BindingCommand<Void>(BindingAction {
        val bundle = Bundle()
        bundle.putInt("from", 2)
        startContainerActivity("/login/AccountSettingFragment", bundle)
    })


    // 删除用户
    val btnAccountDelClickCommand = BindingCommand<Void>(BindingAction {
        val bundle = Bundle()
        bundle.putInt("from", 5)
        startContainerActivity("/login/AccountSettingFragment", bundle)
    })

    val btnLogOutClickCommand = BindingCommand<Void>(BindingAction {
        logout()
        // clear push alias and saved login state, then restart from the splash page
        JPushInterface.deleteAlias(application, 1)
        // first_start is reset to false and login_name to an empty string, so no saved login name
        // remains for the next start.
        SpHelper.encode("first_start", false)
        SpHelper.encode("login_name", "")
        LiveBusCenter.postLogoutEvent()
        // Every activity is finished before navigating, so the splash activity is started with no
        // earlier screen left to return to.
        AppManager.getInstance().finishAllActivity()
        RouteCenter.navigate("/login/SplashActivity")
    })


    /**
     * 退出登录
     */
    private fun logout() {
        model.logout().compose(RxThreadHelper.rxSchedulerHelper(this)).subscribe(object :
            ApiSubscriberHelper<BaseBean<Any?>>() {
            override fun onResult(result: BaseBean<Any?>) {
                // errorCode 200 posts the reply data. Any other code, or a failure, posts null,
                // which the view can read as an unsuccessful logout.
                if (result.errorCode == 200) {
                    uc.logoutCompleteEvent.postValue(result.data)
                } else {
                    uc.logoutCompleteEvent.postValue(null)
                }

            }

            override fun onFailed(msg: Int?) {
                uc.logoutCompleteEvent.postValue(null)
                showErrorToast(msg)
            }
        })
    }

    class UiChangeEvent() {
        val showErrorEvent = SingleLiveEvent<Void>()
        val logoutCompleteEvent = SingleLiveEvent<Any>()

    }

}
