/*
 * Holds the feedback screen state. A private request method maps the server reply into the
 * one-shot feedbackCompleteEvent, and a submit command is bound for the view to trigger.
 */
package com.obbetia.module_user.viewmodel

import com.obbetia.lib_base.base.BaseBean
import com.obbetia.lib_base.base.BaseViewModel
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.binding.command.BindingAction
import com.obbetia.lib_base.binding.command.BindingCommand
import com.obbetia.lib_base.data.DataRepository
import com.obbetia.lib_base.event.SingleLiveEvent
import com.obbetia.lib_base.extension.ApiSubscriberHelper
import com.obbetia.lib_base.util.RxThreadHelper

class UserFeedbackViewModel(
    application: MyApplication,
    model: DataRepository
) : BaseViewModel<DataRepository>(application, model) {

    var uc = UiChangeEvent()
    class UiChangeEvent {
        val feedbackCompleteEvent = SingleLiveEvent<Any?>()

    }

    /**
     * 退出登录
     */
    private fun feedback() {
        model.logout().compose(RxThreadHelper.rxSchedulerHelper(this)).subscribe(object :
            ApiSubscriberHelper<BaseBean<Any?>>() {
            override fun onResult(result: BaseBean<Any?>) {
                // Only errorCode 200 forwards the reply data. Any other code posts null, so null
                // on the event marks both a rejected reply and a failed call.
                if (result.errorCode == 200){
                    uc.feedbackCompleteEvent.postValue(result.data)
                }else{
                    uc.feedbackCompleteEvent.postValue(null)
                }

            }

            override fun onFailed(msg: Int?) {
                // Posts null before showing the toast, the same value as the rejected-reply case,
                // so the observer sees one result for both.
                uc.feedbackCompleteEvent.postValue(null)
                showErrorToast(msg)
            }
        })
    }

    val btnSubmitClickCommand =
        BindingCommand<Void>(BindingAction {
        })
}
