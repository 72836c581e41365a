/*
 * Holds the state of the main screen as paired LiveData fields: a private MutableLiveData is
 * written only inside the class, and a read-only view made with asLiveData is what observers see.
 * One-shot UI signals (tab, page, version, plant count) travel through the SingleLiveEvent fields
 * of uc, while live device readings are strings routed into one LiveData each by setDeviceInfo.
 * initDeviceInfo resets every reading to "--". The network calls go through the DataRepository
 * model, are composed with RxThreadHelper.rxSchedulerHelper(this), and post their outcome to the
 * matching uc event, a toast, or stored alarm settings.
 */
package com.obbetia.module_main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.obbetia.lib_base.base.BaseBean
import com.obbetia.lib_base.base.BaseViewModel
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.binding.command.BindingCommand
import com.obbetia.lib_base.binding.command.BindingConsumer
import com.obbetia.lib_base.data.DataRepository
import com.obbetia.lib_base.data.bean.AlarmConfigList
import com.obbetia.lib_base.data.bean.AppLatestVersionBean
import com.obbetia.lib_base.data.bean.ModeBean
import com.obbetia.lib_base.data.bean.PlantBean
import com.obbetia.lib_base.data.enums.BatteryStatusEnum
import com.obbetia.lib_base.data.enums.DeviceInfoEnum
import com.obbetia.lib_base.data.enums.InverterWorkModeEnum
import com.obbetia.lib_base.event.SingleLiveEvent
import com.obbetia.lib_base.extension.ApiSubscriberHelper
import com.obbetia.lib_base.extension.asLiveData
import com.obbetia.lib_base.log.xlog.XLogHelper
import com.obbetia.lib_base.util.RxThreadHelper
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.module_main.warn.WarnConfigUtil

/**
 * Setters here use setValue, so callers must be on the main thread, while the command callbacks
 * and network results use postValue and may arrive from any thread.
 */
class MainViewModel(application: MyApplication, model: DataRepository) : BaseViewModel<DataRepository>(application, model) {

    /**
     * Groups the one-shot events that the screen observes; each carries a single change rather
     * than lasting state.
     */
    inner class UiChangeEvent {
        //tab切换的事件
        val tabChangeLiveEvent = SingleLiveEvent<Int>()

        //page切换的事件
        val pageChangeLiveEvent = SingleLiveEvent<Int>()

        //OTA升级
        val otaChangeLiveEvent = SingleLiveEvent<BaseBean<Any>>()
        /**
         * Posted only when the version response has errorCode 200; other codes produce a toast
         * instead.
         */
        val getVersionLiveEvent = SingleLiveEvent<AppLatestVersionBean>()


        /**
         * Receives the plant count from queryPlantList: the list size on errorCode 200 (0 if data
         * is null), null on any other errorCode, and 0 when the request fails. A failed request
         * therefore looks the same as an empty list.
         */
        val queryPlantListSizeEvent = SingleLiveEvent<Int>()
    }


    /**
     * Created once per view model, so every observer of an event shares the same event instance.
     */
    val uc = UiChangeEvent()

    //逆变器工作状态
    private val _invertStatusLD = MutableLiveData<InverterWorkModeEnum?>()
    /**
     * Only setInverterStatus writes the value; observers see it through this read-only view.
     */
    val invertStatusLD = _invertStatusLD.asLiveData<InverterWorkModeEnum?>()
    fun setInverterStatus(status: InverterWorkModeEnum) {
        _invertStatusLD.value = status
    }

    /**
     * Returns null until setInverterStatus has been called at least once.
     */
    fun getInverterStatus(): InverterWorkModeEnum? {
        return invertStatusLD.value
    }

    //hybrid工作状态
    private val _hybridWorkModeLD = MutableLiveData<ModeBean>()
    /**
     * Written only by setModeData.
     */
    val hybridWorkModeLD = _hybridWorkModeLD.asLiveData<ModeBean>()


    //一级电池
    private val _batteryStatusLD = MutableLiveData<BatteryStatusEnum?>()
    /**
     * Holds the status of the first battery and stays null until setBatteryStatus runs.
     */
    val batteryStatusLD = _batteryStatusLD.asLiveData<BatteryStatusEnum?>()

    fun setBatteryStatus(status: BatteryStatusEnum) {
        _batteryStatusLD.value = status
    }

