/*
 * Runs one plant's dashboard inside PlantActivity: weather, today's energy figures, savings,
 * alarms and the live energy-flow diagram. Plant and device ids come from the activity, while HTTP
 * requests fill the daily figures and weather and also run on pull-to-refresh. Live data comes
 * over MQTT. On each resume the fragment installs its callback on the shared manager and
 * subscribes to the device's real-time and disconnect topics. Incoming messages are parsed on the
 * client's thread and applied on the main thread. setPlantRunState draws one reading and pushes
 * the device info, the inverter mode and the battery states into the activity-scoped MainViewModel
 * that the sibling tabs read. The diagram starts greyed and goes grey again on a disconnect
 * message.
 */
package com.obbetia.module_main.ui.fragment

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.obbetia.lib_base.base.BaseFragment
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.data.bean.MqttBean
import com.obbetia.lib_base.data.enums.BatteryStatusEnum
import com.obbetia.lib_base.data.enums.DeviceInfoEnum
import com.obbetia.lib_base.data.enums.InverterWorkModeEnum
import com.obbetia.lib_base.data.enums.SignalStrengthEnum
import com.obbetia.lib_base.data.mqtt.MQTTManager
import com.obbetia.lib_base.log.xlog.XLogHelper
import com.obbetia.lib_base.widget.dialog.CommonSingleButtonDialog
import com.obbetia.lib_base.widget.popwindow.TopActionPopWindow
import com.obbetia.module_main.BR
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainFragmentPlantBinding
import com.obbetia.module_main.ui.activity.LogFaultActivity
import com.obbetia.module_main.ui.activity.PlantActivity
import com.obbetia.module_main.ui.component.StatisticsComponent
import com.obbetia.module_main.viewmodel.MainViewModel
import com.obbetia.module_main.viewmodel.PlantViewModel
import com.obbetia.module_main.warn.WarnModelManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import com.obbetia.lib_base.R as BaseR

/**
 * @description 电站首页：天气、告警、今日电量与节能数据、能量流向图。运行数据经 MQTT 实时更新，
 * 并同步到各页面共享的 MainViewModel
 */
class PlantFragment : BaseFragment<MainFragmentPlantBinding, PlantViewModel>() {
    /**
     * It is scoped to the activity, not to this fragment, so the values written here reach the
     * other tabs.
     */
    lateinit var mainViewModel: MainViewModel
    var plantId = ""
    var deviceSerialNumber = ""
    var plantName = ""
    /**
     * This keeps the manager from the last connectMqtt, so onDestroy can unsubscribe even though
     * it is looked up from the application.
     */
    private var mqttManager: MQTTManager? = null
    /**
     * This is set from the OTA status reply. It drives the red dot and is handed to the menu so it
     * can mark the update entry.
     */
    private var needOta = false

    override fun initContentView(): Int = R.layout.main_fragment_plant

    override fun initVariableId(): Int = BR.viewModel

    override fun useBaseLayout(): Boolean = false

    override fun isBackFinish(): Boolean = true

    override fun initData() {
        // Shared with the other tabs of PlantActivity.
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        val activity = requireActivity() as PlantActivity
        plantId = activity.plantId
        deviceSerialNumber = activity.deviceSerialNumber
        plantName = activity.plantName
        binding.tvMyPlant.text = plantName

        // The menu's camera entry shows the permission tip, which needs the pop window first.
        viewModel.initPopWindow(requireContext(), binding.root)
        mainViewModel.initDeviceInfo()
        // The diagram starts in the offline look until the first MQTT reading arrives.
        setPlantStateGrey()

        binding.ivAddPlant.setOnClickListener { showActionPop() }
        binding.componentEs.setRemainTimeClickListener {
            val dialog = CommonSingleButtonDialog(requireContext())
            dialog.setMessage(getString(R.string.main_the_battery_remain_tip))
            dialog.setButtonText(getString(BaseR.string.common_text_i_know))
            dialog.show()
        }
        // A pull reloads the same data as the first load, and the running-state observer closes
        // the header.
        binding.layoutRefresh.setOnRefreshListener { loadData() }
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // Other screens (OTA, network setup) take over the MQTT callback and disconnect when they
        // close, so it is set again whenever this page comes back.
        connectMqtt()
        // The OTA state is checked again on each resume, so the dot clears after an update made on
        // another screen.
        if (deviceSerialNumber.isNotBlank()) viewModel.queryOtaStatus(plantId, deviceSerialNumber)
    }

