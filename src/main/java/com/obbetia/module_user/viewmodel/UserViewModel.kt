/*
 * Backs the main user page: click commands start container routes, open a help page chosen by the
 * stored language code, or raise one-shot UI events that the view observes. changeLanguage and
 * queryUserInfo both read the cached user and call the server only when that user and its userId
 * are non-null; otherwise they return silently. queryUserInfo merges the returned name, account
 * and phone into the cached user, saves it, and reports success or failure through
 * queryUserInfoEvent.
 */
package com.obbetia.module_user.viewmodel

import android.os.Bundle

import com.obbetia.lib_base.base.BaseBean
import com.obbetia.lib_base.base.BaseViewModel
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.binding.command.BindingAction
import com.obbetia.lib_base.binding.command.BindingCommand
import com.obbetia.lib_base.data.DataRepository
import com.obbetia.lib_base.data.bean.UseInfoBean
import com.obbetia.lib_base.event.SingleLiveEvent
import com.obbetia.lib_base.extension.ApiSubscriberHelper
import com.obbetia.lib_base.util.RxThreadHelper
import com.obbetia.lib_base.util.SpHelper

class UserViewModel(application: MyApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {
    val uc = UiChangeEvent()

    class UiChangeEvent() {
        val showLoginPopEvent = SingleLiveEvent<Void>()
        val refreshEvent = SingleLiveEvent<Void>()
        val showErrorEvent = SingleLiveEvent<Void>()
        val languageChangeEvent = SingleLiveEvent<Any>()
        val queryUserInfoEvent = SingleLiveEvent<Boolean>()
    }
    fun changeLanguage(language:String){
        // Both null checks guard the request: with no cached user or no userId, nothing is sent
        // and no event fires.
        var userBean = model.getUserData()
        if (userBean != null) {
            userBean.userId?.let {
                model.changeLanguage(it,language).compose(RxThreadHelper.rxSchedulerHelper(this))
                    .subscribe(object : ApiSubscriberHelper<BaseBean<Any?>>() {
                        override fun onResult(result: BaseBean<Any?>) {

                        }

                        override fun onFailed(msg: Int?) {


                        }
                    })

            }
        }
    }

    val languageClickCommand = BindingCommand<Void>(BindingAction {
        // Choosing the language is left to the observer; the command itself sends no request.
        uc.languageChangeEvent.call()

    })
    val onContactClickCommand = BindingCommand<Void>(BindingAction { startContainerActivity("/user/ContactUsFragment") })

    //修改用户名
    val userNameOnClickCommand = BindingCommand<Void>(BindingAction {
        startContainerActivity("/user/UserSettingFragment")
    })


    //帮助说明---------------------------------
    val btnHelpClickCommand = BindingCommand<Void>(BindingAction {
        val bundle = Bundle()
        // A language_code of 0 gives the English help page. Any other value gives the Chinese one,
        // including the default 2.
        val webUrl = if (SpHelper.decodeInt("language_code", 2) == 0) {
            "user/en/#/help"
        } else {
            "user/zh/#/help"
        }
        bundle.putString("web_url", webUrl)
        startContainerActivity("/web/WebFragment", bundle)
    })

    //关于careMet---------------------------------
    val btnAboutUsClickCommand = BindingCommand<Void>(BindingAction {
        startContainerActivity("/user/AboutUsFragment")
    })

    //离线控制---------------------------------
    val btnOfflineControlClickCommand = BindingCommand<Void>(BindingAction {
        uc.showErrorEvent.call()
    })

    //产品使用条款---------------------------------
    val btnProductPolicyClickCommand = BindingCommand<Void>(BindingAction {
        startContainerActivity("/user/ProductPolicy")
    })

    fun queryUserInfo() {
        val user = model.getUserData()
        if (user != null) {
            user.userId?.let {
                model.queryUser(it).compose(RxThreadHelper.rxSchedulerHelper(this)).subscribe(object :
                    ApiSubscriberHelper<BaseBean<UseInfoBean>>() {
                    override fun onResult(result: BaseBean<UseInfoBean>) {

                        if (result.errorCode == 200) {
                            //设置vlues
                            val userBean = model.getUserData()!!
                            userBean.let { con ->
                                con.name = result.data?.name?.toString() ?: con.name
                                con.account = result.data?.account?.toString() ?: con.account
                                // Phone has no fallback, so a reply without a phone overwrites the
                                // cached one with null.
                                con.detail.phone = result.data?.phone
                                //保存用户数据
                                model.saveUserData(con)
                                //更新当前view

                                uc.queryUserInfoEvent.postValue(true)

                            }
                        } else {
                            // A non-200 code and a network failure both post false, so observers
                            // cannot tell them apart.
                            uc.queryUserInfoEvent.postValue(false)
                        }
                    }

                    override fun onFailed(msg: Int?) {

                        uc.queryUserInfoEvent.postValue(false)
                    }
                })
            }
        }

    }

}
