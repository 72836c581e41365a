/*
 * Drives the app under Robolectric, against a local backend and a Moquette MQTT broker that are
 * started fresh for each test, to check the plant's advanced settings pages. Each test calls
 * openSettingsTab, which logs in, binds the serial sn to a new plant and returns PlantSetFragment.
 * Pages are then opened either by tapping a row of that tab or, for rows behind the admin-code
 * dialog, through openAsTheGateDoes. A value is changed through AppDriver's dialogs, and the page
 * is then closed and opened again (reopen, reopenMaintenance), so the final check sees what was
 * stored rather than what the open page kept.
 */
package com.obbetia.module_main

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.obbetia.AppDriver
import com.obbetia.enterNumber
import com.obbetia.pick
import com.obbetia.shown
import com.obbetia.tap
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.lib_base.widget.dialog.CommonInputDialog
import com.obbetia.module_main.ui.activity.MainActivity
import com.obbetia.module_main.ui.activity.PlantActivity
import com.obbetia.module_main.ui.fragment.HomeFragment
import com.obbetia.module_main.ui.fragment.PlantSetFragment
import com.obbetia.module_main.ui.fragment.PowerLimitFragment
import com.obbetia.module_main.ui.fragment.PlantModeFragment
import com.obbetia.module_main.ui.fragment.GridParametersFragment
import com.obbetia.module_main.ui.fragment.BatterySetFragment
import com.obbetia.module_main.ui.fragment.BackupLoadFragment
import com.obbetia.module_main.ui.fragment.GeneratorSetFragment
import com.obbetia.module_main.ui.fragment.OtherSetFragment
import com.obbetia.module_main.ui.fragment.MaintenanceFragment
import com.obbetia.lib_base.widget.CommonItemSwitchButton
import com.obbetia.module_main.ui.fragment.TimeBasedControlFragment
import com.obbetia.module_main.ui.fragment.TimeBasedSetFragment
import com.obbetia.lib_base.data.bean.ModeBean
import com.obbetia.lib_base.widget.dialog.CommonTwoButtonDialog
import com.obbetia.lib_base.widget.dialog.CommonTimePickerDialog
import io.moquette.broker.Server
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The plant's advanced settings tab, its admin-code gate and the pages behind it. */
@RunWith(RobolectricTestRunner::class)
class AdvancedSettingsTest {
    /**
     * Started in setUp and stopped in tearDown; tests also use it to add plants and to mark the
     * device online.
     */
    private lateinit var backend: BackendServer
    private lateinit var broker: Server
    /**
     * Serial bound to every plant that openSettingsTab creates; the maintenance test expects the
     * page to show it back.
     */
    private val sn = "2300000001"

    @Before
    fun setUp() {
        backend = AppDriver.startBackend()
        broker = AppDriver.startBroker()
        // Stored before any screen opens, so the app finds the privacy terms already agreed.
        SpHelper.encode("privacy_agree", true)
    }

    @After
    fun tearDown() {
        backend.stop()
        broker.stopServer()
        AppDriver.reset()
    }

    /** Logs in, binds an online inverter to a new plant, opens it; returns its settings tab. */
    private fun openSettingsTab(): PlantSetFragment {
        // The result of logIn is cast to MainActivity; single() fails the test unless exactly one
        // HomeFragment is attached.
        val home = (AppDriver.logIn(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD) as MainActivity)
            .supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // The plant is added on the backend after login, so the later queryPlantList call is what
        // brings it into the home list.
        val plantId = backend.addPlant(BackendServer.SEED_PHONE, "Roof A")
        (RuntimeEnvironment.getApplication() as MyApplication).repository
            .bindPlantAndInverter(plantId, sn).blockingFirst()
        // Binding goes through the app's own repository, and blockingFirst waits for its first
        // emission. This makes the bind complete before the serial is reported online and before
        // the plant list is queried again.
        backend.setDeviceOnline(sn, "1")
        home.viewModel.queryPlantList() // the one plant opens by itself
        // await polls until the home screen has started PlantActivity; follow is then called again
        // to take that activity.
        AppDriver.await { AppDriver.follow() is PlantActivity }
        val plant = AppDriver.follow() as PlantActivity
        // Tab index 3 is the one that holds PlantSetFragment; idle runs the fragment transaction
        // before the fragments are searched.
        plant.binding.bottomBar.selectTab(3)
        AppDriver.idle()
        val set = plant.supportFragmentManager.fragments.filterIsInstance<PlantSetFragment>().single()
        // Waits for resume, so clicks on the tab's rows reach a live fragment.
        AppDriver.await { set.isResumed }
        return set
    }

