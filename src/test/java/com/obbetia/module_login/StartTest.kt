package com.obbetia.module_login

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.obbetia.lib_base.base.ContainerActivity
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.module_login.ui.activity.SplashActivity
import com.obbetia.module_login.ui.fragment.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherOpensLoginPageAndPrivacyDialogAgreeStoresConsent() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(splash.isFinishing)

        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, next.component!!.className)
        val container = Robolectric.buildActivity(ContainerActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = container.supportFragmentManager.findFragmentById(com.obbetia.lib_base.R.id.fl_container)
        assertTrue(fragment is LoginFragment)

        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(com.obbetia.lib_base.R.id.tv_confirm).performClick()
        assertTrue(SpHelper.decodeBoolean("privacy_agree"))
        assertFalse(dialog.isShowing)
    }
}
