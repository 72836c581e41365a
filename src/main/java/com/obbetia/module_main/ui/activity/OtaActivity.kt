/*
 * Shows a device's firmware version state, lets the user start an over-the-air update, and follows
 * that update over MQTT until the device reports a result. initData reads the intent extras, asks
 * OtaViewModel for the current status and takes the shared MQTTManager. The status observer then
 * picks one of three screens: updating, update available, or already latest. Entering the updating
 * screen subscribes to topics named after deviceSerialNumber and installs a callback, and messages
 * on those topics switch the screen to success or failure. The isUpdating flag links the UI to the
 * exit paths, which also close PlantActivity while an update is running.
 */
package com.obbetia.module_main.ui.activity

import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.obbetia.lib_base.base.AppManager
import com.obbetia.lib_base.base.BaseActivity
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.data.bean.OtaResult
import com.obbetia.lib_base.data.mqtt.MQTTManager
import com.obbetia.lib_base.log.xlog.XLogHelper
import com.obbetia.module_main.BR
import com.obbetia.module_main.R
import com.obbetia.module_main.databinding.MainActivityOtaBinding
import com.obbetia.module_main.viewmodel.OtaViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttMessage

class OtaActivity : BaseActivity<MainActivityOtaBinding, OtaViewModel>() {
    var plantId: String = ""
    /**
     * Stays empty when the intent has no "deviceSerialNumber" extra, and in that case
     * subscribeConnectTopic subscribes to nothing.
     */
    var deviceSerialNumber: String = ""

