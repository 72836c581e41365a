/*
 * Seeds a plant with one online inverter, grants the camera permission, logs in and lands on
 * PlantActivity. From there the first card on the device tab opens the battery list. The list's
 * add button opens the QR scanner. The test gives the scanner's remote view a scan result directly
 * and waits for the scanner to close with a success toast. Setup starts both the backend and the
 * broker, and tearDown stops both before resetting AppDriver.
 */
package com.obbetia.module_main

import android.Manifest
import android.view.View
import backend.BackendServer
import com.huawei.hms.ml.scan.HmsScan
import com.obbetia.AppDriver
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.module_main.ui.activity.FullScreenQRCodeScanActivity
import com.obbetia.module_main.ui.activity.PlantActivity
import com.obbetia.module_main.ui.fragment.BatteryListFragment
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

/** The battery list opened from the device tab adds a battery pack by scanning it. */
@RunWith(RobolectricTestRunner::class)
class AddBatteryTest {
    private lateinit var backend: BackendServer
    private lateinit var broker: Server

    @Before
    fun setUp() {
        backend = AppDriver.startBackend()
        broker = AppDriver.startBroker()
        SpHelper.encode("privacy_agree", true)
        // Granted up front so the scanner does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val plant = backend.addPlant(BackendServer.SEED_PHONE, "Roof A")
        // Binds directly on the backend; PushTest goes through AppDriver.bindInverter instead.
        backend.bindInverter(plant, "CVG0001")
        backend.setDeviceOnline("CVG0001", "1")
    }

    @After
    fun tearDown() {
        backend.stop()
        broker.stopServer()
        AppDriver.reset()
    }

    @Test
    fun scannedBatteryIsAdded() {
        AppDriver.logIn(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD)
        // follow is called inside await, so the check repeats until the next screen is a
        // PlantActivity.
        AppDriver.await { AppDriver.follow() is PlantActivity }
        val plant = AppDriver.top() as PlantActivity
        // Tab index 2 shows the PlantDeviceFragment looked up below.
        plant.binding.bottomBar.selectTab(2)
        AppDriver.idle()
        val list = plant.supportFragmentManager.fragments.filterIsInstance<PlantDeviceFragment>().single().binding.rcDeviceList
        // The list is measured and laid out by hand so that its children exist; child 0 is the
        // card that opens the battery list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        list.getChildAt(0).performClick()
        val batteries: BatteryListFragment = AppDriver.page(AppDriver.follow())
        batteries.binding.ivAddPlant.performClick()
        val scanner = AppDriver.follow() as FullScreenQRCodeScanActivity
        assertEquals(scanner.getString(R.string.main_text_add_the_batteries), scanner.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
        // deliverResult must return true when given the scan of BT510001 in place of a camera
        // frame.
        assertTrue(scanner.remoteView.deliverResult(HmsScan(HmsScan.QRCODE_SCAN_TYPE, "BT510001")))
        AppDriver.await { scanner.isFinishing }
        assertEquals(scanner.getString(R.string.main_add_success), AppDriver.lastToast())
    }
}
