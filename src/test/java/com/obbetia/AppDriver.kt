package com.obbetia

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.content.ComponentName
import android.content.Intent
import backend.BackendServer
import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import com.obbetia.lib_base.util.SpHelper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.eclipse.paho.android.service.MqttService
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.Properties

/**
 * Drives the app as a user would under Robolectric: starts it from the launcher intent, follows
 * each activity the app starts, and reads or captures what the top screen shows.
 */
object AppDriver {
    private val started = mutableListOf<Activity>()
    private val controllers = mutableMapOf<Activity, org.robolectric.android.controller.ActivityController<out Activity>>()
    private val paused = mutableSetOf<Activity>()

    /** Starts the backend stand-in and points the app's loopback setting at it. */
    fun startBackend(): BackendServer = BackendServer().also {
        it.start(0)
        SpHelper.encode("base_url", it.baseUrl)
    }

    /** Starts the app and logs in on the login page's password tab; returns the home screen. */
    fun logIn(phone: String, password: String): Activity = logIn(page(launch()), phone, password)

    /** Logs in on this login page's password tab; returns the home screen. */
    fun logIn(login: com.obbetia.module_login.ui.fragment.LoginFragment, phone: String, password: String): Activity {
        login.binding.tvPassword.performClick()
        type(login.binding.cipPhone, com.obbetia.lib_base.R.id.et_phone, phone)
        type(login.binding.etPhonePwd, com.obbetia.lib_base.R.id.editText, password)
        login.binding.layoutPolicy.cbAgreement.isChecked = true
        login.binding.btnLogin.performClick()
        // between the login page finishing and home starting no activity is alive yet
        await { runCatching { follow() }.getOrNull().let { it != null && it !== login.requireActivity() } }
        return top()
    }

