/*
 * Drives the step in which a device, identified by the serial number in the intent extras, is
 * found over Bluetooth and given either Wi-Fi credentials or a plant id, and then waits for the
 * device to report success over MQTT. Tapping the configuration button starts a BLE scan through
 * the view model. The connect event starts the send after a 3 s pause. A device ack triggers an
 * environment change, and an MQTT message on this device's topic ends the flow by routing to the
 * next screen. One job field holds whichever timeout is active, and the intent bundle is extended
 * and forwarded on navigation.
 */
package com.obbetia.module_main.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.obbetia.lib_base.base.AppManager
import com.obbetia.lib_base.base.BaseActivity
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.data.bean.MqttBean
import com.obbetia.lib_base.data.mqtt.MQTTManager
import com.obbetia.lib_base.log.xlog.XLogHelper
import com.obbetia.lib_base.route.RouteCenter
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.lib_base.widget.dialog.CommonLoadingDialog
import com.obbetia.lib_ble.manager.BleManager
import com.obbetia.module_main.BR
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainActivityConfigBleBinding
import com.obbetia.module_main.viewmodel.ConfigBleViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttMessage
import com.obbetia.lib_base.R as BaseR

class ConfigBleActivity : BaseActivity<MainActivityConfigBleBinding, ConfigBleViewModel>() {
    /**
     * Holds one pending coroutine at a time: the scan timeout, then the 3 s wait, then the 60 s
     * network timeout. A connect failure and onDestroy cancel it.
     */
    private var job: Job? = null
    private var loadingDialog: CommonLoadingDialog? = null
    /**
     * Assigned in initData; initViewObservable and onDestroy read it, so any access before that
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var mqttManager: MQTTManager
    /**
     * Replaced by the intent extras in initData; this same instance is later mutated with model
     * fields and the reset flag and handed to RouteCenter.navigate.
     */
    private var bundle = Bundle()
    private lateinit var deviceSerialNumber: String

    override fun initContentView(): Int = R.layout.main_activity_config_ble

    override fun initVariableId(): Int = BR.viewModel

