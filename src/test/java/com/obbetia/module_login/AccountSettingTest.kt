/*
 * Covers the account page reached from user settings in three modes: changing the password,
 * changing the phone number and deleting the account. setUp starts the backend, records consent,
 * logs in the seed account and walks from the Me tab to the settings fragment. The helper open
 * clicks one of that fragment's rows and returns the screen that follows together with its
 * AccountSettingFragment. Tests type a code fetched from the backend with sendCode, then wait on
 * the screen finishing or on backend state, and check the result both in the app and on the
 * server.
 */
package com.obbetia.module_login

import android.app.Activity
import backend.BackendServer
import cn.jpush.android.api.JPushInterface
import com.obbetia.AppDriver
import com.obbetia.AppDriver.lastToast
import com.obbetia.lib_base.R
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.module_login.ui.fragment.AccountSettingFragment
import com.obbetia.module_login.ui.fragment.LoginFragment
import com.obbetia.module_main.ui.activity.MainActivity
import com.obbetia.module_user.ui.fragment.UserSettingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Changing the password, changing the phone number and deleting the account
 * from the user settings, each with the SMS code the server sent (the "get code" step is not
 * driven: it signs with the redacted key).
 */
@RunWith(RobolectricTestRunner::class)
class AccountSettingTest {
    private lateinit var backend: BackendServer
    /**
     * Set once in setUp; every test opens its account page from one of this fragment's rows.
     */
    private lateinit var settings: UserSettingFragment

    @Before
    fun setUp() {
        backend = AppDriver.startBackend()
        SpHelper.encode("privacy_agree", true)
        // logIn returns the home activity, which meTab and userSettings use to reach the settings
        // fragment.
        val home = AppDriver.logIn(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD)
        settings = AppDriver.userSettings(AppDriver.meTab(home))
    }

    @After
    fun tearDown() {
        backend.stop()
        AppDriver.reset()
    }

    /**
     * Returns the newly followed activity and the page fragment inside it; callers check
     * isFinishing on the first and use the binding of the second.
     */
    private fun open(row: android.view.View): Pair<Activity, AccountSettingFragment> {
        row.performClick()
        val screen = AppDriver.follow()
        return screen to AppDriver.page(screen)
    }

    /**
     * The code field is a compound view, so the text goes into its inner et_ver_code view rather
     * than the outer one.
     */
    private fun AccountSettingFragment.typeCode(code: String) = AppDriver.type(binding.cscCode, R.id.et_ver_code, code)

    /**
     * Both password views contain an inner view with the same id editText, so each binding view is
     * passed to scope the lookup.
     */
    private fun AccountSettingFragment.typePasswords(password: String, confirm: String) {
        AppDriver.type(binding.etPwd, R.id.editText, password)
        AppDriver.type(binding.etConfirmPwd, R.id.editText, confirm)
    }

    @Test
    fun newPasswordSetWithTheSmsCodeLogsIn() {
        val (screen, page) = open(settings.binding.itemResetPwd)
        // The second argument to sendCode picks the kind of code; these tests use 3 for password
        // reset, 4 for phone change and 5 for deletion.
        page.typeCode(backend.sendCode(BackendServer.SEED_PHONE, "3"))
        page.typePasswords("Renewed2026", "Renewed2026")
        page.binding.btnComplete.performClick()
        // The page closing is the only success signal checked before the new password is tried.
        AppDriver.await { screen.isFinishing }

        // logOut ends the current session first, and logging in with the new password must land on
        // MainActivity.
        assertTrue(AppDriver.logIn(AppDriver.logOut(settings), BackendServer.SEED_PHONE, "Renewed2026") is MainActivity)
    }

    @Test
    fun newPasswordMustMatchAndFollowThePasswordRule() {
        val (screen, page) = open(settings.binding.itemResetPwd)
        page.typeCode(backend.sendCode(BackendServer.SEED_PHONE, "3"))
        // First the two entries differ; then 20262026 matches but is digits only and breaks the
        // password rule, while Renewed2026 passes it.
        page.typePasswords("Renewed2026", "Renewed2027")
        page.binding.btnComplete.performClick()
        AppDriver.idle()
        assertEquals(page.getString(com.obbetia.module_login.R.string.login_pwd_not_same), lastToast())
        page.typePasswords("20262026", "20262026")
        page.binding.btnComplete.performClick()
        AppDriver.idle()
        assertEquals(page.getString(com.obbetia.module_login.R.string.login_pwd_format_error), lastToast())
        // Neither refusal closes the page.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun accountWithoutAPhoneShowsNoNullNumber() {
        val model = settings.viewModel.model
        // Clears both phone and dialling code in the stored user data before the page opens, so
        // the page builds its phone label from null values.
        model.saveUserData(model.getUserData()!!.apply { detail.phone = null; detail.phoneDiallingCode = null })
        val (_, page) = open(settings.binding.itemResetPwd)
        // Checks only that the literal text null does not appear, as it would if a null phone were
        // concatenated into the label.
        assertFalse("null" in page.binding.tvPhoneNum.text.toString())
    }

    @Test
    fun phoneNumberChangesToTheNewNumberWithItsCode() {
        val newPhone = "13900000009"
        val (screen, page) = open(settings.binding.itemPhone)
        AppDriver.type(page.binding.cipPhone, R.id.et_phone, newPhone)
        // The code is requested for the new number, not for the seed one.
        page.typeCode(backend.sendCode(newPhone, "4"))
        page.binding.btnComplete.performClick()
        AppDriver.await { screen.isFinishing }

        // The backend now holds the account under the new number and nothing under the old one.
        assertEquals(newPhone, backend.user(newPhone)!!["account"])
        assertNull(backend.user(BackendServer.SEED_PHONE))
        // The screen that follows the settings page must show the new number somewhere in its view
        // tree.
        assertTrue(newPhone in AppDriver.texts(AppDriver.follow().window.decorView))
    }

    @Test
    fun deletingTheAccountRemovesItAndReturnsToTheStart() {
        // Sets a push alias first so the test can check afterwards that deletion cleared it.
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), 1, BackendServer.SEED_PHONE)
        val (_, page) = open(settings.binding.itemAccountDel)
        page.typeCode(backend.sendCode(BackendServer.SEED_PHONE, "5"))
        page.binding.btnComplete.performClick()
        // Waits on the server rather than on the page, because the app then goes through a splash
        // screen.
        AppDriver.await { backend.user(BackendServer.SEED_PHONE) == null }

        val splash = AppDriver.follow()
        AppDriver.await { splash.isFinishing }
        // page<Any> skips the cast inside page, so the type is tested with is instead of throwing.
        assertTrue(AppDriver.page<Any>(AppDriver.follow()) is LoginFragment)
        assertNull(JPushInterface.getAlias())
    }

    @Test
    fun wrongCodeIsRefusedWithTheServersMessage() {
        val (screen, page) = open(settings.binding.itemAccountDel)
        // 000000 was never sent by the backend in this test, so the server refuses it and its own
        // message appears as the toast.
        page.typeCode("000000")
        page.binding.btnComplete.performClick()
        AppDriver.await { lastToast() != null }
        assertEquals("Incorrect verification code", lastToast())
        assertNotNull(backend.user(BackendServer.SEED_PHONE))
        assertFalse(screen.isFinishing)
    }
}
