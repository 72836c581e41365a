/*
 * Checks the home screen reached by password login: the plants it lists, the search box, where a
 * user who is already logged in starts, and the shortcut that opens a user's only plant. setUp
 * starts only the backend; the broker is started just by the test whose plant page needs it. Plant
 * names are read from the home list's MultiTypeAdapter items as PlantBean.Record, not from drawn
 * rows, so the checks do not depend on layout.
 */
package com.obbetia.module_main

import backend.BackendServer
import com.obbetia.AppDriver
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.module_main.ui.activity.MainActivity
import com.obbetia.module_main.ui.activity.PlantActivity
import com.obbetia.module_main.ui.fragment.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A password login lands on the home screen, which lists and searches the plants. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = AppDriver.startBackend()
        SpHelper.encode("privacy_agree", true)
    }

    @After
    fun tearDown() {
        backend.stop()
        AppDriver.reset()
    }

    /**
     * Used by tests that seed two plants; the cast throws if login lands on any other activity.
     */
    private fun logIn() = AppDriver.logIn(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD) as MainActivity

    /**
     * single() throws unless exactly one HomeFragment is attached to the activity.
     */
    private fun MainActivity.home(): HomeFragment =
        supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    private fun HomeFragment.shownPlants(): List<String> =
        (binding.ryPlant.adapter as com.drakeet.multitype.MultiTypeAdapter).items
            .map { (it as com.obbetia.lib_base.data.bean.PlantBean.Record).plantName }

    @Test
    fun passwordLoginOpensHomeWithTheUsersPlants() {
        backend.addPlant(BackendServer.SEED_PHONE, "Roof A")
        backend.addPlant(BackendServer.SEED_PHONE, "Garage B")
        val home = logIn().home()
        AppDriver.await { home.shownPlants().size == 2 }
        // Garage B, added second, is expected before Roof A.
        assertEquals(listOf("Garage B", "Roof A"), home.shownPlants())
    }

    @Test
    fun searchKeepsThePlantsWhoseNameMatches() {
        backend.addPlant(BackendServer.SEED_PHONE, "Roof A")
        backend.addPlant(BackendServer.SEED_PHONE, "Garage B")
        val home = logIn().home()
        AppDriver.await { home.shownPlants().size == 2 }
        // The lowercase "gar" must still match "Garage B" once search is pressed.
        home.binding.etSearch.setText("gar")
        home.binding.btnSearch.performClick()
        AppDriver.idle()
        assertEquals(listOf("Garage B"), home.shownPlants())
        // Clearing the box alone, without pressing search, must bring both plants back.
        home.binding.etSearch.setText("")
        AppDriver.idle()
        assertEquals(2, home.shownPlants().size)
    }

    @Test
    fun loggedInUserStartsOnHome() {
        // A stored login name is enough for launch to open MainActivity, with no login step.
        SpHelper.encode("login_name", BackendServer.SEED_PHONE)
        assertTrue(AppDriver.launch() is MainActivity)
    }

    @Test
    fun aSinglePlantOpensItsPlantPageWithFourTabs() {
        // The plant page opened by this test needs the broker, which no other test here starts.
        AppDriver.startBroker()
        val id = backend.addPlant(BackendServer.SEED_PHONE, "Roof A")
        AppDriver.logIn(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD)
        // With only one plant, login ends on that plant's PlantActivity instead of home.
        AppDriver.await { AppDriver.follow() is PlantActivity }
        val plant = AppDriver.top() as PlantActivity
        // The plant page must receive the created plant's id in the plant_id extra and build four
        // tabs.
        assertEquals(id, plant.intent.getStringExtra("plant_id"))
        assertEquals(4, plant.binding.viewPager2.adapter!!.itemCount)
    }
}
