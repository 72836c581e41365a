/*
 * Binds an inverter to a plant by serial number and reports the result through
 * uc.bindInverterCompleteEvent: the full BaseBean when errorCode is 200, otherwise null. The
 * request runs on the threads set by RxThreadHelper.rxSchedulerHelper(this) with no loading
 * indicator and no toast, so the observer alone decides how to tell the user about a null result.
 */
package com.obbetia.module_main.viewmodel

import com.obbetia.lib_base.base.BaseBean
import com.obbetia.lib_base.base.BaseViewModel
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.data.DataRepository
import com.obbetia.lib_base.data.bean.BatteryMatch
import com.obbetia.lib_base.event.SingleLiveEvent
import com.obbetia.lib_base.extension.ApiSubscriberHelper
import com.obbetia.lib_base.util.RxThreadHelper

class InverterSettingViewModel(application: MyApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {

    val uc = UiChangeEvent()

    inner class UiChangeEvent {
        val bindInverterCompleteEvent = SingleLiveEvent<Any>()
        val bindBatteryCompleteEvent = SingleLiveEvent<Any>()
        val batteryMatchCompleteEvent = SingleLiveEvent<BatteryMatch>()
    }

    /**
     * 添加逆变器
     * @param plantId 电站标识
     * @param sn 逆变器sn
     */
    fun bindPlantAndInverter(plantId: String, sn: String) {
        model.bindPlantAndInverter(plantId, sn)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .subscribe(object : ApiSubscriberHelper<BaseBean<Any>>() {
                override fun onResult(t: BaseBean<Any>) {
                    // A non-200 reply and a failure in onFailed both post null, so the observer
                    // cannot tell them apart.
                    if (t.errorCode == 200) {
                        uc.bindInverterCompleteEvent.postValue(t)
                    } else {
                        uc.bindInverterCompleteEvent.postValue(null)
                    }
                }

                override fun onFailed(msg: Int?) {
                    uc.bindInverterCompleteEvent.postValue(null)
                }
            })
    }
}