    private fun loadData() {
        viewModel.queryWeather(plantId)
        if (deviceSerialNumber.isNotBlank()) {
            // The English locale keeps the digits ASCII whatever the device language.
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
            viewModel.queryRunningHeaderState(plantId, deviceSerialNumber, "0", today)
        } else if (binding.layoutRefresh.isRefreshing) {
            // Without a device no running-state reply will come to close the refresh header, so it
            // is closed here.
            binding.layoutRefresh.closeHeaderOrFooter()
        }
    }

    override fun initViewObservable() {
        viewModel.uc.queryRunningStateCompleteEvent.observe(this) { data ->
            if (binding.layoutRefresh.isRefreshing) binding.layoutRefresh.closeHeaderOrFooter()
            data?.apply {
                todayEnergy?.let { replaceUnits(it, binding.scPvDay) }
                batteryTodayDischargeEnergy?.let { replaceUnits(it, binding.scEsDay) }
                todayImportEnergy?.let { replaceUnits(it, binding.scPgDay) }
                conserveCoal?.let { binding.tvSaveCoal.text = it }
                conserveCo2?.let { binding.tvSaveCo2.text = it }
                conserveTree?.let { binding.tvSaveTree.text = it }
            }
        }
        viewModel.uc.queryWeatherEvent.observe(this) { weather ->
            weather?.now?.let {
                binding.ivWeather.setImageResource(weatherIcon(it.icon))
                binding.tvWeather.text = it.text
            }
            weather?.daily?.firstOrNull()?.let {
                // The range comes from the first daily entry only, for example min 18 and max 26
                // gives "18~26℃".
                binding.tvTemperature.text = "${it.tempMin}~${it.tempMax}℃"
            }
        }
        viewModel.uc.queryOtaStatusCompleteEvent.observe(this) {
            // Only an explicit true turns the dot on, and a null reply or a false one hides it.
            needOta = it?.upgradeEnable == true
            binding.ivDot.visibility = if (needOta) View.VISIBLE else View.GONE
        }
        WarnModelManager.observerWarnModel(this) {
            binding.tvWarn.setRightText(it.getContent())
        }
    }

    /**
     * 右上角菜单：添加逆变器/配网、告警日志、操作日志、通讯器升级
     */
    private fun showActionPop() {
        val actions = listOf(
            getString(if (deviceSerialNumber.isBlank()) R.string.main_text_add_the_inverter else R.string.main_text_connect_the_wifi),
            getString(R.string.main_alarm_log),
            getString(R.string.main_operation_log),
            getString(R.string.main_communicator_update)
        )
        TopActionPopWindow(requireContext(), binding.ivAddPlant, actions, needOta).apply {
            setServerStatusChangeListener(PlantFragmentStatusListener(this, this@PlantFragment))
            showAttachView()
        }
    }

    /**
     * type 1：告警日志，2：操作日志
     */
    fun startActivityToLogFault(type: Int) {
        val intent = Intent(requireContext(), LogFaultActivity::class.java)
        intent.putExtra("plant_id", plantId)
        intent.putExtra("deviceSerialNumber", deviceSerialNumber)
        // The type from the doc comment travels under "from".
        intent.putExtra("from", type)
        startActivity(intent)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 1 is the camera request of the menu's add entry.
        if (requestCode == 1) viewModel.dismissPermissionTipDialog()
    }

    private fun connectMqtt() {
        // With no manager in the application, the method returns and nothing is connected or
        // subscribed.
        val manager = (requireActivity().application as MyApplication).mqttManager ?: return
        mqttManager = manager
        manager.setCallback(mqttCallback)
        // An already connected client is subscribed at once. Otherwise connect is called, and
        // connectComplete subscribes later.
        if (manager.mqttClientIsConnected()) subscribeTopic() else manager.connect()
    }

    private fun subscribeTopic() {
        // Without an inverter there is nothing to listen to.
        if (deviceSerialNumber.isNotBlank()) {
            // Topics are the prefix plus the serial, so a serial "ABC" gives
            // "pub_real_time_data_app:ABC". QoS 1 means at-least-once delivery, so a reading can
            // arrive twice.
            mqttManager?.subscribe("$TOPIC_REAL_TIME_DATA$deviceSerialNumber", 1)
            mqttManager?.subscribe("$TOPIC_DISCONNECTED$deviceSerialNumber", 1)
        }
    }

