/*
 * Seeds one plant with no devices and grants the camera. Each test then uses tapDeviceCard to log
 * in, open the device tab and tap a card by position, and gets back the scanner that card opens.
 * The guard test gives the scanner a QR result. The breaker test switches to manual entry in
 * InputSnActivity, where a blank serial is refused before a real one is sent. Both tests end by
 * waiting for the success toast.
 */
package com.obbetia.module_main

import android.Manifest
import android.view.View
import backend.BackendServer
import com.huawei.hms.ml.scan.HmsScan
import com.obbetia.AppDriver
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.module_main.ui.activity.FullScreenQRCodeScanActivity
import com.obbetia.module_main.ui.activity.InputSnActivity
import com.obbetia.module_main.ui.activity.PlantActivity
import com.obbetia.module_main.ui.fragment.PlantDeviceFragment
import io.moquette.broker.Server
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The device tab's guard and breaker cards add a security guard or circuit breaker. */
@RunWith(RobolectricTestRunner::class)
class AddGuardTest {
    private lateinit var backend: BackendServer
    private lateinit var broker: Server

    @Before
    fun setUp() {
        backend = AppDriver.startBackend()
        broker = AppDriver.startBroker()
        SpHelper.encode("privacy_agree", true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Only a plant is added; no inverter is bound, unlike AddBatteryTest.
        backend.addPlant(BackendServer.SEED_PHONE, "Roof A")
    }

    @After
    fun tearDown() {
        backend.stop()
        broker.stopServer()
        AppDriver.reset()
    }

    /** Opens the plant's device tab and taps its card at this position (1 guard, 2 breaker); returns the scanner. */
    private fun tapDeviceCard(position: Int): FullScreenQRCodeScanActivity {
        // Logging in is part of the helper, so each test may call it only once and first.
        AppDriver.logIn(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD)
        AppDriver.await { AppDriver.follow() is PlantActivity }
        val plant = AppDriver.top() as PlantActivity
        plant.binding.bottomBar.selectTab(2)
        AppDriver.idle()
        val list = plant.supportFragmentManager.fragments.filterIsInstance<PlantDeviceFragment>().single().binding.rcDeviceList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        // Children are only present after the manual measure and layout above; AddBatteryTest taps
        // position 0 for the battery list.
        list.getChildAt(position).performClick()
        return AppDriver.follow() as FullScreenQRCodeScanActivity
    }

    @Test
    fun scannedGuardIsAdded() {
        val scanner = tapDeviceCard(1)
        assertEquals(scanner.getString(R.string.main_add_security_guard), scanner.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
        // deliverResult must return true for the scanned guard serial LZ0001.
        assertTrue(scanner.remoteView.deliverResult(HmsScan(HmsScan.QRCODE_SCAN_TYPE, "LZ0001")))
        AppDriver.await { scanner.isFinishing }
        assertEquals(scanner.getString(R.string.main_add_success), AppDriver.lastToast())
    }

    @Test
    fun typedBreakerIsAddedAndABlankOneIsRefused() {
        val scanner = tapDeviceCard(2)
        // ivHand leaves the scanner for the manual serial input screen.
        scanner.binding.ivHand.performClick()
        val input = AppDriver.follow() as InputSnActivity
        // et_end is the inner text view of the serial field; a single space is refused as an empty
        // serial.
        AppDriver.type(input.binding.cetSn, com.obbetia.lib_base.R.id.et_end, " ")
        input.binding.btCommitSn.performClick()
        AppDriver.idle()
        assertEquals(input.getString(R.string.main_security_guard_sn_empty), AppDriver.lastToast())
        AppDriver.type(input.binding.cetSn, com.obbetia.lib_base.R.id.et_end, "LZB0001")
        input.binding.btCommitSn.performClick()
        // Waits for the success text itself, since the earlier refusal toast stays the latest one
        // until the request returns.
        AppDriver.await { AppDriver.lastToast() == input.getString(R.string.main_add_success) }
    }
}