    private var currentVersion = ""
    /**
     * Set to true only by showUpdating, and cleared by the not-needed, failed and succeeded
     * screens. The back key, back press and back icon read it to decide whether PlantActivity is
     * closed too.
     */
    private var isUpdating = false
    private lateinit var mqttManager: MQTTManager
    /**
     * Reconnect budget for connectionLost. It starts at 1 and is never reset, so only one
     * reconnect is attempted over the activity's lifetime.
     */
    private var reconnectCount = 1
    override fun initContentView(): Int {
        return R.layout.main_activity_ota
    }
    override fun useBaseLayout(): Boolean {
        return false
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun handleOnBackPressed(): Boolean {
        // Closing PlantActivity as well only while an update runs, so the user does not land back
        // on that screen in the middle of an update.
        if (isUpdating) AppManager.getInstance().finishActivity(PlantActivity::class.java)
        return super.handleOnBackPressed()
    }

    override fun onBackPressedSupport() {
        if (isUpdating) AppManager.getInstance().finishActivity(PlantActivity::class.java)

        super.onBackPressedSupport()
    }

    override fun initViewObservable() {
        // A null status is ignored, and the screen keeps whatever state it was already showing.
        viewModel.uc.queryOtaStatusCompleteEvent.observe(this, Observer { otaInfoBean ->
            if (otaInfoBean == null) return@Observer
            currentVersion = otaInfoBean.currentVersionNumber
            binding.tvCurrentVer.text =
                getString(R.string.main_text_current_version) + currentVersion
            binding.tvLatestVer.text =
                getString(R.string.main_new_version_detected) + otaInfoBean.latestVersionNumber

            // Status 0 or 1 means an update is already under way, so the screen goes straight to
            // the updating state. Any other value falls through to the upgradeEnable flag.
            when (otaInfoBean.currentStatus) {
                0, 1 -> {
                    showUpdating()
                }

                else -> {
                    // 当ota失败的时候，还能更新
                    if (otaInfoBean.upgradeEnable) {
                        showNeedUpdate()
                    } else {
                        showNotNeedUpdate()
                    }
                }
            }
        })

        // Only an explicit true switches the screen to updating; false or null leaves the screen
        // as it is.
        viewModel.uc.issueUpgradeCompleteEvent.observe(this, Observer { enable ->
            if (enable == true) {
                showUpdating()
            }
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Checking repeatCount == 0 means a held back key acts only once. This branch finishes
        // both screens itself and returns false, so it skips the default back handling.
        if (isUpdating && keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            AppManager.getInstance().finishActivity(PlantActivity::class.java)
            finish()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initData() {
        // If the "plant_id" extra is missing, toString() on null turns plantId into the text
        // "null" rather than an empty string.
        plantId = intent.getStringExtra("plant_id").toString()
        intent.getStringExtra("deviceSerialNumber")?.let { deviceSerialNumber = it }
        XLogHelper.i("OtaActivity plantId = $plantId deviceSerialNumber = $deviceSerialNumber ")
        viewModel.queryOtaStatus(plantId, deviceSerialNumber)
        // The !! assertion throws if the application has no manager. This field has to be set
        // before any of the show methods run, because they use it.
        mqttManager = (application as MyApplication).mqttManager!!
        binding.ivBack.setOnClickListener {
            if (isUpdating) AppManager.getInstance().finishActivity(PlantActivity::class.java)
            finish()
        }
    }

    private fun showUpdating() {
        isUpdating = true
        with(binding) {
            tvUpdatingTip.visibility = View.VISIBLE
            btUpdate.text = getString(R.string.main_updating)
            btUpdate.isEnabled = false
            btUpdate.isClickable = false
            btUpdate.alpha = 0.5f
            tvUpdating.visibility = View.GONE
            tvLatestVer.visibility = View.GONE
            // When the client is already connected it subscribes at once. Otherwise the
            // subscription happens later, in connectComplete, after connect() succeeds.
            if (mqttManager.mqttClientIsConnected()) {
                XLogHelper.i("MQTTManagerTAG mqttClientIsConnected")
                subscribeConnectTopic()
            } else {
                mqttManager.connect()
                XLogHelper.i("MQTTManagerTAG connect")
            }
            // Each call replaces the manager's callback, so this activity takes over all MQTT
            // events while it shows the updating state.
            mqttManager.setCallback(object : MqttCallbackExtended {
                override fun connectionLost(cause: Throwable?) {
                    XLogHelper.i("MQTTManagerTAG", "connectionLost $cause")
                    if (reconnectCount > 0) {
                        mqttManager.connect()
                        reconnectCount--
                    }
                }

                override fun messageArrived(topic: String?, message: MqttMessage?) {
                    XLogHelper.i("MQTTManagerTAG", "messageArrived $topic message $message")
                    // Topics are matched exactly against the current serial number. A code of the
                    // string "200" counts as success, and any other code counts as failure.
                    // Messages on success_distribution_net are only logged.
                    if (topic == "pub_ota_obtaining_results_app:${deviceSerialNumber}") {
                        val otaResult: OtaResult =
                            Gson().fromJson(message.toString(), OtaResult::class.java)
                        // Paho delivers messageArrived on its own client thread, so view updates
                        // are posted to the main dispatcher.
                        GlobalScope.launch(Dispatchers.Main) {
                            if (otaResult.code == "200") showOtaSucceed()
                            else showOtaFailed()
                        }
                    } else if (topic == "Device_Disconnected:${deviceSerialNumber}") {
                        GlobalScope.launch(Dispatchers.Main) {
                            showOtaFailed()
                        }
                    }
                }

                override fun deliveryComplete(token: IMqttDeliveryToken?) {
                    XLogHelper.i("MQTTManagerTAG", "deliveryComplete$deviceSerialNumber")
                }

                // This runs after the first connect and after each reconnect, and it renews the
                // device subscriptions every time.
                override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                    subscribeConnectTopic()

                }

            })

        }
    }

    /**
     * isUpdating is left unchanged here. The button sends the upgrade request, and a true
     * issueUpgradeCompleteEvent then moves the screen to updating.
     */
    private fun showNeedUpdate() {
        with(binding) {
            tvUpdatingTip.visibility = View.GONE
            btUpdate.text = getString(R.string.main_update)
            btUpdate.isEnabled = true
            btUpdate.alpha = 1f
            btUpdate.setOnClickListener {
                this@OtaActivity.viewModel.issueUpgrade(plantId, deviceSerialNumber)
            }

            tvUpdating.visibility = View.GONE
            tvLatestVer.visibility = View.VISIBLE
        }
    }

    private fun showNotNeedUpdate() {
        isUpdating = false
        with(binding) {
            tvUpdatingTip.visibility = View.GONE
            btUpdate.text = getString(R.string.main_already_latest)
            btUpdate.isEnabled = false
            btUpdate.isClickable = false
            btUpdate.alpha = 0.5f
            tvUpdating.visibility = View.GONE
            tvLatestVer.visibility = View.GONE

        }
    }

    /**
     * Re-enables the button so the user can try again, and disconnects MQTT. A new attempt goes
     * back through showUpdating, which reconnects because the client is no longer connected.
     */
    fun showOtaFailed() {
        isUpdating = false
        with(binding) {
            tvUpdatingTip.visibility = View.GONE
            btUpdate.text = getString(R.string.main_update_again)
            btUpdate.isEnabled = true
            btUpdate.alpha = 1f
            btUpdate.setOnClickListener {
                this@OtaActivity.viewModel.issueUpgrade(plantId, deviceSerialNumber)
            }
            tvUpdating.visibility = View.VISIBLE
            tvUpdating.text = getString(R.string.main_update_failed)
            // The label uses the latest version from the last status query when there is one. For
            // example, with "2.1.0" it reads "2.1.0" plus the version text plus the failed text.
            // Without a status, only the failed text remains.
            this@OtaActivity.viewModel.uc.queryOtaStatusCompleteEvent.value?.latestVersionNumber?.let { latestVersionNumber ->
                tvUpdating.text = latestVersionNumber + getString(R.string.main_text_version) + getString(R.string.main_update_failed)
            }
            tvUpdating.setTextColor(
                tvUpdating.resources.getColor(
                    com.obbetia.lib_base.R.color.common_error_normal,
                    null
                )
            )
            tvLatestVer.visibility = View.GONE
            mqttManager.disconnect()

        }
    }

    /**
     * Unlike the failure screen, this keeps the MQTT connection open until onDestroy.
     */
    fun showOtaSucceed() {
        isUpdating = false
        with(binding) {
            tvUpdatingTip.visibility = View.GONE
            btUpdate.text = getString(R.string.main_already_latest)
            btUpdate.isEnabled = false
            btUpdate.isClickable = false
            btUpdate.alpha = 0.5f
            tvUpdating.visibility = View.VISIBLE
            tvUpdating.text = getString(R.string.main_update_completed)
            this@OtaActivity.viewModel.uc.queryOtaStatusCompleteEvent.value?.latestVersionNumber?.let { latestVersionNumber ->
                tvUpdating.text =
                    latestVersionNumber + getString(R.string.main_text_version) + getString(R.string.main_update_completed)
            }
            tvUpdating.setTextColor(
                tvUpdating.resources.getColor(
                    com.obbetia.lib_base.R.color.common_success_normal,
                    null
                )
            )
            tvLatestVer.visibility = View.GONE

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disconnects on every exit, whether or not an update screen was ever shown.
        mqttManager.disconnect()

    }

    private fun subscribeConnectTopic() {
        // A blank serial number would produce topics with nothing after the colon, so subscribing
        // is skipped. All three topics use QoS 1.
        if (deviceSerialNumber.isNotBlank()) {
            XLogHelper.i("MQTTManagerTAG", "connectComplete$deviceSerialNumber")
            mqttManager.subscribe("pub_ota_obtaining_results_app:${deviceSerialNumber}", 1)
            mqttManager.subscribe("success_distribution_net:${deviceSerialNumber}", 1)
            mqttManager.subscribe("Device_Disconnected:${deviceSerialNumber}", 1)
        }
    }

}