    private val mqttCallback = object : MqttCallbackExtended {
        override fun connectComplete(reconnect: Boolean, serverURI: String?) {
            // This runs on every connect and automatic reconnect, so the subscriptions come back
            // after a dropped connection.
            subscribeTopic()
        }

        override fun connectionLost(cause: Throwable?) {
            XLogHelper.i("MQTTManagerTAG", "connectionLost $cause")
        }

        override fun messageArrived(topic: String?, message: MqttMessage?) {
            XLogHelper.i("MQTTManagerTAG", "messageArrived $topic message $message")
            // Paho calls this on its own thread, so the views are updated on the main thread.
            when (topic) {
                "$TOPIC_REAL_TIME_DATA$deviceSerialNumber" -> {
                    // The payload is parsed on the client's thread. MqttMessage.toString gives the
                    // payload as text.
                    val mqttBean = Gson().fromJson(message.toString(), MqttBean::class.java)
                    lifecycleScope.launch(Dispatchers.Main) {
                        // The view can be gone by the time the coroutine runs, and the binding
                        // must not be touched then.
                        if (view != null) applyMqttState(mqttBean)
                    }
                }

                "$TOPIC_DISCONNECTED$deviceSerialNumber" -> lifecycleScope.launch(Dispatchers.Main) {
                    // A disconnect message for this device greys the diagram, as on first load.
                    if (view != null) setPlantOffline()
                }
            }
        }

        override fun deliveryComplete(token: IMqttDeliveryToken?) {
        }
    }

    /**
     * 按一条 MQTT 运行数据刷新能量流向图、电池、信号与告警，并更新共享的设备状态
     */
    fun setPlantRunState(mqttBean: MqttBean) {
        with(binding) {
            listOf(componentPv, componentPg, componentInverter, componentEs, componentGeneralLoad, componentCriticalLoad)
                .forEach { it.setOnLineStatus() }
            componentInverter.setValue(getString(R.string.main_inverter_status_online))
            mqttBean.pv_power?.let { componentPv.setValuePower(it) }
            mqttBean.grid_power?.let { componentPg.setValuePower(it) }
            mqttBean.battery_power?.let { componentEs.setValuePower(it) }
            mqttBean.load_power?.let { componentGeneralLoad.setValuePower(it) }
            mqttBean.L1_watte_backup?.let { componentCriticalLoad.setValuePower(it) }
            // The remaining time is given in minutes.
            mqttBean.Battery_remaining_time?.let {
                componentEs.setRemainTime("${getString(R.string.main_remains)} ${it / 60}h ${it % 60}min")
            }
            // The flow lines run only where power flows.
            ivGifPv.visibility = flowVisibility(mqttBean.pv_power)
            ivGifPg.visibility = flowVisibility(mqttBean.grid_power)
            ivGifLink.visibility = flowVisibility(mqttBean.battery_power)
            ivGifGeneralLoad.visibility = flowVisibility(mqttBean.load_power)
            ivGifCriticalLoad.visibility = flowVisibility(mqttBean.L1_watte_backup)

            mqttBean.SOC?.let { tvSoc.text = "$it%" }
            // The second battery row appears only while readings carry SOC2.
            rlSoc2.visibility = if (mqttBean.SOC2 != null) View.VISIBLE else View.GONE
            mqttBean.SOC2?.let { tvSoc2.text = "$it%" }
            mqttBean.battery2_power?.let { tvSoc2Power.text = formatPower(it) }

            ivSignal.setImageResource(
                when (mqttBean.signal_strength) {
                    SignalStrengthEnum.LEVER_1.value -> R.drawable.main_ic_signal_1
                    SignalStrengthEnum.LEVER_2.value -> R.drawable.main_ic_signal_2
                    SignalStrengthEnum.LEVER_3.value -> R.drawable.main_ic_signal_3
                    // Levels 4 and 5 share the full icon, and an unknown level shows no bars.
                    SignalStrengthEnum.LEVER_4.value, SignalStrengthEnum.LEVER_5.value -> R.drawable.main_ic_signal_4
                    else -> R.drawable.main_ic_signal_0
                }
            )
            // The update time is the phone's clock when the message was applied, not a time taken
            // from the message.
            etUpdateTime.setRightText(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date()))
        }

