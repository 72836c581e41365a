/*
 * Walks through sending an inverter's Wi-Fi credentials over Bluetooth. A BleInverter module
 * receives what the app writes, and InverterPublisher sends the cloud's join report over MQTT.
 * setUp starts the backend and broker, records every topic filter the app subscribes to, grants
 * the camera and turns the default Bluetooth adapter on. Tests reach ConfigBleActivity through the
 * Wi-Fi screen (enterWifi), tap configure, let the screen's delay pass and read back what the
 * module received; the success test then publishes the join report and expects
 * ConfigSuccessActivity. The failure test checks the toast each ended scan leaves.
 */
package com.obbetia.module_main

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.content.pm.PackageManager
import android.view.View
import backend.BackendServer
import com.huawei.hms.ml.scan.HmsScan
import com.obbetia.AppDriver
import com.obbetia.bindInverter
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.lib_base.widget.dialog.CommonLoadingDialog
import com.obbetia.module_main.ui.activity.ConfigBleActivity
import com.obbetia.module_main.ui.activity.ConfigSuccessActivity
import com.obbetia.module_main.ui.activity.ConfigWifiActivity
import com.obbetia.module_main.ui.activity.FullScreenQRCodeScanActivity
import com.obbetia.module_main.ui.activity.MainActivity
import com.obbetia.module_main.ui.activity.PlantActivity
import com.obbetia.module_main.ui.fragment.HomeFragment
import com.obbetia.createPlant
import device.BleInverter
import device.InverterPublisher
import io.moquette.broker.Server
import io.moquette.interception.AbstractInterceptHandler
import io.moquette.interception.messages.InterceptSubscribeMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Collections

/** The inverter's Wi-Fi is set over Bluetooth; the cloud reports over MQTT when it joined. */
@RunWith(RobolectricTestRunner::class)
class ConfigBleTest {
    private lateinit var backend: BackendServer
    private lateinit var broker: Server
    /**
     * Synchronized because onSubscribe is called by the broker while the test thread reads the set
     * inside await.
     */
    private val subscribed = Collections.synchronizedSet(mutableSetOf<String>())
    private val sn = "CVG0001"
    /**
     * Read on each access; its shadow is switched on and off during the tests.
     */
    private val adapter get() = BluetoothAdapter.getDefaultAdapter()

    @Before
    fun setUp() {
        backend = AppDriver.startBackend()
        broker = AppDriver.startBroker()
        // Records each topic filter the app subscribes to, so a test can wait until the app is
        // listening before a report is published.
        broker.addInterceptHandler(object : AbstractInterceptHandler() {
            override fun getID() = "subscriptions"
            override fun getInterceptedMessageTypes() = arrayOf<Class<*>>(InterceptSubscribeMessage::class.java)
            override fun onSubscribe(msg: InterceptSubscribeMessage) { subscribed += msg.topicFilter }
            override fun onSessionLoopError(error: Throwable) {}
        })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Bluetooth starts switched on unless a test turns it off.
        shadowOf(adapter).setEnabled(true)
    }

    @After
    fun tearDown() {
        backend.stop()
        broker.stopServer()
        AppDriver.reset()
    }

