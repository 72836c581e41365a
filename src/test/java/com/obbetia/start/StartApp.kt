package com.obbetia.start

import com.obbetia.AppDriver
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not part of the test run): starts the backend stand-in and the MQTT
 * broker, launches the app the way a launcher does, saves a PNG of the screen it reaches and prints
 * its visible texts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val backend = AppDriver.startBackend()
        println("backend stand-in: ${backend.baseUrl}")
        val broker = AppDriver.startBroker()
        println("MQTT broker: ${AppDriver.brokerUrl}")
        val screen = AppDriver.launch()
        val png = File(System.getProperty("start.png", "target/start.png")).absoluteFile
        AppDriver.screenshot(screen, png)
        println("screen: ${screen.javaClass.name}")
        println("picture: $png")
        AppDriver.texts(screen.window.decorView).forEach { println("  $it") }
        broker.stopServer()
        backend.stop()
    }
}
