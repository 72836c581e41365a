package com.obbetia.module_main

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.obbetia.AppDriver
import com.obbetia.lib_base.base.ContainerActivity
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.lib_base.widget.CommonItemText
import com.obbetia.lib_base.widget.dialog.CommonInputDialog
import com.obbetia.lib_base.widget.dialog.CommonNumberInputDialog
import com.obbetia.module_main.ui.activity.MainActivity
import com.obbetia.module_main.ui.activity.PlantActivity
import com.obbetia.module_main.ui.fragment.HomeFragment
import com.obbetia.module_main.ui.fragment.PlantSetFragment
import com.obbetia.module_main.ui.fragment.PowerLimitFragment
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

/** Jobs 46-55: the plant's advanced settings tab, its admin-code gate and the pages behind it. */
@RunWith(RobolectricTestRunner::class)
class AdvancedSettingsTest {
    private lateinit var backend: BackendServer
    private lateinit var broker: Server
    private val sn = "2300000001"

    @Before
    fun setUp() {
        backend = AppDriver.startBackend()
        broker = AppDriver.startBroker()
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
        val home = (AppDriver.logIn(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD) as MainActivity)
            .supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val plantId = backend.addPlant(BackendServer.SEED_PHONE, "Roof A")
        (RuntimeEnvironment.getApplication() as MyApplication).repository
            .bindPlantAndInverter(plantId, sn).blockingFirst()
        backend.setDeviceOnline(sn, "1")
        home.viewModel.queryPlantList() // the one plant opens by itself
        AppDriver.await { AppDriver.follow() is PlantActivity }
        val plant = AppDriver.follow() as PlantActivity
        plant.binding.bottomBar.selectTab(3)
        AppDriver.idle()
        val set = plant.supportFragmentManager.fragments.filterIsInstance<PlantSetFragment>().single()
        AppDriver.await { set.isResumed }
        return set
    }

    /** Opens a page as the gate's success branch does: the same container route and bundle. */
    private fun <T> openAsTheGateDoes(set: PlantSetFragment, route: String): T {
        val plant = set.requireActivity() as PlantActivity
        val bundle = Bundle()
        bundle.putString("plant_id", plant.plantId)
        bundle.putString("deviceSerialNumber", plant.deviceSerialNumber)
        bundle.putString("device_model", plant.deviceModel)
        set.startContainerActivity(route, bundle)
        return AppDriver.page(AppDriver.follow())
    }

    private fun <T : android.app.Dialog> shown(type: Class<T>): T =
        ShadowDialog.getShownDialogs().filterIsInstance(type).last { it.isShowing }

    private fun CommonItemText.tap() {
        findViewById<View>(com.obbetia.lib_base.R.id.rl_item).performClick()
        AppDriver.idle()
    }

    /** Types into the open number dialog and confirms; returns the dialog. */
    private fun enterNumber(text: String): CommonNumberInputDialog {
        val dialog = shown(CommonNumberInputDialog::class.java)
        dialog.findViewById<EditText>(com.obbetia.lib_base.R.id.et_msg).setText(text)
        dialog.findViewById<View>(com.obbetia.lib_base.R.id.tv_confirm).performClick()
        AppDriver.idle()
        return dialog
    }

    @Test
    fun adminGateRefusesATypedCode() {
        val set = openSettingsTab()
        set.binding.itemPowerLimit.performClick()
        AppDriver.idle()
        val dialog = shown(CommonInputDialog::class.java)
        dialog.findViewById<EditText>(com.obbetia.lib_base.R.id.et_msg).setText(BackendServer.ADMIN_CODE)
        dialog.findViewById<View>(com.obbetia.lib_base.R.id.tv_confirm).performClick()
        AppDriver.idle()
        assertEquals(set.getString(R.string.main_password_error), AppDriver.lastToast())
        assertTrue(AppDriver.follow() is PlantActivity)
    }

    @Test
    fun powerLimitShowsSendsAndRereadsTheFeedInLimit() {
        val page = openAsTheGateDoes<PowerLimitFragment>(openSettingsTab(), "/main/PowerLimitFragment")
        val row = page.binding.include.tvMaximumFeedGridPower
        AppDriver.await { row.getEndText().isNotEmpty() }
        row.tap()
        enterNumber("2500")
        AppDriver.await { row.getEndText() == "2500" }
        val again = openAsTheGateDoes<PowerLimitFragment>(openSettingsTabAgain(page), "/main/PowerLimitFragment")
        AppDriver.await { again.binding.include.tvMaximumFeedGridPower.getEndText() == "2500" }
    }

    private fun openSettingsTabAgain(page: androidx.fragment.app.Fragment): PlantSetFragment {
        page.requireActivity().finish()
        val plant = AppDriver.follow() as PlantActivity
        return plant.supportFragmentManager.fragments.filterIsInstance<PlantSetFragment>().single()
    }

    @Test
    fun numberOutsideItsRangeIsRefused() {
        val page = openAsTheGateDoes<PowerLimitFragment>(openSettingsTab(), "/main/PowerLimitFragment")
        val row = page.binding.include.tvMaximumFeedGridPower
        AppDriver.await { row.getEndText().isNotEmpty() }
        val before = row.getEndText()
        row.tap()
        val dialog = enterNumber("999999")
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<TextView>(com.obbetia.lib_base.R.id.tv_error).text.endsWith("~6000"))
        assertEquals(before, row.getEndText())
    }
}
