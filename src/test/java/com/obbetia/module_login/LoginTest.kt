/*
 * Checks the login page's password and SMS code logins, the checks done before sending and the
 * language switch. Each test starts the backend, records consent and takes the LoginFragment from
 * the fl_container of the launched ContainerActivity. Tests type into the page's compound fields,
 * tick the agreement, click login and then wait for either an access_token in SpHelper or a toast.
 * The checks done before sending call loginByPwd and loginByCode on the view model directly. Tab
 * switching, the get-code button and the language popup are driven through the page's own views.
 */
package com.obbetia.module_login

import android.view.View
import backend.BackendServer
import com.obbetia.AppDriver
import com.obbetia.AppDriver.lastToast
import com.obbetia.lib_base.R
import com.obbetia.lib_base.base.ContainerActivity
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.module_login.ui.fragment.LoginFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView

/** Logging in on the login page against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var backend: BackendServer
    private lateinit var page: LoginFragment

    @Before
    fun setUp() {
        backend = AppDriver.startBackend()
        SpHelper.encode("privacy_agree", true)
        val screen = AppDriver.launch() as ContainerActivity
        page = screen.supportFragmentManager.findFragmentById(R.id.fl_container) as LoginFragment
    }

    @After
    fun tearDown() {
        backend.stop()
        AppDriver.reset()
    }

    private fun agreeAndLogIn() {
        // The box is ticked in code rather than clicked; loginNeedsTheAgreementTicked shows what
        // happens when it is not.
        page.binding.layoutPolicy.cbAgreement.isChecked = true
        page.binding.btnLogin.performClick()
    }

    private fun typePassword(phone: String, password: String) {
        // Selects the password tab so that the phone and password fields are the ones in use.
        page.binding.tvPassword.performClick()
        AppDriver.type(page.binding.cipPhone, R.id.et_phone, phone)
        AppDriver.type(page.binding.etPhonePwd, R.id.editText, password)
    }

    @Test
    fun passwordLoginStoresTheSession() {
        typePassword(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD)
        // With both phone and password filled, the button is enabled before the agreement is
        // ticked.
        assertTrue(page.binding.btnLogin.isEnabled)
        agreeAndLogIn()
        AppDriver.await { SpHelper.decodeString("access_token").isNotBlank() }
        // Both the stored login name and the saved user's account equal the phone number.
        assertEquals(BackendServer.SEED_PHONE, SpHelper.decodeString("login_name"))
        assertEquals(BackendServer.SEED_PHONE, page.viewModel.model.getUserData()!!.account)
    }

    @Test
    fun wrongPasswordIsRefusedWithTheServersMessage() {
        typePassword(BackendServer.SEED_PHONE, "Wrong1234")
        agreeAndLogIn()
        AppDriver.await { lastToast() != null }
        // The toast text is the server's reply, not an app string.
        assertEquals("Incorrect account or password", lastToast())
        // An empty access_token means no session was stored.
        assertEquals("", SpHelper.decodeString("access_token"))
    }

    @Test
    fun loginNeedsTheAgreementTicked() {
        typePassword(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD)
        // The fields are valid, so the only reason left for the toast is the unticked agreement.
        page.binding.btnLogin.performClick()
        AppDriver.idle()
        assertEquals(page.getString(com.obbetia.module_login.R.string.login_read_and_agreement), lastToast())
    }

    @Test
    fun passwordRuleAndEmptyFieldsStopBeforeAnyRequest() {
        val vm = page.viewModel
        // 12345678 is digits only and breaks the password rule, so no request is made.
        vm.loginByPwd(BackendServer.SEED_PHONE, "12345678", "+86", "telephone")
        AppDriver.idle()
        assertEquals(page.getString(com.obbetia.module_login.R.string.login_pwd_format_error), lastToast())
        // An account of one space counts as empty.
        vm.loginByPwd(" ", BackendServer.SEED_PASSWORD, "+86", "telephone")
        AppDriver.idle()
        assertEquals(page.getString(com.obbetia.module_login.R.string.login_account_or_pwd_empty), lastToast())
        vm.loginByCode(BackendServer.SEED_PHONE, "", "+86")
        AppDriver.idle()
        assertEquals(page.getString(com.obbetia.module_login.R.string.login_account_or_code_empty), lastToast())
        // None of the three calls stored a session.
        assertEquals("", SpHelper.decodeString("access_token"))
    }

    @Test
    fun smsCodeLoginWithTheCodeTheServerSent() {
        AppDriver.type(page.binding.cipPhone, R.id.et_phone, BackendServer.SEED_PHONE)
        // Code type 1 is the kind used here for SMS login.
        val code = backend.sendCode(BackendServer.SEED_PHONE, "1")
        AppDriver.type(page.binding.cscCode, R.id.et_ver_code, code)
        agreeAndLogIn()
        AppDriver.await { SpHelper.decodeString("access_token").isNotBlank() }
        assertEquals(BackendServer.SEED_PHONE, SpHelper.decodeString("login_name"))
    }

    @Test
    fun switchingTabsRechecksTheLoginButton() {
        typePassword(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD)
        // After switching to the code tab only the phone is typed, so login is disabled; switching
        // back enables it again because the password is still filled in.
        page.binding.tvCode.performClick()
        AppDriver.type(page.binding.cipPhone, R.id.et_phone, BackendServer.SEED_PHONE)
        assertFalse(page.binding.btnLogin.isEnabled) // no SMS code typed
        page.binding.tvPassword.performClick()
        assertTrue(page.binding.btnLogin.isEnabled)
    }

    @Test
    fun getCodeNeedsAPhoneNumber() {
        // Clicks btn_ver_code inside the code field while no phone has been typed.
        page.binding.cscCode.findViewById<View>(R.id.btn_ver_code).performClick()
        AppDriver.idle()
        assertEquals(page.getString(R.string.common_text_input_phone_number), lastToast())
    }

    @Test
    fun choosingEnglishRestartsTheAppInEnglish() {
        page.binding.tvLanguage.performClick()
        // The list lives in the latest popup window, not in the page's own view tree.
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rc_server_list)
        // Measured and laid out by hand so that the rows exist as view holders; position 1 is the
        // row tapped here.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 720, 1200)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // decodeInt is given 2 as its default, so a missing key fails this check against the
        // stored 0.
        assertEquals(0, SpHelper.decodeInt("language_code", 2))
        val splash = AppDriver.follow() // every page closed, the app starts again
        AppDriver.await { splash.isFinishing }
        val again = AppDriver.follow()
        // The restarted app must show the login page again, now with the English label on the
        // language button.
        val login = (again as ContainerActivity).supportFragmentManager.findFragmentById(R.id.fl_container) as LoginFragment
        assertEquals(again.getString(R.string.common_text_english), login.binding.tvLanguage.text.toString())
    }
}
