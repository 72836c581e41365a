/*
 * Maps page paths to class names through a fixed table and loads the class by reflection, so
 * callers name pages only by path strings. An Activity class is started at once and navigate
 * returns null. The start uses the top activity, or uses the application with a new-task flag when
 * no activity is tracked. Any other class is created through its no-argument constructor and
 * returned as a Fragment that carries the bundle; the caller has to put it into a container.
 * Unknown paths, and classes missing at runtime, are logged and give null.
 */
package com.obbetia.lib_base.route

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.obbetia.lib_base.base.AppManager
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.log.xlog.XLogHelper

/**
 * des: 路由：页面路径到类的表。Activity 路径直接打开页面；Fragment 路径返回实例，由调用方放进容器
 */
object RouteCenter {

    /**
     * Keys are the paths that callers pass to navigate, and values are fully qualified class
     * names. Moving or renaming a page class therefore needs the matching change here, or navigate
     * logs and returns null. Keys do not always match the class name; for example,
     * /user/ProductPolicy maps to ProductPolicyFragment.
     */
    private val routes = mapOf(
        "/login/SplashActivity" to "com.obbetia.module_login.ui.activity.SplashActivity",
        "/login/LoginFragment" to "com.obbetia.module_login.ui.fragment.LoginFragment",
        "/login/RegisterFragment" to "com.obbetia.module_login.ui.fragment.RegisterFragment",
        "/login/ForgotPwdFragment" to "com.obbetia.module_login.ui.fragment.ForgotPwdFragment",
        "/login/ModifyAccountNameFragment" to "com.obbetia.module_login.ui.fragment.ModifyAccountNameFragment",
        "/login/AccountSettingFragment" to "com.obbetia.module_login.ui.fragment.AccountSettingFragment",
        "/main/MainActivity" to "com.obbetia.module_main.ui.activity.MainActivity",
        "/main/PlantActivity" to "com.obbetia.module_main.ui.activity.PlantActivity",
        "/main/PlantFragment" to "com.obbetia.module_main.ui.fragment.PlantFragment",
        "/main/PlantDeviceFragment" to "com.obbetia.module_main.ui.fragment.PlantDeviceFragment",
        "/main/PlantDataFragment" to "com.obbetia.module_main.ui.fragment.PlantDataFragment",
        "/main/PlantSetFragment" to "com.obbetia.module_main.ui.fragment.PlantSetFragment",
        "/main/HomeFragment" to "com.obbetia.module_main.ui.fragment.HomeFragment",
        "/main/ConfigWifiActivity" to "com.obbetia.module_main.ui.activity.ConfigWifiActivity",
        "/main/ConfigBleActivity" to "com.obbetia.module_main.ui.activity.ConfigBleActivity",
        "/main/ConfigSuccessActivity" to "com.obbetia.module_main.ui.activity.ConfigSuccessActivity",
        "/main/InverterSettingActivity" to "com.obbetia.module_main.ui.activity.InverterSettingActivity",
        "/main/InputSnActivity" to "com.obbetia.module_main.ui.activity.InputSnActivity",
        "/main/FullScreenQRCodeScanActivity" to "com.obbetia.module_main.ui.activity.FullScreenQRCodeScanActivity",
        "/main/CreatePlantActivity" to "com.obbetia.module_main.ui.activity.CreatePlantActivity",
        "/main/PlantEditActivity" to "com.obbetia.module_main.ui.activity.PlantEditActivity",
        "/main/AlarmLogActivity" to "com.obbetia.module_main.ui.activity.AlarmLogActivity",
        "/main/OtaActivity" to "com.obbetia.module_main.ui.activity.OtaActivity",
        "/main/AlarmDetailFragment" to "com.obbetia.module_main.ui.fragment.AlarmDetailFragment",
        "/main/BatteryListFragment" to "com.obbetia.module_main.ui.fragment.BatteryListFragment",
        "/main/SecurityGuardFragment" to "com.obbetia.module_main.ui.fragment.SecurityGuardFragment",
        "/main/SecurityAlertFragment" to "com.obbetia.module_main.ui.fragment.SecurityAlertFragment",
        "/main/SecurityPowerFragment" to "com.obbetia.module_main.ui.fragment.SecurityPowerFragment",
        "/main/SecurityTimeFragment" to "com.obbetia.module_main.ui.fragment.SecurityTimeFragment",
        "/main/TimeBasedControlFragment" to "com.obbetia.module_main.ui.fragment.TimeBasedControlFragment",
        "/main/TimeBasedSetFragment" to "com.obbetia.module_main.ui.fragment.TimeBasedSetFragment",
        "/main/MaintenanceFragment" to "com.obbetia.module_main.ui.fragment.MaintenanceFragment",
        "/main/PlantModeFragment" to "com.obbetia.module_main.ui.fragment.PlantModeFragment",
        "/main/GeneratorSetFragment" to "com.obbetia.module_main.ui.fragment.GeneratorSetFragment",
        "/main/OtherSetFragment" to "com.obbetia.module_main.ui.fragment.OtherSetFragment",
        "/main/PowerLimitFragment" to "com.obbetia.module_main.ui.fragment.PowerLimitFragment",
        "/main/GridParametersFragment" to "com.obbetia.module_main.ui.fragment.GridParametersFragment",
        "/main/BatterySetFragment" to "com.obbetia.module_main.ui.fragment.BatterySetFragment",
        "/main/BackupLoadFragment" to "com.obbetia.module_main.ui.fragment.BackupLoadFragment",
        "/web/WebFragment" to "com.obbetia.module_web.ui.fragment.WebFragment",
        "/user/ContactUsFragment" to "com.obbetia.module_user.ui.fragment.ContactUsFragment",
        "/user/UserSettingFragment" to "com.obbetia.module_user.ui.fragment.UserSettingFragment",
        "/user/AboutUsFragment" to "com.obbetia.module_user.ui.fragment.AboutUsFragment",
        "/user/ProductPolicy" to "com.obbetia.module_user.ui.fragment.ProductPolicyFragment",
        "/user/UserFragment" to "com.obbetia.module_user.ui.fragment.UserFragment",
    )

