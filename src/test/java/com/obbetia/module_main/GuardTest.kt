/*
 * Drives the app under Robolectric against a local backend and MQTT broker to check a plant's
 * security guard. It covers the guard's card, its gate switch, the refused unbind, and the alarm,
 * power and timer settings pages reached from the guard page's function grid. Each test starts
 * from a backend seeded with one plant holding one guard, logs in with the seeded phone and
 * password, and opens the guard page. The settings tests save a change, finish the settings page,
 * reopen it from the guard page that is still open, and check the value the server hands back.
 */
package com.obbetia.module_main

import com.obbetia.addGuard
import com.obbetia.openGuard
import backend.BackendServer
import com.obbetia.AppDriver
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.module_main.ui.activity.PlantActivity
import com.obbetia.module_main.ui.fragment.PlantDeviceFragment
import com.obbetia.module_main.ui.fragment.SecurityGuardFragment
import io.moquette.broker.Server
import org.junit.After
import android.view.View
import com.obbetia.module_main.ui.fragment.SecurityAlertFragment
import com.obbetia.module_main.ui.fragment.SecurityPowerFragment
import com.obbetia.module_main.ui.fragment.SecurityTimeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A plant's security guard, from its card on the plant's devices tab. */
@RunWith(RobolectricTestRunner::class)
class GuardTest {
    /**
     * Started before each test and stopped after it; tests seed it and read persisted changes back
     * through the app.
     */
    private lateinit var backend: BackendServer
    private lateinit var broker: Server
    /**
     * Id of the plant created in setUp, which every guard here is bound to.
     */
    private lateinit var plantId: String

    @Before
    fun setUp() {
        backend = AppDriver.startBackend()
        broker = AppDriver.startBroker()
        // Stored before any screen is launched, so each test starts with the privacy agreement
        // already recorded.
        SpHelper.encode("privacy_agree", true)
        plantId = backend.addPlant(BackendServer.SEED_PHONE, "Roof A")
        // Binds the guard to the plant as a guardian device; its serial, GATEWAY, is what the card
        // test later waits for in the page text.
        AppDriver.addGuard(backend, plantId, GATEWAY, "guardian")
    }

    @After
    fun tearDown() {
        // Both servers are stopped before the driver is reset, so nothing from this test is left
        // running into the next.
        backend.stop()
        broker.stopServer()
        AppDriver.reset()
    }

    @Test
    fun guardCardOpensItsDetailWithTheDevicesReadings() {
        // Online state and readings are set before login, so the first query of the guard already
        // returns them.
        backend.setDeviceOnline(GATEWAY, "1")
        backend.setDeviceReadings(GATEWAY, mapOf("phaseAVoltage" to "231", "phaseBVoltage" to "229", "phaseCVoltage" to "230"))
        val guard = AppDriver.openGuard(AppDriver.logIn(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD))
        // The serial appearing means the card's data has loaded; the text snapshot is only taken
        // after that.
        AppDriver.await { GATEWAY in AppDriver.texts(guard.binding.root) }
        val shown = AppDriver.texts(guard.binding.root)
        // The three phase voltages 231, 229 and 230 are expected joined with a V suffix and
        // slashes, in phase order A, B, C.
        assertEquals(true, "231V / 229V / 230V" in shown)
    }

    /**
     * Opens the guard page and returns only once both the device-info event and the gate position
     * hold values, so no test reads the switch or the grid before the first queries finish.
     */
    private fun openGuard(): SecurityGuardFragment {
        val guard = AppDriver.openGuard(AppDriver.logIn(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD))
        AppDriver.await { guard.viewModel.uc.queryDeviceInfoEvent.value != null && guard.viewModel.gatePositionStatusLD.value != null }
        return guard
    }

    /** Taps an entry of the guard page's function grid; returns the page it opens. */
    private fun <T> SecurityGuardFragment.function(position: Int): T {
        AppDriver.follow()
        // These lists are measured and laid out by hand at 1080 by 400 pixels; a RecyclerView that
        // has not been laid out has no view holders, so the lookup below would return null and the
        // !! would throw.
        binding.rcDeviceList.measure(0, 0)
        binding.rcDeviceList.layout(0, 0, 1080, 400)
        binding.rcDeviceList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The returned page type comes from the caller's declared variable: position 0 is the
        // alarm settings, 1 the power strategy and 2 the gate timer.
        return AppDriver.page(AppDriver.follow())
    }