    //二级电池
    private val _battery2StatusLD = MutableLiveData<BatteryStatusEnum?>()
    /**
     * Kept separate from the first battery so that each can be observed on its own.
     */
    val battery2StatusLD = _battery2StatusLD.asLiveData<BatteryStatusEnum?>()

    fun setBattery2Status(status: BatteryStatusEnum) {
        _battery2StatusLD.value = status
    }

    //设置工作模式
    fun setModeData(modeBean: ModeBean) {
        // Logs the incoming bean before observers are notified.
        XLogHelper.i("setModeData $modeBean")
        _hybridWorkModeLD.value = modeBean
    }

    private val _isDialogShowingLD = MutableLiveData<Boolean>()
    /**
     * Kept private: the dialog flag is only read through getDialogShowingStatus, never observed
     * from outside.
     */
    private val isDialogShowingLD = _isDialogShowingLD.asLiveData<Boolean>()

    fun setDialogShowingStatus(status: Boolean) {
        _isDialogShowingLD.value = status
    }

    fun getDialogShowingStatus(): Boolean {
        // Treats a flag that was never set as false, so callers always get a Boolean.
        return isDialogShowingLD.value ?: false
    }


    /**
     * grid
     */

    private val _gridVoltageLD = MutableLiveData<String>()
    /**
     * Each reading below holds no value until initDeviceInfo or setDeviceInfo writes to it.
     */
    val gridVoltageLD = _gridVoltageLD.asLiveData<String>()

    private val _l1CurrentGridLD = MutableLiveData<String>()
    val l1CurrentGridLD = _l1CurrentGridLD.asLiveData<String>()

    private val _frequencyGridLD = MutableLiveData<String>()
    val frequencyGridLD = _frequencyGridLD.asLiveData<String>()

    private val _l1VoltageBackupLD = MutableLiveData<String>()
    val l1VoltageBackupLD = _l1VoltageBackupLD.asLiveData<String>()

    private val _l1CurrentBackupLD = MutableLiveData<String>()
    val l1CurrentBackupLD = _l1CurrentBackupLD.asLiveData<String>()

    private val _frequencyBackupLD = MutableLiveData<String>()
    val frequencyBackupLD = _frequencyBackupLD.asLiveData<String>()
    //PV
    private val _mPPT1VoltageLD = MutableLiveData<String>()
    val mPPT1VoltageLD = _mPPT1VoltageLD.asLiveData<String>()

    private val _mPPT1CurrentLD = MutableLiveData<String>()
    val mPPT1CurrentLD = _mPPT1CurrentLD.asLiveData<String>()

    private val _mPPT2Voltage = MutableLiveData<String>()
    val mPPT2Voltage = _mPPT2Voltage.asLiveData<String>()

    private val _mPPT2CurrentLD = MutableLiveData<String>()
    val mPPT2CurrentLD = _mPPT2CurrentLD.asLiveData<String>()

    private val _mPPT3Voltage = MutableLiveData<String>()
    val mPPT3Voltage = _mPPT3Voltage.asLiveData<String>()

    private val _mPPT3CurrentLD = MutableLiveData<String>()
    val mPPT3CurrentLD = _mPPT3CurrentLD.asLiveData<String>()
    //Home
    private val _innerTemperatureLD = MutableLiveData<String>()
    val innerTemperatureLD = _innerTemperatureLD.asLiveData<String>()
    //BAT
    private val _batteryVoltageLD = MutableLiveData<String>()
    val batteryVoltageLD = _batteryVoltageLD.asLiveData<String>()

    private val _batteryMaximumCellTemperatureLD = MutableLiveData<String>()
    val batteryMaximumCellTemperatureLD = _batteryMaximumCellTemperatureLD.asLiveData<String>()

    private val _batteryMinimumCellTemperatureLD = MutableLiveData<String>()
    val batteryMinimumCellTemperatureLD = _batteryMinimumCellTemperatureLD.asLiveData<String>()

    private val _numberBatteryLD = MutableLiveData<String>()
    val numberBatteryLD = _numberBatteryLD.asLiveData<String>()

    private val _socLD = MutableLiveData<String>()
    val socLD = _socLD.asLiveData<String>()

    private val _sohLD = MutableLiveData<String>()
    val sohLD = _sohLD.asLiveData<String>()

