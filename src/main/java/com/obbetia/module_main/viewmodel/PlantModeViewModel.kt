/*
 * Queries which modes a plant's device supports and sends mode settings for it. It extends
 * AdvanceSetViewModel and reuses that class's distributionSet to send the settings.
 * queryPlantModeList reports its result through uc.queryPlantModeListCompleteEvent, with null
 * standing for failure. Both setters wrap their details in a DistributionSetBean of type
 * DEVICE_MODE_SETUP.
 */
package com.obbetia.module_main.viewmodel

import com.obbetia.lib_base.base.BaseBean
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.data.DataRepository
import com.obbetia.lib_base.data.bean.DeviceSetDetail
import com.obbetia.lib_base.data.bean.DistributionSetBean
import com.obbetia.lib_base.data.bean.ModeBean
import com.obbetia.lib_base.data.enums.IssueSetTypeEnum
import com.obbetia.lib_base.event.SingleLiveEvent
import com.obbetia.lib_base.extension.ApiSubscriberHelper
import com.obbetia.lib_base.log.xlog.XLogHelper
import com.obbetia.lib_base.util.LanguageHelper
import com.obbetia.lib_base.util.RxThreadHelper
import com.obbetia.lib_base.util.SpHelper

class PlantModeViewModel(
    application: MyApplication,
    model: DataRepository
) : AdvanceSetViewModel(application, model) {

    val uc = UiChangeEvent()

    inner class UiChangeEvent {
        /**查询模式列表成功*/
        val queryPlantModeListCompleteEvent = SingleLiveEvent<MutableList<ModeBean>>()
    }

    /**
     * 查询电站支持的模式
     */
    fun queryPlantModeList(plantId: String, deviceSerialNumber: String) {
        // The request carries a locale string that LanguageHelper derives from the language_code
        // stored in SpHelper, defaulting to 2 when nothing is saved.
        model.queryPlantModeList(plantId, deviceSerialNumber, LanguageHelper.getLocaleStrByCode(SpHelper.decodeInt(
            "language_code", 2)))
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe {
                showLoading()
            }.subscribe(object : ApiSubscriberHelper<BaseBean<List<ModeBean>>>() {
                override fun onResult(t: BaseBean<List<ModeBean>>) {
                    dismissLoading()
                    if (t.errorCode == 200) {
                        XLogHelper.i(t.data.toString())
                        // Posts a mutable copy of the list, or null if data is absent. A non-200
                        // code and onFailed both toast and post null, so null always means no
                        // list.
                        uc.queryPlantModeListCompleteEvent.postValue(t.data?.toMutableList())
                    } else {
                        showErrorToast(t.errorMsg)
                        uc.queryPlantModeListCompleteEvent.postValue(null)
                    }
                }

                override fun onFailed(msg: Int?) {
                    dismissLoading()
                    uc.queryPlantModeListCompleteEvent.postValue(null)
                    showErrorToast(msg)
                }
            })
    }

    /**
     * 设置电站模式
     */
    fun setPlantMode(plantId: String, deviceSerialNumber: String, deviceSetDetail: DeviceSetDetail) {
        // A single detail is wrapped in a one-element list, so both setters build the same bean
        // shape for the inherited distributionSet.
        val deviceSetDetailList: MutableList<DeviceSetDetail> = arrayListOf()
        deviceSetDetailList.add(deviceSetDetail)
        val setBean = DistributionSetBean(
            deviceSerialNumber,
            plantId,
            IssueSetTypeEnum.DEVICE_MODE_SETUP.value,
            deviceSetDetailList
        )
        distributionSet(setBean)
    }

    /**
     * 批量设置电站模式
     */
    fun setPlantModeList(
        plantId: String,
        deviceSerialNumber: String,
        deviceSetDetailList: MutableList<DeviceSetDetail>
    ) {
        // The caller's list is passed as given without copying; an empty list is still sent.
        val setBean = DistributionSetBean(
            deviceSerialNumber,
            plantId,
            IssueSetTypeEnum.DEVICE_MODE_SETUP.value,
            deviceSetDetailList
        )
        distributionSet(setBean)
    }
}