    /** The user allows what the Wi-Fi and Bluetooth screens ask for. */
    private fun allowBluetooth() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)

    /** Types the network on the Wi-Fi screen and goes on; returns the Bluetooth screen. */
    private fun enterWifi(wifi: ConfigWifiActivity, ssid: String, password: String): ConfigBleActivity {
        wifi.binding.etNetwork.setText(ssid)
        wifi.binding.etPwd.setText(password)
        wifi.binding.btnNext.performClick()
        return AppDriver.follow() as ConfigBleActivity
    }

    /**
     * True while any loading dialog is showing; used to tell when configuring has started and when
     * it has ended.
     */
    private fun loadingShown() = ShadowDialog.getShownDialogs().any { it is CommonLoadingDialog && it.isShowing }

    @Test
    fun newPlantsInverterGetsWifiOverBluetoothAndReportsSuccess() {
        allowBluetooth()
        // The module with serial sn is switched on before login, so it is already there when the
        // screen scans.
        val module = BleInverter(sn, "24:0A:C4:00:00:01")
        module.switchOn()
        AppDriver.consentAndLogIn(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD)
        // After the plant is created, a dialog offers to add an inverter; its confirm button opens
        // the scanner.
        AppDriver.createPlant((AppDriver.top() as MainActivity).supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single(), "Roof C")
        ShadowDialog.getLatestDialog().findViewById<View>(com.obbetia.lib_base.R.id.tv_confirm).performClick() // add an inverter
        val scanner = AppDriver.follow() as FullScreenQRCodeScanActivity
        scanner.remoteView.deliverResult(HmsScan(HmsScan.CODE128_SCAN_TYPE, sn))
        AppDriver.await { AppDriver.follow() is ConfigWifiActivity }
        // The plant id in the Wi-Fi screen's intent is later compared with what the module and the
        // success screen received.
        val plantId = AppDriver.top().intent.getStringExtra("plant_id")!!

        val ble = enterWifi(AppDriver.top() as ConfigWifiActivity, "Home-5G", "s3cret pass for the roof")
        // Waits until the app subscribes to this serial's success topic, so the report published
        // later is not missed.
        AppDriver.await { "success_distribution_net:$sn" in subscribed }
        ble.binding.btnConfiguration.performClick()
        AppDriver.await { AppDriver.lastToast() == ble.getString(R.string.main_connect_device_succeed) }
        AppDriver.idle(3000) // the screen waits before it sends
        AppDriver.await { module.environmentId() != null }
        // Everything the module was given is compared in one list, so a mismatch shows all fields
        // at once.
        assertEquals(listOf<Any?>(1, true, "Home-5G", "s3cret pass for the roof", plantId, 3),
            listOf(module.opMode(), module.joinRequested(), module.ssid(), module.password(), module.plantId(), module.environmentId()))
        // The loading dialog stays up until the join report arrives.
        assertTrue(loadingShown())

        // use closes the publisher once the report is sent; the two model names are expected again
        // on the success screen.
        InverterPublisher(AppDriver.brokerUrl).use { it.publishNetworkJoined(sn, 0, "Hybrid", "HY-6K") }
        AppDriver.await { AppDriver.follow() is ConfigSuccessActivity }
        val success = AppDriver.top() as ConfigSuccessActivity
        assertTrue(ble.isFinishing)
        // After success, the password is stored under the SSID as its key.
        assertEquals("s3cret pass for the roof", SpHelper.decodeString("Home-5G"))
        assertEquals(listOf(plantId, sn, "Hybrid", "HY-6K"), listOf("plant_id", "deviceSerialNumber", "device_model", "inverter_model")
            .map { success.intent.getStringExtra(it) })
        success.binding.btnComplete.performClick()
        // The complete button opens the plant screen for the same plant.
        val plant = AppDriver.follow() as PlantActivity
        assertEquals(plantId, plant.intent.getStringExtra("plant_id"))
    }

    @Test
    fun wifiEnteredAfterBackingOutOfTheEthernetSetupReachesTheModule() {
        allowBluetooth()
        val module = BleInverter(sn, "24:0A:C4:00:00:01")
        module.switchOn()
        val plant = backend.addPlant(BackendServer.SEED_PHONE, "Roof A")
        AppDriver.bindInverter(backend, plant, sn)
        AppDriver.consentAndLogIn(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD)
        AppDriver.await { AppDriver.follow() is PlantActivity }
        AppDriver.plantMenu(AppDriver.top(), 0)
        val wifi = AppDriver.follow() as ConfigWifiActivity
        // The Ethernet entry opens the Bluetooth screen directly; finishing it returns to the same
        // Wi-Fi screen.
        wifi.binding.tvConnectEthernet.performClick()
        (AppDriver.follow() as ConfigBleActivity).finish() // the user goes back to set up Wi-Fi instead
        AppDriver.follow()

        // The credentials typed after that detour are the ones the module must receive.
        val ble = enterWifi(wifi, "Home-5G", "s3cret pass for the roof")
        ble.binding.btnConfiguration.performClick()
        AppDriver.await { AppDriver.lastToast() == ble.getString(R.string.main_connect_device_succeed) }
        AppDriver.idle(3000) // the screen waits before it sends
        AppDriver.await { module.environmentId() != null }
        assertEquals(listOf("Home-5G", "s3cret pass for the roof", plant), listOf(module.ssid(), module.password(), module.plantId()))
    }

    /** Opens the one plant (its inverter bound), its menu's Wi-Fi entry and the Bluetooth screen. */
    private fun openBluetoothScreen(): ConfigBleActivity {
        val plant = backend.addPlant(BackendServer.SEED_PHONE, "Roof A")
        AppDriver.bindInverter(backend, plant, sn)
        AppDriver.consentAndLogIn(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD)
        AppDriver.await { AppDriver.follow() is PlantActivity }
        AppDriver.plantMenu(AppDriver.top(), 0)
        return enterWifi(AppDriver.follow() as ConfigWifiActivity, "Home-5G", "s3cret pass for the roof")
    }

    /** Taps "configure" and waits for the scan to end; returns the message shown. */
    private fun configure(ble: ConfigBleActivity, failure: () -> Unit = {}): String? {
        ble.binding.btnConfiguration.performClick()
        // The loading dialog appearing right after the tap shows the scan has started.
        assertTrue(loadingShown())
        failure()
        AppDriver.await { !loadingShown() }
        // The last toast after loading closes gives the reason the scan ended.
        return AppDriver.lastToast()
    }

    @Test
    fun scanStopsWithItsReasonWhenBluetoothIsOffRefusedOrFindsNoModule() {
        val ble = openBluetoothScreen()
        // The screen asked for permissions when it opened; every requested permission is answered
        // as denied.
        val request = shadowOf(ble).lastRequestedPermission
        ble.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }) // the user refuses
        assertEquals(ble.getString(R.string.main_add_permission), AppDriver.lastToast())
        // With permissions refused, configuring ends with the scan-permission message.
        assertEquals(ble.getString(R.string.main_ble_scan_permission), configure(ble))

        // With the adapter off, configuring ends with the Bluetooth-disabled message.
        shadowOf(adapter).setEnabled(false)
        assertEquals(ble.getString(R.string.main_ble_disable), configure(ble))

        shadowOf(adapter).setEnabled(true)
        allowBluetooth()
        // Only a module with a different serial is present, so the scan never finds a match.
        BleInverter("CVG0009", "24:0A:C4:00:00:09").switchOn() // another inverter's module
        // the scan gives up after 20 s, before the screen's own 30 s timer
        assertEquals(ble.getString(R.string.main_ble_scan_timeout), configure(ble) { AppDriver.idle(20_000) })
        assertEquals(ble.getString(R.string.main_ble_scan_failed), configure(ble) { // the phone's Bluetooth stack fails the scan
            // single() requires exactly one registered scan callback; reporting an internal error
            // through it ends the scan.
            shadowOf(adapter.bluetoothLeScanner).scanCallbacks.single().onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR)
        })
        // None of these failures closes the Bluetooth screen.
        assertFalse(ble.isFinishing)
    }
}
