/*
 * Opens the user agreement and the privacy policy from the login page and checks the URL loaded
 * into the web view. The backend is started for every test, the privacy agreement is pre-stored,
 * and the first screen launched must show the login fragment. loadedPage takes the next followed
 * screen, finds its web fragment, searches that fragment's views for a WebView and returns the URL
 * it last loaded. The expected URLs are the backend's base URL plus a path holding the language.
 */
package com.obbetia.module_web

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import backend.BackendServer
import com.obbetia.AppDriver
import com.obbetia.lib_base.R
import com.obbetia.lib_base.base.ContainerActivity
import com.obbetia.lib_base.util.SpHelper
import com.obbetia.module_login.ui.fragment.LoginFragment
import com.obbetia.module_web.ui.fragment.WebFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The user agreement and privacy policy open as the server's web pages. */
@RunWith(RobolectricTestRunner::class)
class WebTest {
    private lateinit var backend: BackendServer
    private lateinit var login: LoginFragment

    @Before
    fun setUp() {
        backend = AppDriver.startBackend()
        SpHelper.encode("privacy_agree", true)
        // The first screen must be a container holding the login fragment, or the casts fail in
        // setUp.
        login = (AppDriver.launch() as ContainerActivity).supportFragmentManager
            .findFragmentById(R.id.fl_container) as LoginFragment
    }

    @After
    fun tearDown() {
        backend.stop()
        AppDriver.reset()
    }

    private fun loadedPage(): String? {
        val screen = AppDriver.follow() as ContainerActivity
        val page = screen.supportFragmentManager.findFragmentById(R.id.fl_container) as WebFragment
        return shadowOf(findWebView(page.requireView())!!).lastLoadedUrl
    }

    /**
     * This is a depth-first search: the view itself if it is a WebView, else its children in
     * order, returning the first match. A leaf that is not a WebView gives null.
     */
    private fun findWebView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findWebView(g.getChildAt(it)) } }

    @Test
    fun agreementLinkOpensTheServersPageInTheChosenLanguage() {
        login.binding.layoutPolicy.tvUserAgreement.performClick()
        // No language code is stored in this test, and the expected path holds "zh".
        assertEquals(backend.baseUrl + "user/zh/#/user-service-agreement", loadedPage())
    }

    @Test
    fun privacyLinkOpensTheEnglishPageForEnglish() {
        // Language code 0 gives the "en" path.
        SpHelper.encode("language_code", 0)
        login.binding.layoutPolicy.tvPrivacyPolicy.performClick()
        assertEquals(backend.baseUrl + "user/en/#/privacy-policy", loadedPage())
    }
}
