/*
 * Backs a plant screen. It loads running-chart data, OTA status and weather from the repository
 * and hands the results to views as one-shot events in UiChangeEvent. It also tracks the selected
 * data option, collects five warning counters for WarnModelManager and drives a permission tip
 * popup. Each query is composed with RxThreadHelper and handled by an ApiSubscriberHelper. The
 * chart and header queries publish to the same queryRunningStateCompleteEvent, so an observer
 * cannot tell which call produced a value. initPopWindow must run before the popup is shown or
 * dismissed.
 */
package com.obbetia.module_main.viewmodel

import android.content.Context
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.obbetia.lib_base.base.BaseBean
import com.obbetia.lib_base.base.BaseViewModel
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.binding.command.BindingAction
import com.obbetia.lib_base.binding.command.BindingCommand
import com.obbetia.lib_base.data.DataRepository
import com.obbetia.lib_base.data.bean.OtaInfoBean
import com.obbetia.lib_base.data.bean.PlantRunningBean
import com.obbetia.lib_base.data.bean.WeatherBean
import com.obbetia.lib_base.event.SingleLiveEvent
import com.obbetia.lib_base.extension.ApiSubscriberHelper
import com.obbetia.lib_base.extension.asLiveData
import com.obbetia.lib_base.util.RxThreadHelper
import com.obbetia.lib_base.widget.popwindow.PermissionPopWindow
import com.obbetia.module_main.warn.WarnModelManager

class PlantViewModel(application: MyApplication, model: DataRepository) : BaseViewModel<DataRepository>(application, model) {

    val uc: UiChangeEvent = UiChangeEvent()

    /**
     * The five counters are set by callers and are read only when getErrorList copies them, in
     * this order, into sumWarnList.
     */
    var error1 = 0 //设备故障
    var error2 = 0 //拍照预警
    var error3 = 0 //环境预警
    var error4 = 0 //巡检预警
    var error5 = 0 //设备异常检测
    /**
     * This is lateinit, so showPermissionTipDialog or dismissPermissionTipDialog throws
     * UninitializedPropertyAccessException if initPopWindow has not run.
     */
    private lateinit var popWind: PermissionPopWindow

    private val _dataChooseLD = MutableLiveData<Int>()
    /**
     * This read-only view is used only by the dataType getter.
     */
    private val dataChooseLD: LiveData<Int> = _dataChooseLD.asLiveData()

    /**
     * This reused buffer is rebuilt by getErrorList and emptied by clearErrorList.
     */
    private val sumWarnList = mutableListOf<Int>()

    fun initPopWindow(context: Context,view:View){
        popWind = PermissionPopWindow(context, view)
    }

    /**
     * isShowLoading decides only whether loading is shown at subscribe time; dismissLoading runs
     * on every result and failure either way.
     */
    fun queryRunningChartState(plantId: String,deviceSerialNumber:String,type:String,dataScope:String,isShowLoading:Boolean = true){
        model.queryRunningChartState(plantId,deviceSerialNumber,type,dataScope)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe {
                if (isShowLoading){showLoading()}
            }
            .subscribe (object : ApiSubscriberHelper<BaseBean<PlantRunningBean>>(){
                override fun onResult(t: BaseBean<PlantRunningBean>) {
                    dismissLoading()
                    if (t.errorCode == 200){
                        uc.queryRunningStateCompleteEvent.value = t.data
                    }else{
                        // On a non-200 code or a failure, null is delivered so observers always get a
                        // reply and must handle null.
                        uc.queryRunningStateCompleteEvent.value = null
                    }
                }

                override fun onFailed(msg: Int?) {
                    dismissLoading()
                    uc.queryRunningStateCompleteEvent.value = null
                    showNormalToast(msg)
                }
            })
    }

    /**
     * The header query never shows loading but still calls dismissLoading. It replies on the same
     * event as the chart query, also with null on a non-200 code or a failure.
     */
    fun queryRunningHeaderState(plantId: String,deviceSerialNumber:String,type:String,dataScope:String){
        model.queryRunningHeaderState(plantId,deviceSerialNumber,type,dataScope)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .subscribe (object : ApiSubscriberHelper<BaseBean<PlantRunningBean>>(){
                override fun onResult(t: BaseBean<PlantRunningBean>) {
                    dismissLoading()
                    if (t.errorCode == 200){
                        uc.queryRunningStateCompleteEvent.value = t.data
                    }else{
                        uc.queryRunningStateCompleteEvent.value = null
                    }
                }

                override fun onFailed(msg: Int?) {
                    dismissLoading()
                    uc.queryRunningStateCompleteEvent.value = null
                    showNormalToast(msg)
                }
            })
    }

