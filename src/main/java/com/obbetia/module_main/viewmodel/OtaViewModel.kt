/*
 * Queries a device's OTA status and issues an upgrade command through DataRepository, reporting
 * each outcome on the events in uc. Both requests show the loading indicator on subscribe and
 * dismiss it before posting. The status query posts OtaInfoBean on errorCode 200 and null
 * otherwise, with a toast only on failure. The upgrade posts true or false and shows a toast both
 * for a non-200 code, using the server's errorMsg, and for a failure.
 */
package com.obbetia.module_main.viewmodel

import com.obbetia.lib_base.base.BaseBean
import com.obbetia.lib_base.base.BaseViewModel
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.data.DataRepository
import com.obbetia.lib_base.data.bean.OtaInfoBean
import com.obbetia.lib_base.event.SingleLiveEvent
import com.obbetia.lib_base.extension.ApiSubscriberHelper
import com.obbetia.lib_base.util.RxThreadHelper

class OtaViewModel (application: MyApplication, model: DataRepository) : BaseViewModel<DataRepository>(application, model) {

    val uc: UiChangeEvent = UiChangeEvent()

    /**
     * 查询OTA状态
     */
    fun queryOtaStatus(plantId: String, deviceSerialNumber: String) {
        model.queryOtaStatus(plantId, deviceSerialNumber)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe { showLoading() }
            .subscribe(object : ApiSubscriberHelper<BaseBean<OtaInfoBean>>() {
                override fun onResult(t: BaseBean<OtaInfoBean>) {
                    dismissLoading()
                    if (t.errorCode == 200) {
                        uc.queryOtaStatusCompleteEvent.postValue(t.data)
                    } else {
                        uc.queryOtaStatusCompleteEvent.postValue(null)
                    }
                }

                override fun onFailed(msg: Int?) {
                    dismissLoading()
                    uc.queryOtaStatusCompleteEvent.postValue(null)
                    showErrorToast(msg)
                }

            })
    }

    /**
     * 下发升级
     */
    fun issueUpgrade(plantId:String, deviceSerialNumber:String){
        model.issueUpgrade(plantId, deviceSerialNumber)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe { showLoading() }
            .subscribe(object : ApiSubscriberHelper<BaseBean<Any>>() {
                override fun onResult(t: BaseBean<Any>) {
                    dismissLoading()
                    if (t.errorCode == 200) {
                        uc.issueUpgradeCompleteEvent.postValue(true)
                    } else {
                        // Unlike queryOtaStatus, a non-200 code here also shows the server's
                        // errorMsg, so a rejected upgrade reaches the user and not only the false
                        // event.
                        uc.issueUpgradeCompleteEvent.postValue(false)
                        showErrorToast(t.errorMsg)
                    }
                }

                override fun onFailed(msg: Int?) {
                    dismissLoading()
                    uc.issueUpgradeCompleteEvent.postValue(false)
                    showErrorToast(msg)
                }

            })
    }

    /**
     * Declared inner, so each instance keeps a reference to its enclosing OtaViewModel.
     */
    inner class UiChangeEvent {
        /**
         * 查询OTA状态完成通知
         */
        val queryOtaStatusCompleteEvent = SingleLiveEvent<OtaInfoBean?>()
        /**
         * Receives only true or false from issueUpgrade, never null, even though the type allows
         * null.
         */
        val issueUpgradeCompleteEvent = SingleLiveEvent<Boolean?>()
    }

}
