/*
 * Fetches a device's details and a plant's device overview, and sends settings to a device,
 * handing each result to the view through the events in uc. Both fetches and the setting send run
 * through RxThreadHelper.rxSchedulerHelper(this) and post null on a failed call or an errorCode
 * other than 200. A setting travels setPowerStatus to setPlantMode to distributionSet: a
 * DeviceSetDetail is built, wrapped in a one-item DistributionSetBean of the inverter control
 * setup type, and sent with a loading indicator shown.
 */
package com.obbetia.module_main.viewmodel

import com.obbetia.lib_base.base.BaseBean
import com.obbetia.lib_base.base.BaseViewModel
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.binding.command.BindingCommand
import com.obbetia.lib_base.data.DataRepository
import com.obbetia.lib_base.data.bean.DeviceOverviewListBean
import com.obbetia.lib_base.data.bean.DeviceSetDetail
import com.obbetia.lib_base.data.bean.DistributionSetBean
import com.obbetia.lib_base.data.bean.PlantDeviceInfo
import com.obbetia.lib_base.data.bean.RequestPowerSwitch
import com.obbetia.lib_base.data.enums.DefinitionEnum
import com.obbetia.lib_base.data.enums.IssueSetTypeEnum
import com.obbetia.lib_base.event.SingleLiveEvent
import com.obbetia.lib_base.extension.ApiSubscriberHelper
import com.obbetia.lib_base.log.xlog.XLogHelper
import com.obbetia.lib_base.util.RxThreadHelper
import com.obbetia.module_main.R

class PlantDeviceViewModel(application: MyApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {

    /**
     * Views observe these events, and every value is set with postValue, so the subscriber
     * callbacks may post them from any thread.
     */
    val uc: UiChangeEvent = UiChangeEvent()


    inner class UiChangeEvent {
        val queryDeviceDetailCompleteEvent = SingleLiveEvent<PlantDeviceInfo>()
        val switchCompleteEvent = SingleLiveEvent<String>()
        val queryDeviceOverviewEvent = SingleLiveEvent<DeviceOverviewListBean>()
    }

    val onBackClickCommand = BindingCommand<Void> {
        finish()
    }


    /**
     * A non-200 reply posts null with no toast, while onFailed both posts null and shows the
     * toast.
     */
    fun queryDeviceDetail(plantId: String, deviceSerialNumber: String) {
        model.queryDeviceDetail(plantId, deviceSerialNumber)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .subscribe(object :
                ApiSubscriberHelper<BaseBean<PlantDeviceInfo>>() {
                override fun onResult(t: BaseBean<PlantDeviceInfo>) {
                    if (t.errorCode == 200) {
                        XLogHelper.i(t.data.toString())
                        uc.queryDeviceDetailCompleteEvent.postValue(t.data)
                    } else {
                        uc.queryDeviceDetailCompleteEvent.postValue(null)
                    }
                }

                override fun onFailed(msg: Int?) {
                    uc.queryDeviceDetailCompleteEvent.postValue(null)
                    showErrorToast(msg)
                }

            })
    }

    /**
     * Shows loading on subscribe and dismisses it first in both callbacks, so the indicator is
     * cleared whichever way the call ends.
     */
    fun distributionSet(distributionSetBean: DistributionSetBean) {
        model.distributionSet(distributionSetBean)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe { showLoading() }
            .subscribe(object : ApiSubscriberHelper<BaseBean<Any>>() {
                override fun onResult(t: BaseBean<Any>) {
                    dismissLoading()
                    if (t.errorCode == 200) {
                        // On success this echoes back the first setup item's data as text rather
                        // than anything from the reply, so the bean must hold at least one item;
                        // setPlantMode always supplies exactly one.
                        uc.switchCompleteEvent.postValue(distributionSetBean.setupItems[0].data.toString())
                    } else {
                        uc.switchCompleteEvent.postValue(null)
                        // Unlike onFailed, a non-200 reply here shows the server's errorMsg.
                        showErrorToast(t.errorMsg)
                    }
                }

                override fun onFailed(msg: Int?) {
                    dismissLoading()
                    showErrorToast(msg)
                    uc.switchCompleteEvent.postValue(null)
                }

            })
    }

    /**
     * Follows the same pattern as queryDeviceDetail: data on errorCode 200, otherwise null, with a
     * toast only when the call itself fails.
     */
    fun deviceOverview(plantId: String) {
        model.deviceOverview(plantId)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .subscribe(object : ApiSubscriberHelper<BaseBean<DeviceOverviewListBean>>() {
                override fun onResult(t: BaseBean<DeviceOverviewListBean>) {
                    if (t.errorCode == 200) {
                        uc.queryDeviceOverviewEvent.postValue(t.data)
                    } else {
                        uc.queryDeviceOverviewEvent.postValue(null)
                    }
                }

                override fun onFailed(msg: Int?) {
                    uc.queryDeviceOverviewEvent.postValue(null)
                    showErrorToast(msg)
                }

            })
    }

    /**
     * The one detail goes into a fresh list, so each call sends a single setting whose outcome
     * arrives through switchCompleteEvent.
     */
    fun setPlantMode(plantId: String, deviceSerialNumber: String, deviceSetDetail: DeviceSetDetail) {
        val setupItems = mutableListOf<DeviceSetDetail>()
        setupItems.add(deviceSetDetail)
        distributionSet(
            DistributionSetBean(
                deviceSerialNumber, plantId, IssueSetTypeEnum.INVERTER_CONTROL_SETUP.value, setupItems
            )
        )
    }

    /**
     * Turns the inverter on or off as an inverterControl setting; switchCompleteEvent then carries
     * the new status, or null if the request failed.
     */
    fun setPowerStatus(requestPowerSwitch: RequestPowerSwitch, text: String) {
        // The detail pairs the requested status with the INVERTERCONTROL key, the caller's text
        // and the localized inverter control label read from the application resources.
        setPlantMode(
            requestPowerSwitch.plantId, requestPowerSwitch.deviceSerialNumber,
            DeviceSetDetail(
                requestPowerSwitch.status, DefinitionEnum.INVERTERCONTROL.value, text,
                getApplication<MyApplication>().getString(R.string.main_inverter_control)
            )
        )
    }
}