    /**
     * Starts an MQTT broker (Moquette, in memory, accepting any client) on a free loopback port and
     * points the app's loopback setting `mqtt_url` at it; stop it with stopServer(). Call it before
     * the privacy consent: MQTTManager reads the setting when MyApplication.initSDK() creates it.
     * It also makes paho's MqttService bindable: Robolectric, as the system, only hands a bound
     * service's binder to the client when told which one.
     */
    fun startBroker(): Server = Server().also {
        // A free port is picked here: moquette's own port map is written on its event loop unsynchronised, so it isn't read.
        val port = java.net.ServerSocket(0).use { socket -> socket.localPort }
        it.startServer(MemoryConfig(Properties().apply {
            setProperty("host", "127.0.0.1")
            setProperty("port", "$port")
            setProperty("persistence_enabled", "false")
            setProperty("telemetry_enabled", "false")
        }))
        brokerUrl = "tcp://127.0.0.1:$port"
        SpHelper.encode("mqtt_url", brokerUrl)
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MqttService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MqttService::class.java), service.onBind(Intent()))
    }

    /** The running broker's URL for a publisher, "tcp://127.0.0.1:<port>". */
    var brokerUrl = ""
        private set

    /** Taps the "me" tab's user row; returns the user settings page it opens. */
    fun userSettings(me: com.obbetia.module_user.ui.fragment.UserFragment): com.obbetia.module_user.ui.fragment.UserSettingFragment {
        me.binding.rlUser.performClick()
        return page(follow())
    }

    /** Taps "log out" on the user settings page; returns the login page the app starts again on. */
    fun logOut(settings: com.obbetia.module_user.ui.fragment.UserSettingFragment): com.obbetia.module_login.ui.fragment.LoginFragment {
        follow() // back on top once a page it opened has closed
        settings.binding.btnLogOut.performClick()
        val splash = follow()
        await { splash.isFinishing }
        return page(follow())
    }

    /** Taps the home screen's "me" tab; returns the user page it shows. */
    fun meTab(home: Activity): com.obbetia.module_user.ui.fragment.UserFragment {
        tapText(home.window.decorView, home.getString(com.obbetia.module_main.R.string.main_tab_me))
        return (home as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<com.obbetia.module_user.ui.fragment.UserFragment>().single()
    }

    /** The page a container screen shows. */
    @Suppress("UNCHECKED_CAST")
    fun <T> page(screen: Activity): T = (screen as androidx.fragment.app.FragmentActivity).supportFragmentManager
        .findFragmentById(com.obbetia.lib_base.R.id.fl_container) as T

    /** Taps the view that shows this text (its nearest clickable ancestor). */
    private fun tapText(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var view = checkNotNull(find(root)) { "no \"$text\" on screen" }
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        idle()
    }

    /** The launcher's tap on the app icon; returns the first screen after the splash. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup()
        val splash = controller.get()
        controllers[splash] = controller
        started += splash
        await { splash.isFinishing } // the splash routes after a 200 ms timer
        return follow()
    }

    /**
     * Builds every activity the app asked to start since the last call; returns the newest. A
     * screen that another one covers is paused, and it resumes once it is on top again.
     */
    fun follow(): Activity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        idle()
        while (true) {
            val intent = app.nextStartedActivity ?: started.firstNotNullOfOrNull { shadowOf(it).nextStartedActivity }
                ?: break
            if (intent.component == null) continue // a system screen (e.g. "turn Bluetooth on"): nothing to build
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            started.lastOrNull { !it.isFinishing }?.let { if (paused.add(it)) controllers.getValue(it).pause() }
            val controller = Robolectric.buildActivity(cls, intent).setup()
            controllers[controller.get()] = controller
            started += controller.get()
            idle()
        }
        if (paused.remove(top())) controllers.getValue(top()).resume()
        idle()
        return top()
    }

    /** The newest activity that is not finishing. */
    fun top(): Activity = started.last { !it.isFinishing }

    fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** Waits for the backend's answer to reach the screen. */
    fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            idle()
        }
    }

    /** Waits until no request to the backend has run for a while (a page that queries twice as it opens). */
    fun settle() {
        val http = com.obbetia.lib_base.data.net.RetrofitClient.getInstance().callFactory() as okhttp3.OkHttpClient
        var quiet = 0
        await { quiet = if (http.dispatcher().runningCallsCount() == 0) quiet + 1 else 0; quiet > 5 }
    }

    /** Texts of the visible text views under root, in screen order. */
    fun texts(root: View): List<String> {
        if (!root.isShown) return emptyList()
        val own = if (root is TextView && root.text.isNotBlank()) listOf(root.text.toString()) else emptyList()
        val children = (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }
        return own + children.orEmpty()
    }

    /** Text of the newest toast (the app's toasts are custom views with tv_toast). */
    fun lastToast(): String? = ShadowToast.getLatestToast()?.view
        ?.findViewById<TextView>(com.obbetia.lib_base.R.id.tv_toast)?.text?.toString()

    /** Types into an edit text as a user would. */
    fun type(view: View, id: Int, text: String) {
        view.findViewById<android.widget.EditText>(id).setText(text)
        idle()
    }

    fun tap(view: View, id: Int) {
        view.findViewById<View>(id).performClick()
        idle()
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun reset() {
        started.clear()
        controllers.clear()
        paused.clear()
    }

    /** Taps this entry of the plant page's "+" menu (0 add inverter / Wi-Fi, 1 alarm log, 2 operation log, 3 update). */
    fun plantMenu(plant: Activity, position: Int) {
        val fragment = (plant as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<com.obbetia.module_main.ui.fragment.PlantFragment>().single()
        fragment.binding.ivAddPlant.performClick()
        idle()
        popupRows()[position].performClick()
        idle()
    }

    /** The rows of the list in the newest popup window, laid out on a 1080-pixel-wide screen. */
    fun popupRows(): List<View> {
        val content = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST))
        content.layout(0, 0, 1080, content.measuredHeight)
        val list = content.findViewById<androidx.recyclerview.widget.RecyclerView>(com.obbetia.lib_base.R.id.rc_server_list)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Starts the app, agrees to the privacy terms (which starts the MQTT client) and logs in; returns the home screen. */
    fun consentAndLogIn(phone: String, password: String): Activity {
        val login = launch()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(com.obbetia.lib_base.R.id.tv_confirm).performClick()
        idle()
        return logIn(page(login), phone, password)
    }
}

/** Launches the app, agrees to the privacy terms (which starts MQTT) and logs in; returns home. */
fun AppDriver.agreeAndLogIn(phone: String, password: String): Activity {
    val login = launch()
    org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(com.obbetia.lib_base.R.id.tv_confirm).performClick()
    return logIn(page(login), phone, password)
}

/** Posts JSON to a backend endpoint as the app would, for a step that another test covers; returns the reply. */
fun AppDriver.post(backend: BackendServer, path: String, json: String): String {
    val connection = java.net.URL(backend.baseUrl + path).openConnection() as java.net.HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    connection.outputStream.use { it.write(json.toByteArray()) }
    return connection.inputStream.use { String(it.readBytes()) }.also { check(it.contains("\"code\":200")) { it } }
}

/** Binds an inverter to a plant through the endpoint the app's bind step calls (wifidongle/add). */
fun AppDriver.bindInverter(backend: BackendServer, plantId: String, serialNumber: String) {
    post(backend, "obbetia-client/app/wifidongle/add", "{\"plantId\":\"$plantId\",\"deviceSerialNumber\":\"$serialNumber\"}")
}

