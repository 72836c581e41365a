/*
 * Runs the battery list, battery delete, device detail and password requests through the
 * repository and turns each reply into a screen event or LiveData value. Every request goes
 * through RxThreadHelper's scheduler helper, bound to this view model. The list and delete calls
 * show the loading indicator on subscribe and hide it on both result and failure. The detail and
 * password calls show no indicator. A reply code of 200 posts the payload to the matching
 * SingleLiveEvent in uc. Any other code or a failure posts null, so each list, delete or detail
 * call ends in exactly one event. The password is instead kept in a LiveData that getPwd reads
 * synchronously.
 */
package com.obbetia.module_main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obbetia.lib_base.base.BaseBean
import com.obbetia.lib_base.base.BaseViewModel
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.binding.command.BindingCommand
import com.obbetia.lib_base.data.DataRepository
import com.obbetia.lib_base.data.bean.BatteryPackBean
import com.obbetia.lib_base.data.bean.PlantDeviceInfo
import com.obbetia.lib_base.data.bean.PwdBean
import com.obbetia.lib_base.event.SingleLiveEvent
import com.obbetia.lib_base.extension.ApiSubscriberHelper
import com.obbetia.lib_base.extension.asLiveData
import com.obbetia.lib_base.log.xlog.XLogHelper
import com.obbetia.lib_base.util.RxThreadHelper
import java.io.Serializable

class BatteryListViewModel constructor(application: MyApplication, model: DataRepository): BaseViewModel<DataRepository>(application, model) {

    /**
     * One-shot events the screen observes, so a result is not delivered again after a
     * configuration change.
     */
    val uc = UiChangeEvent()
    //新增按钮点击事件
    val onAddClickCommand = BindingCommand<Void>({
        // Fires with no value, since the click carries no data.
        uc.onAddClickEvent.call()
    })
    //返回按钮点击事件
    val onBackClickCommand = BindingCommand<Void>({
        finish()
    })

    fun queryBatteryList(plantId: String, batteryEnergyStorageNumber:String? = null){
        model.queryBatteryList(plantId, batteryEnergyStorageNumber)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe { showLoading() }
            .subscribe(object : ApiSubscriberHelper<BatteryPackBean>(){
                override fun onResult(t: BatteryPackBean) {
                    dismissLoading()
                    XLogHelper.i(t.toString())
                    // The list reply is checked on its code field, while the other replies are
                    // checked on errorCode.
                    if(t.code == 200){
                        uc.queryBatteryListCompleteEvent.postValue(t)
                    }else{
                        // Null tells the observer the query did not succeed; onFailed posts the
                        // same null after its toast.
                        uc.queryBatteryListCompleteEvent.postValue(null)
                    }
                }

                override fun onFailed(msg: Int?) {
                    dismissLoading()
                    uc.queryBatteryListCompleteEvent.postValue(null)
                    showErrorToast(msg)
                }
            })
    }

    fun batteryDelete(batteryMapDeviceId: String){
        model.batteryDelete(batteryMapDeviceId)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe { showLoading() }
            .subscribe(object :ApiSubscriberHelper<BaseBean<Any>>(){
                override fun onResult(t: BaseBean<Any>) {
                    dismissLoading()
                    if (t.errorCode == 200){
                        uc.delBatteryCompleteEvent.postValue(t)
                    }else{
                        uc.delBatteryCompleteEvent.postValue(null)
                    }
                }

                override fun onFailed(msg: Int?) {
                    dismissLoading()
                    uc.delBatteryCompleteEvent.postValue(null)
                    showErrorToast(msg)
                }

            })
    }

    fun <T : Serializable> getCacheData(key: String): List<T> {
        // A null from the cache becomes an empty list, so callers can iterate the result without a
        // null check.
        return model.getCacheListData<T>(key) ?: emptyList()
    }

    fun queryDeviceDetail(plantId: String, deviceSerialNumber: String, batteryEnergyStorageNumber: String? = null){
        model.queryDeviceDetail(plantId, deviceSerialNumber, batteryEnergyStorageNumber)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .subscribe(object : ApiSubscriberHelper<BaseBean<PlantDeviceInfo>>(){

                override fun onResult(t: BaseBean<PlantDeviceInfo>) {
                    // The observer receives only the data part of the reply, which may itself be
                    // null even when the code is 200.
                    if(t.errorCode == 200){
                        XLogHelper.i(t.data.toString())
                        uc.queryDeviceDetailCompleteEvent.postValue(t.data)
                    }else{
                        uc.queryDeviceDetailCompleteEvent.postValue(null)
                    }
                }

                override fun onFailed(msg: Int?) {
                    uc.queryDeviceDetailCompleteEvent.postValue(null)
                    showErrorToast(msg)
                }
            })
    }

   private val _advancedPwdLD = MutableLiveData<String?>()
    val advancedPwdLD : LiveData<String?> = _advancedPwdLD.asLiveData()

    fun queryPwd(){
        model.queryPwd().compose(RxThreadHelper.rxSchedulerHelper(this))
            .subscribe(object : ApiSubscriberHelper<BaseBean<PwdBean>>(){

                override fun onResult(t: BaseBean<PwdBean>) {
                    if(t.errorCode == 200){
                        val data = t.data
                        // Assigned with value rather than postValue, so getPwd sees it right away;
                        // a null data stores a null password.
                        _advancedPwdLD.value = data?.password
                    }else{
                        // On a non-200 code the previously stored password is kept and only the
                        // server message is shown.
                        showErrorToast(t.errorMsg)
                    }
                }

                override fun onFailed(msg: Int?) {
                    showErrorToast(msg)
                }

            })
    }

    fun getPwd():String?{
        // Null until a queryPwd call has succeeded with a non-null password.
        return _advancedPwdLD.value
    }

    inner class UiChangeEvent{
        //列表查询完成
        val queryBatteryListCompleteEvent = SingleLiveEvent<BatteryPackBean?>()
        //电池删除完成
        val delBatteryCompleteEvent = SingleLiveEvent<Any?>()
        //设备详情查询完成
        val queryDeviceDetailCompleteEvent = SingleLiveEvent<PlantDeviceInfo?>()
        //新增按钮点击事件
        val onAddClickEvent = SingleLiveEvent<Void?>()
    }
}