    /** Opens a page as the gate's success branch does: the same container route and bundle. */
    private fun <T> openAsTheGateDoes(set: PlantSetFragment, route: String): T {
        // The three bundle values come from the running PlantActivity, so the opened page works on
        // the same plant and inverter that the tab shows.
        val plant = set.requireActivity() as PlantActivity
        val bundle = Bundle()
        bundle.putString("plant_id", plant.plantId)
        bundle.putString("deviceSerialNumber", plant.deviceSerialNumber)
        bundle.putString("device_model", plant.deviceModel)
        // The code dialog is bypassed: the route string selects the fragment hosted in a container
        // activity, and page() returns that fragment as T. A wrong T fails at the cast.
        set.startContainerActivity(route, bundle)
        return AppDriver.page(AppDriver.follow())
    }

    @Test
    fun adminGateRefusesATypedCode() {
        val set = openSettingsTab()
        // The power-limit row sits behind the admin gate, so a click shows the code dialog instead
        // of opening the page.
        set.binding.itemPowerLimit.performClick()
        AppDriver.idle()
        val dialog = AppDriver.shown(CommonInputDialog::class.java)
        // Even the backend's admin code is typed here; the expected outcome is the password-error
        // toast.
        dialog.findViewById<EditText>(com.obbetia.lib_base.R.id.et_msg).setText(BackendServer.ADMIN_CODE)
        dialog.findViewById<View>(com.obbetia.lib_base.R.id.tv_confirm).performClick()
        AppDriver.idle()
        assertEquals(set.getString(R.string.main_password_error), AppDriver.lastToast())
        // The plant screen is still on top, so no settings page was started.
        assertTrue(AppDriver.follow() is PlantActivity)
    }

    @Test
    fun powerLimitShowsSendsAndRereadsTheFeedInLimit() {
        val page = openAsTheGateDoes<PowerLimitFragment>(openSettingsTab(), "/main/PowerLimitFragment")
        val row = page.binding.include.tvMaximumFeedGridPower
        // Waits for the current limit to load before editing, so the first load cannot overwrite
        // the new value.
        AppDriver.await { row.getEndText().isNotEmpty() }
        row.tap()
        // Types into the number dialog that the tap opened and confirms it.
        AppDriver.enterNumber("2500")
        AppDriver.await { row.getEndText() == "2500" }
        // The new page must read "2500" from storage, because the old page has been finished.
        val again = reopen<PowerLimitFragment>(page, "/main/PowerLimitFragment")
        AppDriver.await { again.binding.include.tvMaximumFeedGridPower.getEndText() == "2500" }
    }

    /** Closes a page and opens it again from the settings tab, so it reads the stored values. */
    private fun <T> reopen(page: androidx.fragment.app.Fragment, route: String): T {
        // Finishing the container activity returns to the plant screen, whose settings tab is
        // looked up again rather than reused from the caller.
        page.requireActivity().finish()
        val plant = AppDriver.follow() as PlantActivity
        return openAsTheGateDoes(plant.supportFragmentManager.fragments.filterIsInstance<PlantSetFragment>().single(), route)
    }

    /**
     * Reads the rows held by the mode list's MultiTypeAdapter; every item is cast to ModeBean, so
     * any other row type fails the test.
     */
    private fun PlantModeFragment.modes(): List<ModeBean> =
        (binding.ryPlant.adapter as com.drakeet.multitype.MultiTypeAdapter).items.map { it as ModeBean }

