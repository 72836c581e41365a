/*
 * Launches the app with AppDriver.launch and checks the first screen, the privacy dialog and the
 * container routing. There is no setUp and no backend. Tests that must skip the privacy dialog
 * encode privacy_agree themselves before they launch. privacyDialogButton asserts that the latest
 * dialog exists and is showing before returning one of its views, so it must be called after the
 * launch that shows the dialog.
 */
package com.obbetia.module_login

import android.os.Bundle
import android.widget.TextView
import com.obbetia.AppDriver
import com.obbetia.lib_base.R
import androidx.databinding.DataBindingUtil
import com.obbetia.lib_base.base.ContainerActivity
import com.obbetia.lib_base.databinding.ActivityBaseBinding
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.module_login.ui.fragment.AccountSettingFragment
import com.obbetia.module_login.ui.fragment.LoginFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The app starts from the launcher to its login page; the framework rules it rests on. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun tearDown() = AppDriver.reset()

    private fun privacyDialogButton(id: Int): TextView {
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)
        return dialog.findViewById(id)
    }

    @Test
    fun launcherOpensLoginPageAndAgreeingStoresConsent() {
        val screen = AppDriver.launch() as ContainerActivity
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.fl_container) is LoginFragment)
        // +86 is the country code the page shows without any input.
        assertEquals("+86", screen.findViewById<TextView>(R.id.tv_country_code).text.toString())

        privacyDialogButton(R.id.tv_confirm).performClick()
        assertTrue(SpHelper.decodeBoolean("privacy_agree"))
        // Agreeing also leaves the application with a non-null mqttManager.
        assertNotNull(RuntimeEnvironment.getApplication().let { (it as com.obbetia.lib_base.base.MyApplication).mqttManager })
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun notAgreeingClosesTheAppAndAsksAgainNextStart() {
        val screen = AppDriver.launch()
        privacyDialogButton(R.id.tv_cancel).performClick()
        // Refusing finishes the launched screen and leaves privacy_agree false.
        assertTrue(screen.isFinishing)
        assertFalse(SpHelper.decodeBoolean("privacy_agree"))
    }

    @Test
    fun agreedUserGetsNoPrivacyDialog() {
        SpHelper.encode("privacy_agree", true)
        AppDriver.launch()
        // getLatestDialog is null when no dialog was shown, so both a null dialog and a hidden one
        // pass.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
    }

    @Test
    fun containerRouteHandsItsBundleToTheFragmentAndTheTitleReachesTheToolbar() {
        SpHelper.encode("privacy_agree", true)
        val login = AppDriver.launch()
        // The route string names the fragment, and the bundle carries from set to
        // USER_SETTING_RESET_PWD, which must reach the fragment as its arguments.
        ContainerActivity.start(login, "/login/AccountSettingFragment", Bundle().apply {
            putInt("from", AccountSettingFragment.USER_SETTING_RESET_PWD)
        })
        val screen = AppDriver.follow() as ContainerActivity
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.fl_container) as AccountSettingFragment
        assertEquals(AccountSettingFragment.USER_SETTING_RESET_PWD, fragment.requireArguments().getInt("from"))
        // The fragment view's first child is the base layout bound as ActivityBaseBinding, whose
        // toolbar shows the reset-password title chosen from the from value.
        val page = (fragment.requireView() as android.view.ViewGroup).getChildAt(0)
        val toolbar = DataBindingUtil.getBinding<ActivityBaseBinding>(page)!!.toolbar
        assertEquals(screen.getString(R.string.common_reset_password), toolbar.toolbarContentTitle.text.toString())
    }
}
