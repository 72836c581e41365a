/*
 * Checks how an inverter's serial number gets bound to a plant, starting from the scanner that the
 * plant screen's menu opens. openScanner adds one plant, logs in, waits for PlantActivity and
 * takes menu entry 0. Tests then deliver HmsScan results to the scanner's view, or type a serial
 * on InputSnActivity. A successful bind moves on to ConfigWifiActivity with the serial as an
 * extra. A refused bind or an unreachable server keeps the scanner open and scanning.
 */
package com.obbetia.module_main

import android.Manifest
import backend.BackendServer
import com.huawei.hms.ml.scan.HmsScan
import com.obbetia.AppDriver
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.lib_base.widget.dialog.CommonSingleButtonDialog
import com.obbetia.module_main.ui.activity.ConfigWifiActivity
import com.obbetia.module_main.ui.activity.FullScreenQRCodeScanActivity
import com.obbetia.module_main.ui.activity.InputSnActivity
import io.moquette.broker.Server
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

/** The plant page's "+" menu binds an inverter by scanning its serial number or typing it. */
@RunWith(RobolectricTestRunner::class)
class BindInverterTest {
    private lateinit var backend: BackendServer
    private lateinit var broker: Server

    @Before
    fun setUp() {
        backend = AppDriver.startBackend()
        broker = AppDriver.startBroker()
        SpHelper.encode("privacy_agree", true)
        // The camera permission is granted before any screen opens, so the scanner starts without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun tearDown() {
        backend.stop()
        broker.stopServer()
        AppDriver.reset()
    }

    /** Logs in with one plant, which the home screen opens; returns the scanner its menu opens. */
    private fun openScanner(): FullScreenQRCodeScanActivity {
        // There is a single plant, which the home screen opens by itself after login.
        backend.addPlant(BackendServer.SEED_PHONE, "Roof A")
        AppDriver.logIn(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD)
        AppDriver.await { AppDriver.follow() is com.obbetia.module_main.ui.activity.PlantActivity }
        val plant = AppDriver.top()
        // Menu entry 0 of the plant screen opens the scanner.
        AppDriver.plantMenu(plant, 0)
        return AppDriver.follow() as FullScreenQRCodeScanActivity
    }

    @Test
    fun scannedSerialIsBoundAndOpensWifiSetup() {
        val scanner = openScanner()
        // A CVG-prefixed code is taken as an inverter serial and sent to the backend to bind.
        assertTrue(scanner.remoteView.deliverResult(HmsScan(HmsScan.CODE128_SCAN_TYPE, "CVG0001")))
        AppDriver.await { AppDriver.follow() is ConfigWifiActivity }
        val wifi = AppDriver.top()
        assertEquals("CVG0001", wifi.intent.getStringExtra("deviceSerialNumber"))
        // The bind shows the success toast, and the scanner finishes behind the Wi-Fi screen.
        assertEquals(wifi.getString(R.string.main_add_success), AppDriver.lastToast())
        assertTrue(scanner.isFinishing)
    }

    @Test
    fun scanOfAnotherPrefixSendsNothingAndOneBoundElsewhereIsRefusedAndOfferedForTyping() {
        val scanner = openScanner()
        val other = backend.addPlant(BackendServer.SEED_PHONE, "Garage B")
        // CVG0002 is bound to a second plant on the backend, so the app's bind for it is refused.
        backend.bindInverter(other, "CVG0002")
        // This code does not carry the CVG prefix.
        scanner.remoteView.deliverResult(HmsScan(HmsScan.CODE128_SCAN_TYPE, "XY0002"))
        AppDriver.idle()
        assertTrue(scanner.remoteView.isContinuouslyScanning) // not sent: scanning goes on
        scanner.remoteView.deliverResult(HmsScan(HmsScan.CODE128_SCAN_TYPE, "CVG0002"))
        // The refusal appears as a single-button dialog while the scanner stays open.
        AppDriver.await { ShadowDialog.getShownDialogs().any { it is CommonSingleButtonDialog && it.isShowing } }
        assertFalse(scanner.isFinishing)
        assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().window!!.decorView)
            .contains("This device is already bound to another plant"))
        scanner.binding.ivHand.performClick() // the manual input starts from the refused code
        assertEquals("CVG0002", (AppDriver.follow() as InputSnActivity).binding.cetSn.getEndText())
    }

    @Test
    fun bindThatCannotReachTheServerIsReportedAndScanningGoesOn() {
        val scanner = openScanner()
        backend.stop() // the phone has lost its connection
        assertTrue(scanner.remoteView.deliverResult(HmsScan(HmsScan.CODE128_SCAN_TYPE, "CVG0001")))
        // The failed request shows the base library's connection-error toast.
        AppDriver.await { AppDriver.lastToast() == scanner.getString(com.obbetia.lib_base.R.string.base_net_common_error_connect) }
        assertTrue(scanner.remoteView.isContinuouslyScanning)
        assertFalse(scanner.isFinishing)
    }

    @Test
    fun typedSerialIsBoundAndABlankOneIsRefused() {
        val scanner = openScanner()
        scanner.binding.ivHand.performClick()
        val input = AppDriver.follow() as InputSnActivity
        // type fills the et_end field inside cetSn; a lone space gets the empty-serial toast, so a
        // blank value counts as empty.
        AppDriver.type(input.binding.cetSn, com.obbetia.lib_base.R.id.et_end, " ")
        input.binding.btCommitSn.performClick()
        AppDriver.idle()
        assertEquals(input.getString(R.string.main_inverter_sn_empty), AppDriver.lastToast())
        AppDriver.type(input.binding.cetSn, com.obbetia.lib_base.R.id.et_end, "230001")
        input.binding.btCommitSn.performClick()
        AppDriver.await { AppDriver.follow() is ConfigWifiActivity }
        assertEquals("230001", AppDriver.top().intent.getStringExtra("deviceSerialNumber"))
        // The scanner under the input screen finishes as well.
        assertTrue(scanner.isFinishing)
    }
}
