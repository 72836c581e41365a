/*
 * Tests the home screen's "me" tab and the pages it opens. Before every test the seed user logs in
 * against a freshly started backend, and that login's me tab is kept. Each test then clicks one
 * item and follows the screen it opens. The checks cover the shown name and account, a rename that
 * must reach the backend and come back to the tab, logout invalidating the token and clearing the
 * push alias, the language choice stored locally and on the server, the about, contact and
 * product-terms pages, and the layout of the contact buttons.
 */
package com.obbetia.module_user

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import cn.jpush.android.api.JPushInterface
import com.obbetia.AppDriver
import com.obbetia.AppDriver.lastToast
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.module_login.ui.fragment.ModifyAccountNameFragment
import com.obbetia.module_main.ui.activity.MainActivity
import com.obbetia.module_user.ui.fragment.AboutUsFragment
import com.obbetia.module_user.ui.fragment.ContactUsFragment
import com.obbetia.module_user.ui.fragment.ProductPolicyFragment
import com.obbetia.module_user.ui.fragment.UserFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The home screen's "me" tab and the pages it opens. */
@RunWith(RobolectricTestRunner::class)
class UserTest {
    private lateinit var backend: BackendServer
    private lateinit var me: UserFragment

    @Before
    fun setUp() {
        backend = AppDriver.startBackend()
        SpHelper.encode("privacy_agree", true)
        // The login result is cast to MainActivity, so the tests fail here if login lands anywhere
        // else.
        me = AppDriver.meTab(AppDriver.logIn(BackendServer.SEED_PHONE, BackendServer.SEED_PASSWORD) as MainActivity)
    }

    @After
    fun tearDown() {
        backend.stop()
        AppDriver.reset()
    }

    @Test
    fun meTabShowsTheUsersNameAndAccount() {
        assertEquals("Demo User", me.binding.tvNickName.text.toString())
        assertEquals(BackendServer.SEED_PHONE, me.binding.tvAccount.text.toString())
    }

    @Test
    fun newAccountNameIsKeptByTheServerAndShownOnTheMeTab() {
        AppDriver.userSettings(me).binding.itemName.performClick()
        val screen = AppDriver.follow()
        val page: ModifyAccountNameFragment = AppDriver.page(screen)
        assertEquals("Demo User", page.binding.etNickName.text.toString())
        page.binding.etNickName.setText("")
        // Idling lets the cleared text take effect before the check: an empty name must leave the
        // complete button disabled.
        AppDriver.idle()
        assertFalse(page.binding.btnComplete.isEnabled)
        page.binding.etNickName.setText("Solar Sam")
        page.binding.btnComplete.performClick()
        AppDriver.await { screen.isFinishing }
        // The name must be stored by the backend, not only shown locally.
        assertEquals("Solar Sam", backend.user(BackendServer.SEED_PHONE)!!["name"])

        // After the rename screen finishes, the screen followed next is expected to be the user
        // settings, already showing the new name. Backing out of it returns to the home screen,
        // whose me tab must then update as well.
        val settings = AppDriver.follow()
        assertTrue("Solar Sam" in AppDriver.texts(settings.window.decorView))
        settings.onBackPressed()
        AppDriver.follow()
        AppDriver.await { me.binding.tvNickName.text.toString() == "Solar Sam" }
    }

    @Test
    fun logOutEndsTheSessionAndReturnsToTheLoginPage() {
        // The token is read before logging out so that its validity on the server can be checked
        // again afterwards.
        val token = SpHelper.decodeString("access_token")
        assertTrue(backend.tokenValid(token))
        // The alias is set first, so the null alias at the end shows that logout cleared it.
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), 1, BackendServer.SEED_PHONE)
        AppDriver.logOut(AppDriver.userSettings(me)) // the login page, or this fails
        AppDriver.await { !backend.tokenValid(token) }
        assertNull(JPushInterface.getAlias())
    }

    @Test
    fun choosingALanguageTellsTheServerAndStoresIt() {
        me.binding.itemLanguage.performClick()
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<RecyclerView>(com.obbetia.lib_base.R.id.rc_server_list)
        // A RecyclerView creates no view holders until it is measured and laid out. Without these
        // two calls, findViewHolderForAdapterPosition(2) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 720, 1200)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // German
        // List position 2 is stored as language code 1. The default of 2 makes the assertion fail
        // if nothing was stored.
        assertEquals(1, SpHelper.decodeInt("language_code", 2))
        AppDriver.await { backend.user(BackendServer.SEED_PHONE)!!["language"] == "de" }
    }

    @Test
    fun aboutUsShowsTheAppVersion() {
        me.binding.itemAboutUs.performClick()
        val page: AboutUsFragment = AppDriver.page(AppDriver.follow())
        // The label is the current-version text, a space, then the version, e.g. "... 1.0.0".
        assertEquals(page.getString(R.string.user_about_current_version) + " 1.0.0", page.binding.version.text.toString())
    }

    @Test
    fun contactUsOpensTheDialer() {
        me.binding.itemContact.performClick()
        val screen = AppDriver.follow()
        val page: ContactUsFragment = AppDriver.page(screen)
        page.binding.btnCall.performClick()
        // The call button must start a dial intent, read from the activity's started-intent queue.
        assertEquals(Intent.ACTION_DIAL, shadowOf(screen).nextStartedActivity.action)
        page.binding.btnMessage.performClick()
        AppDriver.idle()
        // The message button is expected only to show the "not a function" toast, which appears
        // after idling.
        assertEquals(page.getString(R.string.user_error_not_function), lastToast())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real font metrics, so the label has a height
    fun contactUsButtonsDrawTheirLabelsInside() {
        me.binding.itemContact.performClick()
        val page: ContactUsFragment = AppDriver.page(AppDriver.follow())
        val root = page.requireView()
        repeat(2) { // the buttons set their own padding as they measure
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
        }
        for (button in listOf(page.binding.btnCall, page.binding.btnMessage)) {
            // The label's height is its font metrics' bottom minus top. It fits when the top
            // padding is non-negative and padding plus height is within the button. For example, a
            // padding of 40 plus a label of 50 fits a button 120 high.
            val text = button.paint.fontMetrics.let { it.bottom - it.top }
            assertTrue("padding ${button.paddingTop} of ${button.height}", button.paddingTop >= 0 && button.paddingTop + text <= button.height)
        }
    }

    @Test
    fun productTermsScreenIsGivenThePdfAsset() {
        me.binding.itemPolicy.performClick()
        val page: ProductPolicyFragment = AppDriver.page(AppDriver.follow())
        // The copy is named after the asset with "-pdfview.pdf" appended. It must match the asset
        // byte for byte.
        val copy = File(page.requireContext().cacheDir, "user_product_policy.pdf-pdfview.pdf")
        AppDriver.await { copy.exists() }
        val asset = page.requireContext().assets.open("user_product_policy.pdf").use { it.readBytes() }
        assertTrue(asset.contentEquals(copy.readBytes()))
    }
}
