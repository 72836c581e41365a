/*
 * Covers a plant's lifecycle in the app: creating it with a region and address, refusing one
 * without a region, the region picker after two quick taps, the four tabs of an opened plant, and
 * editing or deleting it from the settings tab. Home is reached with two plants seeded, because a
 * user with exactly one plant is taken straight to that plant's page, which openPlant relies on.
 * Results are checked on the home list's PlantBean.Record items once the edit and plant pages have
 * finished.
 */
package com.obbetia.module_main

import android.view.View
import backend.BackendServer
import com.obbetia.AppDriver
import com.obbetia.agreeAndLogIn
import com.obbetia.createPlant
import com.obbetia.lib_base.data.bean.PlantBean
import com.obbetia.module_main.ui.activity.CreatePlantActivity
import com.obbetia.module_main.ui.activity.MainActivity
import com.obbetia.module_main.ui.activity.PlantActivity
import com.obbetia.module_main.ui.activity.PlantEditActivity
import com.obbetia.module_main.ui.fragment.HomeFragment
import com.obbetia.module_main.ui.fragment.PlantDataFragment
import com.obbetia.module_main.ui.fragment.PlantDeviceFragment
import com.obbetia.module_main.ui.fragment.PlantFragment
import com.obbetia.module_main.ui.fragment.PlantSetFragment
import io.moquette.broker.Server
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Create a plant, open it, and edit or delete it from its settings tab. */
@RunWith(RobolectricTestRunner::class)
class PlantTest {
    private lateinit var backend: BackendServer
    private lateinit var broker: Server

    @Before
    fun setUp() {
        backend = AppDriver.startBackend()
        // Started for every test, since each one reaches a plant page or the plant flow.
        broker = AppDriver.startBroker()
    }

    @After
    fun tearDown() {
        backend.stop()
        broker.stopServer()
        AppDriver.reset()
    }

    private fun MainActivity.home(): HomeFragment =
        supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    private fun HomeFragment.shownPlants(): List<PlantBean.Record> =
        (binding.ryPlant.adapter as com.drakeet.multitype.MultiTypeAdapter).items.map { it as PlantBean.Record }