    private val _batteryMaxiCyclesTimesLD = MutableLiveData<String>()
    val batteryMaxiCyclesTimesLD = _batteryMaxiCyclesTimesLD.asLiveData<String>()

    private val _batteryOverallCurrentLD = MutableLiveData<String>()
    val batteryOverallCurrentLD = _batteryOverallCurrentLD.asLiveData<String>()

    private val _batteryOverallPowerLD = MutableLiveData<String>()
    val batteryOverallPowerLD = _batteryOverallPowerLD.asLiveData<String>()


    /**
     * Matches type against each DeviceInfoEnum value in turn and writes status to the first
     * matching LiveData only. An unknown type changes nothing and raises no error, and a null
     * status is passed on to observers as null. For example, a type equal to
     * DeviceInfoEnum.SOC.value updates only socLD.
     */
    fun setDeviceInfo(type:String,status:String?){
        if (type == DeviceInfoEnum.GRID_VOLTAGE.value){
            _gridVoltageLD.value = status
        }else if (type == DeviceInfoEnum.L1_CURRENT_GRID.value){
            _l1CurrentGridLD.value = status
        }else if (type == DeviceInfoEnum.FREQUENCY_GRID.value){
            _frequencyGridLD.value = status
        }else if (type == DeviceInfoEnum.L1_VOLTAGE_BACKUP.value){
            _l1VoltageBackupLD.value = status
        }else if (type == DeviceInfoEnum.L1_CURRENT_BACKUP.value){
            _l1CurrentBackupLD.value = status
        }else if (type == DeviceInfoEnum.FREQUENCY_BACKUP.value){
            _frequencyBackupLD.value = status
        }else if (type == DeviceInfoEnum.MPPT1_VOLTAGE.value){
            _mPPT1VoltageLD.value = status
        }else if (type == DeviceInfoEnum.MPPT1_CURRENT.value){
            _mPPT1CurrentLD.value = status
        }else if (type == DeviceInfoEnum.MPPT2_VOLTAGE.value){
            _mPPT2Voltage.value = status
        }else if (type == DeviceInfoEnum.MPPT2_CURRENT.value){
            _mPPT2CurrentLD.value = status
        }else if (type == DeviceInfoEnum.MPPT3_VOLTAGE.value){
            _mPPT3Voltage.value = status
        }else if (type == DeviceInfoEnum.MPPT3_CURRENT.value){
            _mPPT3CurrentLD.value = status
        }else if (type == DeviceInfoEnum.INNER_TEMPERATURE.value){
            _innerTemperatureLD.value = status
        }else if (type == DeviceInfoEnum.BATTERY_VOLTAGE.value){
            _batteryVoltageLD.value = status
        }else if (type == DeviceInfoEnum.BATTERY_MAXIMUM_CELL_TEMPERATURE.value){
            _batteryMaximumCellTemperatureLD.value = status
        }
        else if (type == DeviceInfoEnum.BATTERY_MINIMUM_CELL_TEMPERATURE.value){
            _batteryMinimumCellTemperatureLD.value = status
        }else if (type == DeviceInfoEnum.NUMBER_BATTERY.value){
            _numberBatteryLD.value = status
        }else if (type == DeviceInfoEnum.SOC.value){
            _socLD.value = status
        }else if (type == DeviceInfoEnum.SOH.value){
            _sohLD.value = status
        }else if (type == DeviceInfoEnum.BATTERY_MAXIMUM_CYCLES_TIMES.value){
            _batteryMaxiCyclesTimesLD.value = status
        }
        else if (type == DeviceInfoEnum.OVERALLCURRENT.value){
            _batteryOverallCurrentLD.value = status
        }else if (type == DeviceInfoEnum.OVERALLPOWER.value){
            _batteryOverallPowerLD.value = status
        }
    }

