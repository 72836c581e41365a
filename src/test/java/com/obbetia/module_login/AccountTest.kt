/*
 * Covers signing up and resetting a forgotten password, both starting from the login page. Each
 * test starts the backend, records consent and launches the app, whose ContainerActivity holds the
 * login fragment. The sign-up and forgot-password screens open from links on that page and are
 * reached with AppDriver.follow. Their fragment is read through the local page extension.
 * Successful flows type a code fetched from the backend, wait for the screen to finish and then
 * log in with the new credentials. Failing flows use the form or the view model directly and read
 * the resulting toast.
 */
package com.obbetia.module_login

import backend.BackendServer
import com.obbetia.AppDriver
import com.obbetia.AppDriver.lastToast
import com.obbetia.lib_base.R
import com.obbetia.lib_base.base.ContainerActivity
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.module_login.ui.fragment.ForgotPwdFragment
import com.obbetia.module_login.ui.fragment.LoginFragment
import com.obbetia.module_login.ui.fragment.RegisterFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signing up and resetting a forgotten password from the login page. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private lateinit var backend: BackendServer
    /**
     * Held for the whole test; it stays alive under the screens opened from it and is used again
     * after they close.
     */
    private lateinit var login: LoginFragment

    @Before
    fun setUp() {
        backend = AppDriver.startBackend()
        SpHelper.encode("privacy_agree", true)
        login = (AppDriver.launch() as ContainerActivity).page()
    }

    @After
    fun tearDown() {
        backend.stop()
        AppDriver.reset()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> ContainerActivity.page(): T = supportFragmentManager.findFragmentById(R.id.fl_container) as T

    private fun logInWithPassword(phone: String, password: String) {
        // Switches to the password tab before typing, since the page also has an SMS code tab.
        login.binding.tvPassword.performClick()
        AppDriver.type(login.binding.cipPhone, R.id.et_phone, phone)
        AppDriver.type(login.binding.etPhonePwd, R.id.editText, password)
        // Without the ticked agreement the click only shows a toast, as LoginTest checks.
        login.binding.layoutPolicy.cbAgreement.isChecked = true
        login.binding.btnLogin.performClick()
        // A non-blank access_token is taken as proof that login completed; the helper returns only
        // once it is stored.
        AppDriver.await { SpHelper.decodeString("access_token").isNotBlank() }
    }

    @Test
    fun signUpThenLogInWithTheNewAccount() {
        login.binding.tvRegister.performClick()
        val screen = AppDriver.follow() as ContainerActivity
        val page: RegisterFragment = screen.page()
        val phone = "13900000001"
        AppDriver.type(page.binding.cipPhone, R.id.et_phone, phone)
        // The code is requested with type 2, the kind used for sign-up in these tests.
        AppDriver.type(page.binding.cscCode, R.id.et_ver_code, backend.sendCode(phone, "2"))
        AppDriver.type(page.binding.etNickName, R.id.editText, "Ann")
        AppDriver.type(page.binding.etPwd, R.id.editText, "Sunny2026")
        AppDriver.type(page.binding.etConfirmPwd, R.id.editText, "Sunny2026")
        page.binding.llBottom.cbAgreement.isChecked = true
        page.binding.btnRegister.performClick()
        AppDriver.await { screen.isFinishing }
        // The success toast is read only after the sign-up screen has finished.
        assertEquals(page.getString(com.obbetia.module_login.R.string.login_register_success), lastToast())

        // back on the login page, which takes over the new number on the password tab
        AppDriver.idle()
        // The number was never typed on the login page, so it must have come back from the sign-up
        // screen.
        assertEquals(phone, login.binding.cipPhone.phoneNumber)
        logInWithPassword(phone, "Sunny2026")
        assertEquals(phone, SpHelper.decodeString("login_name"))
    }

    @Test
    fun signUpRulesStopBeforeAnyRequest() {
        login.binding.tvRegister.performClick()
        val page: RegisterFragment = (AppDriver.follow() as ContainerActivity).page()
        // Arguments are phone, password, confirmation, code, dialling code and nickname; the
        // passwords differ, so the mismatch toast appears.
        page.viewModel.register("13900000002", "Sunny2026", "Sunny2027", "123456", "+86", "Ann")
        AppDriver.idle()
        assertEquals(page.getString(com.obbetia.module_login.R.string.login_pwd_not_same), lastToast())
        // Matching passwords with a code of one space are refused as an empty code.
        page.viewModel.register("13900000002", "Sunny2026", "Sunny2026", " ", "+86", "Ann")
        AppDriver.idle()
        assertEquals(page.getString(com.obbetia.module_login.R.string.login_verification_empty), lastToast())
    }

    @Test
    fun wrongCodeIsRefusedBySignUp() {
        login.binding.tvRegister.performClick()
        val screen = AppDriver.follow() as ContainerActivity
        val page: RegisterFragment = screen.page()
        // These values pass the local checks, so the request reaches the backend, which refuses
        // the code 000000.
        page.viewModel.register("13900000003", "Sunny2026", "Sunny2026", "000000", "+86", "Ann")
        AppDriver.await { lastToast() != null }
        // A refused sign-up leaves the screen open.
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun forgottenPasswordIsResetWithTheSmsCode() {
        // The forgot-password link is clicked after switching to the password tab.
        login.binding.tvPassword.performClick()
        login.binding.tvForgetPwd.performClick()
        val screen = AppDriver.follow() as ContainerActivity
        val page: ForgotPwdFragment = screen.page()
        AppDriver.type(page.binding.cipPhone, R.id.et_phone, BackendServer.SEED_PHONE)
        AppDriver.type(page.binding.cscCode, R.id.et_ver_code, backend.sendCode(BackendServer.SEED_PHONE, "3"))
        AppDriver.type(page.binding.etPwd, R.id.editText, "Renewed2026")
        AppDriver.type(page.binding.etConfirmPwd, R.id.editText, "Renewed2026")
        page.binding.btnComplete.performClick()
        // Only the screen closing is awaited; the new password is then checked by actually logging
        // in with it.
        AppDriver.await { screen.isFinishing }

        logInWithPassword(BackendServer.SEED_PHONE, "Renewed2026")
        assertEquals(BackendServer.SEED_PHONE, SpHelper.decodeString("login_name"))
    }

    @Test
    fun forgottenPasswordNeedsMatchingEntries() {
        login.binding.tvPassword.performClick()
        login.binding.tvForgetPwd.performClick()
        val page: ForgotPwdFragment = (AppDriver.follow() as ContainerActivity).page()
        AppDriver.type(page.binding.cipPhone, R.id.et_phone, BackendServer.SEED_PHONE)
        // The code is never sent to the server: the mismatched passwords are refused first, as the
        // toast shows.
        AppDriver.type(page.binding.cscCode, R.id.et_ver_code, "123456")
        AppDriver.type(page.binding.etPwd, R.id.editText, "Renewed2026")
        AppDriver.type(page.binding.etConfirmPwd, R.id.editText, "Renewed2027")
        page.binding.btnComplete.performClick()
        AppDriver.idle()
        assertEquals(page.getString(com.obbetia.module_login.R.string.login_pwd_not_same), lastToast())
    }
}