        mqttBean.inverter_control?.let { control ->
            InverterWorkModeEnum.values().firstOrNull { it.value == control.toString() }
                ?.let { mainViewModel.setInverterStatus(it) }
        }
        // A battery that reports no SOC is not there. Its status follows the power sign (positive
        // discharges, negative charges) unless the battery alarm table reports a fault.
        if (mqttBean.SOC != null) {
            WarnModelManager.updateBatteryStatus(
                mqttBean.error_code_table5 ?: 0, batteryStatus(mqttBean.battery_power), requireContext()
            ) { mainViewModel.setBatteryStatus(it) }
        }
        if (mqttBean.SOC2 != null) {
            WarnModelManager.updateBatteryStatus(
                mqttBean.error_code_table5 ?: 0, batteryStatus(mqttBean.battery2_power), requireContext()
            ) { mainViewModel.setBattery2Status(it) }
        }
        setDeviceInfo(mqttBean)

        // Tables 1 to 3 are passed through as they are, while 4 and 5 fall back to 0. The alarm
        // list is then rebuilt from all five.
        viewModel.error1 = mqttBean.error_code_table1
        viewModel.error2 = mqttBean.error_code_table2
        viewModel.error3 = mqttBean.error_code_table3
        viewModel.error4 = mqttBean.error_code_table4 ?: 0
        viewModel.error5 = mqttBean.error_code_table5 ?: 0
        viewModel.getErrorList(requireContext())
    }

    /**
     * 离线：流向图置灰，清空实时数据与告警
     */
    fun setPlantStateGrey() {
        with(binding) {
            listOf(componentPv, componentPg, componentInverter, componentEs, componentGeneralLoad, componentCriticalLoad)
                .forEach { it.setOffLineStatus() }
            // INVISIBLE instead of GONE keeps the diagram's layout steady while offline.
            listOf(ivGifPv, ivGifPg, ivGifLink, ivGifGeneralLoad, ivGifCriticalLoad).forEach { it.visibility = View.INVISIBLE }
            tvSoc.text = getString(R.string.main_text_no_data)
            tvSoc2.text = getString(R.string.main_text_no_data)
            ivSignal.setImageResource(R.drawable.main_ic_signal_0)
        }
        // The alarm list is emptied too, so old alarms do not stay under the offline look.
        viewModel.clearErrorList()
    }

    private fun setDeviceInfo(mqttBean: MqttBean) {
        val values = mapOf(
            DeviceInfoEnum.GRID_VOLTAGE to mqttBean.Grid_Voltage,
            DeviceInfoEnum.L1_CURRENT_GRID to mqttBean.L1_current_grid,
            DeviceInfoEnum.FREQUENCY_GRID to mqttBean.Frequency_grid,
            DeviceInfoEnum.L1_VOLTAGE_BACKUP to mqttBean.L1_voltage_Backup,
            DeviceInfoEnum.L1_CURRENT_BACKUP to mqttBean.L1_Current_Backup,
            DeviceInfoEnum.FREQUENCY_BACKUP to mqttBean.Frequency_Backup,
            DeviceInfoEnum.MPPT1_VOLTAGE to mqttBean.MPPT1_Voltage,
            DeviceInfoEnum.MPPT1_CURRENT to mqttBean.MPPT1_Current,
            DeviceInfoEnum.MPPT2_VOLTAGE to mqttBean.MPPT2_Voltage,
            DeviceInfoEnum.MPPT2_CURRENT to mqttBean.MPPT2_Current,
            DeviceInfoEnum.MPPT3_VOLTAGE to mqttBean.MPPT3_Voltage,
            DeviceInfoEnum.MPPT3_CURRENT to mqttBean.MPPT3_Current,
            DeviceInfoEnum.INNER_TEMPERATURE to mqttBean.Inner_Temperature,
            DeviceInfoEnum.BATTERY_VOLTAGE to mqttBean.Battery_voltage,
            DeviceInfoEnum.BATTERY_MAXIMUM_CELL_TEMPERATURE to mqttBean.Battery_maximum_cell_temperature,
            DeviceInfoEnum.BATTERY_MINIMUM_CELL_TEMPERATURE to mqttBean.Battery_minimum_cell_temperature,
            DeviceInfoEnum.NUMBER_BATTERY to mqttBean.number_battery,
            DeviceInfoEnum.SOC to mqttBean.SOC,
            DeviceInfoEnum.SOH to mqttBean.Battery_SOH,
            DeviceInfoEnum.BATTERY_MAXIMUM_CYCLES_TIMES to mqttBean.Battery_maximum_cycles_times,
            DeviceInfoEnum.OVERALLCURRENT to mqttBean.battery_current,
            DeviceInfoEnum.OVERALLPOWER to mqttBean.battery_power,
        )
        // Only the fields present in this reading are written, so missing ones keep their last
        // shared value. Every value is passed as a string.
        values.forEach { (type, value) -> value?.let { mainViewModel.setDeviceInfo(type.value, it.toString()) } }
    }

    private fun batteryStatus(power: Int?): BatteryStatusEnum = when {
        // For example 500 discharges, -300 charges, and 0 or a missing value counts as normal.
        power == null || power == 0 -> BatteryStatusEnum.NORMAL
        power > 0 -> BatteryStatusEnum.DISCHARGE
        else -> BatteryStatusEnum.CHARGING
    }

    private fun flowVisibility(power: Int?): Int = if (power != null && power != 0) View.VISIBLE else View.INVISIBLE

    /**
     * Same rule as DeviceRunComponent: the value is in 0.1 W, shown in W below 10000 and in kW
     * from there.
     */
    private fun formatPower(value: Int): String {
        // The sign is dropped, so the direction shows only in the battery status. For example
        // -12345 becomes "1.23 kW" and 9876 becomes "987.6 W".
        val power = abs(value)
        return if (power < 10000) String.format(Locale.ENGLISH, "%.1f W", power / 10.0)
        else String.format(Locale.ENGLISH, "%.2f kW", power / 10000.0)
    }

    /**
     * "12.5 kWh" gives the value "12.5" and the unit "kWh".
     */
    private fun replaceUnits(str: String, component: StatisticsComponent) {
        val split = str.split(" ")
        component.setValue(split[0])
        // A string with no space gives an empty unit, so "12.5" shows the value "12.5" with no
        // unit.
        component.setUnit(split.getOrElse(1) { "" })
    }

    /**
     * Weather icon codes: 1xx sunny to overcast, 3xx rain, 4xx snow, 5xx haze.
     */
    private fun weatherIcon(icon: String): Int {
        // A code that is not a number falls back to the empty icon.
        val code = icon.toIntOrNull() ?: return R.drawable.main_weather_null
        return when (code) {
            100 -> R.drawable.main_weather_sunny
            150 -> R.drawable.main_weather_sunny_night
            101, 151 -> R.drawable.main_weather_cloudy
            102, 103, 152, 153 -> R.drawable.main_weather_sunny_cloudy
            104 -> R.drawable.main_weather_overcast
            // Single codes are listed before the ranges because the first match wins. For example
            // 305 gets rain1 even though it lies in 302..318.
            300, 305, 309, 314, 350, 399 -> R.drawable.main_weather_rain1
            301, 306, 315, 351 -> R.drawable.main_weather_rain2
            in 302..318 -> R.drawable.main_weather_rain3
            400, 408 -> R.drawable.main_weather_snow1
            401, 409, 499 -> R.drawable.main_weather_snow3
            in 404..406, 456, 457 -> R.drawable.main_weather_ice
            in 402..410 -> R.drawable.main_weather_snow4
            in 500..515 -> R.drawable.main_weather_hazy
            else -> R.drawable.main_weather_null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard matches the one in subscribeTopic, so only topics that were subscribed are
        // left.
        if (deviceSerialNumber.isNotBlank()) {
            mqttManager?.unsubscribe("$TOPIC_REAL_TIME_DATA$deviceSerialNumber")
            mqttManager?.unsubscribe("$TOPIC_DISCONNECTED$deviceSerialNumber")
        }
    }

    companion object {
        /**
         * Each prefix is followed directly by the device serial to form the topic.
         */
        private const val TOPIC_REAL_TIME_DATA = "pub_real_time_data_app:"
        private const val TOPIC_DISCONNECTED = "Device_Disconnected:"
    }
}
