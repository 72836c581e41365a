package com.obbetia.module_main

import backend.BackendServer
import com.obbetia.AppDriver
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.module_main.ui.activity.PlantActivity
import com.obbetia.module_main.ui.fragment.PlantDeviceFragment
import com.obbetia.module_main.ui.fragment.SecurityGuardFragment
import io.moquette.broker.Server
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 37-41: a plant's security guard, from its card on the plant's devices tab. */
@RunWith(RobolectricTestRunner::class)
class GuardTest {
    private lateinit var backend: BackendServer
    private lateinit var broker: Server
    private lateinit var plantId: String

    @Before
    fun setUp() {
        backend = AppDriver.startBackend()
        broker = AppDriver.startBroker()
        SpHelper.encode("privacy_agree", true)
        plantId = backend.addPlant(BackendServer.SEED_PHONE, "Roof A")
        AppDriver.addGuard(backend, plantId, GATEWAY, "guardian")
    }

    @After
    fun tearDown() {
        backend.stop()
        broker.stopServer()
        AppDriver.reset()
    }

    @Test
    fun guardCardOpensItsDetailWithTheDevicesReadings() {
        backend.setDeviceOnline(GATEWAY, "1")
        backend.setDeviceReadings(GATEWAY, mapOf("phaseAVoltage" to "231", "phaseBVoltage" to "229", "phaseCVoltage" to "230"))
        val guard = AppDriver.openGuard(AppDriver.logIn(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD))
        AppDriver.await { GATEWAY in AppDriver.texts(guard.binding.root) }
        val shown = AppDriver.texts(guard.binding.root)
        assertEquals(true, "231V / 229V / 230V" in shown)
    }

    companion object {
        const val GATEWAY = "LZG2400001"
    }
}