    /**
     * Taps the confirm button of the most recent dialog, then idles so the work the click starts
     * can run before the next assertion.
     */
    private fun confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById<View>(com.obbetia.lib_base.R.id.tv_confirm).performClick()
        AppDriver.idle()
    }

    /** Picks an entry of the bottom list the page just opened. */
    private fun pick(position: Int) {
        // The bottom list is the content of the application's latest popup window, so pick must be
        // called right after the tap that opens it.
        val list = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<androidx.recyclerview.widget.RecyclerView>(com.obbetia.lib_base.R.id.rc_server_list)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1200)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppDriver.idle()
    }

    @Test
    fun switchCommandClosesTheGateOnTheDevice() {
        val guard = openGuard()
        val switch = guard.binding.includeSwitch!!
        // The first text of the dialog that the click opens must be the prompt to open the guard.
        assertTrue(switch.stBtn.isChecked) // the gate starts closed ("1")
        switch.stBtn.performClick()
        AppDriver.idle()
        assertEquals(guard.getString(R.string.main_text_sure_security_open), AppDriver.texts(ShadowDialog.getLatestDialog().window!!.decorView).first())
        confirmDialog()
        // The test waits on the view model first, so the switch must follow the server's answer of
        // "0" (open) and not only the click.
        AppDriver.await { guard.viewModel.gatePositionStatusLD.value?.data == "0" }
        AppDriver.await { !switch.stBtn.isChecked }
        assertEquals(guard.getString(R.string.main_open_switch), switch.tvOnOff.text.toString())
        // stored: the page opened again reads the open gate from the server
        guard.requireActivity().finish()
        // The guard page is opened again from the screen the driver moves to after the finish, and
        // it must read the open gate from the server.
        val again = AppDriver.openGuard(AppDriver.follow())
        AppDriver.await { again.viewModel.gatePositionStatusLD.value != null }
        assertEquals("0", again.viewModel.gatePositionStatusLD.value!!.data)
    }

    @Test
    fun unbindRefusesTheAdminCode() {
        val guard = openGuard()
        AppDriver.tap(guard.binding.root, R.id.tv_unbind)
        val dialog = ShadowDialog.getLatestDialog()
        // BackendServer.ADMIN_CODE is typed into the unbind prompt; the assertions below require a
        // password-error toast and a page that stays open.
        AppDriver.type(dialog.window!!.decorView, com.obbetia.lib_base.R.id.et_msg, BackendServer.ADMIN_CODE)
        confirmDialog()
        assertEquals(guard.getString(R.string.main_password_error), AppDriver.lastToast())
        assertFalse(guard.requireActivity().isFinishing)
    }

    @Test
    fun alarmSettingsSaveTheLeakageSwitchAndArcLevel() {
        val guard = openGuard()
        val alert: SecurityAlertFragment = guard.function(0)
        AppDriver.await { alert.viewModel.leakageSwitchLD.value != null }
        // The under-voltage threshold and the leakage switch start from what the backend seeds:
        // 176 and on.
        assertTrue("176" in AppDriver.texts(alert.binding.tvUnderVoltageThreshold))
        assertTrue(alert.binding.btLeakage.isChecked())
        // The tap goes to the st_btn inside the leakage item, which turns leakage protection off.
        AppDriver.tap(alert.binding.btLeakage, com.obbetia.lib_base.R.id.st_btn)
        alert.binding.tvEditLevel.performClick()
        pick(4) // arc level 5, from 3
        alert.binding.btnLogin.performClick()
        // Waits for both the stored value "0" and the unchecked switch, so the save has
        // round-tripped before the page is closed.
        AppDriver.await { alert.viewModel.leakageSwitchLD.value?.data == "0" && !alert.binding.btLeakage.isChecked() }
        alert.requireActivity().finish()
        // Reopened from the same guard page, the settings must come from the server: leakage off
        // and arc level "5", which is list position 4.
        val again: SecurityAlertFragment = guard.function(0)
        AppDriver.await { again.viewModel.leakageSwitchLD.value != null }
        assertFalse(again.binding.btLeakage.isChecked())
        assertEquals("5", again.viewModel.arcLevelAlarmThresholdLD.value!!.data)
    }

    @Test
    fun powerStrategySavesItsRepeatType() {
        val guard = openGuard()
        val power: SecurityPowerFragment = guard.function(1)
        AppDriver.await { power.viewModel.securityPowerConfigBeanLD.value != null }
        // The power strategy starts on "Every day"; list entry 1 must read back as "Workdays"
        // after the save and reopen.
        assertTrue("Every day" in AppDriver.texts(power.binding.itTimerType))
        AppDriver.tap(power.binding.itTimerType, com.obbetia.lib_base.R.id.tv_end)
        pick(1)
        power.binding.btnLogin.performClick()
        AppDriver.idle()
        power.requireActivity().finish()
        val again: SecurityPowerFragment = guard.function(1)
        AppDriver.await { "Workdays" in AppDriver.texts(again.binding.itTimerType) }
    }

    @Test
    fun gateTimerSavesItsRepeatType() {
        val guard = openGuard()
        val timer: SecurityTimeFragment = guard.function(2)
        AppDriver.await { timer.viewModel.securityTimeConfigBeanLD.value != null }
        // The gate timer's own label is "everyday"; list entry 2 must come back as "weekend".
        assertTrue("everyday" in AppDriver.texts(timer.binding.itTimerType))
        AppDriver.tap(timer.binding.itTimerType, com.obbetia.lib_base.R.id.tv_end)
        pick(2)
        timer.binding.btnLogin.performClick()
        AppDriver.idle()
        timer.requireActivity().finish()
        val again: SecurityTimeFragment = guard.function(2)
        AppDriver.await { "weekend" in AppDriver.texts(again.binding.itTimerType) }
    }

    companion object {
        /**
         * Serial of the guard bound in setUp and expected on its card.
         */
        const val GATEWAY = "LZG2400001"
    }
}
