/*
 * Exercises the alarm log reached from the guard page's function grid, an alarm's detail page, and
 * the fault log opened from the plant menu, against a local backend and broker. setUp seeds one
 * plant with a guard and a breaker-type device; each test adds its alarms, some of them handled,
 * before logging in, so the first query already returns them. Lists are read through their
 * MultiTypeAdapter items as LogItem, and rows are tapped only after the RecyclerView has been laid
 * out by hand.
 */
package com.obbetia.module_main

import com.obbetia.bindInverter
import com.obbetia.addGuard
import com.obbetia.openGuard
import android.view.View
import backend.BackendServer
import com.drakeet.multitype.MultiTypeAdapter
import com.obbetia.AppDriver
import com.obbetia.lib_base.data.bean.LogItem
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.module_main.ui.activity.AlarmLogActivity
import com.obbetia.module_main.ui.activity.LogFaultActivity
import com.obbetia.module_main.ui.activity.PlantActivity
import com.obbetia.module_main.ui.fragment.AlarmDetailFragment
import com.obbetia.module_main.ui.fragment.PlantFragment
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

/** The alarm log from the guard's page, an alarm's detail, and the plant's fault log. */
@RunWith(RobolectricTestRunner::class)
class LogTest {
    private lateinit var backend: BackendServer
    private lateinit var broker: Server
    private lateinit var plantId: String

    @Before
    fun setUp() {
        backend = AppDriver.startBackend()
        broker = AppDriver.startBroker()
        SpHelper.encode("privacy_agree", true)
        plantId = backend.addPlant(BackendServer.SEED_PHONE, "Roof A")
        // The guard and the breaker are bound with device types guardian and backupBox; the
        // unfiltered alarm log lists alarms from both.
        AppDriver.addGuard(backend, plantId, GUARD, "guardian")
        AppDriver.addGuard(backend, plantId, BREAKER, "backupBox")
    }

    @After
    fun tearDown() {
        backend.stop()
        broker.stopServer()
        AppDriver.reset()
    }

    /** The guard's page, then its "alarm history" grid entry. */
    private fun openAlarmLog(): AlarmLogActivity {
        val guard = AppDriver.openGuard(AppDriver.logIn(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD))
        // The grid is tapped only once the device info has arrived.
        AppDriver.await { guard.viewModel.uc.queryDeviceInfoEvent.value != null }
        AppDriver.follow()
        guard.binding.rcDeviceList.measure(0, 0)
        guard.binding.rcDeviceList.layout(0, 0, 1080, 400)
        // Entry 3 of the guard's function grid is the alarm history; the list is laid out first
        // because it has no view holders until then.
        guard.binding.rcDeviceList.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        return AppDriver.follow() as AlarmLogActivity
    }

    /**
     * Each row is reduced to its exception message, which is the text the tests compare.
     */
    private fun AlarmLogActivity.rows(): List<String> =
        (binding.ryLog.adapter as MultiTypeAdapter).items.map { (it as LogItem).exceptionMessage.toString() }

    private fun tapRow(list: androidx.recyclerview.widget.RecyclerView, position: Int) {
        list.measure(0, 0)
        // A 1080 by 1920 layout leaves room for every row the tests tap.
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppDriver.idle()
    }

    /** The list's pull-up: its layout hands the gesture to the load-more listener the screen set. */
    private fun pullUp(layout: com.scwang.smart.refresh.layout.SmartRefreshLayout) {
        // No pull gesture is simulated, so the listener the screen set is read from
        // SmartRefreshLayout's private mLoadMoreListener field by reflection and called directly;
        // getDeclaredField throws NoSuchFieldException if the library has no field by that name.
        val field = com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener")
        field.isAccessible = true
        (field.get(layout) as com.scwang.smart.refresh.layout.listener.OnLoadMoreListener).onLoadMore(layout)
        AppDriver.idle()
    }

    @Test
    fun alarmLogListsSearchesAndLoadsMore() {
        // Twenty guard alarms a minute apart (for n = 5 the time ends in 10:05:00), plus one
        // breaker alarm a day older.
        for (n in 1..20) backend.addAlarm(GUARD, "Overcurrent $n", "2026-12-01 10:%02d:00".format(n))
        backend.addAlarm(BREAKER, "Leakage too high", "2026-11-30 10:00:00")
        val log = openAlarmLog()
        // The first page holds 20 rows, the newest; the older breaker alarm arrives only with the
        // next page, as row 21 and last.
        AppDriver.await { log.rows().size == 20 }
        pullUp(log.binding.layoutRefresh)
        AppDriver.await { log.rows().size == 21 }
        assertEquals("Leakage too high", log.rows().last())
        // Typing alone, without a search button, must narrow the loaded rows to the matching
        // alarm.
        log.binding.etSearch.setText("Leak")
        AppDriver.idle()
        assertEquals(listOf("Leakage too high"), log.rows())
    }

