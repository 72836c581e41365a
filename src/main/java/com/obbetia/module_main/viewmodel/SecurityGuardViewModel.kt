/*
 * Drives a guard-device screen by sending repository requests through RxJava and turning the
 * responses into LiveData state and one-shot events. Each request goes through RxThreadHelper's
 * scheduler composition and an ApiSubscriberHelper. Its onResult treats errorCode 200 as success,
 * and its onFailed shows an error toast or posts a failure marker. Gate position status and the
 * advanced password are kept in private mutable LiveData and exposed read-only, while device info
 * and unbind completion go out through uc. distributionAllSet relies on gatePositionSetupQueryAll
 * and runs it again after every save attempt, so the shown status follows the server.
 */
package com.obbetia.module_main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.obbetia.lib_base.base.BaseBean
import com.obbetia.lib_base.base.BaseViewModel
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.data.DataRepository
import com.obbetia.lib_base.data.bean.DataItem
import com.obbetia.lib_base.data.bean.DistributionSetBean
import com.obbetia.lib_base.data.bean.PwdBean
import com.obbetia.lib_base.data.bean.SecurityGuardInfoBean
import com.obbetia.lib_base.data.bean.SecurityTimeConfigBean
import com.obbetia.lib_base.event.SingleLiveEvent
import com.obbetia.lib_base.extension.ApiSubscriberHelper
import com.obbetia.lib_base.extension.asLiveData
import com.obbetia.lib_base.util.RxThreadHelper
import com.obbetia.lib_base.util.ToastHelper
import com.obbetia.module_main.R

class SecurityGuardViewModel(application: MyApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {
    /**
     * Backing field for gatePositionStatusLD, written only by gatePositionSetupQueryAll and
     * re-emitted by distributionSet.
     */
    private val _gatePositionStatusLD = MutableLiveData<DataItem>()
    val gatePositionStatusLD: LiveData<DataItem> = _gatePositionStatusLD.asLiveData()
    private val _advancedPwdLD = MutableLiveData<String>()
    val advancedPwdLD: LiveData<String> = _advancedPwdLD.asLiveData()
    /**
     * Groups the one-shot events for device info and unbind completion, kept apart from the
     * persistent LiveData fields above.
     */
    val uc = UiChangeEvent()

    inner class UiChangeEvent {
        val queryDeviceInfoEvent = SingleLiveEvent<SecurityGuardInfoBean>()
        val unBindCompleteEvent = SingleLiveEvent<Any>()
    }

    fun statusAndDeviceInfo(plantId: String, securityGuardSerialNumber: String) {
        // Only a 200 response posts device info; any other errorCode is dropped with no toast,
        // while a transport failure does show one.
        model.statusAndDeviceInfo(plantId, securityGuardSerialNumber)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .subscribe(object : ApiSubscriberHelper<BaseBean<SecurityGuardInfoBean>>() {
                override fun onResult(t: BaseBean<SecurityGuardInfoBean>) {
                    if (t.errorCode == 200) {
                        uc.queryDeviceInfoEvent.postValue(t.data)
                    }
                }

                override fun onFailed(msg: Int?) {
                    this@SecurityGuardViewModel.showErrorToast(msg)
                }
            })
    }

    /**
     * 查询大门位置状态
     */
    fun gatePositionSetupQueryAll(plantId: String, deviceSerialNumber: String) {
        model.gatePositionSetupQueryAll(plantId, deviceSerialNumber)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .subscribe(object : ApiSubscriberHelper<BaseBean<SecurityTimeConfigBean>>() {
                override fun onResult(t: BaseBean<SecurityTimeConfigBean>) {
                    if (t.errorCode == 200) {
                        // Uses setValue rather than postValue, so this callback must run on the
                        // main thread; a 200 response with null data sets the status to null.
                        _gatePositionStatusLD.value = t.data?.turnOnOff
                    } else {
                        this@SecurityGuardViewModel.showErrorToast(t.errorMsg)
                    }
                }

                override fun onFailed(msg: Int?) {
                    this@SecurityGuardViewModel.showErrorToast(msg)
                }
            })
    }

    // Re-emits the current value so observers refresh
    fun distributionSet() {
        _gatePositionStatusLD.apply { value = _gatePositionStatusLD.value }
    }

    fun distributionAllSet(distributionSetBean: DistributionSetBean) {
        model.distributionSet(distributionSetBean)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe { showLoading() }
            .subscribe(object : ApiSubscriberHelper<BaseBean<Any>>() {
                override fun onResult(t: BaseBean<Any>) {
                    dismissLoading()
                    // The re-query runs whatever errorCode came back, so after a rejected save the
                    // observed status reverts to what the server holds.
                    gatePositionSetupQueryAll(
                        distributionSetBean.plantId,
                        distributionSetBean.deviceSerialNumber
                    )
                    if (t.errorCode != 200) {
                        this@SecurityGuardViewModel.showErrorToast(t.errorMsg)
                    }
                }

                override fun onFailed(msg: Int?) {
                    dismissLoading()
                    this@SecurityGuardViewModel.showErrorToast(msg)
                    // Also re-queried on transport failure, keeping the displayed gate status in
                    // step with the server after the error toast.
                    gatePositionSetupQueryAll(
                        distributionSetBean.plantId,
                        distributionSetBean.deviceSerialNumber
                    )
                }
            })
    }

    fun guardianUnbind(plantId: String, guardianSn: String, deviceType: String) {
        model.guardianUnbind(plantId, guardianSn, deviceType)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .subscribe(object : ApiSubscriberHelper<BaseBean<Any>>() {
                override fun onResult(t: BaseBean<Any>) {
                    if (t.errorCode == 200) {
                        // Success posts the whole response and every failure path posts null, so
                        // observers can test for null to tell the two apart.
                        uc.unBindCompleteEvent.postValue(t)
                    } else {
                        uc.unBindCompleteEvent.postValue(null)
                        // Falls back to a fixed string resource when the server sends no message.
                        if (t.errorMsg.isNullOrEmpty()) {
                            ToastHelper.showErrorToast(R.string.main_add_failed)
                        } else {
                            ToastHelper.showErrorToast(t.errorMsg)
                        }
                    }
                }

                override fun onFailed(msg: Int?) {
                    // A transport failure here posts null without any toast, unlike the other
                    // requests in this class.
                    uc.unBindCompleteEvent.postValue(null)
                }
            })
    }

    fun queryPwd() {
        model.queryPwd()
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .subscribe(object : ApiSubscriberHelper<BaseBean<PwdBean>>() {
                override fun onResult(t: BaseBean<PwdBean>) {
                    if (t.errorCode == 200) {
                        // Keeps only the password field; null data or a null password stores null.
                        _advancedPwdLD.value = t.data?.password
                    } else {
                        this@SecurityGuardViewModel.showErrorToast(t.errorMsg)
                    }
                }

                override fun onFailed(msg: Int?) {
                    this@SecurityGuardViewModel.showErrorToast(msg)
                }
            })
    }

    /**
     * Reads the last stored password at once; it stays null until queryPwd has succeeded.
     */
    val pwd
        get() = _advancedPwdLD.value
}