    @Test
    fun workModeListIsInTheUsersLanguageAndTheChosenModeStays() {
        // Set before the settings tab opens, so even the first query of the mode list uses it.
        SpHelper.encode("language_code", 1) // German
        val set = openSettingsTab()
        set.binding.itemPlantMode.performClick()
        val page: PlantModeFragment = AppDriver.page(AppDriver.follow())
        AppDriver.await { page.modes().isNotEmpty() }
        // Waiting past the second query keeps the list from being replaced after the asserts.
        AppDriver.settle() // the list is queried in initData and again in onResume
        // Only the first two names are checked; the list may hold more.
        assertEquals(listOf("Eigenverbrauch", "Einspeisevorrang"), page.modes().take(2).map { it.dictValue })
        assertTrue(page.modes()[0].isSelected)
        // Clicking the second row's check asks for confirmation in a two-button dialog; the change
        // is sent only after confirm.
        page.binding.ryPlant.getChildAt(1).findViewById<View>(R.id.iv_check).performClick()
        AppDriver.idle()
        AppDriver.shown(CommonTwoButtonDialog::class.java).findViewById<View>(com.obbetia.lib_base.R.id.tv_confirm).performClick()
        AppDriver.await { page.modes()[1].isSelected }
        // finish followed by follow returns to the plant screen, and the same settings tab is
        // reused to open the page again.
        page.requireActivity().finish()
        AppDriver.follow()
        set.binding.itemPlantMode.performClick()
        val again: PlantModeFragment = AppDriver.page(AppDriver.follow())
        // Waits until the reloaded list has a second row and shows the selection moved from the
        // first row to the second.
        AppDriver.await { again.modes().size > 1 && again.modes()[1].isSelected && !again.modes()[0].isSelected }
    }

    @Test
    fun timeBasedSlotTakesATimeAndAnEndSoc() {
        val set = openSettingsTab()
        set.binding.itemPlantMode.performClick()
        val mode: PlantModeFragment = AppDriver.page(AppDriver.follow())
        // The toolbar's right text on the mode page opens the time-based control page.
        mode.requireActivity().findViewById<View>(com.obbetia.lib_base.R.id.toolbar_right_text).performClick()
        AppDriver.idle()
        val control: TimeBasedControlFragment = AppDriver.page(AppDriver.follow())
        // Waits for the first enable value before touching the switch, so the load cannot undo the
        // toggle.
        AppDriver.await { control.viewModel.timeBasedControlEnableLD.value != null }
        AppDriver.settle() // the page queries the mode in initData and again in onResume
        // Setting isChecked on the inner switch stands in for a tap; the await below shows the
        // change reaching the view model as "1".
        control.binding.btChargeGrid.findViewById<android.widget.CompoundButton>(com.obbetia.lib_base.R.id.st_btn).isChecked = true
        AppDriver.await { control.viewModel.timeBasedControlEnableLD.value?.data == "1" }
        // With control on, the slot row is visible and can be opened.
        assertTrue(control.binding.clLayout.isShown)
        control.binding.clLayout.performClick()
        val slot: TimeBasedSetFragment = AppDriver.page(AppDriver.follow())
        // Waits for the slot's stored values to load before editing.
        AppDriver.await { slot.binding.itEndChargeSoc.getEndText().isNotEmpty() }
        slot.binding.itChargeStartTime.findViewById<View>(com.obbetia.lib_base.R.id.tv_end).performClick()
        AppDriver.idle()
        val picker = AppDriver.shown(CommonTimePickerDialog::class.java)
        // With hour 7 and minute 30 picked, the row is expected to read "07:30", so both fields
        // are zero-padded to two digits.
        picker.findViewById<android.widget.NumberPicker>(com.obbetia.lib_base.R.id.np_hour).value = 7
        picker.findViewById<android.widget.NumberPicker>(com.obbetia.lib_base.R.id.np_minute).value = 30
        picker.findViewById<View>(com.obbetia.lib_base.R.id.tv_confirm).performClick()
        AppDriver.await { slot.binding.itChargeStartTime.getEndText() == "07:30" }
        // Tapping the end SOC cell's end text opens the number dialog.
        slot.binding.itEndChargeSoc.findViewById<View>(com.obbetia.lib_base.R.id.tv_end).performClick()
        AppDriver.idle()
        AppDriver.enterNumber("90")
        AppDriver.await { slot.binding.itEndChargeSoc.getEndText() == "90" }
        slot.requireActivity().finish()
        AppDriver.follow()
        // The control page stays under the slot page, so its row is clicked again to open a new
        // slot page.
        control.binding.clLayout.performClick()
        val again: TimeBasedSetFragment = AppDriver.page(AppDriver.follow())
        // Both values must come back from storage on the new slot page.
        AppDriver.await { again.binding.itChargeStartTime.getEndText() == "07:30" && again.binding.itEndChargeSoc.getEndText() == "90" }
    }