/** The tap on an item of the list in the newest popup window whose text is this. */
fun AppDriver.pickInPopup(listId: Int, text: String) {
    await {
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.findViewById<android.widget.ListView>(listId)
        val position = list?.let { l -> (0 until l.adapter.count).firstOrNull { l.adapter.getView(it, null, l).let { v -> (v as TextView).text.toString() == text } } }
        if (position != null) list.performItemClick(null, position, position.toLong())
        position != null
    }
    idle()
}

/** Binds a security guard ("guardian") or circuit breaker ("backupBox") to a plant through the backend's add endpoint. */
fun AppDriver.addGuard(backend: BackendServer, plantId: String, gatewayNumber: String, deviceType: String) =
    post(backend, "obbetia-client/app/guardian/lz/add", """{"plantId":"$plantId","gatewayUniqueNumber":"$gatewayNumber","deviceType":"$deviceType"}""")

/** From the home screen of a one-plant user: the plant opens, then its devices tab; returns that tab. */
fun AppDriver.devicesTab(home: Activity): com.obbetia.module_main.ui.fragment.PlantDeviceFragment {
    await { follow() is com.obbetia.module_main.ui.activity.PlantActivity } // once the plant list has answered
    val plant = top() as com.obbetia.module_main.ui.activity.PlantActivity
    plant.findViewById<com.ashokvarma.bottomnavigation.BottomNavigationBar>(com.obbetia.module_main.R.id.bottomBar).selectTab(2)
    idle()
    return plant.supportFragmentManager.fragments.filterIsInstance<com.obbetia.module_main.ui.fragment.PlantDeviceFragment>().single()
}

/** Taps the guard's card (slot 1) on the devices tab once the overview names it; returns its detail page. */
fun AppDriver.openGuard(home: Activity, slot: Int = 1): com.obbetia.module_main.ui.fragment.SecurityGuardFragment {
    val devices = devicesTab(home)
    val list = devices.binding.rcDeviceList
    await {
        val item = (list.adapter as com.drakeet.multitype.MultiTypeAdapter).items[slot]
        !(item as com.obbetia.lib_base.data.bean.AppDeviceOverview).serialNumber.isNullOrEmpty()
    }
    list.measure(0, 0)
    list.layout(0, 0, 1080, 1920)
    list.findViewHolderForAdapterPosition(slot)!!.itemView.performClick()
    return page(follow())
}

/** The newest dialog of this type that is showing. */
fun <T : android.app.Dialog> AppDriver.shown(type: Class<T>): T =
    org.robolectric.shadows.ShadowDialog.getShownDialogs().filterIsInstance(type).last { it.isShowing }

/** Taps a settings row. */
fun com.obbetia.lib_base.widget.CommonItemText.tap() {
    findViewById<View>(com.obbetia.lib_base.R.id.rl_item).performClick()
    AppDriver.idle()
}

/** Types into the open number dialog and confirms; returns the dialog. */
fun AppDriver.enterNumber(text: String): com.obbetia.lib_base.widget.dialog.CommonNumberInputDialog {
    val dialog = shown(com.obbetia.lib_base.widget.dialog.CommonNumberInputDialog::class.java)
    dialog.findViewById<android.widget.EditText>(com.obbetia.lib_base.R.id.et_msg).setText(text)
    dialog.findViewById<View>(com.obbetia.lib_base.R.id.tv_confirm).performClick()
    idle()
    return dialog
}

/** Taps the option with this name in the open bottom list. */
fun AppDriver.pick(name: String) {
    popupRows().first { name in texts(it) }.performClick()
    idle()
}

/**
 * On the home screen's create page: names the plant, picks its region (Germany, Berlin, Berlin
 * City, Mitte), types its address and creates it; returns the page once it reports success.
 */
fun AppDriver.createPlant(home: com.obbetia.module_main.ui.fragment.HomeFragment, name: String): com.obbetia.module_main.ui.activity.CreatePlantActivity {
    home.binding.ivCreatePlant.performClick()
    val create = follow() as com.obbetia.module_main.ui.activity.CreatePlantActivity
    type(create.binding.etPlantName, com.obbetia.lib_base.R.id.et_end, name)
    tap(create.binding.etAdministrativeArea, com.obbetia.lib_base.R.id.tv_end)
    for (region in listOf("Germany", "Berlin", "Berlin City", "Mitte")) {
        pickInPopup(com.obbetia.lib_base.R.id.city_listview, region)
    }
    type(create.binding.etPlantAddress, com.obbetia.lib_base.R.id.et_end, "Main Street 1")
    create.binding.btnLogin.performClick()
    await { lastToast() == create.getString(com.obbetia.module_main.R.string.main_create_success) }
    return create
}
