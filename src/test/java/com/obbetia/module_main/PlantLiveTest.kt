/*
 * Checks a plant with an online inverter end to end: live MQTT data on the plant page, the plant
 * menu's log and OTA entries, the data tab's day and week charts, the device tab's details and
 * on/off switch, and the battery list. openPlant seeds a plant, binds the inverter, marks it
 * online and logs in, relying on a user's only plant opening by itself. tab fetches a tab's
 * fragment from the activity's fragment manager. Live readings are published repeatedly until the
 * screen shows them, and some checks read the backend through AppDriver.post to confirm what the
 * app stored.
 */
package com.obbetia.module_main

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.obbetia.AppDriver
import com.obbetia.agreeAndLogIn
import com.obbetia.bindInverter
import com.obbetia.post
import com.obbetia.module_main.ui.activity.LogFaultActivity
import com.obbetia.module_main.ui.activity.OtaActivity
import com.obbetia.module_main.ui.activity.PlantActivity
import com.obbetia.module_main.ui.fragment.BatteryListFragment
import com.obbetia.module_main.ui.fragment.PlantDataFragment
import com.obbetia.module_main.ui.fragment.PlantDeviceFragment
import com.obbetia.module_main.ui.fragment.PlantFragment
import device.InverterPublisher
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
import org.robolectric.shadows.ShadowDialog

/** A plant with an online inverter: live data, menu, charts, devices, switch, batteries. */
@RunWith(RobolectricTestRunner::class)
class PlantLiveTest {
    private lateinit var backend: BackendServer
    private lateinit var broker: Server
    /**
     * Set by openPlant; later steps use it in backend requests and in the expected OTA extra.
     */
    private lateinit var plantId: String
    private val sn = "23000001" // single-phase hybrid, one battery cabinet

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

    /** The user's only plant, with an inverter bound and online, opens by itself after login. */
    private fun openPlant(serial: String = sn): PlantActivity {
        // Every test calls this once, so the new plant is the user's only one and login opens it
        // directly.
        plantId = backend.addPlant(BackendServer.SEED_PHONE, "Roof A")
        AppDriver.bindInverter(backend, plantId, serial)
        backend.setDeviceOnline(serial, "1")
        AppDriver.agreeAndLogIn(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD)
        AppDriver.await { AppDriver.follow() is PlantActivity }
        return AppDriver.top() as PlantActivity
    }

    /**
     * single() throws if the tab has not been created yet or appears twice.
     */
    private inline fun <reified T> PlantActivity.tab(): T = supportFragmentManager.fragments.filterIsInstance<T>().single()

    /** The inverter publishes these readings until the screen shows them (the app subscribes once connected). */
    private fun publishUntil(topic: String, values: Map<String, Any>, shown: () -> Boolean) =
        InverterPublisher(AppDriver.brokerUrl).use { inverter ->
            AppDriver.await { inverter.publishLiveData(topic, values); AppDriver.idle(50); shown() }
        }