    @Test
    fun numberOutsideItsRangeOrEmptyIsRefused() {
        val page = openAsTheGateDoes<PowerLimitFragment>(openSettingsTab(), "/main/PowerLimitFragment")
        val row = page.binding.include.tvMaximumFeedGridPower
        AppDriver.await { row.getEndText().isNotEmpty() }
        val before = row.getEndText()
        row.tap()
        // 999999 is out of range, so the dialog stays open instead of confirming.
        val dialog = AppDriver.enterNumber("999999")
        assertTrue(dialog.isShowing)
        // Only the upper bound "~6000" at the end of the error text is checked.
        assertTrue(dialog.findViewById<TextView>(com.obbetia.lib_base.R.id.tv_error).text.endsWith("~6000"))
        assertTrue(AppDriver.enterNumber("").isShowing) // an empty field is refused too
        // Neither refused entry changes the row's value.
        assertEquals(before, row.getEndText())
    }

    /**
     * Toggles the CompoundButton inside the item, then idles so the request the listener sends can
     * run.
     */
    private fun CommonItemSwitchButton.flip() {
        findViewById<android.widget.CompoundButton>(com.obbetia.lib_base.R.id.st_btn).toggle()
        AppDriver.idle()
    }

    @Test
    fun gridRegulationCodeChangesTheRatedValues() {
        val page = openAsTheGateDoes<GridParametersFragment>(openSettingsTab(), "/main/GridParametersFragment")
        // Waits for the code that the backend starts with.
        AppDriver.await { page.binding.tvStandardCode.getEndText() == "Europe EN 50549-1" }
        page.binding.tvStandardCode.tap()
        // pick chooses the option by its label in the list dialog that the tap opened.
        AppDriver.pick("IEC 61727 (60 Hz)")
        AppDriver.await { page.binding.tvStandardCode.getEndText() == "IEC 61727 (60 Hz)" }
        val again = reopen<GridParametersFragment>(page, "/main/GridParametersFragment")
        AppDriver.await { again.binding.tvStandardCode.getEndText() == "IEC 61727 (60 Hz)" }
        // After reopening, the rated voltage and frequency follow the new code, 220 and 60.
        assertEquals("220", again.binding.tvNominalVoltage.getEndText())
        assertEquals("60", again.binding.tvNominalFrequency.getEndText())
    }

    @Test
    fun batteryForcedChargePowerIsSetAndStored() {
        val page = openAsTheGateDoes<BatterySetFragment>(openSettingsTab(), "/main/BatterySetFragment")
        // 3000 is the starting value the backend reports.
        AppDriver.await { page.binding.tvMaximumGridForcedChargePower.getEndText() == "3000" }
        page.binding.tvMaximumGridForcedChargePower.tap()
        AppDriver.enterNumber("1500")
        AppDriver.await { page.binding.tvMaximumGridForcedChargePower.getEndText() == "1500" }
        val again = reopen<BatterySetFragment>(page, "/main/BatterySetFragment")
        AppDriver.await { again.binding.tvMaximumGridForcedChargePower.getEndText() == "1500" }
    }

    @Test
    fun backupOutputSwitchIsSentAndStored() {
        val page = openAsTheGateDoes<BackupLoadFragment>(openSettingsTab(), "/main/BackupLoadFragment")
        // Waits for the off-grid mode to load; the switch starts checked.
        AppDriver.await { page.viewModel.offGridModeLD.value != null }
        assertTrue(page.binding.btBackupLoad.isChecked())
        page.binding.btBackupLoad.flip()
        // Turning the switch off sets the mode to "0".
        AppDriver.await { page.viewModel.offGridModeLD.value?.data == "0" }
        val again = reopen<BackupLoadFragment>(page, "/main/BackupLoadFragment")
        AppDriver.await { again.viewModel.offGridModeLD.value != null }
        // The reopened page shows the switch off.
        assertTrue(!again.binding.btBackupLoad.isChecked())
    }

