/*
 * Drives the quick setup of a newly bound inverter against a backend and an MQTT broker that are
 * started before every test and stopped after it, with the driver reset. openQuickSetup seeds one
 * plant holding the inverter online, logs in, confirms the prompt on the plant screen and returns
 * the settings screen once its standard-code row has text. Both tests start from that screen. One
 * changes the standard and the feed-in limit, then commits and checks the plant screen and the
 * values the backend stored. The other checks which meter rows the power-control and
 * meter-location choices reveal or lock.
 */
package com.obbetia.module_main

import android.view.View
import backend.BackendServer
import com.obbetia.AppDriver
import com.obbetia.enterNumber
import com.obbetia.pick
import com.obbetia.shown
import com.obbetia.tap
import com.obbetia.agreeAndLogIn
import com.obbetia.lib_base.widget.dialog.CommonTwoButtonDialog
import com.obbetia.module_main.ui.activity.InverterSettingActivity
import com.obbetia.module_main.ui.activity.PlantActivity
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

/** The quick setup of a newly bound inverter, from the plant's prompt. */
@RunWith(RobolectricTestRunner::class)
class QuickSetupTest {
    private lateinit var backend: BackendServer
    private lateinit var broker: Server
    /**
     * The same serial binds the inverter, marks it online and keys every backend.setting lookup in
     * the assertions.
     */
    private val sn = "23000001" // single-phase hybrid

    @Before
    fun setUp() {
        backend = AppDriver.startBackend()
        broker = AppDriver.startBroker()
    }

    @After
    fun tearDown() {
        backend.stop()
        broker.stopServer()
        AppDriver.reset()
    }

    /**
     * The user's only plant has an inverter bound and online but not yet set up: after login the
     * plant opens by itself and prompts for the quick setup; confirming opens it.
     */
    private fun openQuickSetup(): InverterSettingActivity {
        val plantId = backend.addPlant(BackendServer.SEED_PHONE, "Roof A")
        backend.bindInverter(plantId, sn)
        backend.setDeviceOnline(sn, "1")
        AppDriver.agreeAndLogIn(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD)
        // The prompt is looked up only once the plant screen is the one followed, because that
        // screen is where the dialog appears.
        AppDriver.await { AppDriver.follow() is PlantActivity }
        val prompt = AppDriver.shown(CommonTwoButtonDialog::class.java)
        assertTrue(prompt.context.getString(R.string.main_no_quick_setup_title) in AppDriver.texts(prompt.window!!.decorView))
        prompt.findViewById<View>(com.obbetia.lib_base.R.id.tv_confirm).performClick()
        val setup = AppDriver.follow() as InverterSettingActivity
        // Until the standard-code row has text, the rows hold no values, so the tests' first reads
        // could see blanks.
        AppDriver.await { setup.binding.tvStandardCode.getEndText().isNotEmpty() }
        return setup
    }

    @Test
    fun quickSetupIsStoredAndPowerOnReturnsToThePlant() {
        val setup = openQuickSetup()
        // This is the standard before any change. Picking the German standard is expected to be
        // stored as regulationCode "1" once the commit goes through.
        assertEquals("Europe EN 50549-1", setup.binding.tvStandardCode.getEndText())
        setup.binding.tvStandardCode.tap()
        AppDriver.pick("Germany VDE-AR-N 4105")
        AppDriver.await { setup.binding.tvStandardCode.getEndText() == "Germany VDE-AR-N 4105" }
        setup.binding.include.tvMaximumFeedGridPower.tap()
        AppDriver.enterNumber("4000")
        AppDriver.await { setup.binding.include.tvMaximumFeedGridPower.getEndText() == "4000" }

        setup.binding.btCommitSn.performClick()
        AppDriver.await { setup.isFinishing }
        val plant = AppDriver.follow() as PlantActivity
        // Reading with a default of -1 makes the check fail when the extra is missing, not only
        // when it differs from 0.
        assertEquals(0, plant.intent.getIntExtra("startupByBackstage", -1))
        assertEquals("1", backend.setting(sn, "regulationCode"))
        assertEquals("4000", backend.setting(sn, "maximumFeedInGridPower"))
        assertEquals("0", backend.setting(sn, "inverterControl")) // switched on
    }

    @Test
    fun powerLimitAndMeterLocationDecideTheMeterRows() {
        val setup = openQuickSetup()
        val rows = setup.binding.include
        // With power control at "Disabled", none of the three meter rows may be visible.
        AppDriver.await { rows.tvPowerControl.getEndText() == "Disabled" }
        assertFalse(rows.tvMeterType.isShown || rows.tvDigitalModbusAddress.isShown || rows.tvPowerDeratingControlMode.isShown)
        rows.tvPowerControl.tap()
        AppDriver.pick("Export limit (digital meter)") // idx 4
        // The digital-meter choice shows all three rows. The CT choice that follows hides meter
        // type and Modbus address but keeps the derating mode.
        AppDriver.await { rows.tvMeterType.isShown && rows.tvDigitalModbusAddress.isShown && rows.tvPowerDeratingControlMode.isShown }
        rows.tvPowerControl.tap()
        AppDriver.pick("Export limit (CT)") // idx 3
        AppDriver.await { !rows.tvMeterType.isShown && !rows.tvDigitalModbusAddress.isShown && rows.tvPowerDeratingControlMode.isShown }

        rows.tvMeterLocation.tap()
        AppDriver.pick("Load side") // idx 2: the flow direction is fixed
        val fixed = setup.getString(R.string.main_from_inverter_to_load)
        AppDriver.await { rows.tvPowerDirection.getEndText() == fixed }
        // The latest popup is captured first. If tapping the direction row opened a picker,
        // latestPopupWindow would be a new object and the identity check would fail.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        rows.tvPowerDirection.tap()
        assertTrue(popup === shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow) // no picker opens
        // The stored values are the picked indexes: "Load side" at index 2 gives "2". For the
        // power limit, the later CT pick (index 3) replaced the digital-meter pick (index 4), so
        // "3" is expected.
        assertEquals("2", backend.setting(sn, "meterLocation"))
        assertEquals("3", backend.setting(sn, "powerLimitFunction"))
    }
}
