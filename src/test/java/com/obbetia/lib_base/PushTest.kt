/*
 * Drives MyJPushMessageService.onMessage with a JSON custom message, then checks both the
 * notification it posts and the PlantActivity that the notification's content intent opens. Each
 * test starts a backend and an MQTT broker, seeds plants with bound, online inverters and logs in.
 * It then calls the service directly rather than through JPush. tearDown stops both servers before
 * resetting AppDriver. The second test posts two messages and picks one notification by id, using
 * the message string's hashCode as that id.
 */
package com.obbetia.lib_base

import com.obbetia.bindInverter
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import backend.BackendServer
import cn.jpush.android.api.CustomMessage
import com.obbetia.AppDriver
import com.obbetia.lib_base.jpush.MyJPushMessageService
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.module_main.ui.activity.PlantActivity
import io.moquette.broker.Server
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A JPush custom message about a plant's device becomes a notification that opens that plant. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * Created fresh in setUp and stopped in tearDown; the tests seed plants and devices through it
     * and use the plant ids it returns.
     */
    private lateinit var backend: BackendServer
    private lateinit var broker: Server

    @Before
    fun setUp() {
        backend = AppDriver.startBackend()
        // Started for each test and stopped with stopServer in tearDown, so no broker outlives a
        // test.
        broker = AppDriver.startBroker()
        // Stored consent to the privacy terms; StartTest shows that without it the launch brings
        // up a privacy dialog.
        SpHelper.encode("privacy_agree", true)
    }

    @After
    fun tearDown() {
        backend.stop()
        broker.stopServer()
        AppDriver.reset()
    }

    @Test
    fun pushMessageBecomesANotificationThatOpensThePlant() {
        // The returned id is what the push payload and the opened plant screen must both carry.
        val plantId = backend.addPlant(BackendServer.SEED_PHONE, "Roof A")
        backend.addPlant(BackendServer.SEED_PHONE, "Garage B") // two plants: home stays on the list
        // The serial bound here must equal deviceSn in the payload below, which the opened screen
        // is checked against.
        AppDriver.bindInverter(backend, plantId, "CVG2400000001")
        backend.setDeviceOnline("CVG2400000001", "1")
        AppDriver.logIn(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD)
        val app = RuntimeEnvironment.getApplication()
        // Robolectric builds and creates the service without a running JPush, so onMessage can be
        // called by hand with the application as context.
        val service = Robolectric.buildService(MyJPushMessageService::class.java).create().get()
        service.onMessage(app, CustomMessage().apply {
            // plantId is interpolated as a JSON string, not a number, and the plant name here
            // matches the one given to addPlant.
            message = """{"deviceSn":"CVG2400000001","plantId":"$plantId","plantName":"Roof A","pushEventId":4001}"""
        })
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails unless exactly one notification was posted, so one message producing two
        // would also fail here.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("MyChannel", notification.channelId)
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        // the user taps it
        app.startActivity(shadowOf(notification.contentIntent).savedIntent)
        // The cast throws ClassCastException if tapping the notification led to any screen other
        // than the plant.
        val plant = AppDriver.follow() as PlantActivity
        // All three values must arrive from the push payload through the content intent's extras.
        assertEquals(plantId, plant.plantId)
        assertEquals("CVG2400000001", plant.deviceSerialNumber)
        assertEquals("Roof A", plant.plantName)
    }

    @Test
    fun eachNotificationOpensItsOwnPlant() {
        // Destructures the two-element list; each element pairs the plant id the backend returned
        // with the JSON message naming that plant's serial and name.
        val (pushA, pushB) = listOf("Roof A" to "CVG2400000001", "Garage B" to "CVG2400000002").map { (name, sn) ->
            val plantId = backend.addPlant(BackendServer.SEED_PHONE, name)
            AppDriver.bindInverter(backend, plantId, sn)
            backend.setDeviceOnline(sn, "1")
            plantId to """{"deviceSn":"$sn","plantId":"$plantId","plantName":"$name","pushEventId":4001}"""
        }
        AppDriver.logIn(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD)
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MyJPushMessageService::class.java).create().get()
        // Both messages are posted before any lookup, so B's notification must still exist and be
        // intact after A's was posted.
        for (push in listOf(pushA, pushB)) service.onMessage(app, CustomMessage().apply { message = push.second })
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // the user taps B's notification (its id is the message's hash)
        app.startActivity(shadowOf(shadowOf(manager).getNotification(pushB.second.hashCode()).contentIntent).savedIntent)
        val plant = AppDriver.follow() as PlantActivity
        // pushB.first is B's plant id, so this fails if the tapped notification carried A's
        // extras.
        assertEquals(pushB.first, plant.plantId)
        assertEquals("CVG2400000002", plant.deviceSerialNumber)
    }
}