    fun queryOtaStatus(plantId: String,deviceSerialNumber:String){
        model.queryOtaStatus(plantId,deviceSerialNumber)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .subscribe (object : ApiSubscriberHelper<BaseBean<OtaInfoBean>>(){
                override fun onResult(t: BaseBean<OtaInfoBean>) {
                    dismissLoading()
                    if (t.errorCode == 200){
                        // Unlike the running-state handlers, OTA results go out through postValue,
                        // and null is sent on a non-200 code.
                        uc.queryOtaStatusCompleteEvent.postValue(t.data)
                    }else{
                        uc.queryOtaStatusCompleteEvent.postValue(null)
                    }
                }

                override fun onFailed(msg: Int?) {
                    uc.queryOtaStatusCompleteEvent.postValue(null)
                    showErrorToast(msg)
                }
            })
    }

    /**
     * Weather is emitted only on code 200. Other codes emit nothing and show no toast, and a
     * failure only toasts, so observers may get no reply at all.
     */
    fun queryWeather(plantId: String){
        model.queryWeather(plantId)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .subscribe (object : ApiSubscriberHelper<BaseBean<WeatherBean>>(){
                override fun onResult(t: BaseBean<WeatherBean>) {
                    dismissLoading()
                    if (t.errorCode == 200){
                        uc.queryWeatherEvent.postValue(t.data)
                    }
                }

                override fun onFailed(msg: Int?) {
                    showErrorToast(msg)
                }
            })
    }

    /**
     * This stores the selection without emitting dataChooseChangeEvent.
     */
    fun setDataChooseChange(dataPosition:Int){
        _dataChooseLD.value = dataPosition
    }

    /**
     * It emits only when no position is stored yet or the new one differs. For example, with 1
     * stored, passing 1 does nothing, while passing 2 posts 2 and then stores it.
     */
    fun setDataTypeChange(dataPosition:Int){
        if (_dataChooseLD.value == null || dataPosition != _dataChooseLD.value) {
            uc.dataChooseChangeEvent.postValue(dataPosition)
            _dataChooseLD.value = dataPosition
        }
    }

    /**
     * The getter falls back to 0 when nothing is selected, so it never returns null despite the
     * nullable type.
     */
    val dataType:Int?
        get() = dataChooseLD.value ?: 0

    /**
     * The list holds the counters' values at the time of the call; later changes to error1..error5
     * reach WarnModelManager only when this runs again.
     */
    fun getErrorList(context: Context){
        sumWarnList.clear()
        sumWarnList.add(error1)
        sumWarnList.add(error2)
        sumWarnList.add(error3)
        sumWarnList.add(error4)
        sumWarnList.add(error5)

        WarnModelManager.check(context,sumWarnList)
    }

    /**
     * This clears the local buffer and also the state held by WarnModelManager.
     */
    fun clearErrorList(){
        sumWarnList.clear()
        WarnModelManager.clear()
    }

    /**
     * The title and message are set before the popup is shown, so each call shows the new text.
     */
    fun showPermissionTipDialog(name: String,msg: String){
        popWind.setTitle(name)
        popWind.setMsgText(msg)
        popWind.showAttachView()
    }

    fun dismissPermissionTipDialog(){
        popWind.dismiss()
    }

    /**
     * These events carry results one way, from the view model to the view; onAddClickEvent carries
     * no value and is fired with call().
     */
    inner class UiChangeEvent{
        val queryRunningStateCompleteEvent = SingleLiveEvent<PlantRunningBean>()
        val queryOtaStatusCompleteEvent = SingleLiveEvent<OtaInfoBean>()
        val queryWeatherEvent = SingleLiveEvent<WeatherBean>()
        val onAddClickEvent = SingleLiveEvent<Void>()
        val dataChooseChangeEvent = SingleLiveEvent<Int>()
    }

    /**
     * This data-bound command forwards the add click to uc.onAddClickEvent for the view to handle.
     */
    val onAddClickCommand: BindingCommand<Void?> = BindingCommand<Void?>(BindingAction{
        uc.onAddClickEvent.call()
    })

    /**
     * This command closes the screen through the base class's finish().
     */
    val onBackClickCommand: BindingCommand<Void?> = BindingCommand<Void?>(BindingAction{
        finish()
    })
}