    override fun initData() {
        //在提示文字中插入网络和WIFI图标
        val bitmapNet =
            (ContextCompat.getDrawable(this, BaseR.drawable.main_ic_net) as BitmapDrawable).bitmap
        val bitmapWifi =
            (ContextCompat.getDrawable(this, BaseR.drawable.main_ic_wifi) as BitmapDrawable).bitmap
        val netSpan = ImageSpan(this, bitmapNet)
        val wifiSpan = ImageSpan(this, bitmapWifi)

        // The icons replace the single characters at indexes 16 and 27 of the localized tip, so
        // every translation of that string needs at least 28 characters with placeholders at those
        // positions, or setSpan throws.
        val spannable = SpannableString(getString(BaseR.string.common_text_connect_40_tip3_1))
        spannable.setSpan(netSpan, 16, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(wifiSpan, 27, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.layoutAdd.tvTip.text = spannable

        // Extras are required here; a missing extras bundle throws at this line.
        bundle = intent.extras!!

        deviceSerialNumber = bundle.getString("deviceSerialNumber").toString()
        viewModel.tvTitle.set(getString(R.string.main_text_connect_the_wifi))

        //订阅Mqtt topic
        mqttManager = (application as MyApplication).getMqttManager()!!      //从Application中获取MQTTManager
        // When already connected the topic is subscribed at once; otherwise the subscription
        // happens in connectComplete of the callback registered in initViewObservable.
        if (mqttManager.mqttClientIsConnected()) {
            subscribeConnectTopic()
        } else {
            mqttManager.connect()
        }

        // Each tap restarts the scan, replaces any open loading dialog and restarts a 30 s timer.
        // If no connect or fail event cancels the timer first, BLE is torn down and the timeout
        // message is shown.
        binding.btnConfiguration.setOnClickListener {
            viewModel.scan(deviceSerialNumber)
            loadingDialog?.dismiss()
            loadingDialog = CommonLoadingDialog(this)
            loadingDialog?.show()
            job?.cancel()
            job = lifecycleScope.launch {
                delay(CONNECT_TIMEOUT_BLE)
                viewModel.destroyBle()
                showErrorToast(getString(R.string.main_ble_scan_timeout))
                loadingDialog?.dismiss()
                XLogHelper.i(getString(R.string.main_ble_scan_timeout))
            }
        }

        viewModel.init(this, binding.root)

        // Fine location is always requested; from Android 12 (API 31) the runtime Bluetooth scan
        // and connect permissions are added.
        val permission = mutableListOf(Manifest.permission.ACCESS_FINE_LOCATION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permission.add(Manifest.permission.BLUETOOTH_SCAN)
            permission.add(Manifest.permission.BLUETOOTH_CONNECT)
        }
        // Becomes true as soon as one listed permission is not yet granted; it only decides
        // whether the explanatory dialog is shown.
        var hasPermission = false
        for (i in permission) {
            if (ContextCompat.checkSelfPermission(this, i)
                != PackageManager.PERMISSION_GRANTED
            ) {
                hasPermission = true
                break
            }
        }
        if (hasPermission) {
            // The dialog appears after 100 ms on the main thread, while the system request below
            // is issued whatever the current grant state.
            GlobalScope.launch(Dispatchers.Main) {
                delay(100)
                viewModel.showPermissionTipDialog(
                    getString(BaseR.string.common_permission_location_ble_title),
                    getString(BaseR.string.common_permission_location_ble_msg)
                )
            }
        }
        ActivityCompat.requestPermissions(this, permission.toTypedArray(), REQUEST_PERMISSION)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Only true, meaning the BLE link is up, is handled; false is ignored.
        viewModel.uc.connectStatusChangeLiveEvent.observe(this) {
            if (it) {
                viewModel.showNormalToast(getString(R.string.main_connect_device_succeed))
                job?.cancel()
                // Replaces the scan timeout, waits 3 s and then chooses the path from the
                // "Ethernet" extra: Ethernet sends only the plant id, Wi-Fi sends ssid and pwd
                // first.
                job = lifecycleScope.launch {
                    //等待后发出配置
                    delay(3000)

                    var tipStr = getString(R.string.main_wifi_connect_timeout)
                    //以太网模式
                    if (bundle.getBoolean("Ethernet", false)) {
                        tipStr = getString(R.string.main_ethernet_connect_timeout)
                        viewModel.startSendPlantId(bundle.getString("plant_id")!!)
                    } else {
                        //自动配网
                        viewModel.startSendWiFiConfig(
                            bundle.getString("ssid")!!,
                            bundle.getString("pwd")!!
                        )
                    }

                    //配网超时计时
                    job = lifecycleScope.launch {
                        // The reassignment makes later cancellation target this 60 s timer.
                        // wifiConnectSuccess does not cancel it; it stops when finish() destroys
                        // the activity and lifecycleScope is cancelled.
                        delay(CONNECT_TIMEOUT_WIFI)
                        viewModel.destroyBle()
                        showErrorToast(tipStr)
                        loadingDialog?.dismiss()
                        XLogHelper.i(tipStr)
                    }
                }
            }
        }

        // Any BLE failure closes the dialog and cancels the pending timer; unknown codes fall back
        // to the Bluetooth-disabled message.
        viewModel.uc.connectFailLiveEvent.observe(this) {
            loadingDialog?.dismiss()
            job?.cancel()
            val tipStr = when (it) {
                BleManager.FAIL_BLE_DISABLED -> getString(R.string.main_ble_disable)
                BleManager.FAIL_NO_PERMISSION -> getString(R.string.main_ble_scan_permission)
                BleManager.FAIL_SCAN_TIMEOUT -> getString(R.string.main_ble_scan_timeout)
                BleManager.FAIL_SCAN -> getString(R.string.main_ble_scan_failed)
                else -> getString(R.string.main_ble_disable)
            }
            viewModel.showErrorToast(tipStr)
        }

        // On the Wi-Fi path the plant id follows only after the view model reports the credentials
        // as sent.
        viewModel.uc.bleSendWifiSuccessLiveEvent.observe(this) {
            //发送WIFI配网指令之后发送plant id
            viewModel.startSendPlantId(bundle.getString("plant_id")!!)
        }

        // Maps the stored country_code (default 2) and baseurl_type to the value sent to the
        // device. baseurl_type 2 gives 101 and 3 gives 103 for every handled country code.
        // baseurl_type 1 gives 102 for country 1 and 104 for countries 0 and 2. Any other type
        // keeps 0→2, 1→1, 2→3, and an unknown country code gives 3. For example, country 1 with
        // type 1 sends 102.
        viewModel.uc.bleReceiveAckLiveEvent.observe(this) {
            if (it != null) {
                //在收到设备回执之后切换environment，由国家代码和baseurl类型决定
                val countryCode = SpHelper.decodeInt("country_code", 2)
                val newCountryCode = when (countryCode) {
                    0 -> when (SpHelper.decodeInt("baseurl_type")) {
                        1 -> 104
                        2 -> 101
                        3 -> 103
                        else -> 2
                    }
                    1 -> when (SpHelper.decodeInt("baseurl_type")) {
                        1 -> 102
                        2 -> 101
                        3 -> 103
                        else -> 1
                    }
                    2 -> when (SpHelper.decodeInt("baseurl_type")) {
                        1 -> 104
                        2 -> 101
                        3 -> 103
                        else -> 3
                    }
                    else -> 3
                }
                viewModel.sendChangeEnvironment(newCountryCode)
            }
        }

        //设置mqtt回调监听，用于接收设备返回的数据
        mqttManager.setCallback(object : MqttCallbackExtended {
            override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                XLogHelper.i("MQTTManagerTAG", "connectComplete$deviceSerialNumber")
                subscribeConnectTopic()
            }

            override fun connectionLost(cause: Throwable?) {
                XLogHelper.i("MQTTManagerTAG", "connectionLost $cause")
            }

            override fun messageArrived(topic: String?, message: MqttMessage?) {
                XLogHelper.i("MQTTManagerTAG", "messageArrived $topic message $message")
                // Only this device's success topic is handled; its payload is parsed as JSON into
                // WifiConnectStatus before the UI work.
                if (topic == "success_distribution_net:$deviceSerialNumber") {
                    val result = Gson().fromJson(
                        message.toString(),
                        MqttBean.WifiConnectStatus::class.java
                    )
                    GlobalScope.launch(Dispatchers.Main) {
                        wifiConnectSuccess(result)
                    }
                }
            }

            override fun deliveryComplete(token: IMqttDeliveryToken?) {
                XLogHelper.i("MQTTManagerTAG", "deliveryComplete$deviceSerialNumber")
            }
        })
    }

    /**
     * A blank serial number skips the subscription; messages arrive with QoS 1 (at least once), so
     * the success topic may be delivered more than once.
     */
    private fun subscribeConnectTopic() {
        XLogHelper.i("MQTTManagerTAG", "subscribeConnectTopic$deviceSerialNumber")
        if (deviceSerialNumber.isNotBlank()) {
            mqttManager.subscribe(
                "success_distribution_net:$deviceSerialNumber",
                1
            )
        }
    }

    private fun wifiConnectSuccess(mqttResult: MqttBean.WifiConnectStatus) {
        // Marks step 3 in the step indicator and, on the Wi-Fi path, stores the password under the
        // SSID as key.
        binding.includeAddStep.setStep(3)

        if (!bundle.getBoolean("Ethernet", false)) {
            val ssid = bundle.getString("ssid")
            val pwd = bundle.getString("pwd")
            SpHelper.encode(ssid!!, pwd!!)
        }

        loadingDialog?.dismiss()

        //mqtt 配网成功，会传递里面数据
        val model = mqttResult.inverterKind
        if (model != null) {
            bundle.putString("device_model", model)
        }

        val inverterModel = mqttResult.inverterDeviceType
        if (inverterModel != null) {
            bundle.putString("inverter_model", inverterModel)
        }

        // Closes the earlier Wi-Fi screen and this one before routing. default_param_setting 1
        // leads to inverter settings, a flow started from CreatePlantActivity leads to the success
        // screen, and anything else returns to the plant screen.
        AppManager.getInstance().finishActivity(ConfigWifiActivity::class.java)
        finish()
        if (mqttResult.default_param_setting == 1) {
            RouteCenter.navigate("/main/InverterSettingActivity", bundle)
        } else {
            if (bundle.getString("from") == "/main/CreatePlantActivity") {
                //属于新建电站
                RouteCenter.navigate("/main/ConfigSuccessActivity", bundle)
            } else {
                //属于原有电站逆变器
                //重置逆变器配网标记
                if (bundle.getInt("inverterConfigureNetwork", 0) == 1) {
                    bundle.putInt("inverterConfigureNetwork", 0)
                }
                // The existing plant screen is closed first so that navigation opens a fresh one
                // with the updated bundle.
                AppManager.getInstance().finishActivity(PlantActivity::class.java)
                RouteCenter.navigate("/main/PlantActivity", bundle)
                finish()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 0 is PackageManager.PERMISSION_GRANTED. An empty result array, as from an interrupted
        // request, also passes all() and dismisses the dialog.
        if (grantResults.all { it == 0 }) {
            viewModel.dismissPermissionTipDialog()
        }
        // Only a denied fine-location permission produces a toast here.
        for ((index, item) in permissions.withIndex()) {
            val grantResult = grantResults[index]
            if (item == Manifest.permission.ACCESS_FINE_LOCATION && grantResult != 0) {
                showErrorToast(getString(R.string.main_add_permission))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any pending timeout, disconnects the MQTT manager taken from the application, and
        // releases the BLE connection.
        job?.cancel()
        mqttManager.disconnect()
        viewModel.destroyBle()
    }

    override fun useBaseLayout(): Boolean = true

    /**
     * Timeouts are in milliseconds, passed to delay(): 30 s for the scan and 60 s for the network
     * setup.
     */
    companion object {
        //请求蓝牙权限
        private const val REQUEST_PERMISSION: Int = 0x1

        //蓝牙扫描超时
        private const val CONNECT_TIMEOUT_BLE: Long = 30000

        //配网超时
        private const val CONNECT_TIMEOUT_WIFI: Long = 60000
    }
}