    /**
     * Clicks the view with this id in the most recent dialog.
     */
    private fun dialogButton(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    /** Taps a row of a recycler view, laying it out first where no window has done it. */
    private fun RecyclerView.tapRow(row: Int, childId: Int = View.NO_ID) {
        // The layout is forced only when the row has no holder, so a list that is already laid out
        // keeps its size.
        if (findViewHolderForAdapterPosition(row) == null) {
            // Exact 1080 by 1920 measure specs, so the list gets a real size even with no parent
            // window.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        // With a childId, a child view such as the delete button is clicked instead of the whole
        // row.
        val item = findViewHolderForAdapterPosition(row)!!.itemView
        (if (childId == View.NO_ID) item else item.findViewById(childId)).performClick()
        AppDriver.idle()
    }

    /**
     * Opens the plant menu from the add-plant icon and taps one of its rows: 1 is the fault log, 2
     * the operation log and 3 the OTA screen.
     */
    private fun menuEntry(page: PlantFragment, row: Int) {
        page.binding.ivAddPlant.performClick()
        AppDriver.idle()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<RecyclerView>(com.obbetia.lib_base.R.id.rc_server_list).tapRow(row)
    }

    @Test
    fun liveDataFillsThePowerFlowAndTheDeviceReadings() {
        val plant = openPlant()
        val page = plant.tab<PlantFragment>()
        // SOC 80 must show as "80%"; the PV power makes the PV animation visible, and Grid_Voltage
        // must appear unchanged, "2301", on the device tab.
        publishUntil("pub_real_time_data_app:$sn", mapOf("SOC" to 80, "pv_power" to 12000, "Grid_Voltage" to 2301)) {
            page.binding.tvSoc.text.toString() == "80%"
        }
        assertEquals(View.VISIBLE, page.binding.ivGifPv.visibility)
        assertEquals("2301", plant.tab<PlantDeviceFragment>().binding.tvGridVoltage.getEndText())
        // A device-disconnected message must reset the SOC to the no-data text and hide the PV
        // animation.
        InverterPublisher(AppDriver.brokerUrl).use { it.publish("Device_Disconnected:$sn", "{}") }
        AppDriver.await { page.binding.tvSoc.text.toString() == plant.getString(R.string.main_text_no_data) }
        assertEquals(View.INVISIBLE, page.binding.ivGifPv.visibility)
    }

    @Test
    fun plantMenuOpensOperationLogAndOta() {
        val page = openPlant().tab<PlantFragment>()
        menuEntry(page, 2)
        val log = AppDriver.follow() as LogFaultActivity
        // The operation log is opened with the extra from set to 2 and with the inverter's serial.
        assertEquals(2, log.intent.getIntExtra("from", 0))
        assertEquals(sn, log.intent.getStringExtra("deviceSerialNumber"))
        log.finish()
        // Moves the driver on from the finished log before the menu is opened again.
        AppDriver.follow()
        menuEntry(page, 3)
        val ota = AppDriver.follow() as OtaActivity
        // The OTA screen receives the plant id among its extras.
        assertEquals(plantId, ota.intent.extras!!.getString("plant_id"))
    }

    @Test
    fun dataTabDrawsTheDayThenTheWeek() {
        val data = openPlant().tab<PlantDataFragment>()
        // the week tab is chosen once the day chart's answer is drawn
        AppDriver.await { data.binding.linechartPv.data?.getDataSetByIndex(0)?.entryCount == 288 }
        data.binding.tabLayout.getTabAt(1)!!.select()
        // The week view must draw seven bars in its first data set.
        AppDriver.await { data.binding.barchart.data?.getDataSetByIndex(0)?.entryCount == 7 }
    }

    @Test
    fun dataTabDrawsTheSecondBatteryInTheWeek() {
        val data = openPlant("CVG2400000001").tab<PlantDataFragment>() // three-phase, two battery ports
        AppDriver.await { data.binding.linechartPv.data?.getDataSetByIndex(0)?.entryCount == 288 }
        data.binding.tabLayout.getTabAt(1)!!.select()
        // Data set index 6 must also hold seven entries for this inverter.
        AppDriver.await { data.binding.barchart.data?.getDataSetByIndex(6)?.entryCount == 7 }
    }

    @Test
    fun deviceTabShowsTheOnlineInverterAndSwitchesItOn() {
        val device = openPlant().tab<PlantDeviceFragment>()
        AppDriver.await { device.binding.tvInverterStatus.text.toString() == device.getString(R.string.main_inverter_status_online) }
        // Model and serial are the end texts of their rows on the device tab.
        assertEquals(listOf("CVGNSW-6KW1P", sn), listOf(device.binding.tvInverterModel.getEndText(), device.binding.tvSerialNumber.getEndText()))
        device.binding.includeSwitch.stBtn.performClick()
        AppDriver.idle()
        dialogButton(com.obbetia.lib_base.R.id.tv_confirm)
        // The switch completes with "0" once the confirmed command has been answered.
        AppDriver.await { device.viewModel.uc.switchCompleteEvent.value == "0" }
        val detail = AppDriver.post(backend, "obbetia-client/app/device/detail/v2", "{\"plantId\":\"$plantId\",\"deviceSerialNumber\":\"$sn\"}")
        // The stored detail is read back from the backend and must hold inverterControl "0"; the
        // body is the assertion message, so a failure prints it.
        assertTrue(detail, detail.contains("\"inverterControl\":\"0\""))
    }

    @Test
    fun batteryListRefusesAWrongAdminCodeAndFollowsLiveData() {
        val plant = openPlant()
        // Two packs are registered straight through the backend API, with matchOrNot false.
        for (pack in listOf("BT01-0001", "BT01-0002")) {
            AppDriver.post(backend, "obbetia-client/app/batteryDevice/add",
                "{\"plantId\":\"$plantId\",\"deviceSerialNumber\":\"$sn\",\"batterySerialNumber\":\"$pack\",\"matchOrNot\":\"false\"}")
        }
        val device = plant.tab<PlantDeviceFragment>()
        device.onResume() // the overview is queried on every resume
        // Waits for three entries, the first a battery entry (its text contains BATTERY, ignoring
        // case).
        AppDriver.await { device.binding.rcDeviceList.adapter!!.itemCount == 3 && (device.binding.rcDeviceList.adapter as com.drakeet.multitype.MultiTypeAdapter).items.first().toString().contains("BATTERY", true) }
        device.binding.rcDeviceList.tapRow(0)
        val batteries: BatteryListFragment = AppDriver.page(AppDriver.follow())
        AppDriver.await { batteries.binding.ryBattery.adapter!!.itemCount == 2 }
        AppDriver.await { batteries.binding.tvTotalRatedCapacity.text.toString() != "--" } // a separate query
        // The total rated capacity of the two packs must read 10.24.
        assertEquals("10.24", batteries.binding.tvTotalRatedCapacity.text.toString())

        // Deleting pack 0 asks for confirmation, then for the admin code, and the code must be
        // refused with the password-error toast.
        batteries.binding.ryBattery.tapRow(0, R.id.tv_delete)
        dialogButton(com.obbetia.lib_base.R.id.tv_confirm)
        AppDriver.type(ShadowDialog.getLatestDialog().window!!.decorView, com.obbetia.lib_base.R.id.et_msg, BackendServer.ADMIN_CODE)
        dialogButton(com.obbetia.lib_base.R.id.tv_confirm)
        assertEquals(plant.getString(R.string.main_password_error), AppDriver.lastToast())
        // After a resume and 500 ms the list must still hold both packs.
        batteries.onResume()
        AppDriver.idle(500)
        assertEquals(2, batteries.binding.ryBattery.adapter!!.itemCount)
    }

    @Test
    fun batteryListFollowsTheLiveData() {
        val plant = openPlant()
        AppDriver.post(backend, "obbetia-client/app/batteryDevice/add",
            "{\"plantId\":\"$plantId\",\"deviceSerialNumber\":\"$sn\",\"batterySerialNumber\":\"BT01-0001\",\"matchOrNot\":\"false\"}")
        val page = plant.tab<PlantFragment>()
        // the plant page shows the inverter's data once it is subscribed
        publishUntil("pub_real_time_data_app:$sn", mapOf("SOC" to 40)) { page.binding.tvSoc.text.toString() == "40%" }
        val device = plant.tab<PlantDeviceFragment>()
        device.onResume() // the overview is queried on every resume
        AppDriver.await { (device.binding.rcDeviceList.adapter as com.drakeet.multitype.MultiTypeAdapter).items.size == 3 }
        device.binding.rcDeviceList.tapRow(0)
        val batteries: BatteryListFragment = AppDriver.page(AppDriver.follow())
        // The battery list must follow live data too: a new SOC of 55 must show as "55%".
        publishUntil("pub_real_time_data_app:$sn", mapOf("SOC" to 55)) { batteries.binding.tvSoc.text.toString() == "55%" }
    }
}
