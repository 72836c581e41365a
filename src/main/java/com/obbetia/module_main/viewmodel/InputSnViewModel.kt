/*
 * Registers devices against a plant by serial number: an inverter, a battery pairing, a battery
 * and a guardian device. Each method sends one DataRepository request on the threads set by
 * RxThreadHelper.rxSchedulerHelper(this) and reports the outcome through an event held in uc. A
 * null value stands for failure, so observers must handle null. No loading indicator is shown
 * here, and only the inverter and pairing calls raise a toast on a non-200 code.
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
import com.obbetia.lib_base.util.ToastHelper
import com.obbetia.module_main.R

class InputSnViewModel(application: MyApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {

    val uc = UiChangeEvent()

    /**
     * Groups the result events. addBattery and guardianAdd both post to bindBatteryCompleteEvent,
     * so an observer of it receives the outcome of either call.
     */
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
                    // On 200 the whole BaseBean is posted, not its data. Otherwise null is posted
                    // first, and then a toast shows errorMsg, falling back to main_add_failed when
                    // errorMsg is null or empty.
                    if (t.errorCode == 200) {
                        uc.bindInverterCompleteEvent.postValue(t)
                    } else {
                        uc.bindInverterCompleteEvent.postValue(null)
                        if (t.errorMsg.isNullOrEmpty()) {
                            ToastHelper.showErrorToast(R.string.main_add_failed)
                        } else {
                            ToastHelper.showErrorToast(t.errorMsg)
                        }
                    }
                }

                // Failures post null and show no toast here.
                override fun onFailed(msg: Int?) {
                    uc.bindInverterCompleteEvent.postValue(null)
                }
            })
    }

    /**
     * 配对电池
     * @param plantId 电站标识
     * @param batterySn 电池sn
     * @param deviceSerialNumber 设备sn
     */
    fun batteryMatch(plantId: String, batterySn: String, deviceSerialNumber: String) {
        model.batteryMatch(plantId, batterySn, deviceSerialNumber)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .subscribe(object : ApiSubscriberHelper<BaseBean<BatteryMatch>>() {
                override fun onResult(t: BaseBean<BatteryMatch>) {
                    if (t.errorCode == 200) {
                        // Success posts the BatteryMatch payload, which may itself be null, so a
                        // null event does not always mean the request failed.
                        uc.batteryMatchCompleteEvent.postValue(t.data)
                    } else {
                        uc.batteryMatchCompleteEvent.postValue(null)
                        if (t.errorMsg.isNullOrEmpty()) {
                            ToastHelper.showErrorToast(R.string.main_add_failed)
                        } else {
                            ToastHelper.showErrorToast(t.errorMsg)
                        }
                    }
                }

                override fun onFailed(msg: Int?) {
                    uc.batteryMatchCompleteEvent.postValue(null)
                }
            })
    }

    /**
     * 添加电池
     * @param plantId 电站标识
     * @param batterySn 电池sn
     * @param deviceSn 设备sn
     * @param matchOrNot 是否配对电池
     * @param batteryEnergyStorageNumber 电池储能编号
     */
    fun addBattery(
        plantId: String,
        batterySn: String,
        deviceSn: String,
        matchOrNot: Boolean,
        batteryEnergyStorageNumber: String? = null
    ) {
        model.batteryAdd(
            plantId,
            batterySn,
            deviceSn,
            matchOrNot,
            batteryEnergyStorageNumber
        )
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .subscribe(object : ApiSubscriberHelper<BaseBean<Any>>() {
                // The response is posted whatever its errorCode, so the observer has to check
                // errorCode itself; only onFailed produces null.
                override fun onResult(t: BaseBean<Any>) {
                    uc.bindBatteryCompleteEvent.postValue(t)
                }

                override fun onFailed(msg: Int?) {
                    uc.bindBatteryCompleteEvent.postValue(null)
                }
            })
    }

    /**
     * 新增守护设备
     * @param plantId 电站标识
     * @param guardianSn 守护设备sn
     * @param deviceType 设备类型
     */
    fun guardianAdd(plantId: String, guardianSn: String, deviceType: String) {
        // deviceType is passed through as a plain String. The result shares
        // bindBatteryCompleteEvent with addBattery and, like it, is posted without a 200 check.
        model.guardianAdd(plantId, guardianSn, deviceType)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .subscribe(object : ApiSubscriberHelper<BaseBean<Any>>() {
                override fun onResult(t: BaseBean<Any>) {
                    uc.bindBatteryCompleteEvent.postValue(t)
                }

                override fun onFailed(msg: Int?) {
                    uc.bindBatteryCompleteEvent.postValue(null)
                }

            })
    }
}