    /**
     * Sets all 22 readings to "--" in one pass, giving the screen a placeholder before real values
     * come in through setDeviceInfo.
     */
    fun initDeviceInfo(){
        _gridVoltageLD.value = "--"
        _l1CurrentGridLD.value = "--"
        _frequencyGridLD.value = "--"
        _l1VoltageBackupLD.value = "--"
        _l1CurrentBackupLD.value = "--"
        _frequencyBackupLD.value = "--"
        _mPPT1VoltageLD.value = "--"
        _mPPT1CurrentLD.value = "--"
        _mPPT2Voltage.value = "--"
        _mPPT2CurrentLD.value = "--"
        _mPPT3Voltage.value = "--"
        _mPPT3CurrentLD.value = "--"
        _innerTemperatureLD.value = "--"
        _batteryVoltageLD.value = "--"
        _batteryMaximumCellTemperatureLD.value = "--"
        _batteryMinimumCellTemperatureLD.value = "--"
        _numberBatteryLD.value = "--"
        _socLD.value = "--"
        _sohLD.value = "--"
        _batteryMaxiCyclesTimesLD.value = "--"
        _batteryOverallCurrentLD.value = "--"
        _batteryOverallPowerLD.value = "--"
    }


    /**
     * tab选中
     */
    val onTabSelectedListener = BindingCommand(object : BindingConsumer<Int> {
        // Uses postValue so the tab index reaches observers even if the binding calls this off the
        // main thread; a null index is forwarded unchanged.
        override fun call(t: Int?) {
            uc.tabChangeLiveEvent.postValue(t)
        }

    })

    /**
     * page选中
     */
    val onPageSelectedListener = BindingCommand(object : BindingConsumer<Int> {
        // Same pattern as the tab listener, but feeds pageChangeLiveEvent.
        override fun call(t: Int?) {
            uc.pageChangeLiveEvent.postValue(t)
        }

    })

    //获取app最新版本
    fun getAppLatestVersion() {
        // Subscribes right away; errorCode 200 is the only code treated as success.
        model.getAppLatestVersion().compose(RxThreadHelper.rxSchedulerHelper(this))
            .subscribe(object : ApiSubscriberHelper<BaseBean<AppLatestVersionBean>>() {
                override fun onResult(t: BaseBean<AppLatestVersionBean>) {
                    if (t.errorCode == 200) {
                        uc.getVersionLiveEvent.postValue(t.data)
                    } else {
                        // Any non-200 code shows the server's error message rather than posting an
                        // event.
                        showErrorToast(t.errorMsg)
                    }
                }

                override fun onFailed(msg: Int?) {
                    // Transport-level failures arrive as an Int code, which is passed straight to
                    // the toast.
                    showErrorToast(msg)
                }
            })
    }

    /**
     * 查询电站列表长度
     */
    fun queryPlantList() {
        // Queries the plants for the login name stored under the preference key "login_name".
        model.queryPlantList(SpHelper.decodeString("login_name"))
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe {
            }
            .subscribe(object : ApiSubscriberHelper<BaseBean<PlantBean>>() {
                override fun onResult(t: BaseBean<PlantBean>) {
                    XLogHelper.e("queryPlantList")
                    // Loading is dismissed before the branch, so both outcomes of a received
                    // response close it.
                    dismissLoading()
                    if (t.errorCode == 200) {
                        // Null data counts as zero plants rather than as an error.
                        uc.queryPlantListSizeEvent.postValue(t.data?.size ?: 0)
                    } else {
                        // null tells observers the server answered with an error code, as opposed
                        // to a failed request.
                        uc.queryPlantListSizeEvent.postValue(null)
                    }
                }

                override fun onFailed(msg: Int?) {
                    // Dismisses loading here too, so a failed request does not leave it showing.
                    dismissLoading()
                    //请求失败时给大小赋值为0
                    uc.queryPlantListSizeEvent.postValue(0)
                    // Unlike a non-200 response, a failure both posts 0 and shows a toast.
                    showErrorToast(msg)
                }
            })
    }

    /**
     * Fetches the alarm settings and writes them to storage through WarnConfigUtil; nothing is
     * posted to the UI.
     */
    fun getAlarmConfigList() {
        model.alarmConfigList()
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe {
            }
            .subscribe(object : ApiSubscriberHelper<BaseBean<AlarmConfigList>>() {
                override fun onResult(t: BaseBean<AlarmConfigList>) {
                    if (t.errorCode == 200) {
                        t.data?.let {
                            // Writes the settings only for errorCode 200 with non-null data, using
                            // a new WarnConfigUtil for each call.
                            WarnConfigUtil().setWarnConfigSp(it)
                            XLogHelper.i("get alarmConfigList = ${it.roleType} $it")
                        }
                    }
                }

                // Failures are ignored here: no toast and no event are raised.
                override fun onFailed(msg: Int?) {

                }
            })
    }

}