    @Test
    fun generatorPortOnShowsItsRowsAndTakesAStartSoc() {
        val set = openSettingsTab()
        set.binding.itemGenerator.performClick()
        val page: GeneratorSetFragment = AppDriver.page(AppDriver.follow())
        // Once the port value has loaded, the start SOC row is hidden while the port is off.
        AppDriver.await { page.viewModel.genPortLD.value != null }
        assertTrue(!page.binding.tvGeneratorStartSoc.isShown)
        page.binding.btGenerator.flip()
        AppDriver.await { page.binding.tvGeneratorStartSoc.isShown }
        page.binding.tvGeneratorStartSoc.tap()
        AppDriver.enterNumber("30")
        // This row shows its value through getTitle, not getEndText like the other rows.
        AppDriver.await { page.binding.tvGeneratorStartSoc.getTitle() == "30" }
        page.requireActivity().finish()
        AppDriver.follow()
        set.binding.itemGenerator.performClick()
        val again: GeneratorSetFragment = AppDriver.page(AppDriver.follow())
        AppDriver.await { again.binding.tvGeneratorStartSoc.isShown && again.binding.tvGeneratorStartSoc.getTitle() == "30" }
    }

    @Test
    fun otherSettingsParallelModeIsSentAndStored() {
        val set = openSettingsTab()
        set.binding.itemHybridOther.performClick()
        val page: OtherSetFragment = AppDriver.page(AppDriver.follow())
        AppDriver.await { page.viewModel.parallelModeFunctionLD.value != null }
        // The parallel mode switch is shown and starts off.
        assertTrue(page.binding.btParallelMode.isShown && !page.binding.btParallelMode.isChecked())
        page.binding.btParallelMode.flip()
        AppDriver.await { page.viewModel.parallelModeFunctionLD.value?.data == "1" } // the open page follows the change
        assertTrue(page.binding.btParallelMode.isChecked())
        // Waits for every loading dialog to close before leaving, so the reply to the change has
        // come in before the page is finished.
        AppDriver.await { ShadowDialog.getShownDialogs().none { it is com.obbetia.lib_base.widget.dialog.CommonLoadingDialog && it.isShowing } }
        page.requireActivity().finish()
        AppDriver.follow()
        set.binding.itemHybridOther.performClick()
        val again: OtherSetFragment = AppDriver.page(AppDriver.follow())
        AppDriver.await { again.viewModel.parallelModeFunctionLD.value?.data == "1" }
        assertTrue(again.binding.btParallelMode.isChecked())
    }

    /**
     * Finishes the page, returns to the plant screen and opens maintenance from the given tab
     * again.
     */
    private fun reopenMaintenance(set: PlantSetFragment, page: MaintenanceFragment): MaintenanceFragment {
        page.requireActivity().finish()
        AppDriver.follow()
        set.binding.itemMaintenance.performClick()
        return AppDriver.page(AppDriver.follow())
    }

    @Test
    fun maintenanceShowsVersionsSyncsTimeAndRefusesFactoryResetCode() {
        val set = openSettingsTab()
        set.binding.itemMaintenance.performClick()
        val page: MaintenanceFragment = AppDriver.page(AppDriver.follow())
        // Waits for the serial to load before the firmware version is checked.
        AppDriver.await { page.binding.tvSerialNumber.getEndText() == sn }
        assertEquals("V2.1.05", page.binding.tvMasterVersion.getEndText())
        val before = page.binding.tvDateTime.getEndText()
        Thread.sleep(1100) // so the phone's time differs from the one read
        // The sync asks for confirmation in a two-button dialog.
        page.binding.btnDateUpdate.performClick()
        AppDriver.idle()
        AppDriver.shown(CommonTwoButtonDialog::class.java).findViewById<View>(com.obbetia.lib_base.R.id.tv_confirm).performClick()
        // The displayed time changes once the sync has gone through.
        AppDriver.await { page.binding.tvDateTime.getEndText() != before }
        val synced = page.binding.tvDateTime.getEndText()
        // Pauses again before reopening; the reopened page must still show exactly the time that
        // was synced.
        Thread.sleep(1100)
        val again = reopenMaintenance(set, page)
        AppDriver.await { again.binding.tvDateTime.getEndText() == synced }
        // Factory reset is gated by the same code dialog, which also refuses the admin code.
        again.binding.btnFactoryReset.performClick()
        AppDriver.idle()
        val dialog = AppDriver.shown(CommonInputDialog::class.java)
        dialog.findViewById<EditText>(com.obbetia.lib_base.R.id.et_msg).setText(BackendServer.ADMIN_CODE)
        dialog.findViewById<View>(com.obbetia.lib_base.R.id.tv_confirm).performClick()
        AppDriver.idle()
        assertEquals(page.getString(R.string.main_password_error), AppDriver.lastToast())
    }
}