    /**
     * 打开 path 对应的页面：Activity 以 bundle 为 extras 启动并返回 null；Fragment 返回带 arguments 的实例
     */
    fun navigate(path: String, bundle: Bundle? = null): Any? {
        val cls = try {
            // A path missing from the table makes forName throw ClassNotFoundException, just as a
            // listed class absent at runtime does, and both cases end in the catch below.
            Class.forName(routes[path] ?: "")
        } catch (e: ClassNotFoundException) {
            // The failure is only logged. Callers get null, the same value a successful Activity
            // start returns, so the return value alone cannot tell the two cases apart.
            XLogHelper.e("RouteCenter", "no page for $path")
            return null
        }
        // isAssignableFrom also accepts subclasses, so every Activity subclass takes this branch.
        if (Activity::class.java.isAssignableFrom(cls)) {
            val current = AppManager.getInstance().currentActivity()
            // Starting from the top activity is preferred. The application object is only the
            // fallback when AppManager reports no current activity.
            val context = current ?: MyApplication.instance
            val intent = Intent(context, cls)
            // A null bundle starts the page without extras.
            bundle?.let { intent.putExtras(it) }
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK, so
            // the flag is added exactly in the fallback case.
            if (current == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return null
        }
        // Every non-Activity route must name a Fragment subclass with an accessible no-argument
        // constructor. Otherwise the reflective call or the cast throws, and nothing here catches
        // it.
        val fragment = cls.getDeclaredConstructor().newInstance() as Fragment
        // The fragment is new and unattached, so its arguments can still be set. A null bundle
        // leaves it without arguments.
        fragment.arguments = bundle
        return fragment
    }
}
