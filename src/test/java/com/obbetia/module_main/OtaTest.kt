/*
 * Drives an update of the Wi-Fi dongle from the plant menu's update entry to its result. The
 * backend holds one online inverter and a latest version of 2.0.0, and the result arrives as MQTT
 * messages that a test publisher sends as the device. startUpdate logs in, waits for the app's
 * MQTT client to connect, opens the OTA screen and taps update. Each test then sets the backend's
 * outcome and publishes until the button shows its final label: already latest on success, update
 * again on failure.
 */
package com.obbetia.module_main

import backend.BackendServer
import com.obbetia.AppDriver
import com.obbetia.module_main.ui.activity.OtaActivity
import com.obbetia.module_main.ui.activity.PlantActivity
import device.InverterPublisher
import io.moquette.broker.Server
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The plant menu's "update" entry updates the Wi-Fi dongle; the result comes over MQTT. */
@RunWith(RobolectricTestRunner::class)
class OtaTest {
    private lateinit var backend: BackendServer
    private lateinit var broker: Server
    /**
     * Serial of the inverter whose dongle is updated; MQTT topics and the backend's OTA records
     * both use it.
     */
    private val sn = "CVG0001"

    @Before
    fun setUp() {
        backend = AppDriver.startBackend()
        broker = AppDriver.startBroker()
        val plant = backend.addPlant(BackendServer.SEED_PHONE, "Roof A")
        backend.bindInverter(plant, sn)
        backend.setDeviceOnline(sn, "1")
        // The version and note the OTA screen offers; 2.0.0 is also the version named in the
        // result line.
        backend.setOtaLatestVersion("2.0.0", "Steadier Wi-Fi")
    }

    @After
    fun tearDown() {
        backend.stop()
        broker.stopServer()
        AppDriver.reset()
    }

    /** Opens the one plant, taps "update" in its menu and starts the update; returns the OTA screen. */
    private fun startUpdate(): OtaActivity {
        // The user has one plant, so login goes on to its PlantActivity.
        AppDriver.consentAndLogIn(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD)
        AppDriver.await { AppDriver.follow() is PlantActivity }
        val mqtt = (AppDriver.top().application as com.obbetia.lib_base.base.MyApplication).mqttManager!!
        // The plant menu is not used before the app's MQTT client is connected, so the result
        // messages have a subscriber to reach.
        AppDriver.await { mqtt.mqttClientIsConnected() } // the plant page is live
        // Entry 3 of the plant menu opens the OTA screen.
        AppDriver.plantMenu(AppDriver.top(), 3)
        val ota = AppDriver.follow() as OtaActivity
        // Update is tapped only after the button shows the update label.
        AppDriver.await { ota.binding.btUpdate.text == ota.getString(R.string.main_update) }
        ota.binding.btUpdate.performClick()
        // The updating label confirms the request went out; both tests start from this state.
        AppDriver.await { ota.binding.btUpdate.text == ota.getString(R.string.main_updating) }
        return ota
    }

    /** Publishes as the device until the screen shows the result (the app subscribes once connected). */
    private fun publishUntil(ota: OtaActivity, button: String, publish: (InverterPublisher) -> Unit) {
        // The publisher is opened for one wait and closed by use when it ends, whether or not the
        // wait succeeds.
        InverterPublisher(AppDriver.brokerUrl).use { device ->
            AppDriver.await {
                // Each round publishes again, waits 300 ms and idles, so a message sent before the
                // app subscribed is simply repeated until the button shows the expected label.
                publish(device)
                Thread.sleep(300)
                AppDriver.idle()
                ota.binding.btUpdate.text.toString() == button
            }
        }
    }

    @Test
    fun updateSucceedsWhenTheDongleReportsCode200() {
        val ota = startUpdate()
        // The backend outcome is set before the device's code 200 is published.
        backend.finishOta(sn, true)
        publishUntil(ota, ota.getString(R.string.main_already_latest)) { it.publishOtaResult(sn, "200", "ok") }
        // The result line joins the version, the version text and the completed text, e.g. "2.0.0"
        // followed by both strings.
        assertEquals("2.0.0" + ota.getString(R.string.main_text_version) + ota.getString(R.string.main_update_completed),
            ota.binding.tvUpdating.text.toString())
    }

    @Test
    fun updateFailsOnAnotherCodeOrWhenTheDeviceDisconnects() {
        val ota = startUpdate()
        backend.finishOta(sn, false)
        // Code 500 with an error message must end in update again, and the result line must carry
        // the failed text.
        publishUntil(ota, ota.getString(R.string.main_update_again)) { it.publishOtaResult(sn, "500", "flash error") }
        assertEquals("2.0.0" + ota.getString(R.string.main_text_version) + ota.getString(R.string.main_update_failed),
            ota.binding.tvUpdating.text.toString())
        ota.binding.btUpdate.performClick() // "update again"
        AppDriver.await { ota.binding.btUpdate.text == ota.getString(R.string.main_updating) }
        // The tip under the button shows while the second attempt runs.
        assertTrue(ota.binding.tvUpdatingTip.isShown)
        // A device-disconnected message, with an empty JSON body, also ends the attempt with
        // update again.
        publishUntil(ota, ota.getString(R.string.main_update_again)) { it.publish("Device_Disconnected:$sn", "{}") }
        assertTrue(ota.binding.tvUpdating.isShown)
    }
}