    private fun dialogButton(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    /** The user's only plant opens by itself after login. */
    private fun openPlant(): PlantActivity {
        // agreeAndLogIn covers the privacy agreement, so setUp stores no consent flag.
        AppDriver.agreeAndLogIn(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD)
        AppDriver.await { AppDriver.follow() is PlantActivity }
        return AppDriver.top() as PlantActivity
    }

    private inline fun <reified T> PlantActivity.tab(): T = supportFragmentManager.fragments.filterIsInstance<T>().single()

    /** Logs in with two plants (one would open by itself); returns home once it lists them. */
    private fun homeWithTwoPlants(): HomeFragment {
        backend.addPlant(BackendServer.SEED_PHONE, "Roof A")
        backend.addPlant(BackendServer.SEED_PHONE, "Garage B")
        val home = (AppDriver.agreeAndLogIn(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD) as MainActivity).home()
        AppDriver.await { home.shownPlants().size == 2 }
        return home
    }

    /** Opens the plant in this row of the home list. */
    private fun HomeFragment.open(row: Int): PlantActivity {
        // Callers wait until home lists its plants, so the row's holder exists; the tap must open
        // a PlantActivity.
        binding.ryPlant.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        return AppDriver.follow() as PlantActivity
    }

    @Test
    fun createdPlantAppearsOnHome() {
        backend.addPlant(BackendServer.SEED_PHONE, "Roof A")
        backend.addPlant(BackendServer.SEED_PHONE, "Garage B")
        val home = (AppDriver.agreeAndLogIn(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD) as MainActivity).home()
        // createPlant returns the create page it filled in with the given name, before the prompt
        // shown next is answered.
        val create = AppDriver.createPlant(home, "Roof C")
        assertEquals("Germany Berlin Berlin City Mitte", create.binding.etAdministrativeArea.getEndText())
        dialogButton(com.obbetia.lib_base.R.id.tv_cancel) // add an inverter later
        // Waits until the driver has moved off the create page and home lists the new plant.
        AppDriver.await { AppDriver.follow() !== create && home.shownPlants().any { it.plantName == "Roof C" } }
        val plant = home.shownPlants().single { it.plantName == "Roof C" }
        // The stored plant must carry the four region codes of the chosen area and the address
        // that was typed.
        assertEquals(listOf("DE", "DE-BE", "DE-BE-B", "DE-BE-B-M", "Main Street 1"),
            listOf(plant.countryCode, plant.provinceCode, plant.cityCode, plant.countyCode, plant.detailAddress))
    }

    @Test
    fun createRefusesAPlantWithoutRegion() {
        val home = (AppDriver.agreeAndLogIn(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD) as MainActivity).home()
        home.binding.ivCreatePlant.performClick()
        val create = AppDriver.follow() as CreatePlantActivity
        // Name and address are filled but no region is picked, so the save must stop with the
        // choose-a-country toast.
        AppDriver.type(create.binding.etPlantName, com.obbetia.lib_base.R.id.et_end, "Roof C")
        AppDriver.type(create.binding.etPlantAddress, com.obbetia.lib_base.R.id.et_end, "Main Street 1")
        create.binding.btnLogin.performClick()
        AppDriver.idle()
        assertEquals(create.getString(R.string.main_tip_input_country), AppDriver.lastToast())
    }

    @Test
    fun regionPickerShowsTheProvincesOfTheCountryTappedLast() {
        val home = (AppDriver.agreeAndLogIn(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD) as MainActivity).home()
        home.binding.ivCreatePlant.performClick()
        val create = AppDriver.follow() as CreatePlantActivity
        // Tapping the area's end text opens the region popup, whose list starts with two
        // countries.
        AppDriver.tap(create.binding.etAdministrativeArea, com.obbetia.lib_base.R.id.tv_end)
        val list = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow
            .contentView.findViewById<android.widget.ListView>(com.obbetia.lib_base.R.id.city_listview)
        AppDriver.await { list.adapter.count == 2 }
        list.performItemClick(null, 0, 0) // China
        Thread.sleep(500) // its provinces are on their way when Germany is tapped
        list.performItemClick(null, 1, 1) // Germany
        AppDriver.settle()
        // The first row must be Berlin, so the list shows the provinces of the country tapped
        // last, not those of the earlier tap.
        assertEquals("Berlin", (list.adapter.getView(0, null, list) as android.widget.TextView).text.toString())
    }

    @Test
    fun openingAPlantBuildsItsFourTabs() {
        backend.addPlant(BackendServer.SEED_PHONE, "Roof A")
        val plant = openPlant()
        plant.tab<PlantFragment>()
        plant.tab<PlantDataFragment>()
        plant.tab<PlantDeviceFragment>()
        plant.tab<PlantSetFragment>()
        // All four tab fragments exist and the pager reports four pages.
        assertEquals(4, plant.binding.viewPager2.adapter!!.itemCount)
    }

    @Test
    fun editedPlantNameShowsOnHome() {
        // Row 1 is Roof A, since home lists Garage B first.
        val plant = homeWithTwoPlants().open(1)
        plant.tab<PlantSetFragment>().binding.itemStationEdit.performClick()
        val edit = AppDriver.follow() as PlantEditActivity
        // The old name must load before it is overwritten.
        AppDriver.await { edit.binding.etPlantName.getEndText() == "Roof A" }
        AppDriver.type(edit.binding.etPlantName, com.obbetia.lib_base.R.id.et_end, "Roof A2")
        AppDriver.type(edit.binding.etPlantAddress, com.obbetia.lib_base.R.id.et_end, "Main Street 2")
        edit.binding.btnSubmit.performClick()
        // Saving finishes both the edit page and the plant page, and the driver then moves to
        // home.
        AppDriver.await { edit.isFinishing && plant.isFinishing }
        val home = (AppDriver.follow() as MainActivity).home()
        // Home must show the new name in the same place, after Garage B.
        AppDriver.await { home.shownPlants().map { it.plantName } == listOf("Garage B", "Roof A2") }
    }

    @Test
    fun deletedPlantLeavesHome() {
        val home = homeWithTwoPlants()
        // Row 0 is Garage B, so only Roof A must remain after the delete.
        val plant = home.open(0)
        plant.tab<PlantSetFragment>().binding.itemStationEdit.performClick()
        val edit = AppDriver.follow() as PlantEditActivity
        edit.binding.btnDelete.performClick()
        dialogButton(com.obbetia.lib_base.R.id.tv_confirm)
        AppDriver.await { edit.isFinishing && plant.isFinishing }
        // The delete-succeeded toast is shown once both pages have finished.
        assertEquals(edit.getString(R.string.main_plant_delete_succeed), AppDriver.lastToast())
        AppDriver.follow()
        AppDriver.await { home.shownPlants().map { it.plantName } == listOf("Roof A") }
    }
}