    @Test
    fun tabAndStatusFiltersReachTheRequest() {
        backend.addAlarm(BREAKER, "Breaker tripped", null)
        backend.addAlarm(GUARD, "Overvoltage", null)
        // The Leakage alarm is handled with status 1; the other two stay unhandled.
        backend.handleAlarm(backend.addAlarm(GUARD, "Leakage", null), 1, "Installer", "Fixed")
        val log = openAlarmLog()
        AppDriver.await { log.rows().size == 3 }
        tapRow(log.binding.ryNavigation, 3) // the security guard tab
        AppDriver.await { log.rows().size == 2 }
        // Compared as a set because the order of these undated alarms is not checked.
        assertEquals(setOf("Overvoltage", "Leakage"), log.rows().toSet())
        log.binding.ivFilter.performClick()
        val filter = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // Position 2 of the status list must keep only the alarm handled with status 1.
        tapRow(filter.findViewById(com.obbetia.lib_base.R.id.rc_status_list), 2) // recovered
        filter.findViewById<View>(com.obbetia.lib_base.R.id.tv_sure).performClick()
        AppDriver.await { log.rows() == listOf("Leakage") }
    }

    @Test
    fun alarmRowOpensItsDetailWithTheHandlingRecords() {
        val id = backend.addAlarm(BREAKER, "Breaker tripped", null)
        // The handling record of status 2, with its handler and note, is what the detail page must
        // show.
        backend.handleAlarm(id, 2, "Installer", "Visit booked")
        val log = openAlarmLog()
        AppDriver.await { log.rows().size == 1 }
        tapRow(log.binding.ryLog, 0)
        val detail: AlarmDetailFragment = AppDriver.page(AppDriver.follow())
        AppDriver.await { "Visit booked" in AppDriver.texts(detail.binding.root) }
        val shown = AppDriver.texts(detail.binding.root)
        // The detail shows the breaker's serial and the handler's name next to the note.
        assertTrue(BREAKER in shown)
        assertTrue("Installer" in shown)
    }

    @Test
    fun plantMenuOpensTheInvertersFaultLog() {
        AppDriver.bindInverter(backend, plantId, INVERTER)
        backend.setDeviceOnline(INVERTER, "1")
        backend.addAlarm(INVERTER, "Grid lost", null)
        AppDriver.logIn(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD)
        AppDriver.await { AppDriver.follow() is PlantActivity }
        val plant = AppDriver.top() as PlantActivity
        val home = plant.supportFragmentManager.fragments.filterIsInstance<PlantFragment>().single()
        // The add-plant icon opens the plant menu as a popup, and its entry 1 opens the fault log.
        home.binding.ivAddPlant.performClick()
        AppDriver.idle()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        tapRow(menu.findViewById(com.obbetia.lib_base.R.id.rc_server_list), 1)
        val faults = AppDriver.follow() as LogFaultActivity
        AppDriver.await { (faults.binding.ryLog.adapter as MultiTypeAdapter).items.isNotEmpty() }
        assertEquals(listOf("Grid lost"), (faults.binding.ryLog.adapter as MultiTypeAdapter).items.map { (it as LogItem).exceptionMessage })
        // Opened this way, the fault log's title is the alarm-log text.
        assertEquals(faults.getString(R.string.main_alarm_log), faults.binding.tvLog.text.toString())
    }

    @Test
    fun faultLogScrolledRightAfterATabChangeDoesNotCrash() {
        AppDriver.bindInverter(backend, plantId, INVERTER)
        for (n in 1..20) backend.addAlarm(INVERTER, "Grid lost $n", null)
        AppDriver.logIn(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD)
        AppDriver.await { AppDriver.follow() is PlantActivity }
        // The same menu entry 1 as above, reached through the driver's helper.
        AppDriver.plantMenu(AppDriver.top(), 1)
        val faults = AppDriver.follow() as LogFaultActivity
        val list = faults.binding.ryLog
        // The list must hold a full first page of 20 before it is laid out short.
        AppDriver.await { (list.adapter as MultiTypeAdapter).items.size == 20 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 300) // more rows than fit
        faults.binding.ryNavigation.measure(0, 0)
        faults.binding.ryNavigation.layout(0, 0, 1080, 100)
        faults.binding.ryNavigation.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // the inverter tab
        list.scrollBy(0, 300) // before the new page arrives
        // The test passes once this wait ends without an exception from the earlier scroll.
        AppDriver.await { (list.adapter as MultiTypeAdapter).items.size == 20 }
    }

    companion object {
        /**
         * Serials bound in setUp or by a test; GUARD is the device whose page opens the alarm log.
         */
        const val GUARD = "LZG2400001"
        const val BREAKER = "LZB2400002"
        const val INVERTER = "CVG2400000001"
    }
}
